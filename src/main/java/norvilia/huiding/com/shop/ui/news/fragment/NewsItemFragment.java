/*
 * Shows one category of news items in a pull-to-refresh list. newInstance puts the category id and
 * type into the arguments, and initEventAndData reads them back and connects the refresh gesture.
 * Each onResume and each pull fetches the list with those two values as query parameters. A
 * successful response builds a new adapter, and tapping a row opens the text or video detail
 * screen with the item's moments id.
 */
package norvilia.huiding.com.shop.ui.news.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.Objects;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseFragment;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.news.activity.NewsDetailActivity;
import norvilia.huiding.com.shop.ui.news.activity.NewsVideoDetailActivity;
import norvilia.huiding.com.shop.ui.news.adapter.NewsItemAdapter;
import norvilia.huiding.com.shop.ui.news.model.NewsListBean;

public class NewsItemFragment extends BaseFragment {

    private int mCateId;
    private String mType;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    private NewsItemAdapter mAdapter;

    /**
     * The values are copied into the arguments Bundle as well as the fields. The system keeps
     * arguments when it re-creates a fragment, but plain fields are lost then, which is why
     * initEventAndData reads them from the arguments.
     */
    public static NewsItemFragment newInstance(int id, String type) {

        NewsItemFragment fragment = new NewsItemFragment();
        fragment.mCateId = id;
        fragment.mType = type;
        Bundle args = new Bundle();
        args.putInt("cate_id", id);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_item;
    }

    @Override
    protected void initEventAndData() {
        if (getArguments() != null) {
            mCateId = getArguments().getInt("cate_id");
            mType = getArguments().getString("type");
        }
        // Pulling down calls requestData, and both response callbacks turn the spinner off again.
        mRefreshLayout.setOnRefreshListener(this::requestData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }
    @Override
    public void onResume() {
        super.onResume();
        requestData();
    }

    /**
     * 请求列表数据
     */
    private void requestData() {
        OkGo.<LzyResponse<List<NewsListBean>>>get("http://shop.example/api/moments/index.html?")
                .params("cate_id", mCateId)
                .params("type", mType)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<NewsListBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<NewsListBean>>> response) {
                        if (mRefreshLayout.isRefreshing()){
                            mRefreshLayout.setRefreshing(false);
                        }
                        initData(response.body().retval);
                    }

                    @Override
                    public void onError(Response<LzyResponse<List<NewsListBean>>> response) {
                        super.onError(response);
                        if (mRefreshLayout.isRefreshing()){
                            mRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    private void initData(List<NewsListBean> list) {
        // Each response creates a new adapter and listener instead of refreshing the old one.
        // mAdapter therefore always refers to the adapter now in the RecyclerView, which is the
        // one the click listener reads items from.
        mAdapter = new NewsItemAdapter(list);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, p) -> {
            // Type 0 opens NewsDetailActivity and any other type opens NewsVideoDetailActivity.
            // Both get the moments id under the "id" extra.
            if (Objects.requireNonNull(mAdapter.getItem(p)).getType() == 0) {
                startActivity(new Intent(getContext(), NewsDetailActivity.class).putExtra("id",Objects.requireNonNull(mAdapter.getItem(p)).getMoments_id()));
            } else {
               startActivity(new Intent(getContext(), NewsVideoDetailActivity.class).putExtra("id",Objects.requireNonNull(mAdapter.getItem(p)).getMoments_id()));
            }
        });

    }
}
