/*
 * Builds a full-screen, dimmed share panel that sends a link to WeChat or QQ. The constructor
 * inflates the panel, wires the cancel, QQ and WeChat buttons, and settles shareUrl, which both
 * share paths read when a button is clicked. WeChat sharing first asks for storage write
 * permission and only then builds a web-page message with a scaled logo thumbnail. Each share path
 * ends by dismissing the window.
 */
package norvilia.huiding.com.shop.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.MyApplication;

public class SharePopupWindow extends PopupWindow {

    /**
     * This is the link both share methods send, kept unless the constructor gets a non-empty url.
     */
    private String shareUrl="http://shop.example/";
    //构造方法 绑定分享布局
    public SharePopupWindow(Context context,String url) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = inflater.inflate(R.layout.layout_pop_share, null);

        //取消
        inflate.findViewById(R.id.cancelBtn).setOnClickListener(v -> dismiss());

        //qq分享
        inflate.findViewById(R.id.rl_share_qq).setOnClickListener(v -> shareQQ((Activity) context));

        //微信分享
        inflate.findViewById(R.id.rl_share_wx).setOnClickListener(v -> {
            // WeChat sharing runs only after storage write permission is granted; a denial just
            // closes the panel without sharing.
            PermissionUtils.permission("android.permission.WRITE_EXTERNAL_STORAGE")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            // The context must be an Activity, because here and in the QQ listener
                            // it is cast to one when a button is clicked.
                            shareWX((Activity) context);
                        }

                        @Override
                        public void onDenied() {
                            dismiss();
                        }
                    }).request();
        });

        //点击非分享区域时关闭分享窗口
        inflate.setOnClickListener(v -> dismiss());
        setContentView(inflate);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // At full-screen size the root view covers the screen, so a tap outside the share buttons
        // reaches its listener and closes the window.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.PopupAnimation);
        // This draws a black backdrop at alpha 128 of 255, about half opacity.
        setBackgroundDrawable(new ColorDrawable(Color.argb(128, 0, 0, 0)));

        // This runs after the listeners are set, which works because they read shareUrl only on
        // click. A null or empty url keeps the default.
        shareUrl=TextUtils.isEmpty(url)?shareUrl:url;

    }

    public SharePopupWindow(Context context) {
        this(context,"");
    }

    //微信分享方法
    final void shareWX(Activity context) {
        final WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "城汇通";//这里是分享时的文章标题
        msg.description = "城汇通";
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
        // The logo is shrunk to 50x50 so the thumbnail bytes stay small. The full-size bitmap is
        // recycled right after, and the scaled one inside bmpToByteArray.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 50, 50, true);//通过Bitmap的缩放创建ThumbBmp
        thumb.recycle();
        msg.thumbData = bmpToByteArray(thumbBmp, true);
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        //设置唯一标识
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        //分享场景
        req.scene = 0;
        MyApplication.getInstant().getMsgApi().sendReq(req);
        dismiss();
    }

    private String buildTransaction(String type) {
        // The current time in milliseconds is appended to the type, e.g. "webpage" at 123 ms gives
        // "webpage123". A null type yields just the digits.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect. Recycling afterwards is fine
        // since the bytes are already in output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    //QQ分享的方法
    private void shareQQ(Activity context) {
        // A new Tencent instance, bound to the application object, is created on every QQ share.
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", MyApplication.getInstant());
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);//分享类型
        bundle.putString("title", context.getString(R.string.app_name));//标题
        bundle.putString("summary", "文字描述");//摘要
        bundle.putString("targetUrl", shareUrl);//内容地址url
        bundle.putString("imageUrl", "http://images.example/avatar.jpg");//网络图片地址
        bundle.putString("appName", context.getString(R.string.app_name));//所需跳转应用名
        mTencent.shareToQQ(context, bundle, new QQCallBack());
        // The window closes at once, without waiting for QQCallBack, whose result only shows a
        // toast.
        dismiss();
    }

    public static class QQCallBack implements IUiListener {
        @Override
        public void onComplete(Object o) {
            ToastUtils.showShort("分享成功");
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtils.showShort("分享失败");
        }

        @Override
        public void onCancel() {
        }
    }

}
