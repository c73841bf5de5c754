/*
 * The constructor looks up the view with id recyclerView under source, checks that it is a
 * RecyclerView, and assigns it to mRecyclerView; unbind then clears both that field and this
 * object's target.
 */
package norvilia.huiding.com.shop.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import norvilia.huiding.com.shop.R;

/**
 * Binds the list RecyclerView of LostFindFragment.
 */
public class LostFindFragment_ViewBinding implements Unbinder {
  private LostFindFragment target;

  @UiThread
  public LostFindFragment_ViewBinding(LostFindFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LostFindFragment target = this.target;
    // A second unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field means the fragment holds no view from this layout once it is unbound.
    target.mRecyclerView = null;
  }
}
