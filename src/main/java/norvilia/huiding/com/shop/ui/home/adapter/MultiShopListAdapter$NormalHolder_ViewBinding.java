/*
 * Wires the six views of a NormalHolder row from its inflated item view, and clears them on
 * unbind. Each lookup by id must find a view of the field's type, or the constructor throws and
 * the holder is never built. unbind first nulls its own target reference and then every field, so
 * the holder cannot keep stale views. A repeated unbind call hits the null check and throws.
 */
package norvilia.huiding.com.shop.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import norvilia.huiding.com.shop.R;

public class MultiShopListAdapter$NormalHolder_ViewBinding implements Unbinder {
  private MultiShopListAdapter.NormalHolder target;

  @UiThread
  public MultiShopListAdapter$NormalHolder_ViewBinding(MultiShopListAdapter.NormalHolder target,
      View source) {
    this.target = target;

    // The quoted name identifies the field in the error raised when tv_title is missing from
    // source.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mTvPopular = Utils.findRequiredViewAsType(source, R.id.tv_popular, "field 'mTvPopular'", TextView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiShopListAdapter.NormalHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvPrice = null;
    target.mTvDiscount = null;
    target.mTvDistance = null;
    target.mTvPopular = null;
    target.mIvImg = null;
  }
}
