/*
 * Opens the phone dialer for a number, and formats how long ago a millisecond timestamp was, using
 * day, hour and minute units.
 */
package norvilia.huiding.com.shop.utils;

import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ActivityUtils;

public class CommonUtils {
    public static void dialPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only fills in the dialer, so no call is placed without the user.
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        ActivityUtils.startActivity(intent);
    }
    public static String getDatePoor( long date) {

        long diff = System.currentTimeMillis() - date;
        long nd = 1000 * 24 * 60 * 60;//一天的毫秒数
        long nh = 1000 * 60 * 60;//一小时的毫秒数
        long nm = 1000 * 60;//一分钟的毫秒数
        long day = diff / nd;//计算差多少天
        long hour = diff % nd / nh;//计算差多少小时
        long min = diff % nd % nh / nm;//计算差多少分钟
        String time = "";
        // Example: a diff of 2 days, 3 hours and 5 minutes gives "2天3小时", and more than 10 days
        // shows days only. Under one minute, or a future timestamp where every part is zero or
        // negative, returns the empty string.
        if (day > 0) {
            if (day > 10) {
                time = day + "天";
            } else {
                time = day + "天" + hour + "小时";
            }
        } else if (hour > 0) {
            time = hour + "小时" + min + "分钟";
        } else if (min > 0) {
            time = min + "分钟";
        }

        return time;
    }
}
