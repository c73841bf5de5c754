/*
 * Wires the seven views of a StarPriceHolder row from its inflated item view, and clears them on
 * unbind. These are the NormalHolder views plus a com.hedgehog RatingBar. Each lookup throws if
 * the id is missing or the view has another type. unbind nulls the target reference first and then
 * each field, so a repeated call throws.
 */
package norvilia.huiding.com.shop.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;

import norvilia.huiding.com.shop.R;

public class MultiShopListAdapter$StarPriceHolder_ViewBinding implements Unbinder {
  private MultiShopListAdapter.StarPriceHolder target;

  @UiThread
  public MultiShopListAdapter$StarPriceHolder_ViewBinding(MultiShopListAdapter.StarPriceHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mTvPopular = Utils.findRequiredViewAsType(source, R.id.tv_popular, "field 'mTvPopular'", TextView.class);
    // Must be the library's RatingBar class, because the holder's setStar calls depend on that
    // type.
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'mRatingBar'", RatingBar.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiShopListAdapter.StarPriceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvPrice = null;
    target.mTvDiscount = null;
    target.mTvDistance = null;
    target.mTvPopular = null;
    target.mRatingBar = null;
    target.mIvImg = null;
  }
}
