/*
 * Detail screen for one purchase listing, identified by the column_id and item_id intent extras.
 * On start it fetches the listing and fills the title, price, address, phone, distance and a
 * combined info block. It also records whether the item is collected. The click handler first
 * checks the stored "login" flag and opens LoginActivity if it is false. Otherwise it dials the
 * phone number, toggles collection through add or delete POST requests, or shows a share popup. QQ
 * share results come back through onActivityResult and are forwarded to the Tencent SDK.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.tencent.tauth.Tencent;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.home.model.PurchaseDetailBean;
import norvilia.huiding.com.shop.ui.login.LoginActivity;
import norvilia.huiding.com.shop.utils.CommonUtils;
import norvilia.huiding.com.shop.widget.SharePopupWindow;

public class PurchaseDetailActivity extends BaseActivity {

    /**
     * Serves as the immersion-bar title view and as the anchor the share popup is shown against.
     */
    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.tv_store_title)
    TextView mTvStoreTitle;
    @BindView(R.id.tv_phone)
    TextView mTvStorePhone;
    @BindView(R.id.tv_price)
    TextView mTvStorePrice;
    @BindView(R.id.tv_address)
    TextView mTvStoreAddress;
    @BindView(R.id.tv_distance)
    TextView mTvStoreDistance;
    @BindView(R.id.iv_collection)
    ImageView mIvCollection;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    @BindView(R.id.tv_house_title)
    TextView mTvHouseTitle;
    @BindView(R.id.tv_house_info)
    TextView mTvHouseTitleInfo;
    private String mColumnId;
    private String mItemId;
    /**
     * Collected state as last reported by the server. The detail reply sets it, and it changes
     * only inside the success callbacks of the add and delete requests. collectGoods uses it to
     * choose which request to send.
     */
    private boolean isCollect;
    /**
     * Created on the first share tap and reused afterwards.
     */
    private SharePopupWindow sharePop;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_detail;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar.titleBar(toolbar).statusBarDarkFont(true).init();
        // Back is wired directly here rather than through onClick, so it skips the login check.
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        mColumnId = getIntent().getStringExtra("column_id");
        mItemId = getIntent().getStringExtra("item_id");
        requestData();
    }

    private void requestData() {
        // Tagged with this activity so OkGo can cancel these requests by tag.
        GetRequest<LzyResponse<PurchaseDetailBean>> request = OkGo.<LzyResponse<PurchaseDetailBean>>get("http://api.shop.example/api/info/detail.html?")
                .tag(this)
                .params("column_id", mColumnId)
                .params("item_id", mItemId);
        request.execute(new JsonCallback<LzyResponse<PurchaseDetailBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<PurchaseDetailBean>> response) {
                // initData reads retval and each of its title, price, address, mobile, user_name
                // and want_buy entries without null checks, so these must be present.
                initData(response.body().retval);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void initData(PurchaseDetailBean detailBean) {
        mTvStoreTitle.setText(detailBean.getTitle().getValue());
        mTvStorePrice.setText(detailBean.getPrice().getValue());
        mTvStoreAddress.setText(detailBean.getAddress().getValue());
        mTvStorePhone.setText(detailBean.getMobile().getValue());
        mTvStoreDistance.setText(detailBean.getDistance());
        // Builds three "label:value" lines from the text and value of user_name, want_buy and
        // mobile. For example, text "Contact" with value "A" gives "Contact:A" on the first line.
        mTvHouseTitleInfo.setText(detailBean.getUser_name().getText() + ":" + detailBean.getUser_name().getValue() + "\n"
                + detailBean.getWant_buy().getText() + ":" + detailBean.getWant_buy().getValue() + "\n"
                + detailBean.getMobile().getText() + ":" + detailBean.getMobile().getValue());
        isCollect = detailBean.is_collect();
        setCollectRes();
    }

    @OnClick({R.id.tv_phone, R.id.iv_share, R.id.ll_collection, R.id.ll_dial_phone, R.id.iv_collection})
    public void onClick(View view) {
        // The login gate comes before the switch, so every id here, including dialing, requires
        // the stored flag to be true.
        if (!SPUtils.getInstance().getBoolean("login")) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            // Both ids dial whatever text mTvStorePhone currently shows. initData sets that text
            // from the listing's mobile value.
            case R.id.tv_phone:
            case R.id.ll_dial_phone:
                CommonUtils.dialPhone(mTvStorePhone.getText().toString());
                break;
            case R.id.iv_collection:
            case R.id.ll_collection:
                collectGoods();
                break;
            case R.id.iv_share:
                showSharePop();
                break;
            default:
                break;

        }
    }

    private void collectGoods() {
        // Sends delete when the item is collected and add otherwise. The state flips only when the
        // reply succeeds.
        if (isCollect) {
            deleCollectRequest();
        } else {
            collectRequest();
        }
    }

    private void collectRequest() {
        // Add and delete send identical parameters and differ only in their path.
        PostRequest<LzyResponse<Boolean>> postRequest = OkGo.<LzyResponse<Boolean>>post("http://api.shop.example/api/collect/add.html?")
                .tag(this)
                .params("type", "info")
                .params("item_id", mItemId)
                .params("column_id", mColumnId);
        postRequest.execute(new JsonCallback<LzyResponse<Boolean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<Boolean>> response) {
                // Any reply that reaches onSuccess marks the item collected. The Boolean in the
                // body is not examined.
                isCollect = true;
                setCollectRes();
            }
        });
    }

    private void deleCollectRequest() {
        PostRequest<LzyResponse<Boolean>> postRequest = OkGo.<LzyResponse<Boolean>>post("http://api.shop.example/api/collect/delete.html?")
                .tag(this)
                .params("type", "info")
                .params("item_id", mItemId)
                .params("column_id", mColumnId);
        postRequest.execute(new JsonCallback<LzyResponse<Boolean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<Boolean>> response) {
                isCollect = false;
                setCollectRes();
            }
        });
    }


    private void setCollectRes() {
        // The top icon and the label's top drawable switch together, so both always reflect the
        // same isCollect value.
        if (isCollect) {
            mTvCollect.setText("已收藏");
            mIvCollection.setImageResource(R.mipmap.ic_top_collection_select);
            mTvCollect.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_collection_full_white, 0, 0);
        } else {
            mTvCollect.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_news_collection, 0, 0);
            mIvCollection.setImageResource(R.mipmap.ic_top_collection);
            mTvCollect.setText("收藏");
        }
    }

    /**
     * 显示分享pop
     */
    private void showSharePop() {
        if (sharePop == null) {
            sharePop = new SharePopupWindow(this);
        }
        // Shown at the top of the window, located through the toolbar.
        sharePop.showAtLocation(toolbar, Gravity.TOP, 0, 0);
    }

    /**
     * QQ分享回调
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is first handed to the Tencent SDK with a new QQCallBack.
        Tencent.onActivityResultData(requestCode, resultCode, data, new SharePopupWindow.QQCallBack());
        int qqShareCode = 11101;
        // Only when resultCode equals qqShareCode is the data also passed to handleResultData,
        // again with a fresh QQCallBack.
        if (resultCode == qqShareCode) {
            Tencent.handleResultData(data, new SharePopupWindow.QQCallBack());
        }
    }
}
