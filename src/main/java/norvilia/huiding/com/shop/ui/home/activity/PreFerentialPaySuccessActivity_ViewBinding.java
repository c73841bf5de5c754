/*
 * Binds the toolbar container and the title of a PreFerentialPaySuccessActivity, and sends clicks
 * on the back icon, the evaluate button and the back-to-store button to its onClick. The clicked
 * views are kept in fields only so unbind can remove their listeners. unbind also nulls the
 * activity fields and refuses a second call.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import norvilia.huiding.com.shop.R;

public class PreFerentialPaySuccessActivity_ViewBinding implements Unbinder {
  private PreFerentialPaySuccessActivity target;

  private View ivBackView;

  private View tvToEvaluateView;

  private View tvBackStoreView;

  @UiThread
  public PreFerentialPaySuccessActivity_ViewBinding(PreFerentialPaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreFerentialPaySuccessActivity_ViewBinding(final PreFerentialPaySuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // The toolbar is bound as a plain View because the activity only passes it to the immersion
    // bar as the title bar.
    target.toolbar = Utils.findRequiredView(source, R.id.include, "field 'toolbar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // These three views have no field in the activity, but a required lookup still throws if any
    // of their ids is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_evaluate, "method 'onClick'");
    tvToEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_store, "method 'onClick'");
    tvBackStoreView = view;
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
    PreFerentialPaySuccessActivity target = this.target;
    // The first unbind nulls target, so a repeat call throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTvTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvToEvaluateView.setOnClickListener(null);
    tvToEvaluateView = null;
    tvBackStoreView.setOnClickListener(null);
    tvBackStoreView = null;
  }
}
