/*
 * Looks up the location screen's views in a root view and fills the activity's fields. unbind
 * later clears them and the three click listeners, and it may be called only once.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import norvilia.huiding.com.shop.R;

/**
 * Binds the location screen's views, and sends the back, current-area and confirm clicks to its
 * onClick.
 */
public class AddressSelectedLocationActivity_ViewBinding implements Unbinder {
  private AddressSelectedLocationActivity target;

  /**
   * This field and the two below hold the back button, the location text and the confirm text, so
   * that unbind can take their click listeners off.
   */
  private View view7f0800d8;

  private View view7f080259;

  private View view7f080281;

  @UiThread
  public AddressSelectedLocationActivity_ViewBinding(AddressSelectedLocationActivity target) {
    // Searches the window's decor view, so the whole activity layout is the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressSelectedLocationActivity_ViewBinding(final AddressSelectedLocationActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException, naming the field or method in its
    // message, when the id is missing. The AsType and castView forms also throw when the view is
    // of another class.
    target.toolbar = Utils.findRequiredView(source, R.id.include, "field 'toolbar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'mTvLocation' and method 'onClick'");
    target.mTvLocation = Utils.castView(view, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    view7f080259 = view;
    // Taps pass through DebouncingOnClickListener, which ignores a tap that comes before the reset
    // from the previous tap has run, so back-to-back taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0800d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    view7f080281 = view;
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
    // target is cleared first, so a second unbind finds null and throws instead of clearing twice.
    AddressSelectedLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTvTitle = null;
    target.mTvLocation = null;
    target.mEtContent = null;

    view7f080259.setOnClickListener(null);
    view7f080259 = null;
    view7f0800d8.setOnClickListener(null);
    view7f0800d8 = null;
    view7f080281.setOnClickListener(null);
    view7f080281 = null;
  }
}
