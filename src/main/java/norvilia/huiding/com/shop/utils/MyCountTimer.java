/*
 * Counts down sixty seconds on a verification-code button, ticking once a second. Each tick
 * disables the view and shows the seconds left. When the timer finishes, it restores the text
 * captured at construction and enables the view again.
 */
package norvilia.huiding.com.shop.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码倒计时: 倒计时期间按钮显示"xx秒"并不可点击, 结束后恢复原文字并可再次点击
 */
public class MyCountTimer extends CountDownTimer {
    private static final long MILLIS_IN_FUTURE = 60 * 1000L;
    private static final long COUNT_DOWN_INTERVAL = 1000L;

    private final TextView mTextView;
    /**
     * This is read once in the constructor, so any text set on the view later is replaced on
     * finish.
     */
    private final CharSequence mOriginalText;

    public MyCountTimer(TextView textView) {
        super(MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL);
        mTextView = textView;
        mOriginalText = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setEnabled(false);
        // Rounded up, so the first tick shows 60秒 rather than 59秒.
        mTextView.setText((millisUntilFinished + 999) / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        mTextView.setText(mOriginalText);
        mTextView.setEnabled(true);
    }
}
