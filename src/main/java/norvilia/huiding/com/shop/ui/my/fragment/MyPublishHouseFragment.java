/*
 * Lists the housing posts the user has published. A tap opens a post for editing, and a long press
 * offers to delete it. getInstance stores three maps and a title and copies them into the
 * arguments. onCreate restores them for an instance the system recreated. Every resume fetches the
 * list with mParam. A long press saves the row's int ids for the delete request, and a successful
 * delete fetches the list again.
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
import norvilia.huiding.com.shop.ui.my.adapter.PublishHouseAdapter;
import norvilia.huiding.com.shop.ui.my.model.PublishHouseBean;

public class MyPublishHouseFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView mRv;
    PublishHouseAdapter mAdapter;
    private Map<String, String> mParam;
    private Map<String, String> mDeleParam;
    private Map<String, String> mEditParam;
    /**
     * Int ids of the last long-pressed row, kept until the delete dialog is confirmed.
     */
    private int mColumnId;
    private int mItemId;
    private String mPublishTitle;

    /**
     * The maps are stored by reference, and copies go into the arguments Bundle so that a
     * recreated fragment can restore them. editParam must be non-null, because
     * getEditParam reads it.
     */
    public static MyPublishHouseFragment getInstance(Map<String, String> param,
                                                     Map<String, String> deleParam,
                                                     Map<String, String> editParam,
                                                     String title) {
        // The fields are set directly for immediate use, and copies go into the arguments because
        // a recreated instance starts with them empty.
        MyPublishHouseFragment fragment = new MyPublishHouseFragment();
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

    /**
     * Restoring happens here, once per instance and before onResume sends the first request. It
     * only runs when mEditParam is null, which marks an instance the system recreated; a null map
     * saved by getInstance is restored as null.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (mEditParam == null && args != null) {
            mParam = (Map<String, String>) args.getSerializable("param");
            mDeleParam = (Map<String, String>) args.getSerializable("deleParam");
            mEditParam = (Map<String, String>) args.getSerializable("editParam");
            mPublishTitle = args.getString("title");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fields are already restored by onCreate, so this only fetches; it runs on every
        // resume, so returning from the edit screen reloads the list.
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
        // Only success is handled, so a failed load leaves the previous list on screen.
        OkGo.<LzyResponse<List<PublishHouseBean>>>get("http://shop.example/api/myPublish/index.html?")
                .params(mParam)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<PublishHouseBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<PublishHouseBean>>> response) {
                        initData(response.body().retval);
                    }
                });

    }

    private void initData(List<PublishHouseBean> retval) {
        // This adapter is given only the list, without a layout id; a new one is made on every
        // load, and both listeners are attached to it again.
        mAdapter = new PublishHouseAdapter( retval);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(mAdapter);
        // The ids are stored before the dialog opens, since its confirm button reads them from
        // these fields. Returning true reports the long press as handled.
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            PublishHouseBean item = mAdapter.getItem(position);
            mColumnId = item.getColumn_id();
            mItemId = item.getItem_id();
            showDialog();
            return true;
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            PublishHouseBean item = mAdapter.getItem(position);
            // The int ids become strings through + "" before they are added to the edit query.
            ActivityUtils.startActivity(new Intent(mActivity,
                    MyPublishActivity.class)
                    .putExtra("url", "http://shop.example/api/myPublish/edit.html")
                    .putExtra("params", getEditParam(item.getColumn_id() + "", item.getItem_id() + ""))
                    .putExtra("name", mPublishTitle));
        });
    }

    /**
     * Writes &key=value for each entry of mEditParam, then the row's ids. keySet and values of a
     * standard map such as HashMap iterate in the same order, so index i pairs a key with its
     * value. For example {uid=7}, column 5 and item 9 give "&uid=7&column_id=5&item_id=9".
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
     * Only the positive button calls deleRequest; the negative button just closes the dialog.
     */
    private void showDialog() {
        new AlertDialog.Builder(mContext)
                .setTitle("确定删除吗?")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) ->deleRequest())
                .show();

    }

    private void deleRequest() {
        // The fixed type and the stored ids come first, then mDeleParam. On success the list is
        // fetched again; a failure leaves it unchanged.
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
