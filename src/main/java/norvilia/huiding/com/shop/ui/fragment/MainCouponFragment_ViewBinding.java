/*
 * Looks up the title text, the sliding tab strip and the view pager by id in the given root view
 * and stores them on the fragment; unbind clears the same three fields.
 */
package norvilia.huiding.com.shop.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import norvilia.huiding.com.shop.R;

/**
 * Binds the title, the tab strip and the pager. There are no click handlers, so unbind only nulls
 * the fields.
 */
public class MainCouponFragment_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the fragment; it is null after the first unbind, which is what
     * makes a second call throw.
     */
    private MainCouponFragment target;

    @UiThread
    public MainCouponFragment_ViewBinding(MainCouponFragment target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a view of another type fails here with the
        // quoted field name in the message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTableLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainCouponFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTableLayout = null;
        target.mViewPager = null;
    }
}
