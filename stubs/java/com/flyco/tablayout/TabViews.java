// Part of the com.flyco.tablayout stand-in (CommonTabLayout, SlidingTabLayout): builds one tab,
// an optional icon over a title over an underline, and shows it selected or not.
package com.flyco.tablayout;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class TabViews {
    /**
     * These colours are fixed, where FlycoTabLayout reads its text and indicator colours from
     * layout attributes.
     */
    static final int COLOR_SELECTED = 0xFFE4393C;
    static final int COLOR_NORMAL = 0xFF666666;

    private TabViews() {
    }

    /**
     * A tab: child 0 the icon (gone without one), child 1 the title, child 2 the underline.
     */
    static LinearLayout create(Context context, String title, boolean underline) {
        LinearLayout tab = new LinearLayout(context);
        tab.setOrientation(LinearLayout.VERTICAL);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(dp(context, 12), dp(context, 4), dp(context, 12), 0);

        ImageView icon = new ImageView(context);
        icon.setVisibility(View.GONE);
        tab.addView(icon, new LinearLayout.LayoutParams(dp(context, 22), dp(context, 22)));

        TextView text = new TextView(context);
        text.setText(title);
        text.setGravity(Gravity.CENTER);
        text.setSingleLine(true);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setPadding(0, dp(context, 4), 0, dp(context, 4));
        tab.addView(text, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        // FlycoTabLayout paints one indicator on its own canvas; here each tab carries its own
        // underline view, visible only while that tab is selected.
        View line = new View(context);
        line.setBackgroundColor(COLOR_SELECTED);
        line.setVisibility(underline ? View.INVISIBLE : View.GONE);
        tab.addView(line, new LinearLayout.LayoutParams(dp(context, 24), dp(context, 2)));
        return tab;
    }

    static void setIcon(LinearLayout tab, int iconRes) {
        ImageView icon = (ImageView) tab.getChildAt(0);
        if (iconRes != 0) {
            icon.setImageResource(iconRes);
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
    }

    static void setSelected(LinearLayout tab, boolean selected) {
        tab.setSelected(selected);
        ((TextView) tab.getChildAt(1)).setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
        View line = tab.getChildAt(2);
        if (line.getVisibility() != View.GONE) {
            line.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }

    static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
