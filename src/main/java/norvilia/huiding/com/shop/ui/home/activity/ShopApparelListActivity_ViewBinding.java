/*
 * Binds ShopApparelListActivity's title bar, title, four filter tabs and list by id, and sends
 * taps on the four tabs and the back button to its one onClick method. Views with a click listener
 * are also kept here so unbind can detach those listeners after clearing the activity's fields.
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

import norvilia.huiding.com.shop.R;

public class ShopApparelListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind, which makes a second unbind throw.
   */
  private ShopApparelListActivity target;

  private View viewTvAll;

  private View viewTvSale;

  private View viewTvPrice;

  private View viewTvNew;

  private View viewIvBack;

  @UiThread
  public ShopApparelListActivity_ViewBinding(ShopApparelListActivity target) {
    // Binds against the activity's window decor view, so every id below must be in that view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopApparelListActivity_ViewBinding(final ShopApparelListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Each tab is looked up once, cast to TextView for the activity field, and given a debouncing
    // listener that passes the tapped view to onClick, where its id selects the sort.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onClick'");
    target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
    viewTvAll = view;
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
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    // The back button is bound only for its click, so the activity has no field for it.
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
    ShopApparelListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTvTitle = null;
    target.mTvAll = null;
    target.mTvSale = null;
    target.mTvPrice = null;
    target.mTvNew = null;
    target.mRvList = null;

    // Listeners go after the fields are cleared; each stored view loses its listener so it stops
    // referring to the activity.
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
  }
}
