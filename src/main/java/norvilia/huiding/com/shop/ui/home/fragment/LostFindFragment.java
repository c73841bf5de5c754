/*
 * Lists the published entries of one column and opens the detail screen of a tapped entry.
 * initEventAndData reads the column id, registers for EventBus events, sets up an empty adapter
 * and requests the list. Each successful response replaces the adapter's data. A
 * RefreshPublishData event repeats the same request, so a new post reloads the list.
 */
package norvilia.huiding.com.shop.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseFragment;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.event.RefreshPublishData;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.home.activity.LostFindDetailActivity;
import norvilia.huiding.com.shop.ui.home.adapter.LostFindAdapter;
import norvilia.huiding.com.shop.ui.home.model.PublishListBean;

public class LostFindFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private LostFindAdapter mAdapter;
    private String mCateId;

    public static LostFindFragment newInstance(String cate_id) {
        LostFindFragment lostFindFragment = new LostFindFragment();
        // The id is set both in the field and in the arguments. initEventAndData reads the
        // arguments copy, which survives recreation of the fragment while the field does not.
        lostFindFragment.mCateId = cate_id;
        Bundle args = new Bundle();
        args.putString("cate_id", cate_id);
        lostFindFragment.setArguments(args);
        return lostFindFragment;
    }

    /**
     * Runs on the main thread and reloads the list with the current column id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void publishSuccess(RefreshPublishData event) {
        requestListData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops refresh events from reaching this instance after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void requestListData() {
        // column_id filters by the column and form is fixed to index. Tagging the request with
        // this fragment lets it be found or cancelled by tag.
        OkGo.<LzyResponse<List<PublishListBean>>>get("http://api.example/api/info/listing.html?")
                .params("column_id", mCateId)
                .params("form", "index")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<PublishListBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<PublishListBean>>> response) {
                        // retval carries the entry list inside the response wrapper.
                        List<PublishListBean> data = response.body().retval;
                        initData(data);
                    }
                });
    }

    private void initData(List<PublishListBean> data) {
        // setNewData replaces the list rather than appending to it, so a refresh does not
        // duplicate entries.
        mAdapter.setNewData(data);
    }

    @Override
    protected void initEventAndData() {
        if (getArguments() != null) {
            mCateId = getArguments().getString("cate_id");
        }
        // Registration comes before the first request, so a publish event that arrives during
        // loading still triggers a reload.
        EventBus.getDefault().register(this);
        // The adapter starts with no data and is filled when the first response arrives.
        mAdapter = new LostFindAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            PublishListBean item = mAdapter.getItem(position);
            // A null item for the tapped position means the tap is ignored.
            if (item != null) {
                startActivity(new Intent(mContext, LostFindDetailActivity.class)
                        .putExtra("column_id", item.getColumn_id())
                        .putExtra("item_id", item.getItem_id()));
            }
        });
        requestListData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_recycler_view;
    }
}
