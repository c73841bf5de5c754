/*
 * Shows a job list screen with a fixed title and a pull-to-refresh list. Both the first load and
 * every refresh fill the list with five default-constructed entries, built locally without any
 * request. Tapping any row opens RecruitmentDetailActivity with no extras.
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
import norvilia.huiding.com.shop.ui.home.adapter.RecruitmentListAdapter;
import norvilia.huiding.com.shop.ui.home.model.HomeCateBean;

public class ShopRecruitmentListActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;
    private RecruitmentListAdapter mListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_recruitment_list;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar.titleBar(toolbar).statusBarDarkFont(true, 0.2f).init();
        mTvTitle.setText("求职招聘");
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setNestedScrollingEnabled(false);
        mListAdapter = new RecruitmentListAdapter(null);
        mRvList.setAdapter(mListAdapter);
        // The position is ignored, so every row opens the same detail screen.
        mListAdapter.setOnItemClickListener((adapter, view, position) -> ActivityUtils.startActivity(RecruitmentDetailActivity.class));
        initData();
        // Pull-to-refresh reruns initData, which also stops the refresh spinner.
        mRefreshLayout.setOnRefreshListener(() -> initData());
    }

    private void initData() {
        List<HomeCateBean.AdvertListBean> datas = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            datas.add(new HomeCateBean.AdvertListBean());
        }
        // Stops the spinner only when a refresh is in progress, which is not the case on the first
        // call from initEventAndData.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        mListAdapter.setNewData(datas);
    }


    @OnClick({R.id.tv_all, R.id.tv_nearby, R.id.tv_sort, R.id.tv_filter, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                break;
            case R.id.tv_nearby:
                break;
            case R.id.tv_sort:
                break;
            case R.id.tv_filter:
                break;
            // Back is the only control here whose tap does anything.
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
