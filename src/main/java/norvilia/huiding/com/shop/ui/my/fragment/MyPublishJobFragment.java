/*
 * Lists the user's published items in one of two modes, chosen by an int type: type 1 loads
 * PublishModuleBean rows, and any other value loads PublishJobBean rows. Both modes call the same
 * list endpoint with the caller's query map. Each adapter handles its own delete and reports
 * success back, and the fragment then reloads. An edit callback from either adapter opens
 * MyPublishActivity with a query string built from the fixed edit parameters plus the row's ids.
 * The maps and the type are also stored in the arguments bundle so that onCreate can restore them
 * after recreation.
 */
package norvilia.huiding.com.shop.ui.my.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseFragment;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.my.activity.MyPublishActivity;
import norvilia.huiding.com.shop.ui.my.adapter.PublishJobAdapter;
import norvilia.huiding.com.shop.ui.my.adapter.PublishModuleAdapter;
import norvilia.huiding.com.shop.ui.my.model.PublishJobBean;
import norvilia.huiding.com.shop.ui.my.model.PublishModuleBean;

public class MyPublishJobFragment extends BaseFragment {


    private Map<String, String> mParam;
    private Map<String, String> mEditParam;
    /**
     * Selects the data mode in onResume; 1 means module rows, anything else means job rows.
     */
    private int mType;
    @BindView(R.id.rv)
    RecyclerView mRv;

    /**
     * Assigns the fields for immediate use and stores HashMap copies in the arguments, since a
     * recreated fragment gets only its arguments back.
     */
    public static MyPublishJobFragment getInstance(Map<String, String> param, Map<String, String> edit_param, int type) {
        MyPublishJobFragment fragment = new MyPublishJobFragment();
        fragment.mParam = param;
        fragment.mEditParam = edit_param;
        fragment.mType = type;
        Bundle args = new Bundle();
        // HashMap is Serializable, but unlike LinkedHashMap it does not keep the caller's key
        // order, so the restored map may iterate differently.
        args.putSerializable("param", param == null ? null : new HashMap<>(param));
        args.putSerializable("edit_param", edit_param == null ? null : new HashMap<>(edit_param));
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // A null mEditParam means the fields were not set by getInstance on this instance, so they
        // are read back from the arguments.
        if (mEditParam == null && args != null) {
            mParam = (Map<String, String>) args.getSerializable("param");
            mEditParam = (Map<String, String>) args.getSerializable("edit_param");
            mType = args.getInt("type");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_service;
    }

    @Override
    protected void initEventAndData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The mode is checked on every resume, and the matching list is fetched again each time
        // the fragment becomes visible.
        if (mType == 1) {
            requestData();
        } else {
            requestJobData();
        }
    }

    /**
     * Returns "&" + key=value for each edit parameter, then "&column_id=…&item_id=…". For example,
     * {k=v} with ids "2" and "9" gives "&k=v&column_id=2&item_id=9".
     */
    private String getEditParam(String column_id, String item_id) {
        ArrayList<String> keyArr = new ArrayList<>();
        keyArr.addAll(mEditParam.keySet());

        ArrayList<String> valArr = new ArrayList<>();
        valArr.addAll(mEditParam.values());

        StringBuffer sb = new StringBuffer();
        // The keySet and values of the same map iterate in matching order, so index i stays
        // paired.
        for (int i = 0; i < keyArr.size(); i++) {
            sb.append("&");
            sb.append(keyArr.get(i));
            sb.append("=");
            sb.append(valArr.get(i));
        }

        sb.append("&");
        sb.append("column_id=");
        sb.append(column_id);
        sb.append("&");
        sb.append("item_id=");
        sb.append(item_id);

        return sb.toString()
                ;
    }

    /**
     * Job-mode load: the response's retval list fully replaces the adapter contents.
     */
    private void requestJobData() {
        OkGo.<LzyResponse<List<PublishJobBean>>>get("http://api.shop.example/api/myPublish/index.html?")
                .params(mParam)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<PublishJobBean>>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<List<PublishJobBean>>> response) {
                        List<PublishJobBean> data = response.body().retval;
                        initJobData(data);
                    }
                });
    }

    private void initJobData(List<PublishJobBean> data) {
        // Each load creates a new adapter, so the delete and edit callbacks are attached again
        // every time.
        PublishJobAdapter adapter = new PublishJobAdapter(data);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(adapter);
        // The adapter calls this after a delete succeeds, and the job list is then refetched.
        adapter.setDeleSuccessListener(() -> requestJobData());

        // The adapter supplies the column and item ids as strings, which are passed straight into
        // the edit query string.
        adapter.setOnEditItemListener((column_id, itemId) -> ActivityUtils.startActivity(new Intent(mActivity, MyPublishActivity.class)
                .putExtra("url", "http://api.shop.example/api/myPublish/edit.html")
                .putExtra("params", getEditParam(column_id, itemId))
                .putExtra("name", "我的招聘")));
    }

    /**
     * Module-mode load (type 1); it uses the same endpoint and parameters as requestJobData but
     * parses the response into PublishModuleBean.
     */
    private void requestData() {
        OkGo.<LzyResponse<List<PublishModuleBean>>>get("http://api.shop.example/api/myPublish/index.html?")
                .params(mParam)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<PublishModuleBean>>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<List<PublishModuleBean>>> response) {
                        List<PublishModuleBean> data = response.body().retval;
                        initData(data);
                    }
                });
    }

    private void initData(List<PublishModuleBean> data) {
        PublishModuleAdapter adapter = new PublishModuleAdapter(data);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(adapter);
        // After a successful delete reported by the adapter, the module list is reloaded.
        adapter.setDeleSuccessListener(() -> requestData());

        // Same edit launch as job mode, with only the title extra differing.
        adapter.setOnEditItemListener((column_id, itemId) -> ActivityUtils.startActivity(new Intent(mActivity, MyPublishActivity.class)
                .putExtra("url", "http://api.shop.example/api/myPublish/edit.html")
                .putExtra("params", getEditParam(column_id, itemId))
                .putExtra("name", "我的求职")));
    }

    private String getParam() {
        ArrayList<String> keyArr = new ArrayList<>();
        keyArr.addAll(mParam.keySet());

        ArrayList<String> valArr = new ArrayList<>();
        valArr.addAll(mParam.values());

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < keyArr.size(); i++) {
            sb.append("&");
            sb.append(keyArr.get(i));
            sb.append("=");
            sb.append(valArr.get(i));
        }
        return sb.toString();
    }


}
