/*
 * Shows the user's points exchange records in a pull-to-refresh list and lets each record be
 * confirmed. The list request fills the adapter on success and stops the refresh spinner on either
 * success or failure. A confirm from the adapter sends the order number while a loading indicator
 * shows, and on success it runs the same list request again. The adapter starts empty, and each
 * response replaces its whole contents.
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
import norvilia.huiding.com.shop.model.SimpleResponse;
import norvilia.huiding.com.shop.ui.my.adapter.IntegralRecordAdapter;
import norvilia.huiding.com.shop.ui.my.model.ScoreRecordBean;

public class IntegralRecordActivity extends BaseActivity {
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.include)
    View toolbar;
    private IntegralRecordAdapter mAdapter;

    @Override
    protected void initEventAndData() {
        mImmersionBar.titleBar(toolbar).statusBarDarkFont(true).init();
        mTvTitle.setText("兑换记录");
        // onSuccess uses mAdapter, which the lines below assign before this method returns.
        requestData();
        // A pull calls requestData directly, so a refresh and the first load send the same
        // request.
        mRefreshLayout.setOnRefreshListener(this::requestData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; setNewData replaces the whole list on each response, so a refresh
        // never appends.
        mAdapter = new IntegralRecordAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        // The adapter passes the record's order number, which confirmRequest sends as order_sn.
        mAdapter.setOnConfirmListener(this::confirmRequest);

    }

    private void requestData() {
        OkGo.<LzyResponse<List<ScoreRecordBean>>>get("http://shop.example/api/score/getMyExchange.html?").tag(this)
                .execute(new JsonCallback<LzyResponse<List<ScoreRecordBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<ScoreRecordBean>>> response) {
                        // isRefreshing is true only for loads started by a pull, so the reset is
                        // skipped after the first load and after a confirm.
                        if (mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                        mAdapter.setNewData(response.body().retval);
                    }

                    @Override
                    public void onError(Response<LzyResponse<List<ScoreRecordBean>>> response) {
                        super.onError(response);
                        // On failure the spinner stops and the list keeps its previous contents.
                        mRefreshLayout.setRefreshing(false);
                    }
                });
    }

    private void confirmRequest(String orderSn) {
        showLoading();
        OkGo.<LzyResponse<SimpleResponse>>get("http://shop.example/api/score/confirm.html?").tag(this)
                .params("order_sn", orderSn)
                .execute(new JsonCallback<LzyResponse<SimpleResponse>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<SimpleResponse>> response) {
                        // The loading indicator is dismissed, and the list is then
                        // reloaded to show the new state.
                        dismissLoading();
                        requestData();
                    }

                    @Override
                    public void onError(Response<LzyResponse<SimpleResponse>> response) {
                        super.onError(response);
                        // On failure only the loading indicator is hidden; the list is not
                        // reloaded.
                        dismissLoading();
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_record;
    }
}
