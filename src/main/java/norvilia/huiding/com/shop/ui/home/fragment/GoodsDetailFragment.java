/*
 * Loads one service's detail by id and fills the header views. It loads the service's HTML
 * description into a WebView and prepares a date-time picker. Each tap on an order button rebuilds
 * the order popup, whose area and time rows depend on the loaded detail and on which button was
 * tapped. The detail values are cached in fields because the popup's confirm button needs them
 * later. A picked time is stored as epoch seconds in mTime by onTimeSelect and passed on only for
 * appointment orders.
 */
package norvilia.huiding.com.shop.ui.home.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.jaaksi.pickerview.picker.BasePicker;
import org.jaaksi.pickerview.picker.TimePicker;
import org.jaaksi.pickerview.widget.PickerView;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseFragment;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.home.activity.ConfirmOrderActivity;
import norvilia.huiding.com.shop.ui.home.model.GoodsDetailBean;
import norvilia.huiding.com.shop.utils.GlideImageLoader;

/**
 * Shows one service's detail and web description, and opens an order popup whose values are passed
 * to ConfirmOrderActivity. serviceId is set through the constructor and kept in the arguments.
 */
@SuppressLint("ValidFragment")
public class GoodsDetailFragment extends BaseFragment implements TimePicker.OnTimeSelectListener {

    /**
     * Shared pattern used both to show the picked time and to try to parse the picker's starting
     * value.
     */
    public static final DateFormat sSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final DateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    @BindView(R.id.ll_parent)
    LinearLayout mLlParent;
    @BindView(R.id.tv_service_number)
    TextView mTvServiceNumber;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_des)
    TextView mTvDes;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_good)
    TextView mTvGood;
    @BindView(R.id.webView)
    WebView mWebView;
    /**
     * This and the other unbound popup fields are assigned in initCityPopupWindow, so they point
     * at the most recently built popup and are null before the first one opens.
     */
    LinearLayout mLlTime;
    @BindView(R.id.view)
    View mLineView;
    private String serviceId;
    View mViewTime;
    LinearLayout mLlArea;
    View mViewArea;
    private PopupWindow cityPopupWindow;
    private TimePicker mTimePicker;


    /**
     * Milliseconds of the moment the picker was built. It is the earliest selectable time and the
     * fallback preselection.
     */
    private long mLoveTimes;
    /**
     * Year read once at picker creation; the year formatter labels columns relative to it.
     */
    private int mCurrYear;
    TextView mTvTime;
    EditText mEtAsk;
    /**
     * True for the appointment button. It decides whether the popup shows the time row and whether
     * mTime is sent to the next screen.
     */
    private boolean mAappointmentOrder;
    private String mServiceName;
    private String mServiceDes;
    private String mPrice;
    private String mIsEnterprise;
    EditText mEtArea;
    /**
     * Epoch seconds as a string, written only by onTimeSelect. It stays null until a time has been
     * picked.
     */
    private String mTime;
    private String mUnit;
    private String mImg;
    /**
     * Service id taken from the detail response, which is what the order screen receives;
     * serviceId is the id that was requested.
     */
    private String mServiceId;

    public GoodsDetailFragment() {
    }

    @SuppressLint("ValidFragment")
    public GoodsDetailFragment(String serviceId) {
        this.serviceId = serviceId;
        Bundle args = new Bundle();
        args.putString("service_id", serviceId);
        setArguments(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_detail;
    }

    @Override
    protected void initEventAndData() {
        // The id comes from the arguments so a recreated fragment still knows which service to
        // load.
        serviceId = getArguments().getString("service_id");
        // The detail request is asynchronous. Until it returns, the cached fields stay null, and a
        // popup opened in the meantime hides the area row.
        requestData();
        // The picker must exist before any popup opens, because the popup's time row calls
        // mTimePicker directly.
        initTimePicker();
        mWebView.loadUrl("http://api.shop.example/api/service/views.html?service_id=" + serviceId);
    }

    private void initTimePicker() {
        // 使用系统日历获取当前年月日时分，作为可选范围的起始点
        mCurrYear = Calendar.getInstance().get(Calendar.YEAR);
        Calendar instance = Calendar.getInstance();
        instance.set(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH),
                instance.get(Calendar.HOUR_OF_DAY), instance.get(Calendar.MINUTE));
        // Calendar.set with year through minute leaves the seconds and milliseconds untouched, so
        // this is simply the current time.
        mLoveTimes = instance.getTimeInMillis();
        // 31: 年、月、日、时、分
        mTimePicker = new TimePicker.Builder(mActivity, 31, this)
                .setRangDate(mLoveTimes, 1893563460000l)
                .setInterceptor(new BasePicker.Interceptor() {
                    @Override
                    public void intercept(PickerView pickerView) {
                        pickerView.setVisibleItemCount(3); // 只显示3个选项
                        // Each column's tag is unboxed to int here, so every column needs an
                        // Integer tag.
                        int tag = (int) pickerView.getTag();
                        if (tag == 1 || tag == 2) {
                            pickerView.setIsCirculation(true); // 设置年和月支持无限循环
                        }
                    }
                })
                .setFormatter(new TimePicker.DefaultFormatter() { // 格式化年月日
                    @Override
                    public CharSequence format(TimePicker picker, int type, int pickerIndex, int value) {
                        if (type == 1) {
                            // Offsets of -1, 0 and 1 get the relative labels. Any other year, for
                            // example two above mCurrYear, falls through to the number followed by
                            // the year suffix.
                            int offset = value - mCurrYear;
                            if (offset == -1) {
                                return "去年";
                            }
                            if (offset == 0) {
                                return "今年";
                            }
                            if (offset == 1) {
                                return "明年";
                            }
                            return value + "年";
                        } else if (type == 2) {
                            // Month columns show the bare number with a month suffix, such as 3
                            // followed by the suffix.
                            return String.format("%d月", value);
                        }
                        // Day, hour and minute columns keep the library's default formatting.
                        return super.format(picker, type, pickerIndex, value);
                    }
                }).create();
    }

    private void requestData() {
        OkGo.<LzyResponse<GoodsDetailBean>>get("http://api.shop.example/api/service/detail.html?")
                .params("service_id", serviceId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<GoodsDetailBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<GoodsDetailBean>> response) {
                        // Any successful response goes straight to initData, so the retval is
                        // expected to be non-null.
                        initData(response.body().retval);
                    }
                });
    }

    private void initData(GoodsDetailBean retval) {

        // The image path is prefixed unconditionally and kept in mImg, the value that is passed to
        // the order screen.
        mImg = "http://api.shop.example/" + retval.getService_images();
        mServiceName = retval.getService_name();
        mServiceDes = retval.getService_desc();
        mPrice = retval.getPrice();
        mUnit = retval.getUnit();
        mServiceId = retval.getService_id();
        GlideImageLoader.displayImage(mContext, "http://api.shop.example/" + retval.getService_images(), mIvImg);
        // Compared with "1" when the popup is built, to decide whether the area row appears.
        mIsEnterprise = retval.getIs_enterprise();
        mTvTitle.setText(retval.getService_name());
        mTvDes.setText(retval.getService_desc());
        mTvGood.setText(retval.getRate());
        mTvServiceNumber.setText("服务次数: " + retval.getNumber());
        // Shows the price over the unit, so a price of "80" and a unit of "h" display as ￥80/h.
        mTvPrice.setText("￥" + retval.getPrice() + "/" + retval.getUnit());
    }


    @OnClick({R.id.tv_appointment_order, R.id.tv_immediately_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_appointment_order:
                // The flag is set before showPopupWindow because initCityPopupWindow reads it
                // while building the rows.
                mAappointmentOrder = true;
                showPopupWindow();
                break;
            case R.id.tv_immediately_order:
                mAappointmentOrder = false;
                showPopupWindow();
                break;
        }
    }

    private void showPopupWindow() {
        // A new popup is built on every call, so earlier input in the area, request and time
        // fields is discarded each time.
        initCityPopupWindow();
        // Below API 24 the popup drops down under mLineView. From API 24 on it is placed at offset
        // 0,0 of the window with no gravity, and the computed location is not used.
        if (Build.VERSION.SDK_INT < 24) {
            cityPopupWindow.showAsDropDown(mLineView);
        } else {
            int[] a = new int[2];
            mLineView.getLocationOnScreen(a);
            int x = a[0];
            int y = a[1];
            cityPopupWindow.showAtLocation(mLineView, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    /**
     * 弹出下单信息 popup window
     */
    protected void initCityPopupWindow() {
        View venuePopView = LayoutInflater.from(mContext).inflate(R.layout.popup_goods_detail, null, false);
        // Full-screen and focusable, so the EditTexts inside can take keyboard input.
        cityPopupWindow = new PopupWindow(venuePopView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Tapping this view dismisses the popup without starting an order.
        View view = venuePopView.findViewById(R.id.view);
        mLlTime = venuePopView.findViewById(R.id.ll_time);
        mViewTime = venuePopView.findViewById(R.id.view_time);
        mLlArea = venuePopView.findViewById(R.id.ll_area);
        mViewArea = venuePopView.findViewById(R.id.view_area);
        mEtArea = venuePopView.findViewById(R.id.et_area);
        mEtAsk = venuePopView.findViewById(R.id.et_ask);
        mTvTime = venuePopView.findViewById(R.id.tv_time);
        if (mAappointmentOrder) {
            mLlTime.setVisibility(View.VISIBLE);
            mViewTime.setVisibility(View.VISIBLE);
        } else {
            mLlTime.setVisibility(View.GONE);
            mViewTime.setVisibility(View.GONE);
        }
        // equals on the literal is null-safe, so a null mIsEnterprise, seen before the detail
        // arrives, hides the area row.
        if ("1".equals(mIsEnterprise)) {
            mLlArea.setVisibility(View.VISIBLE);
            mViewArea.setVisibility(View.VISIBLE);
        } else {
            mLlArea.setVisibility(View.GONE);
            mViewArea.setVisibility(View.GONE);
        }
        TextView tvConfirm = venuePopView.findViewById(R.id.btn_confirm);

        cityPopupWindow.setFocusable(true);
        // A non-null background drawable is what lets older Android versions dismiss a PopupWindow
        // on back press or an outside touch.
        cityPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mTvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The millisecond value is parsed as text with the date pattern. When that
                    // throws ParseException, the catch preselects mLoveTimes itself, the earliest
                    // allowed time.
                    Date parse = sSimpleDateFormat.parse(mLoveTimes + "");
                    mTimePicker.setSelectedDate(parse.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                    mTimePicker.setSelectedDate(mLoveTimes);
                }
                // The chosen date reaches onTimeSelect, which updates mTime and this popup's
                // tv_time.
                mTimePicker.show();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // 按面积计算总价，不改动单价
                String price = mPrice;
                // With an empty area field, the unit price is sent unchanged. Otherwise the price
                // is unit price times area as a float string, for example "80" and "2.5" give
                // "200.0".
                if (!StringUtils.isEmpty(mEtArea.getText().toString())) {
                    try {
                        price = (Float.valueOf(mPrice) * (Float.valueOf(mEtArea.getText().toString()))) + "";
                    } catch (NumberFormatException e) {
                        // If either number fails to parse, the handler returns with the popup
                        // still open and no order screen started.
                        return;
                    }
                }
                // The popup is dismissed before navigating, so it is not left over the detail page
                // on return.
                cityPopupWindow.dismiss();
                // Time is sent only for appointment orders and may still be null if nothing was
                // picked. The area text is sent as typed, empty or not, even when its row is
                // hidden.
                startActivity(new Intent(mContext, ConfirmOrderActivity.class)
                        .putExtra("img", mImg)
                        .putExtra("service_name", mServiceName)
                        .putExtra("service_id", mServiceId)
                        .putExtra("service_des", mServiceDes)
                        .putExtra("price", price)
                        .putExtra("unit", mUnit)
                        .putExtra("is_enterprise", mIsEnterprise)
                        .putExtra("time", mAappointmentOrder ? mTime : null)
                        .putExtra("ask", mEtAsk.getText().toString())
                        .putExtra("area", mEtArea.getText().toString()));
            }
        });


        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cityPopupWindow.dismiss();
            }
        });
    }

    @Override
    public void onTimeSelect(TimePicker picker, Date date) {
        // Stored in seconds, not milliseconds: a date of 12345678 ms gives "12345".
        mTime = (date.getTime() / 1000) + "";
        // Writes to the tv_time of the latest popup, since mTvTime is reassigned every time a
        // popup is built.
        mTvTime.setText(sSimpleDateFormat.format(date));
    }

}
