/*
 * Loads the user's messages from the message index endpoint into a list and reloads them on
 * pull-to-refresh. The same requestData runs once on open and again on each pull. Both callbacks
 * stop the refresh spinner, and a successful reply hands its retval to the adapter through
 * setNewData.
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

import java.util.ArrayList;
import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.my.adapter.MessageListAdapter;
import norvilia.huiding.com.shop.ui.my.model.MessageBean;
import norvilia.huiding.com.shop.utils.Urls;

/**
 * 我的消息: lists the user's messages, with pull-to-refresh.
 */
public class MessageActivity extends BaseActivity {
    @BindView(R.id.include)
    View toolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    /**
     * mList is handed to the adapter when the adapter is created; later data arrives through
     * setNewData, not by editing this list here.
     */
    private List<MessageBean> mList = new ArrayList<>();
    private MessageListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar.titleBar(toolbar).statusBarDarkFont(true).init();
        mTvTitle.setText("我的消息");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MessageListAdapter(R.layout.item_message, mList);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(this::requestData);
        // The first load runs without the spinner, because setRefreshing(true) is not called
        // anywhere here; only a pull shows it.
        requestData();
    }

    private void requestData() {
        // Tagging the request with this activity lets it be cancelled by that tag.
        OkGo.<LzyResponse<List<MessageBean>>>get(Urls.MESSAGE_INDEX)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<MessageBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<MessageBean>>> response) {
                        mRefreshLayout.setRefreshing(false);
                        mAdapter.setNewData(response.body().retval);
                    }

                    @Override
                    public void onError(Response<LzyResponse<List<MessageBean>>> response) {
                        // super.onError keeps JsonCallback's own error handling. The spinner is
                        // stopped afterwards so that a failed pull does not keep spinning.
                        super.onError(response);
                        mRefreshLayout.setRefreshing(false);
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }
}
