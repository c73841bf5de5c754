/*
 * Drives the login, register and forgot-password screens with Robolectric against the shared
 * server object. Each test types into fields and clicks, then checks shared preferences, the
 * server's store rows, the started activities and the latest toast. The static helpers type, tap,
 * next and toast are the building blocks, and tap idles the main looper after each click so posted
 * work runs before the next step. Flows that reach the network wait with idleUntil on an outcome
 * they can observe, then pass the endpoint path they used to assertOnlyHttps.
 */
package norvilia.huiding.com.shop.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ShopTestBase;
import norvilia.huiding.com.shop.ui.MainActivity;
import norvilia.huiding.com.shop.utils.Constant;
import shopserver.Store;

public class LoginTest extends ShopTestBase {

    /**
     * Reads the latest toast's text through its android.R.id.message TextView. It returns null
     * when no toast has been shown, so a check like "text".equals(toast()) just stays false
     * instead of throwing.
     */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling the main looper runs the callbacks the click posted, so a check right after tap
        // sees their effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity consumes the intent. Building the activity from that same intent
        // lets its extras reach the new screen's setup.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private LoginActivity login(String phone, String password) {
        // A fresh LoginActivity is built on each call, so repeated logins in one test never reuse
        // an earlier screen's field text.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        type(activity, R.id.et_phone, phone);
        type(activity, R.id.et_password, password);
        tap(activity, R.id.tv_complete);
        return activity;
    }

    @Test
    public void loginStoresTokenAndOpensMain() {
        LoginActivity activity = login("13800000001", "123456");
        idleUntil(() -> SPUtils.getInstance().getBoolean("login"));
        assertEquals("1", SPUtils.getInstance().getString("user_id"));
        assertEquals(32, SPUtils.getInstance().getString("token").length());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertOnlyHttps("/api/passport/login.html");
    }

    @Test
    public void wrongPasswordOrUnknownPhoneShowsServerAnswer() {
        // Both failures are awaited by their exact server text, and the login flag must still be
        // false after both.
        login("13800000001", "654321");
        idleUntil(() -> "密码错误".equals(toast()));
        login("13900000009", "123456");
        idleUntil(() -> "该手机号未注册".equals(toast()));
        assertFalse(SPUtils.getInstance().getBoolean("login"));
    }

    private String sentCode(Activity screen, String phone, String type) {
        // Asks the screen to send a code, then waits until the sms_codes table has a row for this
        // phone and code type. The final lookup matches on phone only and returns that row's code.
        type(screen, R.id.et_phone, phone);
        tap(screen, R.id.tv_code);
        idleUntil(() -> !server.store().filter("sms_codes", r -> phone.equals(Store.str(r, "mobile"))
                && type.equals(Store.str(r, "type"))).isEmpty());
        return Store.str(server.store().find("sms_codes", "mobile", phone), "code");
    }

    private void fill(Activity screen, String code, String password, String again) {
        type(screen, R.id.et_code, code);
        type(screen, R.id.et_password, password);
        type(screen, R.id.et_password_next, again);
        tap(screen, R.id.tv_complete);
    }

    @Test
    public void registerThenLogIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        tap(login, R.id.tv_register);
        RegisterActivity register = next(login, RegisterActivity.class);
        fill(register, sentCode(register, "13900000009", "register"), "abc123", "abc123");
        // The register screen finishing shows its request succeeded. The new password is then
        // checked in the users table before the test logs in with it.
        idleUntil(register::isFinishing);
        assertEquals("abc123", Store.str(server.store().find("users", "phone", "13900000009"), "password"));
        // Register must have started LoginActivity, which next asserts.
        next(register, LoginActivity.class);
        login("13900000009", "abc123");
        idleUntil(() -> SPUtils.getInstance().getBoolean("login"));
        assertOnlyHttps("/api/passport/register.html");
    }

    @Test
    public void forgetResetsPasswordWithSentCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        tap(login, R.id.tv_forget);
        ForgetActivity forget = next(login, ForgetActivity.class);
        String code = sentCode(forget, "13800000002", "forget");
        // Picks a code that always differs from the sent one: if the sent code is "000000" the
        // wrong code is "111111", otherwise it is "000000".
        fill(forget, code.equals("000000") ? "111111" : "000000", "newpass", "newpass");
        idleUntil(() -> "验证码错误".equals(toast()));
        // Retrying on the same screen with the real code must finish it, show the reset toast and
        // store the new password.
        fill(forget, code, "newpass", "newpass");
        idleUntil(forget::isFinishing);
        assertEquals("密码已重置", toast());
        assertEquals("newpass", Store.str(server.store().find("users", "phone", "13800000002"), "password"));
        assertOnlyHttps("/api/passport/forget.html");
    }

    @Test
    public void emptyFieldsAreCheckedBeforeAnyRequest() {
        // Every step here fails client-side validation, so nothing may reach the server, as the
        // final check on server.requests() confirms.
        LoginActivity login = login("", "123456");
        assertEquals("请输入手机号", toast());
        login = login("13800000001", "");
        assertEquals("请输入密码", toast());
        tap(login, R.id.tv_register);
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.et_phone, "13900000009");
        fill(register, "", "abc123", "abc123");
        assertEquals("请输入验证码", toast());
        fill(register, "123456", "abc123", "abc124");
        assertEquals("两次输入的密码不一致", toast());
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class, new Intent()).setup().get();
        type(forget, R.id.et_phone, "13800000001");
        fill(forget, "", "abc123", "abc123");
        assertEquals("请输入验证码", toast());
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void qqIsUnavailableAndWeChatAnswerSignsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        // QQ fails at once with a toast. WeChat does not set the login flag by the tap alone; the
        // LOGIN_SUCCESS broadcast carrying open_id and token is what lets the screen sign in.
        tap(login, R.id.iv_qq);
        assertEquals("QQ登录失败", toast());
        tap(login, R.id.iv_wx);
        assertFalse(SPUtils.getInstance().getBoolean("login"));
        login.sendBroadcast(new Intent(Constant.LOGIN_SUCCESS).putExtra("open_id", "wx-open-1").putExtra("token", "wx-token"));
        idleUntil(() -> SPUtils.getInstance().getBoolean("login"));
        // The stored user_id must equal that of the server user row linked to open_id wx-open-1.
        JsonObject user = server.store().find("users", "wechat_open_id", "wx-open-1");
        assertEquals(Store.str(user, "user_id"), SPUtils.getInstance().getString("user_id"));
        assertOnlyHttps("/api/passport/checkAccessToken.html");
    }
}
