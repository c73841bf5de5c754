/*
 * Lists the goods that can be bought with points in a two-column grid and opens the product detail
 * screen for the tapped item. The goods request fills the adapter when it succeeds, replacing any
 * earlier data. The item click reads the goods id from the adapter at the clicked position and
 * passes it as the extra goods_id.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.Objects;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.my.adapter.IntegralStoreAdapter;
import norvilia.huiding.com.shop.ui.my.model.IntegralGoodsBean;

public class IntegralStoreActivity extends BaseActivity {
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.include)
    View toolbar;
    private IntegralStoreAdapter mAdapter;

    @Override
    protected void initEventAndData() {
        mImmersionBar.titleBar(toolbar).statusBarDarkFont(true).init();
        mTvTitle.setText("积分商城");
        requestData();
        // The two columns here must match the span count given to the spacing decoration below.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new IntegralStoreAdapter(null);
        // Places 1 dp, converted to pixels, between cells; false leaves the outer edges without
        // spacing.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtils.dip2px(this, 1.0F), false));
        mRecyclerView.setAdapter(mAdapter);
        // requireNonNull throws if the adapter has no item at the position, so a null extra is
        // never sent.
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                startActivity(new Intent(IntegralStoreActivity.this, IntegralProductDetailActivity.class).putExtra("goods_id", Objects.requireNonNull(mAdapter.getItem(position)).getGoods_id())));
    }


    private void requestData() {
        OkGo.<LzyResponse<List<IntegralGoodsBean>>>get("http://shop.example/api/score/goods.html?").tag(this)
                .execute(new JsonCallback<LzyResponse<List<IntegralGoodsBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<IntegralGoodsBean>>> response) {
                        // Only success is handled; the whole list in retval replaces the adapter's
                        // data.
                        mAdapter.setNewData(response.body().retval);
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_store;
    }
}
