/*
 * Shows a full-width, wrap-height dropdown with two text options. A tap on either option dismisses
 * the popup and reports a fixed id, "1" or "2", with that option's current text to CallBack.
 * Titles passed to the constructor replace the layout's text only when they are non-empty. The
 * two-argument constructor passes empty strings, so it keeps the layout's text.
 */
package norvilia.huiding.com.shop.widget;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import norvilia.huiding.com.shop.R;

public class PopupWindowTopRight extends PopupWindow {

    RecyclerView mRv;
    private LayoutInflater inflater;
    private TextView tv_car_deal;
    private TextView tv_car_service;
    CallBack callback;
    private Context context;
    private String mTitle1;
    private String mTitel2;

    public PopupWindowTopRight(Context context, CallBack callback) {
        // Empty titles make init keep the texts defined in the layout.
        this(context, callback, "", "");
    }

    public PopupWindowTopRight(Context context, CallBack callback, String title1, String tuitle2) {
        super(context);
        this.context = context;
        this.callback = callback;
        this.inflater = LayoutInflater.from(context);
        mTitle1 = title1;
        mTitel2 = tuitle2;
        // Needs inflater and both titles assigned first, so it runs last.
        init();
    }

    private void init() {
        View view = inflater.inflate(R.layout.popup_window_car_service, null);

        setContentView(view);
        setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        setHeight(ActionBar.LayoutParams.WRAP_CONTENT);

        setFocusable(true);

        // A transparent background keeps the popup see-through around its content and, with focus,
        // lets it be closed by touches outside or the back key.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        tv_car_deal = (TextView) view.findViewById(R.id.tv_car_deal);
        // TextUtils.isEmpty treats null and "" alike, so either keeps the layout text.
        if(!TextUtils.isEmpty(mTitle1)) {
            tv_car_deal.setText(mTitle1);
        }
        tv_car_service = (TextView) view.findViewById(R.id.tv_car_service);
        if(!TextUtils.isEmpty(mTitel2)) {
            tv_car_service.setText(mTitel2);
        }

        tv_car_deal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This option dismisses before calling back; the second option calls back first
                // and then dismisses.
                dismiss();
                // The text is read at tap time, so it matches what the user saw.
                callback.xuanze("1", tv_car_deal.getText().toString());

            }
        });
        tv_car_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.xuanze("2", tv_car_service.getText().toString());
                dismiss();

            }
        });
    }

    /**
     * id is "1" for the first option and "2" for the second; clicktitle is the tapped option's
     * text.
     */
    public interface CallBack {
        void xuanze(String id, String clicktitle);
    }
}
