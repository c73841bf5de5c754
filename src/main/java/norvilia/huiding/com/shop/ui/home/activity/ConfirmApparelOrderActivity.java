/*
 * Shows the order summary passed in the "data" extra, picks a delivery address and submits the
 * order, opening the payment screen on success. On start it fills the goods list and totals from
 * the passed OrderOnlineBean. It then fetches the address list and shows the default entry or the
 * first one, or opens the add-address form when the list is empty. mId holds the chosen address id
 * and is set by that fetch or by a result from the address list. The confirm button flattens all
 * goods entries into a JSON array and posts it with the type, the address id and any goods_ass_id.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.home.adapter.ConfirmApparelOrderAdapter;
import norvilia.huiding.com.shop.ui.my.activity.AddressAddActivity;
import norvilia.huiding.com.shop.ui.my.activity.AddressListActivity;
import norvilia.huiding.com.shop.ui.my.model.AddressListBean;
import norvilia.huiding.com.shop.ui.my.model.OrderOnlineBean;
import norvilia.huiding.com.shop.utils.Constant;

/**
 * 确认订单页面
 */
public class ConfirmApparelOrderActivity extends BaseActivity {
    @BindView(R.id.include)
    View toolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_name_phone)
    TextView mTvNamePhone;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_logistics_price)
    TextView mTvLogisticsPrice;
    @BindView(R.id.tv_coupon_price)
    TextView mTvCouponPrice;
    @BindView(R.id.tv_order_id)
    TextView mTvOrderId;
    @BindView(R.id.tv_product_count)
    TextView mTvProductCount;
    @BindView(R.id.tv_confirm_price)
    TextView mTvConfirmPrice;
    @BindView(R.id.rl_list)
    RecyclerView mRvGoods;

    /**
     * Address id sent with the order. It stays null until an address is loaded or picked.
     */
    private String mId;
    /**
     * Order source, taken from the "type" extra. When it equals "cart", each submitted goods
     * object also carries its cart_id.
     */
    private String mType;
    /**
     * Holds the last non-empty goods_ass_id seen while the submit array is built. When present, it
     * is sent as a separate parameter.
     */
    private String mAssembleId;
    /**
     * Set once any loaded address is marked default. It decides whether the first entry is used as
     * a fallback.
     */
    private boolean mIsDefault;
    private OrderOnlineBean mOrderOnlineBean;

    @Override
    protected void initEventAndData() {

        mImmersionBar.titleBar(toolbar).init();

        // May be null if the extra is missing. In that case initData and the confirm click both
        // skip their work.
        mOrderOnlineBean = (OrderOnlineBean) getIntent().getSerializableExtra("data");

        mType = getIntent().getStringExtra("type");

        mTvTitle.setText("提交订单");

        initData();

        // The address fetch is asynchronous, so its callback fills the address views after the
        // goods have already been shown.
        requestLocationData();
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        if (mOrderOnlineBean == null) return;

        mRvGoods.setLayoutManager(new LinearLayoutManager(this));
        ConfirmApparelOrderAdapter confirmOrderAdapter = new ConfirmApparelOrderAdapter(mOrderOnlineBean.getData());
        mRvGoods.setAdapter(confirmOrderAdapter);

        //统计数据
        OrderOnlineBean.StatisticsBean statistics = mOrderOnlineBean.getStatistics();
        if (statistics != null) {
            // For a quantity of 3 this reads 共计3件商品.
            mTvProductCount.setText("共计" + statistics.getQuantity() + "件商品");
            // The statistics amount is shown both here and as the confirm price; this screen
            // computes no deduction.
            mTvCouponPrice.setText("￥" + statistics.getAmount());
            mTvConfirmPrice.setText("￥" + statistics.getAmount());
        }

    }

    @OnClick({R.id.tv_confirm, R.id.iv_back, R.id.tv_name_phone, R.id.tv_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_name_phone:
            // Tapping either the name/phone line or the address line opens the address list with
            // "order" set to true. The choice comes back through onActivityResult.
            case R.id.tv_location:
                startActivityForResult(new Intent(mContext, AddressListActivity.class).putExtra("order",true), Constant.ORDER_LOCATION);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_confirm:

                // Without order data there is nothing to submit, so the tap does nothing.
                if (mOrderOnlineBean != null)
                    orderConfirmRequest(mOrderOnlineBean.getData());

                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comfirm_apparel_order;
    }

    /**
     * 地址列表
     */
    private void requestLocationData() {

        // The request is tagged with this activity, which OkGo can use to cancel it by tag.
        OkGo.<LzyResponse<List<AddressListBean>>>get("http://shop.example/api/address/index.html?")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<AddressListBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<AddressListBean>>> response) {
                        setData(response.body().retval);
                    }

                });

    }

    @SuppressLint("SetTextI18n")
    private void setData(List<AddressListBean> list) {

        // An empty list means no saved address, so the add-address form opens with request code
        // 1002.
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // The loop does not stop at a match. If is_default values are "0","1","1", the
                // third entry ends up shown and its id kept.
                if (list.get(i).getIs_default().equals("1")) {
                    mIsDefault = true;
                    mTvNamePhone.setText(list.get(i).getConsignee() + "       " + list.get(i).getMobile());
                    mTvLocation.setText(list.get(i).getBuilding_name());
                    mId = list.get(i).getAddress_id();
                }
            }
            // If the is_default values are "0","0", the first entry becomes the shown address.
            if (!mIsDefault) {
                mTvNamePhone.setText(list.get(0).getConsignee() + "       " + list.get(0).getMobile());
                mTvLocation.setText(list.get(0).getBuilding_name());
                mId = list.get(0).getAddress_id();
            }
        } else
            startActivityForResult(new Intent(mContext, AddressAddActivity.class), 1002);
    }

    /**
     * 生成订单
     */
    private void orderConfirmRequest(List<OrderOnlineBean.DataBean> goodsList) {

        // The loading indicator is shown before the array is built and is hidden only by the
        // request callbacks.
        showLoading();

        JSONArray array = new JSONArray();

        try {

            // Goods are nested by group and these loops flatten them: two groups holding 2 and 1
            // goods give a 3-element array.
            for (int i = 0, size = goodsList.size(); i < size; i++) {

                List<OrderOnlineBean.DataBean.GoodsListBean> goodsListBeans = goodsList.get(i).getGoods_list();

                for (int j = 0; j < goodsListBeans.size(); j++) {

                    JSONObject jsonObject = new JSONObject();

                    if (TextUtils.equals(mType, "cart"))
                        jsonObject.put("cart_id", "" + goodsListBeans.get(j).getCart_id());
                    jsonObject.put("quantity", "" + goodsListBeans.get(j).getQuantity());
                    jsonObject.put("goods_id", "" + goodsListBeans.get(j).getGoods_id());
                    // Each of these values is put as a string by prefixing "".
                    jsonObject.put("spec", "" + goodsListBeans.get(j).getSpec_key());

                    if (!TextUtils.isEmpty(goodsListBeans.get(j).getGoods_ass_id())) {
                        jsonObject.put("goods_ass_id", goodsListBeans.get(j).getGoods_ass_id());
                        // If goods carry different goods_ass_id values, only the last goes into
                        // the separate parameter, while each object keeps its own value.
                        mAssembleId = goodsListBeans.get(j).getGoods_ass_id();
                    }

                    array.put(jsonObject);
                }
            }

        } catch (JSONException e) {
            // A JSON error ends both loops, so the array holds only the objects put before it.
            e.printStackTrace();
        }

        // Logs the full payload at error level under the tag jsonarray.
        Log.e("jsonarray", array.toString());

        PostRequest<LzyResponse<String>> request = OkGo.<LzyResponse<String>>post("http://shop.example/api/order/onlineConfirm.html?");
        // goods_ass_id is added only when some goods entry had one; otherwise the parameter is
        // omitted.
        if (!TextUtils.isEmpty(mAssembleId)) {
            request.params("goods_ass_id", mAssembleId);
        }
        request.params("type", mType)
                .params("data", array.toString())
                .params("address_id", mId)
                .execute(new JsonCallback<LzyResponse<String>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<String>> response) {

                        dismissLoading();
                        ToastUtils.showShort(response.message());

                        // The submit response's retval is passed on as order_sn, together with the
                        // original order data.
                        startActivity(new Intent(mContext, ApparelOrderPayActivity.class).putExtra("data", mOrderOnlineBean).putExtra("order_sn", response.body().retval));
                    }

                    @Override
                    public void onError(Response<LzyResponse<String>> response) {
                        // The parent callback runs first so its error handling still applies; then
                        // the indicator is hidden.
                        super.onError(response);
                        dismissLoading();
                    }
                });

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returning from adding an address reloads the address list; backing out of the form
        // leaves it, so the form does not open again.
        if (requestCode == 1002) {
            if (resultCode == RESULT_OK) requestLocationData();
            return;
        }

        // A result without an Intent carries no address, so the current one stays.
        if (data == null) return;

        // This checks resultCode, not requestCode, against Constant.ORDER_LOCATION. The address list
        // must therefore return it as its result code, with id, name, mobile and location extras.
        if (resultCode == Constant.ORDER_LOCATION) {
            mId = data.getStringExtra("id");
            mTvNamePhone.setText(data.getStringExtra("name") + "       " + data.getStringExtra("mobile"));
            mTvLocation.setText(data.getStringExtra("location"));

        }
    }
}
