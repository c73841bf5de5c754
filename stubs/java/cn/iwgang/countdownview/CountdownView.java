// Stand-in for cn.iwgang.countdownview.CountdownView: a text view counting a time span down to
// zero as HH:MM:SS, once a second, on the main thread.
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Locale;

public class CountdownView extends AppCompatTextView {

    private static final long TICK = 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /** elapsedRealtime at which the count reaches zero; 0 when not counting. */
    private long mEndTime;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long remain = mEndTime - SystemClock.elapsedRealtime();
            if (remain <= 0) {
                mEndTime = 0;
                show(0);
                return;
            }
            show(remain);
            // Next run when the shown second changes.
            long next = remain % TICK;
            mHandler.postDelayed(this, next == 0 ? TICK : next);
        }
    };

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        show(0);
    }

    /**
     * Counts millis down to zero.
     */
    public void start(long millis) {
        mHandler.removeCallbacks(mTick);
        if (millis <= 0) {
            mEndTime = 0;
            show(0);
            return;
        }
        mEndTime = SystemClock.elapsedRealtime() + millis;
        mTick.run();
    }

    /**
     * Stops counting; the time shown stays.
     */
    public void stop() {
        mHandler.removeCallbacks(mTick);
        mEndTime = 0;
    }

    public void allShowZero() {
        show(0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mEndTime != 0) {
            mHandler.removeCallbacks(mTick);
            mTick.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }

    private void show(long millis) {
        // Whole seconds left, rounded up, so 00:00:00 shows only at the end.
        long seconds = (millis + TICK - 1) / TICK;
        setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }
}
