package norvilia.huiding.com.shop.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 金额输入过滤器: 只允许数字和一个小数点, 小数点后最多两位
 */
public class EditInputFilter implements InputFilter {
    /**
     * 小数点后的位数
     */
    private static final int POINTER_LENGTH = 2;
    private static final Pattern MONEY = Pattern.compile("\\d*(\\.\\d{0," + POINTER_LENGTH + "})?");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence input = source.subSequence(start, end);
        String result = dest.subSequence(0, dstart).toString() + input + dest.subSequence(dend, dest.length());
        if (MONEY.matcher(result).matches()) {
            // A leading point becomes "0.", so the text always parses as a number.
            if (result.startsWith(".") && dstart == 0 && input.length() > 0) {
                return "0" + input;
            }
            return null;
        }
        // Rejected: an insertion is dropped, a deletion that would break the format is undone.
        return end > start ? "" : dest.subSequence(dstart, dend);
    }
}
