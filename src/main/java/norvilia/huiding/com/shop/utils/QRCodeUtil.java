package norvilia.huiding.com.shop.utils;

/**
 * 二维码工具类
 *
 */

public class QRCodeUtil {
}
