/*
 * Shows the detail page for one listed service item. initEventAndData reads column_id and item_id
 * from the launching Intent, requestData fetches the item with them, and initData fills the text
 * views, the favourite state and the image banner from the response. The isCollect flag is shared
 * by the favourite toggle and setCollectRes: onClick sends favourite taps to collectGoods only
 * when the stored login flag is true, collectGoods picks the add or delete request from the
 * current flag, and each request's success callback flips the flag and redraws the icons. Share
 * taps open a popup that is created lazily, and onActivityResult hands results to the Tencent SDK.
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
import com.tencent.tauth.Tencent;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.home.model.HouseHoldDetailBean;
import norvilia.huiding.com.shop.ui.login.LoginActivity;
import norvilia.huiding.com.shop.utils.CommonUtils;
import norvilia.huiding.com.shop.utils.GlideImageLoader;
import norvilia.huiding.com.shop.widget.SharePopupWindow;

/**
 * 便民服务详情
 */

public class HouseKeepingDetailActivity extends BaseActivity {

    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_store_title)
    TextView mTvStoreTitle;
    @BindView(R.id.tv_phone)
    TextView mTvStorePhone;
    @BindView(R.id.tv_work_type)
    TextView mTvStoreWorkType;
    @BindView(R.id.tv_work_claim)
    TextView mTvStoreWorkClaim;
    @BindView(R.id.tv_address)
    TextView mTvStoreAddress;
    @BindView(R.id.tv_distance)
    TextView mTvStoreDistance;
    @BindView(R.id.tv_work_duties)
    TextView mTvWorkDuties;
    @BindView(R.id.iv_collection)
    ImageView mIvCollection;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;

    @BindView(R.id.toolbar)
    View toolbar;

    /**
     * Created on the first share tap and reused for later taps.
     */
    private SharePopupWindow sharePop;
    /**
     * Mirrors the server's favourite state. initData sets it from the detail response, and after
     * that it changes only inside the add and delete success callbacks, so the icons follow what
     * the server accepted.
     */
    private boolean isCollect;
    /**
     * Both ids come from the Intent and are sent with the detail, add and delete requests, so they
     * together identify the item. getStringExtra gives null if the extra is absent.
     */
    private String mColumnId;
    private String mItemId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_keeping_detail;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar.statusBarView(R.id.top_view).init();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        // These must be read before requestData runs, because it sends them as query parameters.
        mColumnId = getIntent().getStringExtra("column_id");
        mItemId = getIntent().getStringExtra("item_id");

        requestData();
    }

    private void requestData() {

        // tag(this) files the request under this activity's tag in OkGo, so it can be found by
        // that tag later.
        OkGo.<LzyResponse<HouseHoldDetailBean>>get("http://shop.example/api/info/detail.html?")
                .params("column_id", mColumnId)
                .params("item_id", mItemId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<HouseHoldDetailBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<HouseHoldDetailBean>> response) {
                        // initData reads fields of retval without a null check, so it expects the
                        // response to carry a body.
                        initData(response.body().retval);
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    private void initData(HouseHoldDetailBean retval) {

        mTvStoreTitle.setText(retval.getTitle().getValue());
        mTvStorePhone.setText(retval.getMobile().getValue());
        // Each of these two views shows a label and a value joined by a colon. For example, text
        // "Type" and value "Cleaning" display as "Type:Cleaning".
        mTvStoreWorkType.setText(retval.getDesc().getText() + ":" + retval.getDesc().getValue());
        mTvStoreWorkClaim.setText(retval.getService_area().getText() + ":" + retval.getService_area().getValue());
        mTvStoreAddress.setText(retval.getAddress().getValue());
        mTvStoreDistance.setText(retval.getDistance());
        mTvWorkDuties.setText(retval.getDescriptions().getValue());
        isCollect = retval.is_collect();
        setCollectRes();
        // The banner is built last, from the item's list of image paths.
        initBanner(retval.getImages().getValue());
    }

    private void initBanner(List<String> imgUrl) {

        List<String> mImgs = new ArrayList<>();
        for (String item : imgUrl) {
            mImgs.add("http://shop.example/" + item);
        }

        // Style and indicator gravity are passed as raw numbers. start() is called only after the
        // images and the loader are set.
        mBanner.setBannerStyle(2)
                .setIndicatorGravity(7)
                .setImages(mImgs)
                .setImageLoader(new GlideImageLoader())
                .start();
    }

    private void showSharePop() {

        if (sharePop == null)
            sharePop = new SharePopupWindow(this);
        // The popup is anchored to the toolbar at the top of the screen.
        sharePop.showAtLocation(toolbar, Gravity.TOP, 0, 0);
    }

    /**
     * The icon and the row for favourites, and the phone row and the phone text, are each paired
     * so that a tap on either view does the same thing.
     */
    @OnClick({R.id.iv_share, R.id.ll_collection, R.id.iv_collection, R.id.ll_dial_phone, R.id.tv_phone})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_share:
                showSharePop();
                break;

            case R.id.iv_collection:
            case R.id.ll_collection:

                // Login state is read as a boolean under the key "login". If the key is absent it
                // reads false, and the user is sent to LoginActivity instead of changing the
                // favourite.
                if (!SPUtils.getInstance().getBoolean("login")) {
                    ActivityUtils.startActivity(LoginActivity.class);
                } else {
                    collectGoods();
                }

                break;

            case R.id.ll_dial_phone:
            case R.id.tv_phone:
                // Dials the text currently shown in the phone view, which is the mobile value set
                // by initData.
                CommonUtils.dialPhone(mTvStorePhone.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * 收藏
     */
    private void collectGoods() {

        // Acts as a toggle: if the item is already a favourite the delete request is sent,
        // otherwise the add request.
        if (isCollect) {
            deleCollectRequest();
        } else {
            collectRequest();
        }
    }

    /**
     * 添加收藏
     */
    private void collectRequest() {
        // The type "info" together with both ids identifies the favourite on the server. The
        // delete request sends the same three parameters.
        OkGo.<LzyResponse<Boolean>>post("http://shop.example/api/collect/add.html?")
                .params("type", "info")
                .params("item_id", mItemId)
                .params("column_id", mColumnId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Boolean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Boolean>> response) {
                        // The flag and the icons are updated only in the success callback, so they
                        // change only once the server replies.
                        isCollect = true;
                        setCollectRes();
                    }
                });
    }

    /**
     * 删除收藏
     */
    private void deleCollectRequest() {

        OkGo.<LzyResponse<Boolean>>post("http://shop.example/api/collect/delete.html?")
                .params("type", "info")
                .params("item_id", mItemId)
                .params("column_id", mColumnId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Boolean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Boolean>> response) {
                        isCollect = false;
                        setCollectRes();
                    }
                });
    }

    /**
     * 设置收藏状态的图片
     */
    private void setCollectRes() {

        // The top icon and the text row are always switched together, so the two views never
        // disagree.
        if (isCollect) {

            mTvCollect.setText("已收藏");
            mIvCollection.setImageResource(R.mipmap.ic_top_collection_select);
            mTvCollect.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_collection_full_white, 0, 0, 0);

        } else {

            mTvCollect.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_news_collection, 0, 0, 0);
            mIvCollection.setImageResource(R.mipmap.ic_top_collection);
            mTvCollect.setText("收藏");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the Tencent SDK. Result code 11101 is additionally passed to
        // handleResultData, with the same callback type.
        Tencent.onActivityResultData(requestCode, resultCode, data, new SharePopupWindow.QQCallBack());
        if (resultCode == 11101) {
            Tencent.handleResultData(data, new SharePopupWindow.QQCallBack());
        }
    }

}
