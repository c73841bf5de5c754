/*
 * Company verification form. On start it loads any saved data from the server into five text
 * fields and a one-image grid. Tapping the grid item stores its position and opens the gallery
 * with request code 200. onActivityResult uploads the chosen file, and the upload callback writes
 * the returned URL into the item at the stored position. Submitting checks that every field is
 * filled and posts them with item 0's image URL.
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
import norvilia.huiding.com.shop.ui.my.model.CompanyCertificationBean;
import norvilia.huiding.com.shop.ui.my.model.PersonalCertificationBean;

public class CompanyCertificationActivity extends BaseActivity {

    /**
     * Last URL returned by the upload endpoint; the adapter item holds the copy that is submitted.
     */
    private String               mImgPath;
    /**
     * Grid position tapped before the picker opened. The upload callback writes into this item, so
     * it must still point at a valid item when the upload returns.
     */
    private int                  mCurrentposition;
    private PersonalCertificationAdapter mAdapter;

    @BindView(R.id.include)
    View                  toolbar;
    @BindView(R.id.tv_title)
    TextView              mTvTitle;
    @BindView(R.id.rl_list)
    RecyclerView          mRvList;
    @BindView(R.id.et_name)
    EditText              mEtName;
    @BindView(R.id.et_phone)
    EditText              mEtPhone;
    @BindView(R.id.et_credit_code)
    EditText              mEtCreditCode;
    @BindView(R.id.et_company)
    EditText              mEtCompany;
    @BindView(R.id.et_address)
    EditText              mEtAddress;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_certification;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar
                .statusBarDarkFont(true)
                .titleBar(toolbar)
                .init();
        mTvTitle.setText("企业认证");
        // Two columns, though getData supplies a single item.
        mRvList.setLayoutManager(new GridLayoutManager(this,2));
        mAdapter = new PersonalCertificationAdapter(R.layout.item_personal_certification,getData());
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mCurrentposition= position;
            selectPhoto();
        });
        // Runs after the adapter exists, because setData writes into the adapter's item 0.
        requestData();
    }

    private void requestData() {
        OkGo.<LzyResponse<CompanyCertificationBean>>get("http://shop.example/api/center/cauth.html?"
        ).tag(this).execute(new JsonCallback<LzyResponse<CompanyCertificationBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<CompanyCertificationBean>> response) {
                // retval carries the saved form. setData ignores a null retval, so a user with
                // nothing saved keeps the empty fields and the placeholder.
                setData(response.body().retval);
            }
        });
    }

    private void setData(CompanyCertificationBean retval) {
        if (retval != null){
            mEtName.setText(retval.getOwn_name());
            mEtPhone.setText(retval.getTelphone());
            mEtCompany.setText(retval.getCompany_name());
            mEtCreditCode.setText(retval.getCredit_code());
            mEtAddress.setText(retval.getAddress());
            // Item 0 is the only item, built by getData. The stored licence URL replaces its
            // placeholder image.
            mAdapter.getItem(0).setImgUrl(retval.getLicense());
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the single placeholder item: prompt text plus the default upload icon. Position 0
     * here is what setData and certificationRequest read.
     */
    private List<PersonalCertificationBean> getData() {
        List<PersonalCertificationBean> data = new ArrayList<>();
        data.add(new PersonalCertificationBean("请上传营业执照", R.mipmap.ic_default_upload));
        return data;
    }


    /**
     * One picture at most, so the result list holds at most one entry. With compression on, that
     * entry may carry a compressed path. The result arrives in onActivityResult under request code
     * 200.
     */
    private void selectPhoto() {
        // 进入相册
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())// 只选图片
                .theme(R.style.picture_default_style)// 主题样式设置
                .previewVideo(true)
                // 是否可预览视频 true or false
                .maxSelectNum(1)// 最大图片选择数量 int
                .synOrAsy(false)// 同步true或异步false 压缩
                .videoQuality(1)// 视频录制质量 0 or 1
                .compress(true)// 是否压缩 true or false
                .forResult(200);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker gives a non-OK result, so nothing is uploaded and the item keeps its
        // image.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 200:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // 压缩过则上传压缩后的图片，否则上传原图
                    if (selectList.get(0).isCompressed()) {
                        // Only the first entry is used, which matches maxSelectNum(1).
                        uploadImage(new File(selectList.get(0).getCompressPath()));
                    } else {
                        uploadImage(new File(selectList.get(0).getPath()));
                    }
            }
        }
    }

    private void uploadImage(File file) {
        showLoading();
        // Multipart upload: the file goes in the "images" part with type "publish". The response's
        // retval is the stored image URL.
        OkGo.<UploadImageBean>post("http://shop.example/api/uploader/index.html?").isMultipart(true).params("images", file).params("type", "publish").tag(this)
                .execute(new JsonCallback<UploadImageBean>() {
                    @Override
                    public void onSuccess(Response<UploadImageBean> response) {
                        dismissDialog();
                        ToastUtils.showShort(response.body().getMsg());
                        mImgPath = response.body().getRetval();
                        // requireNonNull throws if the remembered position no longer has an item.
                        Objects.requireNonNull(mAdapter.getItem(mCurrentposition)).setImgUrl(mImgPath);
                        mAdapter.notifyItemChanged(mCurrentposition);
                        // Clears the picture selector's cached files, including any compressed
                        // copy just uploaded.
                        PictureFileUtils.deleteCacheDirFile(mContext);
                    }

                    @Override
                    public void onError(Response<UploadImageBean> response) {
                        super.onError(response);
                        dismissLoading();
                    }
                });
    }


    @OnClick({R.id.iv_back, R.id.tv_complete})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                // Back goes through onBackPressed, so any back handling in the activity chain
                // still applies.
                onBackPressed();
                break;
            case R.id.tv_complete:
                certificationRequest();
                break;
        }
    }

    /**
     * Fields are checked in order: name, phone, company, credit code, address. The first empty one
     * shows its toast and stops the request. Only emptiness is tested, with no trimming, so a name
     * of a single space passes.
     */
    private void certificationRequest() {
        String name = mEtName.getText().toString();
        String phone = mEtPhone.getText().toString();
        String creditCode = mEtCreditCode.getText().toString();
        String company = mEtCompany.getText().toString();
        String address = mEtAddress.getText().toString();
        if (TextUtils.isEmpty(name)){
            ToastUtils.showShort("请填写法人姓名");
            return;
        }

        if (TextUtils.isEmpty(phone)){
            ToastUtils.showShort("请填写联系电话");
            return;

        }
        if (TextUtils.isEmpty(company)){
            ToastUtils.showShort("请填写公司名称");
            return;

        }
        if (TextUtils.isEmpty(creditCode)){
            ToastUtils.showShort("请填写统一社会信用代码");
            return;
        }
        if (TextUtils.isEmpty(address)){
            ToastUtils.showShort("请填联系地址");
            return;
        }

        showLoading();
        // The licence value comes from item 0, whether it was loaded by setData or replaced by an
        // upload.
        OkGo.<LzyResponse<Boolean>>post("http://shop.example/api/center/cauth.html?")
        .params("own_name",name)
        .params("telphone",phone)
        .params("company_name",company)
        .params("credit_code",creditCode)
        .params("address",address)
        .params("license",mAdapter.getItem(0).getImgUrl())
        .tag(this)
        .execute(new JsonCallback<LzyResponse<Boolean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<Boolean>> response) {
                ToastUtils.showShort("提交成功");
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
