/*
 * Runs a discounted pay-the-bill checkout for a store: the user types an amount, may pick a
 * coupon, chooses Alipay, WeChat or balance, and confirms. A text watcher keeps mInputMoney
 * current and recomputes the payable amount in mTvRealPrice, which is also sent to the server as
 * "money". Confirm posts the order to one offline-order endpoint with the chosen type. Balance
 * payment opens the success page directly when the server agrees, while the other two methods
 * start their payment SDKs and reach the success page only through the pay-success broadcast.
 * Results returned from the success page close this screen.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.text.DecimalFormat;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.alipay.AlipayUtils;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.home.model.OffLineAliPayBean;
import norvilia.huiding.com.shop.ui.home.model.OffLineDiscountPayBean;
import norvilia.huiding.com.shop.ui.home.model.OffLineWeChatPayBean;
import norvilia.huiding.com.shop.utils.Constant;
import norvilia.huiding.com.shop.utils.EditInputFilter;

/**
 * Description: 优惠买单
 */
public class PreferentialPayActivity extends BaseActivity {

    @BindView(R.id.include)
    View toolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_input_money)
    EditText mEtInputMoney;
    @BindView(R.id.tv_coupon)
    TextView mTvCoupon;
    @BindView(R.id.tv_alipay)
    TextView mTvAlipay;
    @BindView(R.id.tv_wechat)
    TextView mTvWechat;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.tv_real_price)
    TextView mTvRealPrice;
    /**
     * Registered in initEventAndData and unregistered in onDestroy, so the pay-success broadcast
     * is handled only while this screen exists.
     */
    private MyBroadcastReciver mMyBroadcastReciver;
    /**
     * Stays null until the first text change, then holds the typed text, or "0" once the field is
     * cleared.
     */
    private String mInputMoney;
    private String mStoreId;
    private String mGoodsId;
    private String mCouponId;
    /**
     * Defaults to Alipay, so confirming without tapping a method pays by Alipay; only "alipay",
     * "wechat" and "balance" are ever assigned.
     */
    private String mPayType = "alipay";
    /**
     * Discount from the chosen coupon, which stays zero until the coupon picker returns a result.
     */
    private double mCouponMoney = 0.0;
    /**
     * Set from each payment response and forwarded to the success page as "order_id".
     */
    private String mOrderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preferential_pay;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before initEventAndData registered the
        // receiver.
        if (mMyBroadcastReciver != null)
            unregisterReceiver(mMyBroadcastReciver);
    }

    @Override
    protected void initEventAndData() {
        mTvTitle.setText("优惠买单");
        mImmersionBar.titleBar(toolbar).
                statusBarDarkFont(true).
                init();
        Intent intent = getIntent();
        mStoreId = intent.getStringExtra("storeId");
        mGoodsId = intent.getStringExtra("goodsId");
        // Every edit passes through EditInputFilter before the watcher below sees the text.
        InputFilter[] filters = {new EditInputFilter()};
        mEtInputMoney.setFilters(filters);
        mEtInputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field maps to "0" rather than an empty string, so setMoney still runs
                // and shows 0, and confirm rejects the amount as not above zero.
                if (s.length() > 0) {
                    mInputMoney = s.toString();
                } else {
                    mInputMoney = "0";
                }
                setMoney();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 初始化广播接收器
        initBroadcastReceiver();
    }

    @SuppressLint("SetTextI18n")
    private void setMoney() {
        // Returns early only while nothing has been typed yet; otherwise the text must parse as a
        // double, or parseDouble throws.
        if (TextUtils.isEmpty(mInputMoney)) return;
        double inputMoney = Double.parseDouble(mInputMoney);
        DecimalFormat df = new DecimalFormat("##.##");
        // Subtracts the coupon and formats the result to at most two decimals with no trailing
        // zeros: 50 typed with a 10.5 coupon shows 39.5, while 5 typed against a 10 coupon shows 0
        // rather than a negative price.
        if (inputMoney >= mCouponMoney) {
            mTvRealPrice.setText(df.format(inputMoney - mCouponMoney));
        } else {
            mTvRealPrice.setText("0");
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_coupon, R.id.tv_alipay, R.id.tv_wechat, R.id.tv_balance, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_coupon:
                // Request code 2 marks the coupon picker, whose result onActivityResult reads as
                // coupon_id and money.
                startActivityForResult(new Intent(this, CouponActivity.class)
                        .putExtra("store_id", mStoreId), 2);
                break;
            case R.id.tv_wechat:
                // Each method tap sets mPayType and redraws all three rows, so exactly one shows
                // the check icon on the right while each keeps its logo on the left.
                mPayType = "wechat";
                mTvAlipay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.my_account_alipay, 0, R.mipmap.ic_pay_uncheck, 0);
                mTvWechat.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.my_account_wechat, 0, R.mipmap.ic_pay_check, 0);
                mTvBalance.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.balance_pay, 0, R.mipmap.ic_pay_uncheck, 0);
                break;
            case R.id.tv_alipay:
                mPayType = "alipay";
                mTvAlipay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.my_account_alipay, 0, R.mipmap.ic_pay_check, 0);
                mTvWechat.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.my_account_wechat, 0, R.mipmap.ic_pay_uncheck, 0);
                mTvBalance.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.balance_pay, 0, R.mipmap.ic_pay_uncheck, 0);
                break;
            case R.id.tv_balance:
                mPayType = "balance";
                mTvAlipay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.my_account_alipay, 0, R.mipmap.ic_pay_uncheck, 0);
                mTvWechat.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.my_account_wechat, 0, R.mipmap.ic_pay_uncheck, 0);
                mTvBalance.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.balance_pay, 0, R.mipmap.ic_pay_check, 0);
                break;
            case R.id.tv_confirm:
                // Requires an amount greater than zero, so a null value (never typed) or "0"
                // (cleared) shows the toast instead of posting.
                if (!TextUtils.isEmpty(mInputMoney) && !(Double.valueOf(mInputMoney) <= 0.0)) {
                    if (mPayType.equals("balance")) {
                        requestConfirmBalanceData();
                    } else if (mPayType.equals("wechat")) {
                        requestWechatData();
                    } else {
                        requestConfirmData();
                    }
                } else {
                    showToast("输入金额");
                }
                break;
        }
    }

    /**
     * 支付宝支付
     */
    private void requestConfirmData() {
        // This request and the two below send the same parameters; "money" is read from the
        // displayed real price, so it carries the coupon applied at confirm time, and remark is
        // always empty.
        OkGo.<LzyResponse<OffLineAliPayBean>>post("https://api.shop.example/api/order/offline.html?")
                .params("amount", mInputMoney)
                .params("money", mTvRealPrice.getText().toString())
                .params("remark", "")
                .params("type", mPayType)
                .params("goods_id", mGoodsId)
                .params("store_id", mStoreId)
                .params("coupon_id", mCouponId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<OffLineAliPayBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<OffLineAliPayBean>> response) {
                        // mPayType is read when the response arrives, so only an "alipay" value at
                        // that moment opens the Alipay SDK; mOrderId is stored first so the later
                        // success broadcast can forward it.
                        switch (mPayType) {
                            case "alipay":
                                AlipayUtils alipayUtils = new AlipayUtils(mActivity);
                                OffLineAliPayBean aliPayBean = response.body().retval;
                                mOrderId = aliPayBean.getOrder_id();
                                alipayUtils.pay(aliPayBean.getData());
                                break;
                        }
                    }
                });
    }

    /**
     * 微信支付
     */
    private void requestWechatData() {
        OkGo.<LzyResponse<OffLineWeChatPayBean>>post("https://api.shop.example/api/order/offline.html?")
                .params("amount", mInputMoney)
                .params("money", mTvRealPrice.getText().toString())
                .params("remark", "")
                .params("type", mPayType)
                .params("goods_id", mGoodsId)
                .params("store_id", mStoreId)
                .params("coupon_id", mCouponId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<OffLineWeChatPayBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<OffLineWeChatPayBean>> response) {
                        // Saves the order id, then builds the WeChat request from the returned
                        // data and launches it; for this method the only path to the success page
                        // is the pay-success broadcast.
                        OffLineWeChatPayBean weChatPayBean = response.body().retval;
                        mOrderId = weChatPayBean.getOrder_id();
                        weChatPayBean.getData().build().
                                toWXPayNotSign(mActivity, "YOUR_WECHAT_APP_ID");
                    }
                });
    }

    /**
     * 余额支付
     */
    private void requestConfirmBalanceData() {
        OkGo.<LzyResponse<OffLineDiscountPayBean>>post("https://api.shop.example/api/order/offline.html?")
                .params("amount", mInputMoney)
                .params("money", mTvRealPrice.getText().toString())
                .params("remark", "")
                .params("type", mPayType)
                .params("goods_id", mGoodsId)
                .params("store_id", mStoreId)
                .params("coupon_id", mCouponId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<OffLineDiscountPayBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<OffLineDiscountPayBean>> response) {
                        OffLineDiscountPayBean discountPayBean = response.body().retval;
                        boolean data = discountPayBean.isData();
                        // The success page opens only when the server's data flag is true; a false
                        // flag leaves the user on this screen with no message.
                        if (data) {
                            mOrderId = discountPayBean.getOrder_id();
                            paySuccess();
                        }
                    }
                });
    }

    /**
     * Request code 1 sends the success page's result to the else branch of onActivityResult, so
     * its RESULT_OK closes this screen too.
     */
    private void paySuccess() {
        ToastUtils.showShort("支付成功");
        startActivityForResult(new Intent(mContext, PreFerentialPaySuccessActivity.class)
                .putExtra("order_id", mOrderId), 1);
    }

    private void initBroadcastReceiver() {
        mMyBroadcastReciver = new MyBroadcastReciver();
        IntentFilter filter = new IntentFilter(Constant.PAY_SUCCESS_CODE);
        // Passing BROADCAST_PERMISSION means only senders that hold that permission can reach the
        // receiver.
        registerReceiver(mMyBroadcastReciver, filter, Constant.BROADCAST_PERMISSION, null);
    }

    /**
     * 支付成功广播接收器
     */
    private class MyBroadcastReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Checks the action again even though the filter already matches only this action.
            if (Constant.PAY_SUCCESS_CODE.equals(action)) {
                paySuccess();
            }
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the coupon picker; any other code, here 1 from the success page,
        // finishes this screen when it returns RESULT_OK.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                mCouponId = data.getStringExtra("coupon_id");
                String money = data.getStringExtra("money");
                // The coupon amount is stored for setMoney, and the price is recomputed now only
                // if an amount has been typed; otherwise it is applied on the next text change.
                mTvCoupon.setText(money.trim());
                mCouponMoney = Double.parseDouble(money);
                if (!TextUtils.isEmpty(mInputMoney)) {
                    setMoney();
                }
            }
        } else {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }
}
