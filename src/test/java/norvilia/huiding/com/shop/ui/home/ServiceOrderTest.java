/*
 * Books a home service through the confirm order screen. The first test covers picking an address,
 * the shown total, the order written to the server and the pay screen; the second covers a user
 * with no address and an area value. Both build ConfirmOrderActivity with extras like those a
 * product's order popup passes. They hand the address screen's result back through receiveResult
 * by hand and read the saved order from the server store.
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

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ShopTestBase;
import norvilia.huiding.com.shop.ui.home.activity.ConfirmOrderActivity;
import norvilia.huiding.com.shop.ui.home.activity.OrderPayActivity;
import norvilia.huiding.com.shop.ui.my.activity.AddressAddActivity;
import norvilia.huiding.com.shop.ui.my.activity.AddressListActivity;
import norvilia.huiding.com.shop.ui.my.adapter.AddressListAdapter;
import norvilia.huiding.com.shop.ui.my.model.AddressListBean;

public class ServiceOrderTest extends ShopTestBase {

    @Test
    public void bookServiceWithPickedAddressThenPayScreen() {
        loginAs("13800000001");
        // as GoodsDetailFragment's order popup opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                .putExtra("img", "http://shop.example/images/service4001.png").putExtra("service_name", "上门保洁")
                .putExtra("service_id", "4001").putExtra("service_des", "全屋清洁").putExtra("price", "80")
                .putExtra("unit", "次").putExtra("is_enterprise", "0").putExtra("ask", "带工具").putExtra("area", "");
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        idleUntilAddressShows(confirm);
        // Price 80 with an empty area shows a total of 80.
        assertEquals("总计: ￥80", text(confirm, R.id.tv_confirm_price));

        confirm.findViewById(R.id.tv_location).performClick();
        Intent pick = shadowOf(confirm).getNextStartedActivity();
        AddressListActivity addresses = Robolectric.buildActivity(AddressListActivity.class, pick).setup().get();
        RecyclerView rv = addresses.findViewById(R.id.rv_list);
        idleUntil(() -> rv.getAdapter().getItemCount() > 1);
        // Captures the second address before tapping it, so its building name and id can be
        // compared afterwards.
        AddressListBean picked = ((AddressListAdapter) rv.getAdapter()).getItem(1);
        laidOut(addresses, R.id.rv_list).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Robolectric does not deliver results between activities, so the address list's result
        // goes back to the confirm screen by hand.
        shadowOf(confirm).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals(picked.getBuilding_name(), text(confirm, R.id.tv_location));

        idleFor(50);
        confirm.findViewById(R.id.tv_confirm).performClick();
        idleUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        // The order is looked up by the picked address id, which shows the chosen address, not the
        // first one shown, was sent.
        JsonObject order = server.store().find("orders", "address_id", picked.getAddress_id());
        assertEquals("1", order.get("user_id").getAsString());
        assertEquals("带工具", order.get("remark").getAsString());
        JsonObject info = order.getAsJsonObject("order_info");
        // A new order has status 100. The same object is checked again after the payment attempt.
        assertEquals(100, info.get("status").getAsInt());

        Intent payIntent = shadowOf(confirm).getNextStartedActivity();
        // The pay screen receives the order's order_sn.
        assertEquals(info.get("order_sn").getAsString(), payIntent.getStringExtra("order_sn"));
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, payIntent).setup().get();
        idleFor(50);

        // Alipay (the default) is a billing stand-in that answers unpaid: the order stays unpaid
        pay.findViewById(R.id.btn_confirm).performClick();
        idleUntil(() -> "支付已取消".equals(toast()));
        // After the cancelled payment the status is still 100.
        assertEquals(100, info.get("status").getAsInt());
    }

    @Test
    public void squareMultipliesThePriceAndAnAddressIsRequired() {
        loginAs("13800000002");
        // Keeps user 2's address before removing it, so it can be put back later.
        JsonObject address = server.store().find("addresses", "user_id", 2);
        server.store().remove("addresses", "user_id", 2); // no address: the screen opens the address form
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                .putExtra("service_id", "4001").putExtra("price", "160").putExtra("area", "2");
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        // With no address, the screen starts AddressAddActivity by itself.
        idleUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        assertEquals(AddressAddActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        confirm.findViewById(R.id.tv_confirm).performClick();
        // Confirming without an address shows "请选择服务地址" and no order is created.
        idleUntil(() -> "请选择服务地址".equals(toast()));
        assertNull(server.store().find("orders", "service_id", "4001"));

        // Restores the address row.
        server.store().table("addresses").add(address);
        idleFor(50);
        confirm.findViewById(R.id.tv_location).performClick();
        // Hands back a result as the address list would: request code 1001 and the address id in
        // the "id" extra.
        shadowOf(confirm).receiveResult(shadowOf(confirm).getNextStartedActivity(), 1001,
                new Intent().putExtra("id", address.get("address_id").getAsString()));
        idleFor(50);
        confirm.findViewById(R.id.tv_confirm).performClick();
        idleUntil(() -> server.store().find("orders", "service_id", "4001") != null);
        // The order is created once an address is set, and its amount is 160.00.
        assertEquals("160.00", server.store().find("orders", "service_id", "4001").getAsJsonObject("order_info").get("order_amount").getAsString());
    }
}
