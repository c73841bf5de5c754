/*
 * Connects a MyPublishUsedActivity's fields to views found by id under a root view, and sends
 * clicks on the tv_right text and the back icon to the activity's OnClick; unbind undoes both. The
 * two clickable views are kept in fields so their listeners can be removed later.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;

import norvilia.huiding.com.shop.R;

public class MyPublishUsedActivity_ViewBinding implements Unbinder {
  private MyPublishUsedActivity target;

  private View view2131231436;

  private View view2131230936;

  @UiThread
  public MyPublishUsedActivity_ViewBinding(MyPublishUsedActivity target) {
    // The decor view is the search root, so every id looked up below must exist somewhere in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPublishUsedActivity_ViewBinding(final MyPublishUsedActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredView(source, R.id.include, "field 'toolbar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // If tv_right is missing, the thrown error names both the field and the click method from this
    // description string.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'OnClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131231436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mTl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'mTl'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    view2131230936 = view;
    // Both listeners call the same OnClick, which has to tell the two views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPublishUsedActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTl = null;

    view2131231436.setOnClickListener(null);
    view2131231436 = null;
    view2131230936.setOnClickListener(null);
    view2131230936 = null;
  }
}
