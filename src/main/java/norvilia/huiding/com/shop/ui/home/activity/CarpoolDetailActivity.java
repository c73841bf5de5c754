/*
 * Shows one carpool listing. It reads column and item ids from the launching intent, fetches the
 * item from the info detail endpoint, and fills a banner and labelled text for departure time,
 * start, destination, owner, plate and remark. The isCollect flag is set from the server's
 * is_collect value and changes only when an add or delete favourite request succeeds. It picks
 * which request a tap sends and how the favourite views look. Only the favourite taps check the
 * stored login flag; share and dial work while logged out.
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
import com.blankj.utilcode.util.TimeUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.tauth.Tencent;
import com.youth.banner.Banner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.home.model.CarPoolDetailBean;
import norvilia.huiding.com.shop.ui.login.LoginActivity;
import norvilia.huiding.com.shop.utils.CommonUtils;
import norvilia.huiding.com.shop.utils.GlideImageLoader;
import norvilia.huiding.com.shop.widget.SharePopupWindow;

public class CarpoolDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvCarPoolTitle;
    @BindView(R.id.text_desc)
    TextView mTvCarPoolDesc;
    @BindView(R.id.tv_time)
    TextView mTvCarPoolTime;
    @BindView(R.id.tv_from)
    TextView mTvCarPoolFrom;
    @BindView(R.id.tv_to)
    TextView mTvCarPoolTo;
    @BindView(R.id.tv_phone)
    TextView mTvCarPoolPhone;
    @BindView(R.id.tv_car_info)
    TextView mTvCarInfo;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.iv_collection)
    ImageView mIvCollection;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    @BindView(R.id.toolbar)
    View toolbar;

    private String mColumnId;
    private String mItemId;
    /**
     * Starts false, so the favourite views show the not-collected state until the detail response
     * arrives.
     */
    private boolean isCollect = false;
    /**
     * Created on the first share tap and reused after that.
     */
    private SharePopupWindow sharePop;

    @Override
    protected void initEventAndData() {
        mImmersionBar.statusBarView(R.id.top_view).init();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        mColumnId = getIntent().getStringExtra("column_id");
        mItemId = getIntent().getStringExtra("item_id");
        requestData();
    }

    /**
     * Same detail endpoint and id parameters as the car-service screen, but the body is parsed
     * into CarPoolDetailBean.
     */
    private void requestData() {
        OkGo.<LzyResponse<CarPoolDetailBean>>get("http://shop.example/api/info/detail.html?")
                .params("column_id", mColumnId)
                .params("item_id", mItemId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CarPoolDetailBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CarPoolDetailBean>> response) {
                        initData(response.body().retval);
                    }
                });
    }

    /**
     * The warnings are suppressed because labels are built by string concatenation and the date
     * pattern is given without a locale.
     */
    @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
    private void initData(CarPoolDetailBean retval) {
        initBanner(retval.getImages().getValue());
        isCollect = retval.is_collect();
        setCollectRes();
        mTvCarPoolTitle.setText(retval.getTitle().getValue());
        mTvCarPoolDesc.setText(retval.getDesc().getValue());
        mTvCarPoolPhone.setText(retval.getMobile().getValue());
        // The stored time is multiplied by 1000L, treated as seconds and turned into milliseconds
        // in long arithmetic, so 1500000000 becomes 1500000000000. It is then formatted as
        // year-month-day, two spaces, hour:minute.
        mTvCarPoolTime.setText("出发时间:" + TimeUtils.millis2String(retval.getTime().getValue() * 1000L, new SimpleDateFormat("yyyy-MM-dd  HH:mm")));
        mTvCarPoolFrom.setText("出发地:" + retval.getStart().getValue());
        mTvCarPoolTo.setText("目的地:" + retval.getEnd().getValue());
        // Owner, plate and remark are joined with newlines, so the view shows three lines:
        // "车主:name", "车牌号:plate", then the remark as is.
        mTvCarInfo.setText("车主:" + retval.getOwn_name().getValue() + "\n车牌号:" + retval.getCar_no().getValue() + "\n" + retval.getRemark().getValue());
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
        return R.layout.activity_carpool_detail;
    }

    /**
     * The text share label is listed with the share icon, so either one opens the popup.
     */
    @OnClick({R.id.iv_share, R.id.tv_share, R.id.tv_phone, R.id.ll_dial_phone, R.id.tv_collect, R.id.iv_collection})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
            case R.id.tv_share:
                showSharePop();
                break;
            case R.id.tv_phone:
            case R.id.ll_dial_phone:
                // Dials whatever text the phone view shows; it is set straight from the mobile
                // value, with no empty-value handling.
                CommonUtils.dialPhone(mTvCarPoolPhone.getText().toString());
                break;
            case R.id.iv_collection:
            case R.id.tv_collect:
                // Only the favourite branch checks login; it returns before any request, so a
                // logged-out tap just opens the login screen.
                if (!SPUtils.getInstance().getBoolean("login")) {
                    ActivityUtils.startActivity(LoginActivity.class);
                    return;
                }
                collectGoods();
                break;
        }
    }

    /**
     * isCollect decides between delete and add, so the same views toggle the favourite state.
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
                        // The flag changes only after a successful response, so a failed request
                        // leaves the icon and label unchanged.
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
     * The state is drawn like the car-service screen, with "已收藏" or "收藏", but the label's drawable
     * goes in the top slot (second argument) instead of the left.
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
     * The popup is anchored to the toolbar and shown at the top of the window with no offset.
     */
    private void showSharePop (){
        if (sharePop==null){
            sharePop = new SharePopupWindow(this);
        }
        sharePop.showAtLocation(toolbar, Gravity.TOP,0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Tencent.onActivityResultData(requestCode, resultCode, data, new SharePopupWindow.QQCallBack());
        // Every result is first passed to the QQ SDK; when resultCode is 11101, the data also goes
        // to handleResultData with a new QQCallBack.
        if(resultCode == 11101){
            Tencent.handleResultData(data, new SharePopupWindow.QQCallBack());
        }
    }
}
