/*
 * Lets the user confirm an exchange of points for a product. It shows the product passed in the
 * launching intent, loads the user's address list, and posts the exchange with the goods id and
 * the chosen address id. The address shown, and its id in mId, come from one of three places: the
 * list response, the result of the address list screen when the user taps an address line, or a
 * reload after the add-address form returns OK. mId stays null until one of these paths sets it,
 * and commit sends whatever it holds at that moment.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.model.SimpleResponse;
import norvilia.huiding.com.shop.ui.my.model.AddressListBean;
import norvilia.huiding.com.shop.ui.my.model.IntegralGoodsDetailBean;
import norvilia.huiding.com.shop.utils.Constant;

public class IntegralReceiptAddressActivity extends BaseActivity {
    @BindView(R.id.include)
    View toolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_name)
    TextView mTvProductName;
    @BindView(R.id.tv_price)
    TextView mTvProductPrice;
    @BindView(R.id.tv_integral)
    TextView mTvProductIntegral;
    @BindView(R.id.tv_confirm_cost)
    TextView mTvConfirmCost;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_name_phone)
    TextView mTvNamePhone;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    /**
     * Product handed over by the caller; setTvData and commitRequest read it, so the intent must
     * carry a serializable IntegralGoodsDetailBean under "data".
     */
    private IntegralGoodsDetailBean mBean;
    /**
     * Address id sent with the exchange; it is set from the list response or from the address
     * list's result.
     */
    private String mId;
    /**
     * Set when the list contains a default address and never cleared by this class; while it is
     * true, setData does not fall back to the first entry.
     */
    private boolean mIsDefault;

    @Override
    protected void initEventAndData() {
        mImmersionBar.titleBar(toolbar).statusBarDarkFont(true).init();
        mTvTitle.setText("填写信息");
        // The address request is asynchronous, so the product fields below are filled before any
        // address arrives.
        requestLocationData();
        mBean = (IntegralGoodsDetailBean) getIntent().getSerializableExtra("data");
        setTvData();
    }

    @SuppressLint("SetTextI18n")
    private void setTvData() {
        mTvProductName.setText(mBean.getGoods_name());
        mTvProductPrice.setText(mBean.getPrice());
        mTvProductIntegral.setText(mBean.getScore());
        // The cost line is the score string followed by the points unit; for example, a score of
        // "200" shows 200积分.
        mTvConfirmCost.setText(mBean.getScore() + "积分");
        List<String> images = mBean.getImages_list();
        // Only the first image is loaded, from the shop host plus its relative path; a null or
        // empty list leaves the image view as laid out.
        if (images != null && images.size() > 0) {
            Glide.with(this).load("http://shop.example/" + images.get(0)).into(mIvImg);
        }
    }

    private void requestLocationData() {
        OkGo.<LzyResponse<List<AddressListBean>>>get("http://shop.example/api/address/index.html?").tag(this)
                .execute(new JsonCallback<LzyResponse<List<AddressListBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<AddressListBean>>> response) {
                        // Only success is handled here; the list in retval goes straight to
                        // setData.
                        setData(response.body().retval);
                    }
                });
    }

    // Shows the default address, or the first one if none is default; asks to add one when the list is empty.
    @SuppressLint("SetTextI18n")
    private void setData(List<AddressListBean> data) {
        if (data.size() > 0) {
            // If several entries have is_default "1", each one overwrites the views in turn, so
            // the last one in list order is shown and used.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getIs_default().equals("1")) {
                    mIsDefault = true;
                    mTvNamePhone.setText(data.get(i).getConsignee() + "       " + data.get(i).getMobile());
                    mTvLocation.setText(data.get(i).getBuilding_name());
                    mId = data.get(i).getAddress_id();
                }
            }
            if (!mIsDefault) {
                mTvNamePhone.setText(data.get(0).getConsignee() + "       " + data.get(0).getMobile());
                mTvLocation.setText(data.get(0).getBuilding_name());
                mId = data.get(0).getAddress_id();
            }
        } else {
            // An empty list opens the add-address form with request code 1002, which
            // onActivityResult checks to reload the list.
            startActivityForResult(new Intent(mContext, AddressAddActivity.class), 1002);
        }
    }

    @OnClick({R.id.btn_commit, R.id.iv_back, R.id.tv_location, R.id.tv_name_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                commitRequest();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_name_phone:
            case R.id.tv_location:
                // Request code Constant.ORDER_LOCATION. The result handler below checks resultCode
                // against the same number, so the address list must finish with that result code.
                startActivityForResult(new Intent(mContext, AddressListActivity.class).putExtra("order", true), Constant.ORDER_LOCATION);
                break;
        }
    }

    private void commitRequest() {
        // Sends goods_id from mBean and the current mId; only success is handled, with a toast
        // followed by closing this screen.
        OkGo.<LzyResponse<SimpleResponse>>post("http://shop.example/api/score/exchange.html?").tag(this)
                .params("goods_id", mBean.getGoods_id()).params("address_id", mId)
                .execute(new JsonCallback<LzyResponse<SimpleResponse>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<SimpleResponse>> response) {
                        ToastUtils.showShort("兑换成功");
                        finish();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_receipt_address;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from adding an address reloads the list so a saved address gets picked up;
        // backing out of the form leaves it, so the form does not open again.
        if (requestCode == 1002) {
            if (resultCode == RESULT_OK) requestLocationData();
            return;
        }
        // Other results are applied only when they carry data; the extras id, name, mobile and
        // location replace mId and both address lines, using the same spacing format as setData.
        if (data != null && resultCode == Constant.ORDER_LOCATION) {
            mId = data.getStringExtra("id");
            mTvNamePhone.setText(data.getStringExtra("name") + "       " + data.getStringExtra("mobile"));
            mTvLocation.setText(data.getStringExtra("location"));
        }
    }
}
