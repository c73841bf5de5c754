/*
 * Connects a MyIntegralActivity to its layout: three views are looked up by id and stored in the
 * activity's fields, and four more views get click listeners that all forward to the activity's
 * single onClick. The constructor fails if any required view is missing or has the wrong type. The
 * four clickable views are kept so that unbind can detach their listeners. unbind clears every
 * field and listener, and it may run only once per binding.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import norvilia.huiding.com.shop.R;

public class MyIntegralActivity_ViewBinding implements Unbinder {
  private MyIntegralActivity target;

  /**
   * Holds the back view so that unbind can remove its listener. The other three view fields play
   * the same role for their views.
   */
  private View view7f0b00b6;

  private View view7f0b021a;

  private View view7f0b00ce;

  private View view7f0b0108;

  @UiThread
  public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIntegralActivity_ViewBinding(final MyIntegralActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception thrown when the id is absent or the view is
    // not a TextView.
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegral'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0b00b6 = view;
    // The debouncing listener filters out rapid repeat taps before forwarding to onClick. All four
    // listeners call the same method, so onClick must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral_store, "method 'onClick'");
    view7f0b021a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral_record, "method 'onClick'");
    view7f0b00ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral_detail, "method 'onClick'");
    view7f0b0108 = view;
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
    MyIntegralActivity target = this.target;
    // Guards against a second unbind, which finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the rest of the cleanup, so any later call trips the guard above.
    this.target = null;

    target.mTvIntegral = null;
    target.mTvTitle = null;
    target.mRl = null;

    // Removing each listener drops the anonymous class's reference to the activity.
    view7f0b00b6.setOnClickListener(null);
    view7f0b00b6 = null;
    view7f0b021a.setOnClickListener(null);
    view7f0b021a = null;
    view7f0b00ce.setOnClickListener(null);
    view7f0b00ce = null;
    view7f0b0108.setOnClickListener(null);
    view7f0b0108 = null;
  }
}
