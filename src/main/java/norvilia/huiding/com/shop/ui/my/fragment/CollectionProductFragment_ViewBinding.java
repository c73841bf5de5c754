/*
 * Wires CollectionProductFragment's list: the constructor looks up id recyclerView under source,
 * fails if no RecyclerView is there, and assigns it to mRecyclerView until unbind.
 */
package norvilia.huiding.com.shop.ui.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import norvilia.huiding.com.shop.R;

public class CollectionProductFragment_ViewBinding implements Unbinder {
  private CollectionProductFragment target;

  @UiThread
  public CollectionProductFragment_ViewBinding(CollectionProductFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionProductFragment target = this.target;
    // Only the first unbind gets past this check; it then nulls target and mRecyclerView so the
    // binding stops holding the view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
