/*
 * Hosts a publishing web page in a com.tencent.smtt WebView and acts as the page's native side.
 * Start-up reads the url, params and name extras and builds a signed URL from the stored user_id
 * and token. It sends that URL once as a GET and loads it in the WebView. Through the
 * "chenghuitong" JavaScript bridge, the page can ask for a location, ask for images, or report a
 * finished publish. Picked locations and uploaded image results return through onActivityResult
 * and the upload callbacks, which call the page's getLocationCallBack and getImagesCallBack
 * functions. mPendingUploads counts uploads still in flight, so the picture cache is deleted only
 * after the last one returns.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.event.RefreshPublishData;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.login.model.UploadImageBean;
import norvilia.huiding.com.shop.utils.Constant;
import norvilia.huiding.com.shop.utils.MD5Utils;
import norvilia.huiding.com.shop.utils.Workaround;

public class MyPublishActivity extends BaseActivity {
    /**
     * Intent extra keys: URL is the page base, PARAMS is extra query text appended after the
     * signed part, and NAME is the title.
     */
    public static final String URL = "url";
    public static final String PARAMS = "params";
    public static final String NAME = "name";
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.include)
    View toolbar;
    private Intent mIntent;
    private String mUrl;
    private String mParams;
    private WebSettings mSettings;
    /**
     * Crop settings are reset by initPic on every image request, depending on the page URL.
     */
    private int mCropWidth = 0;
    private int mCropHeight = 0;
    private int mPercentageW = 0;
    private int mPercentageH = 0;
    private boolean mCrop = false;
    private String mName;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Number of uploads sent but not yet answered. It goes up once per file and down once per
     * success or error.
     */
    private int mPendingUploads = 0;

    @Override
    protected void initEventAndData() {
        mIntent = getIntent();
        mUrl = mIntent.getStringExtra(URL);
        mParams = mIntent.getStringExtra(PARAMS);
        mName = mIntent.getStringExtra(NAME);
        mTvTitle.setText(mName);
        Workaround.assistActivity(mActivity);
        mImmersionBar.titleBar(toolbar).statusBarDarkFont(true).init();
        mIvBack.setVisibility(View.VISIBLE);
        mSettings = mWebView.getSettings();
        // Appends a marker to the default user agent so that every request from this WebView
        // carries it.
        mSettings.setUserAgentString(mSettings.getUserAgentString() + "chenghuitong");
        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mSettings.setJavaScriptEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示
        mWebView.setVerticalScrollBarEnabled(false); //垂直不显示
        mSettings.setBuiltInZoomControls(true);
        mSettings.setAppCacheEnabled(true);
        String timeStamp = "" + TimeUtils.getNowMills();
        // The sign is the MD5 of user_id, token and timestamp concatenated in that order. mParams
        // is appended verbatim after the token, so it must be empty or start with "&". For
        // example, mUrl "P" and mParams "&id=5" give
        // P?user_id=..&timestamp=..&sign=..&token=..&id=5.
        String url = mUrl + "?user_id=" + SPUtils.getInstance().getString("user_id") + "&timestamp=" + timeStamp + "&sign=" + MD5Utils.encode(SPUtils.getInstance().getString("user_id") + SPUtils.getInstance().getString("token") + timeStamp) + "&token=" + SPUtils.getInstance().getString("token") + mParams;
        // The same signed URL is also fetched with OkGo, and the reply is ignored.
        requestData(url);
        mWebView.loadUrl(url);
        // Exposes the @JavascriptInterface methods below to page scripts under the name
        // chenghuitong.
        mWebView.addJavascriptInterface(this, "chenghuitong");
        // Every link is loaded in this same WebView, and returning true stops the default
        // handling.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                mWebView.loadUrl(url);
                return true;
            }
        });
    }

    private void requestData(String url) {
        ((GetRequest) OkGo.get(url).tag(this))
                .execute(new JsonCallback<LzyResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Object>> response) {

                    }
                });
    }

    /**
     * Bridge methods are not called on the UI thread, so activity launches are posted with
     * runOnUiThread.
     */
    @JavascriptInterface
    public void getLocation() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The picked place comes back under Constant.ADDRESS_SELECTED_LOCATION and is
                // handled in onActivityResult.
                startActivityForResult(new Intent(mContext, AddressSelectedLocationActivity.class)
                        .putExtra("param", ""), Constant.ADDRESS_SELECTED_LOCATION);
            }
        });
    }

    @JavascriptInterface
    public void getImages() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initPic();
            }
        });
    }

    @JavascriptInterface
    public void publishSuccess() {
        // Posts the refresh event from the bridge thread, then closes the screen on the UI thread.
        EventBus.getDefault().post(new RefreshPublishData());
        runOnUiThread(this::onBackPressed);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_publish;
    }

    /**
     * Pages whose URL contains "CommodityRelease" get a forced 1:1 crop at 800 by 800. All other
     * pages get no crop and zero sizes.
     */
    private void initPic() {
        if (mUrl.contains("CommodityRelease")) {
            mCrop = true;
            mCropWidth = 800;
            mCropHeight = 800;
            mPercentageW = 1;
            mPercentageH = 1;
        } else {
            mCrop = false;
            mCropHeight = 0;
            mCropWidth = 0;
            mPercentageW = 0;
            mPercentageH = 0;
        }
        // Opens the gallery with the camera option for 1 to 6 images, with compression on. Results
        // return under request code 11.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(6)
                .minSelectNum(1)
                .imageSpanCount(4)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5F)
                .enableCrop(mCrop)
                .compress(true)
                .withAspectRatio(mPercentageH, mPercentageW)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .previewEggs(true)
                .minimumCompressSize(50)
                .synOrAsy(true)
                .cropWH(mCropWidth, mCropHeight)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .isDragFrame(false)
                .forResult(11);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 11 uploads each picked image separately, using the compressed file when the image
        // was compressed and the original path otherwise.
        switch (requestCode) {
            case 11:
                if (resultCode == RESULT_OK) {
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    // A result with no media shows an error toast and uploads nothing.
                    if (localMedia.size() > 0) {
                        for (LocalMedia img : localMedia) {
                            if (img.isCompressed())
                                uploadImage(new File(img.getCompressPath()));
                            else
                                uploadImage(new File(img.getPath()));
                        }
                    } else
                        ToastUtils.showShort("发生异常");
                }
                break;
            case Constant.ADDRESS_SELECTED_LOCATION:
                // A null result from the location picker is dropped, and the page gets no
                // callback.
                if (data == null) return;
                String building_name = data.getStringExtra("building_name");
                String region_name = data.getStringExtra("region_name");
                String longitude = data.getStringExtra("longitude");
                String latitude = data.getStringExtra("latitude");
                // The text is region name followed by building name, and location is
                // "longitude,latitude".
                String location = region_name + building_name;
                JsonObject resultJson = new JsonObject();
                resultJson.addProperty("text", location);
                resultJson.addProperty("location", longitude + "," + latitude);
                Gson gson = new Gson();
                // The object is serialized, and the resulting string is serialized again on the
                // next line. The page therefore receives a quoted JSON string, not an object, e.g.
                // "{\"text\":\"AB\",\"location\":\"1,2\"}".
                String result = gson.toJson(resultJson);
                // evaluateJavascript is used on KitKat and later; older versions run the call
                // through a javascript: URL.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    mWebView.evaluateJavascript("javascript:getLocationCallBack(" + gson.toJson(result) + ")", new com.tencent.smtt.sdk.ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {

                        }
                    });
                } else
                    mWebView.loadUrl("javascript:getLocationCallBack(" + gson.toJson(result) + ")");
                break;
        }
    }

    /**
     * Sends one multipart POST per file with type "publish". The counter is raised before sending,
     * so several uploads started in one loop are all counted before any reply arrives.
     */
    private void uploadImage(File file) {
        showLoading();
        mPendingUploads++;
        OkGo.<UploadImageBean>post("http://api.shop.example/api/uploader/index.html?")
                .isMultipart(true)
                .params("images", file)
                .params("type", "publish")
                .tag(this)
                .execute(new JsonCallback<UploadImageBean>() {
                    @Override
                    public void onSuccess(Response<UploadImageBean> response) {
                        dismissDialog();
                        ToastUtils.showShort(response.body().getMsg());
                        // The single retval is wrapped in a list, so the page receives a
                        // one-element JSON array once per uploaded image.
                        List<Object> data = new ArrayList<>();
                        data.add(response.body().getRetval());
                        // The cache is cleared only when the last outstanding upload answers. With
                        // three images the counter goes 3, 2, 1, 0, and deletion happens after the
                        // third reply, so earlier deletion cannot remove files still being sent.
                        if (--mPendingUploads == 0)
                            PictureFileUtils.deleteCacheDirFile(mContext);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            // The JSON array is placed inside single quotes, so the page gets it
                            // as a string argument.
                            mWebView.evaluateJavascript("javascript:getImagesCallBack('" + new Gson().toJson(data) + "')", new com.tencent.smtt.sdk.ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {

                                }
                            });
                        } else
                            mWebView.loadUrl("javascript:getImagesCallBack('" + new Gson().toJson(data) + "')");
                    }

                    @Override
                    public void onError(Response<UploadImageBean> response) {
                        super.onError(response);
                        dismissDialog();
                        // Failures decrement the counter too, so one failed upload cannot keep the
                        // cache from being cleared.
                        if (--mPendingUploads == 0)
                            PictureFileUtils.deleteCacheDirFile(mContext);
                    }
                });
    }
}
