/*
 * Shows the logged-in user's profile summary and routes taps on its entries to other activities.
 * Each time the fragment resumes, requestData fetches the profile when a user_id is stored in
 * preferences. setData then fills the bound views, keeps the result in mData, and saves the avatar
 * path and a combined certification flag to preferences. onClick first sends users without a
 * stored user_id to LoginActivity. After that it either opens a target directly or, for publish
 * entries, goes through startPublishActivity, which needs both mData and the stored certification
 * flag.
 */
package norvilia.huiding.com.shop.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseFragment;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.home.activity.MyPublishJobActivity;
import norvilia.huiding.com.shop.ui.login.LoginActivity;
import norvilia.huiding.com.shop.ui.my.activity.AccountHomeActivity;
import norvilia.huiding.com.shop.ui.my.activity.AddressListActivity;
import norvilia.huiding.com.shop.ui.my.activity.BrowsingHistoryActivity;
import norvilia.huiding.com.shop.ui.my.activity.CollectListActivity;
import norvilia.huiding.com.shop.ui.my.activity.CouponActivity;
import norvilia.huiding.com.shop.ui.my.activity.EvaluateHistoryActivity;
import norvilia.huiding.com.shop.ui.my.activity.MessageActivity;
import norvilia.huiding.com.shop.ui.my.activity.MyCarServiceActivity;
import norvilia.huiding.com.shop.ui.my.activity.MyCertificationActivity;
import norvilia.huiding.com.shop.ui.my.activity.MyInfoActivity;
import norvilia.huiding.com.shop.ui.my.activity.MyIntegralActivity;
import norvilia.huiding.com.shop.ui.my.activity.MyLevelActivity;
import norvilia.huiding.com.shop.ui.my.activity.MyPromotionActivity;
import norvilia.huiding.com.shop.ui.my.activity.MyPublishContractActivity;
import norvilia.huiding.com.shop.ui.my.activity.MyPublishNewsActivity;
import norvilia.huiding.com.shop.ui.my.activity.MyPublishUsedActivity;
import norvilia.huiding.com.shop.ui.my.activity.MyShopCartActivity;
import norvilia.huiding.com.shop.ui.my.activity.OrderActivity;
import norvilia.huiding.com.shop.ui.my.activity.SettingActivity;
import norvilia.huiding.com.shop.ui.my.activity.SignActivity;
import norvilia.huiding.com.shop.ui.my.model.MyIndexBean;
import norvilia.huiding.com.shop.utils.Constant;
import norvilia.huiding.com.shop.utils.GlideImageLoader;

public class MineFragment extends BaseFragment{

    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_id)
    TextView mTvId;
    @BindView(R.id.tv_integral_count)
    TextView mTvIntegralCount;
    @BindView(R.id.tv_sign)
    TextView mTvSign;
    @BindView(R.id.tv_car_service)
    TextView mTvCarService;
    @BindView(R.id.iv_level)
    ImageView mIvLevel;
    @BindView(R.id.tv_certification)
    TextView mTvCertification;
    /**
     * Last profile loaded by setData; null until the first successful response, and entries that
     * pass its values on return silently while it is null.
     */
    private MyIndexBean mData;
    @BindView(R.id.rl)
    RelativeLayout mRl;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }


    @Override
    protected void initEventAndData() {
        // Lets ImmersionBar offset mRl by the status bar height so the title area sits below it;
        // the bar state is released in onDestroy.
        ImmersionBar.setTitleBar(mActivity, mRl);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, not just once, so the view reflects server-side changes made
        // while another screen was in front.
        requestData();
    }

    @OnClick({R.id.iv_message, R.id.tv_integral, R.id.tv_collection, R.id.tv_browse_history,
            R.id.tv_evaluate, R.id.tv_promotion, R.id.tv_text_sign, R.id.iv_avatar,
            R.id.tv_setting, R.id.tv_address, R.id.tv_order, R.id.tv_account,
            R.id.tv_cart, R.id.tv_car_service, R.id.tv_house_keeping, R.id.tv_used,
            R.id.tv_missing, R.id.tv_job_service, R.id.tv_house_service, R.id.tv_car_pool,
            R.id.tv_news_service, R.id.tv_certification, R.id.iv_level, R.id.tv_coupon})
    public void onClick(View view) {
        // Login gate for every entry, settings included: SPUtils returns an empty string for an
        // absent key, so a user who never logged in lands on LoginActivity and nothing else
        // happens.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("user_id"))) {
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        switch (view.getId()) {
            case R.id.iv_avatar:
            case R.id.tv_user_name:
            case R.id.tv_id: {
                // Requires loaded data because the whole bean is passed as a Serializable extra
                // under "data".
                if (mData == null) {
                    return;
                }
                Bundle options = new Bundle();
                options.putSerializable("data", mData);
                ActivityUtils.startActivity(options, MyInfoActivity.class);
            }
            break;
            case R.id.tv_car_service: {
                // Without the certification flag only a toast is shown; the flag is read from
                // preferences, so on a fresh install it stays false until setData has written it.
                if (!isCertification()) {
                    ToastUtils.showShort("您还未认证");
                    return;
                }
                startPublishActivity(MyCarServiceActivity.class);
            }
            break;
            case R.id.tv_certification: {
                if (mData == null) {
                    return;
                }
                // Passes the personal (uauth) and company (cauth) flags as separate extras rather
                // than the combined flag.
                startActivity(new Intent(mContext, MyCertificationActivity.class)
                        .putExtra("personal", mData.isUauth()).putExtra("company", mData.isCauth()));
            }
            break;
            case R.id.tv_setting: {
                ActivityUtils.startActivity(mActivity, SettingActivity.class);
            }
            break;
            case R.id.tv_order: {
                startActivity(new Intent(mContext, OrderActivity.class));
            }
            break;
            case R.id.tv_integral: {
                ActivityUtils.startActivity(mActivity, MyIntegralActivity.class);
            }
            break;
            case R.id.tv_browse_history: {
                ActivityUtils.startActivity(mActivity, BrowsingHistoryActivity.class);
            }
            break;
            case R.id.tv_address: {
                ActivityUtils.startActivity(mActivity, AddressListActivity.class);
            }
            break;
            case R.id.tv_collection: {
                ActivityUtils.startActivity(mActivity, CollectListActivity.class);
            }
            break;
            case R.id.tv_promotion: {
                if (mData == null) {
                    return;
                }
                // The promotion screen gets its url from getRecommend of the loaded profile.
                startActivity(new Intent(mContext, MyPromotionActivity.class).putExtra("url", mData.getRecommend()));
            }
            break;
            case R.id.tv_coupon: {
                startActivity(new Intent(mContext, CouponActivity.class));
            }
            break;
            case R.id.tv_account: {
                startActivity(new Intent(mContext, AccountHomeActivity.class));
            }
            break;
            case R.id.tv_cart: {
                startActivity(new Intent(mContext, MyShopCartActivity.class));
            }
            break;
            case R.id.tv_evaluate: {
                ActivityUtils.startActivity(mActivity, EvaluateHistoryActivity.class);
            }
            break;
            case R.id.iv_level: {
                ActivityUtils.startActivity(MyLevelActivity.class);
            }
            break;
            case R.id.tv_news_service: {
                // Unlike the publish entries below, this one needs only the certification flag,
                // not loaded data, and sends no extras.
                if (!isCertification()) {
                    ToastUtils.showShort("您还未认证");
                    return;
                }
                ActivityUtils.startActivity(MyPublishNewsActivity.class);
            }
            break;
            case R.id.tv_used: {
                startPublishActivity(MyPublishUsedActivity.class);
            }
            break;
            // tv_missing, tv_house_service, tv_house_keeping and tv_car_pool all open
            // MyPublishContractActivity and differ only in the "type" extra: "missing", "house",
            // "house_hold" or "car_pool".
            case R.id.tv_missing: {
                startPublishActivity(MyPublishContractActivity.class, "missing");
            }
            break;
            case R.id.tv_job_service: {
                startPublishActivity(MyPublishJobActivity.class);
            }
            break;
            case R.id.tv_house_service: {
                startPublishActivity(MyPublishContractActivity.class, "house");
            }
            break;
            case R.id.tv_house_keeping: {
                startPublishActivity(MyPublishContractActivity.class, "house_hold");
            }
            break;
            case R.id.tv_car_pool: {
                startPublishActivity(MyPublishContractActivity.class, "car_pool");
            }
            break;
            case R.id.iv_message: {
                ActivityUtils.startActivity(MessageActivity.class);
            }
            break;
            case R.id.tv_text_sign: {
                ActivityUtils.startActivity(mActivity, SignActivity.class);
            }
            break;
        }
    }


    /**
     * Reads the flag setData stores as cauth || uauth; getBoolean yields false if it was never
     * written.
     */
    private boolean isCertification() {
        return SPUtils.getInstance().getBoolean(Constant.KEY_IS_CERTIFICATION);
    }

    /**
     * Overload for screens that need no subtype: sends an empty "type".
     */
    public void startPublishActivity(Class<? extends Activity> clazz) {
        startPublishActivity(clazz, "");
    }

    /**
     * Checks run in a fixed order: with no profile loaded the tap is ignored silently, and only
     * then is the certification flag checked, with a toast on failure. Passes the type and
     * getPublish_param of the loaded profile as extras.
     */
    public void startPublishActivity(Class<? extends Activity> clazz, String type) {
        if (mData == null) {
            return;
        }
        if (!isCertification()) {
            ToastUtils.showShort("您还未认证");
            return;
        }
        startActivity(new Intent(mContext, clazz).putExtra("type", type)
                .putExtra("data", mData.getPublish_param()));
    }


    private void requestData() {
        // Not logged in means no request, so the views keep whatever they showed before.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("user_id"))) {
            // Tagged with the fragment; only onSuccess is overridden here, so on failure mData and
            // the views stay as they were.
            OkGo.<LzyResponse<MyIndexBean>>get("http://shop.example/api/center/index.html?")
                    .tag(this)
                    .execute(new JsonCallback<LzyResponse<MyIndexBean>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<MyIndexBean>> response) {
                            // retval holds the MyIndexBean payload wrapped by LzyResponse.
                            setData(response.body().retval);
                        }
                    });
        }
    }

    @SuppressLint("SetTextI18n")
    private void setData(MyIndexBean data) {
        // Stored before the views are touched, so click handlers use this profile from now on.
        mData = data;
        mTvUserName.setText(data.getNickname() + "   ");
        mTvId.setText("ID: " + data.getId_str() + "   ");
        mTvIntegralCount.setText("积分: " + data.getPoints() + "   ");
        mTvSign.setText(data.getSign_number() + "天");
        // The raw logo path is saved to preferences as is, while the image view loads it prefixed
        // with the server host.
        SPUtils.getInstance().put("avatar", data.getLogo());
        GlideImageLoader.displayImageForAvatar(mContext, "http://shop.example/" + data.getLogo(), mIvAvatar);
        // Either kind of certification counts: for cauth false and uauth true the stored flag is
        // true and the label gets the first of its two texts.
        SPUtils.getInstance().put(Constant.KEY_IS_CERTIFICATION, data.isCauth() || data.isUauth());
        if (data.isCauth() || data.isUauth()) {
            mTvCertification.setText("已认证");
        } else {
            mTvCertification.setText("未认证");
        }
        // Levels 2 to 6 each have their own icon; any other value, such as 0, 1 or 7, shows the
        // default icon.
        switch (data.getLevel()) {
            case 2: {
                mIvLevel.setImageResource(R.mipmap.ic_my_level_2);
            }
            break;
            case 3: {
                mIvLevel.setImageResource(R.mipmap.ic_my_level_3);
            }
            break;
            case 4: {
                mIvLevel.setImageResource(R.mipmap.ic_my_level_4);
            }
            break;
            case 5: {
                mIvLevel.setImageResource(R.mipmap.ic_my_level_5);
            }
            break;
            case 6: {
                mIvLevel.setImageResource(R.mipmap.ic_my_level_6);
            }
            break;
            default: {
                mIvLevel.setImageResource(R.mipmap.ic_default_level);
            }
            break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state tied to this fragment after the superclass teardown.
        ImmersionBar.with(this).destroy();
    }
}
