/*
 * Shows one second-hand listing, identified by the column_id and item_id intent extras that every
 * request here carries. On start it fetches the detail and fills the header, seller, tip grid,
 * banner and image list, and separately loads page one of the comments into a load-more list.
 * Every bound click handler first checks the stored login flag and sends a signed-out user to the
 * login screen. The collect state lives in isCollect and flips only after the add or delete
 * request succeeds; posting a comment resets paging to page one and reloads the list.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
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
import norvilia.huiding.com.shop.ui.home.adapter.LostFindEvaluateAdapter;
import norvilia.huiding.com.shop.ui.home.adapter.SingleImageAdapter;
import norvilia.huiding.com.shop.ui.home.model.SecondDetailBean;
import norvilia.huiding.com.shop.ui.home.model.Simplebean;
import norvilia.huiding.com.shop.ui.login.LoginActivity;
import norvilia.huiding.com.shop.ui.my.model.EvaluateBean;
import norvilia.huiding.com.shop.utils.CommonUtils;
import norvilia.huiding.com.shop.utils.GlideImageLoader;
import norvilia.huiding.com.shop.utils.Urls;
import norvilia.huiding.com.shop.widget.CommentDialog;
import norvilia.huiding.com.shop.widget.SharePopupWindow;

/**
 * 二手车详情
 */
public class SecondDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_title)
    TextView mTvCarTitle;
    @BindView(R.id.tv_price)
    TextView mTvCarPrice;
    @BindView(R.id.tv_phone)
    TextView mTvCarPhone;
    @BindView(R.id.tv_address)
    TextView mTvCarAddress;
    @BindView(R.id.tv_distance)
    TextView mTvCarDistance;
    @BindView(R.id.tv_open_desc)
    TextView mTvDesc;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.rv_desc)
    RecyclerView mRvDesc;
    @BindView(R.id.rv_img)
    RecyclerView mRvImg;
    @BindView(R.id.tv_evaluate_count)
    TextView mTvEvaluateCount;
    @BindView(R.id.rv_list)
    RecyclerView mRvEvaluation;
    @BindView(R.id.iv_collection)
    ImageView mIvCollection;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;

    /**
     * Together with mItemId, read once from the intent in initEventAndData and sent with the
     * detail, collect, comment and comment-list requests.
     */
    private String mColumnId;
    private String mItemId;
    /**
     * Whether the listing is in the user's collection; seeded from the detail response and changed
     * only in the success callbacks of the add and delete requests, so a failed request leaves
     * icon and text as they were.
     */
    private boolean isCollect;
    /**
     * Created on the first share tap and reused afterwards.
     */
    private SharePopupWindow sharePop;
    private LostFindEvaluateAdapter mAdapter;
    private CommentDialog mCommentDialog;
    /**
     * Next comment page to load, starting at 1; raised before each load-more request and lowered
     * again if that request fails.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_second_detail;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar.statusBarView(R.id.top_view).init();
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        mColumnId = getIntent().getStringExtra("column_id");
        mItemId = getIntent().getStringExtra("item_id");
        // The detail and comment requests are asynchronous and independent; initRvEvaluate runs
        // before the comment request so mAdapter exists by the time that request's callback uses
        // it.
        requestData();
        initRvEvaluate();
        requestCommentsData();
    }

    private void requestData() {
        // Tagged with the activity, as every request here is, so OkGo can cancel them together by
        // tag; there is no onError override here, so on failure the views keep their layout
        // defaults.
        OkGo.<LzyResponse<SecondDetailBean>>get(Urls.PUBLISH_DETAIL)
                .params("column_id", mColumnId)
                .params("item_id", mItemId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<SecondDetailBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<SecondDetailBean>> response) {
                        initData(response.body().retval);
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    private void initData(SecondDetailBean retval) {
        //详情
        mTvCarTitle.setText(retval.getTitle().getValue());
        // An empty mobile hides the phone view with INVISIBLE, which keeps its space in the
        // layout; the text is set either way, and the dial handler later reads this same text.
        if (TextUtils.isEmpty(retval.getMobile().getValue())) {
            mTvCarPhone.setVisibility(View.INVISIBLE);
        }
        mTvCarPhone.setText(retval.getMobile().getValue());
        // The price gets a yuan sign in front, e.g. a value of 12.5 shows as ￥12.5.
        mTvCarPrice.setText("￥" + retval.getPrice().getValue());
        mTvCarAddress.setText(retval.getAddress().getValue());
        mTvCarDistance.setText(retval.getDistance());
        mTvDesc.setText(retval.getDescriptions().getValue());
        //卖家信息
        GlideImageLoader.displayImage(mContext, Urls.IMAGE_URL + retval.getUser_logo().getValue(), mIvAvatar);
        mTvName.setText(retval.getNickname().getValue());
        // Seeds the collect state from the server before any toggle, so the first tap picks add or
        // delete correctly.
        isCollect = retval.isIs_collect();
        setCollectRes();
        //更多信息
        initRvDesc(retval);
        //轮播图片
        initBanner(retval.getImages().getValue());
        //封面图片
        initRvImg(retval.getMain_images().getValue());
    }

    private void initRvDesc(SecondDetailBean retval) {
        // Always four entries, one per tip, each holding the tip's label text and value; in the
        // two-column grid they fill two rows.
        List<Simplebean> data = new ArrayList<>();
        data.add(new Simplebean(retval.getTips1().getText(), retval.getTips1().getValue()));
        data.add(new Simplebean(retval.getTips2().getText(), retval.getTips2().getValue()));
        data.add(new Simplebean(retval.getTips3().getText(), retval.getTips3().getValue()));
        data.add(new Simplebean(retval.getTips4().getText(), retval.getTips4().getValue()));
        // With nested scrolling off, this list does not dispatch nested scroll events to its
        // parent; the image and comment lists are set up the same way.
        mRvDesc.setNestedScrollingEnabled(false);
        mRvDesc.setLayoutManager(new GridLayoutManager(this, 2));
        CarDescAdapter adapter = new CarDescAdapter(R.layout.item_car_desc, data);
        mRvDesc.setAdapter(adapter);
    }

    private void initRvImg(List<String> imgs) {
        mRvImg.setNestedScrollingEnabled(false);
        mRvImg.setLayoutManager(new LinearLayoutManager(this));
        SingleImageAdapter adapter = new SingleImageAdapter(R.layout.item_single_img, imgs);
        mRvImg.setAdapter(adapter);
    }

    private void initBanner(List<String> mBannerList) {
        // Server paths are relative, so each is prefixed with the image base URL: a path p becomes
        // Urls.IMAGE_URL + p. The banner gets this new list and the input list is not changed.
        List<String> images = new ArrayList<>();
        for (String s : mBannerList) {
            images.add(Urls.IMAGE_URL + s);
        }
        mBanner.setBannerStyle(2)
                .setIndicatorGravity(7)
                .setImages(images)
                .setImageLoader(new GlideImageLoader())
                .start();
    }

    private void initRvEvaluate() {
        mRvEvaluation.setNestedScrollingEnabled(false);
        mRvEvaluation.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the first comment response fills it.
        mAdapter = new LostFindEvaluateAdapter(R.layout.item_lost_find_evaluate, null);
        mRvEvaluation.setAdapter(mAdapter);
        // The load-more listener advances page before requesting, so the request asks for the next
        // page; onError steps it back if that request fails.
        mAdapter.setOnLoadMoreListener(() -> {
            page++;
            requestCommentsData();
        }, mRvEvaluation);
    }

    @OnClick({R.id.iv_share, R.id.iv_collection, R.id.tv_collect, R.id.tv_phone, R.id.ll_dial_phone, R.id.tv_evaluate})
    public void onClick(View view) {
        // The login flag is checked before the switch, so every bound click, dialing included,
        // opens the login screen instead when the flag is false.
        if (!SPUtils.getInstance().getBoolean("login")) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            // 拨打电话
            case R.id.tv_phone:
            case R.id.ll_dial_phone:
                // Dials whatever the phone view shows, which initData sets from the mobile value
                // of the detail response.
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
            // 评论
            case R.id.tv_evaluate:
                showEvaluateDialog();
                break;
        }
    }

    /**
     * 收藏
     */
    private void collectGoods() {
        // Chooses by the current state: collected means send the delete request, otherwise send
        // the add request.
        if (isCollect) {
            deleCollectRequest();
        } else {
            collectRequest();
        }
    }

    private void collectRequest() {
        // The add and delete requests send the same three parameters, with type fixed to info, and
        // differ only in URL and in the state their success sets.
        OkGo.<LzyResponse<Boolean>>post(Urls.COLLECT_ADD)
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
        OkGo.<LzyResponse<Boolean>>post(Urls.COLLECT_DEL)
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
     * Keeps the top icon, the text and the text's left drawable in step with isCollect; called
     * after the detail loads and after each successful toggle.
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
        if (sharePop == null) {
            sharePop = new SharePopupWindow(this);
        }
        // Anchored to the toolbar view at the top of the window with no offset.
        sharePop.showAtLocation(toolbar, Gravity.TOP, 0, 0);
    }

    private void showEvaluateDialog() {
        // The dialog and its send listener are made once and reused on later opens; the input is
        // cleared before each show so text from an earlier comment does not reappear.
        if (mCommentDialog == null) {
            mCommentDialog = new CommentDialog(this);
            mCommentDialog.setOnSendListener(s -> commentRequest(s));
        }
        mCommentDialog.setEmptyEditText();
        mCommentDialog.show();
    }

    private void commentRequest(String s) {
        // A new progress dialog per post, captured by the callback so that exact dialog is the one
        // dismissed.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在发表评论");
        progressDialog.show();
        OkGo.<LzyResponse<Boolean>>post(Urls.PUBLISH_COMMENT_POSTINFO)
                .params("column_id", mColumnId)
                .params("item_id", mItemId)
                .params("content", s)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Boolean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Boolean>> response) {
                        mCommentDialog.dismiss();
                        progressDialog.dismiss();
                        // After a successful post the list is reloaded from page one, which
                        // replaces the loaded comments so the new one appears and the count is
                        // recomputed.
                        page = 1;
                        requestCommentsData();
                    }

                    @Override
                    public void onError(Response<LzyResponse<Boolean>> response) {
                        super.onError(response);
                        progressDialog.dismiss();
                    }
                });
    }

    private void requestCommentsData() {
        OkGo.<LzyResponse<List<EvaluateBean>>>get(Urls.PUBLISH_COMMENT_INFO)
                .params("column_id", mColumnId)
                .params("item_id", mItemId)
                .params("page", page)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<EvaluateBean>>>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(Response<LzyResponse<List<EvaluateBean>>> response) {
                        List<EvaluateBean> evaluateBeans = response.body().retval;
                        // An empty list ends load-more; a non-empty or a null list marks the load
                        // as complete, so another page can still be requested.
                        if (evaluateBeans != null && evaluateBeans.size() == 0) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                        // Page one replaces the adapter data, which is also the path taken after
                        // posting a comment; later pages append, and a null later page adds
                        // nothing.
                        if (page == 1) {
                            mAdapter.setNewData(evaluateBeans);
                        } else if (evaluateBeans != null) {
                            mAdapter.addData(evaluateBeans);
                        }
                        // The count shows how many comments are loaded so far, not a server total:
                        // after two pages of 10 it reads (20).
                        mTvEvaluateCount.setText("(" + mAdapter.getData().size() + ")");
                    }

                    @Override
                    public void onError(Response<LzyResponse<List<EvaluateBean>>> response) {
                        super.onError(response);
                        // A failed load-more undoes the page increment so the next attempt asks
                        // for the same page: failing on page 3 sets page back to 2, and the next
                        // load-more requests 3 again. A failed first page changes nothing here.
                        if (page > 1) {
                            page--;
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result to the Tencent SDK with the share popup's QQ callback; when
        // resultCode is 11101 the data also goes to handleResultData with a second callback.
        Tencent.onActivityResultData(requestCode, resultCode, data, new SharePopupWindow.QQCallBack());
        if (resultCode == 11101) {
            Tencent.handleResultData(data, new SharePopupWindow.QQCallBack());
        }
    }
}
