/*
 * Runs the settings screen through two BaseActivity overrides: getLayoutId picks the layout and
 * initEventAndData styles the status bar and sets the title. The bound clicks meet in onClick,
 * which goes back, opens FeedbackActivity or logs out. logout removes the stored keys before it
 * closes every screen and starts MainActivity.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.ui.MainActivity;
import norvilia.huiding.com.shop.utils.Constant;

/**
 * 设置: feedback, and log out, which clears what login and the mine tab stored and restarts
 * at the main screen.
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.include)
    View toolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initEventAndData() {
        // titleBar keeps the toolbar clear of the status bar and statusBarDarkFont draws the
        // status-bar icons dark; init applies both.
        mImmersionBar.titleBar(toolbar).statusBarDarkFont(true).init();
        mTvTitle.setText("设置");
    }

    @OnClick({R.id.iv_back, R.id.tv_feedback, R.id.tv_logout})
    public void onClick(View view) {
        // Ids outside the @OnClick list fall to default and are ignored.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_feedback:
                startActivity(new Intent(mContext, FeedbackActivity.class));
                break;
            case R.id.tv_logout:
                logout();
                break;
            default:
                break;
        }
    }

    private void logout() {
        // LoginActivity stores token, user_id and login; the mine tab stores avatar and the
        // certification flag.
        SPUtils.getInstance().remove(Constant.TOKEN);
        SPUtils.getInstance().remove(Constant.USER_ID);
        SPUtils.getInstance().remove(Constant.LOGIN);
        SPUtils.getInstance().remove(Constant.KEY_AVATAR);
        SPUtils.getInstance().remove(Constant.KEY_IS_CERTIFICATION);
        ToastUtils.showShort("已退出登录");
        // Every open activity is closed, so no screen from the ended session is left on the back
        // stack when MainActivity starts again.
        ActivityUtils.finishAllActivities();
        startActivity(new Intent(mContext, MainActivity.class));
    }
}
