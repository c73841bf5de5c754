/*
 * Lists published car-pool entries for one column and reloads them whenever a RefreshPublishData
 * event is posted. The column id and an optional map of extra query parameters come from the
 * launching intent. Both are sent with every listing request, together with form=index. Setup
 * issues the first request, builds the list and its adapter, then registers for events, and
 * onDestroy unregisters. Tapping an entry opens CarpoolDetailActivity with its column and item
 * ids, and the toolbar actions open the search screen or the publish flow.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.event.RefreshPublishData;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.home.adapter.CarPoolAdapter;
import norvilia.huiding.com.shop.ui.home.model.PublishListBean;
import norvilia.huiding.com.shop.ui.news.model.ToPublish;

public class CarPoolServiceActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    private CarPoolAdapter mCarpoolAdapter;
    private String mCateId;
    /**
     * Extra query parameters taken from a serializable extra. The unchecked cast relies on the
     * sender having put a Map<String, String> under the key param.
     */
    private Map<String, String> mParam;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_pool_service;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar.titleBar(toolbar).statusBarDarkFont(true).init();

        mCateId = getIntent().getStringExtra("cate_id");
        mParam = (Map<String, String>) getIntent().getSerializableExtra("param");
        requestListData();
        initRvList();
        // This registration pairs with the unregister in onDestroy. Without that pair, EventBus
        // would keep the destroyed activity as a subscriber and go on delivering events to it.
        EventBus.getDefault().register(this);
    }

    /**
     * Events are delivered on the main thread, so the reload starts from the UI thread whatever
     * thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void publishSuccess(RefreshPublishData data) {
        requestListData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void requestListData() {
        // Every request sends the same column, extra map and form value; only the result differs
        // between calls.
        OkGo.<LzyResponse<List<PublishListBean>>>get("http://mall.example/api/info/listing.html?")
                .tag(this)
                .params("column_id", mCateId)
                .params(mParam)
                .params("form", "index")
                .execute(new JsonCallback<LzyResponse<List<PublishListBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<PublishListBean>>> response) {
                        initData(response.body().retval);
                    }
                });

    }

    private void initData(List<PublishListBean> retval) {
        // Replaces the whole list, so a refresh after publishing does not duplicate entries.
        mCarpoolAdapter.setNewData(retval);
    }

    private void initRvList() {
        mRvList.setNestedScrollingEnabled(false);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mCarpoolAdapter = new CarPoolAdapter(R.layout.item_car_pool, null);
        mRvList.setAdapter(mCarpoolAdapter);
        // Both ids come from the tapped item; requireNonNull throws if the position has no item.
        mCarpoolAdapter.setOnItemClickListener((adapter, view, position) ->
                startActivity(new Intent(CarPoolServiceActivity.this, CarpoolDetailActivity.class)
                        .putExtra("column_id", Objects.requireNonNull(mCarpoolAdapter.getItem(position)).getColumn_id())
                        .putExtra("item_id", Objects.requireNonNull(mCarpoolAdapter.getItem(position)).getItem_id())
                )
        );
    }

    @OnClick({R.id.iv_back, R.id.rl_search, R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_right:
                // ToPublish is built with this activity and the car_pool key, and no reference to
                // it is kept.
                new ToPublish(this, "car_pool");
                break;
            case R.id.rl_search:
                // Search is limited to the same column id this list was opened with.
                startActivity(new Intent(CarPoolServiceActivity.this, PublishInfoSearchActivity.class).putExtra("column_id", mCateId));
                break;
            default:
                break;
        }
    }
}
