/*
 * Binds the category list activity's title and its two RecyclerViews from a root view, which
 * defaults to the window's decor view, and clears them again in unbind. unbind may run only once.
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

public class NewEnergyCateListActivity_ViewBinding implements Unbinder {
  private NewEnergyCateListActivity target;

  @UiThread
  public NewEnergyCateListActivity_ViewBinding(NewEnergyCateListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewEnergyCateListActivity_ViewBinding(NewEnergyCateListActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its id is missing from the layout or the view
    // has the wrong type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvCate = Utils.findRequiredViewAsType(source, R.id.rv_cate, "field 'mRvCate'", RecyclerView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewEnergyCateListActivity target = this.target;
    // A second unbind fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvCate = null;
    target.mRvList = null;
  }
}
