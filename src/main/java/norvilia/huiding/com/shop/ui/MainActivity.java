package norvilia.huiding.com.shop.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.event.CheckFragmentEvent;
import norvilia.huiding.com.shop.ui.fragment.HomeFragment;
import norvilia.huiding.com.shop.ui.fragment.MainCouponFragment;
import norvilia.huiding.com.shop.ui.fragment.MineFragment;
import norvilia.huiding.com.shop.ui.fragment.NearbyFragment;
import norvilia.huiding.com.shop.ui.fragment.NewsFragment;
import norvilia.huiding.com.shop.ui.fragment.OrderFragment;

/**
 * The program's start: the bottom tabs (home, nearby, orders, news, coupons, mine). The
 * "position" extra and a CheckFragmentEvent select a tab by its index.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.rg_tab)
    RadioGroup mRgTab;

    private final Fragment[] mFragments = new Fragment[6];
    private Fragment mCurrentFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initEventAndData() {
        EventBus.getDefault().register(this);
        mRgTab.setOnCheckedChangeListener((group, checkedId) -> showTab(group.indexOfChild(group.findViewById(checkedId))));
        selectTab(getIntent().getIntExtra("position", 0));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        selectTab(intent.getIntExtra("position", 0));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckFragmentEvent(CheckFragmentEvent event) {
        selectTab(event.getPosition());
    }

    private void selectTab(int position) {
        ((RadioButton) mRgTab.getChildAt(position)).setChecked(true);
    }

    private void showTab(int position) {
        if (mFragments[position] == null) {
            mFragments[position] = newTabFragment(position);
        }
        Fragment show = mFragments[position];
        if (show == mCurrentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        }
        if (show.isAdded()) {
            transaction.show(show);
        } else {
            transaction.add(R.id.fl_content, show);
        }
        transaction.commitAllowingStateLoss();
        mCurrentFragment = show;
    }

    private Fragment newTabFragment(int position) {
        switch (position) {
            case 1:
                return new NearbyFragment();
            case 2:
                return new OrderFragment();
            case 3:
                return new NewsFragment();
            case 4:
                return new MainCouponFragment();
            case 5:
                return new MineFragment();
            default:
                return new HomeFragment();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
