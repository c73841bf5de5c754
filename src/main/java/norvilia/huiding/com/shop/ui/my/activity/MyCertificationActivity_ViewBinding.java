/*
 * Looks up the certification screen's toolbar, title, tab layout and action text in a root view
 * for the activity. Taps on the action text and on the back button are routed to its onClick.
 * unbind, which may run only once, clears those fields and both listeners.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;

import norvilia.huiding.com.shop.R;

public class MyCertificationActivity_ViewBinding implements Unbinder {
  private MyCertificationActivity target;

  /**
   * These two fields keep the back button and the action text so that unbind can remove their
   * listeners.
   */
  private View view7f0b00b6;

  private View view7f0b0203;

  @UiThread
  public MyCertificationActivity_ViewBinding(MyCertificationActivity target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCertificationActivity_ViewBinding(final MyCertificationActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredView(source, R.id.include, "field 'toolbar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'mTl'", CommonTabLayout.class);
    // The action text is found once and used both for the mTvComplete field and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'mTvComplete' and method 'onClick'");
    target.mTvComplete = Utils.castView(view, R.id.tv_complete, "field 'mTvComplete'", TextView.class);
    view7f0b0203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field in the activity and is kept only in the view field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0b00b6 = view;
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
    // Clearing target before the rest makes a second unbind throw.
    MyCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTvTitle = null;
    target.mTl = null;
    target.mTvComplete = null;

    view7f0b0203.setOnClickListener(null);
    view7f0b0203 = null;
    view7f0b00b6.setOnClickListener(null);
    view7f0b00b6 = null;
  }
}
