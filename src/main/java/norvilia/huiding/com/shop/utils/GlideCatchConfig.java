/*
 * Holds a cache directory name and a size value of 150,000,000 for image caching.
 */
package norvilia.huiding.com.shop.utils;

public class GlideCatchConfig {

    public static final String GLIDE_CARCH_DIR = "image_catch";
    public static final int GLIDE_CATCH_SIZE = 150 * 1000 * 1000;//大小自己定义设置
}
