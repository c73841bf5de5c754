/*
 * Connects NewsFragment's toolbar, location label, tab strip and pager to views found under a
 * source view. Taps on the edit icon and on the search field both go to the same onClick, which
 * tells them apart by id. unbind clears every field and both listeners, and may run only once.
 */
package norvilia.huiding.com.shop.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import norvilia.huiding.com.shop.R;

public class NewsFragment_ViewBinding implements Unbinder {
    private NewsFragment target;

    /**
     * Hold the iv_edit and tv_content views so unbind can detach the listeners set on them.
     */
    private View view2131230945;
    private View view2131231310;

    @UiThread
    public NewsFragment_ViewBinding(final NewsFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException naming the quoted field when the id is missing;
        // the AsType calls also throw on a view of the wrong class.
        target.toolbar = Utils.findRequiredView(source, R.id.include, "field 'toolbar'");
        target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
        target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTableLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        // Both click targets are required; a missing id throws with a message naming method
        // onClick.
        view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onClick'");
        view2131230945 = view;
        // Debounced, so rapid repeat taps on the edit icon reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_content, "method 'onClick'");
        view2131231310 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsFragment target = this.target;
        // A second unbind throws, because target is nulled before any field is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mTvLocation = null;
        target.mTableLayout = null;
        target.mViewPager = null;

        // Both listeners capture target, so clearing them stops the views from keeping the
        // fragment alive.
        view2131230945.setOnClickListener(null);
        view2131230945 = null;
        view2131231310.setOnClickListener(null);
        view2131231310 = null;
    }
}
