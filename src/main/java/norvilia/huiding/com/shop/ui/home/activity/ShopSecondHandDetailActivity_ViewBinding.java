/*
 * Binds a ShopSecondHandDetailActivity's toolbar and banner by id and sends taps on the back view
 * to its onClick. unbind clears the fields and detaches that listener once; a second call throws.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import norvilia.huiding.com.shop.R;

public class ShopSecondHandDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set to null by unbind and used to detect a repeated unbind.
   */
  private ShopSecondHandDetailActivity target;

  /**
   * Kept so unbind can remove the back view's listener.
   */
  private View ivBackView;

  @UiThread
  public ShopSecondHandDetailActivity_ViewBinding(ShopSecondHandDetailActivity target) {
    // Searches the window's decor view, which requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSecondHandDetailActivity_ViewBinding(final ShopSecondHandDetailActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // Throws if the banner id is missing or the view found is not a Banner.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // Repeat taps are filtered before the view reaches onClick, which only handles iv_back.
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
    ShopSecondHandDetailActivity target = this.target;
    // Fails on a second unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mBanner = null;

    // Removing the listener releases the inner class holding the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
