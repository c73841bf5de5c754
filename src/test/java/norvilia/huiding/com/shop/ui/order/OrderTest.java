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

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ShopTestBase;
import norvilia.huiding.com.shop.ui.MainActivity;
import norvilia.huiding.com.shop.ui.fragment.OrderFragment;
import norvilia.huiding.com.shop.ui.home.activity.PreFerentialPaySuccessActivity;
import norvilia.huiding.com.shop.ui.my.activity.OrderActivity;
import norvilia.huiding.com.shop.ui.my.activity.OrderCommentActivity;
import norvilia.huiding.com.shop.ui.order.activity.OrderEvaluateActivity;

public class OrderTest extends ShopTestBase {

    @Before
    public void login() {
        loginAs("13800000001");
    }

    /** The list of the order page shown in fm once it holds n orders, laid out. */
    static RecyclerView shownList(FragmentManager fm, int n) {
        RecyclerView[] rv = new RecyclerView[1];
        idleUntil(() -> {
            for (Fragment f : fm.getFragments()) {
                if (!f.isHidden() && f.getView() != null) rv[0] = f.getView().findViewById(R.id.rv);
            }
            return rv[0] != null && rv[0].getAdapter() != null && rv[0].getAdapter().getItemCount() == n;
        });
        rv[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv[0].layout(0, 0, 1080, 4000);
        return rv[0];
    }

    static View row(RecyclerView rv, int position, int id) {
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** The text of the latest toast (ToastUtils shows it in its own view). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Idles until the latest toast reads text. */
    public static void awaitToast(String text) {
        idleUntil(() -> text.equals(toast()));
    }

    static int status(JsonObject order) {
        return order.getAsJsonObject("order_info").get("status").getAsInt();
    }

    private OrderActivity myOrders(int tab) {
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class,
                new Intent(RuntimeEnvironment.application, OrderActivity.class)).setup().get();
        ((ViewGroup) activity.findViewById(R.id.tl_1)).getChildAt(tab).performClick();
        return activity;
    }

    @Test
    public void orderTabShowsOrdersByStateAndCancelMovesOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.rg_tab)).getChildAt(2).performClick();
        idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof OrderFragment);
        Fragment orders = main.getSupportFragmentManager().findFragmentById(R.id.fl_content);

        RecyclerView all = shownList(orders.getChildFragmentManager(), 5);
        assertEquals("小区家政", ((TextView) row(all, 0, R.id.tv_shop_name)).getText().toString());

        ((ViewGroup) orders.getView().findViewById(R.id.tl_1)).getChildAt(1).performClick();
        RecyclerView wait = shownList(orders.getChildFragmentManager(), 1);
        assertEquals("共1件商品 合计: ￥59.00", ((TextView) row(wait, 0, R.id.tv_all_money)).getText().toString());
        assertEquals(View.VISIBLE, row(wait, 0, R.id.tv_pay).getVisibility());

        row(wait, 0, R.id.tv_cancel).performClick();
        shownList(orders.getChildFragmentManager(), 0);
        awaitToast("取消成功");
        assertEquals(99, status(server.store().find("orders", "order_id", 7001)));
    }

    @Test
    public void confirmReceiptMovesTheOrderOutOfService() {
        OrderActivity activity = myOrders(4);
        RecyclerView serving = shownList(activity.getSupportFragmentManager(), 1);
        row(serving, 0, R.id.tv_complete).performClick();
        shownList(activity.getSupportFragmentManager(), 0);
        assertEquals(104, status(server.store().find("orders", "order_id", 7003)));
    }

    @Test
    public void evaluateAnOrderNeedsARatingThenStoresOneCommentPerGoods() {
        OrderActivity activity = myOrders(5);
        RecyclerView done = shownList(activity.getSupportFragmentManager(), 2);
        row(done, 1, R.id.tv_evaluate).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("7004", intent.getStringExtra("order_id"));

        OrderCommentActivity comment = Robolectric.buildActivity(OrderCommentActivity.class, intent).setup().get();
        RecyclerView goods = comment.findViewById(R.id.rv_list);
        idleUntil(() -> goods.getAdapter().getItemCount() == 2);
        goods.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        goods.layout(0, 0, 1080, 4000);
        comment.findViewById(R.id.tv_complete).performClick();
        awaitToast("请评分");

        for (int i = 0; i < 2; i++) {
            ((AppCompatRatingBar) row(goods, i, R.id.rating)).setRating(4);
            ((EditText) row(goods, i, R.id.et_comment)).setText("很合身");
        }
        comment.findViewById(R.id.tv_complete).performClick();
        idleUntil(comment::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(comment).getResultCode());
        assertEquals(105, status(server.store().find("orders", "order_id", 7004)));
        assertEquals(2, server.store().filter("comments", c -> "7004".equals(c.get("order_id").getAsString())).size());
    }

    @Test
    public void localOrderEvaluationChecksContentAndRating() {
        PreFerentialPaySuccessActivity paid = Robolectric.buildActivity(PreFerentialPaySuccessActivity.class,
                new Intent().putExtra("order_id", "7006")).setup().get();
        paid.findViewById(R.id.tv_to_evaluate).performClick();
        OrderEvaluateActivity evaluate = Robolectric.buildActivity(OrderEvaluateActivity.class,
                shadowOf(paid).getNextStartedActivity()).setup().get();

        evaluate.findViewById(R.id.btn_confirm).performClick();
        awaitToast("请输入内容");
        ((EditText) evaluate.findViewById(R.id.et_content)).setText("阿姨很细心");
        evaluate.findViewById(R.id.btn_confirm).performClick();
        awaitToast("请评分");

        ((ViewGroup) evaluate.findViewById(R.id.ratingbar)).getChildAt(3).performClick();
        evaluate.findViewById(R.id.btn_confirm).performClick();
        awaitToast("评价成功");
        assertEquals(105, status(server.store().find("orders", "order_id", 7006)));
        JsonObject saved = server.store().find("comments", "order_id", 7006);
        assertEquals("阿姨很细心", saved.get("content").getAsString());
        assertTrue(saved.get("rank").getAsDouble() == 4);
    }
}
