// Stand-in for org.jaaksi.pickerview.widget.PickerView: one scrolling column of a picker, here a
// platform NumberPicker. Its tag is the column's type (TimePicker: 1 year, 2 month, 4 day, 8 hour,
// 16 minute).
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.widget.NumberPicker;

public class PickerView extends NumberPicker {

    private int mVisibleItemCount = 3;

    public PickerView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // A column stops at its ends unless setIsCirculation(true).
        setWrapSelectorWheel(false);
    }

    /**
     * Rows shown at once. The platform wheel always shows three; the number is kept.
     */
    public void setVisibleItemCount(int visibleItemCount) {
        mVisibleItemCount = visibleItemCount;
    }

    /**
     * Whether scrolling past the last value comes round to the first.
     */
    public void setIsCirculation(boolean isCirculation) {
        setWrapSelectorWheel(isCirculation);
    }
}
