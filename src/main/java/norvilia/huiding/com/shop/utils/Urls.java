/*
 * Holds the HTTP endpoint addresses the app calls, as public string constants grouped by feature:
 * home and information centre, local city shops, passport and account, personal centre, points and
 * sign-in, addresses, coupons, mall and cart, orders, publishing and moments. Every address except
 * REGISTER is SERVER followed by an api path. Most end in "?" so a caller can append a query
 * string right after, while a few stop at ".html" or ".html" with nothing more. The class has no
 * methods and no mutable state; callers only read its static fields.
 */
package norvilia.huiding.com.shop.utils;

/**
 * Each field is a static final String built only from literals and other such constants, which
 * makes it a compile-time constant that Java copies into every class using it. After a value
 * changes here, those classes must be recompiled to see it. Some paths are reached under two
 * names: MALL_ORDER_ONLINETOPAYMENT and TO_PAY_MENT hold the same string.
 */
public class Urls {

    /**
     * Base of every address below except REGISTER, which spells out its own full https address and
     * so does not follow a change to this field. The base ends in "/", so each path is appended
     * without a leading slash; for example, HOME_INDEX is this base followed directly by
     * api/index/index.html?.
     */
    public static final String SERVER = "http://shop.example/";
    /**
     * Images resolve against the same base as the API because this field is SERVER itself. Since
     * no other field reads IMAGE_URL, changing it moves image loading alone and leaves every API
     * address as it is.
     */
    public static final String IMAGE_URL = SERVER;

    // 首页
    public final static String HOME_INDEX = SERVER + "api/index/index.html?";
    // 信息中心首页
    public final static String PUBLISH_SERVICE = SERVER + "api/info/index.html?";
    // 信息中心请求列表
    public final static String PUBLISH_LIST = SERVER + "api/info/listing.html?";
    // 信息中心请求详情
    public final static String PUBLISH_DETAIL = SERVER + "api/info/detail.html?";
    // 发布信息提交数据接口
    public static final String PUBLISH_URL = SERVER + "api/myPublish/add.html";
    //查询详情评论
    public static final String PUBLISH_COMMENT_INFO = SERVER + "api/comment/info.html?";
    //详情评论提交
    public static final String PUBLISH_COMMENT_POSTINFO = SERVER + "api/comment/postInfo.html?";

    // 同城本地首页
    public final static String MERCHANT_SERVICE = SERVER + "api/local/index.html?";
    // 同城本地列表
    public final static String MERCHANT_LIST = SERVER + "api/local/getLocalStore.html?";
    // 应用推荐
    public final static String INDEX_BUSINESS = SERVER + "api/index/business.html?";
    // 附近首页
    public final static String NEARLY_INDEX = SERVER + "api/nearly/index.html?";
    // 周边圈子(附近列表)
    public final static String NEARLY_GET_LOCAL_STRE = SERVER + "api/nearly/getLocalStore.html?";
    // 同城本地（商铺详情）
    public final static String MERCHANT_DETAIL = SERVER + "api/local/store.html?";
    // 同城本地（商铺详情）点评列表
    public final static String MERCHANT_EVALUATE_LIST = SERVER + "api/local/storeEvaluate.html?";
    // 同城本地（商铺详情）商品列表
    public final static String MERCHANT_PRODUCT_LIST = SERVER + "api/local/storeGoodsList.html?";
    // 同城本地（商铺的商品详情）
    public final static String MERCHANT_PRODUCT_DETAIL = SERVER + "api/local/storeGoodsDetail.html?";
    //同城本地 -- 帮助文档
    public final static String SERVICE_ABOUT = SERVER + "api/index/about.html";

    // 用户注册
    public final static String REGISTER = "https://shop.example/api/passport/register.html?";
    // 用户登录
    public final static String LOGIN = SERVER + "api/passport/login.html?";
    // 校验token
    public final static String PASSPORT_CHECK_ACCESS_TOKEN = SERVER + "api/passport/checkAccessToken.html?";
    // 发送验证码
    public static final String SEND_MSG = SERVER + "api/passport/sendMsg.html?";
    // 设置密码
    public static final String SET_PASSWD = SERVER + "api/passport/setPasswd.html?";
    // 忘记密码
    public static final String FORGET = SERVER + "api/passport/forget.html?";
    // 设置信息
    public static final String SET_INFO = SERVER + "api/center/setInfo.html?";
    // 验证密码是否正确
    public static final String CENTER_UAUTH = SERVER + "api/center/uauth.html?";
    // 验证手机号是否正确
    public static final String CENTER_CAUTH = SERVER + "api/center/cauth.html?";
    // 猜你喜欢
    public static final String CENTER_RECOMMEND = SERVER + "api/center/recommend.html?";
    //资金详情
    public static final String ACCOUNT_INDEX = SERVER + "api/account/index.html?";
    //取现明细
    public static final String ACCOUNT_WITHDRAW = SERVER + "api/account/withdraw.html?";
    //账户日志
    public static final String ACCOUNT_LOG = SERVER + "api/account/log.html?";
    //获取优惠券
    public static final String ACCOUNT_ACTIVITY = SERVER + "api/account/activity.html?";
    //获取文章标准
    public static final String SERVICE_DETAIL_WEBVIEW = SERVER + "api/service/views.html";
    /**
     * One path serves the follow, like and recommend actions together, so the action has to be
     * told apart by the parameters sent with the request, not by the address.
     */
    public static final String INFO_OPERATION = SERVER + "api/info/operation.html?";// 公共操作（关注、点赞、推荐接口）
    /**
     * Sits in the same api/comment group as PUBLISH_COMMENT_INFO and PUBLISH_COMMENT_POSTINFO but
     * with a different path, so a caller must pick the constant that matches the data it needs.
     */
    public static final String COMMENT_INDEX = SERVER + "api/comment/index.html?";// 获取评论数据接口
    // 充值
    public static final String ACCOUNT_RECHARGE = SERVER + "api/account/recharge.html?";
    // 充值类型
    public static final String ACCOUNT_CARD = SERVER + "api/account/card.html?";
    //会员记录
    public static final String VISITOR_INDEX = SERVER + "api/visitor/index.html?";
    //我的信息
    public static final String MESSAGE_INDEX = SERVER + "api/message/index.html?";
    //项目服务
    public static final String SERVICE_INDEX = SERVER + "api/service/index.html?";
    //项目详情
    public static final String SERVICE_DETAIL = SERVER + "api/service/detail.html?";
    //服务评价
    public static final String SERVICE_EVALUATE = SERVER + "api/service/evaluate.html?";
    //用户协议
    public static final String AGREEMENT = SERVER + "api/index/agreement.html";
    // 同城本地-服务列表-筛选
    public final static String MERCHANT_SCREEN_SERVICE = SERVER + "api/screen/service.html?";
    // 同城本地-详情-信息筛选
    public final static String SCREEN_INFO = SERVER + "api/screen/info.html?";
    // 同城本地（商铺详情）点评列表
    public final static String MERCHANT_LOCAL_EVALUATE = SERVER + "api/local/evaluate.html?";
    // 同城本地（商铺浏览量）
    public final static String LOCAL_STORE_GOODS_VIEW = SERVER + "api/local/storeGoodsView.html?";
    //同城本地商户vip用户
    public static final String MERCHANT_LOCAL_VIP_GOODSLIST = SERVER + "api/local/vipGoodsList.html?";
    /*******************************
     * 我的界面 地址
     ********************************/
    // 我的
    public final static String MY_INDEX = SERVER + "api/center/index.html?";
    // 积分
    public static final String SCORE_INDEX = SERVER + "api/score/index.html?";
    // 我的订单
    public static final String MY_ORDER = SERVER + "api/myOrder/index.html?";
    // 取消订单接口
    public static final String ORDER_CANCEL = SERVER + "api/myOrder/cancel.html?";
    // 确认收货接口
    public static final String ORDER_CONFIRM = SERVER + "api/myOrder/confirm.html?";
    // 评论商品接口
    public static final String ORDER_EVALUATE = SERVER + "api/myOrder/evaluate.html?";
    // 我的订单里面的商品详情(公共评论接口)
    public static final String MALL_GOODS_EVALUATE = SERVER + "api/goods/evaluate.html?";
    // 我的评价
    public static final String MY_EVALUATE_INDEX = SERVER + "api/myEvaluate/index.html?";
    // 收藏列表
    public static final String COLLECT_INDEX = SERVER + "api/collect/index.html?";
    // 添加收藏
    public static final String COLLECT_ADD = SERVER + "api/collect/add.html?";
    // 删除收藏
    public static final String COLLECT_DEL = SERVER + "api/collect/delete.html?";
    // 批量删除收藏
    public static final String COLLECT_BATCHDELETE = SERVER + "api/collect/batchDelete.html?";


    //线下订单
    public static final String ORDER_OFFLINE = SERVER + "api/order/offline.html?";
    // 订单
    public static final String ORDER_INDEX = SERVER + "api/order/index.html?";

    /***************************
     * 积分
     *******************************/
    // 积分用户信息
    public static final String SCORE_DETAIL = SERVER + "api/score/detail.html?";
    // 签到首页
    public static final String SIGN_INDEX = SERVER + "api/sign/index.html?";
    // 积分兑换接口
    public static final String SIGN_EXCHANGE = SERVER + "api/sign/exchange.html?";
    // 日历数据
    public static final String SIGN_GET_DATA = SERVER + "api/sign/getData.html?";
    // 签到执行
    public static final String SIGN_EXECUTE = SERVER + "api/sign/execute.html?";
    // 兑换积分记录
    public static final String SCORE_ACCOUNTLOG = SERVER + "api/score/accountLog.html?";
    // 积分兑换商品
    public static final String SCORE_GOODS = SERVER + "api/score/goods.html?";
    // 积分详情页面
    public static final String SCORE_GETMYSCORE = SERVER + "api/score/getMyScore.html?";
    //兑换流程
    public static final String SCORE_EXCHANGE = SERVER + "api/score/exchange.html?";
    //商品确认页面
    public static final String SCORE_CONFIRM = SERVER + "api/score/confirm.html?";
    //兑换记录
    public static final String SCORE_GETMYEXCHANGE = SERVER + "api/score/getMyExchange.html?";
    //地址管理
    public static final String ADDRESS_LIST = SERVER + "api/address/index.html?";
    //新增地址
    public static final String ADDRESS_ADD = SERVER + "api/address/add.html?";
    //编辑地址
    public static final String ADDRESS_EDIT = SERVER + "api/address/edit.html?";
    //删除地址
    public static final String ADDRESS_DELETE = SERVER + "api/address/delete.html?";
    //设置默认地址
    public static final String ADDRESS_SET_DEFAULT = SERVER + "api/address/setDefault.html?";


    /**************************
     * 个人中心-我的优惠券
     **************************/
    // 我的优惠券
    public final static String MY_COUPON_INDEX = SERVER + "api/myCoupon/index.html?";
    // 优惠券发放（赠送朋友）
    public final static String MY_COUPON_SEND = SERVER + "api/myCoupon/send.html?";
    // 放入回收站
    public final static String MY_COUPON_DELETE =  SERVER + "api/myCoupon/delete.html?";
    // 回收站
    public final static String MY_COUPON_SORE =  SERVER + "api/myCoupon/store.html?";

    /**************************
     * 商城 地址
     **************************/
    // 类别列表
    public final static String CATE_INDEX = SERVER + "api/category/index.html?";
    // 获取商品列表
    public final static String MALL_GOODS_INDEX = SERVER + "api/goods/index.html?";
    // 商品详情
    public final static String MALL_GOODS_VIEW = SERVER + "api/goods/view.html?";
    // 商城首页
    public final static String MALL_INDEX = SERVER + "api/mall/index.html?";
    // 加载猜你喜欢商品列表
    public final static String MALL_LOAD_GOODS = SERVER + "api/mall/loadGoods.html?";
    // 店铺首页
    public final static String MALL_STORE_INDEX = SERVER + "api/store/index.html?";
    // 店铺商品
    public final static String MALL_STORE_GOODS = SERVER + "api/store/goods.html?";
    // 购物车首页
    public final static String CART_INDEX = SERVER + "api/cart/index.html?";
    // 加入购物车
    public final static String CART_ADD = SERVER + "api/cart/add.html?";
    // 商品个数
    public final static String CART_QUANTITY = SERVER + "api/cart/quantity.html?";
    // 删除
    public final static String CART_DELETE = SERVER + "api/cart/delete.html?";
    // 批量删除
    public final static String CART_BATCHDELETE = SERVER + "api/cart/batchDelete.html?";
    // 线上订单确认信息
    public final static String MALL_ORDER_ONLINECONFIRM = SERVER + "api/order/onlineConfirm.html?";
    // 创建线上订单
    public final static String MALL_ORDER_ONLINE = SERVER + "api/order/online.html?";
    //  线上支付
    public final static String MALL_ORDER_ONLINETOPAYMENT = SERVER + "api/order/onlineToPayment.html?";
    // 线上支付
    public final static String TO_PAY_MENT = SERVER + "api/order/onlineToPayment.html?";
    //上传图片
    public final static String UPLOAD_IMG = SERVER + "api/uploader/index.html?";

    //服务中心
    //优惠券大全
    public static final String COUPON_INDEX = SERVER + "api/coupon/index.html?";
    //我的优惠券
    public static final String COUPON_RECEIVED = SERVER + "api/coupon/received.html?";
    //优惠券使用
    public static final String COUPON_SCAN = SERVER + "api/coupon/scan.html?";
    //改进意见
    public static final String FEEDBACK_ADD = SERVER + "api/feedback/add.html?";
    //优惠券分享
    public static final String COUPON_CATEGORY = SERVER + "api/coupon/category.html?";
    //优惠券适用门店
    public static final String COUPON_CAN = SERVER + "api/coupon/can.html?";
    // 商家地理位置
    public final static String INDEX_GET_LOCAL_STORE = SERVER + "api/index/getLocalStore.html?";
    //拼团列表
    public static final String GOODS_ASSEMBLE_LIST = SERVER + "api/goods/ass_list.html";

    /******************************* 我的发布（二手车、购车、维修、汽车销售） **********************************/
    public static final String MY_PUBLISH_INDEX = SERVER + "api/myPublish/index.html?";// 发布栏目
    /**
     * Delete and resend in this group end in "?" and take their parameters as a query string.
     * MY_PUBLISH_EDIT below, like PUBLISH_URL, stops at ".html" with no "?".
     */
    public static final String MY_PUBLISH_DELETE = SERVER + "api/myPublish/delete.html?";//删除信息
    /**
     * Shares its name pattern with INFO_OPERATION but points into api/myPublish rather than
     * api/info, so the two address different endpoints.
     */
    public static final String MY_PUBLISH_OPERATION = SERVER + "api/myPublish/operation.html?";//信息重发
    /**
     * With no trailing "?", appending "id=5" straight onto this value gives edit.htmlid=5. A
     * caller adding a query string must insert the "?" itself, or send the fields in the request
     * body.
     */
    public static final String MY_PUBLISH_EDIT = SERVER + "api/myPublish/edit.html";//信息编辑
    /**
     * These MY_PUBLISH_MYMOMENTS_* fields use the MY_PUBLISH_ prefix but point into api/myMoments,
     * not api/myPublish. MOMENTS_DELETE at the end of the class also points into api/myMoments
     * despite its MOMENTS_ prefix, while the other MOMENTS_* fields use api/moments.
     */
    public static final String MY_PUBLISH_MYMOMENTS_INDEX = SERVER + "api/myMoments/index.html?";//我的动态浏览接口
    /**
     * Like every field here, this is only a string. Nothing in this class links it to
     * MY_PUBLISH_MYMOMENTS_POST or enforces any order of calls; callers decide that.
     */
    public static final String MY_PUBLISH_MYMOMENTS_GETTOKEN = SERVER + "api/myMoments/getToken.html?";//获取动态发布token
    /**
     * Ends in "?" like the other myMoments entries, so its parameters can be appended as a query
     * string straight after the path.
     */
    public static final String MY_PUBLISH_MYMOMENTS_POST = SERVER + "api/myMoments/post.html?";//动态发布

    /**************************
     * 搜索朋友圈
     **************************/
    // 搜索
    public final static String MOMENTS_INDEX = SERVER + "api/moments/index.html?";
    //帖子分类筛选接口
    public final static String MOMENTS_CATEGORY = SERVER + "api/moments/category.html?";
    // 浏览量统计
    public final static String MOMENTS_VIEWS = SERVER + "api/moments/views.html?";
    // 点赞、踩接口
    public final static String MOMENTS_COMMENT = SERVER + "api/moments/comment.html?";
    // 帖子详情
    public final static String MOMENTS_DETAIL = SERVER + "api/moments/detail.html?";
    // 获取评论列表
    public final static String MOMENTS_GET_COMMENT_LIST = SERVER + "api/moments/getCommentList.html?";

    /******************************
     * 个人发布地址管理
     **********************************/
    // 删除我的动态
    public final static String MOMENTS_DELETE = SERVER + "api/myMoments/delete.html?";
}
