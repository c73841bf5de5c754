/*
 * The constructor resolves id rv under source to a RecyclerView, throwing when it is absent or of
 * another type, and writes it to mRv for the fragment.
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
 * Binds the RecyclerView of MyPublishHouseHoldFragment, the published house keeping list.
 */
public class MyPublishHouseHoldFragment_ViewBinding implements Unbinder {
  private MyPublishHouseHoldFragment target;

  @UiThread
  public MyPublishHouseHoldFragment_ViewBinding(MyPublishHouseHoldFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPublishHouseHoldFragment target = this.target;
    // Throws when unbind repeats; the first call nulls target and then mRv, so the binding stops
    // referring to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
