/*
 * Lets a user publish a moment made of a title, text, category and one short video. On start it
 * creates a Qiniu UploadManager and loads categories into mSortData, which feed a drop-down that
 * sets mCateId. Tapping the add area first fetches an upload token and resource key into
 * mPublishBean, then opens the video picker. The chosen file is uploaded to Qiniu under that key,
 * and on success hasVideo is set and a preview shown. Confirm posts the same key with title,
 * content and category, so the upload must succeed before publishing; the close button clears the
 * token and video state.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.home.model.Simplebean;
import norvilia.huiding.com.shop.ui.my.model.PublishTokenBean;
import norvilia.huiding.com.shop.ui.news.model.NewsCateBean;
import norvilia.huiding.com.shop.widget.SingleFilterPopWindow;

/**
 * 发布动态
 */
public class PublishNewsActivity extends BaseActivity {

    @BindView(R.id.include)
    View                 toolbar;
    @BindView(R.id.iv_back)
    ImageView            mIvBack;
    @BindView(R.id.tv_title)
    TextView             mTvTitle;
    @BindView(R.id.et_title)
    EditText             mEtTitle;
    @BindView(R.id.et_content)
    EditText             mEtContent;
    @BindView(R.id.fl_add_video)
    FrameLayout          mFlAdd;
    @BindView(R.id.iv_video)
    ImageView            mIvVideo;
    @BindView(R.id.iv_bg)
    ImageView            mIvBg;
    @BindView(R.id.iv_close)
    ImageView            mIvClose;
    @BindView(R.id.tv_sort)
    TextView             mTvSort;
    private UploadManager           uploadManager;
    /**
     * Local path of the last picked video.
     */
    String path;
    /**
     * Upload token and resource key. It is null until the token request succeeds, and is cleared
     * again by the close button.
     */
    private PublishTokenBean        mPublishBean;
    /**
     * Set true only by a successful Qiniu upload. publishData refuses to post while it is false.
     */
    private boolean                 hasVideo;
    private SingleFilterPopWindow   mSortPopWindow;
    private List<Simplebean> mSortData;
    /**
     * Category id sent on publish. It keeps "0" if the user never picks from the drop-down.
     */
    private String                  mCateId="0";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_news;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar.titleBar(toolbar).statusBarDarkFont(true).init();
        mTvTitle.setText("发布");
        // Must exist before requestCateData runs, since that callback appends into it.
        mSortData=new ArrayList<>();
        initQiNiu();
        requestCateData();
    }

    private void initQiNiu() {
        uploadManager = new UploadManager();
    }

    @OnClick({R.id.iv_back, R.id.fl_add_video, R.id.iv_close, R.id.tv_sort, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.fl_add_video:
                requestData();
                break;
            case R.id.iv_close:
                // Resets to the no-video state: with no token and hasVideo false, publishData will
                // not post until a new token and upload.
                mPublishBean = null;
                mIvClose.setVisibility(View.GONE);
                mFlAdd.setVisibility(View.VISIBLE);
                Glide.with(mContext).load("").into(mIvVideo);
                hasVideo = false;
                break;
            case R.id.tv_sort:
                showSortPopWindow();
                break;
            case R.id.btn_confirm:
                publishData();
                break;
            default:

        }
    }

    private void showSortPopWindow() {
        // The popup is built once, on first use, and reused on later taps.
        if (mSortPopWindow == null) {
            mSortPopWindow = new SingleFilterPopWindow(mContext);
            mSortPopWindow.setNewData(mSortData);
            mSortPopWindow.setOnSortItemClickListener(simplebean -> {
                mSortPopWindow.dismiss();
                // Stores the category id as a string, as built in requestCateData.
                mCateId=simplebean.getValue();
                mTvSort.setText(simplebean.getName());
            });

        }
        mSortPopWindow.showAsDropDown(mTvSort);
    }

    private void requestData() {
        showLoading();
        // The token comes first because the picker result is uploaded with this key and token.
        OkGo.<LzyResponse<PublishTokenBean>>get("http://api.shop.example/api/myMoments/getToken.html?").tag(this).execute(new JsonCallback<LzyResponse<PublishTokenBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<PublishTokenBean>> response) {
                mPublishBean = response.body().retval;
                selectedVideo();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }
        });
    }

    private void requestCateData(){
        OkGo.<LzyResponse<List<NewsCateBean>>> get("http://api.shop.example/api/moments/category.html?").tag(this)
                .execute(new JsonCallback<LzyResponse<List<NewsCateBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<NewsCateBean>>> response) {
                        List<NewsCateBean> retval = response.body().retval;
                        if (retval!=null){
                            for (NewsCateBean newsCate:retval){
                                // Each category becomes a label/value pair, with the numeric id
                                // turned into a string by concatenation.
                                Simplebean simplebean=new Simplebean(newsCate.getCate_name(),newsCate.getCate_id()+"");
                                mSortData.add(simplebean);
                            }
                        }
                    }
                });
    }

    /**
     * Returns silently when no token is held. Otherwise it requires an uploaded video, then a
     * title, then content, toasting at the first missing one.
     */
    private void publishData() {
        if (mPublishBean == null) {
            return;
        }
        if (!hasVideo) {
            ToastUtils.showShort("请上传视频");
            return;
        }
        String mTitle = mEtTitle.getText().toString();
        if (TextUtils.isEmpty(mTitle)) {
            ToastUtils.showShort("请输入标题");
            return;
        }
        String mContent = mEtContent.getText().toString();
        if (TextUtils.isEmpty(mContent)) {
            ToastUtils.showShort("请输入发布内容");
            return;
        }
        // The key posted here is the same resource key the video was uploaded under in
        // upLoadVideo.
        OkGo.<LzyResponse<Boolean>>post("http://api.shop.example/api/myMoments/post.html?").params("key", mPublishBean
                .getResource_key()).params("title", mTitle).params("content", mContent).params("cate_id",mCateId).tag(this).execute(new
                JsonCallback<LzyResponse<Boolean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Boolean>> response) {
                        finish();
                    }
                });
    }


    //选择视频
    private void selectedVideo() {
        // Request code 1 is what onActivityResult matches. Only videos of at most 15 seconds are
        // listed, and exactly one must be chosen.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(1) // 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如設置 .glideOverride()無效
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .videoMaxSecond(15)// 显示多少秒以内的视频
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .videoQuality(0)//视频质量 0 or 1 int类型。
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(1);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            // 图片、视频、音频选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // An empty result list is reported with a toast and nothing is uploaded.
            if (!(selectList.size() > 0)) {
                ToastUtils.showShort("发生异常");
                return;
            }
            path = selectList.get(0).getPath();
            upLoadVideo(path);

        }
    }

    private void upLoadVideo(final String path) {
        // Without a token there is nothing to upload with, so the picked file is ignored.
        if (mPublishBean == null) {
            return;
        }
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.show();
        // Uploads the file at path under the resource key (converted to a string) using the
        // server-issued token. The completion handler runs once with the outcome.
        uploadManager.put(path, String.valueOf(mPublishBean.getResource_key()), mPublishBean.getUpload_token(), new
                        UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                dialog.dismiss();
                                // Only a successful upload sets hasVideo, shows the preview and
                                // swaps the add area for the close button. On failure the state
                                // stays as it was.
                                if (info.isOK()) {
                                    ToastUtils.showShort("视频上传成功");
                                    Glide.with(mContext).load(path).into(mIvVideo);
                                    mIvClose.setVisibility(View.VISIBLE);
                                    mFlAdd.setVisibility(View.GONE);
                                    hasVideo=true;
                                } else {
                                    ToastUtils.showShort("视频上传失败");
                                }
                            }
                        }, new UploadOptions(null, null, false,
                                new UpProgressHandler() {
                                    public void progress(String key, double percent) {
                                        // percent runs from 0 to 1 and the int cast truncates, so
                                        // 0.437 shows as "43%".
                                        dialog.setMessage("已上传 " + (int) (percent * 100) + "%");
                                    }
                                }, null)
        );
    }

}
