/*
 * Wires LostFindDetailActivity to its layout. The constructor looks up eleven fields by id under a
 * root view and attaches a debouncing click listener to seven views. Each listener forwards to the
 * activity's one onClick(View). tv_phone, iv_collection and tv_collect are both fields and click
 * targets, while iv_share, tv_share, ll_dial_phone and tv_evaluate only receive clicks. Each
 * clicked view is kept in a field so unbind can detach it.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import norvilia.huiding.com.shop.R;

public class LostFindDetailActivity_ViewBinding implements Unbinder {
  private LostFindDetailActivity target;

  /**
   * Holds the tv_phone view for unbind. The six fields below do the same for iv_collection,
   * tv_collect, iv_share, tv_share, ll_dial_phone and tv_evaluate, in that order.
   */
  private View view2131231409;

  private View view2131230942;

  private View view2131231296;

  private View view2131230969;

  private View view2131231450;

  private View view2131231008;

  private View view2131231333;

  @UiThread
  public LostFindDetailActivity_ViewBinding(LostFindDetailActivity target) {
    // Uses the decor view as the search root, so the activity's layout must be inflated before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LostFindDetailActivity_ViewBinding(final LostFindDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw IllegalStateException naming the quoted field.
    // findRequiredViewAsType also fails when the view is not of the given class.
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.mMissingTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mMissingTitle'", TextView.class);
    target.mMissingType = Utils.findRequiredViewAsType(source, R.id.tv_search_type, "field 'mMissingType'", TextView.class);
    target.mMissingTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mMissingTime'", TextView.class);
    target.mMissingContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mMissingContent'", TextView.class);
    // Found once as a View, so the same instance is both cast into the field and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mMissingPhone' and method 'onClick'");
    target.mMissingPhone = Utils.castView(view, R.id.tv_phone, "field 'mMissingPhone'", TextView.class);
    view2131231409 = view;
    // The debouncing listener drops a click that comes too soon after another. The rest reach
    // onClick, which still applies its own login check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvEvaluateCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_count, "field 'mTvEvaluateCount'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'mIvCollection' and method 'onClick'");
    target.mIvCollection = Utils.castView(view, R.id.iv_collection, "field 'mIvCollection'", ImageView.class);
    view2131230942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect' and method 'onClick'");
    target.mTvCollect = Utils.castView(view, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    view2131231296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvEvaluation = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvEvaluation'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    view2131230969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    view2131231450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dial_phone, "method 'onClick'");
    view2131231008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluate, "method 'onClick'");
    view2131231333 = view;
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
    LostFindDetailActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mMissingTitle = null;
    target.mMissingType = null;
    target.mMissingTime = null;
    target.mMissingContent = null;
    target.mMissingPhone = null;
    target.mTvEvaluateCount = null;
    target.mBanner = null;
    target.mIvCollection = null;
    target.mTvCollect = null;
    target.mRvEvaluation = null;

    // Removing the listeners drops the links from these views back to the activity held by the
    // anonymous listeners.
    view2131231409.setOnClickListener(null);
    view2131231409 = null;
    view2131230942.setOnClickListener(null);
    view2131230942 = null;
    view2131231296.setOnClickListener(null);
    view2131231296 = null;
    view2131230969.setOnClickListener(null);
    view2131230969 = null;
    view2131231450.setOnClickListener(null);
    view2131231450 = null;
    view2131231008.setOnClickListener(null);
    view2131231008 = null;
    view2131231333.setOnClickListener(null);
    view2131231333 = null;
  }
}
