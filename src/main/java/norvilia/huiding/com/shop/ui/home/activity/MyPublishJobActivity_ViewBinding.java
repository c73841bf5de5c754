/*
 * Wires MyPublishJobActivity's annotated fields and click handler to its views, and later releases
 * them. The one-argument constructor looks views up under the activity's decor view. Each required
 * lookup throws an exception naming the field if the id is absent. The three clickable views share
 * the single OnClick handler through debouncing listeners, and are kept so unbind can detach them.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;

import norvilia.huiding.com.shop.R;

public class MyPublishJobActivity_ViewBinding implements Unbinder {
  private MyPublishJobActivity target;

  /**
   * The three views that carry click listeners, kept only so unbind can remove those listeners
   * again.
   */
  private View view2131231436;

  private View view2131230936;

  private View view2131231005;

  @UiThread
  public MyPublishJobActivity_ViewBinding(MyPublishJobActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPublishJobActivity_ViewBinding(final MyPublishJobActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredView(source, R.id.include, "field 'toolbar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'OnClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131231436 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // processed, so a quick double tap does not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_commit, "field 'mViewCommit' and method 'OnClick'");
    target.mViewCommit = view;
    view2131231005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'mTl'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    view2131230936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPublishJobActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of clearing the fields
    // twice. After unbind, the activity's view fields are null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvCommit = null;
    target.mViewCommit = null;
    target.mTl = null;

    view2131231436.setOnClickListener(null);
    view2131231436 = null;
    view2131231005.setOnClickListener(null);
    view2131231005 = null;
    view2131230936.setOnClickListener(null);
    view2131230936 = null;
  }
}
