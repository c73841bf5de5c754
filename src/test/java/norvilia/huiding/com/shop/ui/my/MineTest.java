/*
 * Robolectric tests for the "mine" tab and the screens it opens, plus static helpers that
 * PublishTest also uses. mineTab starts MainActivity on that tab. tap clicks and idles the main
 * looper. open taps an entry, asserts which activity was started next and builds it from that
 * intent. text, toast and list read what the screens display. Tests compare the screens with the
 * server store, the server's request log and the SPUtils preferences.
 */
package norvilia.huiding.com.shop.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ShopTestBase;
import norvilia.huiding.com.shop.ui.MainActivity;
import norvilia.huiding.com.shop.ui.login.LoginActivity;
import norvilia.huiding.com.shop.ui.my.activity.AccountHomeActivity;
import norvilia.huiding.com.shop.ui.my.activity.EvaluateHistoryActivity;
import norvilia.huiding.com.shop.ui.my.activity.FeedbackActivity;
import norvilia.huiding.com.shop.ui.my.activity.MessageActivity;
import norvilia.huiding.com.shop.ui.my.activity.MyInfoActivity;
import norvilia.huiding.com.shop.ui.my.activity.MyLevelActivity;
import norvilia.huiding.com.shop.ui.my.activity.MyPromotionActivity;
import norvilia.huiding.com.shop.ui.my.activity.SettingActivity;
import norvilia.huiding.com.shop.ui.my.activity.SignActivity;

public class MineTest extends ShopTestBase {

    private MainActivity mineTab() {
        // The "position" extra set to 5 is how these tests start MainActivity on the tab whose
        // views they read.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 5);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Clicks a view and idles, which also lets the click debouncer of the bindings reset. */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null while no toast has been shown, so idleUntil conditions can poll it without
        // a null check. Otherwise it reads the standard message TextView inside the toast's view.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Clicks an entry of the mine tab (or of a screen) and opens the screen it starts. */
    static <T extends Activity> T open(Activity from, int viewId, Class<T> type) {
        tap(from, viewId);
        // Reads starts from the application's shadow, so activities started through the
        // application context are also seen. Each getNextStartedActivity call consumes one
        // recorded start.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static RecyclerView list(Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        rv.measure(0, 0);
        // Lays the list out at a fixed size so its rows are bound; without this, getChildAt
        // returns null.
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    @Test
    public void loggedOutEntriesOpenLogin() {
        MainActivity main = mineTab();
        // Idles first so any summary request would have had time to be made. Logged out, none may
        // target "/api/center/index", and the account entry opens LoginActivity instead.
        idleFor(300);
        assertTrue(server.requests().stream().noneMatch(r -> r.contains("/api/center/index")));
        tap(main, R.id.tv_account);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInShowsSummaryAndSetInfoChangesName() {
        loginAs("13800000001");
        MainActivity main = mineTab();
        idleUntil(() -> text(main, R.id.tv_user_name).startsWith("小明"));
        // The trailing spaces are part of the text the tab shows, so they are part of the expected
        // string.
        assertEquals("积分: 600   ", text(main, R.id.tv_integral_count));
        assertEquals("2天", text(main, R.id.tv_sign));
        assertEquals("未认证", text(main, R.id.tv_certification));

        MyInfoActivity info = open(main, R.id.iv_avatar, MyInfoActivity.class);
        assertEquals("小明", text(info, R.id.et_name));
        ((EditText) info.findViewById(R.id.et_name)).setText("大明");
        tap(info, R.id.tv_complete);
        // Submitting finishes the info screen. The users row with user_id 1 then holds the new
        // nickname.
        idleUntil(info::isFinishing);
        assertEquals("大明", server.store().find("users", "user_id", 1).get("nickname").getAsString());
    }

    @Test
    public void logoutClearsStoredLogin() {
        loginAs("13800000001");
        MainActivity main = mineTab();
        SettingActivity setting = open(main, R.id.tv_setting, SettingActivity.class);
        tap(setting, R.id.tv_logout);
        // Logout clears the login flag and both string keys. SPUtils returns "" for a missing
        // string key, so keys that were removed also pass.
        assertFalse(SPUtils.getInstance().getBoolean("login"));
        assertEquals("", SPUtils.getInstance().getString("user_id"));
        assertEquals("", SPUtils.getInstance().getString("token"));
        // After logout the settings screen starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void accountShowsBalanceAndLogAndRechargeStaysUnpaid() {
        loginAs("13800000001");
        AccountHomeActivity account = open(mineTab(), R.id.tv_account, AccountHomeActivity.class);
        idleUntil(() -> text(account, R.id.tv_account_money).equals("￥88.00")
                && list(account, R.id.rv_list).getAdapter().getItemCount() == 2
                && list(account, R.id.rv_recharge).getAdapter().getItemCount() == 2);
        // The second recharge option, confirmed, creates a "recharges" row of 100.00. After the
        // toast "支付已取消" that row stays "unpaid" and the balance stays 88.00.
        list(account, R.id.rv_recharge).getChildAt(1).performClick();
        tap(account, R.id.btn_confirm);
        idleUntil(() -> "支付已取消".equals(toast()));
        assertEquals("unpaid", server.store().find("recharges", "money", "100.00").get("status").getAsString());
        assertEquals("88.00", server.store().find("users", "user_id", 1).get("money").getAsString());
    }

    @Test
    public void signInAddsTodayOnceAndEarnsTheDaysReward() {
        loginAs("13800000001");
        SignActivity sign = open(mineTab(), R.id.tv_text_sign, SignActivity.class);
        idleUntil(() -> text(sign, R.id.tv_sign).equals("立即签到") && text(sign, R.id.tv_sign_number).equals("已签到2天"));
        tap(sign, R.id.tv_sign);
        idleUntil(() -> text(sign, R.id.tv_sign).equals("今日已签到") && text(sign, R.id.tv_sign_number).equals("已签到3天"));
        // Worked example: one sign-in takes the user from 2 sign rows to 3 and from 600 points to
        // 605.
        assertEquals(3, server.store().filter("signs", r -> r.get("user_id").getAsInt() == 1).size());
        assertEquals(605, server.store().find("users", "user_id", 1).get("points").getAsInt());
        // A second tap on the same day must only show a toast: the request count is recorded and
        // must stay unchanged.
        int requests = server.requests().size();
        tap(sign, R.id.tv_sign);
        assertEquals("今日已签到", toast());
        assertEquals(requests, server.requests().size());

        // Clicking the first reward row raises points from 605 to 625.
        list(sign, R.id.rv_list).getChildAt(0).performClick();
        idleUntil(() -> server.store().find("users", "user_id", 1).get("points").getAsInt() == 625);
    }

    @Test
    public void feedbackPostsAndEmptyIsRefused() {
        loginAs("13800000001");
        FeedbackActivity feedback = open(open(mineTab(), R.id.tv_setting, SettingActivity.class), R.id.tv_feedback, FeedbackActivity.class);
        // Empty content is refused with a toast. Typed content is posted, finishes the screen and
        // lands as the first "feedbacks" row.
        tap(feedback, R.id.btn_confirm);
        assertEquals("请输入内容", toast());
        ((EditText) feedback.findViewById(R.id.et_content)).setText("希望增加夜间模式");
        tap(feedback, R.id.btn_confirm);
        idleUntil(feedback::isFinishing);
        assertEquals("反馈成功", toast());
        assertEquals("希望增加夜间模式", server.store().table("feedbacks").get(0).get("content").getAsString());
    }

    @Test
    public void messagesEvaluationsPromotionAndLevelsList() {
        loginAs("13800000001");
        MainActivity main = mineTab();
        MessageActivity messages = open(main, R.id.iv_message, MessageActivity.class);
        idleUntil(() -> list(messages, R.id.rv_list).getAdapter().getItemCount() == 2);
        assertEquals("订单消息", text(messages, R.id.tv_title_content));
        // An order review as the orders area keeps it.
        server.store().table("comments").add(JsonParser.parseString(
                "{\"comment_id\": 8001, \"goods_id\": 1001, \"content\": \"质量不错\", \"rank\": 5.0, \"user_id\": 1, \"order_id\": 7004}").getAsJsonObject());
        // The review is added straight to the store before the screen opens, so its list shows
        // exactly that one row.
        EvaluateHistoryActivity evaluations = open(main, R.id.tv_evaluate, EvaluateHistoryActivity.class);
        idleUntil(() -> list(evaluations, R.id.rv_list).getAdapter().getItemCount() == 1);
        TextView review = list(evaluations, R.id.rv_list).getChildAt(0).findViewById(R.id.tv_evluate);
        assertEquals("质量不错", review.getText().toString());
        // Waits for the summary to load before opening promotion. The started intent's "url" extra
        // must end with "recommend=1", and its list must reach 1 row.
        idleUntil(() -> text(main, R.id.tv_user_name).startsWith("小明"));
        MyPromotionActivity promotion = open(main, R.id.tv_promotion, MyPromotionActivity.class);
        assertTrue(promotion.getIntent().getStringExtra("url").endsWith("recommend=1"));
        idleUntil(() -> list(promotion, R.id.rv_list).getAdapter().getItemCount() == 1);
        MyLevelActivity levels = open(main, R.id.iv_level, MyLevelActivity.class);
        // The levels list holds 6 rows right after setup, with no idling.
        assertEquals(6, list(levels, R.id.rl_list).getAdapter().getItemCount());
    }
}
