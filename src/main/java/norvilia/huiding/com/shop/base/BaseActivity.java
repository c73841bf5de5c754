package norvilia.huiding.com.shop.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;

/**
 * Base of the app's screens: sets the layout that getLayoutId names, binds its views with
 * ButterKnife, then hands over to initEventAndData. Requests tagged with the activity are
 * cancelled when it is destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    protected Activity mActivity;
    protected ImmersionBar mImmersionBar;
    private Unbinder mUnbinder;
    private ProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        mContext = this;
        mActivity = this;
        mImmersionBar = ImmersionBar.with(this);
        initEventAndData();
    }

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();

    /** Dark or light status bar text for this screen. */
    public void changeStatusBarTextColor(boolean isDark) {
        mImmersionBar.statusBarDarkFont(isDark).init();
    }

    /** The screens show no floating view, so the login screens have nothing to hide. */
    public void hideFloatView() {
    }

    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setMessage("加载中...");
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!isFinishing() && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void dismissDialog() {
        dismissLoading();
    }

    @Override
    protected void onDestroy() {
        OkGo.getInstance().cancelTag(this);
        dismissLoading();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }
}
