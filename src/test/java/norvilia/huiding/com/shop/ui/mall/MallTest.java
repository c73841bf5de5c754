/*
 * Walks the mall screens: the home opened from a banner, a category list, search, goods detail
 * with its spec sheet, evaluations, collecting, the store page and group buys. The checks cover
 * adapter contents and the server's recorded requests and store rows. mallHome is the entry point
 * for every test, and detail builds on it to open the first goods. The static helpers next, list,
 * goods and text are shared with MallOrderTest, which in turn lends its tap, started, order and
 * payByBalance for the buying steps.
 */
package norvilia.huiding.com.shop.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ShopTestBase;
import norvilia.huiding.com.shop.ui.home.activity.ApparelSearchActivity;
import norvilia.huiding.com.shop.ui.home.activity.ApparelServiceActivity;
import norvilia.huiding.com.shop.ui.home.activity.ApparelServiceDetailActivity;
import norvilia.huiding.com.shop.ui.home.activity.ApparelShopDetailActivity;
import norvilia.huiding.com.shop.ui.home.activity.ConfirmApparelOrderActivity;
import norvilia.huiding.com.shop.ui.home.activity.MallEvaluateActivity;
import norvilia.huiding.com.shop.ui.home.activity.ShopApparelListActivity;
import norvilia.huiding.com.shop.ui.home.adapter.ApparelListAdapter;
import norvilia.huiding.com.shop.ui.home.model.HomeBean;
import norvilia.huiding.com.shop.ui.home.model.MallListBean;
import norvilia.huiding.com.shop.ui.my.activity.MyShopCartActivity;
import norvilia.huiding.com.shop.utils.TurnActivitylUtils;
import shopserver.Store;

public class MallTest extends ShopTestBase {

    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Consumes the next started intent, asserts that it targets cls, and builds that activity
        // from it so the screen receives the same extras.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static RecyclerView list(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // Lays the list out at 1080 by 4000 so its rows exist as child views. Rows that fall
        // beyond that height get no view, so getChildAt reaches only the rows that fit.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    static MallListBean goods(RecyclerView rv, int i) {
        // Reads goods from the adapter's data rather than from a view, so it also works for rows
        // with no laid-out view.
        return ((ApparelListAdapter) rv.getAdapter()).getItem(i);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The mall home as a "mall_index" banner opens it, for the home tab's clothing category. */
    static ApparelServiceActivity mallHome() {
        // A plain activity is enough as the banner's source, since only the intent it starts is
        // inspected.
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        // The banner carries type mall_index and cate_id 1002. The recorded request URL in the
        // first test shows 1002 reaching the goods query.
        TurnActivitylUtils.bannerTurnActivity(main, new Gson().fromJson(
                "{\"type\":\"mall_index\",\"data\":{\"cate_id\":\"1002\",\"param\":{}}}", HomeBean.BannerBean.class));
        ApparelServiceActivity mall = next(main, ApparelServiceActivity.class);
        // Three goods are expected for category 1002 before any test goes on.
        idleUntil(() -> ((RecyclerView) mall.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 3);
        return mall;
    }

    @Test
    public void mallHomeListsCategoriesAndGoods() {
        ApparelServiceActivity mall = mallHome();
        // Categories load apart from the goods, so their count of 2 is awaited on its own.
        idleUntil(() -> ((RecyclerView) mall.findViewById(R.id.rv_cate)).getAdapter().getItemCount() == 2);
        RecyclerView rv = list(mall, R.id.rv_list);
        assertEquals("男士衬衫", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // Sorting by sales reorders the goods. The last recorded request shows the query built
        // from cate_id 1002, sort=sale and an empty keyword.
        mall.findViewById(R.id.tv_sale).performClick();
        idleUntil(() -> "休闲裤".equals(goods(rv, 0).getGoods_name()));
        assertEquals("GET http://shop.example/api/mall/loadGoods.html?cate_id=1002&sort=sale&keywords=",
                server.requests().get(server.requests().size() - 1));

        // The second category row opens its own list screen, whose title and single goods come
        // from that category.
        list(mall, R.id.rv_cate).getChildAt(1).performClick();
        ShopApparelListActivity cate = next(mall, ShopApparelListActivity.class);
        assertEquals("女装", text(cate, R.id.tv_title));
        RecyclerView goods = cate.findViewById(R.id.rv_list);
        idleUntil(() -> goods.getAdapter().getItemCount() == 1);
        assertEquals("连衣裙", goods(goods, 0).getGoods_name());
    }

    @Test
    public void searchFindsGoodsByKeyword() {
        ApparelServiceActivity mall = mallHome();
        mall.findViewById(R.id.tv_content).performClick();
        ApparelSearchActivity search = next(mall, ApparelSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_content)).setText("裙");
        RecyclerView rv = search.findViewById(R.id.rv_list);
        idleUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("连衣裙", goods(rv, 0).getGoods_name());
    }

    @Test
    public void goodsDetailAddsChosenSpecToCart() {
        loginAs("13800000001");
        ApparelServiceDetailActivity detail = detail();
        assertEquals("6人拼团", text(detail, R.id.tv_assemble_count));
        RecyclerView groups = list(detail, R.id.rv_assemble_list);
        assertEquals("还差2人成团", ((TextView) groups.getChildAt(0).findViewById(R.id.tv_assemble_count)).getText().toString());
        // The sheet picks the second chip of each of the first two spec groups, and one add tap
        // raises the quantity to 2. The server's cart row then holds spec_key "3002::3012" with
        // quantity 2.
        PopupWindow pop = chooseSpecs(detail, R.id.tv_add_car);
        pop.getContentView().findViewById(R.id.tv_count_add).performClick();
        pop.getContentView().findViewById(R.id.btn_confirm).performClick();
        idleUntil(() -> server.store().find("cart", "goods_id", 3001) != null);
        assertEquals("3002::3012", Store.str(server.store().find("cart", "goods_id", 3001), "spec_key"));
        assertEquals("2", Store.str(server.store().find("cart", "goods_id", 3001), "quantity"));

        // The cart now shows one store group holding two lines, and the second line carries the
        // chosen colour and size.
        MyShopCartActivity cart = Robolectric.buildActivity(MyShopCartActivity.class).setup().get();
        RecyclerView stores = cart.findViewById(R.id.rv_list);
        idleUntil(() -> stores.getAdapter().getItemCount() == 1);
        RecyclerView lines = list(cart, R.id.rv_list).getChildAt(0).findViewById(R.id.rl_list);
        assertEquals(2, lines.getAdapter().getItemCount());
        // The nested list is laid out 2000 tall so that its second row has a view.
        lines.measure(0, 0);
        lines.layout(0, 0, 1080, 2000);
        assertEquals("规格 蓝色 L", ((TextView) lines.getChildAt(1).findViewById(R.id.tv_pro_info)).getText().toString());
    }

    private ApparelServiceDetailActivity detail() {
        // Opens the first goods of the mall home and waits for both the detail title and the
        // group-buy list, so callers can read either at once.
        ApparelServiceActivity mall = mallHome();
        list(mall, R.id.rv_list).getChildAt(0).performClick();
        ApparelServiceDetailActivity detail = next(mall, ApparelServiceDetailActivity.class);
        idleUntil(() -> text(detail, R.id.tv_product_title).equals("男士衬衫"));
        // its open group buys come in a request of their own
        idleUntil(() -> ((RecyclerView) detail.findViewById(R.id.rv_assemble_list)).getAdapter().getItemCount() > 0);
        return detail;
    }

    /** Opens the buy sheet with the button and picks the second colour and the second size. */
    private PopupWindow chooseSpecs(ApparelServiceDetailActivity detail, int button) {
        // The button opens the buy sheet as a PopupWindow, which the no-argument overload then
        // fills in.
        MallOrderTest.tap(detail.findViewById(button));
        return chooseSpecs();
    }

    private PopupWindow chooseSpecs() {
        // The sheet is taken as the latest popup window the application's shadow knows of, so it
        // must be the most recently opened one.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView specs = pop.getContentView().findViewById(R.id.rv_sort);
        specs.measure(0, 0);
        specs.layout(0, 0, 1080, 2000);
        // Needs at least two spec groups with at least two chips each; index 1 selects the second
        // chip of each group.
        for (int i = 0; i < 2; i++) {
            RecyclerView chips = specs.getChildAt(i).findViewById(R.id.rv_spec);
            chips.measure(0, 0);
            chips.layout(0, 0, 1080, 200);
            chips.getChildAt(1).performClick();
        }
        return pop;
    }

    @Test
    public void goodsDetailOpensEvaluationsCollectsOpensStoreAndBuysNow() {
        loginAs("13800000001");
        ApparelServiceDetailActivity detail = detail();
        assertEquals("面料舒服, 尺码标准", text(detail, R.id.tv_evluate));
        // Evaluations open on their own screen, which must list one entry.
        MallOrderTest.tap(detail.findViewById(R.id.tv_more_evaluate));
        MallEvaluateActivity evaluations = next(detail, MallEvaluateActivity.class);
        idleUntil(() -> ((RecyclerView) evaluations.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 1);

        // Collecting must write a collections row of type mall_goods for item 3001 and user 1.
        MallOrderTest.tap(detail.findViewById(R.id.iv_collection));
        idleUntil(() -> !server.store().filter("collections", c -> "mall_goods".equals(Store.str(c, "type"))
                && "3001".equals(Store.str(c, "item_id")) && "1".equals(Store.str(c, "user_id"))).isEmpty());

        MallOrderTest.tap(detail.findViewById(R.id.tv_enter_store));
        ApparelShopDetailActivity shop = next(detail, ApparelShopDetailActivity.class);
        idleUntil(() -> text(shop, R.id.tv_title).equals("衣尚旗舰店"));
        idleUntil(() -> ((RecyclerView) shop.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 3);

        // Buying now goes from the sheet straight to the confirm screen, without the cart, with
        // one item at ￥99.00.
        chooseSpecs(detail, R.id.tv_buy).getContentView().findViewById(R.id.btn_confirm).performClick();
        ConfirmApparelOrderActivity confirm = MallOrderTest.started(detail, ConfirmApparelOrderActivity.class);
        assertEquals("共计1件商品", text(confirm, R.id.tv_product_count));
        assertEquals("￥99.00", text(confirm, R.id.tv_confirm_price));
    }

    @Test
    public void joiningAnotherUsersGroupCountsOnceItsOrderIsPaid() {
        loginAs("13800000001").addProperty("money", "500.00");
        ApparelServiceDetailActivity detail = detail();
        // Tapping an open group's row opens the same spec sheet, so chooseSpecs() is called
        // without a button.
        MallOrderTest.tap(list(detail, R.id.rv_assemble_list).getChildAt(0));
        chooseSpecs().getContentView().findViewById(R.id.btn_confirm).performClick();
        ConfirmApparelOrderActivity confirm = MallOrderTest.started(detail, ConfirmApparelOrderActivity.class);
        idleUntilAddressShows(confirm);
        MallOrderTest.payByBalance(MallOrderTest.order(confirm));
        idleUntil(() -> "支付成功".equals(MallOrderTest.toast()));
        // Once the order is paid, user_ass row 3001's number is 2. Reopening the detail then shows
        // that group's remaining count drop from 2 to 1.
        assertEquals("2", Store.str(server.store().find("user_ass", "user_ass_id", 3001), "number"));
        ApparelServiceDetailActivity again = detail();
        idleUntil(() -> ((RecyclerView) again.findViewById(R.id.rv_assemble_list)).getAdapter().getItemCount() == 1);
        assertEquals("还差1人成团", ((TextView) list(again, R.id.rv_assemble_list).getChildAt(0).findViewById(R.id.tv_assemble_count)).getText().toString());
    }
}
