/*
 * Attaches NewsVideoDetailActivity's seven view fields to views found by id under a root view,
 * which is the window's decor view unless one is given. It also routes clicks on the collect label
 * and the comment box to the activity's onClick. The two clickable views are kept in fields so
 * unbind can remove their listeners after it nulls every bound field. Each lookup throws if its
 * view is missing or has the wrong type.
 */
package norvilia.huiding.com.shop.ui.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import norvilia.huiding.com.shop.R;

public class NewsVideoDetailActivity_ViewBinding implements Unbinder {
  private NewsVideoDetailActivity target;

  private View tvCollectView;
  private View etEvaluateView;

  @UiThread
  public NewsVideoDetailActivity_ViewBinding(NewsVideoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsVideoDetailActivity_ViewBinding(final NewsVideoDetailActivity target, View source) {
    this.target = target;

    target.mPlayer = Utils.findRequiredViewAsType(source, R.id.ps_video, "field 'mPlayer'", JCVideoPlayerStandard.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvEvaluateCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_count, "field 'mTvEvaluateCount'", TextView.class);
    View view;
    // The collect label is both a bound field and a click source, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect' and method 'onClick'");
    target.mTvCollect = Utils.castView(view, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    tvCollectView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding them to onClick with
    // the clicked view, which onClick uses to tell the two sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    // The comment box has no field in the activity; only its click listener is bound, and the view
    // is kept solely so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.et_evaluate, "method 'onClick'");
    etEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsVideoDetailActivity target = this.target;
    // target is nulled before anything else is cleared, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayer = null;
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvContent = null;
    target.mTvEvaluateCount = null;
    target.mTvCollect = null;
    target.mRvList = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    etEvaluateView.setOnClickListener(null);
    etEvaluateView = null;
  }
}
