/*
 * Connects DomeServiceDetailActivity's annotated fields and its onClick method to views in a
 * source view, looking up each id with ButterKnife's Utils. A missing view or one of the wrong
 * class makes the constructor throw, with a message naming the field or method. Seven clickable
 * views get debounced listeners that pass the clicked view to target.onClick, and those views are
 * kept in fields so unbind can detach them. unbind may run once: it clears the target reference
 * first, so a second call throws IllegalStateException.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;

import norvilia.huiding.com.shop.R;

public class DomeServiceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are active; unbind sets it to null to mark them released.
   */
  private DomeServiceDetailActivity target;

  /**
   * The click view fields are held only so unbind can remove their listeners; four of them have no
   * matching field in the activity.
   */
  private View clickPhoneView;
  private View clickCollectionView;
  private View clickCollectView;
  private View clickBuyView;
  private View clickConnectView;
  private View clickShareView;
  private View clickEvaluateView;

  @UiThread
  public DomeServiceDetailActivity_ViewBinding(DomeServiceDetailActivity target) {
    // Uses the window's decor view as the source, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DomeServiceDetailActivity_ViewBinding(final DomeServiceDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a Banner, with the
    // quoted field name in the message.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvStoreName'", TextView.class);
    // A single local is reused for each clickable id before it is copied into its own field.
    View view;
    // The phone view is both a bound field and a click source, so the message names both the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvStorePhone' and method 'onClick'");
    target.mTvStorePhone = Utils.castView(view, R.id.tv_phone, "field 'mTvStorePhone'", TextView.class);
    clickPhoneView = view;
    // The debouncing listener drops taps that follow before its re-enable post runs on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvStorePopular = Utils.findRequiredViewAsType(source, R.id.tv_popular, "field 'mTvStorePopular'", TextView.class);
    target.mTopStoreRating = Utils.findRequiredViewAsType(source, R.id.top_ratingbar, "field 'mTopStoreRating'", RatingBar.class);
    target.mTvStorePrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvStorePrice'", TextView.class);
    target.mTvStoreUnit = Utils.findRequiredViewAsType(source, R.id.text_unit, "field 'mTvStoreUnit'", TextView.class);
    target.mTvStoreIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'mTvStoreIdentity'", TextView.class);
    target.mTvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvStoreAddress'", TextView.class);
    target.mTvStoreDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvStoreDistance'", TextView.class);
    target.mTvStoreDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc_content, "field 'mTvStoreDesc'", TextView.class);
    target.mTvEvaluteCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_count, "field 'mTvEvaluteCount'", TextView.class);
    target.mRbEvalute = Utils.findRequiredViewAsType(source, R.id.ratingbar_evaluate, "field 'mRbEvalute'", RatingBar.class);
    // The star icon and the text label are separate click sources, and both lead to the same
    // collect branch in onClick.
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'mIvCollection' and method 'onClick'");
    target.mIvCollection = Utils.castView(view, R.id.iv_collection, "field 'mIvCollection'", ImageView.class);
    clickCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect' and method 'onClick'");
    target.mTvCollect = Utils.castView(view, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    clickCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvEvaluation = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvEvaluation'", RecyclerView.class);
    target.mLlWeb = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'mLlWeb'", LinearLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    // The buy view is looked up only to attach the click listener; the activity keeps no field for
    // it.
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
    clickBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_connect, "method 'onClick'");
    clickConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The share icon only needs a click listener, so it is stored in clickShareView and not
    // assigned to the activity.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    clickShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluate, "method 'onClick'");
    clickEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every bound field so the activity stops referencing its views, then detaches each click
   * listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    DomeServiceDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.toolbar = null;
    target.mTvStoreName = null;
    target.mTvStorePhone = null;
    target.mTvStorePopular = null;
    target.mTopStoreRating = null;
    target.mTvStorePrice = null;
    target.mTvStoreUnit = null;
    target.mTvStoreIdentity = null;
    target.mTvStoreAddress = null;
    target.mTvStoreDistance = null;
    target.mTvStoreDesc = null;
    target.mTvEvaluteCount = null;
    target.mRbEvalute = null;
    target.mIvCollection = null;
    target.mTvCollect = null;
    target.mRvEvaluation = null;
    target.mLlWeb = null;
    target.mWebView = null;

    // Removing the listeners drops each view's reference to the anonymous listener, which holds
    // the activity through target.
    clickPhoneView.setOnClickListener(null);
    clickPhoneView = null;
    clickCollectionView.setOnClickListener(null);
    clickCollectionView = null;
    clickCollectView.setOnClickListener(null);
    clickCollectView = null;
    clickBuyView.setOnClickListener(null);
    clickBuyView = null;
    clickConnectView.setOnClickListener(null);
    clickConnectView = null;
    clickShareView.setOnClickListener(null);
    clickShareView = null;
    clickEvaluateView.setOnClickListener(null);
    clickEvaluateView = null;
  }
}
