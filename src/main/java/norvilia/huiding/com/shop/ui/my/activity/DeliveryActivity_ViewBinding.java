/*
 * Connects DeliveryActivity's four view fields to views found under a source view, and clears them
 * again. The one-argument constructor uses the window's decor view as that source. The
 * two-argument one looks up each id and fails if a view is missing or has the wrong type. unbind
 * nulls its own target before clearing the fields, so a second call throws IllegalStateException
 * instead of running twice.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import norvilia.huiding.com.shop.R;

public class DeliveryActivity_ViewBinding implements Unbinder {
  private DeliveryActivity target;

  @UiThread
  public DeliveryActivity_ViewBinding(DeliveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryActivity_ViewBinding(DeliveryActivity target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the id is not found.
    target.toolbar = Utils.findRequiredView(source, R.id.include, "field 'toolbar'");
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields read as null, so the activity must not touch its views past this
    // point.
    target.toolbar = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mRvList = null;
  }
}
