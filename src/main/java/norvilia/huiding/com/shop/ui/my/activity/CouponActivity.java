/*
 * Coupon list with three tabs for unused, used and expired coupons. Each tab is a CouponFragment
 * built with a status string. initEventAndData styles the status bar over the toolbar, shows the
 * back arrow, sets the title, then builds the fragments and connects the pager to the tab strip.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.ui.my.adapter.TabPagerAdapter;
import norvilia.huiding.com.shop.ui.my.fragment.CouponFragment;

public class CouponActivity extends BaseActivity {

    /**
     * Tab labels by position, public and static, so every instance shares one array and any change
     * to it shows in later screens.
     */
    public static String[]   mTitle = {"未使用", "已使用", "已过期"};
    private ArrayList<Fragment> mFragments;
    private CouponFragment mCouponFragment1;
    private CouponFragment mCouponFragment2;
    private CouponFragment mCouponFragment3;
    private TabPagerAdapter mAdapter;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.include)
    View toolbar;
    @BindView(R.id.tv_title)
    TextView  mTvTitle;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTableLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar
                .titleBar(toolbar)
                .statusBarDarkFont(true)
                .init();
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("优惠卷");
        initTab();
    }

    private void initTab() {
        mFragments = new ArrayList<>();
        // The strings "0", "1" and "2" pair by index with mTitle: "0" goes to the "未使用" tab, and
        // so on.
        mCouponFragment1 = new CouponFragment("0");
        mCouponFragment2 = new CouponFragment("1");
        mCouponFragment3 = new CouponFragment("2");
        mFragments.add(mCouponFragment1);
        mFragments.add(mCouponFragment2);
        mFragments.add(mCouponFragment3);
        // The adapter is built from the fragment list in this order, which sets the page order the
        // titles rely on.
        mAdapter = new TabPagerAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mAdapter);
        // The pager needs its adapter before this call, since the strip takes its tab count from
        // it.
        mTableLayout.setViewPager(mViewPager, CouponActivity.mTitle);
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            // Other ids are ignored; only the back arrow is bound to this handler.
            default:
                break;
        }
    }
}
