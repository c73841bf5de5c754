/*
 * Lists what the user has published under one column. A tap opens an item for editing, and a long
 * press offers to delete it. getInstance supplies three maps and a title: mParam is the list
 * query, mDeleParam is added to the delete request, and mEditParam is turned into the query string
 * given to the edit screen. On every resume the fields are restored from the arguments if needed
 * and the list is fetched. A long press stores the row's ids in fields that the confirm button
 * reads later, and a successful delete fetches the list again.
 */
package norvilia.huiding.com.shop.ui.my.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseFragment;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.my.activity.MyPublishActivity;
import norvilia.huiding.com.shop.ui.my.adapter.CarServiceAdapter;
import norvilia.huiding.com.shop.ui.my.model.PublishCarServiceBean;

@SuppressLint("ValidFragment")
public class MyCarServiceFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView mRv;
    CarServiceAdapter mAdapter;
    private Map<String, String> mParam;
    private Map<String, String> mDeleParam;
    private Map<String, String> mEditParam;
    /**
     * Column and item ids of the last long-pressed row, kept so deleRequest can read them after
     * the dialog is confirmed.
     */
    private String mColumnId;
    private String mItemId;
    private String mPublishTitle;

    /**
     * The maps are stored by reference, with copies kept in the arguments Bundle so they survive
     * recreation. editParam must not be null, because
     * getEditParam reads its keys and values.
     */
    public static MyCarServiceFragment getInstance(Map<String, String> param,
                                                   Map<String, String> deleParam,
                                                   Map<String, String> editParam,
                                                   String title) {
        MyCarServiceFragment fragment = new MyCarServiceFragment();
        fragment.mParam = param;
        fragment.mDeleParam = deleParam;
        fragment.mEditParam = editParam;
        fragment.mPublishTitle = title;
        Bundle args = new Bundle();
        args.putSerializable("param", param == null ? null : new HashMap<>(param));
        args.putSerializable("deleParam", deleParam == null ? null : new HashMap<>(deleParam));
        args.putSerializable("editParam", editParam == null ? null : new HashMap<>(editParam));
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    private void restoreArgs() {
        Bundle args = getArguments();
        if (mEditParam != null || args == null) {
            return;
        }
        mParam = (Map<String, String>) args.getSerializable("param");
        mDeleParam = (Map<String, String>) args.getSerializable("deleParam");
        mEditParam = (Map<String, String>) args.getSerializable("editParam");
        mPublishTitle = args.getString("title");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restoring comes first because requestData reads mParam; both run on every resume, so
        // coming back from the edit screen reloads the list.
        restoreArgs();
        requestData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_service;
    }

    @Override
    protected void initEventAndData() {


    }

    private void requestData() {
        // Only success is handled, so a failed request leaves the previous list on screen.
        OkGo.<LzyResponse<List<PublishCarServiceBean>>>get("http://shop.example/api/myPublish/index.html?")
                .params(mParam)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<PublishCarServiceBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<PublishCarServiceBean>>> response) {
                        initData(response.body().retval);
                    }
                });

    }

    private void initData(List<PublishCarServiceBean> retval) {
        // A new adapter is made on each load, and both click listeners are attached to it again.
        mAdapter = new CarServiceAdapter(R.layout.item_shop_car, retval);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(mAdapter);
        // The row's ids are saved before the dialog opens because the confirm button fires later
        // and reads only these fields. Returning true reports the long press as handled.
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            PublishCarServiceBean item = mAdapter.getItem(position);
            mColumnId = item.getColumn_id();
            mItemId = item.getItem_id();
            showDialog();
            return true;
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            PublishCarServiceBean item = mAdapter.getItem(position);
            // The edit screen receives the edit endpoint, a ready-built query string and the title
            // it should show.
            ActivityUtils.startActivity(new Intent(mActivity,
                    MyPublishActivity.class)
                    .putExtra("url", "http://shop.example/api/myPublish/edit.html")
                    .putExtra("params", getEditParam(item.getColumn_id(), item.getItem_id()))
                    .putExtra("name", mPublishTitle));
        });
    }

    /**
     * Joins each entry of mEditParam as &key=value and then appends the row's ids. Keys and values
     * come from two separate lists, and the keySet and values of a standard map such as HashMap
     * iterate in the same order, so index i pairs each key with its own value. For example {uid=7}
     * with column 3 and item 12 gives "&uid=7&column_id=3&item_id=12", and an empty map gives
     * "&column_id=3&item_id=12".
     */
    private String getEditParam(String column_id, String item_id) {
        ArrayList key = new ArrayList();
        key.addAll(mEditParam.keySet());
        ArrayList value = new ArrayList();
        value.addAll(mEditParam.values());
        StringBuffer sb=new StringBuffer();
        for (int i = 0; i < key.size(); i++) {
            sb.append("&");
            sb.append(key.get(i));
            sb.append("=");
            sb.append(value.get(i));
        }
        sb.append("&").append("column_id=").append(column_id)
                .append("&item_id=").append(item_id);
       return sb.toString();
    }

    private void showDialog() {
        // Only the positive button sends the delete; the negative button just closes the dialog.
        new AlertDialog.Builder(mContext)
                .setTitle("确定删除吗?")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) ->deleRequest())
                .show();

    }

    private void deleRequest() {
        // The fixed type and the saved ids are added first, then mDeleParam. On success the list
        // is fetched again; a failure leaves the screen unchanged.
        OkGo.<LzyResponse<Boolean>>post("http://shop.example/api/myPublish/delete.html?")
                .params("type", "column")
                .params("column_id", mColumnId)
                .params("item_id", mItemId)
                .params(mDeleParam)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Boolean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Boolean>> response) {
                        requestData();
                    }
                });

    }
}
