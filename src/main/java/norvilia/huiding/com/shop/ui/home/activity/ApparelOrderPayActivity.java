/*
 * Shows an order's goods and totals, lets the user pick one of three payment methods, and sends
 * the payment request for the chosen method. The order bean and order number arrive as intent
 * extras; initEventAndData fills the list and totals, then registers a receiver for the
 * payment-success broadcast. mPayType is set by the method taps and decides which request onClick
 * sends on confirm. A balance payment finishes on its own response, while the other two hand off
 * to the payment helpers; a success broadcast reaches the same paySuccess step. paySuccess opens
 * MainActivity after a short delay, and onDestroy unregisters the receiver.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.alipay.AlipayUtils;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.model.SimpleResponse;
import norvilia.huiding.com.shop.ui.MainActivity;
import norvilia.huiding.com.shop.ui.home.adapter.ConfirmApparelOrderAdapter;
import norvilia.huiding.com.shop.ui.my.model.OrderOnlineBean;
import norvilia.huiding.com.shop.utils.Constant;
import norvilia.huiding.com.shop.wxapi.utils.WXPayUtils;

public class ApparelOrderPayActivity extends BaseActivity {


    @BindView(R.id.include)
    View toolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_product_count)
    TextView mTvBottomCount;
    @BindView(R.id.tv_confirm_price)
    TextView mTvConfirmPrice;
    @BindView(R.id.tv_alipay)
    TextView mTvAlipay;
    @BindView(R.id.tv_wechat)
    TextView mTvWechat;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.rl_list)
    RecyclerView mRvGoods;

    private OrderOnlineBean mOrderOnlineBean;
    /**
     * Defaults to "alipay", so confirming without tapping a method takes the Alipay request path.
     */
    private String mPayType = "alipay";
    private MyBroadcastReceiver mMyBroadcastReceiver;
    /**
     * Order number sent as order_sn in every payment request; it comes from the intent and is null
     * if that extra is absent.
     */
    private String mOrderSn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apparel_order_pay;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar.titleBar(toolbar).init();
        mTvTitle.setText("支付");

        // Both extras are read before initData and the receiver setup; a missing "data" extra
        // leaves the list and totals empty, because initData returns early.
        mOrderOnlineBean = (OrderOnlineBean) getIntent().getSerializableExtra("data");
        mOrderSn = getIntent().getStringExtra("order_sn");

        initData();
        initBroadcastReceiver();
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        if (mOrderOnlineBean == null){
            return;
        }

        mRvGoods.setLayoutManager(new LinearLayoutManager(this));
        ConfirmApparelOrderAdapter apparelOrderAdapter = new ConfirmApparelOrderAdapter(mOrderOnlineBean.getData());
        mRvGoods.setAdapter(apparelOrderAdapter);

        OrderOnlineBean.StatisticsBean statistics = mOrderOnlineBean.getStatistics();
        if (statistics != null){
            // The statistics block is optional; without it, the count and price labels keep the
            // text they were given in the layout.
            mTvBottomCount.setText("共计" + statistics.getQuantity() + "件商品");
            mTvConfirmPrice.setText("￥" + statistics.getAmount());
        }
    }

    private void initBroadcastReceiver() {
        mMyBroadcastReceiver = new MyBroadcastReceiver();
        // Only broadcasts with the PAY_SUCCESS_CODE action, sent by holders of
        // Constant.BROADCAST_PERMISSION, reach this receiver, and it stays registered until
        // onDestroy.
        IntentFilter filter = new IntentFilter(Constant.PAY_SUCCESS_CODE);
        registerReceiver(mMyBroadcastReceiver,filter, Constant.BROADCAST_PERMISSION, null);
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm,R.id.tv_alipay,
            R.id.tv_wechat,R.id.tv_balance})
    public void onClick(View view) {
        // Each method tap sets mPayType and redraws the check icon on the right of all three rows,
        // so exactly one row shows as checked; tv_confirm then dispatches on mPayType.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_alipay:
                mPayType = "alipay";
                mTvAlipay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.my_account_alipay,0,R.mipmap.ic_pay_check,0);
                mTvWechat.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.my_account_wechat,0,R.mipmap.ic_pay_uncheck,0);
                mTvBalance.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.balance_pay,0,R.mipmap.ic_pay_uncheck,0);
                break;
            case R.id.tv_wechat:
                mPayType = "wechat";
                mTvAlipay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.my_account_alipay,0,R.mipmap.ic_pay_uncheck,0);
                mTvWechat.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.my_account_wechat,0,R.mipmap.ic_pay_check,0);
                mTvBalance.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.balance_pay,0,R.mipmap.ic_pay_uncheck,0);
                break;
            case R.id.tv_balance:
                mPayType = "balance";
                mTvBalance.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.balance_pay,0,R.mipmap.ic_pay_check,0);
                mTvWechat.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.my_account_wechat,0,R.mipmap.ic_pay_uncheck,0);
                mTvAlipay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.my_account_alipay,0,R.mipmap.ic_pay_uncheck,0);
                break;
            case R.id.tv_confirm:
                if (mPayType.equals("balance")){
                    requestConfirmBalanceData();
                }else {
                    if (mPayType.equals("wechat")){
                        requestWechatData();
                    }else {
                        requestConfirmData();
                    }
                }
                break;
        }
    }

    /**
     * Sends order_sn and the pay type to the payment endpoint and reads retval as a string; that
     * string is passed to AlipayUtils.pay, and only the "alipay" type is acted on in this
     * callback.
     */
    private void requestConfirmData() {
        OkGo.<LzyResponse<String>>post("http://shop.example/api/order/onlineToPayment.html?")
                .params("order_sn",mOrderSn)
                .params("type",mPayType)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<String>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<String>> response) {
                        switch (mPayType){
                            case "alipay":
                                AlipayUtils alipayUtils = new AlipayUtils(mActivity);
                                alipayUtils.pay(response.body().retval);
                                break;

                        }
                    }
                });

    }

    /**
     * Uses the same endpoint as requestConfirmData, but parses retval as a WXPayBuilder; the
     * object returned by its build() starts the WeChat payment through toWXPayNotSign with the app
     * id.
     */
    private void requestWechatData() {
        OkGo.<LzyResponse<WXPayUtils.WXPayBuilder>>post("http://shop.example/api/order/onlineToPayment.html?")
                .params("order_sn",mOrderSn)
                .params("type",mPayType)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<WXPayUtils.WXPayBuilder>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<WXPayUtils.WXPayBuilder>> response) {
                        WXPayUtils.WXPayBuilder builder = response.body().retval;
                        WXPayUtils.WXPayBuilder build = builder.build();
                        build.toWXPayNotSign(mActivity,"YOUR_WX_APP_ID");
                    }
                });
    }

    /**
     * Unlike the other two requests, this one sends no type parameter and completes the flow
     * itself: on success it shows a toast and calls paySuccess. The loading indicator shown here
     * is dismissed on both success and error.
     */
    private void requestConfirmBalanceData() {
        showLoading();
        OkGo.<LzyResponse<SimpleResponse>>post("http://shop.example/api/order/onlineToPayment.html?")
                .params("order_sn",mOrderSn)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<SimpleResponse>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<SimpleResponse>> response) {
                        dismissLoading();
                        ToastUtils.showShort("支付成功");
                        paySuccess();
                    }

                    @Override
                    public void onError(Response<LzyResponse<SimpleResponse>> response) {
                        super.onError(response);
                        dismissLoading();
                    }
                });
    }

    /**
     * It is an inner class so that it can call the activity's paySuccess; the action check repeats
     * the filter set in initBroadcastReceiver.
     */
    private class MyBroadcastReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
             String action = intent.getAction();
             if (action.equals(Constant.PAY_SUCCESS_CODE)){
                 paySuccess();
             }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initEventAndData has registered the
        // receiver.
        if (mMyBroadcastReceiver != null){
            unregisterReceiver(mMyBroadcastReceiver);
        }

    }

    private void paySuccess() {
        // Waits 500 ms on a Handler bound to the calling thread's looper, then opens MainActivity;
        // this call does not finish the activity itself.
        new Handler().postDelayed(() -> {
            startActivity(new Intent(mContext, MainActivity.class));
        }, 500L);
    }
}
