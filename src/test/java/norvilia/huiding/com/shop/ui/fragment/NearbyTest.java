package norvilia.huiding.com.shop.ui.fragment;

import static norvilia.huiding.com.shop.ui.fragment.HomeTest.click;
import static norvilia.huiding.com.shop.ui.fragment.HomeTest.layout;
import static norvilia.huiding.com.shop.ui.fragment.HomeTest.tap;
import static norvilia.huiding.com.shop.ui.fragment.HomeTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioGroup;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ShopTestBase;
import norvilia.huiding.com.shop.ui.MainActivity;
import norvilia.huiding.com.shop.ui.home.activity.LostFindServiceActivity;
import norvilia.huiding.com.shop.ui.home.adapter.MultiShopListAdapter;
import norvilia.huiding.com.shop.ui.nearby.activity.NearlySearchActivity;

public class NearbyTest extends ShopTestBase {

    private MainActivity mMain;
    private NearbyFragment mNearby;

    private void startNearby() {
        mMain = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 1)).setup().get();
        for (Fragment f : mMain.getSupportFragmentManager().getFragments()) {
            if (f instanceof NearbyFragment) mNearby = (NearbyFragment) f;
        }
        idleUntil(() -> mNearby.mRvList.getAdapter().getItemCount() > 0 && mNearby.mRvCate.getAdapter().getItemCount() > 0);
        layout(mMain.getWindow().getDecorView());
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void nearbyTabShowsStoresNearestFirst() {
        startNearby();
        MultiShopListAdapter stores = (MultiShopListAdapter) mNearby.mRvList.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < stores.getItemCount(); i++) names.add(stores.getItem(i).getStore_name());
        assertTrue(names.indexOf("星光装饰") < names.indexOf("悦来餐厅")); // 800m before 1.2km
        assertTrue(names.indexOf("悦来餐厅") < names.indexOf("小雨家政")); // before 2km
        assertFalse(names.contains("衣尚旗舰店")); // a mall store
        assertEquals(2, mNearby.mRvCate.getAdapter().getItemCount());

        click(mNearby.mRvCate, 1);
        assertEquals(LostFindServiceActivity.class.getName(), next().getComponent().getClassName());
        click(mNearby.mRvList, 1);
        Intent store = next();
        assertEquals(stores.getItem(1).getStore_id(), store.getStringExtra("store_id"));
    }

    @Test
    public void searchFiltersByKeyword() {
        startNearby();
        tap(mNearby.getView().findViewById(R.id.tv_content));
        NearlySearchActivity search = Robolectric.buildActivity(NearlySearchActivity.class, next()).setup().get();
        RecyclerView list = search.findViewById(R.id.rv_list);
        ((EditText) search.findViewById(R.id.et_content)).setText("餐厅");
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("悦来餐厅", ((MultiShopListAdapter) list.getAdapter()).getItem(0).getStore_name());
        ((EditText) search.findViewById(R.id.et_content)).setText("");
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("请输入搜索内容", toast());
    }

    @Test
    public void editButtonSwitchesToTheNewsTab() {
        startNearby();
        mNearby.mIvEdit.performClick();
        RadioGroup tabs = mMain.findViewById(R.id.rg_tab);
        assertEquals(tabs.getChildAt(3).getId(), tabs.getCheckedRadioButtonId());
    }
}
