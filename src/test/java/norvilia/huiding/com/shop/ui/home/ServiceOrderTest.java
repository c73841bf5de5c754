package norvilia.huiding.com.shop.ui.home;

import static norvilia.huiding.com.shop.ui.home.StoreDetailTest.laidOut;
import static norvilia.huiding.com.shop.ui.home.StoreDetailTest.text;
import static norvilia.huiding.com.shop.ui.home.StoreDetailTest.toast;
import static org.junit.Assert.assertEquals;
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
import norvilia.huiding.com.shop.ui.my.activity.AddressListActivity;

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
        idleUntil(() -> "幸福小区3号楼".equals(text(confirm, R.id.tv_location)));
        assertEquals("总计: ￥80", text(confirm, R.id.tv_confirm_price));

        confirm.findViewById(R.id.tv_location).performClick();
        Intent pick = shadowOf(confirm).getNextStartedActivity();
        AddressListActivity addresses = Robolectric.buildActivity(AddressListActivity.class, pick).setup().get();
        RecyclerView rv = addresses.findViewById(R.id.rv_list);
        idleUntil(() -> rv.getAdapter().getItemCount() == 2);
        laidOut(addresses, R.id.rv_list).findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(confirm).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("阳光大厦12层", text(confirm, R.id.tv_location));

        idleFor(50);
        confirm.findViewById(R.id.tv_confirm).performClick();
        idleUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        JsonObject order = server.store().find("orders", "address_id", "4002");
        assertEquals("1", order.get("user_id").getAsString());
        assertEquals("带工具", order.get("remark").getAsString());
        JsonObject info = order.getAsJsonObject("order_info");
        assertEquals(100, info.get("status").getAsInt());

        Intent payIntent = shadowOf(confirm).getNextStartedActivity();
        assertEquals(info.get("order_sn").getAsString(), payIntent.getStringExtra("order_sn"));
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, payIntent).setup().get();
        idleUntil(() -> "￥80.00".equals(text(pay, R.id.tv_money)));

        // Alipay (the default) is a billing stand-in that answers unpaid: the order stays unpaid
        pay.findViewById(R.id.btn_confirm).performClick();
        idleUntil(() -> "支付已取消".equals(toast()));
        assertEquals(100, info.get("status").getAsInt());
    }

    @Test
    public void balancePaysTheOrderOnlyWhenEnough() {
        JsonObject user = loginAs("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                .putExtra("service_id", "4001").putExtra("price", "160").putExtra("area", "2");
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        idleUntil(() -> "幸福小区3号楼".equals(text(confirm, R.id.tv_location)));
        confirm.findViewById(R.id.tv_confirm).performClick();
        idleUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, shadowOf(confirm).getNextStartedActivity()).setup().get();
        idleUntil(() -> "￥160.00".equals(text(pay, R.id.tv_money)));

        pay.findViewById(R.id.tv_balance).performClick();
        idleFor(50);
        pay.findViewById(R.id.btn_confirm).performClick();
        idleUntil(() -> "余额不足".equals(toast()));

        user.addProperty("money", "200");
        idleFor(50);
        pay.findViewById(R.id.btn_confirm).performClick();
        idleUntil(() -> "支付成功".equals(toast()));
        assertEquals("40.00", user.get("money").getAsString());
        assertEquals(102, server.store().find("orders", "service_id", "4001").getAsJsonObject("order_info").get("status").getAsInt());
    }
}
