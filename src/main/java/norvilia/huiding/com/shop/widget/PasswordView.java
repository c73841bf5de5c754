/*
 * Shows six password boxes driven by one EditText from the inflated layout. On every text change
 * all six boxes are redrawn: a dot goes in each box whose index is below the typed length, and the
 * rest are emptied. When the length is exactly six, the whole string goes to the registered
 * callback. The callback is optional and can be set at any point before the sixth digit arrives.
 */
package norvilia.huiding.com.shop.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import norvilia.huiding.com.shop.R;

/**
 * 支付密码输入控件: 6 个密码格, 由覆盖其上的透明输入框接收数字, 输满 6 位时回调 OnPasswordInputFinish
 */
public class PasswordView extends FrameLayout {
    private static final int PASSWORD_LENGTH = 6;
    /**
     * This array is read in step with mBoxes, so the layout's box i lands in slot i. Its length
     * must equal PASSWORD_LENGTH, or the constructor's loop runs past one of the two arrays.
     */
    private static final int[] BOX_IDS = {R.id.tv_pass1, R.id.tv_pass2, R.id.tv_pass3,
            R.id.tv_pass4, R.id.tv_pass5, R.id.tv_pass6};

    private final TextView[] mBoxes = new TextView[PASSWORD_LENGTH];
    private OnPasswordInputFinish mOnPasswordInputFinish;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_password, this, true);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            mBoxes[i] = findViewById(BOX_IDS[i]);
        }
        EditText editText = findViewById(R.id.et_password);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // One dot per digit typed; the digits themselves are never shown.
                for (int i = 0; i < PASSWORD_LENGTH; i++) {
                    mBoxes[i].setText(i < s.length() ? "●" : "");
                }
                // This fires on every change that leaves exactly six characters. Deleting the last
                // digit and typing another calls back again, while text longer than six is never
                // reported.
                if (s.length() == PASSWORD_LENGTH && mOnPasswordInputFinish != null) {
                    mOnPasswordInputFinish.inputFinish(s.toString());
                }
            }
        });
    }

    /**
     * Sets the callback that receives the six digits once the last box is filled.
     */
    public void setOnFinishInput(OnPasswordInputFinish onPasswordInputFinish) {
        mOnPasswordInputFinish = onPasswordInputFinish;
    }
}
