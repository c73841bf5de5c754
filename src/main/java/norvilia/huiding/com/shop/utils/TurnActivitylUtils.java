/*
 * Builds an explicit Intent from a type code and ids, then starts the matching screen from the
 * given Context. startActivityByTyp maps an information-item type to its detail screen and passes
 * column_id and item_id to whichever screen it picks. The two startMallDetailActivity overloads
 * open the goods detail screen with goods_id and assemble_id. bannerTurnActivity reads a banner's
 * type and data and picks a home, list or detail screen for each type, handing info_detail banners
 * on to startActivityByTyp. A type that matches no case opens MainActivity.
 */
package norvilia.huiding.com.shop.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.io.Serializable;

import norvilia.huiding.com.shop.ui.MainActivity;
import norvilia.huiding.com.shop.ui.home.activity.ApparelServiceActivity;
import norvilia.huiding.com.shop.ui.home.activity.ApparelServiceDetailActivity;
import norvilia.huiding.com.shop.ui.home.activity.CarPoolServiceActivity;
import norvilia.huiding.com.shop.ui.home.activity.CarServiceDetailActivity;
import norvilia.huiding.com.shop.ui.home.activity.CarpoolDetailActivity;
import norvilia.huiding.com.shop.ui.home.activity.DecorationDetailActivity;
import norvilia.huiding.com.shop.ui.home.activity.DomeServiceDetailFullPictureActivity;
import norvilia.huiding.com.shop.ui.home.activity.DomesticServicesActivity;
import norvilia.huiding.com.shop.ui.home.activity.HouseKeepingDetailActivity;
import norvilia.huiding.com.shop.ui.home.activity.HouseKeepingServiceActivity;
import norvilia.huiding.com.shop.ui.home.activity.LostFindDetailActivity;
import norvilia.huiding.com.shop.ui.home.activity.LostFindServiceActivity;
import norvilia.huiding.com.shop.ui.home.activity.NewEnergyCarActivity;
import norvilia.huiding.com.shop.ui.home.activity.PurchaseDetailActivity;
import norvilia.huiding.com.shop.ui.home.activity.RealtorDetailActivity;
import norvilia.huiding.com.shop.ui.home.activity.RecruitmentDetailActivity;
import norvilia.huiding.com.shop.ui.home.activity.SaleCarDetailActivity;
import norvilia.huiding.com.shop.ui.home.activity.SecondDetailActivity;
import norvilia.huiding.com.shop.ui.home.activity.ShopApparelListActivity;
import norvilia.huiding.com.shop.ui.home.activity.ShopHotCarListActivity;
import norvilia.huiding.com.shop.ui.home.activity.ShopListActivity;
import norvilia.huiding.com.shop.ui.home.model.HomeBean;

/**
 * Has only static methods and keeps no state, so each call builds a new Intent and starts it at
 * once.
 */
public class TurnActivitylUtils {
    /**
     * typ picks the screen, and columnId and itemId go to it unchanged. Java's switch on a String
     * calls hashCode on it, so a null typ throws NullPointerException before anything starts.
     */
    public static void startActivityByTyp(Context context, String typ, String columnId, String itemId) {
        Intent intent = new Intent();
        // Both ids are put before the switch, so every branch gets them, including the
        // MainActivity fallback.
        intent.putExtra("column_id", columnId);
        intent.putExtra("item_id", itemId);
        switch (typ) {
            //二手车
            case "used":
                intent.setClass(context, SecondDetailActivity.class);
                break;
            //购车
            case "purchase":
                intent.setClass(context, PurchaseDetailActivity.class);
                break;
            //车辆服务
            case "car_service":
                intent.setClass(context, CarServiceDetailActivity.class);
                break;
            //汽车销售
            case "car":
                intent.setClass(context, SaleCarDetailActivity.class);
                break;
            //房屋租售
            case "house":
                intent.setClass(context, RealtorDetailActivity.class);

                break;
            //丢失寻找
            case "missing":
                intent.setClass(context, LostFindDetailActivity.class);

                break;
            //拼车
            case "carpool":
                intent.setClass(context, CarpoolDetailActivity.class);

                break;
            //招聘求职
            case "post":
            // "post" and "part_post" fall through to the same recruitment screen.
            case "part_post":
                intent.setClass(context, RecruitmentDetailActivity.class);
                // The incoming typ is passed on as "type" so the one screen can tell the two
                // apart; for example, typ "part_post" arrives as type=part_post.
                intent.putExtra("type", typ);
                break;
            //家政服务
            case "household":
                intent.setClass(context, HouseKeepingDetailActivity.class);

                break;
            //装修
            case "decorate":
                intent.setClass(context, DecorationDetailActivity.class);

                break;
            //新能源专区
            case "energy":
                intent.setClass(context, NewEnergyCarActivity.class);
                break;
            //本地生活
            case "hotel":
            case "normal":
            case "star":
                // "hotel", "normal" and "star" all share the full-picture local-service screen and
                // differ only by the ids passed.
                intent.setClass(context, DomeServiceDetailFullPictureActivity.class);

                break;
            //装修公司
            case "star_two":
                // "star_two" opens the same screen as "decorate", just as bannerTurnActivity does
                // for a city_detail banner whose show_type is star_two.
                intent.setClass(context, DecorationDetailActivity.class);

                break;
            // Any other string, including an empty one, lands here.
            default:
                intent.setClass(context, MainActivity.class);
        }
        // Each case only sets the target class, so this single call starts whatever the switch
        // chose.
        context.startActivity(intent);
    }

    /**
     * 商品详情
     */
    public static void startMallDetailActivity(Context context, String goodsId) {
        // assemble_id is set to an empty string rather than left out, so getStringExtra on the
        // receiving screen returns "" instead of null.
        Intent intent = new Intent(context, ApparelServiceDetailActivity.class);
        intent.putExtra("goods_id", goodsId)
                .putExtra("assemble_id", "");
        context.startActivity(intent);
    }

    /**
     * Same target as the one-argument overload, but the caller's assembleId is passed through as
     * given.
     */
    public static void startMallDetailActivity(Context context, String goodsId, String assembleId) {
        Intent intent = new Intent(context, ApparelServiceDetailActivity.class);
        intent.putExtra("goods_id", goodsId)
                .putExtra("assemble_id", assembleId);
        context.startActivity(intent);
    }

    /**
     * type drives a String switch, so it must not be null. data is checked for null only in
     * city_detail; every other named case except mall_list reads data directly, so data must be
     * present for those types.
     */
    public static void bannerTurnActivity(Context context, HomeBean.BannerBean bannerBean) {
        String type = bannerBean.getType();
        HomeBean.BannerBean.DataBean data = bannerBean.getData();
        Intent intent = new Intent();
        switch (type) {
            //商城首页
            case "mall_index":
                intent.setClass(context, ApparelServiceActivity.class);
                intent.putExtra("cate_id", data.getCate_id());
                // The cast makes putExtra use its Serializable overload; if getParam returns an
                // object that is not Serializable, the cast throws ClassCastException.
                intent.putExtra("param", (Serializable) data.getParam());
                break;
            //商城列表
            case "mall_list":
                intent.setClass(context, ShopApparelListActivity.class);
                intent.putExtra("cate_id", data.getCate_id());
                break;
            // 商城详情
            case "mall_detail":
                intent.setClass(context, ApparelServiceDetailActivity.class);
                // Unlike startMallDetailActivity, this path sends goods_id only, with no
                // assemble_id extra.
                intent.putExtra("goods_id", data.getGoods_id());
                break;
            //同城本地首页
            case "city_index":
                intent.setClass(context, DomesticServicesActivity.class);
                intent.putExtra("cate_id", data.getCate_id());
                intent.putExtra("param", (Serializable) data.getParam());
                intent.putExtra("show_type", data.getShow_type());
                break;
            //同城本地列表
            case "city_list":
                intent.setClass(context, ShopListActivity.class);
                intent.putExtra("cate_id", data.getCate_id());
                intent.putExtra("param", (Serializable) data.getParam());
                break;
            //同城本地详情
            case "city_detail":
                // store_id is put before the class is chosen, so both possible screens receive it.
                if (null != data) {
                    intent.putExtra("store_id", data.getStore_id());
                    // TextUtils.equals accepts null: a null show_type does not equal "star_two",
                    // so it falls to the full-picture screen.
                    if (TextUtils.equals(data.getShow_type(), "star_two")) {
                        //装修公司详情
                        intent.setClass(context, DecorationDetailActivity.class);
                    } else {
                        //同城本地详情
                        intent.setClass(context, DomeServiceDetailFullPictureActivity.class);
                    }
                } else {
                    // Returning here skips startActivity, so a city_detail banner without data
                    // does nothing.
                    return;
                }
                break;
            //信息中心首页
            case "info_index":
                // The column id is stored under the key "cate_id", the same key the mall and city
                // cases fill from getCate_id.
                intent.putExtra("cate_id", data.getColumn_id());
                intent.putExtra("param", (Serializable) data.getParam());
                // "carpool" and "missing" get their own screens. Any other show_type, null
                // included, goes to the housekeeping screen, and only that branch also forwards
                // show_type.
                if (TextUtils.equals(data.getShow_type(), "carpool")) {
                    intent.setClass(context, CarPoolServiceActivity.class);
                } else if (TextUtils.equals(data.getShow_type(), "missing")) {
                    intent.setClass( context, LostFindServiceActivity.class);
                } else {
                    intent.setClass(context, HouseKeepingServiceActivity.class);
                    intent.putExtra("show_type", data.getShow_type());
                }
                break;
            //信息中心列表
            case "info_list":
                intent.setClass(context, ShopHotCarListActivity.class);
                // As in info_index, the column id travels under the key "cate_id".
                intent.putExtra("cate_id", data.getColumn_id());
                break;
            //信息中心详情
            case "info_detail":
                // Reuses the detail mapping with show_type as the type; for example, show_type
                // "used" opens SecondDetailActivity. A null show_type throws in that switch.
                startActivityByTyp(context, data.getShow_type(), data.getColumn_id(), data.getItem_id());
                // Returns instead of breaking because startActivityByTyp has already started a
                // screen. Reaching the final startActivity would also launch this method's Intent,
                // which has no class set.
                return;
            default:
                // Unlike the default in startActivityByTyp, this fallback puts no extras.
                intent.setClass(context, MainActivity.class);
        }
        context.startActivity(intent);
    }
}
