/*
 * Robolectric tests of order lists, order actions and evaluations for user 1, checked both on
 * screen and in the test server's store. The static helpers wait until a RecyclerView holds an
 * expected number of rows and lay it out so the rows exist; tests then read or tap views in a row.
 * Other test classes can reuse list, row, toast and awaitToast. Expected row counts come from the
 * store through orders, which filters on the nested order status, so each list is compared with
 * what the server holds. The @Before method logs in before every test.
 */
package norvilia.huiding.com.shop.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;

import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import shopserver.Store;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ShopTestBase;
import norvilia.huiding.com.shop.ui.MainActivity;
import norvilia.huiding.com.shop.ui.fragment.OrderFragment;
import norvilia.huiding.com.shop.ui.home.activity.MallEvaluateActivity;
import norvilia.huiding.com.shop.ui.home.activity.PreFerentialPaySuccessActivity;
import norvilia.huiding.com.shop.ui.my.activity.EvaluateHistoryActivity;
import norvilia.huiding.com.shop.ui.my.activity.OrderActivity;
import norvilia.huiding.com.shop.ui.my.activity.OrderCommentActivity;
import norvilia.huiding.com.shop.ui.order.activity.OrderEvaluateActivity;
import norvilia.huiding.com.shop.ui.order.adapter.OrderListAdapter;

public class OrderTest extends ShopTestBase {

    @Before
    public void login() {
        // Runs before each test, so every screen here acts for the user of 13800000001.
        loginAs("13800000001");
    }

    /** The list of the order page shown in fm once it holds n orders, laid out. */
    static RecyclerView shownList(FragmentManager fm, int n) {
        // A one-element array lets the polling lambda pass out the list it found, since a captured
        // local variable must be effectively final.
        RecyclerView[] rv = new RecyclerView[1];
        idleUntil(() -> {
            // Each fragment that is not hidden and has a view is checked, and the last one in the
            // manager's list wins; rv[0] keeps its value between polls.
            for (Fragment f : fm.getFragments()) {
                if (!f.isHidden() && f.getView() != null) rv[0] = f.getView().findViewById(R.id.rv);
            }
            // Polling continues until the list has an adapter with exactly n rows; with n = 0, an
            // empty list that has an adapter also passes.
            return rv[0] != null && rv[0].getAdapter() != null && rv[0].getAdapter().getItemCount() == n;
        });
        return laidOut(rv[0]);
    }

    /** The RecyclerView rvId in root once it holds n rows, laid out. */
    public static RecyclerView list(View root, int rvId, int n) {
        // Works like the predicate overload with a fixed row count: list(root, R.id.rv_list, 2)
        // waits for two rows.
        return list(root, rvId, rv -> rv.getAdapter().getItemCount() == n);
    }

    /** The RecyclerView rvId in root once it has an adapter and is ready, laid out. */
    public static RecyclerView list(View root, int rvId, Predicate<RecyclerView> ready) {
        RecyclerView[] rv = new RecyclerView[1];
        // findViewById runs again on every poll because the RecyclerView may be inflated after the
        // first check, and the ready test runs only once an adapter is set.
        idleUntil(() -> (rv[0] = root.findViewById(rvId)) != null && rv[0].getAdapter() != null && ready.test(rv[0]));
        return laidOut(rv[0]);
    }

    private static RecyclerView laidOut(RecyclerView rv) {
        // RecyclerView binds view holders only during layout; measuring and laying it out at
        // exactly 1080 by 4000 pixels gives rows that findViewHolderForAdapterPosition can return.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /** The view id in that row, laid out again first: a list an answer refilled has no rows until then. */
    public static View row(RecyclerView rv, int position, int id) {
        // Throws a NullPointerException when the position has no view holder, for example a row
        // beyond what the 4000-pixel height lays out.
        return laidOut(rv).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** The text of the latest toast (ToastUtils shows it in its own view). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null before any toast is shown; awaitToast calls equals on the expected text, so
        // a null result simply keeps the polling going.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Idles until the latest toast reads text. */
    public static void awaitToast(String text) {
        idleUntil(() -> text.equals(toast()));
    }

    @Test
    public void recreatedOrderTabListsTheOrders() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.application, MainActivity.class).putExtra("position", 2)).setup();
        // The order fragment may be placed after setup returns, so the test waits for it before it
        // waits for the answers and recreates the activity.
        idleUntil(() -> controller.get().getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof OrderFragment);
        awaitAnswers();
        // recreate destroys and rebuilds the activity, and each OrderFragment found afterwards
        // must still list every order of user 1, the number that orders() with no states counts.
        controller.recreate();
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment) shownList(f.getChildFragmentManager(), orders());
        }
    }

    /** How many of user 1's orders are in one of these states (all states when none are given). */
    private int orders(Integer... states) {
        // The varargs are boxed Integers, so contains compares them with status(o) after
        // autoboxing; orders(104, 105) counts orders in either state, and orders() counts them
        // all.
        return server.store().filter("orders", o -> o.get("user_id").getAsInt() == 1
                && (states.length == 0 || java.util.Arrays.asList(states).contains(status(o)))).size();
    }

    /** The row of that order in an order list. */
    private static int position(RecyclerView rv, String orderId) {
        // Walks the adapter's items from 0 until the order id matches, so the order must be in the
        // list.
        OrderListAdapter adapter = (OrderListAdapter) rv.getAdapter();
        int i = 0;
        while (!orderId.equals(adapter.getItem(i).getOrder_info().getOrder_id())) i++;
        return i;
    }

    static int status(JsonObject order) {
        // The status is stored in the nested order_info object of an order row.
        return order.getAsJsonObject("order_info").get("status").getAsInt();
    }

    /**
     * Builds the my-orders screen and taps tab number tab of its tl_1 strip; below, tab 4 is
     * matched with orders in state 103 and tab 5 with orders in states 104 and 105.
     */
    private OrderActivity myOrders(int tab) {
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class,
                new Intent(RuntimeEnvironment.application, OrderActivity.class)).setup().get();
        ((ViewGroup) activity.findViewById(R.id.tl_1)).getChildAt(tab).performClick();
        return activity;
    }

    @Test
    public void orderTabShowsOrdersByStateAndCancelMovesOne() {
        // As OrderPayActivity opens it after paying.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.application, MainActivity.class).putExtra("position", 2)).setup().get();
        idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof OrderFragment);
        Fragment orders = main.getSupportFragmentManager().findFragmentById(R.id.fl_content);

        // The all tab lists every order of user 1, and the row for order 7006 must show its shop
        // name.
        RecyclerView all = shownList(orders.getChildFragmentManager(), orders());
        assertEquals("小区家政", ((TextView) row(all, position(all, "7006"), R.id.tv_shop_name)).getText().toString());

        ((ViewGroup) orders.getView().findViewById(R.id.tl_1)).getChildAt(1).performClick();
        // Tab 1 is matched with orders in state 100, and the count is taken before the cancel so
        // the list can be checked to shrink by exactly one.
        int toPay = orders(100);
        RecyclerView wait = shownList(orders.getChildFragmentManager(), toPay);
        // The position of order 7001 is found once and reused for the pay and cancel taps, which
        // both happen before the list changes.
        int mine = position(wait, "7001");
        assertEquals("共1件商品 合计: ￥59.00", ((TextView) row(wait, mine, R.id.tv_all_money)).getText().toString());
        assertEquals(View.VISIBLE, row(wait, mine, R.id.tv_pay).getVisibility());

        row(wait, mine, R.id.tv_pay).performClick();
        // Pay only starts the payment screen with the order's sn, SN7001, and leaves the list as
        // it is, so the cancel can follow on the same row.
        assertEquals("SN7001", shadowOf(main).getNextStartedActivity().getStringExtra("order_sn"));

        // Cancelling moves order 7001 from state 100 to 99 and out of this tab, which then holds
        // toPay - 1 rows.
        row(wait, mine, R.id.tv_cancel).performClick();
        shownList(orders.getChildFragmentManager(), toPay - 1);
        awaitToast("取消成功");
        assertEquals(99, status(server.store().find("orders", "order_id", 7001)));
    }

    @Test
    public void confirmReceiptMovesTheOrderOutOfService() {
        OrderActivity activity = myOrders(4);
        int inService = orders(103);
        RecyclerView serving = shownList(activity.getSupportFragmentManager(), inService);
        // Completing order 7003 moves it from state 103 to 104, so the in-service list loses one
        // row.
        row(serving, position(serving, "7003"), R.id.tv_complete).performClick();
        shownList(activity.getSupportFragmentManager(), inService - 1);
        assertEquals(104, status(server.store().find("orders", "order_id", 7003)));
    }

    @Test
    public void evaluateAnOrderNeedsARatingThenStoresOneCommentPerGoods() {
        OrderActivity activity = myOrders(5);
        RecyclerView done = shownList(activity.getSupportFragmentManager(), orders(104, 105));
        // Tapping evaluate on order 7004 starts the comment screen with the order id as a string
        // extra.
        row(done, position(done, "7004"), R.id.tv_evaluate).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("7004", intent.getStringExtra("order_id"));

        OrderCommentActivity comment = Robolectric.buildActivity(OrderCommentActivity.class, intent).setup().get();
        RecyclerView goods = list(comment.findViewById(android.R.id.content), R.id.rv_list, 2);
        // Completing before any rating is set is refused with a toast.
        comment.findViewById(R.id.tv_complete).performClick();
        awaitToast("请评分");

        // Both goods rows get a rating of 4 and the same text, so two comments are expected in the
        // store.
        for (int i = 0; i < 2; i++) {
            ((AppCompatRatingBar) row(goods, i, R.id.rating)).setRating(4);
            ((EditText) row(goods, i, R.id.et_comment)).setText("很合身");
        }
        comment.findViewById(R.id.tv_complete).performClick();
        idleUntil(comment::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(comment).getResultCode());
        // The comment screen's RESULT_OK is handed to the orders screen by hand, and the wait ends
        // when order 7004's row shows tv_already_evaluation.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
        idleUntil(() -> View.VISIBLE == row(shownList(activity.getSupportFragmentManager(), orders(104, 105)),
                position(done, "7004"), R.id.tv_already_evaluation).getVisibility());
        // Order 7004 moves from state 104 to 105 and has exactly one comment per goods.
        assertEquals(105, status(server.store().find("orders", "order_id", 7004)));
        assertEquals(2, server.store().filter("comments", c -> "7004".equals(Store.str(c, "order_id"))).size());

        // the reviews show in the goods' evaluations, and in my evaluations with their goods
        MallEvaluateActivity goods7001 = Robolectric.buildActivity(MallEvaluateActivity.class, new Intent().putExtra("goods_id", "7001")).setup().get();
        // The evaluations list for goods 7001 holds exactly one review, the new one, with its
        // text.
        assertEquals("很合身", ((TextView) row(list(goods7001.findViewById(android.R.id.content), R.id.rv_list, 1), 0, R.id.tv_evluate)).getText().toString());
        EvaluateHistoryActivity mine = Robolectric.buildActivity(EvaluateHistoryActivity.class).setup().get();
        RecyclerView reviews = list(mine.findViewById(android.R.id.content), R.id.rv_list, 2);
        // The two titles are joined because the test does not fix the row order of my evaluations.
        String titles = ((TextView) row(reviews, 0, R.id.tv_title)).getText() + " " + ((TextView) row(reviews, 1, R.id.tv_title)).getText();
        assertTrue(titles, titles.contains("纯棉T恤") && titles.contains("牛仔裤"));
    }

    @Test
    public void localOrderEvaluationChecksContentAndRating() {
        PreFerentialPaySuccessActivity paid = Robolectric.buildActivity(PreFerentialPaySuccessActivity.class,
                new Intent().putExtra("order_id", "7006")).setup().get();
        // The pay-success screen for order 7006 starts OrderEvaluateActivity, which is built from
        // the recorded intent.
        paid.findViewById(R.id.tv_to_evaluate).performClick();
        OrderEvaluateActivity evaluate = Robolectric.buildActivity(OrderEvaluateActivity.class,
                shadowOf(paid).getNextStartedActivity()).setup().get();

        // Confirm is refused twice before the valid submit, each time with its own toast: first
        // with empty content, then with content but no rating.
        evaluate.findViewById(R.id.btn_confirm).performClick();
        awaitToast("请输入内容");
        ((EditText) evaluate.findViewById(R.id.et_content)).setText("阿姨很细心");
        evaluate.findViewById(R.id.btn_confirm).performClick();
        awaitToast("请评分");

        ((ViewGroup) evaluate.findViewById(R.id.ratingbar)).getChildAt(3).performClick();
        // Tapping child 3 of the rating bar gives a rank of 4 and lets the submit through; order
        // 7006 then moves to state 105, and one comment row holds the content.
        evaluate.findViewById(R.id.btn_confirm).performClick();
        awaitToast("评价成功");
        assertEquals(105, status(server.store().find("orders", "order_id", 7006)));
        JsonObject saved = server.store().find("comments", "order_id", 7006);
        assertEquals("阿姨很细心", saved.get("content").getAsString());
        // The rank is compared as a double, so a stored 4 and a stored 4.0 both pass.
        assertTrue(saved.get("rank").getAsDouble() == 4);
    }
}
