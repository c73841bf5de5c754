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

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ShopTestBase;
import norvilia.huiding.com.shop.ui.MainActivity;

public class LoginTest extends ShopTestBase {

    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private LoginActivity login(String phone, String password) {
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
    }

    @Test
    public void wrongPasswordOrUnknownPhoneShowsServerAnswer() {
        login("13800000001", "654321");
        idleUntil(() -> "密码错误".equals(toast()));
        login("13900000009", "123456");
        idleUntil(() -> "该手机号未注册".equals(toast()));
        assertFalse(SPUtils.getInstance().getBoolean("login"));
    }
}
