/*
 * Shows the user's second-hand listings in two tabs, sale and purchase. Each tab is a
 * MyPublishUsedFragment given the index, delete and edit values from the matching sub-bean of the
 * "data" extra. initEventAndData builds the tabs, then precomputes each category's add-parameter
 * string into mParamsUsed and mParamsBuy. The publish button opens a popup with the two
 * categories. Choosing one starts MyPublishActivity with that category's string and name.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.uuzuche.lib_zxing.DisplayUtil;

import java.util.ArrayList;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.ui.my.fragment.MyPublishUsedFragment;
import norvilia.huiding.com.shop.ui.my.model.MyIndexBean;
import norvilia.huiding.com.shop.ui.order.TabEntity;
import norvilia.huiding.com.shop.widget.PopupWindowTopRight;

/**
 * 我的二手发布页面
 */
public class MyPublishUsedActivity extends BaseActivity {

    @BindView(R.id.tl)
    CommonTabLayout mTl;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.include)
    View toolbar;
    /**
     * These three arrays line up by index: title i, selected icon i and unselected icon i make tab
     * i, and mFragments must be added in the same order.
     */
    private String[] mTitles = {"二手出售", "我的求购"};
    private int[] mIconUnselectIds = {
            R.mipmap.pulish_sale_normal, R.mipmap.publish_buy_normal};
    private int[] mIconSelectIds = {
            R.mipmap.pulish_sale_check, R.mipmap.publish_buy_check};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private PopupWindowTopRight mPopupWindow;
    /**
     * Both strings are built once in initEventAndData and stay null if mParamBean is null, in
     * which case the "params" extra is null.
     */
    private String mParamsUsed;
    private String mParamsBuy;
    private MyIndexBean.PublishParamBean mParamBean;

    @Override
    protected void initEventAndData() {
        mImmersionBar.titleBar(toolbar).statusBarDarkFont(true).init();

        mTvTitle.setText("同城二手");
        mTvRight.setText("发布");
        mTvRight.setVisibility(View.VISIBLE);
        // Must be read before initTab, which takes each tab's endpoints from this bean.
        mParamBean = (MyIndexBean.PublishParamBean) getIntent().getSerializableExtra("data");
        initTab();

        // Runs after initTab; the two builders only read mParamBean and do not touch the tabs.
        iniIntentUsed();
        iniIntentBuy();
    }

    private void iniIntentUsed() {
        if (mParamBean==null){
            return;
        }
        ArrayList<String> keyUsed = new ArrayList<>();
        // Keys and values are paired by index, which relies on keySet and values iterating the map
        // in the same order. For example, {a=1, b=2} becomes "&a=1&b=2", and an empty map becomes
        // "".
        keyUsed.addAll(mParamBean.getCity_used().getAdd().keySet());
        ArrayList<String> valueUsed = new ArrayList<>();
        valueUsed.addAll(mParamBean.getCity_used().getAdd().values());
        StringBuffer bufferUsed = new StringBuffer();
        for (int i = 0; i < keyUsed.size(); i++) {
            bufferUsed.append("&").append(keyUsed.get(i)).append("=").append(valueUsed.get(i));
        }
        mParamsUsed = bufferUsed.toString();

    }
    private void iniIntentBuy() {
        if (mParamBean==null){
            return;
        }
        ArrayList<String> keyBuy = new ArrayList<>();
        // Same as iniIntentUsed, but for the city_purchase sub-bean, and stores the result in
        // mParamsBuy.
        keyBuy.addAll(mParamBean.getCity_purchase().getAdd().keySet());
        ArrayList<String> valueBuy = new ArrayList<>();
        valueBuy.addAll(mParamBean.getCity_purchase().getAdd().values());
        StringBuffer bufferBuy = new StringBuffer();
        for (int i = 0; i < keyBuy.size(); i++) {
            bufferBuy.append("&").append(keyBuy.get(i)).append("=").append(valueBuy.get(i));
        }
        mParamsBuy = bufferBuy.toString();
    }

    private void initTab() {
        mFragments.add(MyPublishUsedFragment.getInstance(mParamBean.getCity_used().getIndex(), mParamBean.getCity_used().getDelete()
                , mParamBean.getCity_used().getEdit(),"二手出售"));
        mFragments.add(MyPublishUsedFragment.getInstance(mParamBean.getCity_purchase().getIndex(), mParamBean.getCity_purchase().getDelete()
                , mParamBean.getCity_purchase().getEdit(),"我的求购"));
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        // CommonTabLayout shows mFragments.get(i) in fl_change when tab i is selected, so the tab
        // list and the fragment list must be the same length.
        mTl.setTabData(mTabEntities, this, R.id.fl_change, mFragments);
        // Opens on the sale tab.
        mTl.setCurrentTab(0);
    }


    @OnClick({R.id.tv_right, R.id.iv_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // A new popup is made on each tap. Its callback gets a type code: "1" publishes a
                // sale and "2" a purchase request, and any other code does nothing.
                mPopupWindow = new PopupWindowTopRight(this, (type, name) -> {
                    switch (type) {
                        case "1":
                            ActivityUtils.startActivity(new Intent(mActivity, MyPublishActivity.class)
                                    .putExtra("url", "http://api.shop.example/api/myPublish/add.html")
                                    .putExtra("params", mParamsUsed)
                                    .putExtra("name","二手出售"));
                            break;
                        case "2":
                            ActivityUtils.startActivity(new Intent(mActivity, MyPublishActivity.class)
                                    .putExtra("url", "http://api.shop.example/api/myPublish/add.html")
                                    .putExtra("params", mParamsBuy)
                                    .putExtra("name","我的求购"));
                            break;
                    }
                },"二手出售","我的求购");
                // Sets the popup width to 130dp, converted to pixels for this screen.
                mPopupWindow.setWidth(DisplayUtil.dip2px(this, 130));
                // Shows the popup as a dropdown anchored to the publish button.
                mPopupWindow.showAsDropDown(mTvRight, Gravity.CENTER, 0);
                break;
            case R.id.iv_back:
                finish();
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_publish_used;
    }
}
