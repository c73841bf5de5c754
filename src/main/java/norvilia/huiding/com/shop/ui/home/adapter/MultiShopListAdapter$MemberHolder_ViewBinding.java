/*
 * Wires the four views of a MemberHolder row (title, price, image, phone icon) from its inflated
 * item view, and clears them on unbind. The constructor looks up each view by id and casts it to
 * the field's type, and throws if an id is absent. unbind nulls the target reference before the
 * fields, so a second call throws instead of clearing twice.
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

public class MultiShopListAdapter$MemberHolder_ViewBinding implements Unbinder {
  private MultiShopListAdapter.MemberHolder target;

  @UiThread
  public MultiShopListAdapter$MemberHolder_ViewBinding(MultiShopListAdapter.MemberHolder target,
      View source) {
    this.target = target;

    // The quoted field name appears in the exception thrown when source has no view with this id.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mIvPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'mIvPhone'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiShopListAdapter.MemberHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvPrice = null;
    target.mIvImg = null;
    target.mIvPhone = null;
  }
}
