/*
 * Binds MyPromotionActivity's toolbar, QR image and list fields from the view tree. Because no
 * click handlers are bound, unbind only nulls the three fields, and it throws on a second call.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import norvilia.huiding.com.shop.R;

public class MyPromotionActivity_ViewBinding implements Unbinder {
  private MyPromotionActivity target;

  @UiThread
  public MyPromotionActivity_ViewBinding(MyPromotionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPromotionActivity_ViewBinding(MyPromotionActivity target, View source) {
    this.target = target;

    // The toolbar is looked up as a plain View, so any view type with this id is accepted.
    target.toolbar = Utils.findRequiredView(source, R.id.include, "field 'toolbar'");
    target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mIvCode'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPromotionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mIvCode = null;
    target.mRecyclerView = null;
  }
}
