/*
 * Connects NearbyFragment's annotated fields to views found under a source view, and routes taps
 * on the search field to its onClick. unbind reverses every assignment and detaches that listener.
 * The constructor is marked for the UI thread, and unbind may run only once.
 */
package norvilia.huiding.com.shop.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import norvilia.huiding.com.shop.R;

public class NearbyFragment_ViewBinding implements Unbinder {
    private NearbyFragment target;

    /**
     * Keeps the tv_content view so unbind can detach the listener set on it.
     */
    private View view2131231310;

    @UiThread
    public NearbyFragment_ViewBinding(final NearbyFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException naming the quoted field when the id is absent
        // from source; the AsType calls also throw when the view has a different class.
        target.toolbar = Utils.findRequiredView(source, R.id.include, "field 'toolbar'");
        target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
        target.mRvCate = Utils.findRequiredViewAsType(source, R.id.rv_cate, "field 'mRvCate'", RecyclerView.class);
        target.mTopBanner = Utils.findRequiredViewAsType(source, R.id.top_banner, "field 'mTopBanner'", Banner.class);
        target.mIvEdit = Utils.findRequiredView(source, R.id.iv_edit, "field 'mIvEdit'");
        target.mBottomBanner = Utils.findRequiredViewAsType(source, R.id.bottom_banner, "field 'mBottomBanner'", Banner.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_content, "method 'onClick'");
        view2131231310 = view;
        // The debouncing listener drops rapid repeat clicks before forwarding the view to
        // target.onClick.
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
        NearbyFragment target = this.target;
        // A second unbind throws; target is nulled before the fields are cleared, so this check
        // always catches a repeat call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mTvLocation = null;
        target.mRvCate = null;
        target.mTopBanner = null;
        target.mIvEdit = null;
        target.mBottomBanner = null;
        target.mRvList = null;

        // The anonymous listener holds target, so removing it breaks the last link from the view
        // back to the fragment.
        view2131231310.setOnClickListener(null);
        view2131231310 = null;
    }
}
