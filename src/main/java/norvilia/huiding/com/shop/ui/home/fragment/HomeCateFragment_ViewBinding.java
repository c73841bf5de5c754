/*
 * Attaches the grid RecyclerView of HomeCateFragment on construction and clears it on unbind;
 * unbind throws if the binding was already cleared.
 */
package norvilia.huiding.com.shop.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import norvilia.huiding.com.shop.R;

public class HomeCateFragment_ViewBinding implements Unbinder {
  private HomeCateFragment target;

  @UiThread
  public HomeCateFragment_ViewBinding(HomeCateFragment target, View source) {
    this.target = target;

    // Throws if rv_cate is absent or not a RecyclerView, naming the field in the message.
    target.mCateRv = Utils.findRequiredViewAsType(source, R.id.rv_cate, "field 'mCateRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCateRv = null;
  }
}
