/*
 * Loads the saved addresses from Urls.ADDRESS_LIST into an AddressListAdapter and handles taps on
 * items and on their delete, default and edit controls. Delete asks for confirmation first. Delete
 * and set-default each post the address_id and reload the whole list on success. Add and edit both
 * open AddressAddActivity with REQUEST_ADDRESS_EDIT, and onActivityResult reloads only when that
 * screen returns RESULT_OK. mIsOrder, read once from the intent, decides whether an item tap
 * returns the address or edits it.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.my.adapter.AddressListAdapter;
import norvilia.huiding.com.shop.ui.my.model.AddressListBean;
import norvilia.huiding.com.shop.utils.Constant;
import norvilia.huiding.com.shop.utils.Urls;

/**
 * 地址管理. Opened with the boolean extra "order" (for a result), a tap on an address returns it
 * with result code Constant.ORDER_LOCATION and the extras "id", "name", "mobile" and "location";
 * otherwise a tap edits it.
 */
public class AddressListActivity extends BaseActivity {

    /**
     * Shared by add and edit, since both need the same reload when the form returns.
     */
    private static final int REQUEST_ADDRESS_EDIT = 100;

    @BindView(R.id.include)
    View toolbar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    private AddressListAdapter mAdapter;
    /**
     * Read once at start; it is true only when the caller passed "order" as true.
     */
    private boolean mIsOrder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar.titleBar(toolbar).statusBarDarkFont(true).init();
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("地址管理");
        mIsOrder = getIntent().getBooleanExtra("order", false);

        mRvList.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the addresses arrive through setNewData in requestData.
        mAdapter = new AddressListAdapter(R.layout.item_address_list, null);
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The item is taken from the adapter at tap time, so it comes from the most recently
            // loaded list.
            AddressListBean item = mAdapter.getItem(position);
            if (mIsOrder) {
                // The result code Constant.ORDER_LOCATION, not RESULT_OK, signals a chosen
                // address, so callers must check for that code.
                setResult(Constant.ORDER_LOCATION, new Intent()
                        .putExtra("id", item.getAddress_id())
                        .putExtra("name", item.getConsignee())
                        .putExtra("mobile", item.getMobile())
                        .putExtra("location", item.getBuilding_name()));
                finish();
            } else {
                editAddress(item);
            }
        });
        mAdapter.setOnOtherItemClick(new AddressListAdapter.OtherItemClick() {
            @Override
            public void delOnClick(int position) {
                // The id is taken when the icon is tapped, before the dialog shows, so a list
                // reload while the dialog is open does not change which address gets deleted.
                showDeleteDialog(mAdapter.getItem(position).getAddress_id());
            }

            @Override
            public void defaultOnClick(int position) {
                setDefaultRequest(mAdapter.getItem(position).getAddress_id());
            }

            @Override
            public void editOnClick(int position) {
                editAddress(mAdapter.getItem(position));
            }
        });
        requestData();
    }

    private void requestData() {
        OkGo.<LzyResponse<List<AddressListBean>>>get(Urls.ADDRESS_LIST)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<AddressListBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<AddressListBean>>> response) {
                        // Replaces the list as a whole. It is the single refresh path used after a
                        // delete, a set-default and a saved form.
                        mAdapter.setNewData(response.body().retval);
                    }
                });
    }

    private void editAddress(AddressListBean item) {
        startActivityForResult(new Intent(mContext, AddressAddActivity.class).putExtra("data", item), REQUEST_ADDRESS_EDIT);
    }

    private void showDeleteDialog(String addressId) {
        // The negative button's null listener just closes the dialog; only 确定 sends the delete.
        new AlertDialog.Builder(mContext)
                .setTitle("确定删除吗?")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> deleteRequest(addressId))
                .show();
    }

    private void deleteRequest(String addressId) {
        OkGo.<LzyResponse<Boolean>>post(Urls.ADDRESS_DELETE)
                .params("address_id", addressId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Boolean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Boolean>> response) {
                        // The list is reloaded from the server instead of removing the row
                        // locally, so the positions used by later taps match the server's list.
                        requestData();
                    }
                });
    }

    private void setDefaultRequest(String addressId) {
        OkGo.<LzyResponse<Boolean>>post(Urls.ADDRESS_SET_DEFAULT)
                .params("address_id", addressId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Boolean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Boolean>> response) {
                        // Reloaded so that every row's default state comes from the server.
                        requestData();
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add:
                // Add opens the form without a "data" extra, which puts it in add mode.
                startActivityForResult(new Intent(mContext, AddressAddActivity.class), REQUEST_ADDRESS_EDIT);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A back press in AddressAddActivity returns no RESULT_OK, so the list is not reloaded in
        // that case.
        if (requestCode == REQUEST_ADDRESS_EDIT && resultCode == Activity.RESULT_OK) {
            requestData();
        }
    }
}
