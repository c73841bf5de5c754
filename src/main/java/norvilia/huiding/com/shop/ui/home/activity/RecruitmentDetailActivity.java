/*
 * Shows one job posting fetched by column and item id, and lets a logged-in user share it, add it
 * to or remove it from favourites, and either send a resume or dial the poster. initEventAndData
 * reads the ids and the type from the intent and starts the detail request. For any type other
 * than part_post it also preloads the user's resumes, so the resume popup has a list to show. The
 * detail response fills every text view, the banner and the isCollect flag. The favourite requests
 * flip that flag only in their success callbacks and redraw through setCollectRes, and every click
 * passes the login check in onClick before it acts.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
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
import norvilia.huiding.com.shop.ui.home.model.JobDetailBean;
import norvilia.huiding.com.shop.ui.home.model.PublishListBean;
import norvilia.huiding.com.shop.ui.home.model.ResumeBean;
import norvilia.huiding.com.shop.ui.login.LoginActivity;
import norvilia.huiding.com.shop.utils.CommonUtils;
import norvilia.huiding.com.shop.utils.GlideImageLoader;
import norvilia.huiding.com.shop.widget.ResumePopupWindow;
import norvilia.huiding.com.shop.widget.SharePopupWindow;

public class RecruitmentDetailActivity extends BaseActivity {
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
    @BindView(R.id.tv_work_hours)
    TextView mTvStoreWorkHours;
    @BindView(R.id.tv_work_claim)
    TextView mTvStoreWorkClaim;
    @BindView(R.id.tv_address)
    TextView mTvStoreAddress;
    @BindView(R.id.tv_distance)
    TextView mTvStoreDistance;
    @BindView(R.id.tv_work_duties)
    TextView mTvWorkDuties;
    @BindView(R.id.tv_company_info)
    TextView mTvCompanyInfo;
    @BindView(R.id.tv_company_title)
    TextView mTvCompanyTitle;
    @BindView(R.id.tv_phone_resume)
    TextView mTvPhoneResume;
    @BindView(R.id.iv_collection)
    ImageView mIvCollection;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    @BindView(R.id.banner)
    Banner mBanner;
    /**
     * Favourite state of the posting; set from the detail response and changed only after an add
     * or delete request succeeds.
     */
    private boolean isCollect;
    private String mItemId;
    private String mColumnId;
    private String mType;// part_post：部分投递
    private PublishListBean mParam;
    /**
     * Resumes loaded by requestResume; stays null until that response arrives, or for good when
     * the type is part_post, and is handed as is to the resume popup.
     */
    private List<ResumeBean> mResumeList;
    /**
     * Created on the first share click and reused for every later one.
     */
    private SharePopupWindow sharePop;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recuritment_detail;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar.statusBarView(R.id.top_view).init();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Without a true login flag in shared preferences the login screen is opened and this
        // activity is finished.
        if (!SPUtils.getInstance().getBoolean("login")) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
        // These extras identify the posting: column_id and item_id are sent to the detail,
        // favourite and resume endpoints, and type selects the mode checked by isFullPost.
        mColumnId = getIntent().getStringExtra("column_id");
        mItemId = getIntent().getStringExtra("item_id");
        mType = getIntent().getStringExtra("type");
        requestData();
        // The bottom button's label depends on the mode. In full-post mode it reads as resume
        // delivery and the resume list is fetched now, so it is ready before ll_dial_phone is
        // tapped. Otherwise it becomes a phone button with a leading phone icon.
        if (isFullPost()) {
            mTvPhoneResume.setText("投递简历");
            requestResume();
        } else {
            mTvPhoneResume.setText("电话");
            mTvPhoneResume.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_phone_white),null,null,null);
        }
    }

    /**
     * Fetches the posting and hands the retval of a successful response to initData; the tag ties
     * the request to this activity so it can be cancelled by tag.
     */
    private void requestData() {
        OkGo.<LzyResponse<JobDetailBean>>get("http://shop.example/api/info/detail.html?")
                .tag(this)
                .params("column_id", mColumnId)
                .params("item_id", mItemId)
                .execute(new JsonCallback<LzyResponse<JobDetailBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<JobDetailBean>> response) {
                        initData(response.body().retval);
                    }
                });
    }

    /**
     * Fetches the current user's resumes with type getResume; no posting id is sent, so the list
     * does not depend on this posting.
     */
    private void requestResume() {
        OkGo.<LzyResponse<List<ResumeBean>>>get("http://shop.example/api/info/operation.html?")
                .params("type", "getResume")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<ResumeBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<ResumeBean>>> response) {
                        mResumeList = response.body().retval;
                    }
                });
    }

    /**
     * True for every type except exactly part_post, so a missing type extra (null) also counts as
     * full post.
     */
    private boolean isFullPost() {
        return !TextUtils.equals(mType, "part_post");
    }

    /**
     * Copies each field of the detail into its view; most fields are a text/value pair shown as
     * text, colon, value, so a desc with text Requirements and value Two years becomes
     * Requirements:Two years.
     */
    @SuppressLint("SetTextI18n")
    private void initData(JobDetailBean map) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        mTvStoreTitle.setText(map.getTitle().getValue());
        mTvStorePhone.setText(map.getMobile().getValue());
        mTvStoreAddress.setText(map.getAddress().getValue());
        mTvStoreDistance.setText(map.getDistance());
        mTvStoreUnit.setText(map.getSub_type().getValue());
        mTvStorePrice.setText("￥" + map.getPrice().getValue());
        mTvStoreWorkClaim.setText(map.getDesc().getText() + ":" + map.getDesc().getValue());
        // work_type's value is read as seconds since the epoch: it is parsed as a long, multiplied
        // by 1000 to get milliseconds and formatted as yyyy-MM-dd, so 60 becomes 60000 ms. A value
        // that is not a whole number makes Long.parseLong throw NumberFormatException.
        mTvStoreWorkHours.setText(map.getWork_type().getText() + ":"
                + TimeUtils.millis2String(Long.parseLong(map.getWork_type().getValue()) * 1000, format));
        // Four lines joined by newlines: company name, contact, a phone line that reuses the
        // mobile value shown above, and business.
        mTvCompanyInfo.setText(map.getCompany_name().getText() + ":" + map.getCompany_name().getValue() + "\n"
                + map.getContacts().getText() + ":" + map.getContacts().getValue() + "\n"
                + "联系电话:" + map.getMobile().getValue() + "\n"
                + map.getCompany_business().getText() + ":" + map.getCompany_business().getValue());
        mTvWorkDuties.setText(map.getDuties().getText()+":\n"+map.getDuties().getValue());
        //收藏状态
        isCollect = map.is_collect();
        // Redraws the favourite controls to match the flag just read from the response.
        setCollectRes();
        initBanner(map.getImages().getValue());
    }

    /**
     * Puts the shop host in front of each relative image path, so img/a.jpg becomes a full URL on
     * that host, then starts the banner with Glide loading; an empty list gives a banner with no
     * images.
     */
    private void initBanner(List<String> list) {
        List<String> paths = new ArrayList<>();
        for (String path : list) {
            paths.add("http://shop.example/" + path);
        }
        mBanner.setBannerStyle(2)
                .setIndicatorGravity(7)
                .setImages(paths)
                .setImageLoader(new GlideImageLoader())
                .start();
    }

    /**
     * Shared click handler for the share, favourite and phone views; a user without the login flag
     * is sent to the login screen and nothing else happens.
     */
    @OnClick({R.id.iv_share, R.id.iv_collection, R.id.tv_collect, R.id.tv_share, R.id.ll_dial_phone,R.id.tv_phone})
    public void onClick(View view) {
        if (!SPUtils.getInstance().getBoolean("login")) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.iv_share:
            case R.id.tv_share:
                showSharePop();
                break;
            case R.id.iv_collection:
            case R.id.tv_collect:
                collectGoods();
                break;
            case R.id.ll_dial_phone:
                // The bottom button follows the mode set in initEventAndData: full-post opens the
                // resume chooser, and part_post dials the number shown in tv_phone.
                if (isFullPost()) {
                    showResumePop();
                } else {
                    CommonUtils.dialPhone(mTvStorePhone.getText().toString());
                }
                break;
            case R.id.tv_phone:
                // Dials whatever text tv_phone holds, which initData sets to the posting's mobile
                // value.
                CommonUtils.dialPhone(mTvStorePhone.getText().toString());
                break;
        }
    }

    /**
     * Chooses add or delete from the current isCollect; the flag itself changes only when the
     * server answers with success.
     */
    private void collectGoods() {
        if (isCollect) {
            deleCollectRequest();
        } else {
            collectRequest();
        }
    }

    /**
     * 收藏
     */
    private void collectRequest() {
        OkGo.<LzyResponse<Boolean>>post("http://shop.example/api/collect/add.html?")
                .params("type", "info")
                .params("item_id", mItemId)
                .params("column_id", mColumnId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Boolean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Boolean>> response) {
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
     * Keeps the top icon and the bottom label with its drawable in step with isCollect.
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

    private void showSharePop() {
        if (sharePop == null) {
            sharePop = new SharePopupWindow(this);
        }
        sharePop.showAtLocation(toolbar, Gravity.TOP, 0, 0);
    }

    /**
     * Builds a new popup on every tap with the current mResumeList; choosing a resume calls
     * postResumeRequest with it.
     */
    private void showResumePop() {
        ResumePopupWindow pop = new ResumePopupWindow(mContext, mResumeList);
        pop.setConfirmListener(map -> postResumeRequest(map));
        pop.showAtLocation(toolbar, Gravity.TOP, 0, 0);
    }

    /**
     * Sends the chosen resume's id for this posting. The loading indicator is shown first and
     * dismissed on both success and error, and success also shows a toast and closes the screen.
     */
    private void postResumeRequest(ResumeBean resume) {
        showLoading();
        OkGo.<LzyResponse<Boolean>>post("http://shop.example/api/info/operation.html?")
                .params("type", "sendResume")
                .params("column_id", mColumnId)
                .params("item_id", mItemId)
                .params("resume_id", resume.getId())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Boolean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Boolean>> response) {
                        dismissLoading();
                        ToastUtils.showShort("投递成功");
                        finish();
                    }

                    @Override
                    public void onError(Response<LzyResponse<Boolean>> response) {
                        super.onError(response);
                        dismissLoading();
                    }
                });
    }

    /**
     * Forwards every activity result to the Tencent SDK with the share popup's QQ callback so
     * share results reach it; when resultCode is 11101 the data is also passed to
     * Tencent.handleResultData.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Tencent.onActivityResultData(requestCode, resultCode, data, new SharePopupWindow.QQCallBack());
        if (resultCode == 11101) {
            Tencent.handleResultData(data, new SharePopupWindow.QQCallBack());
        }
    }
}
