/*
 * Lists the string codes for service categories, each with its label in the comment beside it.
 */
package norvilia.huiding.com.shop.utils;

public class ServiceConstants {
    public static final String TYPE_NORMAL = "normal";//普通类型
    /**
     * The value "star_two" belongs to TYPE_STAR, while TYPE_STAR_PRICE holds "star", so callers
     * must use the constants and not infer the values from their names. All seventeen values are
     * distinct.
     */
    public static final String TYPE_STAR = "star_two";//明星
    public static final String TYPE_VIP = "vip";//vip服务
    public static final String TYPE_NEW_ENERGY = "energy";//新能源
    public static final String TYPE_CAR = "car";//代驾
    public static final String TYPE_CARPOOL = "carpool";//拼车
    public static final String TYPE_PURCHASE = "purchase";//代购服务
    public static final String TYPE_HOTEL = "hotel";//标准房类型
    public static final String TYPE_POST = "post";//同城信息
    public static final String TYPE_STAR_PRICE = "star";//明星级服务
    public static final String TYPE_MISSING = "missing";//寻人启事
    public static final String TYPE_CAR_SERVICE = "car_service";//每日用车
    public static final String TYPE_DECORATE = "decorate";//装修队
    public static final String TYPE_HOUSE = "house";//房屋
    public static final String TYPE_PART_POST = "part_post";//兼职类型
    public static final String TYPE_HOUSEHOLD = "household";//居家服务
    public static final String TYPE_USED = "used";//二手市场

}
