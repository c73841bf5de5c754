/*
 * Sends a logged-in user to the publish screen for a listing type. Without the login flag, the
 * constructor opens the login screen and stops. Otherwise it requests the user's center data with
 * a signed request. If either auth flag is true, setData starts the activity that matches the type
 * and passes the publish parameters. The launch paths, the unknown-type path and the error path
 * then clear the stored references.
 */
package norvilia.huiding.com.shop.ui.news.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import norvilia.huiding.com.shop.callback.DialogCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.home.activity.MyPublishJobActivity;
import norvilia.huiding.com.shop.ui.login.LoginActivity;
import norvilia.huiding.com.shop.ui.my.activity.MyCarServiceActivity;
import norvilia.huiding.com.shop.ui.my.activity.MyPublishContractActivity;
import norvilia.huiding.com.shop.ui.my.activity.MyPublishNewsActivity;
import norvilia.huiding.com.shop.ui.my.activity.MyPublishUsedActivity;
import norvilia.huiding.com.shop.ui.my.model.MyIndexBean;
import norvilia.huiding.com.shop.utils.MD5Utils;

public class ToPublish {
    /**
     * These are the values accepted for the type argument. setData also accepts "normal" as a
     * used-goods type.
     */
    public static final String TYPE_JOB = "post";
    public static final String TYPE_CAR = "car";
    public static final String TYPE_CAR_POOL = "car_pool";
    public static final String TYPE_HOUSE = "house";
    public static final String TYPE_HOUSE_HOLD = "household";
    public static final String TYPE_USED = "used";
    public static final String TYPE_MISSING = "missing";
    public static final String TYPE_NEWS = "news";
    private String type;
    private Context mContext;
    private MyIndexBean mData;

    public ToPublish (Context context, String s) {
        // When the login flag is not set, type, mContext and mData stay null and no request is
        // sent.
        if (!SPUtils.getInstance ().getBoolean ("login")) {
            ActivityUtils.startActivity (LoginActivity.class);
            return;
        }
        type = s;
        mContext = context;
        requestData ();
    }

    private void requestData () {
        // sign is the MD5 of user_id, token and timestamp joined in that order. It uses the same
        // timestamp string that is sent as the timestamp parameter, so both must come from this
        // one value.
        String timeStamp = TimeUtils.getNowMills () + "";
        OkGo.<LzyResponse<MyIndexBean>>get ("http://shop.example/api/center/index.html?")
                .params ("user_id", SPUtils.getInstance ().getString ("user_id"))
                .params ("timestamp", timeStamp)
                .params ("sign", MD5Utils.encode (SPUtils.getInstance ().getString ("user_id") + SPUtils.getInstance ().getString ("token") + timeStamp))
                .params ("token", SPUtils.getInstance ().getString ("token"))
                .execute (new DialogCallback<LzyResponse<MyIndexBean>> ((Activity) mContext) {
                    @Override
                    public void onSuccess (Response<LzyResponse<MyIndexBean>> response) {
                        mData = response.body ().retval;
                        // Publishing continues if either flag is true. Otherwise a toast says the
                        // user is not yet verified, and nothing is started.
                        if (mData.isCauth () || mData.isUauth ()) {
                            setData ();
                        } else {
                            ToastUtils.showShort ("您还未认证");
                        }
                    }

                    @Override
                    public void onError (Response<LzyResponse<MyIndexBean>> response) {
                        super.onError (response);
                        release ();
                    }
                });
    }


    private void setData () {
        Log.e ("type", type);
        switch (type) {
            case TYPE_CAR:
                startPublishActivity (MyCarServiceActivity.class);
                break;
            case "normal":
            case TYPE_USED:
                startPublishActivity (MyPublishUsedActivity.class);
                break;
            case TYPE_JOB:
                startPublishActivity (MyPublishJobActivity.class);
                break;
            case TYPE_HOUSE:
                startPublishActivity (MyPublishContractActivity.class, TYPE_HOUSE);
                break;
            case TYPE_HOUSE_HOLD:
                // The household type is sent as the extra value "house_hold", with an underscore,
                // not as the constant "household".
                startPublishActivity (MyPublishContractActivity.class, "house_hold");
                break;
            case TYPE_CAR_POOL:
                startPublishActivity (MyPublishContractActivity.class, TYPE_CAR_POOL);
                break;
            case TYPE_MISSING:
                startPublishActivity (MyPublishContractActivity.class, TYPE_MISSING);
                break;
            case TYPE_NEWS:
                // News publishing is started without the type and data extras and without calling
                // release.
                ActivityUtils.startActivity (MyPublishNewsActivity.class);
                break;
            default:
                release ();
                break;
        }
    }

    private void release () {
        mContext = null;
        mData = null;
    }

    private void startPublishActivity (Class<? extends Activity> c) {
        startPublishActivity (c, "");
    }

    private void startPublishActivity (Class<? extends Activity> c, String type) {
        // After release, mData is null, so a later call on the same instance starts nothing.
        if (mData == null) return;
        mContext.startActivity (new Intent (mContext, c).putExtra ("type", type).putExtra ("data", mData.getPublish_param ()));
        release ();
    }

}
