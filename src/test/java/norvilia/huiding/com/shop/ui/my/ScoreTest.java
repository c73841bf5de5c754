/*
 * Robolectric tests of the points screens, checked both on screen and in the test server's store.
 * Each test logs in and reaches the points screen from main tab 5 through myPoints, then walks on
 * from there. receiptScreen goes from the store to the first goods, its detail and the receipt
 * screen, and exchangeScreen adds a wait for the address. points reads a user's balance straight
 * from the store. An activity started by a tap runs only once the test builds it from the intent
 * Robolectric recorded, and activity results are handed back by hand with receiveResult.
 */
package norvilia.huiding.com.shop.ui.my;

import static norvilia.huiding.com.shop.ui.my.MineTest.list;
import static norvilia.huiding.com.shop.ui.my.MineTest.open;
import static norvilia.huiding.com.shop.ui.my.MineTest.tap;
import static norvilia.huiding.com.shop.ui.my.MineTest.text;
import static norvilia.huiding.com.shop.ui.my.MineTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ShopTestBase;
import norvilia.huiding.com.shop.ui.MainActivity;
import norvilia.huiding.com.shop.ui.my.activity.AddressAddActivity;
import norvilia.huiding.com.shop.ui.my.activity.AddressListActivity;
import norvilia.huiding.com.shop.ui.my.activity.IntegralDetailActivity;
import norvilia.huiding.com.shop.ui.my.activity.IntegralProductDetailActivity;
import norvilia.huiding.com.shop.ui.my.activity.IntegralReceiptAddressActivity;
import norvilia.huiding.com.shop.ui.my.activity.IntegralRecordActivity;
import norvilia.huiding.com.shop.ui.my.activity.IntegralStoreActivity;
import norvilia.huiding.com.shop.ui.my.activity.MyIntegralActivity;
import shopserver.Store;

public class ScoreTest extends ShopTestBase {

    private MyIntegralActivity myPoints() {
        // The "position" extra of 5 selects the main tab that holds tv_integral; open is given the
        // view to tap and the class of the screen expected to start from it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 5);
        return open(Robolectric.buildActivity(MainActivity.class, intent).setup().get(), R.id.tv_integral, MyIntegralActivity.class);
    }

    /** Opens the first goods of the store and goes on to the receipt screen with its default address. */
    private IntegralReceiptAddressActivity exchangeScreen(MyIntegralActivity points) {
        IntegralReceiptAddressActivity receipt = receiptScreen(points);
        // The address wait is left out of receiptScreen because the no-address test needs the
        // receipt screen while no address shows at all.
        idleUntilAddressShows(receipt);
        return receipt;
    }

    private IntegralReceiptAddressActivity receiptScreen(MyIntegralActivity points) {
        IntegralStoreActivity store = open(points, R.id.tv_integral_store, IntegralStoreActivity.class);
        // Two store items are expected, and waiting for the count makes sure row 0 exists before
        // it is clicked.
        idleUntil(() -> list(store, R.id.rv_list).getAdapter().getItemCount() == 2);
        list(store, R.id.rv_list).getChildAt(0).performClick();
        // The click only records a started intent; the detail screen runs once it is built from
        // that intent here.
        IntegralProductDetailActivity detail = Robolectric.buildActivity(IntegralProductDetailActivity.class,
                shadowOf(store).getNextStartedActivity()).setup().get();
        // The title fills in only after the product answer arrives, so btn_commit is tapped on a
        // loaded product.
        idleUntil(() -> text(detail, R.id.tv_product_title).equals("定制雨伞"));
        return open(detail, R.id.btn_commit, IntegralReceiptAddressActivity.class);
    }

    private int points(int userId) {
        // The balance is read from the server-side users row rather than the screen, so assertions
        // check what the server deducted.
        return server.store().find("users", "user_id", userId).get("points").getAsInt();
    }

    @Test
    public void exchangeTakesPointsAndShowsInRecords() {
        loginAs("13800000001");
        MyIntegralActivity points = myPoints();
        // User 1 starts at 600 points and ends at 100 after the exchange, so the first goods costs
        // 500, the same amount as the "-500" entry in the points log.
        idleUntil(() -> text(points, R.id.tv_integral).equals("600"));
        IntegralReceiptAddressActivity receipt = exchangeScreen(points);

        AddressListActivity pick = open(receipt, R.id.tv_location, AddressListActivity.class);
        idleUntil(() -> list(pick, R.id.rv_list).getAdapter().getItemCount() > 0);
        // AddressTest.row finds the list position of address 8002, so the click does not depend on
        // row order.
        list(pick, R.id.rv_list).getChildAt(AddressTest.row(pick, 8002)).performClick();
        ShadowActivity picked = shadowOf(pick);
        // The picker's result code and data are handed back to the receipt screen as its activity
        // result, as happens when the picker finishes.
        shadowOf(receipt).receiveResult(pick.getIntent(), picked.getResultCode(), picked.getResultIntent());
        assertEquals("北京市海淀区中关村大街1号", text(receipt, R.id.tv_location));

        tap(receipt, R.id.btn_commit);
        idleUntil(receipt::isFinishing);
        assertEquals(100, points(1));
        // The new exchange has exchange_id 8002, and its address_id must be the picked address
        // 8002 rather than the default one.
        JsonObject exchange = server.store().filter("score_exchanges", r -> r.get("exchange_id").getAsInt() == 8002).get(0);
        assertEquals("8002", exchange.get("address_id").getAsString());

        IntegralRecordActivity records = open(points, R.id.tv_integral_record, IntegralRecordActivity.class);
        // confirmingReceiptOfAShippedExchange sees one record before any exchange, so two records
        // here means the new one was added; it is expected first, with the status text "待发货".
        idleUntil(() -> list(records, R.id.rv_list).getAdapter().getItemCount() == 2);
        assertEquals("待发货", ((TextView) list(records, R.id.rv_list).getChildAt(0).findViewById(R.id.tv_received)).getText().toString());
        IntegralDetailActivity log = open(points, R.id.tv_integral_detail, IntegralDetailActivity.class);
        idleUntil(() -> list(log, R.id.rv_list).getAdapter().getItemCount() == 2);
        // The points log also grows to two entries, and its first entry is the 500-point debit
        // that took the balance from 600 to 100.
        assertEquals("-500", ((TextView) list(log, R.id.rv_list).getChildAt(0).findViewById(R.id.tv_count)).getText().toString());
    }

    /** With no address the receipt screen opens the address form; backing out leaves it, a saved address is then used. */
    @Test
    public void addressAddedFromTheReceiptScreenIsUsed() {
        // Address 8001 is kept in home before every address of user 1 is removed, so the receipt
        // screen finds none and starts AddressAddActivity for a result.
        loginAs("13800000001");
        JsonObject home = server.store().find("addresses", "address_id", 8001);
        server.store().remove("addresses", "user_id", 1);
        IntegralReceiptAddressActivity receipt = receiptScreen(myPoints());
        ShadowActivity shadow = shadowOf(receipt);
        idleUntil(() -> shadow.peekNextStartedActivityForResult() != null
                && shadow.peekNextStartedActivityForResult().intent.getComponent().getClassName().equals(AddressAddActivity.class.getName()));
        Intent form = shadow.getNextStartedActivityForResult().intent;
        // A cancelled form must not be opened again: after 300 ms of idling, the loop drains every
        // activity started for result and fails on any further AddressAddActivity.
        shadow.receiveResult(form, Activity.RESULT_CANCELED, null);
        idleFor(300);
        for (ShadowActivity.IntentForResult next; (next = shadow.getNextStartedActivityForResult()) != null; ) {
            assertNotEquals(AddressAddActivity.class.getName(), next.intent.getComponent().getClassName());
        }

        // The kept row is inserted again under the id the store hands out, and the OK result
        // carries no data, so the receipt screen can only get the address by loading it from the
        // server.
        long id = server.store().insert("addresses", "address_id", home).get("address_id").getAsLong();
        shadow.receiveResult(form, Activity.RESULT_OK, null);
        idleUntilAddressShows(receipt);
        tap(receipt, R.id.btn_commit);
        idleUntil(receipt::isFinishing);
        // nextId minus one is the id of the newest exchange, the one just made, and its address_id
        // must equal the id of the inserted address.
        JsonObject exchange = server.store().find("score_exchanges", "exchange_id", server.store().nextId("score_exchanges", "exchange_id") - 1);
        assertEquals(String.valueOf(id), Store.str(exchange, "address_id"));
    }

    @Test
    public void tooFewPointsAreRefused() {
        // User 2 holds only 10 points, too few for the 500-point goods, so the refusal is checked
        // through the toast, an unchanged balance and no exchange rows for user 2.
        loginAs("13800000002");
        IntegralReceiptAddressActivity receipt = exchangeScreen(myPoints());
        tap(receipt, R.id.btn_commit);
        idleUntil(() -> "积分不足".equals(toast()));
        assertEquals(10, points(2));
        assertTrue(server.store().filter("score_exchanges", r -> r.get("user_id").getAsInt() == 2).isEmpty());
    }

    @Test
    public void confirmingReceiptOfAShippedExchange() {
        loginAs("13800000001");
        IntegralRecordActivity records = open(myPoints(), R.id.tv_integral_record, IntegralRecordActivity.class);
        idleUntil(() -> list(records, R.id.rv_list).getAdapter().getItemCount() == 1);
        // The tap on the single record's tv_confirm must end with that row's status text changed
        // and the server's status for order JF8001 set to 102; idling the main looper once first
        // runs the work the click posted.
        list(records, R.id.rv_list).getChildAt(0).findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        idleUntil(() -> "已签收".equals(((TextView) list(records, R.id.rv_list).getChildAt(0).findViewById(R.id.tv_received)).getText().toString()));
        assertEquals("102", server.store().find("score_exchanges", "order_sn", "JF8001").get("status").getAsString());
    }
}
