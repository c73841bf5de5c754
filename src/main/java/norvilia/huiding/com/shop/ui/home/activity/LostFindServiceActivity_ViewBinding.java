/*
 * Finds the lost-and-found screen's views under a root view and stores them into the activity's
 * fields. It also attaches click listeners that forward to the activity's single onClick handler.
 * unbind reverses all of it, after which the activity's view fields are null.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import norvilia.huiding.com.shop.R;

public class LostFindServiceActivity_ViewBinding implements Unbinder {
  private LostFindServiceActivity target;

  /**
   * This field and the next two keep the back, message and search-box views, so unbind can detach
   * their listeners.
   */
  private View view2131230936;

  private View view2131230951;

  private View view2131231310;

  @UiThread
  public LostFindServiceActivity_ViewBinding(LostFindServiceActivity target) {
    // Uses the window's decor view as the root, so this must run after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LostFindServiceActivity_ViewBinding(final LostFindServiceActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the root or, for typed lookups, has
    // another type; the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.mIvPeople = Utils.findRequiredViewAsType(source, R.id.iv_search_people, "field 'mIvPeople'", ImageView.class);
    target.mIvThing = Utils.findRequiredViewAsType(source, R.id.iv_search_thing, "field 'mIvThing'", ImageView.class);
    target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTableLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131230936 = view;
    // The debouncing listener ignores repeat clicks until the first one has been handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onClick'");
    view2131230951 = view;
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
    LostFindServiceActivity target = this.target;
    // A second call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mIvPeople = null;
    target.mIvThing = null;
    target.mTableLayout = null;
    target.mViewPager = null;

    // Removing the listeners keeps these views from holding references back to the activity after
    // unbinding.
    view2131230936.setOnClickListener(null);
    view2131230936 = null;
    view2131230951.setOnClickListener(null);
    view2131230951 = null;
    view2131231310.setOnClickListener(null);
    view2131231310 = null;
  }
}
