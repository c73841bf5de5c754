/*
 * Detail screen with a status bar drawn over a top image banner and a back control. The banner is
 * set up once at start with two image URLs loaded through GlideImageLoader.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.utils.GlideImageLoader;

public class ShopSecondHandDetailActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.banner)
    Banner mBanner;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_second_hand_detail;
    }

    @Override
    protected void initEventAndData() {
        // The status bar is configured against the top_view view.
        mImmersionBar.titleBar(toolbar).statusBarView(R.id.top_view).barAlpha(0.2f).init();
        initBanner();
    }

    private void initBanner() {
        List<String> images = new ArrayList<>();
        // The same image URL is added twice, so the banner shows two identical pages.
        images.add("https://img.alicdn.com/i2/754959902/TB2ZeGujr4npuFjSZFmXXXl4FXa_!!754959902.jpg");
        images.add("https://img.alicdn.com/i2/754959902/TB2ZeGujr4npuFjSZFmXXXl4FXa_!!754959902.jpg");
        // Style, gravity, images and loader are all set before start(), which is called last.
        mBanner.setBannerStyle(2);
        mBanner.setIndicatorGravity(7);
        mBanner.setImages(images);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.start();
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
