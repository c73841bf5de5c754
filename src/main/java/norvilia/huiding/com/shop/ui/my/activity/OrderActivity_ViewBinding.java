/*
 * Binds the order screen's toolbar, title and tab layout into the activity and forwards
 * back-button taps to its onClick. unbind reverses this and refuses to run twice.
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

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  /**
   * Keeps the back button only so that unbind can detach its listener; the activity has no field
   * for it.
   */
  private View view7f0b00b6;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // Looks up views from the decor view, so it must run after the content view is set. A missing
    // id throws IllegalStateException naming the field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredView(source, R.id.include, "field 'toolbar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'mTableLayout'", CommonTabLayout.class);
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
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTvTitle = null;
    target.mTableLayout = null;

    view7f0b00b6.setOnClickListener(null);
    view7f0b00b6 = null;
  }
}
