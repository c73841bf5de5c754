/*
 * Shows orders as six status tabs, each backed by an OrderItemFragment built with a status key.
 * Titles and icons for the tab strip come from three parallel arrays. A tab selection maps its
 * position to the matching fragment through showHideFragment, and the screen opens on position 0.
 */
package norvilia.huiding.com.shop.ui.fragment;

import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseFragment;
import norvilia.huiding.com.shop.ui.order.TabEntity;
import norvilia.huiding.com.shop.ui.order.fragment.OrderItemFragment;

public class OrderFragment extends BaseFragment {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tl_1)
    CommonTabLayout mTableLayout;

    private ArrayList<Fragment> mFragments;
    public static String[] mTitle;

    private OrderItemFragment mAllFragment;
    private OrderItemFragment mWaitFragment;
    private OrderItemFragment mPayFragment;
    private OrderItemFragment mReceiptFragment;
    private OrderItemFragment mServingFragment;
    private OrderItemFragment mConfirmFragment;
    /**
     * Status keys in tab order; the same strings are passed to the OrderItemFragment constructors
     * below.
     */
    private String[] mId = {"all", "wait", "payment", "receipt", "serving", "confirm"};
    /**
     * Titles, selected icons and unselected icons are read by one shared index, so all three
     * arrays must keep the same length and order. A shorter icon array would throw
     * ArrayIndexOutOfBoundsException in the loop below.
     */
    private String[] mTitles = {"全部", "待付款", "待接单", "已接单", "服务中", "已完成"};
    private int[] mIconUnselectIds = {
            R.mipmap.order_all_un_selected, R.mipmap.order_wait_pay_un_selected,
            R.mipmap.order_wait_get_un_selected, R.mipmap.order_yet_un_selected,
            R.mipmap.order_ing_un_selected, R.mipmap.order_complete_un_selected};
    private int[] mIconSelectIds = {
            R.mipmap.order_all_selected, R.mipmap.order_wait_pay_selected,
            R.mipmap.order_wait_get_selected, R.mipmap.order_yet_selected,
            R.mipmap.order_ing_selected, R.mipmap.order_complete_selected};
    /**
     * One entry per title, built in initEventAndData and handed to the tab layout.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        // The activity_order layout must provide iv_back, tv_title and tl_1 for the binding to
        // succeed.
        return R.layout.activity_order;
    }

    @Override
    protected void initEventAndData() {
        mTvTitle.setText("订单");

        //tab
        mFragments = new ArrayList<>();
        // Each fragment gets the key for its tab position, from "all" at 0 to "confirm" at 5.
        mAllFragment = new OrderItemFragment("all");
        mWaitFragment = new OrderItemFragment("wait");
        mPayFragment = new OrderItemFragment("payment");
        mReceiptFragment = new OrderItemFragment("receipt");
        mServingFragment = new OrderItemFragment("serving");
        mConfirmFragment = new OrderItemFragment("confirm");
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        mTableLayout.setTabData(mTabEntities);
        mTableLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Positions follow mTitles order; a position outside 0 to 5 matches no case and
                // changes nothing.
                switch (position) {
                    case 0:
                        showHideFragment(mAllFragment);
                        break;
                    case 1:
                        showHideFragment(mWaitFragment);
                        break;
                    case 2:
                        showHideFragment(mPayFragment);
                        break;
                    case 3:
                        showHideFragment(mReceiptFragment);
                        break;
                    case 4:
                        showHideFragment(mServingFragment);
                        break;
                    case 5:
                        showHideFragment(mConfirmFragment);
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Shows the position 0 fragment before any tab has been tapped.
        showHideFragment(mAllFragment);
    }
}
