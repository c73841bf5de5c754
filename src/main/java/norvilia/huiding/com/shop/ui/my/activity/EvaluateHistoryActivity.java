/*
 * Fetches a list of MyCommentBean records and shows them in a RecyclerView with pull-to-refresh.
 * initEventAndData sets the title and toolbar, registers requestData as the refresh listener,
 * installs an empty MyCommentAdapter and makes the first request, and each later pull calls the
 * same method. A successful response replaces the adapter's rows. onFinish stops the refresh
 * spinner when it is showing.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.os.Bundle;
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
import norvilia.huiding.com.shop.ui.my.adapter.MyCommentAdapter;
import norvilia.huiding.com.shop.ui.my.model.MyCommentBean;

public class EvaluateHistoryActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView  mTvTitle;
    @BindView(R.id.rv_list)
    RecyclerView       mRecyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.include)
    View               toolbar;
    private MyCommentAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Adds nothing to the base onCreate; the screen's setup lives in initEventAndData.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initEventAndData() {
        mTvTitle.setText("我的评价");
        mImmersionBar.titleBar(toolbar).statusBarDarkFont(true).init();


        // Every pull re-runs the same request with no parameters, so a refresh reloads the whole
        // list, not a further page.
        mRefreshLayout.setOnRefreshListener(this::requestData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows until the first response arrives.
        mAdapter = new MyCommentAdapter(null);
        mRecyclerView.setAdapter(mAdapter);

        requestData();

    }

    private void requestData() {
        OkGo.<LzyResponse<List<MyCommentBean>>>get("http://shop.example/api/myEvaluate/index.html?")
                .tag(this).execute(new JsonCallback<LzyResponse<List<MyCommentBean>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<MyCommentBean>>> response) {
                // Only the success path updates the rows; after a failure the previous rows stay.
                setData(response.body().retval);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both entry points reach this callback, after success or failure. The first load
                // runs without the spinner and a pull runs with it, so the spinner is stopped only
                // while it is showing.
                if (EvaluateHistoryActivity.this.mRefreshLayout.isRefreshing()){
                    EvaluateHistoryActivity.this.mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void setData(List<MyCommentBean> list) {
        mAdapter.setNewData(list);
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
        return R.layout.activity_evaluate_history;
    }
}
