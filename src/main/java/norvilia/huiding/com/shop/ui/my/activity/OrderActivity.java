package norvilia.huiding.com.shop.ui.my.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.ui.order.TabEntity;
import norvilia.huiding.com.shop.ui.order.fragment.OrderItemFragment;

/**
 * 我的订单: one OrderItemFragment per order status, switched by the tab strip. Opens on "全部".
 */
public class OrderActivity extends BaseActivity {

    @BindView(R.id.include)
    View toolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tl_1)
    CommonTabLayout mTableLayout;

    /**
     * mId, mTitles and both icon arrays run in parallel, with index i describing tab i.
     */
    private String[] mId = {"all", "wait", "payment", "receipt", "serving", "confirm"};
    private String[] mTitles = {"全部", "待付款", "待接单", "已接单", "服务中", "已完成"};
    private int[] mIconUnselectIds = {
            R.mipmap.order_all_un_selected, R.mipmap.order_wait_pay_un_selected,
            R.mipmap.order_wait_get_un_selected, R.mipmap.order_yet_un_selected,
            R.mipmap.order_ing_un_selected, R.mipmap.order_complete_un_selected};
    private int[] mIconSelectIds = {
            R.mipmap.order_all_selected, R.mipmap.order_wait_pay_selected,
            R.mipmap.order_wait_get_selected, R.mipmap.order_yet_selected,
            R.mipmap.order_ing_selected, R.mipmap.order_complete_selected};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar.titleBar(toolbar).statusBarDarkFont(true).init();
        mTvTitle.setText("我的订单");
        initTab();
    }

    private void initTab() {
        for (int i = 0; i < mTitles.length; i++) {
            // Each page takes the order status key at the same index as its title.
            mFragments.add(new OrderItemFragment(mId[i]));
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        // The tab layout swaps mFragments into fl_container; setCurrentTab(0) opens on "全部".
        mTableLayout.setTabData(mTabEntities, this, R.id.fl_container, mFragments);
        mTableLayout.setCurrentTab(0);
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
