/*
 * Shows the user's coupons of one type in a list and handles three actions on each coupon: delete,
 * use, and give it to a phone number. The type is read from the arguments when the view is set up.
 * It is sent as the list query and also handed to the adapter. Each successful list response
 * builds a new adapter and attaches the button listener again. Both the delete request and the
 * send request reload the list when they succeed.
 */
package norvilia.huiding.com.shop.ui.my.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseFragment;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.MainActivity;
import norvilia.huiding.com.shop.ui.my.adapter.CouponAdapter;
import norvilia.huiding.com.shop.ui.my.model.CouponBean;
import norvilia.huiding.com.shop.utils.SoftInputUtils;

/**
 * The type is passed through the constructor, which is why the lint check is suppressed here; it
 * is kept in the arguments too, so a fragment the system recreates reads it back.
 */
@SuppressLint("ValidFragment")
public class CouponFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView mRv;
    CouponAdapter mAdapter;
    /**
     * Set by the constructor, and read back from the arguments when the view is made. It is sent as the "type" query parameter and also given to the
     * adapter, so the list and its buttons follow the same type.
     */
    private String mType;
    private Dialog mDialog;

    /**
     * Empty constructor used when the system recreates the fragment; in that case the type comes
     * only from the restored arguments.
     */
    public CouponFragment() {
    }

    @SuppressLint("ValidFragment")
    public CouponFragment(String type) {
        mType = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        setArguments(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    protected void initEventAndData() {
        // The type is read from the arguments instead of the field, because a recreated instance
        // went through the empty constructor and its field is still null.
        mType = getArguments().getString("type");
        requestData();
    }

    /**
     * A new dialog is built on every call and kept in mDialog so both button handlers can dismiss
     * it; the confirm handler captures couponId.
     */
    private void showDialog(final String couponId) {
        mDialog = new Dialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_increase, null);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            mDialog.dismiss();
        });
        EditText editText = view.findViewById(R.id.et_phone);
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String phone = editText.getText().toString();
            // A number that fails the simple mobile check shows a toast and returns early, so the
            // dialog stays open for a correction.
            if (!RegexUtils.isMobileSimple(phone)) {
                ToastUtils.showShort("请输入正确手机号");
                return;
            }
            // The keyboard is hidden first, then the asynchronous send is started, and the dialog
            // closes without waiting for the reply.
            SoftInputUtils.hideSoftInput(mContext, editText);
            requestSend(couponId, phone);
            mDialog.dismiss();
        });
        mDialog.setContentView(view);
        mDialog.show();
    }

    /**
     * Fetches the coupons of mType, with the request tagged by this fragment for OkGo. Only
     * onSuccess is handled, so a failed load leaves the current list unchanged.
     */
    private void requestData() {
        OkGo.<LzyResponse<List<CouponBean>>>get("http://shop.example/api/myCoupon/index.html?")
                .params("type", mType)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<CouponBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<CouponBean>>> response) {
                        initData(response.body().retval);
                    }
                });
    }

    /**
     * The adapter and layout manager are replaced on every load instead of updating the old
     * adapter, so the listener set below belongs to the new adapter.
     */
    private void initData(List<CouponBean> retval) {
        mAdapter = new CouponAdapter(R.layout.item_coupon, retval, mType);
        mRv.setLayoutManager(new LinearLayoutManager(mActivity));
        mRv.setAdapter(mAdapter);
        mAdapter.setItemBtnClickListener(new CouponAdapter.OnItemBtnClickListener() {
            @Override
            public void onItemDeleteClick(String id) {
                requestDelete(id);
            }

            @Override
            public void onItemUseClick(String id) {
                // The coupon id is not used here; this button goes back to MainActivity with the
                // extra position 0.
                startActivity(new Intent(mContext, MainActivity.class)
                        .putExtra("position", 0));
            }

            @Override
            public void onItemIncreaseClick(String id) {
                showDialog(id);
            }
        });
    }

    /**
     * Shows the loading view and posts the coupon id and the target number; on success it shows
     * the server message and reloads the list.
     */
    private void requestSend(String couponId, String phone) {
        showLoading();
        OkGo.<LzyResponse<Boolean>>post("http://shop.example/api/myCoupon/send.html?")
                .params("coupon_id", couponId)
                .params("send_mobile", phone)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Boolean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Boolean>> response) {
                        ToastUtils.showShort(response.body().msg);
                        requestData();
                        dismissLoading();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissLoading();
                    }
                });
    }

    private void requestDelete(String id) {
        showLoading();
        OkGo.<LzyResponse<Boolean>>post("http://shop.example/api/myCoupon/delete.html?")
                .params("coupon_id", id)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Boolean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Boolean>> response) {
                        ToastUtils.showShort(response.body().msg);
                        dismissLoading();
                        requestData();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissLoading();
                    }
                });
    }


}
