/*
 * Shows a QR code built from the "url" intent extra, and below it a list of items fetched from a
 * recommend endpoint. The adapter is created empty first. requestData then fetches the list
 * asynchronously, and setData swaps in the returned items when the reply arrives. The back arrow
 * is wired by hand here rather than through a click binding.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.my.adapter.PromotionAdapter;
import norvilia.huiding.com.shop.ui.my.model.EvaluateBean;

public class MyPromotionActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_qr_code)
    ImageView mIvCode;
    @BindView(R.id.include)
    View toolbar;

    private PromotionAdapter mAdapter;
    private Bitmap mBitmap;
    private String mAvatarUrl;

    @Override
    protected void initEventAndData() {
        // Treats the included toolbar as the title bar and switches the status bar to dark icons.
        mImmersionBar.titleBar(toolbar).statusBarDarkFont(true).init();
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());

        mAvatarUrl = getIntent().getStringExtra("url");
        // Encodes the extra into a 400 by 400 bitmap with no center logo. The same bitmap is shown
        // in mIvCode on the next line.
        mBitmap = CodeUtils.createImage(mAvatarUrl, 400, 400, null);

        mIvCode.setImageBitmap(mBitmap);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter starts with no data. The list fills only after the request below succeeds.
        List<EvaluateBean> data = null;
        mAdapter = new PromotionAdapter(data);
        mRecyclerView.setAdapter(mAdapter);
        requestData();
    }

    private void requestData() {
        // The GET is tagged with this activity, and its JSON reply is parsed as a list of
        // EvaluateBean inside the retval field.
        String url = "http://api.shop.example/api/center/recommend.html?";
        ((GetRequest) OkGo.get(url).tag(this)).execute(new JsonCallback<LzyResponse<List<EvaluateBean>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<EvaluateBean>>> response) {
                // Replaces the adapter's whole data set with retval. Nothing is shown if the
                // request fails.
                setData(response.body().retval);
            }
        });
    }

    private void setData(List<EvaluateBean> data) {
        mAdapter.setNewData(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_promotion;
    }
}
