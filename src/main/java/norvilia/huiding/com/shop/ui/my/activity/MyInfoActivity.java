/*
 * Edits the user's avatar and nickname, starting from the values in the "data" extra. Tapping the
 * avatar opens a one-image picker. The chosen file is uploaded at once, and the returned path
 * replaces mLogo and the shown image. Saving sends the trimmed nickname with mLogo to the set-info
 * endpoint, stores the avatar path locally on success and closes the screen. Uploading alone does
 * not change the saved info; only the save request sends the new path.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.login.model.UploadImageBean;
import norvilia.huiding.com.shop.ui.my.model.MyIndexBean;
import norvilia.huiding.com.shop.utils.Constant;
import norvilia.huiding.com.shop.utils.GlideImageLoader;
import norvilia.huiding.com.shop.utils.Urls;

/**
 * 个人信息: shows the summary the mine tab passes as the "data" extra, lets the user pick a new
 * avatar (uploaded first) and change the nickname, then saves both with the set-info request.
 */
public class MyInfoActivity extends BaseActivity {
    @BindView(R.id.include)
    View toolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.tv_id)
    TextView mTvId;
    /**
     * The avatar path as the server stores it, without the host.
     */
    private String mLogo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_info;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar.titleBar(toolbar).statusBarDarkFont(true).init();
        mTvTitle.setText("个人信息");
        // Without the extra the fields stay blank and mLogo stays null.
        MyIndexBean data = (MyIndexBean) getIntent().getSerializableExtra("data");
        if (data != null) {
            mLogo = data.getLogo();
            mEtName.setText(data.getNickname());
            mTvId.setText("ID: " + data.getId_str());
            // The server path is joined to Urls.IMAGE_URL to form the address Glide loads.
            GlideImageLoader.displayImageForAvatar(mContext, Urls.IMAGE_URL + mLogo, mIvAvatar);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_avatar, R.id.tv_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_avatar:
                selectPhoto();
                break;
            case R.id.tv_complete:
                setInfoRequest();
                break;
            default:
        }
    }

    private void selectPhoto() {
        // Allows at most one image, compressed, with the result delivered to onActivityResult
        // under Constant.LOGIN_REGISTER_AVATAR.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .compress(true)// 是否压缩
                .forResult(Constant.LOGIN_REGISTER_AVATAR);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and a cancelled pick fall through with nothing done.
        if (requestCode == Constant.LOGIN_REGISTER_AVATAR && resultCode == RESULT_OK) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            // An empty selection uploads nothing; otherwise only the first image is used.
            if (localMedia.size() > 0) {
                // The compressed copy is sent when the picker made one, and the original file
                // otherwise.
                if (localMedia.get(0).isCompressed()) {
                    uploadImage(new File(localMedia.get(0).getCompressPath()));
                } else {
                    uploadImage(new File(localMedia.get(0).getPath()));
                }
            }
        }
    }

    private void uploadImage(File file) {
        // The loading dialog opened here is closed in both callbacks.
        showLoading();
        // The file goes up as the multipart part named images, with type publish.
        OkGo.<UploadImageBean>post(Urls.UPLOAD_IMG)
                .isMultipart(true)
                .params("images", file)
                .params("type", "publish")
                .tag(this)
                .execute(new JsonCallback<UploadImageBean>() {
                    @Override
                    public void onSuccess(Response<UploadImageBean> response) {
                        dismissDialog();
                        ToastUtils.showShort(response.body().getMsg());
                        // retval is the stored path of the new image; it is kept in mLogo until
                        // the save request sends it.
                        mLogo = response.body().getRetval();
                        GlideImageLoader.displayImageForAvatar(mContext, Urls.IMAGE_URL + mLogo, mIvAvatar);
                        // The picker's cache files are deleted only after a successful upload.
                        PictureFileUtils.deleteCacheDirFile(mContext);
                    }

                    @Override
                    public void onError(Response<UploadImageBean> response) {
                        super.onError(response);
                        dismissDialog();
                    }
                });
    }

    private void setInfoRequest() {
        // Whitespace-only input such as "  " trims to empty, so it shows a toast and sends
        // nothing.
        String nickname = mEtName.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            ToastUtils.showShort("请输入昵称");
            return;
        }
        showLoading();
        // logo is the old path from the extra unless a new upload has replaced it.
        OkGo.<LzyResponse<Object>>post(Urls.SET_INFO)
                .params("nickname", nickname)
                .params("logo", mLogo)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Object>> response) {
                        dismissLoading();
                        // The mine tab refetches the summary when it resumes.
                        SPUtils.getInstance().put(Constant.KEY_AVATAR, mLogo);
                        ToastUtils.showShort("保存成功");
                        // The screen closes only on success; on error it stays open with the typed
                        // values.
                        finish();
                    }

                    @Override
                    public void onError(Response<LzyResponse<Object>> response) {
                        super.onError(response);
                        dismissLoading();
                    }
                });
    }
}
