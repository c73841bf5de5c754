/*
 * Connects ApparelServiceActivity's fields to its layout views and sends clicks on the sort
 * labels, back button and search box to the activity's onClick. The constructor resolves each id
 * under the given root, assigns the typed views to the activity and keeps its own reference to
 * every clickable view. unbind clears the activity's fields and detaches the listeners; it may run
 * only once.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import norvilia.huiding.com.shop.R;

public class ApparelServiceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which treats null as already unbound.
   */
  private ApparelServiceActivity target;

  private View viewTvAll;

  private View viewTvSale;

  private View viewTvPrice;

  private View viewTvNew;

  private View viewIvBack;

  /**
   * tv_content has no field in the activity, so this reference is the only handle unbind has for
   * removing its listener.
   */
  private View viewTvContent;

  @UiThread
  public ApparelServiceActivity_ViewBinding(ApparelServiceActivity target) {
    // Binding against the decor view requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApparelServiceActivity_ViewBinding(final ApparelServiceActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view is not a Banner, so layout mismatches fail at bind time.
    target.mTopBanner = Utils.findRequiredViewAsType(source, R.id.top_banner, "field 'mTopBanner'", Banner.class);
    target.mBottomBanner = Utils.findRequiredViewAsType(source, R.id.bottom_banner, "field 'mBottomBanner'", Banner.class);
    target.mRvCate = Utils.findRequiredViewAsType(source, R.id.rv_cate, "field 'mRvCate'", RecyclerView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    View view;
    // Each sort label needs both a field and a click handler, so the view is found once, cast for
    // the field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onClick'");
    target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
    viewTvAll = view;
    // DebouncingOnClickListener ignores further debounced clicks until a re-enable posted to the
    // main thread runs, so rapid taps cannot start two list requests from one gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sale, "field 'mTvSale' and method 'onClick'");
    target.mTvSale = Utils.castView(view, R.id.tv_sale, "field 'mTvSale'", TextView.class);
    viewTvSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'mTvPrice' and method 'onClick'");
    target.mTvPrice = Utils.castView(view, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    viewTvPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'mTvNew' and method 'onClick'");
    target.mTvNew = Utils.castView(view, R.id.tv_new, "field 'mTvNew'", TextView.class);
    viewTvNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search box is bound only for clicks; onClick opens ApparelSearchActivity from it.
    view = Utils.findRequiredView(source, R.id.tv_content, "method 'onClick'");
    viewTvContent = view;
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
    ApparelServiceActivity target = this.target;
    // target is cleared first, so a repeated unbind throws here rather than dereferencing the
    // nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTopBanner = null;
    target.mBottomBanner = null;
    target.mRvCate = null;
    target.mRvList = null;
    target.mTvAll = null;
    target.mTvSale = null;
    target.mTvPrice = null;
    target.mTvNew = null;

    // Detaching listeners drops the anonymous classes that reference the activity, so the views no
    // longer keep it reachable.
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvSale.setOnClickListener(null);
    viewTvSale = null;
    viewTvPrice.setOnClickListener(null);
    viewTvPrice = null;
    viewTvNew.setOnClickListener(null);
    viewTvNew = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvContent.setOnClickListener(null);
    viewTvContent = null;
  }
}
