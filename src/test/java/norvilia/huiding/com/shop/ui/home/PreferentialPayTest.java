/*
 * Exercises paying a bill at store 4001 with a typed amount. The store's discount and a picked
 * coupon cut the price, balance pay debits the user's money and marks the coupon used, and the
 * success screen leads to a review. The second test shows that an empty amount is refused and that
 * the default payment method leaves the order unpaid. openPay logs in, opens the store detail,
 * taps its buy button and builds the pay screen from the intent the store recorded. The text,
 * toast and laidOut helpers come from StoreDetailTest.
 */
package norvilia.huiding.com.shop.ui.home;

import static norvilia.huiding.com.shop.ui.home.StoreDetailTest.laidOut;
import static norvilia.huiding.com.shop.ui.home.StoreDetailTest.text;
import static norvilia.huiding.com.shop.ui.home.StoreDetailTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ShopTestBase;
import norvilia.huiding.com.shop.ui.home.activity.CouponActivity;
import norvilia.huiding.com.shop.ui.home.activity.DomeServiceDetailFullPictureActivity;
import norvilia.huiding.com.shop.ui.home.activity.MerchantEvaluateActivity;
import norvilia.huiding.com.shop.ui.home.activity.PreFerentialPaySuccessActivity;
import norvilia.huiding.com.shop.ui.home.activity.PreferentialPayActivity;
import norvilia.huiding.com.shop.ui.order.activity.OrderEvaluateActivity;

public class PreferentialPayTest extends ShopTestBase {

    /** The store's "优惠买单" button opens it. */
    private PreferentialPayActivity openPay() {
        // Logs in before the store opens, so the buy button leads to the pay screen.
        loginAs("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DomeServiceDetailFullPictureActivity.class)
                .putExtra("store_id", "4001");
        DomeServiceDetailFullPictureActivity store = Robolectric.buildActivity(DomeServiceDetailFullPictureActivity.class, intent).setup().get();
        idleUntil(() -> "蜀香火锅".equals(text(store, R.id.tv_title)));
        store.findViewById(R.id.tv_buy).performClick();
        return Robolectric.buildActivity(PreferentialPayActivity.class, shadowOf(store).getNextStartedActivity()).setup().get();
    }

    @Test
    public void storeCouponAndDiscountThenBalancePaySucceeds() {
        PreferentialPayActivity pay = openPay();
        JsonObject user = server.store().find("users", "user_id", 1);
        // Sets the balance to 500 so it covers the bill. The test keeps this object and reads it
        // again after paying, so it sees the server's update.
        user.addProperty("money", "500");
        ((EditText) pay.findViewById(R.id.tv_input_money)).setText("100");
        // Before any coupon, the payable amount equals the typed 100.
        assertEquals("100", text(pay, R.id.tv_real_price));

        pay.findViewById(R.id.tv_coupon).performClick();
        Intent pick = shadowOf(pay).getNextStartedActivity();
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class, pick).setup().get();
        idleUntil(() -> ((RecyclerView) coupons.findViewById(R.id.rv)).getAdapter() != null);
        laidOut(coupons, R.id.rv).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Hands the coupon screen's result code and intent back to the pay screen. The shown price
        // becomes 100 - 10 = 90; the store discount appears only in the saved order.
        shadowOf(pay).receiveResult(pick, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("90", text(pay, R.id.tv_real_price));

        pay.findViewById(R.id.tv_balance).performClick();
        idleFor(50);
        pay.findViewById(R.id.tv_confirm).performClick();
        // Uses peek so the recorded intent stays queued for the getNextStartedActivity call below.
        idleUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        // the store's 9折 first, then the 10 yuan coupon: 100 * 0.9 - 10
        JsonObject order = server.store().find("orders", "store_id", "4001");
        assertEquals("80.00", order.getAsJsonObject("order_info").get("order_amount").getAsString());
        // The saved discount is the 10 yuan coupon. The balance falls from 500 by the 80 charged
        // to 420.00.
        assertEquals("10.00", order.get("discount").getAsString());
        assertEquals("420.00", user.get("money").getAsString());
        // The coupon with user_coupon_id 4001 is now status 1.
        assertEquals(1, server.store().find("user_coupons", "user_coupon_id", 4001).get("status").getAsInt());

        Intent next = shadowOf(pay).getNextStartedActivity();
        // The success screen receives the new order's id.
        assertEquals(order.get("order_id").getAsString(), next.getStringExtra("order_id"));
        PreFerentialPaySuccessActivity success = Robolectric.buildActivity(PreFerentialPaySuccessActivity.class, next).setup().get();
        assertEquals("支付成功", text(success, R.id.tv_title));

        // reviewed at once, the review shows in the store's evaluations
        success.findViewById(R.id.tv_to_evaluate).performClick();
        OrderEvaluateActivity evaluate = Robolectric.buildActivity(OrderEvaluateActivity.class,
                shadowOf(success).getNextStartedActivity()).setup().get();
        ((EditText) evaluate.findViewById(R.id.et_content)).setText("锅底很香");
        ((ViewGroup) evaluate.findViewById(R.id.ratingbar)).getChildAt(4).performClick();
        // Before this tap the fifth child of the rating bar was clicked, giving the top rating.
        evaluate.findViewById(R.id.btn_confirm).performClick();
        idleUntil(() -> "评价成功".equals(toast()));
        MerchantEvaluateActivity evaluations = Robolectric.buildActivity(MerchantEvaluateActivity.class,
                new Intent().putExtra("store_id", "4001")).setup().get();
        // The store's evaluation list now has 3 entries, where StoreDetailTest counts 2 before any
        // review.
        idleUntil(() -> ((RecyclerView) evaluations.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 3);
    }

    @Test
    public void emptyAmountIsRefusedAndAlipayLeavesTheOrderUnpaid() {
        PreferentialPayActivity pay = openPay();
        pay.findViewById(R.id.tv_confirm).performClick();
        // The refusal shows at once, with no idling, so the empty amount is rejected before
        // anything is sent.
        assertEquals("输入金额", toast());

        ((EditText) pay.findViewById(R.id.tv_input_money)).setText("50");
        idleFor(50);
        pay.findViewById(R.id.tv_confirm).performClick();
        idleUntil(() -> "支付已取消".equals(toast()));
        // The order is still saved, at the 9折 price 50 * 0.9 = 45.00, and its status stays 100.
        assertEquals("45.00", server.store().find("orders", "store_id", "4001").getAsJsonObject("order_info").get("order_amount").getAsString());
        assertEquals(100, server.store().find("orders", "store_id", "4001").getAsJsonObject("order_info").get("status").getAsInt());
        // No success screen is started after the cancel.
        assertNull(shadowOf(pay).getNextStartedActivity());
    }
}
