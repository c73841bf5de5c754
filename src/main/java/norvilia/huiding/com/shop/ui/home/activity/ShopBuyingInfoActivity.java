/*
 * Shows a refreshable vertical list titled "求购信息" whose rows all open
 * ShopSecondHandDetailActivity. initData fills the list both on start and on every
 * swipe-to-refresh. The back icon closes the screen through onBackPressed.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.ui.home.adapter.ShopBuyingInfoListAdapter;
import norvilia.huiding.com.shop.ui.home.model.HomeCateBean;

public class ShopBuyingInfoActivity extends BaseActivity {

    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private ShopBuyingInfoListAdapter mListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_buying_info;
    }

    @Override
    protected void initEventAndData() {
        // Offsets the toolbar below the status bar and switches the status bar to dark icons.
        mImmersionBar.titleBar(toolbar).statusBarDarkFont(true,0.2f).init();
        mTvTitle.setText("求购信息");
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the list does not pass nested scroll events to its parent.
        mRvList.setNestedScrollingEnabled(false);
        // The adapter starts without data; its rows come from initData through setNewData.
        mListAdapter = new ShopBuyingInfoListAdapter(null);
        mRvList.setAdapter(mListAdapter);
        // Every row opens the same detail screen, and the clicked position is not passed on.
        mListAdapter.setOnItemClickListener((adapter, view, position) ->
                ActivityUtils.startActivity(ShopSecondHandDetailActivity.class));
        initData();
        // A refresh calls initData again, and initData also stops the spinner.
        mRefreshLayout.setOnRefreshListener(() -> initData());
    }

    private void initData() {
        // Builds five empty AdvertListBean entries, so each load shows exactly five rows.
        List<HomeCateBean.AdvertListBean> list = new ArrayList<>();
        for (int index = 0; index < 5; index++) {
            list.add(new HomeCateBean.AdvertListBean());
        }
        // Only a swipe-triggered call finds the layout refreshing; the first call from
        // initEventAndData skips this branch.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        mListAdapter.setNewData(list);
    }

    /**
     * Only iv_back has an action; the area, type and nearby cases just break.
     */
    @OnClick({R.id.tv_area, R.id.tv_type, R.id.tv_nearby, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_area:
                break;
            case R.id.tv_type:
                break;
            case R.id.tv_nearby:
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
