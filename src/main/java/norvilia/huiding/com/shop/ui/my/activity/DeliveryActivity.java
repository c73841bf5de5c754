/*
 * Loads a list of PublishModuleBean records for a single item and shows them in a RecyclerView.
 * initEventAndData reads the "item_id" extra and sets up the toolbar, back button and an empty
 * DeliveryAdapter before it calls requestData, so the adapter exists before any response arrives.
 * requestData sends a GET with type "viewPostUser" and that item id, and on success initData
 * replaces the adapter's rows with the response's retval.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.my.adapter.DeliveryAdapter;
import norvilia.huiding.com.shop.ui.my.model.PublishModuleBean;

public class DeliveryActivity extends BaseActivity {

    @BindView(R.id.include)
    View toolbar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView  mTvTitle;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    private String mItemId;
    private DeliveryAdapter mAdapter;

    @Override
    protected void initEventAndData() {
        mImmersionBar.titleBar(toolbar).statusBarDarkFont(true).init();

        // Read once per screen; it is sent unchecked, so a missing extra goes out as whatever OkGo
        // makes of a null value.
        mItemId = getIntent().getStringExtra("item_id");

        mIvBack.setOnClickListener(v -> onBackPressed());
        mTvTitle.setText("投递列表");
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; the list fills only when requestData succeeds.
        mAdapter = new DeliveryAdapter(null);
        mRvList.setAdapter(mAdapter);
        requestData();
    }

    private void requestData() {
        // Tagging the request with this activity lets OkGo find it by tag, for example to cancel
        // it.
        OkGo.<LzyResponse<List<PublishModuleBean>>>get("http://shop.example/api/myPublish/operation.html?")
                .params("type","viewPostUser")
                .params("item_id",mItemId)
                .tag(this).execute(new JsonCallback<LzyResponse<List<PublishModuleBean>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<PublishModuleBean>>> response) {
                // Only this success path touches the list, so a failed request leaves the rows
                // already shown in place.
                initData(response.body().retval);
            }
        });

    }

    private void initData(List<PublishModuleBean> list) {
        mAdapter.setNewData(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delivery;
    }
}
