/*
 * Robolectric tests that drive the home tab of MainActivity and check it against the data held by
 * `server.store()`. `startHome` builds the main activity and discards the permission request
 * started at launch. It then finds the HomeFragment, waits until both lists have data and lays the
 * window out at 1080x1920, so RecyclerView rows have view holders to click. Each test clicks
 * banners, category cells, list rows or popups, then reads the Intent the app started through
 * `next()` and compares its extras with server rows. The static helpers `layout`, `click`, `tap`
 * and `toast` are also imported by the other test classes here.
 */
package norvilia.huiding.com.shop.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ShopTestBase;
import norvilia.huiding.com.shop.ui.MainActivity;
import norvilia.huiding.com.shop.ui.news.activity.NewsContractActivity;
import norvilia.huiding.com.shop.ui.home.activity.ScanDetailActivity;
import shopserver.Store;
import norvilia.huiding.com.shop.ui.activity.CustomCaptureActivity;
import norvilia.huiding.com.shop.ui.home.activity.ApparelServiceDetailActivity;
import norvilia.huiding.com.shop.ui.home.activity.DecorationDetailActivity;
import norvilia.huiding.com.shop.ui.home.activity.DomeServiceDetailFullPictureActivity;
import norvilia.huiding.com.shop.ui.home.activity.DomesticServicesActivity;
import norvilia.huiding.com.shop.ui.home.activity.HomeServiceSearchListActivity;
import norvilia.huiding.com.shop.ui.home.adapter.HomeListAdapter;
import norvilia.huiding.com.shop.ui.home.adapter.MultiShopListAdapter;
import norvilia.huiding.com.shop.ui.home.fragment.HomeCateFragment;

public class HomeTest extends ShopTestBase {

    /**
     * Assigned in `startHome`; the tests read it only after that call.
     */
    private MainActivity mMain;
    /**
     * Set in `startHome` to the last HomeFragment found among the activity's fragments.
     */
    private HomeFragment mHome;

    private void startHome() {
        mMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without this call, the first `next()` in a test would return the permission request
        // instead of the screen a click opened.
        next(); // the location permission request made at the start
        for (Fragment f : mMain.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) mHome = (HomeFragment) f;
        }
        // Guards assertions against a half-loaded screen: the goods adapter must be set and the
        // guess-like list must hold at least one store.
        idleUntil(() -> mHome.mRvList.getAdapter() != null && mHome.mRvGuessLike.getAdapter().getItemCount() > 0);
        // Without a layout pass RecyclerView has no view holders, and `click()` would get null
        // from `findViewHolderForAdapterPosition`.
        layout(mMain.getWindow().getDecorView());
    }

    public static void layout(View view) {
        // Measures with EXACTLY specs and lays the view out at the origin, so every screen and
        // popup in these tests gets the same 1080x1920 size.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    public static void click(RecyclerView rv, int position) {
        // Requires the position to be laid out; for a row that has no view holder yet,
        // `findViewHolderForAdapterPosition` returns null and this throws NullPointerException.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** A click on a ButterKnife-bound view; idling lets the debouncer take the next click. */
    public static void tap(View view) {
        view.performClick();
        // Runs the tasks the click posted to the main looper before the caller checks their
        // effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast (ToastUtils shows it in its own view). */
    public static String toast() {
        // Requires a toast to have been shown, because `getLatestToast` returns null when there is
        // none.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private Intent next() {
        // Each started Intent is returned once, in order; the result is null when nothing new was
        // started since the last call.
        return shadowOf(mMain).getNextStartedActivity();
    }

    @Test
    public void homeTabShowsServerData() {
        startHome();
        // Seconds since the epoch, the unit `end_time` is compared in, so only goods_ass rows that
        // have not yet ended are counted.
        long now = System.currentTimeMillis() / 1000;
        HomeListAdapter goods = (HomeListAdapter) mHome.mRvList.getAdapter();
        assertEquals(server.store().filter("goods_ass", r -> r.get("end_time").getAsLong() > now).size(), goods.getItemCount());
        assertEquals("59.00", goods.getItem(0).getAss_price());
        // Scrolling by one list width moves to the second card, so the label reads 2/N; with five
        // goods it reads 2/5.
        mHome.mRvList.scrollBy(mHome.mRvList.getWidth(), 0); // one card a page
        assertEquals("2/" + goods.getItemCount(), mHome.mTvRecommendPage.getText().toString());
        MultiShopListAdapter stores = (MultiShopListAdapter) mHome.mRvGuessLike.getAdapter();
        assertTrue(stores.getItemCount() >= 3);
        // Compares neighbours pairwise, so equal popularity values pass and any descent order is
        // accepted.
        for (int i = 1; i < stores.getItemCount(); i++) { // most popular first
            assertTrue(Double.parseDouble(stores.getItem(i - 1).getPopularity()) >= Double.parseDouble(stores.getItem(i).getPopularity()));
        }
        // The fragment's view pager and the banner's inner ViewPager (its first child) each hold
        // two pages.
        assertEquals(2, mHome.mViewPager.getAdapter().getCount());
        assertEquals(2, ((ViewPager) mHome.mBanner.getChildAt(0)).getAdapter().getCount());
    }

    @Test
    public void homeTapsOpenTheirScreens() {
        startHome();
        ((ViewGroup) mHome.mBanner.getChildAt(0)).getChildAt(0).performClick();
        Intent banner = next();
        assertEquals(ApparelServiceDetailActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("1001", banner.getStringExtra("goods_id"));

        // Category pages are child fragments, and only a page with a view and exactly eight cells
        // is exercised; if none matches, this part asserts nothing.
        for (Fragment f : mHome.getChildFragmentManager().getFragments()) {
            if (f instanceof HomeCateFragment && f.getView() != null) {
                RecyclerView cates = f.getView().findViewById(R.id.rv_cate);
                if (cates.getAdapter().getItemCount() == 8) { // seven from the server, the news entry fourth
                    click(cates, 0);
                    Intent cate = next();
                    assertEquals(DomesticServicesActivity.class.getName(), cate.getComponent().getClassName());
                    assertEquals("1001", cate.getStringExtra("cate_id"));
                    click(cates, 3);
                    assertEquals(NewsContractActivity.class.getName(), next().getComponent().getClassName());
                    click(cates, 7); // category 179 is not open yet
                    // Null means the click started no activity.
                    assertNull(next());
                }
            }
        }

        click(mHome.mRvList, 0);
        Intent goods = next();
        assertEquals(ApparelServiceDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("1001", goods.getStringExtra("assemble_id"));

        int star = 0;
        while (!"star_two".equals(((MultiShopListAdapter) mHome.mRvGuessLike.getAdapter()).getItem(star).getShow_type())) star++;
        click(mHome.mRvGuessLike, star);
        Intent store = next();
        assertEquals(DecorationDetailActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(((MultiShopListAdapter) mHome.mRvGuessLike.getAdapter()).getItem(star).getStore_id(), store.getStringExtra("store_id"));
    }

    /** Every store the home lists opens its detail screen, which shows the store. */
    @Test
    @SuppressWarnings("unchecked")
    public void everyListedStoreOpensItsDetail() throws Exception {
        startHome();
        MultiShopListAdapter stores = (MultiShopListAdapter) mHome.mRvGuessLike.getAdapter();
        // Every row of the stores table must be listed.
        assertEquals(server.store().table("stores").size(), stores.getItemCount());
        mHome.mRvGuessLike.measure(0, 0);
        // A layout 8000 pixels tall gives a view holder to each store, not only to those inside a
        // 1920-high screen.
        mHome.mRvGuessLike.layout(0, 0, 1080, 8000);
        for (int i = 0; i < stores.getItemCount(); i++) {
            String name = stores.getItem(i).getStore_name();
            click(mHome.mRvGuessLike, i);
            Intent intent = next();
            // Builds whichever activity the click named, using its Intent, then waits until that
            // activity's `tv_title` shows the clicked store's name.
            Activity detail = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
            idleUntil(() -> name.contentEquals(((TextView) detail.findViewById(R.id.tv_title)).getText()));
        }
    }

    @Test
    public void cityPickerShowsTheChosenDistrict() {
        startHome();
        tap(mHome.mTvLocation);
        // The popup's content is outside the activity window, so it is laid out on its own after
        // every pick that refills a list.
        View popup = mHome.cityPopupWindow.getContentView();
        layout(popup);
        // Picking province 1 fills `rv_city`; the next layout creates holders for those new rows.
        click(popup.findViewById(R.id.rv_province), 1);
        layout(popup);
        popup.findViewById(R.id.btn_confirm).performClick(); // no district yet: nothing happens
        // Confirming before a district is chosen leaves the popup showing.
        assertTrue(mHome.cityPopupWindow.isShowing());
        click(popup.findViewById(R.id.rv_city), 0);
        layout(popup);
        click(popup.findViewById(R.id.rv_district), 1);
        popup.findViewById(R.id.btn_confirm).performClick();
        // The location label takes the chosen district's name, and confirming closes the popup.
        assertEquals("桥西区", mHome.mTvLocation.getText().toString());
        assertFalse(mHome.cityPopupWindow.isShowing());
    }

    @Test
    public void searchListsMatchingStores() {
        startHome();
        tap(mHome.mTvContent);
        // Builds the search screen from the Intent the tap started.
        HomeServiceSearchListActivity search = Robolectric.buildActivity(HomeServiceSearchListActivity.class, next()).setup().get();
        ((EditText) search.findViewById(R.id.et_content)).setText("小雨");
        RecyclerView list = search.findViewById(R.id.rv_list);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("小雨家政", ((MultiShopListAdapter) list.getAdapter()).getItem(0).getStore_name());
        // The last request the server received carries a keywords parameter, so the typed text
        // reached the search call.
        assertTrue(server.requests().get(server.requests().size() - 1).contains("keywords="));
        ((EditText) search.findViewById(R.id.et_content)).setText("");
        // Clearing the field shows a prompt toast instead of running a search; idling lets that
        // toast appear.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入搜索内容", toast());
    }

    @Test
    public void scanOpensTheScannedStoreOrClaimsTheCoupon() {
        startHome();
        tap(mHome.mIvScan);
        // With the camera denied, a toast appears and nothing opens; the second tap is granted and
        // starts the capture screen.
        answerPermission(Manifest.permission.CAMERA, false);
        assertEquals("权限被拒绝", toast());
        assertNull(next());
        tap(mHome.mIvScan);
        answerPermission(Manifest.permission.CAMERA, true);
        assertEquals(CustomCaptureActivity.class.getName(), next().getComponent().getClassName());
        // Scanned JSON holding a store_id opens the full-picture store detail for that store.
        Intent store = scan("{\"store_id\":\"1001\"}");
        assertEquals(DomeServiceDetailFullPictureActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("1001", store.getStringExtra("store_id"));

        // Claiming a coupon needs a login; the assertion below expects this account to be user 1.
        loginAs("13800000001");
        // Scanned JSON holding a coupon_id opens ScanDetailActivity, which shows the money field.
        Intent coupon = scan("{\"coupon_id\":\"7002\",\"money\":\"5\",\"title\":\"满50可用\"}");
        Activity detail = Robolectric.buildActivity(ScanDetailActivity.class, coupon).setup().get();
        assertEquals("5", ((TextView) detail.findViewById(R.id.tv_money)).getText().toString());
        tap(detail.findViewById(R.id.btn_confirm));
        // Confirming claims the coupon and finishes the screen; exactly one user_coupons row for
        // user 1 and coupon 7002 must result.
        idleUntil(detail::isFinishing);
        assertEquals(1, server.store().filter("user_coupons", h -> "1".equals(Store.str(h, "user_id"))
                && "7002".equals(Store.str(h, "coupon_id"))).size());
    }

    /** Taps the scan button, lets the scanner hand back the text, and answers what the home opens. */
    private Intent scan(String text) {
        tap(mHome.mIvScan);
        Intent scan = next();
        assertEquals(CustomCaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The capture screen takes its text from the scan_text extra and must finish right after
        // setup.
        Activity capture = Robolectric.buildActivity(CustomCaptureActivity.class, new Intent(scan).putExtra("scan_text", text)).setup().get();
        assertTrue(capture.isFinishing());
        // Hands the capture's result code and Intent back to MainActivity as the answer to the
        // scan Intent, so `next()` returns what the home opened for that text.
        shadowOf(mMain).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        return next();
    }
}
