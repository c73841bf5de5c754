/*
 * Shows a bottom comment box with a text field, a send button and a backdrop view that closes the
 * dialog. onCreate inflates the layout, wires the clicks, and stretches the window to full width
 * and height with bottom gravity. When the dialog appears, both the show listener and the
 * overridden show() request the soft keyboard, and dismiss hides it before closing. Send trims the
 * text, rejects an empty result with a toast, and otherwise passes it to OnSendListener. The
 * dialog stays open with its text, so callers clear it through setEmptyEditText.
 */
package norvilia.huiding.com.shop.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import java.util.Objects;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.utils.SoftInputUtils;

public class CommentDialog extends Dialog implements View.OnClickListener {

    private EditText mEdittext;
    private TextView mTvSend;
    private Context mContext;

    public void setOnSendListener(OnSendListener onSendListener) {
        this.onSendListener = onSendListener;
    }

    private OnSendListener onSendListener;

    public CommentDialog(Context context) {
        super(context, R.style.dialog);
        // Window features must be requested before content is set, so this happens in the
        // constructor, ahead of onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = View.inflate(mContext, R.layout.include_evaluate_bottom, null);
        initView(inflate);
        setContentView(inflate);
        setLayout();
        // Runs once the window is visible, so focus and the implicit keyboard request apply to a
        // shown field.
        setOnShowListener(
                (dialog) -> {
                    mEdittext.setFocusableInTouchMode(true);
                    mEdittext.requestFocus();
                    InputMethodManager imm = (InputMethodManager) mEdittext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(mEdittext, InputMethodManager.SHOW_IMPLICIT);
                }
        );

    }

    private void initView(View inflate) {
        mEdittext = inflate.findViewById(R.id.et_comment);
        mTvSend = inflate.findViewById(R.id.tv_send);
        mTvSend.setOnClickListener(this);
        inflate.findViewById(R.id.view).setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        // super.show() runs onCreate on the first show, so mEdittext is already assigned here.
        norvilia.huiding.com.shop.utils.SoftInputUtils.showSoftInput(mContext, mEdittext);
    }

    private void setLayout() {
        // Bottom gravity combined with a full-height window lets the backdrop view cover the
        // screen while the input sits at the bottom.
        Objects.requireNonNull(getWindow()).setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }

    /**
     * The null check covers calls made before the first show, when onCreate has not yet created
     * the field.
     */
    public void setEmptyEditText() {
        if (mEdittext != null) {
            mEdittext.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                // Trimming makes whitespace-only input count as empty and triggers the toast.
                String charSequence = mEdittext.getText().toString().trim();
                if (TextUtils.isEmpty(charSequence)) {
                    ToastUtils.showShort("请输入评论");
                    return;
                }
                if (null != onSendListener) {
                    // Neither dismisses nor clears the field; the caller decides what happens
                    // after sending.
                    onSendListener.sendComment(charSequence);
                }
                break;
            // The backdrop view closes the dialog through the overridden dismiss, so the keyboard
            // is hidden as well.
            case R.id.view:
                this.dismiss();
                break;
            default:
                break;
        }
    }


    @Override
    public void dismiss() {
        // The keyboard is hidden before the window goes away.
        SoftInputUtils.hideSoftInput(mContext, mEdittext);
        super.dismiss();
    }


    public interface OnSendListener {
        void sendComment(String content);
    }
}
