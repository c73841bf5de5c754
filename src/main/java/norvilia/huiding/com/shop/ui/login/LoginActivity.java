/*
 * A login screen with three ways in: phone and password, QQ through the Tencent SDK, and WeChat
 * through an auth request whose result comes back as a LOGIN_SUCCESS broadcast. Every path ends in
 * a server request that, on success, stores token, user_id and a login flag in SPUtils and opens
 * MainActivity. The receiver is registered in initEventAndData and unregistered in onDestroy. QQ
 * results come through onActivityResult to new QQLoginCallback instances, which all use the
 * mTencent that qqLogin set up.
 */
package norvilia.huiding.com.shop.ui.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.base.MyApplication;
import norvilia.huiding.com.shop.callback.DialogCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.MainActivity;
import norvilia.huiding.com.shop.ui.login.model.LoginBean;
import norvilia.huiding.com.shop.utils.Constant;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.include)
    View toolbar;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_password)
    EditText mEtPassword;

    /**
     * Filled on a login click and read by requestLoginData.
     */
    private String mPhone;
    private String mPassword;

    /**
     * Null until initEventAndData runs; onDestroy checks for null so it never unregisters a
     * receiver that was not registered.
     */
    private MyBroadcastReciver mMyBroadcastReciver;
    /**
     * Set only by qqLogin and read by QQLoginCallback.onComplete, so qqLogin must run before a QQ
     * result is handled.
     */
    private Tencent mTencent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initEventAndData() {
        hideFloatView();
        mTvTitle.setText("登录");
        mImmersionBar.titleBar(toolbar).statusBarDarkFont(true).init();

        mMyBroadcastReciver = new MyBroadcastReciver();
        IntentFilter loginSuccessFilter = new IntentFilter(Constant.LOGIN_SUCCESS);
        // Only senders holding BROADCAST_PERMISSION reach this receiver; the null handler makes
        // onReceive run on the main thread.
        registerReceiver(mMyBroadcastReciver, loginSuccessFilter, Constant.BROADCAST_PERMISSION, null);
    }

    @OnClick({R.id.iv_back, R.id.tv_complete, R.id.tv_register, R.id.iv_qq, R.id.iv_wx, R.id.tv_forget})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_complete:
                mPassword = mEtPassword.getText().toString();
                mPhone = mEtPhone.getText().toString();
                // A phone that fails the simple mobile pattern, empty input included, stops here
                // with a toast.
                if (!RegexUtils.isMobileSimple(mPhone)) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }

                if (StringUtils.isEmpty(mPassword)) {
                    ToastUtils.showShort("请输入密码");
                    return;
                }

                if (StringUtils.isEmpty(mPassword)) {
                    ToastUtils.showShort("请输入密码");
                    return;
                }

                requestLoginData();
                break;

            case R.id.tv_forget:
                // Both the forget and register buttons replace this screen: they start the next
                // activity and then finish this one.
                startActivity(new Intent(mContext, ForgetActivity.class));
                finish();
                break;

            case R.id.tv_register:
                startActivity(new Intent(mContext, RegisterActivity.class));
                finish();

                break;

            case R.id.iv_qq:
                qqLogin();
                break;

            case R.id.iv_wx:
                wxLogin();
                break;
        }
    }

    private void requestLoginData() {
        // No showLoading or dismissDialog calls appear here; the callback is a DialogCallback
        // built on mActivity.
        OkGo.<LzyResponse<LoginBean>>post("https://shop-api.example/api/passport/login.html?")
                .params("mobile", mPhone)
                .params("passwd", mPassword)
                .tag(this)
                .execute(new DialogCallback<LzyResponse<LoginBean>>(mActivity) {
                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                        // The three values are saved before any navigation starts.
                        SPUtils.getInstance().put("token", response.body().retval.getToken());
                        SPUtils.getInstance().put("user_id", response.body().retval.getUser_id());
                        SPUtils.getInstance().put("login", true);

                        // Every open activity, this one included, is finished before MainActivity
                        // starts, so Back does not lead to an earlier screen.
                        ActivityUtils.finishAllActivities();
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                });
    }

    private void qqLogin() {
        // 通过AppId(申请QQ登录成功后，分配的appid)创建一个Tencent实例
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext);
        // 调用Tencent实例的登录方法，传入权限列表。
        mTencent.login(this, "all", new QQLoginCallback());
    }

    // QQ登录回调
    public class QQLoginCallback implements IUiListener {

        @Override
        public void onComplete(Object response) {
            // The toast appears before the JSON is read, so it shows even if parsing then fails.
            ToastUtils.showShort("QQ登录成功");
            try {
                // The reply must hold openid, access_token and expires_in; if any is missing,
                // getString throws JSONException, which is only printed, and no server request is
                // made.
                String openId = ((JSONObject) response).getString("openid");
                String accessToken = ((JSONObject) response).getString("access_token");
                mTencent.setOpenId(openId);
                mTencent.setAccessToken(accessToken, ((JSONObject) response).getString("expires_in"));
                requestThirdLoginData(openId, accessToken, "qq");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtils.showShort("QQ登录失败");
        }

        @Override
        public void onCancel() {
            ToastUtils.showShort("取消QQ登录");
        }
    }

    /**
     * Shared by the QQ and WeChat paths; type tells the server whose token to check, "qq" or
     * "wechat".
     */
    private void requestThirdLoginData(String openId, String token, final String type) {
        OkGo.<LzyResponse<LoginBean>>post("https://shop-api.example/api/passport/checkAccessToken.html?")
                .params("open_id", openId)
                .params("token", token)
                .params("type", type)
                .tag(this)
                .execute(new DialogCallback<LzyResponse<LoginBean>>(mActivity) {
                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                        SPUtils.getInstance().put("token", response.body().retval.getToken());
                        SPUtils.getInstance().put("user_id", response.body().retval.getUser_id());
                        SPUtils.getInstance().put("login", true);
                        // Unlike requestLoginData, this finishes only this activity after starting
                        // MainActivity.
                        startActivity(new Intent(mContext, MainActivity.class));
                        finish();
                    }
                });
    }

    private void wxLogin() {
        // send oauth request
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo requests access to user info; the state string is sent with the request
        // and returned in the WeChat auth response.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        // Sent through the API object that MyApplication holds; the reply is not handled here but
        // arrives later as the LOGIN_SUCCESS broadcast.
        MyApplication.getInstant().getMsgApi().sendReq(req);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered only when it was registered, which keeps unregisterReceiver from throwing.
        if (mMyBroadcastReciver != null) {
            unregisterReceiver(mMyBroadcastReciver);
        }
    }

    private class MyBroadcastReciver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter already admits only LOGIN_SUCCESS; the extras open_id and token are
            // passed on as they are, null included.
            if (Constant.LOGIN_SUCCESS.equals(action)) {
                String openId = intent.getStringExtra("open_id");
                String wxToken = intent.getStringExtra("token");
                requestThirdLoginData(openId, wxToken, "wechat");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 把QQ登录的返回结果交给Tencent处理
        Tencent.onActivityResultData(requestCode, resultCode, data, new QQLoginCallback());

        // For result code 11101 the data is also handed to handleResultData.
        if (resultCode == 11101) {
            Tencent.handleResultData(data, new QQLoginCallback());
        }
    }
}
