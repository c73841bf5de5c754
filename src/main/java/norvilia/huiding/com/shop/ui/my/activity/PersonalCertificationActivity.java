/*
 * Collects a user's identity details and two ID-card photos, pre-fills them from the server, and
 * submits them back. initEventAndData builds a two-cell photo grid from getData, then requestData
 * fetches saved values and setData fills the text fields and both cells. Tapping a cell stores its
 * index in mCurrentposition and opens the single-image picker; the result comes back through
 * onActivityResult, goes to uploadImage, and the returned URL is written into that cell. The
 * complete button runs certificationRequest, which checks three text fields and posts everything,
 * reading the image URLs from adapter items 0 and 1.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.login.model.UploadImageBean;
import norvilia.huiding.com.shop.ui.my.adapter.PersonalCertificationAdapter;
import norvilia.huiding.com.shop.ui.my.model.PersonalCertifiResponseBean;
import norvilia.huiding.com.shop.ui.my.model.PersonalCertificationBean;

/**
 * ================================================
 * 个人认证
 * ================================================
 */

public class PersonalCertificationActivity extends BaseActivity {


    @BindView(R.id.include)
    View            toolbar;
    @BindView(R.id.tv_title)
    TextView        mTvTitle;
    @BindView(R.id.rl_list)
    RecyclerView    mRvList;
    @BindView(R.id.et_name)
    EditText        mEtName;
    @BindView(R.id.et_phone)
    EditText        mEtPhone;
    @BindView(R.id.et_id_number)
    EditText        mEtIdNumber;
    @BindView(R.id.et_address)
    EditText        mEtAddress;
    private PersonalCertificationAdapter mAdapter;
    /**
     * Index of the grid cell whose photo is being replaced. It is set on tap and read only when
     * the upload answers, so its value at that moment decides which cell receives the URL.
     */
    private int                          mCurrentposition;
    /**
     * URL returned by the most recent successful upload.
     */
    private String                       mImgPath;


    @Override
    protected int getLayoutId() {

        return R.layout.activity_personal_certification;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar.statusBarDarkFont(true).titleBar(toolbar).init();
        mTvTitle.setText("个人认证");
        // Two columns, so the two items from getData sit side by side in one row.
        mRvList.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new PersonalCertificationAdapter(R.layout.item_personal_certification, getData());
        mRvList.setAdapter(mAdapter);
        // Any cell tap starts the pick-then-upload chain for that cell.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mCurrentposition = position;
            selectPhoto();
        });

        // Must run after the adapter is set, because setData indexes adapter items 0 and 1
        // directly.
        requestData();
    }

    private void requestData() {
        OkGo.<LzyResponse<PersonalCertifiResponseBean>>get("https://api.shop.example/api/center/uauth.html?").tag(this).execute(new JsonCallback<LzyResponse<PersonalCertifiResponseBean>>
                () {
            @Override
            public void onSuccess(Response<LzyResponse<PersonalCertifiResponseBean>> response) {
                // retval can be null, and setData then leaves the form untouched.
                PersonalCertifiResponseBean retval = response.body().retval;
                setData(retval);
            }
        });

    }

    private void setData(PersonalCertifiResponseBean bean) {
        if (bean == null) {
            return;
        }
        mEtName.setText(bean.getReal_name());
        mEtPhone.setText(bean.getMobile());
        mEtIdNumber.setText(bean.getId_card());
        mEtAddress.setText(bean.getContact_address());
        // Index 0 is the card's back and index 1 its front, matching the order in getData and the
        // indices read in certificationRequest. Reordering getData means changing all three places
        // together.
        mAdapter.getItem(0).setImgUrl(bean.getId_card_back());
        mAdapter.getItem(1).setImgUrl(bean.getId_card_front());
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Builds the fixed two-cell list, each cell with a prompt text and the default upload icon.
     */
    private List<PersonalCertificationBean> getData() {
        List<PersonalCertificationBean> mList = new ArrayList<>();
        mList.add(new PersonalCertificationBean("请上传身份证反面", R.mipmap.ic_default_upload));
        mList.add(new PersonalCertificationBean("请上传身份证正面", R.mipmap.ic_default_upload));
        return mList;
    }

    private void selectPhoto() {
        // Allows one image with compression on. Request code 200 is what onActivityResult matches.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .previewVideo(true)
                .maxSelectNum(1)
                .synOrAsy(false)
                .compress(true)// 是否压缩
                .videoQuality(1)// 视频录制质量 0 or 1
                .forResult(200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == RESULT_OK) {
            List<LocalMedia> mLocalMedia = PictureSelector.obtainMultipleResult(data);
            // Prefers the compressed copy when the picker produced one and falls back to the
            // original path otherwise. Only the first selected item is used.
            if (mLocalMedia.get(0).isCompressed()) {
                File file = new File(mLocalMedia.get(0).getCompressPath());
                uploadImage(file);
            } else {
                File file = new File(mLocalMedia.get(0).getPath());
                uploadImage(file);
            }
        }
    }

    private void uploadImage(File file) {
        showLoading();
        // Multipart post with the file under "images" and type "publish". The response's retval is
        // taken as the stored image URL.
        OkGo.<UploadImageBean>post("https://api.shop.example/api/uploader/index.html?").isMultipart(true).params("images", file).params
                ("type", "publish").tag(this).execute
                (new JsonCallback<UploadImageBean>() {
                    @Override
                    public void onSuccess(Response<UploadImageBean> response) {
                        dismissDialog();
                        ToastUtils.showShort(response.body().getMsg());
                        mImgPath = response.body().getRetval();
                        // requireNonNull throws if the adapter has no item at the saved position.
                        Objects.requireNonNull(mAdapter.getItem(mCurrentposition)).setImgUrl(mImgPath
                        );
                        mAdapter.notifyItemChanged(mCurrentposition);
                        // The picker's cache directory is cleared only after a successful upload,
                        // once the compressed copy is no longer needed.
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
                onBackPressed();
                break;
            case R.id.tv_complete:
                certificationRequest();
                break;
            default:
        }
    }

    /**
     * Validates in a fixed order (name, ID number, address) and stops at the first empty one with
     * a toast. Phone is not checked and is sent as typed, and the two image URLs are sent as the
     * adapter items currently hold them.
     */
    private void certificationRequest() {
        String mReal_name = mEtName.getText().toString();
        String id_card = mEtIdNumber.getText().toString();
        String Address = mEtAddress.getText().toString();
        if (TextUtils.isEmpty(mReal_name)) {
            ToastUtils.showShort("请填写真实姓名");
            return;
        }
        if (TextUtils.isEmpty(id_card)) {
            ToastUtils.showShort("请填写身份证");
            return;
        }
        if (TextUtils.isEmpty(Address)) {
            ToastUtils.showShort("请填联系地址");
            return;
        }
        showLoading();
        OkGo.<LzyResponse<Boolean>>post("https://api.shop.example/api/center/uauth.html?")
                .params("real_name", mReal_name)
                .params("id_card", id_card)
                .params("mobile", mEtPhone.getText().toString())
                .params("contact_address", Address)
                .params("id_card_back", mAdapter.getItem(0).getImgUrl())
                .params("id_card_front", mAdapter.getItem(1).getImgUrl())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Boolean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Boolean>> response) {
                        ToastUtils.showShort("提交成功");
                        // On success the screen closes first and the loading indicator is
                        // dismissed after.
                        finish();
                        dismissLoading();
                    }

                    @Override
                    public void onError(Response<LzyResponse<Boolean>> response) {
                        super.onError(response);
                        dismissLoading();
                    }
                });
    }

}
