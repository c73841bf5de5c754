/*
 * Shows the user's car service posts in four tabs. Each tab is a fragment given that category's
 * index, delete and edit settings from the "data" extra. The publish button opens the publish
 * screen for the category of the current tab. initEventAndData reads the extra before initTab,
 * which builds the fragments and the per-tab add maps in the same order as mTitles. getAddParam
 * then turns the current page's add map into a query string.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.ui.my.adapter.TabPagerAdapter;
import norvilia.huiding.com.shop.ui.my.fragment.MyCarServiceFragment;
import norvilia.huiding.com.shop.ui.my.model.MyIndexBean;
import norvilia.huiding.com.shop.utils.Urls;

/**
 * 我的车辆服务发布（二手车、购车、维修、汽车销售）. The "data" extra carries the publish parameters.
 */
public class MyCarServiceActivity extends BaseActivity {

    @BindView(R.id.include)
    View toolbar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTableLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Tab titles, in the order of the pages added in initTab.
     */
    private String[] mTitles = {"二手车", "购车", "维修", "汽车销售"};
    /**
     * Holds one add map per tab, by tab position; it stays empty when the extra is missing.
     */
    private List<Map<String, String>> mAddParams = new ArrayList<>();
    private MyIndexBean.PublishParamBean mParamBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_car_service;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar.titleBar(toolbar).statusBarDarkFont(true).init();
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("车辆服务");
        mTvRight.setText("发布");
        mTvRight.setVisibility(View.VISIBLE);
        mParamBean = (MyIndexBean.PublishParamBean) getIntent().getSerializableExtra("data");
        initTab();
    }

    private void initTab() {
        // Without the extra, no pages, tab titles or add maps are set up.
        if (mParamBean == null) {
            return;
        }
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Every fragment gets its category's index, delete and edit values plus the tab title, in
        // the same order as mTitles.
        fragments.add(MyCarServiceFragment.getInstance(mParamBean.getUsed().getIndex(), mParamBean.getUsed().getDelete()
                , mParamBean.getUsed().getEdit(), mTitles[0]));
        fragments.add(MyCarServiceFragment.getInstance(mParamBean.getPurchase().getIndex(), mParamBean.getPurchase().getDelete()
                , mParamBean.getPurchase().getEdit(), mTitles[1]));
        fragments.add(MyCarServiceFragment.getInstance(mParamBean.getCar_service().getIndex(), mParamBean.getCar_service().getDelete()
                , mParamBean.getCar_service().getEdit(), mTitles[2]));
        fragments.add(MyCarServiceFragment.getInstance(mParamBean.getCar().getIndex(), mParamBean.getCar().getDelete()
                , mParamBean.getCar().getEdit(), mTitles[3]));
        // The add maps follow the same order, so mAddParams.get(i) belongs to page i.
        mAddParams.add(mParamBean.getUsed().getAdd());
        mAddParams.add(mParamBean.getPurchase().getAdd());
        mAddParams.add(mParamBean.getCar_service().getAdd());
        mAddParams.add(mParamBean.getCar().getAdd());
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        mTableLayout.setViewPager(mViewPager, mTitles);
    }

    /**
     * Builds the publish query of one tab from its add map, e.g. {a=1, b=2} gives "&a=1&b=2".
     */
    private String getAddParam(int position) {
        StringBuffer buffer = new StringBuffer();
        // A position past the list, or a category with a null map, gives an empty query. With no
        // extra the list is empty, so every position gives "".
        if (position >= mAddParams.size() || mAddParams.get(position) == null) {
            return "";
        }
        // Pairs come out in the map's own iteration order. Keys and values are appended as they
        // are, without URL encoding.
        for (Map.Entry<String, String> entry : mAddParams.get(position).entrySet()) {
            buffer.append("&").append(entry.getKey()).append("=").append(entry.getValue());
        }
        return buffer.toString();
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // The pager position picks both the add query and the name. With no adapter set it
                // is 0, so the publish screen still opens, named 二手车, with params "".
                int position = mViewPager.getCurrentItem();
                ActivityUtils.startActivity(new Intent(mActivity, MyPublishActivity.class)
                        .putExtra("url", Urls.PUBLISH_URL)
                        .putExtra("params", getAddParam(position))
                        .putExtra("name", mTitles[position]));
                break;
        }
    }
}
