// Stand-in for org.jaaksi.pickerview.picker.BasePicker: a picker shown in a dialog, a row of
// PickerView columns under a cancel / confirm bar. The Interceptor sees each column once it is
// made.
package org.jaaksi.pickerview.picker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.jaaksi.pickerview.widget.PickerView;

public abstract class BasePicker {

    protected final Context mContext;
    protected Interceptor mInterceptor;
    private Dialog mDialog;
    private LinearLayout mColumns;

    protected BasePicker(Context context) {
        mContext = context;
    }

    /**
     * Adds a column tagged with type; the Interceptor gets it before it is filled.
     */
    protected PickerView addPicker(int type) {
        PickerView pickerView = new PickerView(mContext);
        pickerView.setTag(type);
        mColumns.addView(pickerView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        if (mInterceptor != null) {
            mInterceptor.intercept(pickerView);
        }
        return pickerView;
    }

    /** Makes the columns (with addPicker). */
    protected abstract void initPickers();

    /** Puts the current selection into the columns. */
    protected abstract void showSelection();

    /** The confirm button was tapped. */
    protected abstract void onConfirm();

    public void show() {
        if (mDialog == null) {
            mDialog = new Dialog(mContext);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);

            LinearLayout bar = new LinearLayout(mContext);
            bar.setOrientation(LinearLayout.HORIZONTAL);
            TextView cancel = button("取消");
            cancel.setOnClickListener(v -> mDialog.dismiss());
            TextView confirm = button("确定");
            confirm.setOnClickListener(v -> {
                onConfirm();
                mDialog.dismiss();
            });
            bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            root.addView(bar);

            mColumns = new LinearLayout(mContext);
            mColumns.setOrientation(LinearLayout.HORIZONTAL);
            root.addView(mColumns);
            initPickers();

            mDialog.setContentView(root);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        showSelection();
        mDialog.show();
    }

    private TextView button(String text) {
        TextView button = new TextView(mContext);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                mContext.getResources().getDisplayMetrics());
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    public interface Interceptor {
        void intercept(PickerView pickerView);
    }
}
