/*
 * Lists the news items the user has posted and reloads them from the myMoments index endpoint on
 * every onResume. Tapping an item opens NewsVideoDetailActivity with its moments_id. A long press
 * stores that id in mColumnId and asks for confirmation. Confirming calls the delete endpoint and
 * then reloads the list. The right toolbar button opens PublishNewsActivity to post a new item.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.Objects;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.my.adapter.PublishNewsAdapter;
import norvilia.huiding.com.shop.ui.my.model.PublishNewsBean;
import norvilia.huiding.com.shop.ui.news.activity.NewsVideoDetailActivity;

public class MyPublishNewsActivity extends BaseActivity {

    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.include)
    View toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Holds the moments id of the last long-pressed item. It is set before showDialog, so
     * deleRequest deletes that item.
     */
    private int mColumnId;

    @Override
    protected void initEventAndData() {
        mImmersionBar.titleBar(toolbar).statusBarDarkFont(true).init();

        mTvTitle.setText("发布资讯");
        mTvRight.setText("发布");
        mTvRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than initEventAndData refreshes the list each time the user
        // comes back, such as after publishing.
        requestData();
    }

    private void requestData() {
        // tag(this) links the request to this activity, so OkGo can cancel it by that tag.
        OkGo.<LzyResponse<List<PublishNewsBean>>>get("http://api.shop.example/api/myMoments/index.html?")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<PublishNewsBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<PublishNewsBean>>> response) {
                        // retval carries the item list inside the LzyResponse wrapper.
                        initData(response.body().retval);

                    }
                });
    }

    /**
     * Each load builds a new adapter and layout manager and sets them on the RecyclerView,
     * replacing the old ones and their listeners.
     */
    private void initData(List<PublishNewsBean> data) {
        PublishNewsAdapter publishNewsAdapter = new PublishNewsAdapter(data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(publishNewsAdapter);
        publishNewsAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            mColumnId = publishNewsAdapter.getItem(position).getMoments_id();
            showDialog();
            // Returning true consumes the long press, so the item click listener does not also
            // fire.
            return true;
        });
        publishNewsAdapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(new Intent(mContext, NewsVideoDetailActivity.class)
                    .putExtra("id", Objects.requireNonNull(publishNewsAdapter.getItem(position)).getMoments_id()));
        });
    }

    private void showDialog() {
        new AlertDialog.Builder(mContext)
                .setTitle("确定删除吗?")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    deleRequest();
                })
                .show();
    }

    private void deleRequest() {
        // The delete is sent as a GET with moments_id. On success the whole list is fetched again
        // rather than removing the row locally.
        OkGo.<LzyResponse<Boolean>>get("http://api.shop.example/api/myMoments/delete.html?")
                .params("moments_id", mColumnId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Boolean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Boolean>> response) {
                        requestData();
                    }
                });
    }

    /**
     * tv_right opens the publish screen; iv_back closes this activity.
     */
    @OnClick({R.id.tv_right, R.id.iv_back})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                ActivityUtils.startActivity(new Intent(mActivity, PublishNewsActivity.class));
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_publish_news;
    }
}
