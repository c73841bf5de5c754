/*
 * Fills an ApparelServiceDetailActivity's view fields from its layout and routes seven clickable
 * views to the activity's single onClick(View) method. The constructor looks up each id under a
 * root view and stores the result in an activity field, in a private view field, or in both.
 * unbind() later nulls those activity fields and detaches every listener the constructor set. The
 * two must run in that order, and each only once: a second unbind() throws, and a view missing
 * from the layout fails at construction rather than at first use.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.hedgehog.ratingbar.RatingBar;
import com.youth.banner.Banner;

import norvilia.huiding.com.shop.R;

public class ApparelServiceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind() sets it to null, which is how a repeated
   * unbind() is detected.
   */
  private ApparelServiceDetailActivity target;

  /**
   * Each of these view fields is kept only so unbind() can remove the click listener the
   * constructor put on that view.
   */
  private View view2131230942;

  private View view2131231332;

  private View view2131231279;

  private View view2131231258;

  private View view2131230969;

  private View view2131231383;

  private View view2131231268;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set; otherwise the required lookups below find nothing and throw.
   */
  @UiThread
  public ApparelServiceDetailActivity_ViewBinding(ApparelServiceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView or findRequiredViewAsType call throws IllegalStateException naming the
   * quoted field or method when the id is absent under source. The AsType variant also fails when
   * the view is not of the given class, so a layout change shows up here rather than as a later
   * NullPointerException.
   */
  @UiThread
  public ApparelServiceDetailActivity_ViewBinding(final ApparelServiceDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'mTvProductTitle'", TextView.class);
    target.mTvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvProductPrice'", TextView.class);
    target.mTvProductSaleCount = Utils.findRequiredViewAsType(source, R.id.tv_sale_count, "field 'mTvProductSaleCount'", TextView.class);
    target.mIvEvaluation = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvEvaluation'", ImageView.class);
    target.mTvEvaluationName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvEvaluationName'", TextView.class);
    target.mEvaluationRating = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'mEvaluationRating'", RatingBar.class);
    target.mEvaluationContent = Utils.findRequiredViewAsType(source, R.id.tv_evluate, "field 'mEvaluationContent'", TextView.class);
    target.mEvaluationDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mEvaluationDate'", TextView.class);
    target.mRlEvaluation = Utils.findRequiredView(source, R.id.rl_evaluate, "field 'mRlEvaluation'");
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    // mIvCollection is both a field and a click source. The view is fetched once, cast-checked for
    // the field, and also saved in view2131230942 so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'mIvCollection' and method 'onClick'");
    target.mIvCollection = Utils.castView(view, R.id.iv_collection, "field 'mIvCollection'", ImageView.class);
    view2131230942 = view;
    // The debouncing listener drops a click that arrives while an earlier accepted click is still
    // pending, so a quick double tap reaches onClick once. Every listener passes the tapped view
    // through, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAssemblePrice = Utils.findRequiredViewAsType(source, R.id.tv_assemble_price, "field 'mTvAssemblePrice'", TextView.class);
    target.mTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'mTvOriginalPrice'", TextView.class);
    target.mTvAssembleCount = Utils.findRequiredViewAsType(source, R.id.tv_assemble_count, "field 'mTvAssembleCount'", TextView.class);
    target.mTvAssembleCountBottom = Utils.findRequiredViewAsType(source, R.id.tv_assemble_count_bottom, "field 'mTvAssembleCountBottom'", TextView.class);
    target.mRvAssembleList = Utils.findRequiredViewAsType(source, R.id.rv_assemble_list, "field 'mRvAssembleList'", FamiliarRecyclerView.class);
    target.mCountDownView = Utils.findRequiredViewAsType(source, R.id.count_down_view, "field 'mCountDownView'", CountdownView.class);
    // The remaining six views are bound only for clicks. The activity has no field for them, so
    // the private view field is the binding's only reference, and unbind() uses it.
    view = Utils.findRequiredView(source, R.id.tv_enter_store, "method 'onClick'");
    view2131231332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
    view2131231279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_car, "method 'onClick'");
    view2131231258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    view2131230969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_evaluate, "method 'onClick'");
    view2131231383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assemble, "method 'onClick'");
    view2131231268 = view;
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
    // target is copied and then cleared before the fields are nulled, so a repeated unbind() finds
    // null and throws instead of running twice.
    ApparelServiceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This drops the activity's references into the view tree; any code that reads these fields
    // after unbind() gets null.
    target.toolbar = null;
    target.mBanner = null;
    target.mTvProductTitle = null;
    target.mTvProductPrice = null;
    target.mTvProductSaleCount = null;
    target.mIvEvaluation = null;
    target.mTvEvaluationName = null;
    target.mEvaluationRating = null;
    target.mEvaluationContent = null;
    target.mEvaluationDate = null;
    target.mRlEvaluation = null;
    target.mWebView = null;
    target.mIvCollection = null;
    target.mTvAssemblePrice = null;
    target.mTvOriginalPrice = null;
    target.mTvAssembleCount = null;
    target.mTvAssembleCountBottom = null;
    target.mRvAssembleList = null;
    target.mCountDownView = null;

    // Removing each listener breaks the link from the view back to the activity, which the
    // anonymous listener holds. The view reference is then dropped as well.
    view2131230942.setOnClickListener(null);
    view2131230942 = null;
    view2131231332.setOnClickListener(null);
    view2131231332 = null;
    view2131231279.setOnClickListener(null);
    view2131231279 = null;
    view2131231258.setOnClickListener(null);
    view2131231258 = null;
    view2131230969.setOnClickListener(null);
    view2131230969 = null;
    view2131231383.setOnClickListener(null);
    view2131231383 = null;
    view2131231268.setOnClickListener(null);
    view2131231268 = null;
  }
}
