/*
 * Gathers app-wide constants: intent and bundle keys, activity request codes, durations in
 * seconds, and a few mutable static strings that hold login state names and a default location.
 */
package norvilia.huiding.com.shop.utils;

public class Constant {
    /**
     * These durations are counted in seconds, not milliseconds, so ONE_HOUR is 3600.
     */
    public static final int ONE_HOUR = 60 * 60;
    public static final int FIVE_DAY = 5 * 24 * 60 * 60;
    public static final int ONE_DAY = 24 * 60 * 60;
    public static final int REQUEST_CODE = 2000;
    public static final String KEY_COLUMN_ID = "column_id";
    public static final String KEY_STORE_ID = "store_id";
    public static final String KEY_ORDER_ID = "order_id";
    public static final String KEY_ASSEMBLE_ID = "assemble_id";
    public static final String KEY_ITEM_ID = "item_id";
    public static final String KEY_TITLE = "title";
    public static final String KEY_TYPE = "type";
    public static final String KEY_URL="url";
    public static final String KEY_CATE_ID="cate_id";
    public static final String KEY_DELETE="delete_param";
    public static final String KEY_GOODS_ID="goods_id";
    public static final String KEY_SHOW_TYPE="show_type";//1单页模式 2缩略图模式 3列表模式

    public static final String KEY_PARAM="param";
    /**
     * The request codes 1000, 1001, 1002, 2000 and 200 are all distinct, so onActivityResult can
     * tell the callers apart.
     */
    public static final int ADDRESS_SELECTED_LOCATION = 1000;
    public static final int ORDER_LOCATION = 1001;
    public static final int ORDER_COUPON = 1002;
    /**
     * This field is not final, so any code can reassign it at runtime, and every reader sees the
     * new value.
     */
    public static String LOGIN_SUCCESS="LOGIN_SUCCESS";
    public static final int LOGIN_REGISTER_AVATAR=200;
    public static final String TOKEN="token";
    public static final String KEY_AVATAR="avatar";
    public static String KEY_IS_CERTIFICATION="is_certification";
    /**
     * The default city, area and coordinates are mutable strings, so updating them changes the
     * location for the whole app. lng and lat hold decimal degrees as text.
     */
    public static String city="北京市";
    public static String area="北京市";
    public static String lng="116.46";
    public static String lat="39.92";
    public static String PAY_SUCCESS_CODE = "pay_success_code";
    /** Signature permission that the app's own broadcasts (login and pay success) carry: no other app can send them. */
    public static final String BROADCAST_PERMISSION = "norvilia.huiding.com.shop.permission.BROADCAST";
    public static final String LOGIN = "login";
    public static final String USER_ID = "user_id";
}
