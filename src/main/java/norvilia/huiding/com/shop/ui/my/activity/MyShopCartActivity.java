/*
 * Shows the user's shopping cart grouped by store and lets them check items, change quantities,
 * delete checked items or submit them for an order. initEventAndData sets up the list and adapter,
 * registers a listener that keeps the total price, count labels and select-all icon in step with
 * the adapter, then loads the cart. The edit toggle in the title bar swaps the bottom bar between
 * the checkout row and the delete row. Deletion and submission both collect the checked goods from
 * the adapter's data and post them; a successful submit opens the order-confirmation screen with
 * the server's reply.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.home.activity.ConfirmApparelOrderActivity;
import norvilia.huiding.com.shop.ui.my.adapter.ShopCartAdapter;
import norvilia.huiding.com.shop.ui.my.model.OrderOnlineBean;
import norvilia.huiding.com.shop.ui.my.model.ShopCarBean;

public class MyShopCartActivity extends BaseActivity {
    @BindView(R.id.include)
    View toolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.iv_choose_all)
    ImageView mIvChooseAll;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.bt_submit)
    Button mBtnSumit;
    @BindView(R.id.rl_account)
    View mRlAccount;
    @BindView(R.id.bt_delete)
    Button mBtnDelete;
    @BindView(R.id.rl_delete)
    View mRlDelete;
    /**
     * Submit, delete and the select-all count all read the checked state straight from this
     * adapter's data.
     */
    private ShopCartAdapter mCartAdapter;
    /**
     * True while the bottom bar shows checkout; onEditClick flips it after each toggle, so the
     * next tap goes the other way.
     */
    private boolean isEdit = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_shop_cart;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar.titleBar(toolbar)
                .statusBarDarkFont(true)
                .init();
        mTvTitle.setText("购物车");
        mTvRight.setText("编辑");
        mTvRight.setVisibility(View.VISIBLE);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; requestData fills it once the cart response arrives.
        mCartAdapter = new ShopCartAdapter(null);
        mRvList.setAdapter(mCartAdapter);

        //点击后设置总额和结算数量
        mCartAdapter.setOnCheckChangeListener(new ShopCartAdapter.OnCheckChangeListener() {
            @Override
            public void onCheckChange(String[] infos) {
                setPrice(infos);
            }

            @Override
            public void checkAll(boolean isCheck) {
                if (isCheck) {
                    mIvChooseAll.setImageResource(R.mipmap.ic_cart_checked);
                } else {
                    mIvChooseAll.setImageResource(R.mipmap.ic_pay_uncheck);
                }
            }

            @Override
            public void onCountChange(String spec, String quantity, String id) {
                // Quantity changes are sent to the server at once; countChangeRequest reloads the
                // cart if that request fails.
                countChangeRequest(spec, quantity, id);
            }
        });
        requestData();
    }

    @SuppressLint("SetTextI18n")
    private void setPrice(String[] infos) {
        // With infos[1] = "3" and infos[2] = "59.70" the labels read ￥59.70, 结算(3) and 删除(3); both
        // buttons always show the same count.
        mTvTotalPrice.setText("￥" + infos[2]);
        mBtnSumit.setText("结算(" + infos[1] + ")");
        mBtnDelete.setText("删除(" + infos[1] + ")");
    }

    private void requestData() {
        OkGo.<LzyResponse<List<ShopCarBean>>>get("http://shop.example/api/cart/index.html?")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<ShopCarBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<ShopCarBean>>> response) {
                        // Replaces the whole list; the same call reloads the cart after a delete
                        // and after a failed quantity change.
                        mCartAdapter.setNewData(response.body().retval);
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.bt_submit, R.id.iv_choose_all, R.id.tv_choose_all,R.id.bt_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_right:
                onEditClick();
                break;
            case R.id.iv_choose_all:
                //全选按钮
                chooseAll();
                break;
            case R.id.tv_choose_all:
                chooseAll();
                break;
            case R.id.bt_submit:
                // The count comes from the adapter summary; with nothing checked no order request
                // is sent.
                if(Integer.parseInt(mCartAdapter.getCountAndTotalPrice()[1]) > 0)
                submitRequest();
                break;
            case R.id.bt_delete:
                if(Integer.parseInt(mCartAdapter.getCountAndTotalPrice()[1]) > 0){
                    // Deletion only happens after a tap on the positive button; the negative
                    // button just dismisses the dialog.
                    new AlertDialog.Builder(mContext)
                            .setTitle("确定要删除吗？")
                            .setPositiveButton("确定", (dialog, which) -> deleteRequest())
                            .setNegativeButton("取消", null)
                            .show();
                }
        }
    }

    private void countChangeRequest(String spec, String quantity, String id) {
        // The loading dialog covers the request and is dismissed in onFinish, which runs after
        // success and after error alike.
        showLoading();
        OkGo.<LzyResponse<Boolean>>post("http://shop.example/api/cart/quantity.html?")
                .params("spec", spec)
                .params("quantity", quantity)
                .params("goods_id", id)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Boolean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<Boolean>> response) {
                    }

                    @Override
                    public void onError(Response<LzyResponse<Boolean>> response) {
                        super.onError(response);
                        // Reloading replaces the shown quantity with the value the server still
                        // holds.
                        requestData();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissDialog();
                    }

                });
    }

    private void deleteRequest() {
        showLoading();
        // Collects the cart_id of each checked item across all stores; for example checked ids 12
        // and 15 are posted as the JSON text ["12","15"].
        List<String> ids = new ArrayList<>();
        List<ShopCarBean> datas = mCartAdapter.getData();
        for (ShopCarBean shopCarBean : datas) {
            List<ShopCarBean.CartgoodsBean> list = shopCarBean.getGoods_list();
            for (ShopCarBean.CartgoodsBean gb : list) {
                if (gb.isChoose()) {
                    ids.add(gb.getCart_id() + "");
                }
            }
        }
        OkGo.<LzyResponse<Boolean>>post("http://shop.example/api/cart/batchDelete.html?")
                .params("cart_ids", new Gson().toJson(ids))
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Boolean>>() {

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(Response<LzyResponse<Boolean>> response) {
                        // The labels are reset to zero because the checked items are gone;
                        // requestData runs asynchronously and refills the list later.
                        requestData();
                        mTvTotalPrice.setText("￥" + 0);
                        mBtnSumit.setText("结算(0)");
                        mBtnDelete.setText("删除(0)");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissDialog();
                    }

                });
    }

    private void submitRequest() {
        showLoading();
        // Each checked item becomes an object with cart_id, spec, quantity and goods_id, and the
        // whole array is posted as one string under "data" with type "cart".
        JSONArray arr = new JSONArray();
        List<ShopCarBean> datas = mCartAdapter.getData();
        for (ShopCarBean shopCarBean : datas) {
            List<ShopCarBean.CartgoodsBean> list = shopCarBean.getGoods_list();
            for (ShopCarBean.CartgoodsBean gb : list) {
                if (gb.isChoose()) {
                    try {
                        JSONObject object = new JSONObject();
                        object.put("cart_id", gb.getCart_id());
                        object.put("spec", gb.getSpec_key());
                        object.put("quantity", gb.getQuantity());
                        object.put("goods_id",gb.getGoods_id());
                        arr.put(object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
        OkGo.<LzyResponse<OrderOnlineBean>>post("http://shop.example/api/order/online.html?")
                .params("type", "cart")
                .params("data",arr.toString())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<OrderOnlineBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<OrderOnlineBean>> response) {
                        // The server message is toasted, then the returned order data is passed on
                        // together with type "cart", the same value posted above.
                        ToastUtils.showShort(response.message());
                        startActivity(new Intent(mContext, ConfirmApparelOrderActivity.class)
                                .putExtra("data", response.body().retval)
                                .putExtra("type", "cart"));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissDialog();
                    }
                });
    }

    /**
     * Edit mode hides the checkout row and shows the delete row; the title text always names the
     * action the next tap will take.
     */
    private void onEditClick() {
        if (isEdit) {
            mRlDelete.setVisibility(View.VISIBLE);
            mRlAccount.setVisibility(View.GONE);
            mTvRight.setText("完成");
        } else {
            mTvRight.setText("编辑");
            mRlDelete.setVisibility(View.GONE);
            mRlAccount.setVisibility(View.VISIBLE);
        }
        isEdit = !isEdit;
    }

    private void chooseAll() {
        // Counts groups whose store flag is checked and compares that with the adapter's item
        // count: when they match everything is unchecked, otherwise everything is checked, so 2 of
        // 3 selects all and 3 of 3 clears all.
        int checkCount = getChooseCount();
        int totalCount = mCartAdapter.getItemCount();
        if (checkCount == totalCount) {
            mIvChooseAll.setImageResource(R.mipmap.ic_pay_uncheck);
            mCartAdapter.checkAll(false);
        } else {
            mIvChooseAll.setImageResource(R.mipmap.ic_cart_checked);
            mCartAdapter.checkAll(true);
        }
        // setPrice is called explicitly so the labels match the selection just applied.
        setPrice(mCartAdapter.getCountAndTotalPrice());
    }

    private int getChooseCount() {
        int count = 0;
        List<ShopCarBean> mDatas = mCartAdapter.getData();
        for (ShopCarBean bean : mDatas) {
            // Only the store-level check flag of each group is read here; item-level flags are not
            // consulted.
            if (bean.getStore_info().isCheck()) {
                count++;
            }
        }
        return count;
    }
}
