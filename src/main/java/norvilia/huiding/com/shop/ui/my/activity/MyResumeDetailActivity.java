/*
 * Shows one résumé fetched from the server. initEventAndData reads the request URL, the query
 * parameters and a source flag from the launching intent, then requestData issues a GET whose
 * successful reply is handed to initData to fill the text views and the avatar. The source flag
 * decides whether the avatar comes from the locally stored avatar path or from the résumé's own
 * image path. Tapping the phone text dials the number shown.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.Map;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.my.model.ResumeDetailBean;
import norvilia.huiding.com.shop.utils.CommonUtils;
import norvilia.huiding.com.shop.utils.GlideImageLoader;

public class MyResumeDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.tv_post)
    TextView mTvPost;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_salary)
    TextView mTvSalary;
    @BindView(R.id.tv_gander)
    TextView mTvGander;
    @BindView(R.id.tv_profe)
    TextView mTvProfe;
    @BindView(R.id.tv_year)
    TextView mTvWorkYear;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_school)
    TextView mTvSchool;
    @BindView(R.id.tv_work_exp)
    TextView mTvWorkExp;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    private String mUrl;
    private Map<String, String> mParam;
    /**
     * Read from the intent extra "type" and defaults to 0 when the extra is absent, which sends
     * initData down the branch that uses the résumé's own image.
     */
    private int mFrom;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_resume_detail;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar.titleBar(toolbar).init();
        mUrl = getIntent().getStringExtra("url");
        mFrom = getIntent().getIntExtra("type", 0);
        // Unchecked cast: the caller must store a Map<String, String> under "param", otherwise
        // using its entries as string parameters can fail later with a ClassCastException.
        mParam = (Map<String, String>) getIntent().getSerializableExtra("param");

        requestData();
    }

    private void requestData() {
        // Tagging the request with this activity lets it be cancelled by tag; the generic type
        // tells JsonCallback to parse the body into an LzyResponse wrapping a ResumeDetailBean.
        OkGo.<LzyResponse<ResumeDetailBean>>get(mUrl)
                .params(mParam)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<ResumeDetailBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<ResumeDetailBean>> response) {
                        // retval is the payload inside the response wrapper; initData is only
                        // reached from here, so the views stay unfilled when the request fails.
                        initData(response.body().retval);
                    }
                });
    }

    private void initData(ResumeDetailBean data) {
        //type是1表示是个人中心过来，用的是头像的接口，本地的头像来展示
        if(mFrom == 1){
            GlideImageLoader.displayImage(this,"http://shop.example/" + SPUtils.getInstance().getString("avatar"),mIvAvatar);
        }else{
            GlideImageLoader.displayImage(this,"http://shop.example/" + data.getImages(),mIvAvatar);
        }
        mTvPost.setText(data.getJob());
        mTvName.setText(data.getReal_name());
        mTvSalary.setText(data.getSalary());
        mTvGander.setText(data.getGender());
        mTvProfe.setText(data.getMajor());
        mTvWorkYear.setText(data.getWorking_time());
        mTvPhone.setText(data.getContacts());
        mTvSchool.setText(data.getSchool());
        mTvWorkExp.setText(data.getWork_experience());
        mTvComment.setText(data.getSelf_evaluation());
    }
    @OnClick({R.id.iv_back,R.id.tv_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_phone:
                // The number is read back from the text view, so this dials whatever initData last
                // displayed there.
                CommonUtils.dialPhone(mTvPhone.getText().toString());
                break;
        }
    }
}
