/*
 * Shows a password entry screen for paying an order. When the PasswordView reports that input is
 * finished, it opens PreFerentialPaySuccessActivity for a result. If that screen returns
 * RESULT_OK, this one returns RESULT_OK to its own caller and closes, so the success passes back
 * along the chain.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.widget.PasswordView;

public class InputPayPasswordActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.pwd_view)
    PasswordView mPasswordView;
    @BindView(R.id.toolbar)
    View toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_pay_password;
    }

    @Override
    protected void initEventAndData() {
        // Registers the toolbar with the immersive status bar and switches the status-bar text to
        // dark.
        mImmersionBar.titleBar(toolbar)
                .statusBarDarkFont(true).init();
        mTitle.setText("订单支付");
        mPasswordView.setOnFinishInput(s -> {
            startActivityForResult(new Intent(InputPayPasswordActivity.this, PreFerentialPaySuccessActivity.class),1);
        });
    }

    @OnClick({R.id.iv_back,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked. Any RESULT_OK from a child finishes this screen, while any
        // other result code leaves it open.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        }
    }
}
