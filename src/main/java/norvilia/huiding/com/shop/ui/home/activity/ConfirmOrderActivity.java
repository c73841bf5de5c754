/*
 * Shows an order summary for one service and submits it as an order. Service details arrive as
 * Intent extras and are drawn once. A GET of the user's addresses then picks the default or first
 * address, or opens the add-address screen when the list is empty. Taps open the address list or
 * the coupon list for a result, and onActivityResult writes the chosen address id, or the coupon
 * id and reduced price, back into the fields and labels. The confirm tap posts the stored fields
 * and, on success, opens the payment screen with the returned order number.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.math.BigDecimal;
import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.home.model.OrderBean;
import norvilia.huiding.com.shop.ui.my.activity.AddressAddActivity;
import norvilia.huiding.com.shop.ui.my.activity.AddressListActivity;
import norvilia.huiding.com.shop.ui.my.model.AddressListBean;
import norvilia.huiding.com.shop.utils.Constant;
import norvilia.huiding.com.shop.utils.GlideImageLoader;

public class ConfirmOrderActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_service_name)
    TextView mTvServiceName;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_name_phone)
    TextView mTvNamePhone;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_order_price)
    TextView mTvOrderPrice;
    @BindView(R.id.tv_should_price)
    TextView mTvShouldPrice;
    @BindView(R.id.tv_confirm_price)
    TextView mTvConfirmPrice;
    @BindView(R.id.tv_coupon_price)
    TextView mTvCouponPrice;

    /**
     * Read from the service_id extra; sent with the order and also handed to the coupon screen.
     */
    private String mServiceId;
    /**
     * Starts equal to mPrice and is replaced by the list price minus the chosen coupon.
     */
    private String mCurrentPrice;
    /**
     * Address id sent as address_id; set either by setData from the loaded list or by the
     * address-list result.
     */
    private String mId;
    private Intent mIntent;
    private String mImg;
    private String mServiceName;
    private String mServiceDes;
    private String mPrice;
    private String mUnit;
    private String mIsEnterprise;
    private String mAsk;
    private String mArea;
    private String mTime;
    /**
     * Set when any loaded address is flagged default; setData never resets it.
     */
    private boolean mIsDefault = false;
    /**
     * "1" when a service time was passed in, otherwise "0"; sent as is_appoint.
     */
    private String mIsAppoint;
    /**
     * Coupon id and amount from the coupon screen; both stay null until a coupon is picked.
     */
    private String mCouponId;
    private String mCouponMoney;

    @Override
    protected void initEventAndData() {
        initIntent();
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("提交订单");
        // The address request is asynchronous, so the name/phone and location rows keep their
        // layout text until the reply arrives.
        requestLocationData();
    }

    private void initIntent() {
        mIntent = getIntent();
        mImg = mIntent.getStringExtra("img");
        mServiceName = mIntent.getStringExtra("service_name");
        mServiceDes = mIntent.getStringExtra("service_des");
        mPrice = mIntent.getStringExtra("price");
        mUnit = mIntent.getStringExtra("unit");
        mIsEnterprise = mIntent.getStringExtra("is_enterprise");
        mAsk = mIntent.getStringExtra("ask");
        mArea = mIntent.getStringExtra("area");
        mTime = mIntent.getStringExtra("time");
        mServiceId = mIntent.getStringExtra("service_id");
        // StringUtils.isEmpty is true for both null and "", so a missing time extra also yields
        // "0".
        if (StringUtils.isEmpty(mTime)) {
            mIsAppoint = "0";
        } else {
            mIsAppoint = "1";
        }
        GlideImageLoader.displayImage(mContext, mImg, mIvImg);
        mTvServiceName.setText(mServiceName);
        mTvContent.setText(mServiceDes);
        // Unit price label, e.g. price "80" with a per-visit unit gives "￥80/" followed by that
        // unit.
        mTvPrice.setText("￥" + mPrice + "/" + mUnit);
        mTvOrderPrice.setText("￥" + mPrice);
        // Keeps all three price labels equal to the list price until a coupon is applied.
        mCurrentPrice = mPrice;
        mTvShouldPrice.setText("￥" + mPrice);
        mTvConfirmPrice.setText("总计: ￥" + mPrice);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @OnClick({R.id.iv_back, R.id.tv_name_phone, R.id.tv_location, R.id.tv_confirm, R.id.tv_coupon_price})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_name_phone:
            case R.id.tv_location:
                // Both rows open the same list; the "order" extra marks it as a picker, and its
                // result comes back under Constant.ORDER_LOCATION.
                startActivityForResult(new Intent(mContext, AddressListActivity.class).putExtra("order", true), Constant.ORDER_LOCATION);
                break;
            case R.id.tv_coupon_price:
                // The chosen coupon comes back under Constant.ORDER_COUPON.
                startActivityForResult(new Intent(mContext, CouponActivity.class).putExtra("service_id", mServiceId), Constant.ORDER_COUPON);
                break;
            case R.id.tv_confirm:
                requestConfirmData();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from adding an address reloads the address list; backing out of the form
        // leaves it, so the form does not open again.
        if (requestCode == 1003) {
            if (resultCode == RESULT_OK) requestLocationData();
            return;
        }
        // Screens closed without setResult deliver null data, so the current address or coupon is
        // left as it was; this also guards the extra reads below.
        if (data == null) return;
        switch (requestCode) {
            case Constant.ORDER_LOCATION:
                mId = data.getStringExtra("id");
                // Name and mobile share one label, separated by a run of spaces, matching the
                // format setData uses.
                mTvNamePhone.setText(data.getStringExtra("name") + "       " + data.getStringExtra("mobile"));
                mTvLocation.setText(data.getStringExtra("location"));
                break;
            case Constant.ORDER_COUPON:
                mCouponId = data.getStringExtra("coupon_id");
                mCouponMoney = data.getStringExtra("money");
                mTvCouponPrice.setText("￥" + mCouponMoney);
                // Always computed from the list price, so a second coupon replaces the first
                // discount instead of stacking; e.g. "100" minus "15.5" gives "84.5", with
                // BigDecimal keeping the decimals exact and toPlainString avoiding exponent
                // notation.
                mCurrentPrice = new BigDecimal(mPrice).subtract(new BigDecimal(mCouponMoney)).toPlainString();
                mTvShouldPrice.setText("￥" + mCurrentPrice);
                mTvConfirmPrice.setText("总计: ￥" + mCurrentPrice);
                break;
        }
    }

    private void requestLocationData() {
        // tag(this) labels the request with this activity so OkGo can cancel it by tag.
        OkGo.<LzyResponse<List<AddressListBean>>>get("http://shop.example/api/address/index.html?")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<AddressListBean>>>() {
                             @Override
                             public void onSuccess(Response<LzyResponse<List<AddressListBean>>> response) {
                                 setData(response.body().retval);
                             }
                         }
                );
    }

    /**
     * Picks the address to show: one flagged is_default "1", else the first entry, else sends the
     * user to add one.
     */
    private void setData(List<AddressListBean> list) {
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // The loop does not stop at a match, so if several entries are flagged default,
                // the last one is shown.
                if (list.get(i).getIs_default().equals("1")) {
                    mIsDefault = true;
                    mTvNamePhone.setText(list.get(i).getConsignee() + "       " + list.get(i).getMobile());
                    mTvLocation.setText(list.get(i).getBuilding_name());
                    mId = list.get(i).getAddress_id();
                }
            }
            // No default found, so the first address is used.
            if (!mIsDefault) {
                mTvNamePhone.setText(list.get(0).getConsignee() + "       " + list.get(0).getMobile());
                mTvLocation.setText(list.get(0).getBuilding_name());
                mId = list.get(0).getAddress_id();
            }

        } else {
            // An empty list opens the add form under request code 1003, which onActivityResult
            // answers by reloading on RESULT_OK.
            startActivityForResult(new Intent(mContext, AddressAddActivity.class), 1003);
        }
    }

    /**
     * Posts the order with the current address, coupon, time, area, remark and appointment flag.
     */
    private void requestConfirmData() {
        OkGo.<LzyResponse<OrderBean>>post("http://shop.example/api/order/index.html?")
                .params("service_id", mServiceId)
                .params("address_id", mId)
                .params("coupon_id", mCouponId)
                .params("service_time", mTime)
                .params("square", mArea)
                .params("remark", mAsk)
                .params("is_appoint", mIsAppoint)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<OrderBean>>() {
                             @Override
                             public void onSuccess(Response<LzyResponse<OrderBean>> response) {
                                 // This activity is not finished, so it stays on the back stack
                                 // beneath the payment screen.
                                 startActivity(new Intent(mContext, OrderPayActivity.class).putExtra("order_sn", response.body().retval.getOrder_sn()));
                             }
                         }
                );
    }
}
