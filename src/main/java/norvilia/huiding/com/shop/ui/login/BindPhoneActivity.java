/*
 * A screen with one phone field. Its code button checks the number against a simple mobile pattern
 * and then posts it to a send-message endpoint, with a loading dialog shown until the callback
 * returns. The views and the click routing are attached by BindPhoneActivity_ViewBinding.
 */
package norvilia.huiding.com.shop.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.SimpleResponse;

public class BindPhoneActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.include)
    View toolbar;
    @BindView(R.id.et_phone)
    EditText mEtPhone;

    /**
     * Filled from the input only on a code click and then read by requestCodeData, so the request
     * sends exactly the number that passed the check.
     */
    private String mPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initEventAndData() {
        mTvTitle.setText("绑定手机");
        mIvBack.setVisibility(View.VISIBLE);
        // Uses the included toolbar as the title bar for the immersive status bar and asks for
        // dark status-bar text; init applies both settings.
        mImmersionBar.titleBar(toolbar).statusBarDarkFont(true).init();
    }

    @OnClick({R.id.tv_code, R.id.tv_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                mPhone = mEtPhone.getText().toString();
                // An empty field also fails the simple mobile pattern, so this one toast covers
                // both missing and malformed input, and no request is sent.
                if (!RegexUtils.isMobileSimple(mPhone)) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }

                requestCodeData();
                break;
            case R.id.tv_complete:
                break;

        }
    }

    private void requestCodeData() {
        showLoading();
        // The "register" type is sent with the number; tagging the request with this activity lets
        // OkGo cancel it by that tag.
        OkGo.<SimpleResponse>post("http://shop-api.example/api/passport/sendMsg.html?")
                .params("mobile", mPhone)
                .params("type", "register")
                .tag(this)
                .execute(new JsonCallback<SimpleResponse>() {
                    @Override
                    public void onSuccess(Response<SimpleResponse> response) {
                        // The dialog from showLoading is closed in both callbacks; the server's
                        // msg is shown whatever result it reports.
                        dismissDialog();
                        ToastUtils.showShort(response.body().msg);
                    }

                    @Override
                    public void onError(Response<SimpleResponse> response) {
                        // The shared JsonCallback error handling runs first, then the dialog is
                        // closed.
                        super.onError(response);
                        dismissDialog();
                    }
                });
    }
}
