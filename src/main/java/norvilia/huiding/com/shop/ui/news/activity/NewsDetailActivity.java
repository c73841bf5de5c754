/*
 * Detail screen for one moments item, identified by the int "id" extra. A WebView loads the
 * rendered body, a request fetches the title and collect flag, and a paged list shows the
 * comments. The shared page counter drives comment loading: load-more increments it, a failed load
 * rolls it back, and posting a comment resets it to 1 to reload from the start. The isCollect
 * flag, set from the detail reply, decides whether the collect button sends an add or a delete
 * request, and it flips only after that call succeeds.
 */
package norvilia.huiding.com.shop.ui.news.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.my.model.EvaluateBean;
import norvilia.huiding.com.shop.ui.news.adapter.CommentsAdapter;
import norvilia.huiding.com.shop.ui.news.model.VideoBean;
import norvilia.huiding.com.shop.utils.MD5Utils;
import norvilia.huiding.com.shop.widget.CommentDialog;

public class NewsDetailActivity extends BaseActivity {


    @BindView(R.id.include)
    View toolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_evaluate_count)
    TextView mTvEvaluateCount;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    private CommentsAdapter mAdapter;
    private CommentDialog mCommentDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar.titleBar(toolbar).statusBarDarkFont(true).init();
        // A missing extra yields 0, which is then sent as moments_id, column_id and item_id in
        // every request.
        id = getIntent().getIntExtra("id", 0);
        // Placeholder title until the detail reply replaces it in initData.
        mTvTitle.setText("详情");
        initWeb();
        // These requests go out before initRecyclerView creates mAdapter. OkGo runs them
        // asynchronously and delivers callbacks on the main thread after this method returns, so
        // the adapter exists by the time they run.
        requestData();
        requestCommentsData();
        initRecyclerView();
    }

    private int id;
    /**
     * 1-based comment page, changed by the load-more listener, by the error rollback and by a
     * successful post.
     */
    private int page = 1;

    private void requestCommentsData() {
        // Both column_id and item_id carry the same id.
        OkGo.<LzyResponse<List<EvaluateBean>>>get("http://shop.example/api/comment/info.html?")
                .tag(this)
                .params("column_id", id)
                .params("item_id", id)
                .params("type", "moments")
                .params("page", page)
                .execute(new JsonCallback<LzyResponse<List<EvaluateBean>>>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(Response<LzyResponse<List<EvaluateBean>>> response) {
                        List<EvaluateBean> data = response.body().retval;
                        // An empty page ends paging, and disableLoadMoreIfNotFullPage first stops
                        // the footer from showing when the rows do not fill the screen. A null
                        // list counts as a completed page, not as the end.
                        if (data != null && data.size() == 0) {
                            mAdapter.disableLoadMoreIfNotFullPage();
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                        // Page 1 replaces the rows, so a reload after posting does not duplicate
                        // them; later pages append.
                        if (page == 1) {
                            mAdapter.setNewData(data);
                        } else {
                            mAdapter.addData(data);
                        }
                        // The view may already be cleared by unbind when a late reply arrives,
                        // hence the null check. The count is the number of rows loaded so far:
                        // after pages of 10 and 4 rows it shows "(14)".
                        if(mTvEvaluateCount != null){
                            mTvEvaluateCount.setText("("+mAdapter.getData().size()+")");
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<List<EvaluateBean>>> response) {
                        super.onError(response);
                        // Undoes the increment from the load-more listener so the next scroll
                        // retries the same page. For example, a failed page 3 sets page back to 2,
                        // and the next load-more asks for 3 again. A failure on page 1 leaves page
                        // and the footer unchanged.
                        if (page > 1) {
                            page--;
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }

    private void initRecyclerView() {
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommentsAdapter(null);
        mRvList.setAdapter(mAdapter);
        // BaseQuickAdapter calls this when the list scrolls to its end. The increment happens
        // before the request, so requestCommentsData reads the new page.
        mAdapter.setOnLoadMoreListener(() -> {
            page++;
            requestCommentsData();
        }, mRvList);
    }

    private void requestData() {
        OkGo.<LzyResponse<VideoBean>>get("http://shop.example/api/moments/detail.html?")
                .params("moments_id", id)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<VideoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<VideoBean>> response) {
                        // Without an onError override here, a failure leaves the placeholder title
                        // in place and never runs setCollectRes.
                        initData(response.body().retval);
                    }
                });
    }

    private void initData(VideoBean data) {
        // A null body leaves the title and the collect state as they were.
        if (data != null) {
            mTvTitle.setText(data.getTitle());
            isCollect = data.is_collect();
            setCollectRes();
        }
    }

    private void initWeb() {
        // Current time in milliseconds as a string, used both as the timestamp parameter and
        // inside the signed value.
        String timeSpace = TimeUtils.getNowMills() + "";
        // The sign parameter is MD5Utils.encode applied to user_id, token and timestamp joined
        // with no separator; user_id and token are read from SPUtils default storage.
        String url = "https://shop.example/api/moments/views.html?user_id=" + SPUtils.getInstance().getString("user_id") + "&timestamp=" + timeSpace + "&sign=" + MD5Utils.encode(SPUtils.getInstance().getString("user_id") + SPUtils.getInstance().getString("token") + timeSpace) + "&token=" + SPUtils.getInstance().getString("token") + "&moments_id=" + id;
        mWebView.loadUrl(url);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        if (Build.VERSION.SDK_INT > 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //设置webview自适应手机屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); //适应内容大小
        // A wide viewport plus overview mode lets the page's viewport meta tag set the width and
        // zooms out so the content fits the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        // Enables the page's localStorage and sessionStorage.
        webSettings.setDomStorageEnabled(true);
        //获取焦点
        mWebView.requestFocus();
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
        mWebView.loadUrl(url);
        // Instruct the listener to handle the page load
        mWebView.setWebViewClient(new WebViewClient());
        // The WebChromeClient can be used to handle things like JS alerts
        mWebView.setWebChromeClient(new WebChromeClient());

    }


    /**
     * Single handler for the three views bound in the view binding, dispatched by view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_collect, R.id.et_evaluate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_collect:
                collectGoods();
                break;
            case R.id.et_evaluate:
                showEvaluateDialog();
                break;

        }
    }

    private void collectGoods() {
        // Picks the request from the current flag. The flag itself changes only in a success
        // callback, so a failed call leaves the button as it was.
        if (isCollect) {
            deleCollectRequest();
        } else {
            collectRequest();
        }
    }

    private void collectRequest() {
        OkGo.<LzyResponse<Boolean>>post("http://shop.example/api/collect/add.html?")
                .tag(this)
                .params("type", "moments")
                .params("item_id", id)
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
                .tag(this)
                .params("type", "moments")
                .params("item_id", id)
                .execute(new JsonCallback<LzyResponse<Boolean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Boolean>> response) {
                        isCollect = false;
                        setCollectRes();
                    }
                });
    }

    /**
     * False until the detail reply sets it; toggled by the add and delete success callbacks.
     */
    private boolean isCollect;

    /**
     * Switches the label text to match isCollect.
     */
    private void setCollectRes() {
        if (isCollect) {
            mTvCollect.setText("已收藏");
            mTvCollect.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_service_collection, 0, 0, 0);
        } else {
            mTvCollect.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_service_collection, 0, 0, 0);
            mTvCollect.setText("收藏");
        }
    }

    private void showEvaluateDialog() {
        // The dialog and its send listener are created once and reused. The text box is cleared
        // before each show so a previous draft does not reappear.
        if (mCommentDialog == null) {
            mCommentDialog = new CommentDialog(this);
            mCommentDialog.setOnSendListener(s -> {
                commentRequest(s);
            });
        }
        mCommentDialog.setEmptyEditText();
        mCommentDialog.show();
    }

    private void commentRequest(String content) {
        // A new progress dialog is created per post and dismissed in either callback.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在发表评论");
        progressDialog.show();
        OkGo.<LzyResponse<Boolean>>post("http://shop.example/api/comment/postInfo.html?")
                .tag(this)
                .params("column_id", id)
                .params("item_id", id)
                .params("type", "moments")
                .params("content", content)
                .execute(new JsonCallback<LzyResponse<Boolean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Boolean>> response) {
                        // On success both dialogs close, and page resets to 1 so the comment list
                        // is reloaded from the first page and replaced.
                        mCommentDialog.dismiss();
                        progressDialog.dismiss();
                        page = 1;
                        requestCommentsData();
                    }

                    @Override
                    public void onError(Response<LzyResponse<Boolean>> response) {
                        // On failure only the progress dialog closes; the comment dialog stays
                        // open with the typed text so it can be sent again.
                        super.onError(response);
                        progressDialog.dismiss();
                    }
                });
    }
}
