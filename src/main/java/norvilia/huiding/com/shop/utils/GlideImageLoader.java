package norvilia.huiding.com.shop.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

/**
 * Glide 图片加载: 轮播图的图片加载器, 以及列表/详情里的静态加载方法
 */
public class GlideImageLoader extends ImageLoader {

    /**
     * Loads one banner page; path is the image URL the banner was given.
     */
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (!canLoad(context) || imageView == null) return;
        Glide.with(context).load(path).into(imageView);
    }

    /**
     * Loads the image at url into imageView.
     */
    public static void displayImage(Context context, String url, ImageView imageView) {
        if (!canLoad(context) || imageView == null) return;
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Loads a full http(s) URL into imageView.
     */
    public static void displayImageHttp(Context context, String url, ImageView imageView) {
        if (!canLoad(context) || imageView == null) return;
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Loads an avatar cropped to a circle. No cross-fade, since circular image views cannot
     * show a transition drawable.
     */
    public static void displayImageForAvatar(Context context, String url, ImageView imageView) {
        if (!canLoad(context) || imageView == null) return;
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().dontAnimate())
                .into(imageView);
    }

    /**
     * Glide refuses to start a load for a destroyed activity, e.g. when a response lands after
     * the screen was closed.
     */
    private static boolean canLoad(Context context) {
        if (context == null) return false;
        Context base = context;
        while (base instanceof ContextWrapper && !(base instanceof Activity)) {
            Context next = ((ContextWrapper) base).getBaseContext();
            if (next == null || next == base) break;
            base = next;
        }
        if (base instanceof Activity) {
            return !((Activity) base).isDestroyed();
        }
        return true;
    }
}
