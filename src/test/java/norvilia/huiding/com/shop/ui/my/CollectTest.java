/*
 * Robolectric tests for the collection list and the browsing history, run against the test
 * server's store. Each screen is a ViewPager of list fragments, and page switches to a tab, waits
 * for its fragment's view and hands it to OrderTest.list, which returns once the list holds n
 * rows. Deleting is a long press followed by the positive button of the newest AlertDialog. Tests
 * then check displayed titles, that the matching collect_id has gone from "collections", and which
 * detail screen a tap starts.
 */
package norvilia.huiding.com.shop.ui.my;

import static norvilia.huiding.com.shop.ui.order.OrderTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ShopTestBase;
import norvilia.huiding.com.shop.ui.home.activity.ApparelServiceDetailActivity;
import norvilia.huiding.com.shop.ui.home.activity.DomeServiceDetailActivity;
import norvilia.huiding.com.shop.ui.my.activity.BrowsingHistoryActivity;
import norvilia.huiding.com.shop.ui.my.activity.CollectListActivity;

public class CollectTest extends ShopTestBase {

    /**
     * Every test runs as the same seeded user, logged in before each test.
     */
    @Before
    public void login() {
        loginAs("13800000001");
    }

    private FragmentActivity open(Class<? extends FragmentActivity> cls) {
        // Builds the activity from an explicit intent for the class, going through the full setup
        // lifecycle.
        return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.application, cls)).setup().get();
    }

    /** Page i of the activity's pager once its list holds n rows. */
    private RecyclerView page(FragmentActivity activity, int page, int n) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        pager.setCurrentItem(page);
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        // The fragment's view exists only after the pager has attached it, so the test idles until
        // getView is non-null before looking up its list.
        idleUntil(() -> f.getView() != null);
        // Passing the expected row count makes callers wait for a refresh. After a delete, asking
        // for one row fewer blocks until the list has reloaded.
        return list(f.getView(), R.id.recyclerView, n);
    }

    private String title(RecyclerView rv, int position) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    private void longPressAndConfirm(RecyclerView rv, int position) {
        rv.findViewHolderForAdapterPosition(position).itemView.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void collectedGoodsShowDeleteAndOpen() {
        FragmentActivity activity = open(CollectListActivity.class);
        RecyclerView goods = page(activity, 0, 2);
        assertEquals("日常保洁", title(goods, 0));

        longPressAndConfirm(goods, 0);
        // The goods list goes from 2 rows to 1, and collect_id 7002 is gone from the store.
        goods = page(activity, 0, 1);
        assertNull(server.store().find("collections", "collect_id", 7002));

        // The remaining row opens ApparelServiceDetailActivity with goods_id "7001" as a string
        // extra.
        goods.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApparelServiceDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("7001", intent.getStringExtra("goods_id"));
    }

    @Test
    public void collectedStoresAndNewsShowAndDelete() {
        FragmentActivity activity = open(CollectListActivity.class);
        RecyclerView stores = page(activity, 1, 1);
        assertEquals("街角服装店", title(stores, 0));
        longPressAndConfirm(stores, 0);
        // Waiting for 0 rows confirms the store tab reloaded after the delete. The news tab is
        // then checked the same way.
        page(activity, 1, 0);
        assertNull(server.store().find("collections", "collect_id", 7003));

        RecyclerView news = page(activity, 2, 1);
        assertEquals("社区便民服务上新", title(news, 0));
        longPressAndConfirm(news, 0);
        page(activity, 2, 0);
        assertNull(server.store().find("collections", "collect_id", 7004));
    }

    @Test
    public void browsingHistoryListsVisitsWithoutDelete() {
        FragmentActivity activity = open(BrowsingHistoryActivity.class);
        RecyclerView goods = page(activity, 0, 1);
        assertEquals("日常保洁", title(goods, 0));
        assertEquals("小区家政", title(page(activity, 1, 1), 0));
        // History rows have no delete, so a long press must raise no dialog.
        goods.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        assertSame(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void openedGoodsComesFirstInBrowsingHistory() {
        Intent detail = new Intent(RuntimeEnvironment.application, ApparelServiceDetailActivity.class).putExtra("goods_id", "3001");
        Robolectric.buildActivity(ApparelServiceDetailActivity.class, detail).setup();
        // Opening a detail screen records a visit asynchronously. The test waits for the "visitor"
        // row with item_id "3001" before reading the history order.
        idleUntil(() -> server.store().find("visitor", "item_id", "3001") != null);
        // History then holds 2 goods, with the one just opened first.
        assertEquals("男士衬衫", title(page(open(BrowsingHistoryActivity.class), 0, 2), 0));
    }

    @Test
    public void collectedAndVisitedLocalProductsListAndOpen() {
        DomeServiceDetailActivity product = Robolectric.buildActivity(DomeServiceDetailActivity.class,
                new Intent().putExtra("goods_id", "4001").putExtra("store_id", "4001")).setup().get();
        idleUntil(() -> "双人套餐".contentEquals(((TextView) product.findViewById(R.id.tv_title)).getText()));
        // Collecting on the local product screen adds a "collections" row for item 4001. The
        // collection list then shows 3 goods and the history 2, and both show this product first.
        product.findViewById(R.id.tv_collect).performClick();
        idleUntil(() -> server.store().find("collections", "item_id", "4001") != null);
        FragmentActivity collections = open(CollectListActivity.class);
        RecyclerView goods = page(collections, 0, 3);
        assertEquals("双人套餐", title(goods, 0));
        assertEquals("双人套餐", title(page(open(BrowsingHistoryActivity.class), 0, 2), 0));
        // Row 1 is an earlier collection. Its started intent builds a DomeServiceDetailActivity
        // that loads that item's title.
        goods.findViewHolderForAdapterPosition(1).itemView.performClick();
        DomeServiceDetailActivity seed = Robolectric.buildActivity(DomeServiceDetailActivity.class,
                shadowOf(collections).getNextStartedActivity()).setup().get();
        idleUntil(() -> "日常保洁".contentEquals(((TextView) seed.findViewById(R.id.tv_title)).getText()));
    }
}
