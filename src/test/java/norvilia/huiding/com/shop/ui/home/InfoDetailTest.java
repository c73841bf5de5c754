/*
 * Robolectric tests of the info detail screens, reached the way the lists reach them: through
 * `TurnActivitylUtils.startActivityByTyp` with a type, a column id and an item id. `open` starts
 * the routed Intent with `start` and waits until a title view shows the expected text. `text`
 * reads a view's text and `toast` waits for an exact toast message. The tests cover collecting and
 * commenting, delivering a resume only once, each kind of detail, sharing, and an item that does
 * not exist.
 */
package norvilia.huiding.com.shop.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ShopTestBase;
import norvilia.huiding.com.shop.base.MyApplication;
import norvilia.huiding.com.shop.utils.TurnActivitylUtils;

public class InfoDetailTest extends ShopTestBase {

    /** Opens the detail the way the lists do: TurnActivitylUtils picks the screen by the item's type. */
    static Activity open(String type, String columnId, String itemId, int titleId, String title) {
        // A bare Activity serves as the starting context; the Intent it records next is the routed
        // detail.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        TurnActivitylUtils.startActivityByTyp(from, type, columnId, itemId);
        Activity detail = start(shadowOf(from).getNextStartedActivity());
        // With an empty expected title, as for a missing item, the wait ends once the view's text
        // is empty.
        idleUntil(() -> title.contentEquals(text(detail, titleId)));
        return detail;
    }

    /** Starts the activity an Intent the app built names. */
    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) {
        try {
            // The class is loaded by the component's name; a name that fails to load becomes
            // IllegalStateException, so callers need no checked exception.
            return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static CharSequence text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText();
    }

    static void toast(String text) {
        // A toast with other text keeps the wait going, so a message shown earlier cannot satisfy
        // it.
        idleUntil(() -> ShadowToast.getLatestToast() != null
                && text.contentEquals(((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText()));
    }

    @Test
    public void collectAndCommentAreKeptAndShownOnTheNextOpen() {
        loginAs("13800000001");
        Activity detail = open("used", "5131", "5101", R.id.tv_title, "2018款轿车 一手车");
        assertEquals("￥68000", text(detail, R.id.tv_price).toString());
        assertEquals("小明", text(detail, R.id.tv_name).toString());
        // A new item shows zero comments as (0).
        idleUntil(() -> "(0)".contentEquals(text(detail, R.id.tv_evaluate_count)));

        // Collecting stores one collections row of type info for item 5101.
        detail.findViewById(R.id.tv_collect).performClick();
        idleUntil(() -> "已收藏".contentEquals(text(detail, R.id.tv_collect)));
        assertEquals(1, server.store().filter("collections", c -> "5101".equals(shopserver.Store.str(c, "item_id"))
                && "info".equals(shopserver.Store.str(c, "type"))).size());

        detail.findViewById(R.id.tv_evaluate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Sending with an empty comment is refused with a prompt toast.
        dialog.findViewById(R.id.tv_send).performClick();
        toast("请输入评论");
        ((EditText) dialog.findViewById(R.id.et_comment)).setText("车况不错");
        dialog.findViewById(R.id.tv_send).performClick();
        idleUntil(() -> "(1)".contentEquals(text(detail, R.id.tv_evaluate_count)));
        assertEquals("车况不错", server.store().find("comments", "item_id", "5101").get("content").getAsString());

        Activity again = open("used", "5131", "5101", R.id.tv_title, "2018款轿车 一手车");
        // Opening the item again shows the stored state, collected and one comment; the
        // `iv_collection` click then removes the collection.
        idleUntil(() -> "已收藏".contentEquals(text(again, R.id.tv_collect)) && "(1)".contentEquals(text(again, R.id.tv_evaluate_count)));
        again.findViewById(R.id.iv_collection).performClick();
        idleUntil(() -> "收藏".contentEquals(text(again, R.id.tv_collect)));
        assertTrue(server.store().filter("collections", c -> "info".equals(shopserver.Store.str(c, "type"))).isEmpty());
    }

    @Test
    public void applyForAJobWithAResumeOnce() {
        loginAs("13800000001");
        Activity detail = open("post", "5021", "5111", R.id.tv_store_title, "招聘餐厅服务员");
        assertEquals("￥4500", text(detail, R.id.tv_price).toString());
        assertEquals("投递简历", text(detail, R.id.tv_phone_resume).toString());
        idleFor(500); // the resumes land
        detail.findViewById(R.id.ll_dial_phone).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Confirming before any resume is picked is refused with a toast.
        pop.findViewById(R.id.btn_confirm).performClick();
        toast("请选择简历");
        RecyclerView rv = pop.findViewById(R.id.rv_list);
        rv.measure(0, 0);
        // The popup's list is laid out by hand so that position 0 has a view holder.
        rv.layout(0, 0, 1080, 2000);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        pop.findViewById(R.id.btn_confirm).performClick();
        // A delivery finishes the detail screen and stores a resume_deliveries row pointing at
        // resume 5001.
        idleUntil(detail::isFinishing);
        toast("投递成功");
        assertEquals("5001", server.store().find("resume_deliveries", "item_id", "5111").get("resume_id").getAsString());

        Activity again = open("post", "5021", "5111", R.id.tv_store_title, "招聘餐厅服务员");
        idleFor(500);
        again.findViewById(R.id.ll_dial_phone).performClick();
        PopupWindow second = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rv2 = second.getContentView().findViewById(R.id.rv_list);
        rv2.measure(0, 0);
        rv2.layout(0, 0, 1080, 2000);
        rv2.findViewHolderForAdapterPosition(0).itemView.performClick();
        second.getContentView().findViewById(R.id.btn_confirm).performClick();
        // A second delivery for the same job is refused, and the table still holds one row.
        toast("您已投递过该职位");
        assertEquals(1, server.store().table("resume_deliveries").size());
    }

    @Test
    public void eachKindOfDetailShowsItsItemAndShareTellsQqIsMissingAndSendsToWeChat() {
        assertEquals("全新未上牌", text(open("car", "5011", "5103", R.id.tv_title, "新款紧凑型轿车 到店有优惠"), R.id.tv_car_info).toString());
        assertEquals("￥79000", text(open("energy", "5012", "5104", R.id.tv_title, "纯电小型车 续航长"), R.id.tv_price).toString());
        assertEquals("元/月", text(open("house", "5031", "5107", R.id.tv_store_title, "两室一厅 精装出租"), R.id.text_unit).toString());
        open("household", "5041", "5114", R.id.tv_store_title, "专业家庭保洁");
        Activity purchase = open("purchase", "5014", "5105", R.id.tv_store_title, "求购十万左右家用车");
        // For a purchase, `tv_house_info` starts with a contact line and an intended-model line
        // joined by a newline.
        assertTrue(text(purchase, R.id.tv_house_info).toString().startsWith("联系人:王先生\n意向车型:家用轿车"));

        loginAs("13800000001");
        purchase.findViewById(R.id.iv_share).performClick();
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Sharing to QQ shows a failure toast and closes the popup.
        share.getContentView().findViewById(R.id.rl_share_qq).performClick();
        toast("分享失败");
        assertTrue(!share.isShowing());

        // WeChat: storage is asked first; once allowed, the share goes out (recorded here in place of WeChat)
        List<BaseReq> sent = new ArrayList<>();
        IWXAPI recorder = new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return sent.add(req);
            }
        };
        // Swaps the application's `mMsgApi` for the recorder, so `sendReq` calls land in `sent`.
        ReflectionHelpers.setField(MyApplication.getInstant(), "mMsgApi", recorder);
        purchase.findViewById(R.id.iv_share).performClick();
        share.getContentView().findViewById(R.id.rl_share_wx).performClick();
        answerPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        // Exactly one request goes out once storage is granted, and its webpage object carries the
        // shop's address.
        assertEquals(1, sent.size());
        WXMediaMessage message = ((SendMessageToWX.Req) sent.get(0)).message;
        assertEquals("http://shop.example/", ((WXWebpageObject) message.mediaObject).webpageUrl);
        assertTrue(!share.isShowing());
    }

    @Test
    public void aMissingItemIsReported() {
        // Item 5999 has no row; the empty title lets `open` return, after which the missing-item
        // toast is awaited.
        open("carpool", "1003", "5999", R.id.tv_title, "");
        toast("信息不存在");
    }
}
