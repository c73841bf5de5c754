/*
 * Connects the search activity to its layout: it looks up the four views the activity uses,
 * assigns them to its fields, and gives five clickable views listeners that forward to the
 * activity's onClick. The short constructor searches the activity window's decor view. unbind
 * reverses this by nulling the fields and removing every listener.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import norvilia.huiding.com.shop.R;

public class DomesticSearchActivity_ViewBinding implements Unbinder {
  private DomesticSearchActivity target;

  /**
   * Kept so unbind can detach the listeners from the same views.
   */
  private View viewTvAll;
  private View viewTvNearby;
  private View viewTvPrice;
  private View viewTvSmart;
  private View viewIvBack;

  @UiThread
  public DomesticSearchActivity_ViewBinding(DomesticSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DomesticSearchActivity_ViewBinding(final DomesticSearchActivity target, View source) {
    this.target = target;

    View view;
    // Written straight into the activity's package-visible fields, so those fields must stay
    // non-private.
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mClSort = Utils.findRequiredView(source, R.id.cl_sort, "field 'mClSort'");
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onClick'");
    viewTvAll = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap opens a popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nearby, "method 'onClick'");
    viewTvNearby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "method 'onClick'");
    viewTvPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_smart, "method 'onClick'");
    viewTvSmart = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    DomesticSearchActivity target = this.target;
    // target is cleared first, so a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so this binder holds no view references to the activity's layout after unbinding.
    target.toolbar = null;
    target.mEtContent = null;
    target.mRvList = null;
    target.mClSort = null;

    // Removing each listener stops the views from calling into the activity after unbinding.
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvNearby.setOnClickListener(null);
    viewTvNearby = null;
    viewTvPrice.setOnClickListener(null);
    viewTvPrice = null;
    viewTvSmart.setOnClickListener(null);
    viewTvSmart = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
