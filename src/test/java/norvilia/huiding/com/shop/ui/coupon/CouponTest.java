/*
 * Exercises the coupon screens against the server's data for the user signed in before each test.
 * It covers claiming from the home coupon tab, listing the user's coupons on three pager pages by
 * state, sending one to another phone, deleting one, keeping each page's list across recreation,
 * and picking a coupon for a store. Rows are located by coupon id through position, so the tests
 * do not depend on row order. Checks on the server's store read what the app's requests changed
 * there.
 */
package norvilia.huiding.com.shop.ui.coupon;

import static norvilia.huiding.com.shop.ui.order.OrderTest.awaitToast;
import static norvilia.huiding.com.shop.ui.order.OrderTest.list;
import static norvilia.huiding.com.shop.ui.order.OrderTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ShopTestBase;
import norvilia.huiding.com.shop.ui.MainActivity;
import norvilia.huiding.com.shop.ui.coupon.adapter.CouponItemAdapter;
import norvilia.huiding.com.shop.ui.coupon.model.CouponListBean;
import norvilia.huiding.com.shop.ui.fragment.MainCouponFragment;
import norvilia.huiding.com.shop.ui.my.activity.CouponActivity;
import norvilia.huiding.com.shop.ui.my.model.CouponBean;

public class CouponTest extends ShopTestBase {

    @Before
    public void login() {
        // Every test acts as this seed user, and the store checks below expect that user to have
        // user_id 1.
        loginAs("13800000001");
    }

    private String percent(RecyclerView rv, int position) {
        return ((TextView) row(rv, position, R.id.tv_percent)).getText().toString();
    }

    /** The row showing that coupon, -1 when none. */
    private static int position(RecyclerView rv, String couponId) {
        // Both list adapters extend BaseQuickAdapter, holding either CouponBean or CouponListBean.
        // Any other element type would fail the cast on the next lines.
        List<?> data = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            Object o = data.get(i);
            if (couponId.equals(o instanceof CouponBean ? ((CouponBean) o).getCoupon_id() : ((CouponListBean) o).getCoupon_id())) return i;
        }
        return -1;
    }

    /** Page i of my coupons (unused, used, expired) once it shows (or no longer shows) that coupon. */
    private RecyclerView myCoupons(CouponActivity activity, int page, String couponId, boolean shown) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The fragment returned by getItem must be the one the pager shows; otherwise its view
        // never appears and idleUntil fails after ten seconds.
        pager.setCurrentItem(page);
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        idleUntil(() -> f.getView() != null);
        // Waits until the coupon's presence equals shown, so the same call can wait for a row to
        // appear or to vanish after a send or delete.
        return list(f.getView(), R.id.rv, rv -> position(rv, couponId) >= 0 == shown);
    }

    private CouponActivity openMyCoupons() {
        return Robolectric.buildActivity(CouponActivity.class, new Intent(RuntimeEnvironment.application, CouponActivity.class)).setup().get();
    }

    @Test
    public void couponTabReceivesACouponOnce() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.rg_tab)).getChildAt(4).performClick();
        // Tab 4 holds the coupon fragment, which is committed to the content container later, so
        // the test waits for it before reading its view.
        idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof MainCouponFragment);
        View tab = main.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView();

        RecyclerView rv = list(tab, R.id.rv_list, r -> position(r, "7002") >= 0);
        // The tab lists every coupon in the server's coupons table, including ones the user
        // already holds or that have expired.
        assertEquals(server.store().table("coupons").size(), rv.getAdapter().getItemCount());
        assertEquals("25.0%", percent(rv, position(rv, "7002")));
        row(rv, position(rv, "7002"), R.id.tv_coupon).performClick();
        awaitToast("领取成功");
        // The toast can show before the list reloads, so the wait also requires the received share
        // of 7002 to reach 0.5, shown as 50.0%.
        rv = list(tab, R.id.rv_list, r -> position(r, "7002") >= 0
                && ((CouponItemAdapter) r.getAdapter()).getItem(position(r, "7002")).getCoupon_received() == 0.5);
        assertEquals("50.0%", percent(rv, position(rv, "7002")));
        // Exactly one user_coupons row links user 1 to coupon 7002, so the claim was stored once.
        assertEquals(1, server.store().filter("user_coupons", h -> h.get("user_id").getAsInt() == 1 && h.get("coupon_id").getAsInt() == 7002).size());

        // Coupon 7001 is already held by this user and 7003 is past its date; each click ends in
        // its own toast instead of a claim.
        row(rv, position(rv, "7001"), R.id.tv_coupon).performClick();
        awaitToast("您已领取过该优惠券");
        row(rv, position(rv, "7003"), R.id.tv_coupon).performClick();
        awaitToast("优惠券已过期");
    }

    @Test
    public void myCouponsListByStateAndUseOpensTheHomeTab() {
        CouponActivity activity = openMyCoupons();
        RecyclerView unused = myCoupons(activity, 0, "7001", true);
        assertEquals("10", ((TextView) row(unused, position(unused, "7001"), R.id.tv_money)).getText().toString());
        assertEquals(View.GONE, row(unused, position(unused, "7001"), R.id.tv_delete).getVisibility());
        RecyclerView used = myCoupons(activity, 1, "7004", true);
        assertEquals("满80可用", ((TextView) row(used, position(used, "7004"), R.id.tv_limit)).getText().toString());
        assertEquals(View.VISIBLE, row(used, position(used, "7004"), R.id.tv_delete).getVisibility());
        RecyclerView expired = myCoupons(activity, 2, "7003", true);
        assertEquals("有效期:2020-01-01", ((TextView) row(expired, position(expired, "7003"), R.id.tv_time)).getText().toString());
        assertEquals(-1, position(expired, "7001"));

        unused = myCoupons(activity, 0, "7001", true);
        row(unused, position(unused, "7001"), R.id.tv_to_use).performClick();
        // Using a coupon starts MainActivity with position 0, the home tab.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("position", -1));
    }

    @Test
    public void recreatedMyCouponsScreenKeepsEachPagesList() {
        ActivityController<CouponActivity> controller = Robolectric.buildActivity(CouponActivity.class,
                new Intent(RuntimeEnvironment.application, CouponActivity.class)).setup();
        myCoupons(controller.get(), 1, "7004", true);
        awaitAnswers();
        // All answers land first, so the recreated screen gets no leftover response meant for the
        // old instance.
        controller.recreate();
        // the pager shows the pages the system restored, each with its own state
        Fragment used = controller.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":1");
        idleUntil(() -> used.getView() != null);
        RecyclerView rv = list(used.getView(), R.id.rv, r -> position(r, "7004") >= 0);
        // The restored used page must not show an unused coupon; 7001 here would mean the pages
        // mixed up their lists.
        assertEquals(-1, position(rv, "7001"));
    }

    @Test
    public void sendACouponChecksThePhoneAndMovesIt() {
        CouponActivity activity = openMyCoupons();
        RecyclerView unused = myCoupons(activity, 0, "7001", true);
        row(unused, position(unused, "7001"), R.id.tv_increase).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText phone = dialog.findViewById(R.id.et_phone);
        // Seven digits is too short for a phone number, so no transfer is made and the error toast
        // shows.
        phone.setText("1380000");
        dialog.findViewById(R.id.tv_confirm).performClick();
        awaitToast("请输入正确手机号");
        phone.setText("13800000002");
        dialog.findViewById(R.id.tv_confirm).performClick();
        awaitToast("转赠成功");
        myCoupons(activity, 0, "7001", false);
        // After the transfer, the coupon's user_coupons row belongs to user 2 instead of user 1.
        assertEquals(2, server.store().find("user_coupons", "coupon_id", 7001).get("user_id").getAsInt());
    }

    @Test
    public void deleteAUsedCoupon() {
        CouponActivity activity = openMyCoupons();
        RecyclerView used = myCoupons(activity, 1, "7004", true);
        row(used, position(used, "7004"), R.id.tv_delete).performClick();
        awaitToast("删除成功");
        myCoupons(activity, 1, "7004", false);
        // The row is gone from the server's store, not just from the list.
        assertNull(server.store().find("user_coupons", "coupon_id", 7004));
    }

    @Test
    public void aStoresCouponsAreTheUsableOnesAndOneIsPicked() {
        // This is the store-side CouponActivity from the home package, not the my-coupons screen
        // imported above; it takes the store id as an extra.
        Activity pick = Robolectric.buildActivity(norvilia.huiding.com.shop.ui.home.activity.CouponActivity.class,
                new Intent().putExtra("store_id", "7001")).setup().get();
        RecyclerView rv = list(pick.getWindow().getDecorView(), R.id.rv, 1);
        assertEquals(0, position(rv, "7001"));
        // Tapping a row picks it: the screen returns RESULT_OK, with the coupon id and its money
        // as string extras.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals("7001", shadowOf(pick).getResultIntent().getStringExtra("coupon_id"));
        assertEquals("10", shadowOf(pick).getResultIntent().getStringExtra("money"));
    }
}
