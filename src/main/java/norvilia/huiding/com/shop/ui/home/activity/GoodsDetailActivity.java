/*
 * Shows a two-tab detail screen for the item whose id arrives as the id extra. The first tab holds
 * a GoodsDetailFragment titled 服务 and the second an EvaluateFragment titled 评价; both are built
 * with that id. A ViewPager pages between them and is linked to a sliding tab bar. The back button
 * finishes the activity.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.ui.home.fragment.EvaluateFragment;
import norvilia.huiding.com.shop.ui.home.fragment.GoodsDetailFragment;
import norvilia.huiding.com.shop.ui.my.adapter.TabPagerAdapter;

/**
 * 服务详情Activity
 */
public class GoodsDetailActivity extends BaseActivity {

    /**
     * Tab titles, in the same order as the fragments added in initTab.
     */
    public static String[] mTitle = {"服务", "评价"};
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTableLayout;
    @BindView(R.id.viewPager)
    ViewPager        mViewPager;
    private ArrayList<Fragment> mFragments;
    private TabPagerAdapter mAdapter;
    private GoodsDetailFragment mGoodsDetailFragment;
    private EvaluateFragment mCouponFragment2;
    private String mId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }


    @Override
    protected void initEventAndData() {
        // If the id extra is missing, mId is null and is passed as null to both fragments.
        mId = getIntent().getStringExtra("id");
        initTab();
    }

    private void initTab() {
        mFragments = new ArrayList<>();
        mGoodsDetailFragment = new GoodsDetailFragment(mId);
        mCouponFragment2 = new EvaluateFragment(mId);
        mFragments.add(mGoodsDetailFragment);
        mFragments.add(mCouponFragment2);
        // Page order follows mFragments: detail first, evaluation second, which matches mTitle.
        mAdapter = new TabPagerAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mAdapter);
        // The pager gets its adapter first; the tab bar then takes one title per page from mTitle,
        // in order.
        mTableLayout.setViewPager(mViewPager, mTitle);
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
