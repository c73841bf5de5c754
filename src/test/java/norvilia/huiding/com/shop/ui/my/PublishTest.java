/*
 * Robolectric tests for the publish screens of the certified seed user who logs in as
 * "13800000002": used goods, jobs and resumes, houses, car pool, car services, lost and found, and
 * housekeeping. mine opens the tab and waits for the certified label. next builds whatever
 * activity was started last. rows waits until a fragment's "rv" list holds a given count and lays
 * it out. The publish form itself is a web page. page speaks HTTP to the address the WebView last
 * loaded, while publishSuccess and pickPicture call the activity's bridge methods. After a
 * publish, the list screen's controller is paused and resumed, and the list and store are checked.
 */
package norvilia.huiding.com.shop.ui.my;

import static norvilia.huiding.com.shop.ui.my.MineTest.open;
import static norvilia.huiding.com.shop.ui.my.MineTest.tap;
import static norvilia.huiding.com.shop.ui.my.MineTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ShopTestBase;
import norvilia.huiding.com.shop.ui.MainActivity;
import norvilia.huiding.com.shop.ui.home.activity.HouseKeepingServiceActivity;
import norvilia.huiding.com.shop.ui.home.activity.MyPublishJobActivity;
import norvilia.huiding.com.shop.ui.home.model.PublishListBean;
import norvilia.huiding.com.shop.ui.my.activity.AddressSelectedLocationActivity;
import norvilia.huiding.com.shop.ui.my.activity.DeliveryActivity;
import norvilia.huiding.com.shop.ui.my.activity.MyCarServiceActivity;
import norvilia.huiding.com.shop.ui.my.activity.MyPublishActivity;
import norvilia.huiding.com.shop.ui.my.activity.MyPublishContractActivity;
import norvilia.huiding.com.shop.ui.my.activity.MyPublishUsedActivity;
import norvilia.huiding.com.shop.ui.my.activity.MyResumeDetailActivity;
import shopserver.ShopServer;
import shopserver.Store;

public class PublishTest extends ShopTestBase {

    /** The mine tab of the certified seed user, its summary loaded. */
    private MainActivity mine() {
        loginAs("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 5);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The entries used later are reached only after the summary shows the certified label.
        idleUntil(() -> "已认证".equals(text(main, R.id.tv_certification)));
        return main;
    }

    private static <T extends Activity> ActivityController<T> next(Class<T> type) {
        // Unlike MineTest.open it taps nothing, so callers can start the screen any way (popup
        // item, row click). Returning the controller lets them pause and resume the list later.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    /** The list of the screen's fragment, laid out once it holds count rows. */
    private static RecyclerView rows(FragmentActivity screen, int count) {
        return rows(screen, 0, count);
    }

    private static RecyclerView rows(FragmentActivity screen, int fragment, int count) {
        // The fragment's view and adapter may not exist yet, so the lookup is repeated inside the
        // wait. fragment is an index into the fragment manager's list.
        idleUntil(() -> {
            RecyclerView rv = screen.getSupportFragmentManager().getFragments().get(fragment).getView().findViewById(R.id.rv);
            return rv.getAdapter() != null && rv.getAdapter().getItemCount() == count;
        });
        RecyclerView rv = screen.getSupportFragmentManager().getFragments().get(fragment).getView().findViewById(R.id.rv);
        // Lays the list out so holders exist for its visible rows.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    private static String shown(RecyclerView rv, int position, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static WebView web(MyPublishActivity form) {
        return (WebView) ((ViewGroup) form.findViewById(R.id.webView)).getChildAt(0);
    }

    /** The form page as the web view loads it (no fields), or what its submitForm() posts to the same address. */
    private static String page(MyPublishActivity form, String... fields) throws Exception {
        // Opens the WebView's last loaded URL with a plain HttpURLConnection and sets an Accept
        // header for HTML. With no fields it is a GET of the form page.
        HttpURLConnection c = (HttpURLConnection) new URL(shadowOf(web(form)).getLastLoadedUrl()).openConnection();
        c.setRequestProperty("Accept", "text/html");
        // setDoOutput switches the connection to POST. The url-encoded body stands in for what the
        // page's submitForm sends.
        if (fields.length > 0) {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < fields.length; i += 2) {
                // fields are name/value pairs in order, and only the values are URL-encoded as
                // UTF-8. For example ("title", "A B", "price", "250") gives "title=A+B&price=250".
                body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            // The "\\A" delimiter makes next() return the whole body as one token; an empty body
            // makes Scanner throw NoSuchElementException.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** The page's call after a successful submit, made on the web view's JavaScript bridge thread. */
    private static void publishSuccess(MyPublishActivity form) throws InterruptedException {
        // Calls the bridge method from another thread, as the page would, and joins so the call
        // has returned. The main-looper work it posted runs in idleUntil, which waits for the form
        // to finish.
        Thread bridge = new Thread(form::publishSuccess);
        bridge.start();
        bridge.join();
        idleUntil(form::isFinishing);
    }

    /** The page's "添加图片": the app picks the gallery picture, uploads it and hands the path back to the page. */
    private static String pickPicture(MyPublishActivity form) throws Exception {
        File gallery = new File(form.getCacheDir(), "gallery");
        gallery.mkdirs();
        Files.write(new File(gallery, "photo.png").toPath(), ShopServer.placeholder());
        // getImages starts the picker for a result; 50 ms of idling lets the start be recorded.
        form.getImages();
        idleFor(50);
        Intent intent = shadowOf(form).getNextStartedActivityForResult().intent;
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, intent).setup().get();
        // Clicks grid item 0 in the picker, then the third child of the root's first child, before
        // the result is read. These indices follow the picker library's layout.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((GridView) root.getChildAt(1)).performItemClick(null, 0, 0);
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
        shadowOf(form).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Waits until the app has evaluated JavaScript that calls getImagesCallBack. The regex
        // then takes the first quoted path starting with uploads/ up to the next quote or
        // backslash, for example "uploads/x.png" gives uploads/x.png.
        idleUntil(() -> String.valueOf(shadowOf(web(form)).getLastEvaluatedJavascript()).contains("getImagesCallBack"));
        Matcher m = Pattern.compile("\"(uploads/[^\"\\\\]+)").matcher(shadowOf(web(form)).getLastEvaluatedJavascript());
        assertTrue(m.find());
        return m.group(1);
    }

    @Test
    public void publishedUsedGoodsShowAmongMyItems() throws Exception {
        tap(mine(), R.id.tv_used);
        ActivityController<MyPublishUsedActivity> used = next(MyPublishUsedActivity.class);
        assertEquals("九成新自行车", shown(rows(used.get(), 1), 0, R.id.tv_title));
        tap(used.get(), R.id.tv_right);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_car_deal).performClick();
        MyPublishActivity form = next(MyPublishActivity.class).get();
        assertEquals("二手出售", text(form, R.id.tv_title));
        String image = pickPicture(form);

        // getLocation opens the address picker for a result. The typed place is returned with
        // tv_right and handed to the page through getLocationCallBack.
        form.getLocation();
        idleFor(50);
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        AddressSelectedLocationActivity place = Robolectric.buildActivity(AddressSelectedLocationActivity.class, pick).setup().get();
        ((EditText) place.findViewById(R.id.et_content)).setText("人民广场");
        tap(place, R.id.tv_right);
        shadowOf(form).receiveResult(pick, shadowOf(place).getResultCode(), shadowOf(place).getResultIntent());
        assertTrue(shadowOf(web(form)).getLastEvaluatedJavascript().contains("getLocationCallBack"));

        // Emulates the page's submit. A JSON reply with "code":1000 counts as success, and the
        // reply is the assertion message so a failure shows it.
        String reply = page(form, "column_id", "9001", "title", "旧电脑", "price", "800", "mobile", "13800000002",
                "address", "人民广场", "images", image);
        assertTrue(reply, reply.contains("\"code\":1000"));
        publishSuccess(form);
        // Pausing and resuming the list screen makes it reload, after which it shows 2 rows with
        // the new item first.
        used.pause().resume();
        assertEquals("旧电脑", shown(rows(used.get(), 2), 0, R.id.tv_title));
        JsonObject row = server.store().find("info_items", "title", "旧电脑");
        // The stored item belongs to user "2", and its first image path resolves to a stored
        // upload.
        assertEquals("2", Store.str(row, "user_id"));
        assertNotNull(server.store().upload(row.getAsJsonArray("images").get(0).getAsString()));
    }

    @Test
    public void editingAndDeletingChangeMyItems() throws Exception {
        tap(mine(), R.id.tv_used);
        ActivityController<MyPublishUsedActivity> used = next(MyPublishUsedActivity.class);
        rows(used.get(), 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        MyPublishActivity form = next(MyPublishActivity.class).get();
        // The edit page's GET already carries the current title as an input value. Posting a new
        // title and price must answer "修改成功".
        assertTrue(page(form).contains("value=\"九成新自行车\""));
        assertTrue(page(form, "title", "自行车", "price", "250").contains("修改成功"));
        publishSuccess(form);
        used.pause().resume();
        idleUntil(() -> "自行车".equals(shown(rows(used.get(), 1), 0, R.id.tv_title)));
        // The price is shown with a ￥ prefix and no decimals.
        assertEquals("￥250", shown(rows(used.get(), 1), 0, R.id.tv_price));

        // Long press plus confirm deletes the item. Waiting for 0 rows confirms the reload, then
        // item 9001 must be gone from the store.
        rows(used.get(), 1).findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        rows(used.get(), 0);
        assertNull(server.store().find("info_items", "item_id", 9001));
    }

    @Test
    public void myResumesShowPublishAndDelete() throws Exception {
        tap(mine(), R.id.tv_job_service);
        ActivityController<MyPublishJobActivity> jobs = next(MyPublishJobActivity.class);
        assertEquals("文员", shown(rows(jobs.get(), 1), 0, R.id.tv_name));
        rows(jobs.get(), 1).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_preview).performClick();
        MyResumeDetailActivity resume = next(MyResumeDetailActivity.class).get();
        idleUntil(() -> "李红".equals(text(resume, R.id.tv_name)));
        assertEquals("市财经学院", text(resume, R.id.tv_school));

        tap(jobs.get(), R.id.ll_commit);
        MyPublishActivity form = next(MyPublishActivity.class).get();
        // Without real_name the reply carries the error "请填写姓名". With name and age the job is
        // published.
        assertTrue(page(form, "job", "厨师").contains("请填写姓名"));
        assertTrue(page(form, "job", "厨师", "real_name", "李红", "age", "26").contains("发布成功"));
        publishSuccess(form);
        jobs.pause().resume();
        assertEquals("厨师", shown(rows(jobs.get(), 2), 0, R.id.tv_name));

        // The delete button acts without a dialog. The list drops back to 1 row and user 2 keeps 1
        // resume.
        rows(jobs.get(), 2).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        rows(jobs.get(), 1);
        assertEquals(1, server.store().filter("resumes", r -> "2".equals(Store.str(r, "user_id"))).size());
    }

    @Test
    public void publishedHouseShowsInMyHousesAndInTheInfoList() throws Exception {
        tap(mine(), R.id.tv_house_service);
        ActivityController<MyPublishContractActivity> houses = next(MyPublishContractActivity.class);
        assertEquals("房屋租赁", text(houses.get(), R.id.tv_title));
        rows(houses.get(), 0);
        tap(houses.get(), R.id.tv_right);
        MyPublishActivity form = next(MyPublishActivity.class).get();
        // Without a title the reply carries "请填写标题". The full post then appears in my houses list.
        assertTrue(page(form, "price", "1500").contains("请填写标题"));
        page(form, "title", "一室一厅 近地铁", "price", "1500", "floor", "3", "house_type", "一室一厅", "address", "城南区");
        publishSuccess(form);
        houses.pause().resume();
        assertEquals("一室一厅 近地铁", shown(rows(houses.get(), 1), 0, R.id.tv_title));
        assertEquals("￥1500", shown(rows(houses.get(), 1), 0, R.id.tv_price));

        // The new house must also be the first item of the public list for cate_id "5003" with
        // show_type "house".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseKeepingServiceActivity.class)
                .putExtra("cate_id", "5003").putExtra("show_type", "house");
        Activity hub = Robolectric.buildActivity(HouseKeepingServiceActivity.class, intent).setup().get();
        RecyclerView list = hub.findViewById(R.id.rv_list);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && "一室一厅 近地铁".equals(((PublishListBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(0)).getTitle()));
    }

    @Test
    public void carPoolTakesItsDateFromTheForm() throws Exception {
        tap(mine(), R.id.tv_car_pool);
        ActivityController<MyPublishContractActivity> pools = next(MyPublishContractActivity.class);
        // Records the car-pool count before publishing, so the test expects exactly one more row
        // afterwards without relying on the seed size.
        int mine = rows(pools.get(), 0).getAdapter().getItemCount();
        tap(pools.get(), R.id.tv_right);
        MyPublishActivity form = next(MyPublishActivity.class).get();
        // "15/01" is refused as a badly formatted time. "2027-01-15" is accepted and shown
        // unchanged.
        assertTrue(page(form, "title", "进城", "time", "15/01").contains("出发时间格式不正确"));
        page(form, "title", "进城", "start", "东山县", "end", "市区", "time", "2027-01-15", "model", "轿车", "quantity", "3");
        publishSuccess(form);
        pools.pause().resume();
        RecyclerView rv = rows(pools.get(), mine + 1);
        assertEquals("2027-01-15", shown(rv, 0, R.id.tv_time));
        assertEquals("东山县", shown(rv, 0, R.id.tv_from));
    }

    @Test
    public void myCarServicesPublishIntoTheChosenSubColumn() throws Exception {
        tap(mine(), R.id.tv_car_service);
        ActivityController<MyCarServiceActivity> cars = next(MyCarServiceActivity.class);
        // The expected count is taken from the store: user 2's items whose item_type is "used".
        // The list must match it before publishing.
        int mine = server.store().filter("info_items", i -> "2".equals(Store.str(i, "user_id"))
                && "used".equals(Store.str(i, "item_type"))).size();
        rows(cars.get(), mine);
        tap(cars.get(), R.id.tv_right);
        MyPublishActivity form = next(MyPublishActivity.class).get();
        assertEquals("二手车", text(form, R.id.tv_title));
        // The form page offers a "轿车" option. Posting without column_id answers "请选择分类", and
        // column 5131 is accepted.
        assertTrue(page(form).contains(">轿车</option>"));
        assertTrue(page(form, "title", "七座商务车").contains("请选择分类"));
        page(form, "column_id", "5131", "title", "七座商务车", "price", "90000");
        publishSuccess(form);
        cars.pause().resume();
        assertEquals("七座商务车", shown(rows(cars.get(), mine + 1), 0, R.id.tv_title));
    }

    @Test
    public void resumesDeliveredToMyJobShow() throws Exception {
        // A delivery of resume 5001 by user 1 to item 5112 is stored under key delivery_id before
        // the screens open.
        JsonObject delivery = new JsonObject();
        delivery.addProperty("user_id", 1);
        delivery.addProperty("item_id", 5112);
        delivery.addProperty("resume_id", 5001);
        delivery.addProperty("add_time", 1702230000);
        server.store().insert("resume_deliveries", "delivery_id", delivery);
        tap(mine(), R.id.tv_job_service);
        ActivityController<MyPublishJobActivity> jobs = next(MyPublishJobActivity.class);
        ((ViewGroup) jobs.get().findViewById(R.id.tl)).getChildAt(1).performClick();
        int mine = server.store().filter("info_items", i -> "2".equals(Store.str(i, "user_id"))
                && Store.str(i, "item_type").matches("post|part_post")).size();
        RecyclerView posts = rows(jobs.get(), 1, mine);
        for (int i = 0; i < mine; i++) {
            // Clicks preview on each row whose name starts with "厨师". That starts
            // DeliveryActivity, which lists the one delivery.
            if (shown(posts, i, R.id.tv_name).startsWith("厨师")) {
                posts.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_preview).performClick();
            }
        }
        DeliveryActivity deliveries = next(DeliveryActivity.class).get();
        RecyclerView rv = deliveries.findViewById(R.id.rv_list);
        idleUntil(() -> rv.getAdapter().getItemCount() == 1);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        // Previewing the delivery opens the delivered resume, which shows user 1's name.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_preview).performClick();
        MyResumeDetailActivity resume = next(MyResumeDetailActivity.class).get();
        idleUntil(() -> "小明".equals(text(resume, R.id.tv_name)));
    }

    @Test
    public void myLostAndFoundShowsItsColumnAndHouseKeepingIsEmpty() {
        MainActivity main = mine();
        tap(main, R.id.tv_missing);
        MyPublishContractActivity missing = next(MyPublishContractActivity.class).get();
        // The lost-and-found list holds 1 row showing its column label and content. The
        // housekeeping screen has its title and an empty list.
        RecyclerView rv = rows(missing, 1);
        assertEquals("寻物启事", shown(rv, 0, R.id.tv_search_type));
        assertEquals("内有证件,拾到请联系", shown(rv, 0, R.id.tv_content));
        tap(main, R.id.tv_house_keeping);
        MyPublishContractActivity keeping = next(MyPublishContractActivity.class).get();
        assertEquals("家政服务", text(keeping, R.id.tv_title));
        rows(keeping, 0);
    }
}
