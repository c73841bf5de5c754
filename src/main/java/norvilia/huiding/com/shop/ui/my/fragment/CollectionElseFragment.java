/*
 * Sets up a vertical list whose entries open a detail screen on tap, and requests the collect or
 * visitor list for a given type. initEventAndData restores type and from from the arguments and
 * chooses the endpoint from from. It then starts the GET request with the type parameter and
 * builds the adapter, with the request completing asynchronously.
 */
package norvilia.huiding.com.shop.ui.my.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseFragment;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.model.SimpleResponse;
import norvilia.huiding.com.shop.ui.home.adapter.HouseKeepingListAdapter;
import norvilia.huiding.com.shop.ui.home.model.PublishListBean;
import norvilia.huiding.com.shop.utils.TurnActivitylUtils;

public class CollectionElseFragment extends BaseFragment {

    private String mType;
    private String mUrl;
    /**
     * 1 selects the collect endpoint, and any other value selects the visitor endpoint (see
     * isCollection).
     */
    private int mFrom;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    public static CollectionElseFragment newInstance(String type, int from) {
        CollectionElseFragment collectionElseFragment = new CollectionElseFragment();
        collectionElseFragment.mType = type;
        collectionElseFragment.mFrom = from;
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putInt("from", from);
        collectionElseFragment.setArguments(args);
        return collectionElseFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_recycler_view;

    }

    @Override
    protected void initEventAndData() {
        if (getArguments() != null) {
            mType = getArguments().getString("type");
            mFrom = getArguments().getInt("from");
        }
        // The URL has to be chosen before requestData runs, because requestData reads mUrl.
        if (isCollection()) {
            mUrl = "https://shop.example/api/collect/index.html?";
        } else {
            mUrl = "https://shop.example/api/visitor/index.html?";
        }

        requestData();
        initRecyclerView();

    }

    /**
     * 初始化展示数据RV
     */
    private void initRecyclerView() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        HouseKeepingListAdapter houseKeepingListAdapter = new HouseKeepingListAdapter(null, mContext);
        mRecyclerView.setAdapter(houseKeepingListAdapter);
        houseKeepingListAdapter.setOnItemClickListener(position -> {

            PublishListBean bean = houseKeepingListAdapter.getItem(position);
            // The bean is null-checked before its item type, column id and item id are handed to
            // TurnActivitylUtils, which uses them to pick and open the detail screen.
            if (bean != null) {
                //点击跳转对应的列表数据详情
                TurnActivitylUtils.startActivityByTyp(mContext, bean.getItem_type(),
                        bean.getColumn_id(), bean.getItem_id());

            }
        });
    }


    /**
     * 获取数据
     */
    private void requestData() {

        // The GET request is tagged with the fragment, so OkGo can cancel it together with any
        // other request that carries the same tag.
        GetRequest<LzyResponse<List<SimpleResponse>>> getRequest = OkGo.<LzyResponse<List<SimpleResponse>>>get(mUrl)
                .params("type", mType);
        getRequest.tag(this)
                .execute(new JsonCallback<LzyResponse<List<SimpleResponse>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<SimpleResponse>>> response) {


                    }
                });

    }

    /**
     * 是否是收藏数据
     *
     * @return true,是
     */
    private boolean isCollection() {
        return mFrom == 1;
    }

}
