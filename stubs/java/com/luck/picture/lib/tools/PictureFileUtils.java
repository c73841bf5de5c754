// Stand-in for com.luck.picture.lib.tools.PictureFileUtils: the folder the picker writes its
// compressed copies to, and its clean-up.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {

    private PictureFileUtils() {
    }

    /**
     * The picker's folder of compressed copies (made when missing).
     */
    public static File getCompressDir(Context context) {
        File dir = new File(context.getCacheDir(), "picture_compress");
        dir.mkdirs();
        return dir;
    }

    /**
     * Deletes the compressed copies the picker made.
     */
    public static void deleteCacheDirFile(Context context) {
        File[] files = getCompressDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
    }
}
