/*
 * Shows collected or visited news items in a vertical list, loaded from the collect endpoint when
 * from is 1 and from the visitor endpoint otherwise. initEventAndData only restores type and from.
 * Each onResume picks the URL, starts the list request and rebuilds the adapter, so the list is
 * fetched again whenever the screen returns to the foreground. A tap opens the article or the
 * video detail screen. In the collect list only, a long press asks for confirmation, posts a
 * delete and then requests the list again.
 */
package norvilia.huiding.com.shop.ui.my.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseFragment;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.news.activity.NewsDetailActivity;
import norvilia.huiding.com.shop.ui.news.activity.NewsVideoDetailActivity;
import norvilia.huiding.com.shop.ui.news.adapter.NewsItemAdapter;
import norvilia.huiding.com.shop.ui.news.model.NewsListBean;

public class CollectionNewsFragment extends BaseFragment {


    private String mType;
    private int mFrom;
    private String mUrl;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private NewsItemAdapter mAdapter;


    public static CollectionNewsFragment newInstance(String type, int from) {
        CollectionNewsFragment collectionNewsFragment = new CollectionNewsFragment();
        collectionNewsFragment.mType = type;
        collectionNewsFragment.mFrom = from;
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putInt("from", from);
        collectionNewsFragment.setArguments(args);
        return collectionNewsFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_recycler_view;
    }

    /**
     * Reads the arguments back; loading happens in onResume.
     */
    @Override
    protected void initEventAndData() {
        if (getArguments() != null) {
            mType = getArguments().getString("type");
            mFrom = getArguments().getInt("from");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Running this on every resume, not once at creation, refreshes the list after returning
        // from a detail screen, and it builds a fresh adapter each time.
        initViews();
    }

    private void initViews() {

        if (isCollection()) {
            mUrl = "https://shop.example/api/collect/index.html?";
        } else {
            mUrl = "https://shop.example/api/visitor/index.html?";
        }

        // The request starts before the adapter exists. Its response arrives asynchronously on the
        // main thread, after initRecyclerView has already assigned mAdapter.
        requestData();
        initRecyclerView();
    }


    /**
     * 初始化展示数据RV
     */
    private void initRecyclerView() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new NewsItemAdapter(null);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            NewsListBean item = mAdapter.getItem(position);
            // Type 0 opens the article detail and every other type opens the video detail. Both
            // receive moments_id under the id extra.
            if (item.getType() == 0) {
                startActivity(new Intent(getContext(), NewsDetailActivity.class)
                        .putExtra("id", mAdapter.getItem(position).getMoments_id()));
            } else {
                startActivity(new Intent(getContext(), NewsVideoDetailActivity.class)
                        .putExtra("id", mAdapter.getItem(position).getMoments_id()));
            }
        });

        // Long-press delete is registered only for the collect list, so visitor entries have no
        // long-press action.
        if (isCollection()) {
            mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                    NewsListBean newsListBean = mAdapter.getItem(position);
                    showDialog(newsListBean.getMoments_id() + "");
                    // Returning true consumes the long press, so the item click does not also
                    // fire.
                    return true;
                }
            });
        }

    }

    /**
     * 删除收藏
     */
    private void showDialog(String id) {
        // The delete runs only from the positive button. The negative button has no listener and
        // just closes the dialog.
        new AlertDialog.Builder(mContext).setTitle("确定删除吗?")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> deleCollectRequest(id))
                .show();
    }

    private void deleCollectRequest(String id) {

        // The type is fixed to moments here, while the product and store fragments send each
        // item's own type.
        PostRequest<LzyResponse<Boolean>> postRequest = OkGo.<LzyResponse<Boolean>>post("https://shop.example/api/collect/delete.html?")
                .params("type", "moments")
                .params("item_id", id);
        postRequest.tag(this).execute(new JsonCallback<LzyResponse<Boolean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<Boolean>> response) {
                // On success the whole list is fetched again instead of removing the row locally,
                // so the view matches the server's data.
                requestData();
            }
        });
    }


    /**
     * 获取数据
     */
    private void requestData() {

        //新闻
        GetRequest<LzyResponse<List<NewsListBean>>> getRequest = OkGo.<LzyResponse<List<NewsListBean>>>get(mUrl)
                .params("type", mType);
        getRequest.tag(this)
                .execute(new JsonCallback<LzyResponse<List<NewsListBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<NewsListBean>>> response) {
                        // retval replaces the adapter's whole data set.
                        mAdapter.setNewData(response.body().retval);
                    }
                });

    }

    /**
     * 是否是收藏数据
     *
     * @return true,是
     */
    private boolean isCollection() {
        return mFrom == 1;
    }

}
