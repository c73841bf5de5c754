/*
 * Shows collected or visited products in a vertical list, loaded from the collect endpoint when
 * from is 1 and from the visitor endpoint otherwise. initEventAndData restores the arguments. Each
 * onResume chooses the URL, fires the list request and builds a new CollectProductAdapter, so the
 * list reloads every time the screen resumes. A tap opens the product detail that fits the item
 * type. In the collect list, a long press puts the item's type and goods id into a parameter map,
 * confirms with a dialog, posts the delete and reloads.
 */
package norvilia.huiding.com.shop.ui.my.fragment;

import android.content.DialogInterface;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseFragment;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.home.activity.ApparelServiceDetailActivity;
import norvilia.huiding.com.shop.ui.home.activity.DomeServiceDetailActivity;
import norvilia.huiding.com.shop.ui.my.adapter.CollectProductAdapter;
import norvilia.huiding.com.shop.ui.my.model.CollectProductBean;

public class CollectionProductFragment extends BaseFragment {

    /**
     * Sent as the type query parameter of the list request.
     */
    private String mType;
    /**
     * 1 selects the collect endpoint and enables long-press delete, and any other value selects
     * the visitor endpoint.
     */
    private int mFrom;
    private String mUrl;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private CollectProductAdapter mProductAdapter;

    public static CollectionProductFragment newInstance(String type, int from) {
        CollectionProductFragment collectionProductFragment = new CollectionProductFragment();
        collectionProductFragment.mType = type;
        collectionProductFragment.mFrom = from;
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putInt("from", from);
        collectionProductFragment.setArguments(args);
        return collectionProductFragment;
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
        // Loading here rather than in initEventAndData fetches the list again each time the
        // fragment comes back to the foreground.
        initViews();
    }

    private void initViews() {
        if (isCollection()) {
            mUrl = "https://shop.example/api/collect/index.html?";
        } else {
            mUrl = "https://shop.example/api/visitor/index.html?";
        }

        // requestData reads mUrl, so the URL is set first. The response arrives asynchronously,
        // after initRecyclerView has created the mProductAdapter that initData uses.
        requestData();
        initRecyclerView();
    }


    /**
     * 初始化展示数据RV
     */
    private void initRecyclerView() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mProductAdapter = new CollectProductAdapter(null);
        mRecyclerView.setAdapter(mProductAdapter);

        mProductAdapter.setOnItemClickListener((adapter, view, position) -> {
            CollectProductBean item = mProductAdapter.getItem(position);
            // Only type mall_goods opens ApparelServiceDetailActivity with the goods id, and every
            // other type opens DomeServiceDetailActivity, which also gets the store id. equals is
            // called on the literal, so a null type falls into the second branch.
            if ("mall_goods".equals(item.getType())) {
                startActivity(new Intent(mContext, ApparelServiceDetailActivity.class)
                        .putExtra("goods_id", item.getGoods_id()));
            } else {
                startActivity(new Intent(mContext, DomeServiceDetailActivity.class)
                        .putExtra("goods_id", item.getGoods_id())
                        .putExtra("store_id", item.getStore_id())
                );
            }
        });
        // Only the collect list can delete entries by long press.
        if (isCollection()) {
            mProductAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    CollectProductBean item = mProductAdapter.getItem(position);
                    String type = item.getType();
                    // The map carries the item's own type plus its goods id under item_id, and
                    // these become the two form fields sent to the delete endpoint.
                    Map<String, String> stringHashMap = new HashMap<>();
                    stringHashMap.put("type", type);
                    stringHashMap.put("item_id", item.getGoods_id());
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
        // Only the positive button posts the delete. The negative button sends nothing.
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
        // Every map entry becomes a form parameter, and the request is tagged with the fragment
        // for tag-based cancellation.
        postRequest.params(map)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Boolean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Boolean>> response) {
                        // After a successful delete the whole list is reloaded instead of removing
                        // the row locally.
                        requestData();
                    }
                });
    }

    /**
     * 获取数据
     */
    private void requestData() {
        GetRequest<LzyResponse<List<CollectProductBean>>> getRequest = OkGo.<LzyResponse<List<CollectProductBean>>>get(mUrl)
                .params("type", mType);
        getRequest.tag(this)
                .execute(new JsonCallback<LzyResponse<List<CollectProductBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<CollectProductBean>>> response) {
                        // retval is the list returned by the server, and initData hands it to the
                        // adapter.
                        initData(response.body().retval);
                    }
                });
    }

    /**
     * 装载data
     */
    private void initData(List<CollectProductBean> data) {
        // setNewData replaces the adapter's whole data set.
        mProductAdapter.setNewData(data);
    }


    /**
     * 删除收藏操作
     */

    private void showDelDialog(int i) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setTitle("删除收藏")
                .setMessage("是否删除收藏")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        builder.create().show();

    }

    private void requestCollectDelData(int position) {

        PostRequest<LzyResponse<Boolean>> postRequest = (PostRequest<LzyResponse<Boolean>>)
                OkGo.<LzyResponse<Boolean>>post("https://shop.example/api/collect/delete.html?")
                        .params("", "");

        postRequest.tag(this)
                .execute(new JsonCallback<LzyResponse<Boolean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Boolean>> response) {
                        response.body().retval.booleanValue();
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
