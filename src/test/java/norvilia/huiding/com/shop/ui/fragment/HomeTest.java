package norvilia.huiding.com.shop.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ShopTestBase;
import norvilia.huiding.com.shop.ui.MainActivity;
import norvilia.huiding.com.shop.ui.home.adapter.HomeListAdapter;
import norvilia.huiding.com.shop.ui.home.adapter.MultiShopListAdapter;

public class HomeTest extends ShopTestBase {

    private MainActivity mMain;
    private HomeFragment mHome;

    private void startHome() {
        mMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment f : mMain.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) mHome = (HomeFragment) f;
        }
        idleUntil(() -> mHome.mRvList.getAdapter() != null && mHome.mRvGuessLike.getAdapter().getItemCount() > 0);
    }

    @Test
    public void homeTabShowsServerData() {
        startHome();
        HomeListAdapter goods = (HomeListAdapter) mHome.mRvList.getAdapter();
        assertEquals(2, goods.getItemCount()); // the ended group buy 1003 is left out
        assertEquals("59.00", goods.getItem(0).getAss_price());
        MultiShopListAdapter stores = (MultiShopListAdapter) mHome.mRvGuessLike.getAdapter();
        assertEquals(3, stores.getItemCount());
        assertEquals("星光装饰", stores.getItem(0).getStore_name()); // most popular first
        assertEquals(2, mHome.mViewPager.getAdapter().getCount());
        assertEquals(View.VISIBLE, mHome.mIndicator2.getVisibility());
    }
}
