/*
 * A single enum instance keeps one Toast and its text view, so a new message replaces the text on
 * the existing toast instead of queueing another one. cancelToast discards both, and the next
 * showToast inflates them again.
 */
package norvilia.huiding.com.shop.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import norvilia.huiding.com.shop.R;

/**
 * 自定义Toast   只显示一个toast
 */

public enum CustomToast {
    @SuppressLint("StaticFieldLeak")
    INSTANCE;
    private Toast mToast;
    private TextView mTvToast;

    public void showToast(Context context, String pStrTip) {
        if (null == mToast) {
            // The application context is used so that the long-lived singleton does not hold on to
            // the calling activity.
            context = context.getApplicationContext();
            mToast = new Toast(context);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.setDuration(Toast.LENGTH_SHORT);

            LayoutInflater inflater = LayoutInflater.from(context);
            View v = inflater.inflate(R.layout.toast_custom_common, null);
            mTvToast = v.findViewById(R.id.tvCustomToast);
            mToast.setView(v);
        }
        mTvToast.setText(pStrTip);
        mToast.show();
    }

    public void showToast(Context context, int pResId) {
        showToast(context, context.getString(pResId));
    }

    public void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
            // Both references are cleared, so the null check above rebuilds the toast and its view
            // together.
            mToast = null;
            mTvToast = null;
        }
    }
}
