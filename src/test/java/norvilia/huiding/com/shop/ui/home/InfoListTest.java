/*
 * Drives the home information hub and the list screens it opens under Robolectric, against the
 * test server's data. The tests check how many items and columns each list shows, which filter a
 * popup choice sends, and which detail screen a row opens. Screens built through start have their
 * controller recorded, so destroyLists can pause, stop and destroy them after the test; screens
 * built with InfoDetailTest.start or directly are not recorded. The helpers find a RecyclerView by
 * id, lay it out at a fixed 1080 by 4000 size so its rows get view holders, and read items through
 * the BaseQuickAdapter. openCategory taps a hub column and returns the list screen that tap
 * starts.
 */
package norvilia.huiding.com.shop.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ShopTestBase;
import norvilia.huiding.com.shop.ui.home.activity.CarServiceDetailActivity;
import norvilia.huiding.com.shop.ui.home.activity.CarPoolServiceActivity;
import norvilia.huiding.com.shop.ui.home.activity.HouseKeepingServiceActivity;
import norvilia.huiding.com.shop.ui.home.activity.LostFindServiceActivity;
import norvilia.huiding.com.shop.ui.home.model.PublishListBean;
import norvilia.huiding.com.shop.ui.home.model.PublishServiceBean;

public class InfoListTest extends ShopTestBase {
    /**
     * Holds every controller built through start, in build order. JUnit makes a new instance for
     * each test method, so each test begins with an empty list.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Lists that register on the EventBus, destroyed after the test so they leave it. */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the test reads them.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    @After
    public void destroyLists() {
        // Each controller is paused, stopped and destroyed in the order the lifecycle requires.
        // The car detail in the first test and screens from InfoDetailTest.start are not in this
        // list, so this step leaves them alone.
        for (ActivityController<?> c : started) c.pause().stop().destroy();
    }

    static RecyclerView list(Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        // measure(0, 0) measures with an unspecified spec. The tall layout box then binds enough
        // rows that findViewHolderForAdapterPosition finds the positions the tests use; an unlaid
        // list returns null there.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    static int count(Activity activity, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(id)).getAdapter();
        // A list with no adapter yet counts as 0, so idleUntil conditions can be checked before
        // the data arrives without throwing.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    static Object item(Activity activity, int id, int position) {
        // Uses the raw BaseQuickAdapter type, and the caller casts the item to the bean its list
        // holds. A list whose adapter is a different class throws ClassCastException here.
        return ((BaseQuickAdapter) ((RecyclerView) activity.findViewById(id)).getAdapter()).getItem(position);
    }

    static void click(RecyclerView rv, int position) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        // Lays the list out again because its data may have changed since the last layout. A
        // position outside the 4000 pixel box has no view holder, so the call returns null and
        // throws NullPointerException.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The popup's list, laid out; its row position clicked. */
    static void clickInPopup(int id, int position) {
        // getLatestPopupWindow returns the popup shown most recently. The id picks the list inside
        // it: recyclerView for the price and sort popups, rv_list for the job popup.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id), position);
    }

    static String title(Activity activity, int position) {
        // Only valid on screens whose rv_list holds PublishListBean items.
        return ((PublishListBean) item(activity, R.id.rv_list, position)).getTitle();
    }

    /** The hub's category at position opens its list screen. */
    Activity openCategory(String hubId, String showType, int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseKeepingServiceActivity.class)
                .putExtra("cate_id", hubId).putExtra("show_type", showType);
        Activity hub = start(HouseKeepingServiceActivity.class, intent);
        // Waits until the column strip has a row at position before tapping it.
        idleUntil(() -> count(hub, R.id.rv_cate) > position);
        click(hub.findViewById(R.id.rv_cate), position);
        // The list screen is built from the intent the hub recorded. Because InfoDetailTest.start
        // builds it, it is not added to started.
        return InfoDetailTest.start(shadowOf(hub).getNextStartedActivity());
    }

    /** The car hub a home category opens: its sub-columns, the newest items below it, a tap opens the item's detail. */
    @Test
    public void hubListsItemsOfItsColumnsAndOpensTheDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseKeepingServiceActivity.class)
                .putExtra("cate_id", "5001").putExtra("show_type", "car");
        Activity hub = start(HouseKeepingServiceActivity.class, intent);
        // For category 5001 the hub shows 6 newest items and 5 sub-columns.
        idleUntil(() -> count(hub, R.id.rv_list) == 6 && count(hub, R.id.rv_cate) == 5);
        RecyclerView rv = list(hub, R.id.rv_list);
        // Position 4 is the last of the five sub-columns.
        assertEquals("每日用车", ((PublishServiceBean.CategoryBean) ((com.chad.library.adapter.base.BaseQuickAdapter) list(hub, R.id.rv_cate).getAdapter()).getItem(4)).getCate_name());
        PublishListBean first = (PublishListBean) ((com.chad.library.adapter.base.BaseQuickAdapter) rv.getAdapter()).getItem(0);
        assertEquals("机场接送 准时安全", first.getTitle());

        // The tap only records the start of an activity. The test then checks the recorded
        // intent's component and builds the detail from it by hand.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(CarServiceDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(CarServiceDetailActivity.class, next).setup().get();
        idleUntil(() -> "机场接送 准时安全".contentEquals(((TextView) detail.findViewById(R.id.tv_title)).getText()));
        assertEquals("13900000006", ((TextView) detail.findViewById(R.id.tv_phone)).getText().toString());
    }

    /** A category without a show_type opens the hub too, as the nearby tab sends it; its activity shows at the bottom. */
    @Test
    public void hubOpensWithoutAShowTypeAndShowsItsActivity() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseKeepingServiceActivity.class).putExtra("cate_id", "5001");
        Activity hub = start(HouseKeepingServiceActivity.class, intent);
        idleUntil(() -> count(hub, R.id.rv_list) == 6 && count(hub, R.id.rv_cate) == 5);
        // Without show_type, the same 6 items and 5 columns load as with "car".
        assertEquals(View.VISIBLE, hub.findViewById(R.id.bottom_banner).getVisibility());
    }

    @Test
    public void carAndEnergyListsFilterByThePriceChosenInThePopup() {
        Activity list = openCategory("5001", "car", 0);
        // The first car column opens a list with 1 item and 2 chips.
        idleUntil(() -> count(list, R.id.rv_list) == 1 && count(list, R.id.rv_cate) == 2);
        assertEquals("汽车销售", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        click(list.findViewById(R.id.rv_cate), 0);
        // Chip 0 opens the price popup, and row 1 there sends price=100000-, which leaves the list
        // empty.
        clickInPopup(R.id.recyclerView, 1);
        idleUntil(() -> count(list, R.id.rv_list) == 0);
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("price=100000-")));
        // The hub's second column opens a list with the same shape, 1 item and 2 chips.
        Activity energy = openCategory("5001", "car", 1);
        idleUntil(() -> count(energy, R.id.rv_list) == 1 && count(energy, R.id.rv_cate) == 2);
    }

    @Test
    public void jobListSortsByChipAndFiltersByTheJobChosenInThePopup() {
        Activity list = openCategory("5002", "post", 0);
        // The first job column lists 2 items under 4 chips, with "招聘厨师" on top.
        idleUntil(() -> count(list, R.id.rv_list) == 2 && count(list, R.id.rv_cate) == 4);
        assertEquals("招聘厨师", title(list, 0));
        click(list.findViewById(R.id.rv_cate), 2);
        // Chip 2 re-sorts the list so "招聘餐厅服务员" comes first.
        idleUntil(() -> "招聘餐厅服务员".equals(title(list, 0)));
        click(list.findViewById(R.id.rv_cate), 3);
        // Chip 3 opens the job popup. The two taps, row 0 then row 2, narrow the list to the
        // single "招聘厨师" item.
        clickInPopup(R.id.rv_list, 0);
        clickInPopup(R.id.rv_list, 2);
        idleUntil(() -> count(list, R.id.rv_list) == 1 && "招聘厨师".equals(title(list, 0)));
    }

    @Test
    public void partTimeColumnOpensTheJobListAndFiltersByJob() {
        Activity list = openCategory("5002", "post", 1);
        idleUntil(() -> count(list, R.id.rv_list) == 1 && count(list, R.id.rv_cate) == 4);
        click(list.findViewById(R.id.rv_cate), 3);
        clickInPopup(R.id.rv_list, 1);
        clickInPopup(R.id.rv_list, 2);
        // Checks only the last request sent, decoded from percent encoding, so the list must have
        // been loaded with the final job choice. The list then holds just "周末促销员".
        idleUntil(() -> Uri.decode(server.requests().get(server.requests().size() - 1)).contains("job=销售代表")
                && count(list, R.id.rv_list) == 1 && "周末促销员".equals(title(list, 0)));
    }

    @Test
    public void usedListSortsByPriceAndNarrowsToASubColumn() {
        Activity list = openCategory("5001", "car", 2);
        // The used-goods column starts with 2 items, the SUV listing first.
        idleUntil(() -> count(list, R.id.rv_list) == 2 && count(list, R.id.rv_cate) == 2);
        assertEquals("2020款SUV 家用", title(list, 0));
        // tv_smart opens the sort popup, and its row 1 moves the 2018 listing to the top.
        list.findViewById(R.id.tv_smart).performClick();
        clickInPopup(R.id.recyclerView, 1);
        idleUntil(() -> "2018款轿车 一手车".equals(title(list, 0)));
        // Chip 1 narrows the list to one sub-column, leaving only the SUV listing.
        click(list.findViewById(R.id.rv_cate), 1);
        idleUntil(() -> count(list, R.id.rv_list) == 1 && "2020款SUV 家用".equals(title(list, 0)));
    }

    @Test
    public void lostFindTabsListTheirColumnAndOpenTheDetailWithItsComments() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LostFindServiceActivity.class).putExtra("cate_id", "1006");
        FragmentActivity service = start(LostFindServiceActivity.class, intent);
        // Tab fragments attach after setup, so this waits until the first fragment exists and has
        // a view before reading its list.
        idleUntil(() -> service.getSupportFragmentManager().getFragments().size() > 0
                && service.getSupportFragmentManager().getFragments().get(0).getView() != null);
        Fragment people = service.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rv = people.getView().findViewById(R.id.recyclerView);
        idleUntil(() -> rv.getAdapter().getItemCount() == 1);
        click(rv, 0);
        Activity detail = InfoDetailTest.start(shadowOf(service).getNextStartedActivity());
        // The detail must show both the title and the comment count "(1)" before the search type
        // is read.
        idleUntil(() -> "寻找走失老人".contentEquals(InfoDetailTest.text(detail, R.id.tv_title))
                && "(1)".contentEquals(InfoDetailTest.text(detail, R.id.tv_evaluate_count)));
        assertEquals("寻人", InfoDetailTest.text(detail, R.id.tv_search_type).toString());
    }

    @Test
    public void carPoolListOpensItsDetailAndItsSearchFindsByKeyword() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarPoolServiceActivity.class).putExtra("cate_id", "1003");
        Activity pool = start(CarPoolServiceActivity.class, intent);
        idleUntil(() -> count(pool, R.id.rv_list) == 1);
        click(pool.findViewById(R.id.rv_list), 0);
        Activity detail = InfoDetailTest.start(shadowOf(pool).getNextStartedActivity());
        idleUntil(() -> "周五回老家 余2座".contentEquals(InfoDetailTest.text(detail, R.id.tv_title)));

        // Tapping rl_search records the start of the search screen, which is built from that
        // intent.
        pool.findViewById(R.id.rl_search).performClick();
        Activity search = InfoDetailTest.start(shadowOf(pool).getNextStartedActivity());
        ((EditText) search.findViewById(R.id.et_content)).setText("老家");
        // Setting the text alone triggers the search, with no submit step. "老家" matches the one
        // carpool item.
        idleUntil(() -> count(search, R.id.rv_list) == 1 && "周五回老家 余2座".equals(title(search, 0)));
        ((EditText) search.findViewById(R.id.et_content)).setText("钱包");
        // "钱包" matches nothing, so the result list empties.
        idleUntil(() -> count(search, R.id.rv_list) == 0);
    }
}
