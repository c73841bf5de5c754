/*
 * Compresses one image with Luban into a fixed folder on external storage and reports the outcome
 * through the caller's OnCompressListener.
 */
package norvilia.huiding.com.shop.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 图片压缩
 */

public class LubanUtils {
    /**
     * Computed once when the class loads.
     */
    public final static String STORE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "cht";

    /**
     * 压缩图片
     *
     * @param imgPatn
     *            原地址
     * @param listener
     *            成功回调
     */

    public static void comPressImg(Context context, String imgPatn , OnCompressListener listener) {
        // ignoreBy(100) leaves files under 100 KB uncompressed.
        Luban.with(context).load(imgPatn).ignoreBy(100).setTargetDir(STORE_PATH).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                // Empty paths and .gif files, matched case-insensitively, are excluded from
                // compression.
                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
            }
        })
                .setCompressListener(listener)
                .launch();
    }
}
