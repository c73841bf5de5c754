package norvilia.huiding.com.shop.utils;

import android.support.annotation.ColorInt;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * 富文本拼接工具: append 一段文字, 随后的 setXxx 作用于该段, into 时写入 TextView
 */
public class TextTool {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
        private CharSequence mText;
        private int mForegroundColor;
        private boolean mHasForegroundColor;
        private Layout.Alignment mAlign;

        private Builder(CharSequence text) {
            mText = text;
        }

        /**
         * Sets the alignment of the current segment.
         */
        public Builder setAlign(Layout.Alignment align) {
            mAlign = align;
            return this;
        }

        /**
         * Sets the text colour of the current segment.
         */
        public Builder setForegroundColor(@ColorInt int color) {
            mForegroundColor = color;
            mHasForegroundColor = true;
            return this;
        }

        /**
         * Closes the current segment and starts a new one holding text.
         */
        public Builder append(CharSequence text) {
            flush();
            mText = text;
            return this;
        }

        /**
         * Closes the last segment and shows the whole text in textView.
         */
        public void into(TextView textView) {
            flush();
            textView.setText(mBuilder);
        }

        private void flush() {
            if (mText == null) return;
            int start = mBuilder.length();
            mBuilder.append(mText);
            int end = mBuilder.length();
            if (end > start) {
                if (mHasForegroundColor) {
                    mBuilder.setSpan(new ForegroundColorSpan(mForegroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (mAlign != null) {
                    mBuilder.setSpan(new AlignmentSpan.Standard(mAlign), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            mText = null;
            mHasForegroundColor = false;
            mAlign = null;
        }
    }
}
