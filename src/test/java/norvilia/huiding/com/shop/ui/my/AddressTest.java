package norvilia.huiding.com.shop.ui.my;

import static norvilia.huiding.com.shop.ui.my.MineTest.list;
import static norvilia.huiding.com.shop.ui.my.MineTest.open;
import static norvilia.huiding.com.shop.ui.my.MineTest.tap;
import static norvilia.huiding.com.shop.ui.my.MineTest.text;
import static norvilia.huiding.com.shop.ui.my.MineTest.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ShopTestBase;
import norvilia.huiding.com.shop.ui.MainActivity;
import norvilia.huiding.com.shop.ui.my.activity.AddressAddActivity;
import norvilia.huiding.com.shop.ui.my.activity.AddressListActivity;

public class AddressTest extends ShopTestBase {

    private AddressListActivity addressList() {
        loginAs("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 5);
        AddressListActivity list = open(Robolectric.buildActivity(MainActivity.class, intent).setup().get(), R.id.tv_address, AddressListActivity.class);
        idleUntil(() -> list(list, R.id.rv_list).getAdapter().getItemCount() == 2);
        return list;
    }

    private static void tapRow(Activity activity, int row, int id) {
        list(activity, R.id.rv_list).getChildAt(row).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void fill(Activity add, String name, String phone, String address) {
        ((EditText) add.findViewById(R.id.et_name)).setText(name);
        ((EditText) add.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) add.findViewById(R.id.et_address)).setText(address);
    }

    private List<JsonObject> addresses() {
        return server.store().filter("addresses", r -> r.get("user_id").getAsInt() == 1);
    }

    @Test
    public void addThenEdit() {
        AddressListActivity list = addressList();
        AddressAddActivity add = open(list, R.id.tv_add, AddressAddActivity.class);
        fill(add, "小李", "13900000003", "北京市西城区金融街3号");
        ((CheckBox) add.findViewById(R.id.cb_default)).setChecked(true);
        tap(add, R.id.btn_save);
        idleUntil(add::isFinishing);
        assertEquals(3, addresses().size());
        assertEquals("1", addresses().get(2).get("is_default").getAsString());
        assertEquals("0", addresses().get(0).get("is_default").getAsString());
        shadowOf(list).receiveResult(add.getIntent(), Activity.RESULT_OK, null);
        idleUntil(() -> list(list, R.id.rv_list).getAdapter().getItemCount() == 3);

        tapRow(list, 0, R.id.tv_edit);
        AddressAddActivity edit = Robolectric.buildActivity(AddressAddActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("编辑地址", text(edit, R.id.tv_title));
        assertEquals("小明", text(edit, R.id.et_name));
        ((EditText) edit.findViewById(R.id.et_address)).setText("北京市朝阳区建国路99号");
        tap(edit, R.id.btn_save);
        idleUntil(edit::isFinishing);
        assertEquals("北京市朝阳区建国路99号", addresses().get(0).get("building_name").getAsString());
    }

    @Test
    public void setDefaultThenDelete() {
        AddressListActivity list = addressList();
        tapRow(list, 1, R.id.tv_default);
        idleUntil(() -> "1".equals(addresses().get(1).get("is_default").getAsString()));
        assertEquals("0", addresses().get(0).get("is_default").getAsString());

        tapRow(list, 0, R.id.tv_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> list(list, R.id.rv_list).getAdapter().getItemCount() == 1);
        assertEquals(8002, addresses().get(0).get("address_id").getAsInt());
    }

    @Test
    public void wrongMobileIsRefused() {
        AddressAddActivity add = open(addressList(), R.id.tv_add, AddressAddActivity.class);
        fill(add, "小李", "12345", "北京市西城区金融街3号");
        tap(add, R.id.btn_save);
        idleUntil(() -> "手机号码格式不正确".equals(toast()));
        assertEquals(2, addresses().size());
    }
}
