/*
 * Checks the local services home for category 1001 and the screens it opens, comparing what they
 * show with the test server's tables. The tests cover the categories and stores on the home, the
 * banner, how the sort and price popups change the request and the order of the list, how a
 * category tap opens a store list, and keyword search. openServices builds the home with the
 * extras a home category passes and waits until both lists have rows. list and cates read the
 * adapters by id, and pick taps a popup row by its label.
 */
package norvilia.huiding.com.shop.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ShopTestBase;
import norvilia.huiding.com.shop.ui.home.activity.DomesticSearchActivity;
import norvilia.huiding.com.shop.ui.home.activity.DomesticServicesActivity;
import norvilia.huiding.com.shop.ui.home.activity.ShopListActivity;
import norvilia.huiding.com.shop.ui.home.adapter.DomesticServiceCateAdapter;
import norvilia.huiding.com.shop.ui.home.adapter.MultiShopListAdapter;
import shopserver.Store;

public class LocalServicesTest extends ShopTestBase {

    /** Opened as a home category of type 101 opens it. */
    private DomesticServicesActivity openServices() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DomesticServicesActivity.class)
                .putExtra("cate_id", "1001").putExtra("param", (Serializable) new HashMap<String, String>())
                .putExtra("show_type", "normal");
        DomesticServicesActivity activity = Robolectric.buildActivity(DomesticServicesActivity.class, intent).setup().get();
        // Both lists must have at least one row before any test reads them.
        idleUntil(() -> list(activity).getItemCount() > 0 && cates(activity).getItemCount() > 0);
        return activity;
    }

    /**
     * Works on any screen whose rv_list uses MultiShopListAdapter: the home, the store list and
     * the search screen.
     */
    private static MultiShopListAdapter list(android.app.Activity a) {
        return (MultiShopListAdapter) ((RecyclerView) a.findViewById(R.id.rv_list)).getAdapter();
    }

    private static DomesticServiceCateAdapter cates(DomesticServicesActivity a) {
        return (DomesticServiceCateAdapter) ((RecyclerView) a.findViewById(R.id.rv_cate)).getAdapter();
    }

    @Test
    public void servicesHomeShowsCategoriesAndStores() {
        DomesticServicesActivity activity = openServices();
        assertEquals("火锅", cates(activity).getItem(0).getCate_name());
        // the category's activity shows in the bottom banner
        ViewGroup bottom = activity.findViewById(R.id.bottom_banner);
        assertEquals(View.VISIBLE, bottom.getVisibility());
        // The banner's first child is a ViewPager holding exactly one page for this category.
        assertEquals(1, ((ViewPager) bottom.getChildAt(0)).getAdapter().getCount());
        // The home lists exactly as many categories as local_cates has rows with parent_id 1001.
        assertEquals(server.store().filter("local_cates", r -> "1001".equals(r.get("parent_id").getAsString())).size(),
                cates(activity).getItemCount());
        // the category's own stores and those of its sub-categories
        List<String> cates = Arrays.asList("1001", "4101", "4102", "4104");
        // The store count must match the stores table rows under 1001 and its sub-categories 4101,
        // 4102 and 4104.
        assertEquals(server.store().filter("stores", r -> cates.contains(Store.str(r, "cate_id"))).size(), list(activity).getItemCount());

        // a category opens its store list, which lists that category's stores
        RecyclerView rv = activity.findViewById(R.id.rv_cate);
        rv.measure(0, 0);
        // Lays the list out so the row at position 1 has a view holder to tap.
        rv.layout(0, 0, 1080, 2000);
        server.store().find("stores", "store_name", "老街烧烤").addProperty("show_type", "shop"); // none of the five row kinds
        // The row is edited before this tap, so the store list that loads after it sees the
        // changed show_type.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        ShopListActivity shops = Robolectric.buildActivity(ShopListActivity.class, next).setup().get();
        idleUntil(() -> list(shops).getItemCount() > 0);
        assertEquals("烧烤", ((TextView) shops.findViewById(R.id.tv_title)).getText().toString());
        // The category at position 1 is titled "烧烤" and lists one store, "老街烧烤".
        assertEquals(1, list(shops).getItemCount());
        assertEquals("老街烧烤", list(shops).getItem(0).getStore_name());
        RecyclerView rows = shops.findViewById(R.id.rv_list);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2000);
        // Reads the bound row's own tv_title to prove the row still renders with the changed
        // show_type.
        assertEquals("老街烧烤", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void sortAndFilterChangeTheList() {
        DomesticServicesActivity activity = openServices();
        // Gives the home 300 ms of idling before the sort popup is opened.
        idleFor(300);
        activity.findViewById(R.id.tv_smart).performClick();
        pick(activity, "人气最高");
        // Checks that the sort choice reached the server, then that "蜀香火锅" comes first in the
        // reloaded order.
        idleUntil(() -> server.requests().stream().anyMatch(r -> r.contains("sort=popularity")));
        idleUntil(() -> "蜀香火锅".equals(list(activity).getItem(0).getStore_name()));

        activity.findViewById(R.id.tv_price).performClick();
        pick(activity, "50元以下");
        idleUntil(() -> server.requests().stream().anyMatch(r -> r.contains("price=0-50")));
        // Waits for a reload whose top store differs from the popularity leader, so the price
        // filter has replaced the sorted list.
        idleUntil(() -> list(activity).getItemCount() > 0 && !"蜀香火锅".equals(list(activity).getItem(0).getStore_name()));
        for (int i = 0; i < list(activity).getItemCount(); i++) {
            // getPrice is a string, parsed here. Each remaining store must cost 50 or less.
            assertTrue(Double.parseDouble(list(activity).getItem(i).getPrice()) <= 50);
        }
    }

    private static void pick(android.app.Activity activity, String text) {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rv = pop.getContentView().findViewById(R.id.recyclerView);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2000);
        // Only rows bound inside the 1080 by 2000 box are searched. A label further down fails the
        // same way as a missing one.
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView item = rv.getChildAt(i).findViewById(R.id.tv_item);
            if (text.equals(item.getText().toString())) {
                rv.getChildAt(i).performClick();
                return;
            }
        }
        // The error names the label that no row matched.
        throw new AssertionError("no option " + text);
    }

    @Test
    public void searchByKeyword() {
        DomesticServicesActivity activity = openServices();
        activity.findViewById(R.id.tv_content).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        DomesticSearchActivity search = Robolectric.buildActivity(DomesticSearchActivity.class, next).setup().get();
        ((EditText) search.findViewById(R.id.et_content)).setText("烧烤");
        idleUntil(() -> list(search).getItemCount() > 0);
        assertEquals(1, list(search).getItemCount());
        assertEquals("老街烧烤", list(search).getItem(0).getStore_name());
    }
}
