/*
 * Robolectric tests of the goods and service screens. They cover a category's goods list, the
 * goods detail with its service and evaluation fragments, and order pricing by area. They also
 * cover detail recreation, a store's more-products list, the HTML that detail web views load, and
 * an unknown category. Each test builds its activity directly with the extras the app would pass,
 * lets the server answer, then compares views or the next started Intent with rows in
 * `server.store()`.
 */
package norvilia.huiding.com.shop.ui.home;

import static norvilia.huiding.com.shop.ui.fragment.HomeTest.click;
import static norvilia.huiding.com.shop.ui.fragment.HomeTest.layout;
import static norvilia.huiding.com.shop.ui.fragment.HomeTest.tap;
import static norvilia.huiding.com.shop.ui.fragment.HomeTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ShopTestBase;
import norvilia.huiding.com.shop.ui.home.activity.ApparelServiceDetailActivity;
import norvilia.huiding.com.shop.ui.home.activity.ConfirmOrderActivity;
import norvilia.huiding.com.shop.ui.home.activity.DomeServiceDetailActivity;
import norvilia.huiding.com.shop.ui.home.activity.DomeServiceDetailFullPictureActivity;
import norvilia.huiding.com.shop.ui.home.activity.GoodsDetailActivity;
import norvilia.huiding.com.shop.ui.home.activity.HomeGoodsListActivity;
import norvilia.huiding.com.shop.ui.home.activity.MoreProductActivity;
import norvilia.huiding.com.shop.ui.home.fragment.EvaluateFragment;
import norvilia.huiding.com.shop.ui.home.fragment.GoodsDetailFragment;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class GoodsTest extends ShopTestBase {

    private static Intent goodsList(String cateId) {
        // The category name is fixed, because the tests only check what follows from the id.
        return new Intent(RuntimeEnvironment.getApplication(), HomeGoodsListActivity.class)
                .putExtra("cate_id", cateId).putExtra("cate_name", "家电维修");
    }

    private static <T extends Fragment> T fragment(GoodsDetailActivity activity, Class<T> type) {
        // Returns the first attached fragment of the given type, or null if there is none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    @Test
    public void goodsListOpensTheDetail() {
        HomeGoodsListActivity list = Robolectric.buildActivity(HomeGoodsListActivity.class, goodsList("1101")).setup().get();
        RecyclerView goods = list.findViewById(R.id.rv_list);
        RecyclerView cates = list.findViewById(R.id.rv_cate);
        idleUntil(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0);
        assertEquals(2, cates.getAdapter().getItemCount());
        assertEquals(2, goods.getAdapter().getItemCount()); // 空调维修 first
        layout(list.getWindow().getDecorView());
        // Choosing the second category reloads the list to its single service, id 1003, which the
        // click below opens.
        click(cates, 1);
        idleUntil(() -> goods.getAdapter().getItemCount() == 1);
        layout(list.getWindow().getDecorView());
        click(goods, 0);

        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals("1003", intent.getStringExtra("id"));
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        View page = fragment(detail, GoodsDetailFragment.class).getView();
        idleUntil(() -> ((TextView) page.findViewById(R.id.tv_title)).length() > 0);
        assertEquals("冰箱除味", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // The price is shown with a currency sign and a per-unit suffix, not as a bare number.
        assertEquals("￥60/台", ((TextView) page.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("服务次数: 5", ((TextView) page.findViewById(R.id.tv_service_number)).getText().toString());
    }

    @Test
    public void detailShowsEvaluationsAndPricesAnEnterpriseOrderByArea() {
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("id", "1002")).setup().get();
        GoodsDetailFragment service = fragment(detail, GoodsDetailFragment.class);
        idleUntil(() -> ((TextView) service.getView().findViewById(R.id.tv_title)).length() > 0);
        tap(service.getView().findViewById(R.id.tv_immediately_order));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // For service 1002 the order popup shows the area row, so the final price depends on the
        // area entered.
        assertEquals(View.VISIBLE, popup.findViewById(R.id.ll_area).getVisibility());
        // an area that is no number leaves the popup open
        ((EditText) popup.findViewById(R.id.et_area)).setText(".");
        popup.findViewById(R.id.btn_confirm).performClick();
        // Null means confirming started no activity.
        assertNull(shadowOf(detail).getNextStartedActivity());
        ((EditText) popup.findViewById(R.id.et_area)).setText("8");
        popup.findViewById(R.id.btn_confirm).performClick();
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        // An area of 8 gives 960.0, that is a unit price of 120 times 8, passed as a double
        // formatted as a string.
        assertEquals("960.0", order.getStringExtra("price"));

        GoodsDetailActivity other = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("id", "1001")).setup().get();
        // Service 1001 has one evaluation, which the EvaluateFragment's list must show.
        RecyclerView evaluations = fragment(other, EvaluateFragment.class).getView().findViewById(R.id.rv);
        idleUntil(() -> evaluations.getAdapter() != null);
        assertEquals(1, evaluations.getAdapter().getItemCount());
    }

    @Test
    public void recreatedDetailShowsTheSameServiceAndItsEvaluations() {
        ActivityController<GoodsDetailActivity> controller = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("id", "1001")).setup();
        awaitAnswers();
        // Recreating after the first answers checks that the new instance loads the same id again
        // from its Intent.
        controller.recreate();
        View page = fragment(controller.get(), GoodsDetailFragment.class).getView();
        idleUntil(() -> ((TextView) page.findViewById(R.id.tv_title)).length() > 0);
        // The expected title is read from services row 1001, not written as a literal.
        assertEquals(shopserver.Store.str(server.store().find("services", "service_id", 1001), "service_name"),
                ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView evaluations = fragment(controller.get(), EvaluateFragment.class).getView().findViewById(R.id.rv);
        idleUntil(() -> evaluations.getAdapter() != null && evaluations.getAdapter().getItemCount() == 1);
    }

    @Test
    public void moreProductsListsTheStoresGoods() {
        loginAs("13800000001");
        DomeServiceDetailFullPictureActivity store = Robolectric.buildActivity(DomeServiceDetailFullPictureActivity.class,
                new Intent().putExtra("store_id", "4001")).setup().get();
        tap(store.findViewById(R.id.tv_more));
        Intent intent = shadowOf(store).getNextStartedActivity();
        MoreProductActivity more = Robolectric.buildActivity(MoreProductActivity.class, intent).setup().get();
        RecyclerView goods = more.findViewById(R.id.rv_list);
        idleUntil(() -> goods.getAdapter().getItemCount() > 0);
        // Counts the store_goods rows that belong to store 4001.
        assertEquals(server.store().filter("store_goods", r -> "4001".equals(r.get("store_id").getAsString())).size(),
                goods.getAdapter().getItemCount());
        layout(more.getWindow().getDecorView());
        click(goods, 0);
        Intent detail = shadowOf(more).getNextStartedActivity();
        assertEquals(DomeServiceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("4001", detail.getStringExtra("store_id"));
    }

    /** The page a detail's web view loads, as the server answers it. */
    private static String page(WebView web) throws Exception {
        idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        // Fetches the loaded URL with a new OkHttpClient, so the assertion sees the HTML the
        // server returns for it.
        return new OkHttpClient().newCall(new Request.Builder().url(shadowOf(web).getLastLoadedUrl()).build()).execute().body().string();
    }

    @Test
    public void mallGoodsAndServiceDescriptionPagesShowTheirRows() throws Exception {
        ApparelServiceDetailActivity goods = Robolectric.buildActivity(ApparelServiceDetailActivity.class,
                new Intent().putExtra("goods_id", "3001")).setup().get();
        String mall = page(goods.findViewById(R.id.webView));
        // Passing the page as the message prints the whole HTML when the check fails.
        assertTrue(mall, mall.contains("<h3>男士衬衫</h3>") && mall.contains("￥99.00") && mall.contains("颜色: 白色 蓝色"));
        GoodsDetailActivity service = Robolectric.buildActivity(GoodsDetailActivity.class, new Intent().putExtra("id", "1003")).setup().get();
        String local = page(fragment(service, GoodsDetailFragment.class).getView().findViewById(R.id.webView));
        assertTrue(local, local.contains("<h3>冰箱除味</h3>") && local.contains("除味保鲜"));
    }

    @Test
    public void unknownCategoryIsRefused() {
        Robolectric.buildActivity(HomeGoodsListActivity.class, goodsList("1999")).setup();
        idleUntil(() -> server.requests().size() > 0);
        // Gives the reply 300 ms more after the request is seen, so its toast is shown before it
        // is read.
        idleFor(300);
        assertEquals("分类不存在", toast());
    }
}
