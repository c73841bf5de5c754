package norvilia.huiding.com.shop.alipay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Map;

import norvilia.huiding.com.shop.utils.Constant;

/**
 * 支付宝支付: 用服务端签好的订单串调起收银台, 支付成功时发送 Constant.PAY_SUCCESS_CODE 广播
 */
public class AlipayUtils {
    /**
     * 支付成功
     */
    private static final String STATUS_SUCCESS = "9000";
    /**
     * 支付结果确认中
     */
    private static final String STATUS_CONFIRMING = "8000";
    /**
     * 用户中途取消
     */
    private static final String STATUS_CANCEL = "6001";

    private final Activity mActivity;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public AlipayUtils(Activity activity) {
        mActivity = activity;
    }

    /**
     * Opens the cashier for orderInfo, the signed order string from the server. The SDK call
     * blocks, so it runs off the main thread; the result is handled on the main thread.
     */
    public void pay(String orderInfo) {
        if (TextUtils.isEmpty(orderInfo)) {
            ToastUtils.showShort("订单信息有误");
            return;
        }
        new Thread(() -> {
            PayTask payTask = new PayTask(mActivity);
            Map<String, String> result = payTask.payV2(orderInfo, true);
            mHandler.post(() -> onPayResult(result));
        }).start();
    }

    private void onPayResult(Map<String, String> result) {
        String resultStatus = result == null ? null : result.get("resultStatus");
        if (TextUtils.equals(resultStatus, STATUS_SUCCESS)) {
            ToastUtils.showShort("支付成功");
            mActivity.sendBroadcast(new Intent(Constant.PAY_SUCCESS_CODE).setPackage(mActivity.getPackageName()));
        } else if (TextUtils.equals(resultStatus, STATUS_CONFIRMING)) {
            ToastUtils.showShort("支付结果确认中");
        } else if (TextUtils.equals(resultStatus, STATUS_CANCEL)) {
            ToastUtils.showShort("支付已取消");
        } else {
            ToastUtils.showShort("支付失败");
        }
    }
}
