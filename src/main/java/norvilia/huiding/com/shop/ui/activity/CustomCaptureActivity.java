/*
 * Collects text in place of a scan and returns it to the caller with RESULT_OK, in the result
 * format that CodeUtils from the zxing library reads. The back button finishes with no result set,
 * so the caller gets RESULT_CANCELED.
 */
package norvilia.huiding.com.shop.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;

/**
 * 扫一扫. The camera is a device this build has not got, so the scanned text is handed in: the
 * "scan_text" extra returns at once, otherwise the text typed into the box returns on confirm.
 * The result carries CodeUtils.RESULT_TYPE (RESULT_SUCCESS) and CodeUtils.RESULT_STRING.
 */
public class CustomCaptureActivity extends BaseActivity {

    @BindView(R.id.include)
    View toolbar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_content)
    EditText mEtContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_capture;
    }

    @Override
    protected void initEventAndData() {
        // Fits the included toolbar under the status bar and uses dark status-bar text.
        mImmersionBar.titleBar(toolbar).statusBarDarkFont(true).init();
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("扫一扫");
        String scanText = getIntent().getStringExtra("scan_text");
        if (!TextUtils.isEmpty(scanText)) {
            // Finishes before the screen is used at all; a missing or empty extra falls through to
            // manual entry.
            returnResult(scanText);
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confirm:
                // Surrounding whitespace is trimmed, so input of only spaces counts as empty and
                // keeps the screen open.
                String text = mEtContent.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showShort("请输入内容");
                    return;
                }
                returnResult(text);
                break;
        }
    }

    /**
     * Packs the text with CodeUtils.RESULT_SUCCESS as the result type, sets RESULT_OK and closes;
     * callers read both keys from the returned extras.
     */
    private void returnResult(String text) {
        Bundle bundle = new Bundle();
        bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
        bundle.putString(CodeUtils.RESULT_STRING, text);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
