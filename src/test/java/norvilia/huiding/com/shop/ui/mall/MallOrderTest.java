/*
 * Exercises the cart, checkout and payment screens against the server, checking both the UI and
 * the server's store rows. cart() opens the cart and waits for its single store group, and line()
 * reaches into that group's nested list for its first goods line. cartRow() reads cart row 3001
 * straight from the store. settle, order and payByBalance chain the cart to the confirm screen and
 * then to the pay screen, and MallTest reuses order, payByBalance, started, tap and toast.
 */
package norvilia.huiding.com.shop.ui.mall;

import static norvilia.huiding.com.shop.ui.mall.MallTest.list;
import static norvilia.huiding.com.shop.ui.mall.MallTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ShopTestBase;
import norvilia.huiding.com.shop.ui.home.activity.ApparelOrderPayActivity;
import norvilia.huiding.com.shop.ui.home.activity.ConfirmApparelOrderActivity;
import norvilia.huiding.com.shop.ui.my.activity.AddressListActivity;
import norvilia.huiding.com.shop.ui.my.activity.MyShopCartActivity;
import norvilia.huiding.com.shop.ui.my.adapter.AddressListAdapter;
import norvilia.huiding.com.shop.ui.my.model.AddressListBean;
import shopserver.Store;

public class MallOrderTest extends ShopTestBase {

    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    static void tap(View view) {
        // Clicks, then idles the main looper so handlers posted by the click run before the
        // caller's next check.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T started(Activity from, Class<T> cls) {
        // peekNextStartedActivity does not consume the intent, so after the wait MallTest.next can
        // still take it, check it and build the screen.
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return MallTest.next(from, cls);
    }

    private MyShopCartActivity cart() {
        MyShopCartActivity cart = Robolectric.buildActivity(MyShopCartActivity.class, new Intent()).setup().get();
        // The cart must have loaded its one store group before any line can be reached.
        idleUntil(() -> ((RecyclerView) cart.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 1);
        return cart;
    }

    private View line(MyShopCartActivity cart, int id) {
        // The cart has two levels: each store row holds its own rl_list of lines. The nested list
        // is measured and laid out here so its child views exist before getChildAt(0) is called.
        RecyclerView lines = list(cart, R.id.rv_list).getChildAt(0).findViewById(R.id.rl_list);
        lines.measure(0, 0);
        lines.layout(0, 0, 1080, 1000);
        return lines.getChildAt(0).findViewById(id);
    }

    private JsonObject cartRow() {
        return server.store().find("cart", "cart_id", 3001);
    }

    private String status(JsonObject order) {
        return Store.str(order.getAsJsonObject("order_info"), "status");
    }

    @Test
    public void cartChangesQuantityAndDeletesChosenLines() {
        loginAs("13800000001");
        MyShopCartActivity cart = cart();
        tap(line(cart, R.id.tv_count_add));
        // The quantity is checked in the server's cart row, which proves the tap reached the
        // server.
        idleUntil(() -> "2".equals(Store.str(cartRow(), "quantity")));
        tap(line(cart, R.id.rl_choose));
        // Choosing the line after raising it to 2 gives a total of 2 × 129.0 = ￥258.0.
        assertEquals("￥258.0", text(cart, R.id.tv_total_price));
        tap(cart.findViewById(R.id.tv_right));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.rl_delete).getVisibility());
        // Deleting asks for confirmation first. The dialog's positive button sends the delete,
        // after which the cart is empty, row 3001 is gone and the delete label's count is back to
        // 0.
        tap(cart.findViewById(R.id.bt_delete));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> ((RecyclerView) cart.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 0);
        assertNull(cartRow());
        assertEquals("删除(0)", text(cart, R.id.bt_delete));
    }

    @Test
    public void quantityBeyondStockIsRefusedAndReloaded() {
        loginAs("13800000001");
        // The store row is edited before the cart opens, so the screen starts at quantity 5 and
        // the add tap asks the server for 6.
        cartRow().addProperty("quantity", 5);
        MyShopCartActivity cart = cart();
        tap(line(cart, R.id.tv_count_add));
        idleUntil(() -> "库存不足".equals(toast()));
        // After the refusal the line is reloaded and shows 5 again, and the server row is
        // unchanged.
        idleUntil(() -> "5".equals(((TextView) line(cart, R.id.tv_count)).getText().toString()));
        assertEquals("5", Store.str(cartRow(), "quantity"));
    }

    @Test
    public void settleConfirmWithChosenAddressAndPayByBalance() {
        loginAs("13800000001").addProperty("money", "500.00");
        ConfirmApparelOrderActivity confirm = settle();
        assertEquals("￥129.00", text(confirm, R.id.tv_confirm_price));

        tap(confirm.findViewById(R.id.tv_location));
        // The request intent is peeked before MallTest.next consumes it, because receiveResult
        // below needs that same intent to route the picked address back.
        Intent pick = shadowOf(confirm).peekNextStartedActivityForResult().intent;
        AddressListActivity addresses = MallTest.next(confirm, AddressListActivity.class);
        RecyclerView rv = addresses.findViewById(R.id.rv_list);
        idleUntil(() -> rv.getAdapter().getItemCount() > 1);
        // The last listed address is remembered so that its building name can be checked on screen
        // and its address_id in the order.
        AddressListBean last = ((AddressListAdapter) rv.getAdapter()).getItem(rv.getAdapter().getItemCount() - 1);
        tap(list(addresses, R.id.rv_list).getChildAt(rv.getAdapter().getItemCount() - 1));
        // The result is delivered by hand: the address list's result code and intent are passed to
        // the confirm screen.
        shadowOf(confirm).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals(last.getBuilding_name(), text(confirm, R.id.tv_location));

        ApparelOrderPayActivity pay = order(confirm);
        // nextId minus one is taken as the id of the order just created.
        JsonObject order = server.store().find("orders", "order_id", server.store().nextId("orders", "order_id") - 1);
        assertEquals(last.getAddress_id(), Store.str(order, "address_id"));
        // Placing the order sets its status to "100", removes cart row 3001 and leaves the stock
        // of goods 3002 at 4.
        assertEquals("100", status(order));
        assertNull(cartRow());
        assertEquals("4", Store.str(server.store().find("goods", "goods_id", 3002), "stock"));

        payByBalance(pay);
        idleUntil(() -> "110".equals(status(order)) && "支付成功".equals(toast()));
        // Paying 129.00 from a balance of 500.00 leaves 500.00 − 129.00 = 371.00, and the status
        // has moved from "100" to "110".
        assertEquals("371.00", Store.str(server.store().find("users", "user_id", 1), "money"));
    }

    /** The cart's goods, all chosen and settled: the confirm screen with its address shown. */
    private ConfirmApparelOrderActivity settle() {
        MyShopCartActivity cart = cart();
        tap(cart.findViewById(R.id.tv_choose_all));
        tap(cart.findViewById(R.id.bt_submit));
        ConfirmApparelOrderActivity confirm = started(cart, ConfirmApparelOrderActivity.class);
        idleUntilAddressShows(confirm);
        return confirm;
    }

    /**
     * Tapping confirm places the order; the pay screen is started only after the server answers,
     * so started waits for it.
     */
    static ApparelOrderPayActivity order(ConfirmApparelOrderActivity confirm) {
        tap(confirm.findViewById(R.id.tv_confirm));
        return started(confirm, ApparelOrderPayActivity.class);
    }

    static void payByBalance(ApparelOrderPayActivity pay) {
        // The balance option is selected before confirm is tapped.
        tap(pay.findViewById(R.id.tv_balance));
        tap(pay.findViewById(R.id.tv_confirm));
    }

    @Test
    public void shortBalanceIsRefusedAndUnpaidAlipayLeavesOrderUnpaid() {
        // A balance of 100.00 is less than the 129.00 the settled cart costs.
        loginAs("13800000001").addProperty("money", "100.00");
        ApparelOrderPayActivity pay = order(settle());
        JsonObject order = server.store().find("orders", "order_id", server.store().nextId("orders", "order_id") - 1);
        payByBalance(pay);
        idleUntil(() -> "余额不足".equals(toast()));
        // After the refusal no dialog is showing, the order stays at "100" and the balance stays
        // at 100.00.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("100", status(order));
        assertEquals("100.00", Store.str(server.store().find("users", "user_id", 1), "money"));

        // With Alipay chosen instead, the cancel toast must appear with no status change and no
        // new screen started.
        tap(pay.findViewById(R.id.tv_alipay));
        tap(pay.findViewById(R.id.tv_confirm));
        idleUntil(() -> "支付已取消".equals(toast()));
        assertEquals("100", status(order));
        assertNull(shadowOf(pay).getNextStartedActivity());
    }
}
