/*
 * A password-reset screen. The code button checks the phone number, starts a MyCountTimer on the
 * code button and posts a send-message request with type "forget". The complete button checks the
 * phone, both passwords and the code in that order, then posts them to the reset endpoint. Each
 * click copies the inputs into fields, and the request methods read those fields, so the requests
 * only run after onClick has validated them. A reply whose code is 1000 opens LoginActivity and
 * closes this screen.
 */
package norvilia.huiding.com.shop.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.SimpleResponse;
import norvilia.huiding.com.shop.utils.MyCountTimer;

public class ForgetActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.include)
    View toolbar;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_password_next)
    EditText mEtPasswordNext;
    @BindView(R.id.et_code)
    EditText mEtCode;

    /**
     * A snapshot of the inputs taken at the last click; the requests send these values, not the
     * live text of the fields.
     */
    private String mPassword;
    private String mPasswordNext;
    private String mPhone;
    private String mCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void initEventAndData() {
        hideFloatView();
        mTvTitle.setText("忘记密码");
        mImmersionBar.titleBar(toolbar).statusBarDarkFont(true).init();
    }


    @OnClick({R.id.iv_back, R.id.tv_code, R.id.tv_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_code:
                mPhone = mEtPhone.getText().toString();
                if (!RegexUtils.isMobileSimple(mPhone)) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }

                // A new timer is built on mTvCode and started before the request is sent, so it
                // runs however the request ends.
                MyCountTimer countTimer = new MyCountTimer(mTvCode);
                countTimer.start();
                requestCodeData();
                break;

            case R.id.tv_complete:
                // All four inputs are read again, so a phone number edited after asking for a code
                // is validated anew.
                mPassword = mEtPassword.getText().toString();
                mPasswordNext = mEtPasswordNext.getText().toString();
                mCode = mEtCode.getText().toString();
                mPhone = mEtPhone.getText().toString();
                // Validation stops at the first failure with a single toast. For example,
                // passwords "abc" and "abd" with an empty code give the mismatch toast, and the
                // code is never checked.
                if (!RegexUtils.isMobileSimple(mPhone)) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }

                if (StringUtils.isEmpty(mPassword)) {
                    ToastUtils.showShort("请输入密码");
                    return;
                }

                if (StringUtils.isEmpty(mPasswordNext)) {
                    ToastUtils.showShort("请再次输入密码");
                    return;
                }

                // An exact, case-sensitive comparison; both strings are non-null because they come
                // from toString.
                if (!mPassword.equals(mPasswordNext)) {
                    ToastUtils.showShort("密码不正确");
                    return;
                }

                if (StringUtils.isEmpty(mCode)) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }

                requestModifyPwdrData();
                break;
        }
    }

    private void requestModifyPwdrData() {
        showLoading();
        // Sends the password and its repeat separately, as passwd and confirm.
        OkGo.<SimpleResponse>post("https://shop-api.example/api/passport/forget.html?")
                .params("mobile", mPhone)
                .params("confirm", mPasswordNext)
                .params("passwd", mPassword)
                .params("code", mCode)
                .tag(this)
                .execute(new JsonCallback<SimpleResponse>() {
                    @Override
                    public void onSuccess(Response<SimpleResponse> response) {
                        dismissDialog();
                        ToastUtils.showShort(response.body().msg);
                        // The message is always shown, but the screen only moves on when code
                        // equals 1000; any other code leaves the user here to try again.
                        if (response.body().code == 1000) {
                            // LoginActivity is started before this screen finishes.
                            startActivity(new Intent(mContext, LoginActivity.class));
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<SimpleResponse> response) {
                        super.onError(response);
                        dismissDialog();
                    }
                });
    }

    private void requestCodeData() {
        showLoading();

        // The same send-message call as on the bind screen, but with type "forget".
        OkGo.<SimpleResponse>post("http://shop-api.example/api/passport/sendMsg.html?")
                .params("mobile", mPhone)
                .params("type", "forget")
                .tag(this)
                .execute(new JsonCallback<SimpleResponse>() {
                    @Override
                    public void onSuccess(Response<SimpleResponse> response) {
                        // The dialog is closed in both callbacks so it is never left on screen.
                        dismissDialog();
                        ToastUtils.showShort(response.body().msg);
                    }

                    @Override
                    public void onError(Response<SimpleResponse> response) {
                        super.onError(response);
                        dismissDialog();
                    }
                });
    }
}
