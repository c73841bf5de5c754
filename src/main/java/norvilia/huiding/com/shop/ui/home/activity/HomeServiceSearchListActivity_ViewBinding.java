/*
 * Connects HomeServiceSearchListActivity's fields to views under a root view and sends the back
 * button's clicks to its onClick; unbind reverses this. With no root given, the window's decor
 * view is searched. Every lookup is required, so a missing id fails immediately with the quoted
 * field name.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import norvilia.huiding.com.shop.R;

public class HomeServiceSearchListActivity_ViewBinding implements Unbinder {
  private HomeServiceSearchListActivity target;

  /**
   * Keeps the back button so unbind can detach its listener.
   */
  private View view2131230936;

  @UiThread
  public HomeServiceSearchListActivity_ViewBinding(HomeServiceSearchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeServiceSearchListActivity_ViewBinding(final HomeServiceSearchListActivity target,
          View source) {
    this.target = target;

    View view;
    // mLl is bound as a plain View, without a type cast.
    target.mLl = Utils.findRequiredView(source, R.id.ll, "field 'mLl'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131230936 = view;
    // Clicks are debounced, so quick repeats are filtered before reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeServiceSearchListActivity target = this.target;
    // target is nulled on the first unbind, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLl = null;
    target.mIvBack = null;
    target.mEtContent = null;
    target.mRvList = null;

    // The listener is removed so the button no longer references the activity.
    view2131230936.setOnClickListener(null);
    view2131230936 = null;
  }
}
