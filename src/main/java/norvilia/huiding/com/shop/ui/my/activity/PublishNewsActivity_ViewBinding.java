/*
 * Binds the publish screen's toolbar, title and content fields, video add area, video preview,
 * background image, close button and sort label into the activity. One shared debouncing listener
 * is set on five views: back, add video, close, sort and confirm. Each forwards to the activity's
 * onClick, which must tell them apart by view id. unbind clears the ten activity fields, detaches
 * the listener from all five views and throws if called twice.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import norvilia.huiding.com.shop.R;

public class PublishNewsActivity_ViewBinding implements Unbinder {
    private PublishNewsActivity target;

    /**
     * These five fields keep the clickable views only for unbind. btn_confirm has no activity
     * field, so viewBtnConfirm is the only reference to it here.
     */
    private View viewIvBack;

    private View viewFlAddVideo;

    private View viewIvClose;

    private View viewTvSort;

    private View viewBtnConfirm;

    @UiThread
    public PublishNewsActivity_ViewBinding(PublishNewsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishNewsActivity_ViewBinding(final PublishNewsActivity target, View source) {
        this.target = target;

        View view;
        // A single listener instance serves every clickable view. It holds the final target, which
        // is why unbind must detach it from each view.
        DebouncingOnClickListener onClick = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        };
        target.toolbar = Utils.findRequiredView(source, R.id.include, "field 'toolbar'");
        // Views that are both fields and click targets are found once and then type-checked by
        // castView. A missing id or a wrong class throws IllegalStateException naming the field.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(onClick);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.fl_add_video, "field 'mFlAdd' and method 'onClick'");
        target.mFlAdd = Utils.castView(view, R.id.fl_add_video, "field 'mFlAdd'", FrameLayout.class);
        viewFlAddVideo = view;
        view.setOnClickListener(onClick);
        target.mIvVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'mIvVideo'", ImageView.class);
        target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        viewIvClose = view;
        view.setOnClickListener(onClick);
        view = Utils.findRequiredView(source, R.id.tv_sort, "field 'mTvSort' and method 'onClick'");
        target.mTvSort = Utils.castView(view, R.id.tv_sort, "field 'mTvSort'", TextView.class);
        viewTvSort = view;
        view.setOnClickListener(onClick);
        // Confirm is only a click target, so it is looked up without a cast.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
        viewBtnConfirm = view;
        view.setOnClickListener(onClick);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishNewsActivity target = this.target;
        // The null target is the only guard; a second call throws here before anything else
        // changes.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mEtTitle = null;
        target.mEtContent = null;
        target.mFlAdd = null;
        target.mIvVideo = null;
        target.mIvBg = null;
        target.mIvClose = null;
        target.mTvSort = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewFlAddVideo.setOnClickListener(null);
        viewFlAddVideo = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewTvSort.setOnClickListener(null);
        viewTvSort = null;
        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
    }
}
