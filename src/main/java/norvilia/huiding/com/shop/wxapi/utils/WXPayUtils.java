package norvilia.huiding.com.shop.wxapi.utils;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.annotations.SerializedName;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付: 服务端下单并签名后返回的支付参数(WXPayBuilder), 由客户端直接调起微信支付
 */
public class WXPayUtils {

    /**
     * Hands the server-signed order to WeChat. appId is the app's WeChat id, used when the
     * server's answer carries none.
     */
    private static void toWXPayNotSign(Context context, String appId, WXPayBuilder builder) {
        String payAppId = TextUtils.isEmpty(builder.appid) ? appId : builder.appid;
        IWXAPI api = WXAPIFactory.createWXAPI(context, payAppId, false);
        api.registerApp(payAppId);

        PayReq req = new PayReq();
        req.appId = payAppId;
        req.partnerId = builder.partnerid;
        req.prepayId = builder.prepayid;
        req.packageValue = builder.packageValue;
        req.nonceStr = builder.noncestr;
        req.timeStamp = builder.timestamp;
        req.sign = builder.sign;
        if (!req.checkArgs()) {
            ToastUtils.showShort("支付参数有误");
            return;
        }
        if (!api.sendReq(req)) {
            ToastUtils.showShort("微信支付未完成");
        }
    }

    /**
     * 服务端返回的微信支付参数, 字段名与 JSON 键相同
     */
    public static class WXPayBuilder {
        private String appid;
        private String partnerid;
        private String prepayid;
        @SerializedName("package")
        private String packageValue;
        private String noncestr;
        private String timestamp;
        private String sign;

        /**
         * The parameters are complete as the server sent them, so the order is this builder.
         */
        public WXPayBuilder build() {
            return this;
        }

        /**
         * Opens WeChat Pay with the server-signed order; no signing happens on the client.
         */
        public void toWXPayNotSign(Context context, String appId) {
            WXPayUtils.toWXPayNotSign(context, appId, this);
        }
    }
}
