/*
 * Connects MyResumeDetailActivity's fields to the views of its layout and sends clicks on the
 * phone text and the back icon to the activity's onClick. The two-argument constructor does every
 * lookup under the given root and throws if an id is missing or has the wrong type; the
 * one-argument form uses the activity's decor view as root. The clickable views are kept so unbind
 * can remove their listeners; unbind clears every field and works only once.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import norvilia.huiding.com.shop.R;

public class MyResumeDetailActivity_ViewBinding implements Unbinder {
  private MyResumeDetailActivity target;

  /**
   * Held only so unbind can detach the click listener from the phone text.
   */
  private View view2131231409;

  private View view2131230936;

  @UiThread
  public MyResumeDetailActivity_ViewBinding(MyResumeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyResumeDetailActivity_ViewBinding(final MyResumeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.mTvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'mTvPost'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'mTvSalary'", TextView.class);
    target.mTvGander = Utils.findRequiredViewAsType(source, R.id.tv_gander, "field 'mTvGander'", TextView.class);
    target.mTvProfe = Utils.findRequiredViewAsType(source, R.id.tv_profe, "field 'mTvProfe'", TextView.class);
    target.mTvWorkYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvWorkYear'", TextView.class);
    // tv_phone is both a bound field and a click target, so it is found once untyped, cast for the
    // field, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone' and method 'onClick'");
    target.mTvPhone = Utils.castView(view, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    view2131231409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mTvSchool'", TextView.class);
    target.mTvWorkExp = Utils.findRequiredViewAsType(source, R.id.tv_work_exp, "field 'mTvWorkExp'", TextView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    // findRequiredViewAsType checks the class, so changing iv_avatar in the layout to something
    // other than an ImageView fails here at bind time.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131230936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyResumeDetailActivity target = this.target;
    // target doubles as the bound flag: non-null from construction until the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTvPost = null;
    target.mTvName = null;
    target.mTvSalary = null;
    target.mTvGander = null;
    target.mTvProfe = null;
    target.mTvWorkYear = null;
    target.mTvPhone = null;
    target.mTvSchool = null;
    target.mTvWorkExp = null;
    target.mTvComment = null;
    target.mIvAvatar = null;

    // Detaching the listeners drops the references to the activity that the views held through
    // them.
    view2131231409.setOnClickListener(null);
    view2131231409 = null;
    view2131230936.setOnClickListener(null);
    view2131230936 = null;
  }
}
