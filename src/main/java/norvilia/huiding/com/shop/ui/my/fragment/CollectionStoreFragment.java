/*
 * Shows collected or visited stores in a vertical list through NearbyListAdapter, using the
 * collect endpoint when from is 1 and the visitor endpoint otherwise. initEventAndData only
 * restores type and from. Each onResume picks the URL, starts the list request and builds a new
 * adapter, so the list reloads whenever the fragment resumes. A tap opens one of three store
 * detail screens, chosen by store type and show type. In the collect list, a long press builds a
 * delete request from the store's type and id, confirms it and reloads after success.
 */
package norvilia.huiding.com.shop.ui.my.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseFragment;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.home.activity.ApparelShopDetailActivity;
import norvilia.huiding.com.shop.ui.home.activity.DecorationDetailActivity;
import norvilia.huiding.com.shop.ui.home.activity.DomeServiceDetailFullPictureActivity;
import norvilia.huiding.com.shop.ui.my.model.CollectStoreBean;
import norvilia.huiding.com.shop.ui.nearby.adapter.NearbyListAdapter;

public class CollectionStoreFragment extends BaseFragment {

    private String mType;
    /**
     * 1 means the collect list, which also enables long-press delete, and any other value means
     * the visitor list.
     */
    private int mFrom;
    private String mUrl;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private NearbyListAdapter mListAdapter;

    public static CollectionStoreFragment newInstance(String type, int from) {
        CollectionStoreFragment collectionStoreFragment = new CollectionStoreFragment();
        collectionStoreFragment.mType = type;
        collectionStoreFragment.mFrom = from;
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putInt("from", from);
        collectionStoreFragment.setArguments(args);
        return collectionStoreFragment;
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
        // Loading on resume fetches the stores again every time the fragment comes back to the
        // foreground.
        initViews();
    }

    private void initViews() {
        if (isCollection()) {
            mUrl = "https://shop.example/api/collect/index.html?";
        } else {
            mUrl = "https://shop.example/api/visitor/index.html?";
        }

        // mUrl is set before requestData reads it. The asynchronous response arrives after
        // initRecyclerView has assigned the mListAdapter that setData uses.
        requestData();
        initRecyclerView();
    }


    /**
     * 初始化展示数据RV
     */
    private void initRecyclerView() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mListAdapter = new NearbyListAdapter(null);
        mRecyclerView.setAdapter(mListAdapter);

        mListAdapter.setOnItemClickListener((adapter, view, position) -> {
            CollectStoreBean collectStoreBean = mListAdapter.getItem(position);
            // TextUtils.equals accepts a null type. A city_store with show type star_two opens the
            // decoration detail, any other city_store opens the full-picture service detail, and
            // every other store opens the apparel shop detail. All three screens receive only the
            // store id. getShow_type is dereferenced directly, so a city_store must carry a show
            // type.
            if (TextUtils.equals(collectStoreBean.getType(), "city_store")) {
                if (collectStoreBean.getShow_type().equals("star_two")) {//装修
                    startActivity(new Intent(mActivity, DecorationDetailActivity.class)
                            .putExtra("store_id", collectStoreBean.getStore_id()));
                } else {
                    startActivity(new Intent(mActivity, DomeServiceDetailFullPictureActivity.class)
                            .putExtra("store_id", collectStoreBean.getStore_id()));
                }
            } else {
                startActivity(new Intent(mActivity, ApparelShopDetailActivity.class)
                        .putExtra("store_id", collectStoreBean.getStore_id()));
            }
        });
        // Long-press delete exists only in the collect list.
        if (isCollection()) {
            mListAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    CollectStoreBean item = mListAdapter.getItem(position);
                    String type = item.getType();
                    // Stores are deleted by type and store_id, whereas the product fragment sends
                    // item_id.
                    Map<String, String> stringHashMap = new HashMap<>();
                    stringHashMap.put("type", type);
                    stringHashMap.put("store_id", item.getStore_id());
                    showDialog(stringHashMap);
                    // Returning true consumes the long press, so no click follows.
                    return true;
                }
            });
        }

    }

    /**
     * 删除收藏
     */
    private void showDialog(Map<String, String> map) {
        // Only the positive button sends the delete, and cancelling leaves the list unchanged.
        new AlertDialog.Builder(mContext).setTitle("确定删除吗?")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> deleCollectRequest(map))
                .show();
    }

    /**
     * 删除的请求，然后页面刷新
     */
    private void deleCollectRequest(Map<String, String> map) {
        PostRequest<LzyResponse<Boolean>> postRequest = OkGo.<LzyResponse<Boolean>>post("https://shop.example/api/collect/delete.html?");
        // Each map entry is posted as a form field, and the request is tagged with the fragment.
        postRequest.params(map)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Boolean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Boolean>> response) {
                        // The list is fetched again after a successful delete, so the view shows
                        // the server's list as it stands after the delete.
                        requestData();
                    }
                });
    }

    /**
     * 获取数据
     */
    private void requestData() {
        //店铺
        GetRequest<LzyResponse<List<CollectStoreBean>>> getRequest = OkGo.<LzyResponse<List<CollectStoreBean>>>get(mUrl)
                .params("type", mType);
        getRequest.tag(this)
                .execute(new JsonCallback<LzyResponse<List<CollectStoreBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<CollectStoreBean>>> response) {
                        // retval, the server's list, replaces the adapter data through setData.
                        setData(response.body().retval);
                    }
                });
    }

    /**
     * 装载数据
     */
    private void setData(List<CollectStoreBean> data) {
        mListAdapter.setNewData(data);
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
