/*
 * Shows one property listing. On start it reads the column and item ids from the launching Intent,
 * fetches the detail with a GET, and fills the text views, the image banner and a three-column
 * grid of six tip pairs from the returned bean. The isCollect flag is first taken from that
 * response. After that, only a successful add or delete POST changes it, and setCollectRes then
 * redraws the favourite icon and label. Share, phone and favourite taps all go through one
 * onClick, and share results come back through onActivityResult to the Tencent SDK.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.tencent.tauth.Tencent;
import com.youth.banner.Banner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.home.adapter.CarDescAdapter;
import norvilia.huiding.com.shop.ui.home.model.RealtorDetailBean;
import norvilia.huiding.com.shop.ui.home.model.Simplebean;
import norvilia.huiding.com.shop.ui.login.LoginActivity;
import norvilia.huiding.com.shop.utils.CommonUtils;
import norvilia.huiding.com.shop.utils.GlideImageLoader;
import norvilia.huiding.com.shop.widget.SharePopupWindow;

/**
 * 房产详情
 */

public class RealtorDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.tv_store_title)
    TextView mTvStoreTitle;
    @BindView(R.id.tv_phone)
    TextView mTvStorePhone;
    @BindView(R.id.tv_price)
    TextView mTvStorePrice;
    @BindView(R.id.text_unit)
    TextView mTvStoreUnit;
    @BindView(R.id.tv_address)
    TextView mTvStoreAddress;
    @BindView(R.id.tv_distance)
    TextView mTvStoreDistance;
    @BindView(R.id.tv_house_title)
    TextView mTvHouseTitle;
    @BindView(R.id.tv_house_info)
    TextView mTvHouseInfo;
    @BindView(R.id.iv_collection)
    ImageView mIvCollection;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.rv_desc)
    RecyclerView mRvDesc;
    /**
     * Created on the first share tap and reused for later taps.
     */
    private SharePopupWindow sharePop;
    /**
     * Local copy of the server's favourite state for this item. It decides whether the next
     * favourite tap deletes or adds, and which icon and label setCollectRes shows.
     */
    private boolean isCollect;
    /**
     * Both ids come from the launching Intent and are sent with the detail request and both
     * favourite requests. Each is null if the Intent lacks the extra.
     */
    private String mColumnId;
    private String mItemId;
    private CarDescAdapter mCarDescAdapter;
    /**
     * Number used by the dial views. It stays null until the detail response reaches initData.
     */
    private String mPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_realtor_detail;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar.statusBarView(R.id.top_view).init();
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        mColumnId = getIntent().getStringExtra("column_id");
        mItemId = getIntent().getStringExtra("item_id");
        requestData();

    }

    /**
     * Builds six label/value pairs from tips1 to tips6 in that order and lays them out three per
     * row, so they fill exactly two rows. Nested scrolling is turned off so the grid moves with
     * its scrolling parent rather than scrolling on its own. A new adapter is created on each
     * call.
     */
    private void initRvDesc(RealtorDetailBean bean) {
        List<Simplebean> list = new ArrayList<>();
        list.add(new Simplebean(bean.getTips1().getText(),bean.getTips1().getValue()));
        list.add(new Simplebean(bean.getTips2().getText(),bean.getTips2().getValue()));
        list.add(new Simplebean(bean.getTips3().getText(),bean.getTips3().getValue()));
        list.add(new Simplebean(bean.getTips4().getText(),bean.getTips4().getValue()));
        list.add(new Simplebean(bean.getTips5().getText(),bean.getTips5().getValue()));
        list.add(new Simplebean(bean.getTips6().getText(),bean.getTips6().getValue()));
        mRvDesc.setNestedScrollingEnabled(false);
        mRvDesc.setLayoutManager(new GridLayoutManager(this,3));
        mCarDescAdapter = new CarDescAdapter(R.layout.item_car_desc, list);
        mRvDesc.setAdapter(mCarDescAdapter);
    }

    /**
     * Sends column_id and item_id as query parameters. The request is tagged with this activity so
     * it can be cancelled by that tag. Only success is handled here, and it passes the retval bean
     * to initData.
     */
    private void requestData() {
        GetRequest<LzyResponse<RealtorDetailBean>> mLzyResponseGetRequest = OkGo.<LzyResponse<RealtorDetailBean>>get("http://backend.example/api/info/detail.html?")
                .params("column_id", mColumnId)
                .params("item_id", mItemId);
        mLzyResponseGetRequest.tag(this).execute(new JsonCallback<LzyResponse<RealtorDetailBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<RealtorDetailBean>> response) {
                initData(response.body().retval);
            }
        });
    }

    @SuppressLint({"SimpleDateFormat", "SetTextI18n"})
    private void initData(RealtorDetailBean bean) {

        mTvStoreTitle.setText(bean.getTitle().getValue());

        // push_time is read as seconds since the epoch, so it is multiplied by 1000 to get the
        // milliseconds millis2String expects. For example, 86400 becomes 86400000, one day after
        // the epoch, printed as yyyy-MM-dd in the device time zone. This view shows the date, and
        // its compound drawables are cleared.
        mTvStorePhone.setText(TimeUtils.millis2String(bean.getPush_time().getValue() * 1000L, new SimpleDateFormat("yyyy-MM-dd")));
        mTvStorePhone.setCompoundDrawables(null, null, null, null);

        mTvStorePrice.setText("￥"+bean.getPrice().getValue());
        mTvStoreUnit.setText(bean.getSub_type().getValue());
        mTvStoreAddress.setText(bean.getAddress().getValue());
        mTvStoreDistance.setText(bean.getDistance());
        mTvHouseInfo.setText(bean.getDescriptions().getValue());

        // The flag must be set before setCollectRes, because that method reads it to choose the
        // icon and label.
        isCollect = bean.is_collect();
        setCollectRes();
        initBanner(bean.getImages().getValue());
        initRvDesc(bean);
        // Until this line runs, phone taps dial a null number.
        mPhone = bean.getMobile().getValue();

    }

    /**
     * Each image path is prefixed with the server base address, so path p becomes base + p and the
     * Glide loader receives full URLs. An empty list gives a banner with no images.
     */
    private void initBanner(List<String> list) {

        List<String> strList = new ArrayList<>();
        for (String s : list) {
            strList.add("http://backend.example/" + s);
        }
        mBanner.setBannerStyle(2)
                .setIndicatorGravity(7)
                .setImages(strList)
                .setImageLoader(new GlideImageLoader())
                .start();
    }

    /**
     * Each pair of ids shares one branch. Favourite taps first read the boolean "login" from
     * shared preferences. When it is false, the login screen opens and the method returns without
     * sending any request.
     */
    @OnClick({R.id.iv_share, R.id.tv_share, R.id.ll_dial_phone, R.id.tv_phone, R.id.iv_collection, R.id.tv_collect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
            case R.id.tv_share:
                showSharePop();
                break;
            case R.id.ll_dial_phone:
            case R.id.tv_phone:
                CommonUtils.dialPhone(mPhone);
                break;
            case R.id.iv_collection:
            case R.id.tv_collect:
                if (!SPUtils.getInstance().getBoolean("login")) {
                    ActivityUtils.startActivity(LoginActivity.class);
                    return;
                }
                collectGoods();
                break;
        }
    }

    /**
     * The flag changes only in a success callback. A failed request therefore leaves the flag and
     * the UI unchanged, and the next tap retries the same action.
     */
    private void collectGoods() {
        if (isCollect) {
            deleCollectRequest();
        } else {
            collectRequest();
        }
    }

    /**
     * POSTs type "info" with both ids. Only on success does it mark the item as collected and
     * redraw the icon and label.
     */
    private void collectRequest() {
        PostRequest<LzyResponse<Boolean>> request = OkGo.<LzyResponse<Boolean>>post("http://backend.example/api/collect/add.html?")
                .params("type", "info")
                .params("item_id", mItemId)
                .params("column_id", mColumnId);
        request.tag(this).execute(new JsonCallback<LzyResponse<Boolean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<Boolean>> response) {
                isCollect = true;
                setCollectRes();
            }
        });

    }

    /**
     * Same parameters as collectRequest, but posted to the delete endpoint. On success it clears
     * the flag and redraws.
     */
    private void deleCollectRequest() {
        PostRequest<LzyResponse<Boolean>> request = OkGo.<LzyResponse<Boolean>>post("http://backend.example/api/collect/delete.html?")
                .params("type", "info")
                .params("item_id", mItemId)
                .params("column_id", mColumnId);
        request.tag(this).execute(new JsonCallback<LzyResponse<Boolean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<Boolean>> response) {
                isCollect = false;
                setCollectRes();
            }
        });

    }

    /**
     * Updates the top icon, the label text and the label's top drawable together. The two branches
     * must change the same three things, or a toggle leaves one of them stale.
     */
    private void setCollectRes() {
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
     * Drops the popup below the toolbar.
     */
    private void showSharePop() {
        if (sharePop == null) {
            sharePop = new SharePopupWindow(this);
        }
        sharePop.showAsDropDown(toolbar);
    }

    /**
     * Every result is passed to Tencent.onActivityResultData with a new QQCallBack.
     * handleResultData is also called, only when resultCode equals 11101.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Tencent.onActivityResultData(requestCode, resultCode, data, new SharePopupWindow.QQCallBack());
        if (resultCode == 11101)
            Tencent.handleResultData(data, new SharePopupWindow.QQCallBack());
    }
}
