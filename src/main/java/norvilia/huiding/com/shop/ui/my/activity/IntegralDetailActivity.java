/*
 * Fetches a list of ScoreDetailBean records and shows them in a RecyclerView with pull-to-refresh.
 * initEventAndData sets up the toolbar and title, registers requestData as the refresh listener,
 * installs an empty IntegralDetailAdapter and makes the first request. Each request sends the page
 * number. A success replaces the adapter's rows. Both success and error stop the refresh spinner
 * if it is showing.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.my.adapter.IntegralDetailAdapter;
import norvilia.huiding.com.shop.ui.my.model.ScoreDetailBean;

public class IntegralDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView  mTvTitle;
    @BindView(R.id.rv_list)
    RecyclerView       mRecyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.include)
    View               toolbar;
    private IntegralDetailAdapter mAdapter;
    /**
     * Sent with every request as the "mPage" parameter; no code in this class changes it from 1.
     */
    private int mPage = 1;

    @Override
    protected void initEventAndData() {
        mImmersionBar.titleBar(toolbar).statusBarDarkFont(true).init();
        mTvTitle.setText("积分明细");

        // A pull re-runs requestData with the same page value, so it reloads the same rows.
        mRefreshLayout.setOnRefreshListener(this::requestData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new IntegralDetailAdapter(null);
        mRecyclerView.setAdapter(mAdapter);

        requestData();
    }

    private void requestData() {
        OkGo.<LzyResponse<List<ScoreDetailBean>>>get("http://shop.example/api/score/accountLog.html?")
                .params("mPage", mPage)
                .tag(this).execute(new JsonCallback<LzyResponse<List<ScoreDetailBean>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<ScoreDetailBean>>> response) {
                // The first load runs without the spinner, so it is stopped only when a pull
                // started it.
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                }
                // Replaces the rows with the new list, so repeated pulls do not stack entries.
                mAdapter.setNewData(response.body().retval);
            }

            @Override
            public void onError(Response<LzyResponse<List<ScoreDetailBean>>> response) {
                super.onError(response);
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        // The id check keeps any other view added to the annotation from also triggering back
        // navigation.
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_detail;
    }
}
