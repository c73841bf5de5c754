/*
 * Shows the balance, a two-column grid of recharge cards and the account log, and starts a
 * recharge through Alipay or WeChat Pay. initEventAndData sets up both lists, registers the
 * payment receiver, and then loads the balance, the log and the cards. Tapping a card stores its
 * position, and the pay-type buttons set mPayType. Confirm posts the chosen card's id and mPayType
 * to Urls.ACCOUNT_RECHARGE and hands the answer to AlipayUtils or WXPayUtils. A payment broadcast
 * reloads only the balance and the log.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.alipay.AlipayUtils;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.my.adapter.AccountInfoListAdapter;
import norvilia.huiding.com.shop.ui.my.adapter.RechargeDataListAdapter;
import norvilia.huiding.com.shop.ui.my.model.AccountIndexBean;
import norvilia.huiding.com.shop.ui.my.model.AccountInfoBean;
import norvilia.huiding.com.shop.ui.my.model.RechargeDataBean;
import norvilia.huiding.com.shop.utils.Constant;
import norvilia.huiding.com.shop.utils.Urls;
import norvilia.huiding.com.shop.wxapi.utils.WXPayUtils;

/**
 * 我的账户: the balance, the recharge cards with a choice of Alipay or WeChat Pay, and the
 * account log. A paid recharge (Constant.PAY_SUCCESS_CODE broadcast) reloads balance and log.
 */
public class AccountHomeActivity extends BaseActivity {
    @BindView(R.id.include)
    View toolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_account_money)
    TextView mTvMoney;
    @BindView(R.id.rv_recharge)
    RecyclerView mRvRecharge;
    @BindView(R.id.tv_alipay)
    TextView mTvAlipay;
    @BindView(R.id.tv_wechat)
    TextView mTvWechat;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    // 支付类型   wechat=>微信  alipay=>支付宝
    private String mPayType = "alipay";
    /**
     * The chosen recharge card; -1 while none is chosen.
     */
    private int mSelectedPosition = -1;
    /**
     * Handed to the adapters when they are built; later loads go through setNewData instead of
     * this list.
     */
    private List<RechargeDataBean> mRechargeList = new ArrayList<>();
    private List<AccountInfoBean> mLogList = new ArrayList<>();
    private RechargeDataListAdapter mRechargeAdapter;
    private AccountInfoListAdapter mLogAdapter;
    private MyBroadcastReceiver mMyBroadcastReceiver;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_home;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar.titleBar(toolbar).statusBarDarkFont(true).init();
        mTvTitle.setText("我的账户");

        mRvRecharge.setLayoutManager(new GridLayoutManager(this, 2));
        mRechargeAdapter = new RechargeDataListAdapter(R.layout.item_recharge_data, mRechargeList);
        mRvRecharge.setAdapter(mRechargeAdapter);
        // The position is stored here for the confirm button and in the adapter for the highlight.
        // The two must agree, which is why requestCardData resets both.
        mRechargeAdapter.setOnItemClickListener((adapter, view, position) -> {
            mSelectedPosition = position;
            mRechargeAdapter.setSelectedPosition(position);
        });

        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mLogAdapter = new AccountInfoListAdapter(R.layout.item_account_info, mLogList);
        mRvList.setAdapter(mLogAdapter);

        // Registered here and unregistered in onDestroy. The pair must stay matched, because
        // unregistering a receiver that was never registered throws IllegalArgumentException.
        initBroadcastReceiver();
        requestData();
        requestCardData();
    }

    private void initBroadcastReceiver() {
        mMyBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter(Constant.PAY_SUCCESS_CODE);
        // Only senders holding Constant.BROADCAST_PERMISSION can reach this receiver. The null
        // handler means onReceive runs on the main thread.
        registerReceiver(mMyBroadcastReceiver, filter, Constant.BROADCAST_PERMISSION, null);
    }

    /**
     * Loads the balance and the account log.
     */
    private void requestData() {
        // Two independent GETs. They can finish in either order because each one updates a
        // different view.
        OkGo.<LzyResponse<AccountIndexBean>>get(Urls.ACCOUNT_INDEX)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<AccountIndexBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<AccountIndexBean>> response) {
                        AccountIndexBean data = response.body().retval;
                        // A null retval leaves the previous balance text as it was.
                        if (data != null) {
                            // Shown with a yuan sign; for example, a money value of "12.50" shows
                            // as ￥12.50.
                            mTvMoney.setText("￥" + data.getMoney());
                        }
                    }
                });
        OkGo.<LzyResponse<List<AccountInfoBean>>>get(Urls.ACCOUNT_LOG)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<AccountInfoBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<AccountInfoBean>>> response) {
                        // Replaces the whole log each time, so a reload after a payment shows the
                        // server's current list instead of adding to the old one.
                        mLogAdapter.setNewData(response.body().retval);
                    }
                });
    }

    private void requestCardData() {
        OkGo.<LzyResponse<List<RechargeDataBean>>>get(Urls.ACCOUNT_CARD)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<RechargeDataBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<RechargeDataBean>>> response) {
                        // The selection is cleared because positions from the old card list may
                        // not match the new one. With it cleared, confirm asks for a card again.
                        mSelectedPosition = -1;
                        mRechargeAdapter.setNewData(response.body().retval);
                        mRechargeAdapter.setSelectedPosition(-1);
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.tv_alipay, R.id.tv_wechat, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            // 支付宝支付
            case R.id.tv_alipay:
                // Only mPayType decides the branch at confirm. The drawables just mirror it,
                // putting the selected icon on the right of the chosen option.
                mPayType = "alipay";
                mTvAlipay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.my_account_alipay, 0, R.mipmap.my_recharge_selected, 0);
                mTvWechat.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.my_account_wechat, 0, R.mipmap.my_recharge_un_selected, 0);
                break;
            // 微信支付
            case R.id.tv_wechat:
                mPayType = "wechat";
                mTvAlipay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.my_account_alipay, 0, R.mipmap.my_recharge_un_selected, 0);
                mTvWechat.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.my_account_wechat, 0, R.mipmap.my_recharge_selected, 0);
                break;
            // 立即充值
            case R.id.btn_confirm: {
                // The -1 guard keeps getItem from being called when nothing is selected. A null
                // card from getItem is refused in the same way.
                RechargeDataBean card = mSelectedPosition < 0 ? null : mRechargeAdapter.getItem(mSelectedPosition);
                if (card == null) {
                    ToastUtils.showShort("请选择充值金额");
                    return;
                }
                // Any value other than "wechat" goes to Alipay, which matches the field's default.
                if (mPayType.equals("wechat")) {
                    requestWechatData(card.getId());
                } else {
                    requestAlipayData(card.getId());
                }
            }
            break;
            default:
                break;
        }
    }

    private void requestAlipayData(String id) {
        OkGo.<LzyResponse<String>>post(Urls.ACCOUNT_RECHARGE)
                .params("id", id)
                .params("type", mPayType)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<String>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<String>> response) {
                        // retval, a String, is passed unchanged to AlipayUtils.pay. The balance
                        // refresh comes only from the PAY_SUCCESS_CODE receiver, not from this
                        // callback.
                        new AlipayUtils(mActivity).pay(response.body().retval);
                    }
                });
    }

    private void requestWechatData(String id) {
        OkGo.<LzyResponse<WXPayUtils.WXPayBuilder>>post(Urls.ACCOUNT_RECHARGE)
                .params("id", id)
                .params("type", mPayType)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<WXPayUtils.WXPayBuilder>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<WXPayUtils.WXPayBuilder>> response) {
                        // retval arrives as a WXPayBuilder filled from the server's JSON; build()
                        // and then toWXPayNotSign hand it to WeChat Pay with mActivity as the
                        // host.
                        response.body().retval.build().toWXPayNotSign(mActivity, "YOUR_WECHAT_APP_ID");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first. The null check covers a destroy that happens before
        // initEventAndData has registered the receiver.
        super.onDestroy();
        if (mMyBroadcastReceiver != null) {
            unregisterReceiver(mMyBroadcastReceiver);
        }
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again even though the filter already limits it. Only the
            // balance and the log reload; the card list and the selection are left as they are.
            if (Constant.PAY_SUCCESS_CODE.equals(intent.getAction())) {
                requestData();
            }
        }
    }
}
