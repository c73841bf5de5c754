/*
 * Covers the store and product detail screens reached from store lists. The tests check the
 * product list and product detail, the login-gated evaluations and more-products screens, a
 * decoration store's company details and follow button, and the VIP card list. This file also
 * holds the static helpers text, toast and laidOut that PreferentialPayTest and ServiceOrderTest
 * import. openFromList builds a category's store list, taps its first row and builds the detail
 * class the caller names from the intent that tap recorded.
 */
package norvilia.huiding.com.shop.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ShopTestBase;
import norvilia.huiding.com.shop.ui.home.activity.DecorationDetailActivity;
import norvilia.huiding.com.shop.ui.home.activity.DomeServiceDetailActivity;
import norvilia.huiding.com.shop.ui.home.activity.DomeServiceDetailFullPictureActivity;
import norvilia.huiding.com.shop.ui.home.activity.MerchantEvaluateActivity;
import norvilia.huiding.com.shop.ui.home.activity.MoreProductActivity;
import norvilia.huiding.com.shop.ui.home.activity.ShopListActivity;
import norvilia.huiding.com.shop.ui.home.activity.ShopVIPListActivity;

public class StoreDetailTest extends ShopTestBase {

    static String text(Activity a, int id) {
        // Throws ClassCastException if the view with that id is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The latest toast's text (ToastUtils shows it in its own view), or null. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Reads android.R.id.message inside the toast's own view. It returns null before any
        // toast, so a condition like "x".equals(toast()) is simply false instead of throwing.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    static RecyclerView laidOut(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        rv.measure(0, 0);
        // Lays the list out in a 1080 by 4000 box so rows are bound and can be found or tapped.
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /** The store list of a category, as the services home opens it; a tap on the row of that store opens its detail. */
    private <T extends Activity> T openFromList(String cateId, Class<T> detail) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopListActivity.class).putExtra("cate_id", cateId);
        ShopListActivity list = Robolectric.buildActivity(ShopListActivity.class, intent).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_list);
        idleUntil(() -> rv.getAdapter().getItemCount() > 0);
        // Taps the whole first row, not a view inside it.
        laidOut(list, R.id.rv_list).getChildAt(0).performClick();
        // Robolectric builds the class given with this intent whatever component the intent names,
        // so the caller must pass the screen the row opens.
        T activity = Robolectric.buildActivity(detail, shadowOf(list).getNextStartedActivity()).setup().get();
        return activity;
    }

    @Test
    public void storeDetailThenProductDetail() {
        DomeServiceDetailFullPictureActivity store = openFromList("4101", DomeServiceDetailFullPictureActivity.class);
        // Store 4101 lists 2 products, and its detail shows the count "(2)".
        idleUntil(() -> ((RecyclerView) store.findViewById(R.id.rv_product)).getAdapter().getItemCount() == 2);
        assertEquals("蜀香火锅", text(store, R.id.tv_title));
        assertEquals("(2)", text(store, R.id.tv_evaluate_count));

        // Opens the second product, "四人套餐".
        laidOut(store, R.id.rv_product).findViewHolderForAdapterPosition(1).itemView.performClick();
        DomeServiceDetailActivity goods = Robolectric.buildActivity(DomeServiceDetailActivity.class,
                shadowOf(store).getNextStartedActivity()).setup().get();
        idleUntil(() -> "四人套餐".equals(text(goods, R.id.tv_title)));
        assertEquals("298元", text(goods, R.id.tv_price));
        assertEquals("01080004001", text(goods, R.id.tv_phone));
        // The product detail's rv_list has a single entry.
        assertEquals(1, ((RecyclerView) goods.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }

    @Test
    public void moreProductsAndEvaluationsNeedLogin() {
        DomeServiceDetailFullPictureActivity store = openFromList("4101", DomeServiceDetailFullPictureActivity.class);
        idleUntil(() -> "蜀香火锅".equals(text(store, R.id.tv_title)));
        // Without a login, tapping the evaluations opens the login screen, checked by class name.
        store.findViewById(R.id.ll_evaluate).performClick();
        assertEquals("norvilia.huiding.com.shop.ui.login.LoginActivity",
                shadowOf(store).getNextStartedActivity().getComponent().getClassName());

        loginAs("13800000001");
        idleFor(50);
        // After the login the same tap opens the evaluations screen.
        store.findViewById(R.id.ll_evaluate).performClick();
        MerchantEvaluateActivity evaluations = Robolectric.buildActivity(MerchantEvaluateActivity.class,
                shadowOf(store).getNextStartedActivity()).setup().get();
        RecyclerView rv = evaluations.findViewById(R.id.rv_list);
        idleUntil(() -> rv.getAdapter().getItemCount() == 2);
        laidOut(evaluations, R.id.rv_list);
        // The first evaluation row shows the reviewer name and comment text.
        assertEquals("小明", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("味道很正宗", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_evluate)).getText().toString());

        idleFor(50);
        // The more-products screen lists the same 2 products as the store detail.
        store.findViewById(R.id.tv_more).performClick();
        MoreProductActivity more = Robolectric.buildActivity(MoreProductActivity.class,
                shadowOf(store).getNextStartedActivity()).setup().get();
        idleUntil(() -> ((RecyclerView) more.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 2);
    }

    @Test
    public void decorationStoreShowsCompanyCasesAndTeamAndIsFollowed() {
        // Logs in first, so the follow tap is sent for this user.
        loginAs("13800000001");
        DecorationDetailActivity store = openFromList("4103", DecorationDetailActivity.class);
        idleUntil(() -> "美家装饰".equals(text(store, R.id.tv_title)));
        assertEquals("美家装饰有限公司", text(store, R.id.tv_company_title));
        assertEquals("人气值150", text(store, R.id.tv_popular));
        assertEquals(1, ((RecyclerView) store.findViewById(R.id.rv_img)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) store.findViewById(R.id.rv_team)).getAdapter().getItemCount());

        store.findViewById(R.id.tv_collect).performClick();
        // After following, the button reads "已关注".
        idleUntil(() -> "已关注".equals(text(store, R.id.tv_collect)));
        // The saved follow for store 4003 has type "city_store".
        assertEquals("city_store", server.store().find("collections", "store_id", "4003").get("type").getAsString());
    }

    @Test
    public void vipCardListOpensTheCardDetail() {
        // as RealtorServiceActivity's categories open it
        ShopVIPListActivity list = Robolectric.buildActivity(ShopVIPListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_list);
        idleUntil(() -> rv.getAdapter().getItemCount() == 1);
        laidOut(list, R.id.rv_list).getChildAt(0).performClick();
        DomeServiceDetailActivity card = Robolectric.buildActivity(DomeServiceDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        idleUntil(() -> "会员体验卡".equals(text(card, R.id.tv_title)));
        // The card's price and unit are shown in separate views.
        assertEquals("9.9元", text(card, R.id.tv_price));
        assertEquals("/天", text(card, R.id.text_unit));
    }
}
