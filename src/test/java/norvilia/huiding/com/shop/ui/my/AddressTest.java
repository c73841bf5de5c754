/*
 * Covers the address book: listing, adding, editing, setting the default, deleting and refusing a
 * malformed phone number. Each step is checked against the server's addresses table for user 1.
 * addressList logs in, opens the list from the main screen and waits until it shows as many rows
 * as the store holds, which every later step relies on. row and tapRow find a row by address_id
 * rather than by position, so they keep working as rows are added or removed.
 */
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
import norvilia.huiding.com.shop.ui.my.adapter.AddressListAdapter;
import norvilia.huiding.com.shop.ui.my.model.AddressListBean;

public class AddressTest extends ShopTestBase {

    private AddressListActivity addressList() {
        loginAs("13800000001");
        // The MainActivity intent carries position 5 as an extra before tv_address is opened from
        // that screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 5);
        AddressListActivity list = open(Robolectric.buildActivity(MainActivity.class, intent).setup().get(), R.id.tv_address, AddressListActivity.class);
        idleUntil(() -> list(list, R.id.rv_list).getAdapter().getItemCount() == addresses().size());
        return list;
    }

    /** The list position of an address. */
    static int row(Activity activity, int addressId) {
        // Returns the index in the adapter's data whose address_id matches, compared as a string.
        // An absent id fails the test with an AssertionError that names it.
        List<AddressListBean> data = ((AddressListAdapter) list(activity, R.id.rv_list).getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getAddress_id().equals(String.valueOf(addressId))) return i;
        }
        throw new AssertionError("address " + addressId + " not listed");
    }

    private static void tapRow(Activity activity, int addressId, int id) {
        // The data index is used as a child index, which holds only while every row up to it has a
        // laid-out view.
        list(activity, R.id.rv_list).getChildAt(row(activity, addressId)).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void fill(Activity add, String name, String phone, String address) {
        ((EditText) add.findViewById(R.id.et_name)).setText(name);
        ((EditText) add.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) add.findViewById(R.id.et_address)).setText(address);
    }

    private List<JsonObject> addresses() {
        // user_id is read as an int. User 1 is the id that logging in as 13800000001 stores in
        // LoginTest.
        return server.store().filter("addresses", r -> r.get("user_id").getAsInt() == 1);
    }

    private JsonObject address(int addressId) {
        return server.store().find("addresses", "address_id", addressId);
    }

    @Test
    public void addThenEdit() {
        AddressListActivity list = addressList();
        AddressAddActivity add = open(list, R.id.tv_add, AddressAddActivity.class);
        fill(add, "小李", "13900000003", "北京市西城区金融街3号");
        ((CheckBox) add.findViewById(R.id.cb_default)).setChecked(true);
        // The new row is expected at index before, after the existing ones. Saving it as default
        // must leave exactly one default row for the user.
        int before = addresses().size();
        tap(add, R.id.btn_save);
        idleUntil(add::isFinishing);
        List<JsonObject> after = addresses();
        assertEquals(before + 1, after.size());
        assertEquals("小李", after.get(before).get("consignee").getAsString());
        assertEquals(1, server.store().filter("addresses", r -> r.get("user_id").getAsInt() == 1
                && r.get("is_default").getAsString().equals("1")).size());
        assertEquals("1", after.get(before).get("is_default").getAsString());
        // The list learns of the saved address when it is handed RESULT_OK with add's intent,
        // after which it reloads with one more row.
        shadowOf(list).receiveResult(add.getIntent(), Activity.RESULT_OK, null);
        idleUntil(() -> list(list, R.id.rv_list).getAdapter().getItemCount() == before + 1);

        // Editing 8001 opens the form already filled with that address's consignee. Saving it must
        // update building_name in the store.
        tapRow(list, 8001, R.id.tv_edit);
        AddressAddActivity edit = Robolectric.buildActivity(AddressAddActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("编辑地址", text(edit, R.id.tv_title));
        assertEquals("小明", text(edit, R.id.et_name));
        ((EditText) edit.findViewById(R.id.et_address)).setText("北京市朝阳区建国路99号");
        tap(edit, R.id.btn_save);
        idleUntil(edit::isFinishing);
        assertEquals("北京市朝阳区建国路99号", address(8001).get("building_name").getAsString());
    }

    @Test
    public void setDefaultThenDelete() {
        AddressListActivity list = addressList();
        // Making 8002 the default still leaves just one default row for user 1.
        tapRow(list, 8002, R.id.tv_default);
        idleUntil(() -> "1".equals(address(8002).get("is_default").getAsString()));
        assertEquals(1, server.store().filter("addresses", r -> r.get("user_id").getAsInt() == 1
                && r.get("is_default").getAsString().equals("1")).size());

        int before = addresses().size();
        tapRow(list, 8001, R.id.tv_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> list(list, R.id.rv_list).getAdapter().getItemCount() == before - 1);
        assertEquals(null, address(8001));
    }

    @Test
    public void wrongMobileIsRefused() {
        AddressAddActivity add = open(addressList(), R.id.tv_add, AddressAddActivity.class);
        // A phone of "12345" is refused with a toast, and no row is added.
        fill(add, "小李", "12345", "北京市西城区金融街3号");
        int before = addresses().size();
        tap(add, R.id.btn_save);
        idleUntil(() -> "手机号码格式不正确".equals(toast()));
        assertEquals(before, addresses().size());
    }
}
