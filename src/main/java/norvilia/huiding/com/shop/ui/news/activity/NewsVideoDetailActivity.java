/*
 * Shows one video post whose id comes from the intent. The post details load once, while comments
 * load a page at a time into a list that asks for the next page when scrolled to its end. The page
 * counter is shared by load-more, by the rollback on failure and by the reset to 1 after posting a
 * comment, which reloads the list from the start. The collect toggle adds or deletes depending on
 * isCollect, which is first set from the detail reply and then flipped only when a request
 * succeeds. Pending requests are cancelled in onDestroy and videos are released in onPause.
 */
package norvilia.huiding.com.shop.ui.news.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.text.SimpleDateFormat;
import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.my.model.EvaluateBean;
import norvilia.huiding.com.shop.ui.news.adapter.CommentsAdapter;
import norvilia.huiding.com.shop.ui.news.model.VideoBean;
import norvilia.huiding.com.shop.widget.CommentDialog;

public class NewsVideoDetailActivity extends AppCompatActivity {
    @BindView(R.id.ps_video)
    JCVideoPlayerStandard mPlayer;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_evaluate_count)
    TextView mTvEvaluateCount;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    private VideoBean mVideoBean;
    private Unbinder unbinder;
    private CommentsAdapter mAdapter;
    private CommentDialog mCommentDialog;
    /**
     * id is 0 when the intent has no "id" extra; page is 1-based and always names the comment page
     * last requested.
     */
    private int id, page = 1;
    private boolean isCollect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_video_detail);
        unbinder = ButterKnife.bind(this);
        id = getIntent().getIntExtra("id", 0);
        //请求视频详情数据
        requestData();
        //初始化评论RecyclerView
        initRecyclerView();
        //请求评论列表数据
        requestCommentsData();
    }

    /**
     * 初始化评论RecyclerView
     */
    private void initRecyclerView() {
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommentsAdapter(null);
        mRvList.setAdapter(mAdapter);
        // page is incremented before the request, and the request's onError undoes it, so a failed
        // page is asked for again on the next scroll.
        mAdapter.setOnLoadMoreListener(() -> {
            page++;
            requestCommentsData();
        }, mRvList);
    }

    /**
     * 请求数据
     */
    private void requestData() {
        OkGo.<LzyResponse<VideoBean>>get("http://api.example/api/moments/detail.html?")
                .tag(this)
                .params("moments_id", id)
                .execute(new JsonCallback<LzyResponse<VideoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<VideoBean>> response) {
                        mVideoBean = response.body().retval;
                        initData();
                    }
                });
    }

    /**
     * 请求评论列表数据
     */
    private void requestCommentsData() {
        // The same post id is sent as both column_id and item_id.
        OkGo.<LzyResponse<List<EvaluateBean>>>get("http://api.example/api/comment/info.html?")
                .params("column_id", id)
                .params("item_id", id)
                .params("type", "moments")
                .tag(this)
                .params("page", page)
                .execute(new JsonCallback<LzyResponse<List<EvaluateBean>>>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(Response<LzyResponse<List<EvaluateBean>>> response) {
                        List<EvaluateBean> list = response.body().retval;
                        // Only an empty list, not a null one, stops further load-more; a non-empty
                        // short page leaves load-more enabled.
                        if (list != null && list.size() == 0) {
                            mAdapter.disableLoadMoreIfNotFullPage();
                            mAdapter.setEnableLoadMore(false);
                        }
                        // Page 1 replaces all rows, so a reload after posting does not duplicate
                        // comments; later pages append.
                        if (page == 1) {
                            mAdapter.setNewData(list);
                        } else {
                            mAdapter.addData(list);
                        }
                        // The view field is null after unbind, so this guards against a reply
                        // handled after onDestroy.
                        if (mTvEvaluateCount != null) {
                            if (mAdapter != null && mAdapter.getData().size() > 0) {
                                // The count is the number of rows loaded so far, not a total from
                                // the server; for example, two pages of 10 show "(20)".
                                mTvEvaluateCount.setText("(" + mAdapter.getData().size() + ")");
                            } else {
                                mTvEvaluateCount.setText("(" + 0 + ")");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<List<EvaluateBean>>> response) {
                        super.onError(response);
                        // Rolls back the increment made by load-more; for example, if page 3
                        // fails, page returns to 2 so the next scroll asks for 3 again. Page 1 is
                        // never lowered.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after both success and error, so the load-more footer always leaves
                        // its loading state.
                        mAdapter.loadMoreComplete();
                    }
                });
    }

    @SuppressLint("SimpleDateFormat")
    private void initData() {
        //设置播放加载图片
        if (mVideoBean != null) {
            String video = mVideoBean.getVideo();
            // An empty video URL returns before the title, text, date and collect state are set,
            // leaving all of them blank.
            if (TextUtils.isEmpty(video)) return;
            mPlayer.setUp(video, JCVideoPlayer.SCREEN_LAYOUT_LIST, "");
            Glide.with(this).load(video).apply(new RequestOptions().centerCrop()).into(mPlayer.thumbImageView);
            mTvTitle.setText(mVideoBean.getTitle());
            mTvContent.setText(mVideoBean.getDesc());
            // add_time is treated as seconds and turned into milliseconds. The 1000L makes the
            // product a long; for example, 1500000000 times 1000 would overflow an int.
            mTvTime.setText(TimeUtils.millis2String(mVideoBean.getAdd_time() * 1000L, new SimpleDateFormat("yyyy-MM-dd")));
            // This is the starting collect state; afterwards, only successful add or delete
            // replies change it.
            isCollect = mVideoBean.is_collect();
            setCollectRes();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity, including comment pages and collect
        // calls, so their callbacks do not touch views that are being unbound.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }

    @OnClick({R.id.tv_collect, R.id.et_evaluate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_collect:  //收藏
                collectGoods();
                break;
            case R.id.et_evaluate:  //发表评论
                showEvaluateDialog();
                break;
        }
    }

    /**
     * 收藏或取消收藏
     */
    private void collectGoods() {
        // The request is chosen from the last confirmed state, not from what the label shows.
        if (isCollect) {
            deleCollectRequest();
        } else {
            collectRequest();
        }
    }

    /**
     * 添加收藏请求
     */
    private void collectRequest() {
        OkGo.<LzyResponse<Boolean>>post("http://api.example/api/collect/add.html?")
                .params("type", "moments")
                .params("item_id", id)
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
     * 取消收藏请求
     */
    private void deleCollectRequest() {
        OkGo.<LzyResponse<Boolean>>post("http://api.example/api/collect/delete.html?")
                .params("type", "moments")
                .params("item_id", id)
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
     * 是否收藏添加UI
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

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 显示发表评论Dialog
     */
    private void showEvaluateDialog() {
        //弹出发表评论dialog
        if (mCommentDialog == null) {
            // Created on first use and reused afterwards; the text the dialog sends goes to
            // commentRequest.
            mCommentDialog = new CommentDialog(this);
            mCommentDialog.setOnSendListener(this::commentRequest);
        }
        // The input is cleared each time the dialog opens, so text from an earlier comment is not
        // shown again.
        mCommentDialog.setEmptyEditText();
        mCommentDialog.show();
    }

    /**
     * 提交评论请求
     */
    private void commentRequest(String content) {
        // The progress dialog is local to this call and is dismissed in both the success and the
        // error callback.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在发表评论");
        progressDialog.show();
        OkGo.<LzyResponse<Boolean>>post("http://api.example/api/comment/postInfo.html?")
                .params("column_id", id)
                .params("item_id", id)
                .params("type", "moments")
                .params("content", content)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Boolean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Boolean>> response) {
                        mCommentDialog.dismiss();
                        progressDialog.dismiss();
                        // Resetting to page 1 makes the reload replace the list, so the count
                        // includes the new comment.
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

    @Override
    public void onBackPressed() {
        // backPress returns true when the player handled the press itself, and in that case the
        // activity is not closed.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Releasing before super.onPause stops playback as soon as the screen leaves the
        // foreground.
        JCVideoPlayer.releaseAllVideos();
        super.onPause();
    }
}
