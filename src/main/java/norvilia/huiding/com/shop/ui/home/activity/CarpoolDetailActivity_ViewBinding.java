/*
 * Binds CarpoolDetailActivity's views from a root view to its fields, and sends clicks on the
 * phone, collection, collect, share and dial views to the activity's onClick. The constructor
 * looks up each required view by id and casts it to the field's type. For each clickable view it
 * keeps the view in a private field and attaches a debouncing listener. unbind may run once; it
 * clears the activity's fields and the kept views' listeners, so the views no longer reference the
 * activity.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import norvilia.huiding.com.shop.R;

public class CarpoolDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private CarpoolDetailActivity target;

    /**
     * Clickable views are kept only so unbind can detach their listeners. The share-text and
     * dial-phone views are held in the fields declared at the end of the class.
     */
    private View view7f09019b;
    private View view7f0901d0;
    private View view7f090072;
    private View view7f09033b;

    @UiThread
    public CarpoolDetailActivity_ViewBinding(CarpoolDetailActivity target) {
        // With no explicit root, the window's decor view is searched, so setContentView must
        // already have run before this constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarpoolDetailActivity_ViewBinding(final CarpoolDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout. The quoted text names the
        // field or method in that error message.
        view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = view;
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvCarPoolTitle'");
        // castView throws with the same description if the view found is not a TextView, so a
        // changed widget type fails at bind time rather than later.
        target.mTvCarPoolTitle = Utils.castView(view, R.id.tv_title, "field 'mTvCarPoolTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_desc, "field 'mTvCarPoolDesc'");
        target.mTvCarPoolDesc = Utils.castView(view, R.id.text_desc, "field 'mTvCarPoolDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvCarPoolPhone' and method 'onClick'");
        target.mTvCarPoolPhone = Utils.castView(view, R.id.tv_phone, "field 'mTvCarPoolPhone'", TextView.class);
        view7f09019b = view;
        // The debouncing listener ignores clicks on any debounced view until its re-enable
        // runnable has been posted, so a fast double tap calls onClick once. All clickable views
        // here share one onClick, which must switch on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvCarPoolTime'");
        target.mTvCarPoolTime = Utils.castView(view, R.id.tv_time, "field 'mTvCarPoolTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_from, "field 'mTvCarPoolFrom'");
        target.mTvCarPoolFrom = Utils.castView(view, R.id.tv_from, "field 'mTvCarPoolFrom'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_to, "field 'mTvCarPoolTo'");
        target.mTvCarPoolTo = Utils.castView(view, R.id.tv_to, "field 'mTvCarPoolTo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_car_info, "field 'mTvCarInfo'");
        target.mTvCarInfo = Utils.castView(view, R.id.tv_car_info, "field 'mTvCarInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_collection, "field 'mIvCollection' and method 'onClick'");
        target.mIvCollection = Utils.castView(view, R.id.iv_collection, "field 'mIvCollection'", ImageView.class);
        view7f09033b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect' and method 'onClick'");
        target.mTvCollect = Utils.castView(view, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
        view7f0901d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.banner, "field 'mBanner'");
        target.mBanner = Utils.castView(view, R.id.banner, "field 'mBanner'", Banner.class);
        // The share icon is bound only for clicks; no activity field holds it.
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
        view7f090072 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
        view7f09033a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dial_phone, "method 'onClick'");
        view7f090205 = view;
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
        CarpoolDetailActivity target = this.target;
        // Calling unbind a second time throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a later call sees null even if a step below throws.
        this.target = null;

        target.toolbar = null;
        target.mTvCarPoolTitle = null;
        target.mTvCarPoolDesc = null;
        target.mTvCarPoolPhone = null;
        target.mTvCarPoolTime = null;
        target.mTvCarPoolFrom = null;
        target.mTvCarPoolTo = null;
        target.mTvCarInfo = null;
        target.mIvCollection = null;
        target.mTvCollect = null;
        target.mBanner = null;

        // Detaching each listener removes the anonymous class's reference to the captured activity
        // before the view reference is dropped.
        view7f09019b.setOnClickListener(null);
        view7f09019b = null;
        view7f0901d0.setOnClickListener(null);
        view7f0901d0 = null;
        view7f09033b.setOnClickListener(null);
        view7f09033b = null;
        view7f090072.setOnClickListener(null);
        view7f090072 = null;
        view7f09033a.setOnClickListener(null);
        view7f09033a = null;
        view7f090205.setOnClickListener(null);
        view7f090205 = null;
    }

    private View view7f090205;
    private View view7f09033a;
}
