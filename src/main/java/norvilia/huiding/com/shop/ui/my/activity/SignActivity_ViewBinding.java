/*
 * Wires SignActivity to its layout. The constructor writes six view fields from source and gives
 * the sign and back views debouncing listeners that call target.onClick. The sign view is looked
 * up once and serves as both the mTvSign field and a click source. unbind nulls the fields, takes
 * off both listeners, and throws on a second call.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import norvilia.huiding.com.shop.R;

/**
 * Binds the sign-in screen's views, and sends the back and sign clicks to its onClick.
 */
public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  /**
   * The back and sign views, kept so unbind can take their listeners off.
   */
  private View view7f0800d8;

  private View view7f080271;

  @UiThread
  public SignActivity_ViewBinding(SignActivity target) {
    // Uses the decor view as the root, so ids are found anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredView(source, R.id.include, "field 'toolbar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSignNumber = Utils.findRequiredViewAsType(source, R.id.tv_sign_number, "field 'mTvSignNumber'", TextView.class);
    // The description names both uses, so the error thrown for a missing id reports the field and
    // the method.
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'mTvSign' and method 'onClick'");
    // castView throws with a similar description if the view is not a TextView.
    target.mTvSign = Utils.castView(view, R.id.tv_sign, "field 'mTvSign'", TextView.class);
    view7f080271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSignDays = Utils.findRequiredViewAsType(source, R.id.tv_sign_days, "field 'mTvSignDays'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0800d8 = view;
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
    SignActivity target = this.target;
    // Fails here, before any field is touched, when the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTvTitle = null;
    target.mTvSignNumber = null;
    target.mTvSign = null;
    target.mTvSignDays = null;
    target.mRecyclerView = null;

    view7f080271.setOnClickListener(null);
    view7f080271 = null;
    view7f0800d8.setOnClickListener(null);
    view7f0800d8 = null;
  }
}
