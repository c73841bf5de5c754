// Stand-in for com.gyf.barlibrary.ImmersionBar (status and navigation bar styling): applies what
// the window itself can apply on init() (navigation bar colour, dark status bar text) and leaves
// the layout alone (titleBar and statusBarView views keep their size and padding).
package com.gyf.barlibrary;

import android.app.Activity;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;

public class ImmersionBar {

    private final Activity mActivity;
    private int mNavigationBarColorRes;
    private boolean mStatusBarDarkFont;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    /**
     * The view standing under the status bar. Nothing is moved: the window keeps its status bar.
     */
    public static void setTitleBar(Activity activity, View view) {
    }

    public ImmersionBar titleBar(View view) {
        return this;
    }

    public ImmersionBar titleBar(@IdRes int viewId) {
        return this;
    }

    /**
     * The view standing in for the status bar's height. Its size is left as the layout has it.
     */
    public ImmersionBar statusBarView(@IdRes int viewId) {
        return this;
    }

    /**
     * How see-through the bars are. The window's bars are left as they are.
     */
    public ImmersionBar barAlpha(float barAlpha) {
        return this;
    }

    public ImmersionBar navigationBarColor(@ColorRes int navigationBarColor) {
        mNavigationBarColorRes = navigationBarColor;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        mStatusBarDarkFont = isDarkFont;
        return this;
    }

    /**
     * statusAlpha darkens the status bar where dark text is not available; it always is here.
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        return statusBarDarkFont(isDarkFont);
    }

    public void init() {
        if (mActivity == null) {
            return;
        }
        Window window = mActivity.getWindow();
        if (mNavigationBarColorRes != 0) {
            window.setNavigationBarColor(ContextCompat.getColor(mActivity, mNavigationBarColorRes));
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (mStatusBarDarkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public void destroy() {
    }
}
