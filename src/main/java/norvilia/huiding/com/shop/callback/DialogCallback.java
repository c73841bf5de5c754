/*
 * Wraps JsonCallback with a spinner dialog on the given activity. onStart shows it unless the
 * activity is finishing or it is already up, and onFinish, which OkGo calls after success or
 * error, dismisses it.
 */
package norvilia.huiding.com.shop.callback;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lzy.okgo.request.base.Request;

/**
 * A JsonCallback that shows a progress dialog over the activity while the request runs.
 */
public abstract class DialogCallback<T> extends JsonCallback<T> {

    private final Activity mActivity;
    private final ProgressDialog mDialog;

    public DialogCallback(Activity activity) {
        mActivity = activity;
        mDialog = new ProgressDialog(activity);
        mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Touching outside does not close it, so it stays until the request finishes.
        mDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        if (!mActivity.isFinishing() && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
