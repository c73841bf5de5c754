/*
 * Robolectric tests of the news tab and the screens reached from it: category pages, video and
 * article details, comments, collecting and search. openNewsTab builds the main activity on tab 3,
 * stores its NewsFragment and that fragment's view in fields, and waits for the list of the first
 * pager page. Every other helper reads those fields, so each test must call openNewsTab first,
 * either directly or through openArticle. Activities started by a click are built by hand from the
 * intents the main activity recorded.
 */
package norvilia.huiding.com.shop.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ShopTestBase;
import norvilia.huiding.com.shop.ui.MainActivity;
import norvilia.huiding.com.shop.ui.fragment.NewsFragment;
import norvilia.huiding.com.shop.ui.news.activity.NewsDetailActivity;
import norvilia.huiding.com.shop.ui.news.activity.NewsSearchActivity;
import norvilia.huiding.com.shop.ui.news.activity.NewsVideoDetailActivity;
import norvilia.huiding.com.shop.ui.news.model.NewsListBean;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class NewsTest extends ShopTestBase {

    /**
     * Set by openNewsTab and read by the helpers after it; they stay null until openNewsTab has
     * run.
     */
    private MainActivity mMain;
    private View mNews;
    private Fragment mNewsFragment;

    private void openNewsTab() {
        mMain = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("position", 3)).setup().get();
        for (Fragment f : mMain.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsFragment) mNewsFragment = f;
        }
        // If none of the main activity's fragments is a NewsFragment, mNewsFragment stays null and
        // this line throws.
        mNews = mNewsFragment.getView();
        // The tab counts as ready only once the list of page 0 exists and has an adapter, because
        // the pager builds its pages after setup.
        idleUntil(() -> page(0) != null && page(0).getAdapter() != null);
    }

    private ViewPager pager() {
        return mNews.findViewById(R.id.viewPager);
    }

    /** The list of the pager's page i, once it is made. */
    private RecyclerView page(int i) {
        // The support FragmentPagerAdapter tags each page fragment "android:switcher:<pager
        // id>:<position>", so page 1 is found under the tag "android:switcher:" + R.id.viewPager +
        // ":1".
        Fragment f = mNewsFragment.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + i);
        // Returns null while the page fragment or its view does not exist yet, which lets
        // idleUntil poll this method.
        return f == null || f.getView() == null ? null : f.getView().findViewById(R.id.rv_list);
    }

    private static NewsListBean item(RecyclerView list, int i) {
        // The unchecked cast expects the list's adapter to be a BaseQuickAdapter of NewsListBean.
        return ((BaseQuickAdapter<NewsListBean, ?>) list.getAdapter()).getItem(i);
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // The text is read from the android.R.id.message view of the latest toast, and the result
        // is null when no toast has been shown.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static void click(RecyclerView list, int i) {
        // A RecyclerView makes view holders only during layout, so the list is measured and laid
        // out at 1080 by 4000 pixels first; without that, findViewHolderForAdapterPosition returns
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    @Test
    public void newsTabShowsCategoriesAndTheirItems() {
        openNewsTab();
        // The tab strip is the first child of tab_layout and has one child per category, so two
        // children means two categories.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) mNews.findViewById(R.id.tab_layout)).getChildAt(0);
        assertEquals(2, tabs.getChildCount());
        assertEquals(2, page(0).getAdapter().getItemCount());
        assertEquals("周末社区义诊", item(page(0), 0).getTitle());

        // Tapping the second tab moves the pager to page 1, whose fragment is created only then;
        // the next line waits for it.
        tabs.getChildAt(1).performClick();
        idleUntil(() -> page(1) != null && page(1).getAdapter() != null);
        assertEquals(1, pager().getCurrentItem());
        assertEquals("江边航拍", item(page(1), 0).getTitle());
        click(page(1), 0);
        // Clicking a video item starts NewsVideoDetailActivity, which is built from the recorded
        // intent to check its content text.
        Intent video = shadowOf(mMain).getNextStartedActivity();
        NewsVideoDetailActivity detail = Robolectric.buildActivity(NewsVideoDetailActivity.class, video).setup().get();
        TextView content = detail.findViewById(R.id.tv_content);
        idleUntil(() -> content.getText().length() > 0);
        assertEquals("傍晚的江边", content.getText().toString());
    }

    private NewsDetailActivity openArticle() {
        openNewsTab();
        // Row 1 of page 0 is article 6001, and openArticle returns only after the article's title
        // and its single comment have loaded.
        click(page(0), 1);
        Intent intent = shadowOf(mMain).getNextStartedActivity();
        assertEquals(6001, intent.getIntExtra("id", 0));
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        TextView title = detail.findViewById(R.id.tv_title);
        RecyclerView comments = detail.findViewById(R.id.rv_list);
        idleUntil(() -> title.getText().toString().equals("城南夜市开张") && comments.getAdapter().getItemCount() == 1);
        return detail;
    }

    @Test
    public void articleDetailLoadsItsPage() throws Exception {
        NewsDetailActivity detail = openArticle();
        String url = shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl();
        // The WebView's last URL must carry query parameters and end with moments_id=6001.
        assertTrue(url, url.startsWith("https://shop.example/api/moments/views.html?") && url.endsWith("moments_id=6001"));
        // The same URL is fetched with OkHttp to check the page body the server returns for it.
        String page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(page, page.contains("小吃摊位八十余个"));
        // The server's view count for article 6001 must read 13 after these loads.
        assertEquals(13, server.store().find("news", "moments_id", 6001).get("views").getAsInt());
    }

    @Test
    public void commentPostedShows() {
        loginAs("13800000001");
        NewsDetailActivity detail = openArticle();
        // Clicking et_evaluate opens a dialog; the text goes into its et_comment and tv_send posts
        // it, after which the list grows from one row to two and the count label reads "(2)".
        detail.findViewById(R.id.et_evaluate).performClick();
        ShadowDialog.getLatestDialog().<EditText>findViewById(R.id.et_comment).setText("人很多");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_send).performClick();
        RecyclerView comments = detail.findViewById(R.id.rv_list);
        idleUntil(() -> comments.getAdapter().getItemCount() == 2);
        assertEquals("(2)", ((TextView) detail.findViewById(R.id.tv_evaluate_count)).getText().toString());
        assertEquals("6001", server.store().find("comments", "content", "人很多").get("item_id").getAsString());
    }

    @Test
    public void collectTogglesTheCollection() {
        loginAs("13800000001");
        TextView collect = openArticle().findViewById(R.id.tv_collect);
        // Each tap toggles the state: the first adds a collections row for item 6001 and changes
        // the label, and the second removes the row and restores the label.
        collect.performClick();
        idleUntil(() -> collect.getText().toString().equals("已收藏"));
        assertNotNull(server.store().find("collections", "item_id", 6001));
        collect.performClick();
        idleUntil(() -> collect.getText().toString().equals("收藏"));
        assertNull(server.store().find("collections", "item_id", 6001));
    }

    @Test
    public void collectNeedsLogin() {
        // This test has no loginAs, so the tap must only show a toast and leave both the label and
        // the store unchanged.
        TextView collect = openArticle().findViewById(R.id.tv_collect);
        collect.performClick();
        idleUntil(() -> "请先登录".equals(toast()));
        assertEquals("收藏", collect.getText().toString());
        assertNull(server.store().find("collections", "item_id", 6001));
    }

    @Test
    public void searchByKeyword() {
        openNewsTab();
        // tv_content in the news tab starts the search screen.
        mNews.findViewById(R.id.tv_content).performClick();
        NewsSearchActivity search = Robolectric.buildActivity(NewsSearchActivity.class, shadowOf(mMain).getNextStartedActivity()).setup().get();
        RecyclerView list = search.findViewById(R.id.rv_list);
        ((EditText) search.findViewById(R.id.et_content)).setText("义诊");
        // Setting the text alone starts the search, with no submit tap; "义诊" matches one item,
        // 6002.
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(6002, item(list, 0).getMoments_id());
    }
}
