/*
 * The constructor reads id rv from source, requiring a RecyclerView there or throwing, and assigns
 * it to mRv; unbind reverses that once.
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
 * Binds the RecyclerView of MyPublishUsedFragment, the published second-hand list.
 */
public class MyPublishUsedFragment_ViewBinding implements Unbinder {
  private MyPublishUsedFragment target;

  @UiThread
  public MyPublishUsedFragment_ViewBinding(MyPublishUsedFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPublishUsedFragment target = this.target;
    // target is already null after the first unbind, so a second call throws here instead of
    // clearing mRv again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
