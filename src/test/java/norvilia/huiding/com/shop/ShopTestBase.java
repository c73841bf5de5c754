package norvilia.huiding.com.shop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import shopserver.ShopServer;

/**
 * Runs each test against a fresh shop server stand-in, reached through the JVM proxy settings.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {

    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = new ShopServer().start();
    }

    @After
    public void stopServer() throws Exception {
        // lets ButterKnife's click debouncer reset, or the next test's bound clicks are dropped
        shadowOf(Looper.getMainLooper()).idle();
        SPUtils.getInstance().clear(true);
        // screens a test left open stay subscribed: the next test starts with a new default EventBus
        Field defaultBus = EventBus.class.getDeclaredField("defaultInstance");
        defaultBus.setAccessible(true);
        defaultBus.set(null, null);
        server.close();
    }

    /** Requests to the path were sent, each of them over TLS: what they carry is never in clear. */
    protected void assertOnlyHttps(String path) {
        assertTrue(path, server.requests().stream().anyMatch(r -> r.contains(path)));
        server.requests().stream().filter(r -> r.contains(path)).forEach(r -> assertTrue(r, r.contains(" https://")));
    }

    /** Idles the main looper until the condition holds, as the server's answers land. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not met within 10 s");
    }

    /** Idles until no request is on its way and every answer has landed, as before a screen is recreated. */
    public static void awaitAnswers() {
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        idleUntil(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Idles the main looper for a while, for answers that change nothing the test can wait on. */
    public static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Idles until the screen shows the user's default address: its layout says 定位 until the addresses load. */
    public static void idleUntilAddressShows(Activity screen) {
        TextView location = screen.findViewById(R.id.tv_location);
        idleUntil(() -> !location.getText().toString().equals("定位"));
    }

    /**
     * Opens the permission request screen the app just started (as the manifest declares it), checks it asks for
     * this permission, and answers as the user does: allow or deny. The screen finishes.
     */
    public static void answerPermission(String permission, boolean allow) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
        Activity screen = Robolectric.buildActivity(UtilsTransActivity.class, intent).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[]{permission}, request.requestedPermissions);
        // the system's own request dialog, which the answer below stands for
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        if (allow) {
            shadowOf(app).grantPermissions(permission);
        }
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    /** Signs the seed user with this phone in, storing what LoginActivity stores on success. */
    protected JsonObject loginAs(String phone) {
        JsonObject user = server.store().find("users", "phone", phone);
        String token = server.sessions().login(user);
        SPUtils.getInstance().put("token", token);
        SPUtils.getInstance().put("user_id", user.get("user_id").getAsString());
        SPUtils.getInstance().put("login", true);
        return user;
    }
}
