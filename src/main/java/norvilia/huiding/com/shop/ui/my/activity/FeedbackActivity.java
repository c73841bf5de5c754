/*
 * Lets the user type feedback and send it to the server. initEventAndData shows the back icon,
 * sets the title and turns the right-hand toolbar text into a visible, coloured submit control.
 * The submit text and the confirm button both lead to requestData. It reads the text field, stops
 * with a toast if the text is empty, and otherwise POSTs it as "content". On success it shows a
 * toast and closes the screen.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.include)
    View      toolbar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView  mTvTitle;
    @BindView(R.id.et_content)
    EditText  mEtContent;
    @BindView(R.id.tv_right)
    TextView mTvCommit;
    /**
     * Refilled from the text field on each submit attempt; read only in requestData.
     */
    private String mContent;

    @Override
    protected void onResume() {
        // Adds nothing beyond the base onResume.
        super.onResume();
    }

    @Override
    protected void initEventAndData() {
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("我要反馈");
        mImmersionBar.titleBar(toolbar).statusBarDarkFont(true).init();
        mTvCommit.setVisibility(View.VISIBLE);
        mTvCommit.setText("提交");
        mTvCommit.setTextColor(ContextCompat.getColor(this, R.color.login_btn_blue));

    }

    @OnClick({ R.id.iv_back,R.id.btn_confirm,R.id.tv_right})
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.iv_back:
            // Back closes the screen with finish() directly rather than through onBackPressed.
            finish();
            break;
        // Falls through: the confirm button and the toolbar submit text run the same submit.
        case R.id.btn_confirm:
        case R.id.tv_right:
            requestData();
            break;
        }
    }

    private void requestData() {
        mContent = mEtContent.getText().toString();
        // StringUtils.isEmpty rejects only null and zero-length text, so input made only of spaces
        // is still sent.
        if (StringUtils.isEmpty(mContent)){
            ToastUtils.showShort("请输入内容");
            return;
        }
        OkGo.<LzyResponse<Boolean>>post("http://shop.example/api/feedback/add.html?")
                .params("content",mContent)
                .tag(this).execute(new JsonCallback<LzyResponse<Boolean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<Boolean>> response) {
                // The screen closes only on success; after a failure it stays open with the typed
                // text for another try.
                ToastUtils.showShort("反馈成功");
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }
}
