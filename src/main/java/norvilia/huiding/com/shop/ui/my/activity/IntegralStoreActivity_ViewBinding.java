/*
 * Binds the goods grid, title and toolbar of the points store screen to IntegralStoreActivity and
 * sends clicks on the back icon to its onClick. The constructor's lookups fail when a view is
 * missing or has the wrong type. unbind clears the fields and the back icon's listener, and it may
 * be called only once.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import norvilia.huiding.com.shop.R;

public class IntegralStoreActivity_ViewBinding implements Unbinder {
  private IntegralStoreActivity target;

  /**
   * The back icon, held only so that unbind can clear its listener.
   */
  private View view7f0902a2;

  @UiThread
  public IntegralStoreActivity_ViewBinding(IntegralStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralStoreActivity_ViewBinding(final IntegralStoreActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredView(source, R.id.include, "field 'toolbar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0902a2 = view;
    // Debouncing drops a second tap that arrives before the first has been handled, so back is not
    // triggered twice.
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
    IntegralStoreActivity target = this.target;
    // Throws on a repeated unbind, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTvTitle = null;
    target.mRecyclerView = null;

    view7f0902a2.setOnClickListener(null);
    view7f0902a2 = null;
  }
}
