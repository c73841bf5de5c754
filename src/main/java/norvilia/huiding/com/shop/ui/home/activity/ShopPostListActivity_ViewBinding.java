/*
 * Looks up the toolbar, title and both RecyclerViews of a ShopPostListActivity by id and assigns
 * them to its fields; unbind sets them back to null. No click listeners are attached here: the
 * activity wires its own back button and adapters.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import norvilia.huiding.com.shop.R;

public class ShopPostListActivity_ViewBinding implements Unbinder {
  private ShopPostListActivity target;

  @UiThread
  public ShopPostListActivity_ViewBinding(ShopPostListActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopPostListActivity_ViewBinding(ShopPostListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRvCate = Utils.findRequiredViewAsType(source, R.id.rv_cate, "field 'mRvCate'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPostListActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTvTitle = null;
    target.mRvList = null;
    target.mRvCate = null;
  }
}
