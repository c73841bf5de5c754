/*
 * Loads one new-energy car listing from the detail endpoint, keyed by the column_id and item_id
 * intent extras. It fills the header, seller block, spec grid, banner and image list from the
 * response. The collect state starts from the server's is_collect flag and flips only after an add
 * or delete request succeeds, and setCollectRes keeps the icons and label in step. Dialing,
 * collecting and sharing all require the login flag in SPUtils; without it LoginActivity opens
 * instead. Results from the QQ SDK come back through onActivityResult.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import norvilia.huiding.com.shop.ui.home.adapter.CarDescAdapter;
import norvilia.huiding.com.shop.ui.home.adapter.SingleImageAdapter;
import norvilia.huiding.com.shop.ui.home.model.EnergyDetailBean;
import norvilia.huiding.com.shop.ui.home.model.Simplebean;
import norvilia.huiding.com.shop.ui.login.LoginActivity;
import norvilia.huiding.com.shop.utils.CommonUtils;
import norvilia.huiding.com.shop.utils.GlideImageLoader;
import norvilia.huiding.com.shop.widget.SharePopupWindow;

/**
 * 新能源汽车详情
 */

public class NewEnergyCarActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.tv_title)
    TextView mTvCarTitle;
    @BindView(R.id.tv_car_desc)
    TextView mTvCarDesc;
    @BindView(R.id.tv_address)
    TextView mTvCarAddress;
    @BindView(R.id.tv_phone)
    TextView mTvCarPhone;
    @BindView(R.id.tv_price)
    TextView mTvCarPrice;
    @BindView(R.id.tv_distance)
    TextView mTvCarDistance;
    @BindView(R.id.tv_tag)
    TextView mTvTag;
    @BindView(R.id.tv_endurance)
    TextView mTvEndurance;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_collection)
    ImageView mIvCollection;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;

    /**
     * Identifiers copied from the intent. Every request in this activity sends both.
     */
    private String mColumnId;
    private String mItemId;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_saler_address)
    TextView mTvAddress;
    @BindView(R.id.rv_desc)
    RecyclerView mRvDesc;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.rv_img)
    RecyclerView mRvImg;
    /**
     * Local mirror of the server's collect state. It is set from the detail response and
     * afterwards changed only in the add and delete success callbacks.
     */
    private boolean isCollect;
    private SharePopupWindow sharePop;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_energy_car;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar.statusBarView(R.id.top_view).init();
        // Back is wired here rather than in onClick, so it works without the login check there.
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        mColumnId = getIntent().getStringExtra("column_id");
        mItemId = getIntent().getStringExtra("item_id");
        requestData();
    }

    private void requestData() {
        // The request is tagged with the activity so it can be found and cancelled by that tag.
        // onSuccess is the only callback overridden here, and it is what fills the screen.
        OkGo.<LzyResponse<EnergyDetailBean>>get("http://shop.example/api/info/detail.html?")
                .params("column_id", mColumnId)
                .params("item_id", mItemId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<EnergyDetailBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<EnergyDetailBean>> response) {
                        initData(response.body().retval);
                    }
                });
    }

    @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
    private void initData(EnergyDetailBean retval) {
        //详情
        mTvCarTitle.setText(retval.getTitle().getValue());
        // An empty mobile hides the phone view with INVISIBLE, which keeps its space in the
        // layout. The text is still set, to that empty value.
        if (TextUtils.isEmpty(retval.getMobile().getValue())) {
            mTvCarPhone.setVisibility(View.INVISIBLE);
        }
        mTvCarPhone.setText(retval.getMobile().getValue());
        mTvCarDesc.setText(retval.getTips1().getValue());
        mTvCarAddress.setText(retval.getAddress().getValue());
        // A full-width yen sign is prefixed to the price value, so "12.8" shows as "￥12.8".
        mTvCarPrice.setText("￥" + retval.getPrice().getValue());
        mTvCarDistance.setText(retval.getDistance());
        EnergyDetailBean.TipsBean tips4 = retval.getTips4();
        // The endurance line joins the tip's label and value with no separator: text "续航" and
        // value "400km" give "续航400km".
        mTvEndurance.setText(tips4.getText() + tips4.getValue());
        mTvTag.setText(retval.getType().getValue());
        //详情end

        //卖家信息
        GlideImageLoader.displayImage(mContext, "http://shop.example/" + retval.getUser_logo().getValue(), mIvAvatar);
        mTvName.setText(retval.getNickname().getValue());
        mTvAddress.setText(retval.getAddress().getValue());
        //卖家信息end
        isCollect = retval.isIs_collect();
        // isCollect was just seeded from the response, so this first refresh shows the saved
        // collect state.
        setCollectRes();
        //更多信息
        initRvDesc(retval);
        //轮播图片
        initBanner(retval.getImages().getValue());
        //封面图片
        initRvImg(retval.getMain_images().getValue());
    }

    @SuppressLint("SimpleDateFormat")
    private void initRvDesc(EnergyDetailBean retval) {
        // Six label/value pairs, tips1 through tips6, fill a three-column grid, giving two rows.
        // tips1 and tips4 also appear in the header fields above.
        List<Simplebean> data = new ArrayList<>();
        data.add(new Simplebean(retval.getTips1().getText(), retval.getTips1().getValue()));
        data.add(new Simplebean(retval.getTips2().getText(), retval.getTips2().getValue()));
        data.add(new Simplebean(retval.getTips3().getText(), retval.getTips3().getValue()));
        data.add(new Simplebean(retval.getTips4().getText(), retval.getTips4().getValue()));
        data.add(new Simplebean(retval.getTips5().getText(), retval.getTips5().getValue()));
        data.add(new Simplebean(retval.getTips6().getText(), retval.getTips6().getValue()));
        // Nested scrolling is turned off so this list moves with the enclosing page instead of
        // scrolling on its own. initRvImg does the same for the image list.
        mRvDesc.setNestedScrollingEnabled(false);
        mRvDesc.setLayoutManager(new GridLayoutManager(this, 3));
        CarDescAdapter adapter = new CarDescAdapter(R.layout.item_car_desc, data);
        mRvDesc.setAdapter(adapter);
    }

    private void initRvImg(List<String> main_images_value) {
        mRvImg.setNestedScrollingEnabled(false);
        mRvImg.setLayoutManager(new LinearLayoutManager(this));
        // Main image paths go to the adapter unchanged. Banner paths, by contrast, get the site
        // root prepended.
        SingleImageAdapter adapter = new SingleImageAdapter(R.layout.item_single_img, main_images_value);
        mRvImg.setAdapter(adapter);
    }

    private void initBanner(List<String> mBannerList) {
        List<String> images = new ArrayList<>();
        for (String s : mBannerList) {
            images.add("http://shop.example/" + s);
        }
        mBanner.setBannerStyle(2)
                .setIndicatorGravity(7)
                .setImages(images)
                .setImageLoader(new GlideImageLoader())
                .start();
    }

    @OnClick({R.id.tv_deal_phone, R.id.iv_collection, R.id.tv_collect, R.id.iv_share, R.id.tv_phone, R.id.ll_dial_phone})
    public void onClick(View view) {
        // The login check covers every id handled here. A user who is not logged in and taps the
        // phone number is sent to login instead of dialing.
        if (!SPUtils.getInstance().getBoolean("login")) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            // 拨打电话
            case R.id.tv_deal_phone:
            case R.id.tv_phone:
            case R.id.ll_dial_phone:
                // The number is read back from mTvCarPhone, so it is whatever initData last wrote
                // there. It is empty when the listing has no mobile.
                CommonUtils.dialPhone(mTvCarPhone.getText().toString());
                break;
            // 收藏
            case R.id.iv_collection:
            case R.id.tv_collect:
                collectGoods();
                break;
            // 分享
            case R.id.iv_share:
                showSharePop();
                break;
        }
    }

    /**
     * 收藏
     */
    private void collectGoods() {
        // Chooses add or delete from the local flag. The flag changes only when a request
        // succeeds, so repeated taps before a response send the same request again.
        if (isCollect) {
            deleCollectRequest();
        } else {
            collectRequest();
        }
    }

    /**
     * 收藏请求
     */
    private void collectRequest() {
        OkGo.<LzyResponse<Boolean>>post("http://shop.example/api/collect/add.html?")
                .params("type", "info")
                .params("item_id", mItemId)//商品id
                .params("column_id", mColumnId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Boolean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Boolean>> response) {
                        // The returned Boolean body is not read; any successful response counts as
                        // collected.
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
                .params("item_id", mItemId)//商品id
                .params("column_id", mColumnId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Boolean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Boolean>> response) {
                        // As with adding, any successful response clears the flag, whatever
                        // Boolean the body holds.
                        isCollect = false;
                        setCollectRes();
                    }
                });
    }

    /**
     * Keeps the top icon, the label and the label's left drawable in step with isCollect. Both
     * branches set all three, so switching either way fully replaces the previous look.
     */
    private void setCollectRes() {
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

    /**
     * 分享
     */
    private void showSharePop() {
        // The popup is created once and reused for later share taps, anchored to the top of the
        // toolbar.
        if (sharePop == null) {
            sharePop = new SharePopupWindow(this);
        }
        sharePop.showAtLocation(toolbar, Gravity.TOP, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the QQ SDK so share callbacks reach SharePopupWindow.QQCallBack.
        // Results with code 11101 are also passed to handleResultData, and each call gets its own
        // new callback.
        Tencent.onActivityResultData(requestCode, resultCode, data, new SharePopupWindow.QQCallBack());
        if (resultCode == 11101) {
            Tencent.handleResultData(data, new SharePopupWindow.QQCallBack());
        }
    }
}
