/*
 * Loads the products of one order into OrderCommentAdapter and lets the user attach a photo to a
 * product. Each photo is picked, uploaded, and its returned path handed to the adapter. All
 * reviews are then posted in one request. The photo flow runs selectPhoto, then onActivityResult
 * with code 200, then uploadImage, then the adapter's setImages. Loading products and submitting
 * reviews both use the ORDER_EVALUATE url, as a GET and a POST, and both send mOrderId from the
 * intent.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.login.model.UploadImageBean;
import norvilia.huiding.com.shop.ui.my.adapter.OrderCommentAdapter;
import norvilia.huiding.com.shop.ui.my.model.OrderCommentBean;
import norvilia.huiding.com.shop.utils.Urls;

/**
 * 评价订单: one review form per product of the order named by the "order_id" extra. A successful
 * submit sets RESULT_OK and closes the screen.
 */
public class OrderCommentActivity extends BaseActivity {

    @BindView(R.id.include)
    View toolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    private String mOrderId;
    private OrderCommentAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_comment;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar.titleBar(toolbar).statusBarDarkFont(true).init();
        mTvTitle.setText("评价");

        mOrderId = getIntent().getStringExtra("order_id");
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        // Empty until the order's products arrive.
        mAdapter = new OrderCommentAdapter(mContext, null);
        mRvList.setAdapter(mAdapter);
        // The adapter remembers the tapped row; the uploaded image goes back into that row.
        mAdapter.setOnSelectListener(this::selectPhoto);
        requestData();
    }

    /**
     * The products of the order to review.
     */
    private void requestData() {
        OkGo.<LzyResponse<List<OrderCommentBean>>>get(Urls.ORDER_EVALUATE)
                .params("order_id", mOrderId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<OrderCommentBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<OrderCommentBean>>> response) {
                        // retval becomes the adapter's data, which requestCommentData later reads
                        // back together with the user's edits.
                        mAdapter.setNewData(response.body().retval);
                    }
                });
    }

    /**
     * Opens a single-image picker with compression. The result returns to onActivityResult with
     * request code 200.
     */
    private void selectPhoto() {
        // 进入相册
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())// 只选图片
                .theme(R.style.picture_default_style)// 主题样式设置
                .maxSelectNum(1)// 最大图片选择数量 int
                .synOrAsy(false)// 同步true或异步false 压缩
                .compress(true)// 是否压缩 true or false
                .forResult(200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The 200 must match forResult in selectPhoto. A cancelled picker or any other request
        // code is ignored.
        if (resultCode == RESULT_OK && requestCode == 200) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first item is used, which fits maxSelectNum(1).
            if (selectList == null || selectList.isEmpty()) {
                return;
            }
            // 压缩过则上传压缩后的图片，否则上传原图
            if (selectList.get(0).isCompressed()) {
                uploadImage(new File(selectList.get(0).getCompressPath()));
            } else {
                uploadImage(new File(selectList.get(0).getPath()));
            }
        }
    }

    /**
     * Sends the image as the multipart field "images". The returned path is added to the row
     * last tapped.
     */
    private void uploadImage(File file) {
        // The loading dialog is dismissed in both callbacks, so every finished upload closes it.
        showLoading();
        OkGo.<UploadImageBean>post(Urls.UPLOAD_IMG).isMultipart(true).params("images", file).params("type", "publish").tag(this)
                .execute(new JsonCallback<UploadImageBean>() {
                    @Override
                    public void onSuccess(Response<UploadImageBean> response) {
                        dismissDialog();
                        mAdapter.setImages(response.body().getRetval());
                        // The picker's cache is cleared only after a successful upload; after an
                        // error the compressed file stays in the cache.
                        PictureFileUtils.deleteCacheDirFile(mContext);
                    }

                    @Override
                    public void onError(Response<UploadImageBean> response) {
                        super.onError(response);
                        dismissDialog();
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.tv_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_complete:
                requestCommentData();
                break;
        }
    }

    /**
     * Posts every product's review as the JSON list "data": goods_id, content, rank, anonymous
     * ("1" or "0") and the uploaded image paths (the picker's empty placeholder left out).
     */
    private void requestCommentData() {
        // Reads the rows back, including the rank, text, anonymous flag and images the user set
        // through the adapter.
        List<OrderCommentBean> beans = mAdapter.getData();
        // With no products there is nothing to review, so it returns without a toast or a request.
        if (beans.isEmpty()) {
            return;
        }
        List<Map<String, Object>> comments = new ArrayList<>();
        for (OrderCommentBean bean : beans) {
            // Validation stops the whole submit at the first product that fails, before any
            // request is made. Rank is checked before content, so a row with neither shows the
            // rating prompt. Example: rows (rank 5, "好") and (rank 0, "") give "请评分", and nothing
            // is sent.
            if (bean.getRank() <= 0) {
                ToastUtils.showShort("请评分");
                return;
            }
            if (TextUtils.isEmpty(bean.getContent())) {
                ToastUtils.showShort("请输入评价内容");
                return;
            }
            List<String> images = new ArrayList<>();
            // A null image list becomes an empty one, and empty strings are dropped, so ["",
            // "a.jpg"] is sent as ["a.jpg"].
            if (bean.getImages() != null) {
                for (String image : bean.getImages()) {
                    if (!TextUtils.isEmpty(image)) {
                        images.add(image);
                    }
                }
            }
            Map<String, Object> comment = new HashMap<>();
            comment.put("goods_id", bean.getGoods_id());
            comment.put("content", bean.getContent());
            comment.put("rank", bean.getRank());
            // Any value other than "1", null included, is sent as "0".
            comment.put("anonymous", "1".equals(bean.getAnonymous()) ? "1" : "0");
            comment.put("images", images);
            comments.add(comment);
        }

        showLoading();
        // Gson turns the list into a JSON array with one object per product holding goods_id,
        // content, rank, anonymous and images. Key order inside each object is not fixed because
        // each one is a HashMap.
        OkGo.<LzyResponse<Boolean>>post(Urls.ORDER_EVALUATE)
                .params("order_id", mOrderId)
                .params("data", new Gson().toJson(comments))
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Boolean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Boolean>> response) {
                        dismissDialog();
                        ToastUtils.showShort("评价成功");
                        // RESULT_OK tells the opening screen the review went through. It is set
                        // only on success; an error just closes the dialog and leaves the screen
                        // open for another try.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Response<LzyResponse<Boolean>> response) {
                        super.onError(response);
                        dismissDialog();
                    }
                });
    }
}
