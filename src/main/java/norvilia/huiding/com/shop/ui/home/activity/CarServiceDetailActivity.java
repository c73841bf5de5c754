/*
 * Shows the detail page of one car-service listing. It reads a column id and an item id from the
 * launching intent, fetches that item from the info detail endpoint, and fills text views, a
 * vertical image list and an image banner from the result. The same two ids go with the add and
 * delete favourite requests. The isCollect flag, first set from the server's is_collect value,
 * decides which of the two requests a tap sends and how the favourite icon and label are drawn.
 * Every click routed to onClick first requires the stored login flag; without it the login screen
 * opens instead.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.content.Intent;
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
import norvilia.huiding.com.shop.ui.home.adapter.SingleImageAdapter;
import norvilia.huiding.com.shop.ui.home.model.CarServiceDetailBean;
import norvilia.huiding.com.shop.ui.login.LoginActivity;
import norvilia.huiding.com.shop.utils.CommonUtils;
import norvilia.huiding.com.shop.utils.GlideImageLoader;
import norvilia.huiding.com.shop.widget.SharePopupWindow;

public class CarServiceDetailActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView mTvCarTitle;
    @BindView(R.id.tv_phone)
    TextView mTvCarPhone;
    @BindView(R.id.tv_address)
    TextView mTvCarAddress;
    @BindView(R.id.tv_distance)
    TextView mTvCarDistance;
    @BindView(R.id.tv_open_desc)
    TextView mTvOpenDesc;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.iv_collection)
    ImageView mIvCollection;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    @BindView(R.id.rv_img)
    RecyclerView mRvImg;
    @BindView(R.id.toolbar)
    View toolbar;
    /**
     * Built on the first share tap and reused after that, so later taps show the same popup
     * instance.
     */
    private SharePopupWindow sharePop;

    /**
     * Column and item ids come from the intent extras and are sent unchanged with the detail, add
     * and delete requests.
     */
    private String mColumnId;
    private String mItemId;
    /**
     * Mirrors the server's favourite state: it is set from the detail response and flipped only
     * inside a successful add or delete callback.
     */
    private boolean isCollect;
    private SingleImageAdapter mImgAdapter;

    @Override
    protected void initEventAndData() {
        // The status bar spacer is set up before any data loads; the back arrow gets a plain
        // listener here because it is not part of the onClick list.
        mImmersionBar.statusBarView(R.id.top_view).init();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        mColumnId = getIntent().getStringExtra("column_id");
        mItemId = getIntent().getStringExtra("item_id");
        requestData();
    }

    /**
     * Tagging the request with this activity ties it to the activity, so it can be looked up or
     * cancelled by that tag; the parsed body's retval is handed to initData.
     */
    private void requestData() {
        OkGo.<LzyResponse<CarServiceDetailBean>>get("http://shop.example/api/info/detail.html?")
                .params("column_id", mColumnId)
                .params("item_id", mItemId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CarServiceDetailBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CarServiceDetailBean>> response) {
                        initData(response.body().retval);
                    }
                });
    }

    /**
     * Each field is read through getValue() except distance, which the bean returns directly as
     * text.
     */
    private void initData(CarServiceDetailBean retval) {
        mTvCarTitle.setText(retval.getTitle().getValue());
        // An empty mobile value hides the phone view but keeps its space in the layout; its text
        // is still set, so it becomes empty and dialling reads an empty string.
        if (TextUtils.isEmpty(retval.getMobile().getValue())) {
            mTvCarPhone.setVisibility(View.INVISIBLE);
        }
        mTvCarPhone.setText(retval.getMobile().getValue());
        mTvCarAddress.setText(retval.getAddress().getValue());
        mTvCarDistance.setText(retval.getDistance());
        mTvOpenDesc.setText(retval.getDescriptions().getValue());
        // The UI is refreshed right after the flag is set, so the icon and label match the server
        // value before any tap.
        isCollect = retval.is_collect();
        setCollectRes();
        initRvImg(retval.getMain_images().getValue());
        initBanner(retval.getImages().getValue());
    }

    /**
     * Nested scrolling is turned off so the list scrolls with its enclosing container; image paths
     * are passed to the adapter as given, with no host prefix.
     */
    private void initRvImg(List<String> imgs) {
        mRvImg.setNestedScrollingEnabled(false);
        mRvImg.setLayoutManager(new LinearLayoutManager(this));
        mImgAdapter = new SingleImageAdapter(R.layout.item_single_img, imgs);
        mRvImg.setAdapter(mImgAdapter);
    }

    private void initBanner(List<String> imgs) {
        List<String> images = new ArrayList<>();
        for (String item : imgs) {
            images.add("http://shop.example/" + item);
        }
        // banner style 2 with the indicator at gravity 7
        mBanner.setBannerStyle(2)
                .setIndicatorGravity(7)
                .setImages(images)
                .setImageLoader(new GlideImageLoader())
                .start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_service_detail;
    }

    @OnClick({R.id.iv_share, R.id.iv_collection, R.id.tv_collect, R.id.ll_dial_phone,R.id.tv_phone})
    public void onClick(View view) {
        // This check comes before the switch, so share and dial also need a login, not just the
        // favourite buttons.
        if (!SPUtils.getInstance().getBoolean("login")) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.iv_share:
                showSharePop();
                break;
            case R.id.iv_collection:
            case R.id.tv_collect:
                collectGoods();
                break;
            case R.id.ll_dial_phone:
            case R.id.tv_phone:
                // The number dialled is whatever text the phone view currently shows, as set in
                // initData.
                CommonUtils.dialPhone(mTvCarPhone.getText().toString());
                break;
        }
    }

    /**
     * Choosing add or delete from isCollect makes the same two views work as a toggle.
     */
    private void collectGoods() {
        if (isCollect) {
            deleCollectRequest();
        } else {
            collectRequest();
        }
    }

    private void collectRequest() {
        OkGo.<LzyResponse<Boolean>>post("http://shop.example/api/collect/add.html?")
                .params("type", "info")
                .params("item_id", mItemId)
                .params("column_id", mColumnId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Boolean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Boolean>> response) {
                        // The flag changes only after the server answers with success, so a failed
                        // request leaves the icon unchanged.
                        isCollect = true;
                        setCollectRes();
                    }
                });
    }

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
     * When favourited, the label shows "已收藏" with the filled icon; otherwise it shows "收藏". In
     * both cases the drawable goes in the left (first) slot of the label.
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

    private void showSharePop (){
        if (sharePop==null){
            sharePop = new SharePopupWindow(this);
        }
        sharePop.showAtLocation(toolbar, Gravity.TOP,0, 0);
    }

    /**
     * Every result is passed to the QQ SDK with a new QQCallBack. When resultCode is 11101, the
     * data is also handed to handleResultData.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Tencent.onActivityResultData(requestCode, resultCode, data, new SharePopupWindow.QQCallBack());
        if(resultCode == 11101){
            Tencent.handleResultData(data, new SharePopupWindow.QQCallBack());
        }
    }
}
