/*
 * Sets up the process once: stores itself for getInstant, initialises utilcode's Utils with the
 * application, and creates and registers the WeChat api with WX_APP_ID, which getMsgApi then
 * returns.
 */
package norvilia.huiding.com.shop.base;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * The app's Application: initialises utilcode and keeps the WeChat api that login and share use.
 */
public class MyApplication extends Application {

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static MyApplication sInstance;
    private IWXAPI mMsgApi;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        Utils.init(this);
        mMsgApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        mMsgApi.registerApp(WX_APP_ID);
    }

    public static MyApplication getInstant() {
        // Null until onCreate has run.
        return sInstance;
    }

    public IWXAPI getMsgApi() {
        return mMsgApi;
    }
}
