/*
 * Binds MyPublishNewsActivity's views: the constructor looks up the toolbar, title, right text
 * view and RecyclerView in the source view and assigns them. It gives tv_right and iv_back
 * debounced listeners that both forward to target.onclick, which switches on the view id. unbind
 * clears the fields, detaches both listeners and drops the view references; calling it twice
 * throws.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import norvilia.huiding.com.shop.R;

public class MyPublishNewsActivity_ViewBinding implements Unbinder {
  private MyPublishNewsActivity target;

  /**
   * Keeps tv_right so unbind can detach its listener.
   */
  private View view7f0902cc;

  /**
   * Keeps iv_back so unbind can detach its listener.
   */
  private View view7f0900d8;

  @UiThread
  public MyPublishNewsActivity_ViewBinding(MyPublishNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPublishNewsActivity_ViewBinding(final MyPublishNewsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredView(source, R.id.include, "field 'toolbar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // tv_right is both a field and a click target, so one lookup is cast to TextView for the field
    // and also gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onclick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view7f0902cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // iv_back has no field, only the click handler, so it is looked up as a plain View.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    view7f0900d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPublishNewsActivity target = this.target;
    // Throws if unbind has already run; target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mRecyclerView = null;

    view7f0902cc.setOnClickListener(null);
    view7f0902cc = null;
    view7f0900d8.setOnClickListener(null);
    view7f0900d8 = null;
  }
}
