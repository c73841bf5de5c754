/*
 * Shows the user's browsing history as three swipeable tabs, each a favourites fragment switched
 * into history mode. initEventAndData styles the title bar and then builds the pages. The tab
 * strip is tied to the pager, so tapping a tab or swiping moves both.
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
import norvilia.huiding.com.shop.ui.my.fragment.CollectionNewsFragment;
import norvilia.huiding.com.shop.ui.my.fragment.CollectionProductFragment;
import norvilia.huiding.com.shop.ui.my.fragment.CollectionStoreFragment;

/**
 * 浏览记录: the same three tabs as the favourites screen (goods, stores, news), with each
 * fragment created in browsing-history mode, so it lists the visitor records.
 */
public class BrowsingHistoryActivity extends BaseActivity {

    @BindView(R.id.include)
    View toolbar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTableLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browsing_history;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar.titleBar(toolbar)
                .statusBarDarkFont(true)
                .init();
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("浏览记录");

        initViews();
    }

    private void initViews() {
        // Tab i labels page i, so the titles follow the order of the fragments.
        String[] titles = {"商品", "店铺", "资讯"};
        ArrayList<Fragment> list = new ArrayList<>();
        // Each fragment gets a type key (goods, store, moments) and the history flag. Page order
        // must stay goods, stores, news to match the titles.
        list.add(CollectionProductFragment.newInstance("goods", CollectListActivity.FROM_BROWS_HISTORY));
        list.add(CollectionStoreFragment.newInstance("store", CollectListActivity.FROM_BROWS_HISTORY));
        list.add(CollectionNewsFragment.newInstance("moments", CollectListActivity.FROM_BROWS_HISTORY));
        // The pager adapter uses this activity's fragment manager, so the three fragments live
        // with the activity.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), list);
        mViewPager.setAdapter(adapter);
        // Titles are given as an array rather than read from the adapter, so the array needs
        // exactly one entry per page.
        mTableLayout.setViewPager(mViewPager, titles);
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
