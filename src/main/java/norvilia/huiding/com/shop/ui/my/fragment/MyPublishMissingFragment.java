/*
 * Shows the user's posts of this category in a list, with tap-to-edit and long-press-to-delete.
 * The query, delete and edit parameter maps and the screen title come from getInstance and are
 * also saved as HashMap copies in the arguments, so onCreate can restore them after recreation.
 * onResume refetches the list, and each fetch builds a new adapter. A long press records the row's
 * column and item ids in fields, a confirmation dialog then calls deleRequest, and a successful
 * delete triggers another fetch.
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
import norvilia.huiding.com.shop.ui.my.adapter.PublishMissingAdapter;
import norvilia.huiding.com.shop.ui.my.model.PublishMissingBean;

public class MyPublishMissingFragment extends BaseFragment {

    PublishMissingAdapter mAdapter;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private Map<String, String> mParam;
    private Map<String, String> mDeleParam;
    /**
     * Set by the long-press listener before the dialog is shown; deleRequest reads them only after
     * the user confirms.
     */
    private int mColumnId, mItemId;
    private Map<String, String> mEditParam;
    private String mPublishTitle;

    public static MyPublishMissingFragment getInstance(Map<String, String> param, Map<String, String> dele_param, Map<String, String> edit_param, String publishTitle) {
        MyPublishMissingFragment fragment = new MyPublishMissingFragment();
        fragment.mParam = param;
        fragment.mDeleParam = dele_param;
        fragment.mEditParam = edit_param;
        fragment.mPublishTitle = publishTitle;
        Bundle args = new Bundle();
        // Copied into a HashMap because a Map reference is not Serializable; the copy does not
        // preserve the caller's key order.
        args.putSerializable("param", param == null ? null : new HashMap<>(param));
        args.putSerializable("dele_param", dele_param == null ? null : new HashMap<>(dele_param));
        args.putSerializable("edit_param", edit_param == null ? null : new HashMap<>(edit_param));
        args.putString("publish_title", publishTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // A null mEditParam means getInstance did not populate this instance, so the values are
        // taken from the arguments.
        if (mEditParam == null && args != null) {
            mParam = (Map<String, String>) args.getSerializable("param");
            mDeleParam = (Map<String, String>) args.getSerializable("dele_param");
            mEditParam = (Map<String, String>) args.getSerializable("edit_param");
            mPublishTitle = args.getString("publish_title");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_service;
    }

    @Override
    protected void initEventAndData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on resume reflects changes made on the edit screen once the user returns.
        requestData();
    }

    private void requestData() {
        OkGo.<LzyResponse<List<PublishMissingBean>>>get("http://api.shop.example/api/myPublish/index.html?")
                .params(mParam)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<PublishMissingBean>>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<List<PublishMissingBean>>> response) {
                        // Only the retval list is used; it goes straight into a new adapter.
                        List<PublishMissingBean> data = response.body().retval;
                        initData(data);
                    }
                });
    }

    private void initData(List<PublishMissingBean> data) {
        // The adapter is replaced on every load, and the click and long-click listeners below are
        // bound to the new one.
        mAdapter = new PublishMissingAdapter(data);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(mAdapter);

        // Consumes the long press by returning true, and stores the ids used later by deleRequest.
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            PublishMissingBean entity = (PublishMissingBean) mAdapter.getItem(position);
            mColumnId = entity.getColumn_id();
            mItemId = entity.getItem_id();
            showDialog();
            return true;
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            PublishMissingBean entity = (PublishMissingBean) mAdapter.getItem(position);
            // Starts the edit screen with the edit URL, this row's parameter string, and the title
            // received at creation.
            ActivityUtils.startActivity(new Intent(mActivity, MyPublishActivity.class)
                    .putExtra("url", "http://api.shop.example/api/myPublish/edit.html")
                    .putExtra("params", getEditParam(entity.getColumn_id()+"",entity.getItem_id()+""))
                    .putExtra("name", mPublishTitle));
        });
    }

    /**
     * Builds "&key=value" for each edit parameter, then appends column_id and item_id. For
     * example, {x=5} with ids "4" and "8" gives "&x=5&column_id=4&item_id=8".
     */
    private String getEditParam(String column_id, String item_id) {
        ArrayList<String> keyArr = new ArrayList<>();
        keyArr.addAll(mEditParam.keySet());

        ArrayList<String> valArr = new ArrayList<>();
        valArr.addAll(mEditParam.values());

        StringBuffer sb = new StringBuffer();
        // Keys and values come from the same map, whose views iterate in the same order, so index
        // i matches.
        for (int i = 0; i < keyArr.size(); i++) {
            sb.append("&");
            sb.append(keyArr.get(i));
            sb.append("=");
            sb.append(valArr.get(i));
        }

        sb.append("&");
        sb.append("column_id=");
        sb.append(column_id);
        sb.append("&");
        sb.append("item_id=");
        sb.append(item_id);
        return sb.toString()
        ;
    }

    /**
     * Only the positive button leads to a delete; the negative button just dismisses the dialog.
     */
    private void showDialog() {
        new AlertDialog.Builder(mContext)
                .setTitle("确定删除吗?")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> deleRequest()).show();
    }

    private void deleRequest() {
        // Sends type=column plus the stored ids and the caller's extra delete parameters.
        OkGo.<LzyResponse<Boolean>>post("http://api.shop.example/api/myPublish/delete.html?")
                .params("type", "column")
                .params("column_id", mColumnId)
                .params("item_id", mItemId)
                .params(mDeleParam)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Boolean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Boolean>> response) {
                        // Reloads the list so the deleted row is gone.
                        requestData();
                    }
                });
    }
}
