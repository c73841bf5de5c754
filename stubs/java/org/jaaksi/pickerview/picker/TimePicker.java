// Stand-in for org.jaaksi.pickerview.picker.TimePicker: picks a date and time in a dialog, one
// PickerView column for each field the type names (bits: 1 year, 2 month, 4 day, 8 hour,
// 16 minute), within the range given, and hands the picked Date to OnTimeSelectListener.
package org.jaaksi.pickerview.picker;

import android.content.Context;

import org.jaaksi.pickerview.widget.PickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimePicker extends BasePicker {

    private static final int TYPE_YEAR = 1;
    private static final int TYPE_MONTH = 2;
    private static final int TYPE_DAY = 4;
    private static final int TYPE_HOUR = 8;
    private static final int TYPE_MINUTE = 16;
    private static final int[] TYPES = {TYPE_YEAR, TYPE_MONTH, TYPE_DAY, TYPE_HOUR, TYPE_MINUTE};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};

    private final int mType;
    private final OnTimeSelectListener mListener;
    private long mStartMillis;
    private long mEndMillis;
    private Formatter mFormatter = new DefaultFormatter();
    private long mSelectedMillis = System.currentTimeMillis();
    private final List<PickerView> mPickers = new ArrayList<>();
    private final List<Integer> mPickerTypes = new ArrayList<>();

    private TimePicker(Context context, int type, OnTimeSelectListener listener) {
        super(context);
        mType = type;
        mListener = listener;
        Calendar calendar = Calendar.getInstance();
        calendar.set(1970, Calendar.JANUARY, 1, 0, 0, 0);
        mStartMillis = calendar.getTimeInMillis();
        calendar.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        mEndMillis = calendar.getTimeInMillis();
    }

    public void setSelectedDate(long millis) {
        mSelectedMillis = millis;
    }

    @Override
    protected void initPickers() {
        Calendar start = calendar(mStartMillis);
        Calendar end = calendar(mEndMillis);
        for (int i = 0; i < TYPES.length; i++) {
            final int type = TYPES[i];
            if ((mType & type) == 0) {
                continue;
            }
            final int pickerIndex = mPickers.size();
            PickerView picker = addPicker(type);
            switch (type) {
                case TYPE_YEAR:
                    picker.setMinValue(start.get(Calendar.YEAR));
                    picker.setMaxValue(end.get(Calendar.YEAR));
                    break;
                case TYPE_MONTH:
                    // In this stub, months always run from 1 to 12 and days run to the month's
                    // end, even in the first or last year of the range. The library's TimePicker
                    // narrows the columns at the ends of the range; here only the confirmed date
                    // is clamped.
                    picker.setMinValue(1);
                    picker.setMaxValue(12);
                    break;
                case TYPE_DAY:
                    picker.setMinValue(1);
                    picker.setMaxValue(31);
                    break;
                case TYPE_HOUR:
                    picker.setMinValue(0);
                    picker.setMaxValue(23);
                    break;
                default:
                    picker.setMinValue(0);
                    picker.setMaxValue(59);
                    break;
            }
            picker.setFormatter(value -> String.valueOf(mFormatter.format(this, type, pickerIndex, value)));
            if (type == TYPE_YEAR || type == TYPE_MONTH) {
                picker.setOnValueChangedListener((p, oldVal, newVal) -> updateDayRange());
            }
            mPickers.add(picker);
            mPickerTypes.add(type);
        }
    }

    @Override
    protected void showSelection() {
        Calendar selected = calendar(clamp(mSelectedMillis));
        for (int i = 0; i < mPickers.size(); i++) {
            mPickers.get(i).setValue(valueOf(selected, mPickerTypes.get(i)));
        }
        updateDayRange();
    }

    @Override
    protected void onConfirm() {
        Calendar picked = calendar(clamp(mSelectedMillis));
        picked.set(Calendar.SECOND, 0);
        picked.set(Calendar.MILLISECOND, 0);
        // Day last, so that it fits the picked month.
        int day = -1;
        for (int i = 0; i < mPickers.size(); i++) {
            int type = mPickerTypes.get(i);
            int value = mPickers.get(i).getValue();
            if (type == TYPE_DAY) {
                day = value;
                continue;
            }
            if (type == TYPE_MONTH) {
                picked.set(Calendar.DAY_OF_MONTH, 1);
            }
            picked.set(field(type), type == TYPE_MONTH ? value - 1 : value);
        }
        if (day > 0) {
            picked.set(Calendar.DAY_OF_MONTH, Math.min(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        mSelectedMillis = clamp(picked.getTimeInMillis());
        if (mListener != null) {
            mListener.onTimeSelect(this, new Date(mSelectedMillis));
        }
    }

    /**
     * The day column ends at the last day of the month the other columns show.
     */
    private void updateDayRange() {
        int dayIndex = mPickerTypes.indexOf(TYPE_DAY);
        if (dayIndex < 0) {
            return;
        }
        Calendar calendar = calendar(clamp(mSelectedMillis));
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < mPickers.size(); i++) {
            int type = mPickerTypes.get(i);
            if (type == TYPE_YEAR) {
                calendar.set(Calendar.YEAR, mPickers.get(i).getValue());
            } else if (type == TYPE_MONTH) {
                calendar.set(Calendar.MONTH, mPickers.get(i).getValue() - 1);
            }
        }
        mPickers.get(dayIndex).setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private long clamp(long millis) {
        return Math.max(mStartMillis, Math.min(mEndMillis, millis));
    }

    private static Calendar calendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    private static int field(int type) {
        for (int i = 0; i < TYPES.length; i++) {
            if (TYPES[i] == type) {
                return FIELDS[i];
            }
        }
        throw new IllegalArgumentException("type " + type);
    }

    private static int valueOf(Calendar calendar, int type) {
        int value = calendar.get(field(type));
        return type == TYPE_MONTH ? value + 1 : value;
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(TimePicker picker, Date date);
    }

    /**
     * The text a column shows for value (months count from 1).
     */
    public interface Formatter {
        CharSequence format(TimePicker picker, int type, int pickerIndex, int value);
    }

    /**
     * Years as they are, the other fields with two digits.
     */
    public static class DefaultFormatter implements Formatter {
        @Override
        public CharSequence format(TimePicker picker, int type, int pickerIndex, int value) {
            return type == TYPE_YEAR ? String.valueOf(value) : String.format(Locale.US, "%02d", value);
        }
    }

    public static class Builder {
        private final TimePicker picker;

        /**
         * type: the fields to pick, an OR of 1 year, 2 month, 4 day, 8 hour and 16 minute.
         */
        public Builder(Context context, int type, OnTimeSelectListener listener) {
            picker = new TimePicker(context, type, listener);
        }

        public Builder setRangDate(long startMillis, long endMillis) {
            picker.mStartMillis = startMillis;
            picker.mEndMillis = endMillis;
            return this;
        }

        public Builder setInterceptor(Interceptor interceptor) {
            picker.mInterceptor = interceptor;
            return this;
        }

        public Builder setFormatter(Formatter formatter) {
            picker.mFormatter = formatter;
            return this;
        }

        public TimePicker create() {
            return picker;
        }
    }
}
