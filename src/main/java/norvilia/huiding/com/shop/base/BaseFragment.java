/*
 * Base for the app's fragments: onAttach stores the host context, onCreateView inflates
 * getLayoutId and binds views with ButterKnife, and onViewCreated then calls initEventAndData, so
 * subclasses run their setup with bound views. It also switches child fragments inside
 * R.id.fl_container and offers one lazily built loading dialog. In onDestroyView it cancels OkGo
 * requests tagged with the fragment and unbinds the views.
 */
package norvilia.huiding.com.shop.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;

import norvilia.huiding.com.shop.R;

/**
 * Base of the app's fragments: inflates the layout that getLayoutId names, binds its views with
 * ButterKnife, then hands over to initEventAndData once the view exists.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected Activity mActivity;
    protected View mView;
    private Unbinder mUnbinder;
    private ProgressDialog mLoadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // Assumes the host context is an Activity; the cast fails otherwise.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEventAndData();
    }

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();

    /**
     * Shows the given child fragment in this fragment's R.id.fl_container, adding it on first
     * use, and hides the other child fragments there.
     */
    public void showHideFragment(Fragment show) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment != show) {
                transaction.hide(fragment);
            }
        }
        if (show.isAdded()) {
            transaction.show(show);
        } else {
            transaction.add(R.id.fl_container, show);
        }
        // Allowing state loss means a switch requested after the state is saved does not throw,
        // but it may be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    public void showLoading() {
        if (mLoadingDialog == null) {
            // Built with mContext, so showLoading needs the fragment to be attached first.
            mLoadingDialog = new ProgressDialog(mContext);
            mLoadingDialog.setMessage("加载中...");
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Pending requests tagged with this fragment are cancelled while the view is torn down,
        // before the bound fields are cleared.
        OkGo.getInstance().cancelTag(this);
        dismissLoading();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }
}
