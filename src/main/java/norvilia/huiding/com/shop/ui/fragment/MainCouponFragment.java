/*
 * Shows the coupon screen: a title bar, plus a tab strip over a ViewPager that holds one
 * CouponItemFragment page.
 */
package norvilia.huiding.com.shop.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseFragment;
import norvilia.huiding.com.shop.ui.coupon.fragment.CouponItemFragment;
import norvilia.huiding.com.shop.ui.my.adapter.TabPagerAdapter;

public class MainCouponFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTableLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @Override
    protected void initEventAndData() {
        // The title view is padded for the status bar, and dark status bar icons are used.
        ImmersionBar.with(mActivity).titleBar(mTvTitle).statusBarDarkFont(true).init();

        initData();
    }

    private void initData() {
        // The list holds a single page, passed to the pager through the child fragment manager.
        List<Fragment> list = new ArrayList<>();
        list.add(CouponItemFragment.newInstance(""));
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), list);

        mViewPager.setAdapter(adapter);
        // One title for the one page, because SlidingTabLayout requires the title count to match
        // the page count.
        String[] titles = {""};
        mTableLayout.setViewPager(mViewPager, titles);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_coupon;
    }
}
