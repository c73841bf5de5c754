/*
 * Shows the detail of one info item and its paged comment list; the item is chosen by the
 * column_id and item_id intent extras. On start it fires the detail request and the first comment
 * request without waiting on either. The detail fills the banner, text fields and collect state,
 * and comment pages feed the adapter. Phone, share, comment and collect taps first check the
 * stored login flag. Collect and comment send POSTs and change the screen only when the server
 * reports success. Every request is tagged with the activity, and its callbacks share the page and
 * isCollect fields.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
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
import com.blankj.utilcode.util.TimeUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.tauth.Tencent;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.home.adapter.LostFindEvaluateAdapter;
import norvilia.huiding.com.shop.ui.home.model.MissingDetailBean;
import norvilia.huiding.com.shop.ui.login.LoginActivity;
import norvilia.huiding.com.shop.ui.my.model.EvaluateBean;
import norvilia.huiding.com.shop.utils.CommonUtils;
import norvilia.huiding.com.shop.utils.GlideImageLoader;
import norvilia.huiding.com.shop.widget.CommentDialog;
import norvilia.huiding.com.shop.widget.SharePopupWindow;

public class LostFindDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.tv_title)
    TextView mMissingTitle;
    @BindView(R.id.tv_search_type)
    TextView mMissingType;
    @BindView(R.id.tv_time)
    TextView mMissingTime;
    @BindView(R.id.tv_content)
    TextView mMissingContent;
    @BindView(R.id.tv_phone)
    TextView mMissingPhone;
    @BindView(R.id.tv_evaluate_count)
    TextView mTvEvaluateCount;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.iv_collection)
    ImageView mIvCollection;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    @BindView(R.id.rv_list)
    RecyclerView mRvEvaluation;

    private LostFindEvaluateAdapter mAdapter;
    /**
     * Both ids come from the launching intent and go with every request made on this screen.
     */
    private String mItemId;
    private String mColumnId;
    private String mPhone;
    private SharePopupWindow sharePop;
    /**
     * Mirrors the server's collect flag. It is set from the detail response and changed only after
     * an add or delete succeeds. It stays false until the detail arrives, so an early tap sends an
     * add.
     */
    private boolean isCollect;
    private CommentDialog mCommentDialog;
    /**
     * The comment page currently wanted. It starts at 1, is raised by load-more, reset to 1 after
     * a comment is posted, and lowered again when a later page fails.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lost_find_detail;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar.statusBarView(R.id.top_view).init();
        // Back is wired here, not through onClick, so it works without the login check.
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        mColumnId = getIntent().getStringExtra("column_id");
        mItemId = getIntent().getStringExtra("item_id");
        requestData();
        // The adapter is created here, before requestCommentsData, so mAdapter exists when the
        // first comment callback runs.
        initRvEvaluate();
        requestCommentsData();
    }

    private void requestData() {
        OkGo.<LzyResponse<MissingDetailBean>>get("http://sq.shop.example/api/info/detail.html?")
                .params("column_id", mColumnId)
                .params("item_id", mItemId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<MissingDetailBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<MissingDetailBean>> response) {
                        initData(response.body().retval);
                    }
                });
    }

    @SuppressLint({"SimpleDateFormat", "SetTextI18n"})
    private void initData(MissingDetailBean missingDetailBean) {
        initBanner(missingDetailBean.getImages().getValue());
        mMissingTitle.setText(missingDetailBean.getTitle().getValue());
        mMissingContent.setText(missingDetailBean.getDesc().getValue());
        mMissingType.setText(missingDetailBean.getType().getValue());
        // add_time is in seconds and is scaled to milliseconds for millis2String; for example, 90
        // becomes 90000. The 1000L keeps the product in long arithmetic.
        mMissingTime.setText(TimeUtils.millis2String(missingDetailBean.getAdd_time().getValue() * 1000L, new SimpleDateFormat("yyyy-MM-dd  HH:mm")));
        mMissingPhone.setText("联系电话:" + missingDetailBean.getMobile().getValue());
        // Saved for the dial actions in onClick; it is null until the detail arrives.
        mPhone = missingDetailBean.getMobile().getValue();
        isCollect = missingDetailBean.is_collect();
        setCollectRes();
    }


    private void initBanner(List<String> urls) {
        List<String> images = new ArrayList<>();
        // Image paths in the detail are relative, so each one gets the site root prepared before
        // it reaches the banner.
        for (String url : urls) {
            images.add("http://sq.shop.example/" + url);
        }
        // Uses a numeric position indicator aligned right, and loads images through
        // GlideImageLoader.
        mBanner.setBannerStyle(BannerConfig.NUM_INDICATOR)
                .setIndicatorGravity(BannerConfig.RIGHT)
                .setImages(images)
                .setImageLoader(new GlideImageLoader())
                .start();

    }

    private void initRvEvaluate() {
        mRvEvaluation.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; the first comment response fills it through setNewData.
        mAdapter = new LostFindEvaluateAdapter(R.layout.item_lost_find_evaluate, null);
        mRvEvaluation.setAdapter(mAdapter);
        // Load-more raises page before the request, so the callback sees the page it asked for;
        // the error path lowers it again.
        mAdapter.setOnLoadMoreListener(() -> {
            page++;
            requestCommentsData();
        }, mRvEvaluation);
    }

    @OnClick({R.id.iv_share, R.id.tv_share, R.id.tv_phone, R.id.ll_dial_phone, R.id.tv_evaluate, R.id.iv_collection,  R.id.tv_collect})
    public void onClick(View view) {
        // A logged-out user's tap on any handled view opens LoginActivity and does nothing else.
        if (!SPUtils.getInstance().getBoolean("login")) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.tv_phone:
            case R.id.ll_dial_phone:
                CommonUtils.dialPhone(mPhone);
                break;
            case R.id.iv_share:
            case R.id.tv_share:
                showSharePop();
                break;
            case R.id.tv_evaluate:
                showEvaluateDialog();
                break;
            case R.id.tv_collect:
            case R.id.iv_collection:
                collectGoods();
                break;
        }
    }

    private void collectGoods() {
        // Picks delete or add from the last confirmed state, so each successful call flips the
        // icon and label.
        if (isCollect) {
            deleCollectRequest();
        } else {
            collectRequest();
        }
    }

    private void collectRequest() {
        OkGo.<LzyResponse<Boolean>>post("http://sq.shop.example/api/collect/add.html?")
                .params("type", "info")
                .params("item_id", mItemId)
                .params("column_id",mColumnId)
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
        OkGo.<LzyResponse<Boolean>>post("http://sq.shop.example/api/collect/delete.html?")
                .params("type", "info")
                .params("item_id", mItemId)
                .params("column_id",mColumnId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Boolean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Boolean>> response) {
                        isCollect = false;
                        setCollectRes();
                    }
                });
    }

    private void setCollectRes() {
        // Switches the top icon and the labelled collect button together between their collected
        // and uncollected drawables and text.
        if (isCollect){
            mTvCollect.setText("已收藏");
            mIvCollection.setImageResource(R.mipmap.ic_top_collection_select);
            mTvCollect.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_collection_full_white, 0, 0);
        }else {
            mTvCollect.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.ic_news_collection,0,0);
            mIvCollection.setImageResource(R.mipmap.ic_top_collection);
            mTvCollect.setText("收藏");
        }
    }

    private void showSharePop() {
        // Created on the first share tap and reused afterwards, anchored at the top of the
        // toolbar.
        if (sharePop == null) {
            sharePop = new SharePopupWindow(this);
        }
        sharePop.showAtLocation(toolbar, Gravity.TOP, 0, 0);
    }

    private void showEvaluateDialog() {
        // The dialog and its send listener are created once; the text is cleared on every show, so
        // an earlier draft does not reappear.
        if (mCommentDialog == null) {
            mCommentDialog = new CommentDialog(this);
            mCommentDialog.setOnSendListener(s -> commentRequest(s));
        }
        mCommentDialog.setEmptyEditText();
        mCommentDialog.show();
    }

    private void commentRequest(String s) {
        // Each post gets a new progress dialog, dismissed on both success and error.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在发表评论");
        progressDialog.show();
        OkGo.<LzyResponse<Boolean>>post("http://sq.shop.example/api/comment/postInfo.html?")
                .params("column_id", mColumnId)
                .params("item_id", mItemId)
                .params("content", s)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Boolean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Boolean>> response) {
                        // On success the comment dialog closes and comments reload from page 1,
                        // replacing the list so the new comment can show.
                        mCommentDialog.dismiss();
                        progressDialog.dismiss();
                        page = 1;
                        requestCommentsData();
                    }

                    @Override
                    public void onError(Response<LzyResponse<Boolean>> response) {
                        super.onError(response);
                        // On failure only the progress dialog closes; the comment dialog stays
                        // open with its text so it can be sent again.
                        progressDialog.dismiss();
                    }
                });
    }

    private void requestCommentsData() {
        OkGo.<LzyResponse<List<EvaluateBean>>>get("http://sq.shop.example/api/comment/info.html?")
                .params("column_id",mColumnId)
                .params("item_id",mItemId)
                .params("page",page)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<EvaluateBean>>>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(Response<LzyResponse<List<EvaluateBean>>> response) {
                        List<EvaluateBean> evaluateBeans = response.body().retval;
                        // An empty page stops load-more, and disableLoadMoreIfNotFullPage also
                        // hides the footer when the items do not fill the list.
                        if (evaluateBeans != null && evaluateBeans.size() == 0) {
                            mAdapter.disableLoadMoreIfNotFullPage();
                        }
                        // Page 1 replaces the adapter's data, and later pages append to it.
                        if (page == 1) {
                            mAdapter.setNewData(evaluateBeans);
                        } else {
                            mAdapter.addData(evaluateBeans);
                        }
                        // loadMoreEnd marks the list as exhausted; otherwise loadMoreComplete lets
                        // the next scroll to the bottom ask for another page.
                        if (evaluateBeans != null && evaluateBeans.size() == 0) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                        // The count shows comments loaded so far, not a server total; for example,
                        // pages of 10 and 5 display (15).
                        mTvEvaluateCount.setText("(" + mAdapter.getData().size() + ")");
                    }

                    @Override
                    public void onError(Response<LzyResponse<List<EvaluateBean>>> response) {
                        super.onError(response);
                        // A failed later page rolls page back, so if page 3 fails it returns to 2
                        // and the next load-more asks for 3 again. A failed page 1 leaves page at
                        // 1.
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
        // Every activity result is passed to the Tencent SDK with the share popup's callback, so
        // outcomes from shares started in the popup are delivered.
        Tencent.onActivityResultData(requestCode, resultCode, data, new SharePopupWindow.QQCallBack());
        if (resultCode == 11101) {
            Tencent.handleResultData(data, new SharePopupWindow.QQCallBack());
        }
    }
}
