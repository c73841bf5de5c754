/*
 * Lists the evaluations of one service. The service id arrives through the constructor and is
 * stored in the fragment arguments. When the base fragment calls initEventAndData, the id is read
 * back and one page is fetched with OkGo. On success, the returned list is wrapped in a new
 * EvaluateAdapter and attached to the RecyclerView.
 */
package norvilia.huiding.com.shop.ui.home.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseFragment;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.home.adapter.EvaluateAdapter;
import norvilia.huiding.com.shop.ui.my.model.EvaluateBean;

@SuppressLint("ValidFragment")
public class EvaluateFragment extends BaseFragment {


    @BindView(R.id.rv)
    RecyclerView mRv;
    EvaluateAdapter mAdapter;
    private int mPage = 1;
    private String serviceId;

    /**
     * The system recreates fragments through the no-argument constructor, so this one must exist.
     * A fragment built with it has no arguments, though, and initEventAndData would then fail on
     * getArguments().
     */
    public EvaluateFragment() {
    }

    /**
     * serviceId is set through this constructor and kept in the arguments, so a fragment the
     * system recreates reads it back; the lint check for this constructor is suppressed.
     */
    @SuppressLint("ValidFragment")
    public EvaluateFragment(String serviceId) {
        this.serviceId = serviceId;
        Bundle args = new Bundle();
        args.putString("service_id", serviceId);
        setArguments(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_evaluate;
    }

    @Override
    protected void initEventAndData() {
        // Reads from the arguments instead of relying on the field, so the id survives recreation
        // through the empty constructor, which leaves the field null.
        serviceId = getArguments().getString("service_id");
        requestData();
    }

    private void requestData() {
        // Sends service_id and page as query parameters. mPage starts at 1 and nothing shown
        // changes it. The request is tagged with this fragment so it can be cancelled by tag.
        OkGo.<LzyResponse<List<EvaluateBean>>>get("http://api.shop.example/api/service/evaluate.html?")
                .params("service_id", serviceId)
                .params("page", mPage)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<EvaluateBean>>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<List<EvaluateBean>>> response) {
                        // Only the success path is handled here; on failure the list is never set
                        // up.
                        initData(response.body().retval);
                    }
                });
    }

    private void initData(List<EvaluateBean> retval) {
        // A new adapter and layout manager are created for every response, replacing whatever the
        // RecyclerView showed before.
        mAdapter = new EvaluateAdapter(R.layout.item_evaluate, retval);
        mRv.setLayoutManager(new LinearLayoutManager(mActivity));
        mRv.setAdapter(mAdapter);

    }


}
