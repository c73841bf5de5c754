/*
 * The constructor takes the RecyclerView with id rv from source, throwing if it is missing or
 * mistyped, and keeps it in mRv until unbind clears it.
 */
package norvilia.huiding.com.shop.ui.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import norvilia.huiding.com.shop.R;

/**
 * Binds the RecyclerView of MyPublishHouseFragment, the published house list.
 */
public class MyPublishHouseFragment_ViewBinding implements Unbinder {
  private MyPublishHouseFragment target;

  @UiThread
  public MyPublishHouseFragment_ViewBinding(MyPublishHouseFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPublishHouseFragment target = this.target;
    // Only one unbind is allowed; the check runs first, then target and mRv are cleared so the
    // binding drops the view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
