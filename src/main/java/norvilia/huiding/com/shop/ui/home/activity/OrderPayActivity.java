/*
 * Pays for the order named by the "order_sn" intent extra. It loads the amount to show, lets the
 * user pick Alipay, WeChat or balance, and on confirm posts the chosen type and order number to
 * the same payment endpoint. A balance payment finishes here: on success it shows a toast, closes
 * every activity and opens MainActivity. For Alipay and WeChat the response is handed to the
 * payment helpers instead, and a receiver registered for Constant.PAY_SUCCESS_CODE broadcasts then
 * closes every activity and opens MainActivity with position 2. The receiver is unregistered in
 * onDestroy.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.alipay.AlipayUtils;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.MainActivity;
import norvilia.huiding.com.shop.ui.home.model.OrderBean;
import norvilia.huiding.com.shop.ui.my.adapter.RechargeDataListAdapter;
import norvilia.huiding.com.shop.utils.Constant;
import norvilia.huiding.com.shop.wxapi.utils.WXPayUtils;

public class OrderPayActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_alipay)
    TextView mTvAlipay;
    @BindView(R.id.tv_wechat)
    TextView mTvWechat;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;


    private String mType = "0";
    private String mId = "0";
    // 支付金额
    private String mMoney = "0";
    // 支付类型   wechat=>微信  alipay=>支付宝   balance=>余额
    private String mPayType = "alipay";
    private String mOrderSn;
    RechargeDataListAdapter mAdapter;
    private MyBroadcastReciver mMyBroadcastReciver;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_pay;
    }

    @Override
    protected void initEventAndData() {
        changeStatusBarTextColor(true);
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("支付");

        mOrderSn = getIntent().getStringExtra("order_sn");

        // The receiver is registered before any payment starts, so a success broadcast can reach
        // it for as long as the activity lives.
        initBroadcastReceiver();
        requestPaymentData();
    }

    private void initBroadcastReceiver() {
        mMyBroadcastReciver = new MyBroadcastReciver();
        IntentFilter intentFilter = new IntentFilter(Constant.PAY_SUCCESS_CODE);
        // Only senders that hold Constant.BROADCAST_PERMISSION can deliver this action, and the
        // null handler makes onReceive run on the main thread.
        registerReceiver(mMyBroadcastReciver, intentFilter, Constant.BROADCAST_PERMISSION, null);
    }

    @OnClick({R.id.btn_confirm, R.id.tv_wechat, R.id.tv_balance, R.id.iv_back, R.id.tv_alipay})
    public void onClick(View view) {
        switch (view.getId()) {
            // 确定支付
            case R.id.btn_confirm:
                // balance goes to requestConfirmBalanceData and wechat goes to requestWechatData,
                // so requestConfirmData is reached here only with any other value, which from
                // these buttons means alipay.
                if (mPayType.equals("balance")) {
                    requestConfirmBalanceData();
                } else if (mPayType.equals("wechat")) {
                    requestWechatData();
                } else {
                    requestConfirmData();
                }
                break;
                // 支付宝支付
            case R.id.tv_alipay:
                mPayType = "alipay";
                // Each choice redraws all three rows: the chosen row gets the selected mark on the
                // right and the others get the unselected mark, while each row keeps its own icon
                // on the left.
                mTvAlipay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.my_account_alipay, 0, R.mipmap.my_recharge_selected, 0);
                mTvWechat.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.my_account_wechat, 0, R.mipmap.my_recharge_un_selected, 0);
                mTvBalance.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.balance_pay, 0, R.mipmap.my_recharge_un_selected, 0);
                break;
            // 微信支付
            case R.id.tv_wechat:
                mPayType = "wechat";
                mTvAlipay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.my_account_alipay, 0, R.mipmap.my_recharge_un_selected, 0);
                mTvWechat.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.my_account_wechat, 0, R.mipmap.my_recharge_selected, 0);
                mTvBalance.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.balance_pay, 0, R.mipmap.my_recharge_un_selected, 0);
                break;
            // 余额支付
            case R.id.tv_balance:
                mPayType = "balance";
                mTvBalance.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.balance_pay, 0, R.mipmap.my_recharge_selected, 0);
                mTvWechat.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.my_account_wechat, 0, R.mipmap.my_recharge_un_selected, 0);
                mTvAlipay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.my_account_alipay, 0, R.mipmap.my_recharge_un_selected, 0);
                break;
            case R.id.iv_back:
                // There is no break after finish, so control falls into default, which only
                // breaks.
                finish();
            default:
                break;
        }
    }

    private void requestPaymentData() {
        // A GET with just the order number; the amount is shown after a yen sign, so an amount of
        // 99.00 shows as "￥99.00".
        OkGo.<LzyResponse<OrderBean>>get("http://api.shop.example/api/order/onlineToPayment.html?")
                .params("order_sn", mOrderSn)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<OrderBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<OrderBean>> response) {
                        mTvMoney.setText("￥" + response.body().retval.getAmount());
                    }
                });
    }

    private void requestConfirmData() {
        // retval is a string whose meaning depends on mPayType: for alipay it is passed whole to
        // AlipayUtils.pay, and for wechat it is parsed as JSON into a WXPayBuilder.
        OkGo.<LzyResponse<String>>post("http://api.shop.example/api/order/onlineToPayment.html?")
                .params("type", mPayType)
                .params("order_sn", mOrderSn)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<String>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<String>> response) {
                        switch (mPayType) {
                            case "wechat":
                                // The TypeToken gives Gson the target type for parsing the JSON
                                // string.
                                Gson gson = new Gson();
                                WXPayUtils.WXPayBuilder wxPayBuilder =  gson.fromJson(response.body().retval,
                                        new TypeToken<WXPayUtils.WXPayBuilder>() {}.getType());
                                wxPayBuilder.build().toWXPayNotSign(mActivity, "YOUR_WECHAT_APP_ID");
                                break;
                            case "alipay":
                                new AlipayUtils(mActivity).pay(response.body().retval);
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    private void requestWechatData() {
        // Here the callback's type argument makes retval arrive already parsed as a WXPayBuilder,
        // so no Gson step is needed.
        OkGo.<LzyResponse<WXPayUtils.WXPayBuilder>>post("http://api.shop.example/api/order/onlineToPayment.html?")
                .params("type", mPayType)
                .params("order_sn", mOrderSn)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<WXPayUtils.WXPayBuilder>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<WXPayUtils.WXPayBuilder>> response) {
                        response.body().retval.build().toWXPayNotSign(mActivity, "YOUR_WECHAT_APP_ID");
                    }
                });
    }

    private void requestConfirmBalanceData() {
        // Only the balance path shows loading, and both onSuccess and onError hide it.
        showLoading();
        OkGo.<LzyResponse<Boolean>>post("http://api.shop.example/api/order/onlineToPayment.html?")
                .params("type", mPayType)
                .params("order_sn", mOrderSn)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Boolean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Boolean>> response) {
                        dismissLoading();
                        ToastUtils.showShort("支付成功");
                        // Every activity is closed before MainActivity starts, so Back cannot
                        // return to the order or payment screens.
                        ActivityUtils.finishAllActivities();
                        startActivity(new Intent(mContext, MainActivity.class));
                    }

                    @Override
                    public void onError(Response<LzyResponse<Boolean>> response) {
                        // The base callback's error handling runs before the loading view is
                        // hidden.
                        super.onError(response);
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a teardown that happens before initBroadcastReceiver has set the
        // field.
        if (mMyBroadcastReciver != null) {
            unregisterReceiver(mMyBroadcastReciver);
        }
    }


    private class MyBroadcastReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // On the success action this clears the activity stack like the balance path, but it
            // opens MainActivity with the extra "position" set to 2, which the balance path does
            // not pass.
            if (intent.getAction().equals(Constant.PAY_SUCCESS_CODE)) {
                ActivityUtils.finishAllActivities();
                startActivity(new Intent(mContext, MainActivity.class).putExtra("position", 2));
            }
        }
    }
}
