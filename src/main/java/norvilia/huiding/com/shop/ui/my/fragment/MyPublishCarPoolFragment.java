/*
 * Lists the carpool posts the user has published. A tap opens a post for editing, and a long press
 * offers to delete it. getInstance supplies the list query map, extra delete parameters, the edit
 * parameters and a title, and stores copies in the arguments. onResume restores those values when
 * the instance was recreated and then fetches the list. The item ids here are ints: they are sent
 * as numbers when deleting and turned into strings for the edit query.
 */
package norvilia.huiding.com.shop.ui.my.fragment;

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
import norvilia.huiding.com.shop.ui.my.adapter.PublishCarPoolAdapter;
import norvilia.huiding.com.shop.ui.my.model.PublishCarPoolBean;

public class MyPublishCarPoolFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView mRv;
    PublishCarPoolAdapter mAdapter;
    private Map<String, String> mParam;
    private Map<String, String> mDeleParam;
    private Map<String, String> mEditParam;
    /**
     * Int ids of the last long-pressed row, read by deleRequest once the dialog is confirmed.
     */
    private int mColumnId;
    private int mItemId;
    private String mPublishTitle;

    /**
     * The maps are stored by reference and copied into the arguments Bundle for recreation. editParam must not be null, because
     * getEditParam reads it.
     */
    public static MyPublishCarPoolFragment getInstance(Map<String, String> param,
                                                       Map<String, String> deleParam,
                                                       Map<String, String> editParam,
                                                       String title) {
        MyPublishCarPoolFragment fragment = new MyPublishCarPoolFragment();
        fragment.mParam = param;
        fragment.mDeleParam = deleParam;
        fragment.mEditParam = editParam;
        fragment.mPublishTitle = title;
        Bundle args = new Bundle();
        args.putSerializable("param", toHashMap(param));
        args.putSerializable("deleParam", toHashMap(deleParam));
        args.putSerializable("editParam", toHashMap(editParam));
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies a map into a HashMap so it can go into the Bundle as a Serializable; null stays null,
     * so a missing map is restored as null.
     */
    private static HashMap<String, String> toHashMap(Map<String, String> map) {
        return map == null ? null : new HashMap<>(map);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null mEditParam marks an instance the system recreated with empty fields, so all four
        // values are read back from the arguments. An instance from getInstance keeps the maps it
        // was given.
        if (mEditParam == null && getArguments() != null) {
            mParam = (Map<String, String>) getArguments().getSerializable("param");
            mDeleParam = (Map<String, String>) getArguments().getSerializable("deleParam");
            mEditParam = (Map<String, String>) getArguments().getSerializable("editParam");
            mPublishTitle = getArguments().getString("title");
        }
        // Runs on every resume, after any restoring, so returning from the edit screen shows the
        // updated list.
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
        // Only success is handled; a failed load keeps the previous list.
        OkGo.<LzyResponse<List<PublishCarPoolBean>>>get("http://shop.example/api/myPublish/index.html?")
                .params(mParam)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<PublishCarPoolBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<PublishCarPoolBean>>> response) {
                        initData(response.body().retval);
                    }
                });

    }

    private void initData(List<PublishCarPoolBean> retval) {
        // A new adapter is built on every load, and both listeners are attached to it again.
        mAdapter = new PublishCarPoolAdapter(R.layout.item_car_pool, retval);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(mAdapter);
        // The ids are stored before the dialog opens because its confirm button reads only these
        // fields. Returning true reports the long press as handled.
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            PublishCarPoolBean item = mAdapter.getItem(position);
            mColumnId = item.getColumn_id();
            mItemId = item.getItem_id();
            showDialog();
            return true;
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            PublishCarPoolBean item = mAdapter.getItem(position);
            // The int ids become strings through + ""; item 4 in column 2 ends the query with
            // "&column_id=2&item_id=4".
            ActivityUtils.startActivity(new Intent(mActivity,
                    MyPublishActivity.class)
                    .putExtra("url", "http://shop.example/api/myPublish/edit.html")
                    .putExtra("params", getEditParam(item.getColumn_id() + "", item.getItem_id() + ""))
                    .putExtra("name", mPublishTitle));
        });
    }

    /**
     * Writes &key=value for each entry of mEditParam and then the two ids. keySet and values of a
     * standard map such as HashMap iterate in the same order, so index i pairs each key with its
     * value. For example {uid=7} with column 2 and item 4 gives "&uid=7&column_id=2&item_id=4".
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

    /**
     * Only the positive button triggers the delete; the negative button just closes the dialog.
     */
    private void showDialog() {
        new AlertDialog.Builder(mContext)
                .setTitle("确定删除吗?")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) ->deleRequest())
                .show();

    }

    private void deleRequest() {
        // The fixed type and the stored int ids go first, followed by mDeleParam. On success the
        // list reloads; a failure changes nothing on screen.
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
