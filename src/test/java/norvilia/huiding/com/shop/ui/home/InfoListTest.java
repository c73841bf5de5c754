package norvilia.huiding.com.shop.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ShopTestBase;
import norvilia.huiding.com.shop.ui.home.activity.CarServiceDetailActivity;
import norvilia.huiding.com.shop.ui.home.activity.HouseKeepingServiceActivity;
import norvilia.huiding.com.shop.ui.home.model.PublishListBean;
import norvilia.huiding.com.shop.ui.home.model.PublishServiceBean;

public class InfoListTest extends ShopTestBase {

    static RecyclerView list(Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    static int count(Activity activity, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(id)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The car hub a home category opens: its sub-columns, the newest items below it, a tap opens the item's detail. */
    @Test
    public void hubListsItemsOfItsColumnsAndOpensTheDetail() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.application, HouseKeepingServiceActivity.class)
                .putExtra("cate_id", "5001").putExtra("show_type", "car");
        Activity hub = Robolectric.buildActivity(HouseKeepingServiceActivity.class, intent).setup().get();
        idleUntil(() -> count(hub, R.id.rv_list) == 6 && count(hub, R.id.rv_cate) == 5);
        RecyclerView rv = list(hub, R.id.rv_list);
        assertEquals("每日用车", ((PublishServiceBean.CategoryBean) ((com.chad.library.adapter.base.BaseQuickAdapter) list(hub, R.id.rv_cate).getAdapter()).getItem(4)).getCate_name());
        PublishListBean first = (PublishListBean) ((com.chad.library.adapter.base.BaseQuickAdapter) rv.getAdapter()).getItem(0);
        assertEquals("机场接送 准时安全", first.getTitle());

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(CarServiceDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(CarServiceDetailActivity.class, next).setup().get();
        idleUntil(() -> "机场接送 准时安全".contentEquals(((TextView) detail.findViewById(R.id.tv_title)).getText()));
        assertEquals("13900000006", ((TextView) detail.findViewById(R.id.tv_phone)).getText().toString());
    }
}
