/*
 * Fills a form with consignee, mobile, address and a default flag, prefilled from the bean when
 * editing, and posts it to Urls.ADDRESS_ADD or Urls.ADDRESS_EDIT. initEventAndData reads the extra
 * once into mBean. saveRequest uses that same field to pick the endpoint and to decide whether to
 * send address_id. Validation stops at the first field that is empty after trimming, and a loading
 * dialog covers the request until either callback runs.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.my.model.AddressListBean;
import norvilia.huiding.com.shop.utils.Urls;

/**
 * 新增/编辑地址. With an AddressListBean in the "data" extra it edits that address, otherwise it
 * adds one. A saved address finishes the screen with RESULT_OK.
 */
public class AddressAddActivity extends BaseActivity {

    @BindView(R.id.include)
    View toolbar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.cb_default)
    CheckBox mCbDefault;

    /**
     * Null means add mode. It is set once in initEventAndData and read again when saving, so the
     * title and the endpoint always agree.
     */
    private AddressListBean mBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_add;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar.titleBar(toolbar).statusBarDarkFont(true).init();
        mIvBack.setVisibility(View.VISIBLE);
        // getSerializableExtra returns null when no "data" extra was put, and that selects add
        // mode.
        mBean = (AddressListBean) getIntent().getSerializableExtra("data");
        if (mBean == null) {
            mTvTitle.setText("新增地址");
        } else {
            mTvTitle.setText("编辑地址");
            mEtName.setText(mBean.getConsignee());
            mEtPhone.setText(mBean.getMobile());
            mEtAddress.setText(mBean.getBuilding_name());
            // Only the string "1" counts as default; "0", null or any other value leaves the box
            // unchecked.
            mCbDefault.setChecked("1".equals(mBean.getIs_default()));
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_save:
                saveRequest();
                break;
        }
    }

    private void saveRequest() {
        // Values are trimmed, so input made only of spaces counts as empty and is refused, and the
        // trimmed text is what gets saved.
        String name = mEtName.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        String address = mEtAddress.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入收货人");
            return;
        }
        // The phone is only checked for being non-empty, not for its format.
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号码");
            return;
        }
        if (StringUtils.isEmpty(address)) {
            ToastUtils.showShort("请输入详细地址");
            return;
        }
        // Built in two steps so that edit can add address_id before the shared fields are added
        // below.
        PostRequest<LzyResponse<Boolean>> request;
        if (mBean == null) {
            request = OkGo.<LzyResponse<Boolean>>post(Urls.ADDRESS_ADD);
        } else {
            request = OkGo.<LzyResponse<Boolean>>post(Urls.ADDRESS_EDIT);
            request.params("address_id", mBean.getAddress_id());
        }
        showLoading();
        request.params("consignee", name)
                .params("mobile", phone)
                .params("building_name", address)
                .params("is_default", mCbDefault.isChecked() ? "1" : "0")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Boolean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Boolean>> response) {
                        // The callback alone marks success; the Boolean retval is not read, so any
                        // answer that reaches onSuccess closes the screen.
                        dismissLoading();
                        ToastUtils.showShort("保存成功");
                        // RESULT_OK is what AddressListActivity waits for before it reloads its
                        // list.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Response<LzyResponse<Boolean>> response) {
                        // On error the screen stays open and keeps the input, so the user can try
                        // again.
                        super.onError(response);
                        dismissLoading();
                    }
                });
    }
}
