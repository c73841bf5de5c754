/*
 * Checks that MainActivity's checked tab and its visible fragment follow three inputs: the
 * position extra at launch, a CheckFragmentEvent posted on the default EventBus, and a position
 * extra in a new intent. It also checks that recreating the screen leaves exactly one visible
 * fragment in the content container. Each test runs against the server that ShopTestBase starts
 * before it.
 */
package norvilia.huiding.com.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import norvilia.huiding.com.shop.event.CheckFragmentEvent;
import norvilia.huiding.com.shop.ui.MainActivity;
import norvilia.huiding.com.shop.ui.fragment.MainCouponFragment;
import norvilia.huiding.com.shop.ui.fragment.NewsFragment;
import norvilia.huiding.com.shop.ui.fragment.OrderFragment;

public class MainActivityTest extends ShopTestBase {

    @Test
    public void positionExtraAndCheckFragmentEventSelectTabs() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 2);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = controller.get();
        assertShown(activity, 2, OrderFragment.class);

        EventBus.getDefault().post(new CheckFragmentEvent(3));
        // Idles the main looper so that anything the event queued there has run before the check.
        idleFor(200);
        assertShown(activity, 3, NewsFragment.class);

        controller.newIntent(new Intent().putExtra("position", 4));
        idleFor(200);
        assertShown(activity, 4, MainCouponFragment.class);
        // the coupon tab's list is still loading: its answer lands before the screen goes
        awaitAnswers();
        controller.pause().stop().destroy();
    }

    @Test
    public void recreatedScreenShowsOneTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 3);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // The first launch's answers must all land before the recreate, so none reaches the old
        // instance afterwards.
        awaitAnswers();
        controller.recreate();
        idleFor(200);
        int shown = 0;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            // Only visible fragments in the content container count. A second one there, for
            // example both a restored fragment and a newly added one, fails the check.
            if (fragment.isVisible() && fragment.getId() == R.id.fl_content) {
                shown++;
            }
        }
        assertEquals(1, shown);
        assertShown(controller.get(), 3, NewsFragment.class);
    }

    /**
     * Passes when the radio button at index tab is checked, at least one fragment is visible, and
     * every visible fragment the manager holds, in any container, is an instance of type.
     */
    private static void assertShown(MainActivity activity, int tab, Class<? extends Fragment> type) {
        RadioGroup tabs = activity.findViewById(R.id.rg_tab);
        assertTrue(((RadioButton) tabs.getChildAt(tab)).isChecked());
        boolean shown = false;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                assertTrue(type.isInstance(fragment));
                shown = true;
            }
        }
        assertTrue(shown);
    }
}
