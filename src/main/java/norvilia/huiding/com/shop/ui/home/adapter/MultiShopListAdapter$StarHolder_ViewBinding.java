/*
 * Wires the six views of a StarHolder row from its inflated item view, including a RatingBar from
 * the com.hedgehog.ratingbar library, and clears them on unbind. The constructor needs every id
 * present with the right view type, or it throws. unbind nulls this binder's target before
 * clearing the holder's fields, so a second call fails the null check and throws.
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

public class MultiShopListAdapter$StarHolder_ViewBinding implements Unbinder {
  private MultiShopListAdapter.StarHolder target;

  @UiThread
  public MultiShopListAdapter$StarHolder_ViewBinding(MultiShopListAdapter.StarHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mTvPopular = Utils.findRequiredViewAsType(source, R.id.tv_popular, "field 'mTvPopular'", TextView.class);
    // The cast is to the library's RatingBar, so the layout's ratingbar view must be that class
    // and not the platform RatingBar.
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'mRatingBar'", RatingBar.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiShopListAdapter.StarHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDistance = null;
    target.mTvTips = null;
    target.mTvPopular = null;
    target.mRatingBar = null;
    target.mIvImg = null;
  }
}
