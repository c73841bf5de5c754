/*
 * Shows one store's detail page. initEventAndData reads the store id from the launching intent,
 * sets up three lists and fires a single GET request; on success initData fills the banner, text
 * fields, image, team and review lists and the collect state. The isCollect flag is shared by the
 * load, the collect/uncollect requests and setCollectRes, so the icon always mirrors the last
 * successful server answer. Every bound click first checks the stored login flag, then dispatches
 * to collect, share, dial or evaluate. QQ share results come back through onActivityResult.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hedgehog.ratingbar.RatingBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.connect.common.Constants;
import com.tencent.tauth.Tencent;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.home.adapter.SingleImageAdapter;
import norvilia.huiding.com.shop.ui.home.model.DecorationBean;
import norvilia.huiding.com.shop.ui.login.LoginActivity;
import norvilia.huiding.com.shop.ui.my.adapter.EvaluateAdapter;
import norvilia.huiding.com.shop.ui.my.model.EvaluateBean;
import norvilia.huiding.com.shop.ui.order.activity.OrderEvaluateActivity;
import norvilia.huiding.com.shop.utils.CommonUtils;
import norvilia.huiding.com.shop.utils.GlideImageLoader;
import norvilia.huiding.com.shop.widget.SharePopupWindow;

public class DecorationDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.rv_img)
    RecyclerView mRvImg;
    @BindView(R.id.rv_list)
    RecyclerView mRvEvaluation;
    @BindView(R.id.rv_team)
    RecyclerView mRvTeam;
    @BindView(R.id.tv_title)
    TextView mTvStoreName;
    @BindView(R.id.tv_phone)
    TextView mTvStorePhone;
    @BindView(R.id.tv_popular)
    TextView mTvStorePopular;
    @BindView(R.id.tv_evaluate_count)
    TextView mTvEvaluateCount;
    @BindView(R.id.top_ratingbar)
    RatingBar mTopStoreRating;
    @BindView(R.id.tv_price)
    TextView mTvStorePrice;
    @BindView(R.id.ratingbar_evaluate)
    RatingBar mRatingBar;
    @BindView(R.id.text_unit)
    TextView mTvStoreUnit;
    @BindView(R.id.tv_identity)
    TextView mTvStoreIdentity;
    @BindView(R.id.tv_address)
    TextView mTvStoreAddress;
    @BindView(R.id.tv_distance)
    TextView mTvStoreDistance;
    @BindView(R.id.tv_company_title)
    TextView mTvCompanyTitle;
    @BindView(R.id.tv_company_info)
    TextView mTvCompanyInfo;
    @BindView(R.id.iv_collection)
    ImageView mIvCollection;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    @BindView(R.id.ll_company_info)
    View mLlCompanyInfo;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.tv_evaluate)
    TextView mTvEvaluate;
    /**
     * Follow state shown by the collect icon and text: seeded from the store data, then flipped
     * only in the success callbacks of the add/delete requests, so a failed request leaves it
     * unchanged.
     */
    private boolean isCollect=false;
    /**
     * Created lazily on the first share click and reused afterwards.
     */
    private SharePopupWindow sharePop;
    private SingleImageAdapter mImgAdapter;
    private EvaluateAdapter mAdapter;
    private SingleImageAdapter mTeamAdapter;
    /**
     * Store id taken from the intent extra "store_id"; sent with the detail request and both
     * collect requests, and is null if the extra is absent.
     */
    private String mStoreId;
    /**
     * Telephone from the last loaded store data, used by the dial click; stays null until initData
     * has run.
     */
    String mPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_decoration_detail;
    }

    @Override
    protected void initEventAndData() {
        // Must be read before requestData, which sends it as the store_id parameter.
        mStoreId= getIntent().getStringExtra("store_id");
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        // Company block, divider and evaluate button start hidden and nothing in this class shows
        // them again.
        mLlCompanyInfo.setVisibility(View.GONE);
        mViewLine.setVisibility(View.GONE);
        mTvEvaluate.setVisibility(View.GONE);
        mImmersionBar.statusBarView(R.id.top_view).init();
        // requestData only starts the request; the adapters that initData fills are created by the
        // three calls that follow in this same method.
        requestData();
        initRvImg();
        initRvEvaluate();
        initRvTeam();
    }

    private void requestData() {
        // Tagged with this activity so the request can be found or cancelled by that tag; the
        // response's retval is handed straight to initData.
        OkGo.<LzyResponse<DecorationBean>>get("http://shop.example/api/local/store.html?")
                .params("store_id",mStoreId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<DecorationBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<DecorationBean>> response) {
                        initData(response.body().retval);
                    }
                });
    }

    /**
     * Both null checks return before any view is touched, leaving the page at its initial state.
     * Otherwise it sets the collect state first, then the banner and text, then replaces all three
     * adapters' data.
     */
    private void initData(DecorationBean retval) {
        if(retval==null)
            return;
        DecorationBean.StoreInfoBean store_info = retval.getStore_info();
        if(store_info==null)
            return;
        isCollect=store_info.is_collect();
        setCollectRes();
        initBanner(store_info.getBanner());
        setTvData(store_info);
        List<String> list=new ArrayList<>();
        // Each case entry contributes only its goods_images value, so the image list keeps the
        // server order, one image per case.
        for (DecorationBean.StoreInfoBean.CaseBean.DataBean dataBean : store_info.getCaseX().getData()) {
            list.add(dataBean.getGoods_images());
        }
        mImgAdapter.setNewData(list);
        mTeamAdapter.setNewData(store_info.getTeam());
        List<EvaluateBean> list1=new ArrayList<>();
        // Converts store reviews into the EvaluateBean type that EvaluateAdapter takes; star and
        // add_time become strings by concatenation, e.g. star 4 becomes "4".
        for (DecorationBean.StoreInfoBean.EvaluateListBean evaluateListBean : store_info.getEvaluate_list()) {
            EvaluateBean evaluateBean=new EvaluateBean();
            evaluateBean.setNickname(evaluateListBean.getNickname());
            evaluateBean.setContent(evaluateListBean.getContent());
            evaluateBean.setStar(evaluateListBean.getStar()+"");
            evaluateBean.setAdd_time(evaluateListBean.getAdd_time()+"");
            evaluateBean.setLogo(evaluateListBean.getLogo());
            list1.add(evaluateBean);
        }
        mAdapter.setNewData(list1);
    }

    /**
     * Fills the header, the rating bars and the company text. The star value arrives as a string
     * and is parsed for both rating bars, e.g. "4.5" gives 4.5f; a non-numeric string throws
     * NumberFormatException.
     */
    @SuppressLint("SetTextI18n")
    private void setTvData(DecorationBean.StoreInfoBean retval) {
        mTvStoreName.setText(retval.getStore_name());
        mTvStorePhone.setText(retval.getTelephone());
        mTvStoreAddress.setText(retval.getAddress());
        mTopStoreRating.setStar(Float.valueOf(retval.getEvaluate_star()));
        mTvStoreDistance.setText(retval.getDistance());
        mTvStorePopular.setText("人气值"+retval.getPopularity());
        mTvStorePopular.setVisibility(View.VISIBLE);
        mTvStorePhone.setText(retval.getTelephone());
        // Price, unit and phone text are hidden even though the phone text was set; mPhone below
        // still keeps the number for dialing.
        mTvStorePrice.setVisibility(View.INVISIBLE);
        mTvStoreUnit.setVisibility(View.INVISIBLE);
        mTvStorePhone.setVisibility(View.INVISIBLE);
        mPhone=retval.getTelephone();
        // Count is wrapped in parentheses, e.g. 12 shows as "(12)".
        mTvEvaluateCount.setText("("+retval.getEvaluate_count()+")");
        mRatingBar.setStar(Float.parseFloat(retval.getEvaluate_star()));
        DecorationBean.StoreInfoBean.CompanyBean company = retval.getCompany();
        mTvCompanyTitle.setText(company.getCompany_name());
        // Four label/value lines each ending in a newline; the phone shown here is the store
        // telephone, not a company field.
        String s = "联系人:"+company.getCompany_contacts()+"\n"+"联系电话:"+retval.getTelephone()+"\n"+"公司规模:"+company.getCompany_size()+"\n"+"主营业务:"+company.getCompany_business()+"\n";
        mTvCompanyInfo.setText(s);
    }
    /**
     * Horizontal strip with nested scrolling off so it scrolls inside the page's outer scroll;
     * starts empty until initData supplies the team list.
     */
    private void initRvTeam() {
        mRvTeam.setNestedScrollingEnabled(false);
        mRvTeam.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        mTeamAdapter = new SingleImageAdapter(R.layout.item_single_img_h_180, null,0.47);
        mRvTeam.setAdapter(mTeamAdapter);
    }
    /**
     * Review list starts with no data and is replaced wholesale by initData.
     */
    private void initRvEvaluate() {
        mRvEvaluation.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new EvaluateAdapter(null);
        mRvEvaluation.setAdapter(mAdapter);
    }

    /**
     * Same adapter type and item layout as the team strip but laid out vertically.
     */
    private void initRvImg() {
        mRvImg.setNestedScrollingEnabled(false);
        mRvImg.setLayoutManager(new LinearLayoutManager(this));
        mImgAdapter = new SingleImageAdapter(R.layout.item_single_img_h_180, null,0.47);
        mRvImg.setAdapter(mImgAdapter);
    }


    /**
     * Autoplay is started here and stopped in onStop so the banner only cycles while the activity
     * is visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mBanner.startAutoPlay();

    }

    @Override
    protected void onStop() {
        super.onStop();
        mBanner.stopAutoPlay();
    }

    private void initBanner(List<String> banner) {
        List<String> stringList = new ArrayList<>();
        for (String img : banner) {
            stringList.add("http://shop.example/" + img);
        }
        // Number-style indicator aligned right; images load through GlideImageLoader and start()
        // applies the configuration.
        mBanner.setBannerStyle(BannerConfig.NUM_INDICATOR)
                .setIndicatorGravity(BannerConfig.RIGHT)
                .setImages(stringList)
                .setImageLoader(new GlideImageLoader())
                .start();

    }

    /**
     * One handler for all seven bound views; both the icon and text of a pair route to the same
     * action.
     */
    @OnClick({R.id.iv_collection, R.id.tv_collect, R.id.iv_share, R.id.tv_share, R.id.tv_evaluate,R.id.ll_dial_phone,R.id.tv_phone})
    public void onClick(View view) {
        // SPUtils returns false when the "login" key was never stored, so a fresh install always
        // goes to LoginActivity and no action runs.
        if(!SPUtils.getInstance().getBoolean("login")){
            ToastUtils.showShort("请先登录");
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.iv_collection:
            case R.id.tv_collect:
                collectGoods();
                break;
            case R.id.iv_share:
            case R.id.tv_share:
                showSharePop();
                break;
            case R.id.ll_dial_phone:
            case R.id.tv_phone:
                CommonUtils.dialPhone(mPhone);
                break;
            case R.id.tv_evaluate:
                startActivity(new Intent(DecorationDetailActivity.this, OrderEvaluateActivity.class));
                break;
        }

    }

    /**
     * Shown anchored to the toolbar at the top of the window.
     */
    private void showSharePop() {
        if(sharePop==null){
            sharePop = new SharePopupWindow(this);
        }
        sharePop.showAtLocation(toolbar,Gravity.TOP,0,0);
    }

    /**
     * Picks the request from the current state, so the same click follows or unfollows.
     */
    private void collectGoods() {
        if(isCollect){
            deleCollectRequest();
        }else {
            collectRequest();
        }

    }

    /**
     * Adds a follow of type "city_store" for this store; only a successful response sets isCollect
     * and redraws.
     */
    private void collectRequest() {
        OkGo.<LzyResponse<Boolean>>post("http://shop.example/api/collect/add.html?")
                .params("type","city_store")
                .params("store_id",mStoreId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Boolean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Boolean>> response) {
                        isCollect = true;
                        setCollectRes();
                    }
                });
    }
    /**
     * Mirror of collectRequest against the delete endpoint with the same parameters; success
     * clears isCollect.
     */
    private void deleCollectRequest() {
        OkGo.<LzyResponse<Boolean>>post("http://shop.example/api/collect/delete.html?")
                .params("type","city_store")
                .params("store_id",mStoreId)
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
     * Keeps the top icon and the text-with-drawable in step; both branches set all three
     * properties so switching back and forth leaves no stale image.
     */
    private void setCollectRes() {
        if(isCollect){
            mTvCollect.setText("已关注");
            mTvCollect.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_collection_full_white, 0, 0);
            mIvCollection.setImageResource(R.mipmap.ic_top_collection_select);
        }else {
            mIvCollection.setImageResource(R.mipmap.ic_top_collection);
            mTvCollect.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_news_collection, 0, 0);
            mTvCollect.setText("关注");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pass the QQ SDK result on to the share callback
        Tencent.onActivityResultData(requestCode,resultCode,data,new SharePopupWindow.QQCallBack());
        // Login results are passed to handleResultData only when the result code equals the QQ
        // SDK's login request constant.
        if(resultCode==Constants.REQUEST_LOGIN){
            Tencent.handleResultData(data,new SharePopupWindow.QQCallBack());
        }
    }
}
