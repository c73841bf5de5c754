/*
 * Store search screen. Each edit of the text box sends a keyword request, and the result list
 * replaces the adapter's rows. Tapping a row opens one of two detail screens, chosen by the row's
 * show_type. The keyWord field is shared between the text watcher and the response callback so
 * that a reply for an older keyword is thrown away. Clearing the box resets keyWord to null,
 * empties the list and shows a toast asking for input.
 */
package norvilia.huiding.com.shop.ui.nearby.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.home.activity.DecorationDetailActivity;
import norvilia.huiding.com.shop.ui.home.activity.DomeServiceDetailFullPictureActivity;
import norvilia.huiding.com.shop.ui.home.adapter.MultiShopListAdapter;
import norvilia.huiding.com.shop.ui.home.model.MerchantListBean;

public class NearlySearchActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    private MultiShopListAdapter mListAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_nearly_search;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar.titleBar(toolbar).init();
        findViewById(R.id.iv_back).setOnClickListener(view -> onBackPressed());
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setNestedScrollingEnabled(false);
        // Starts with no data; rows appear only after the first successful search.
        mListAdapter = new MultiShopListAdapter(null,this);
        mRvList.setAdapter(mListAdapter);
        mListAdapter.setOnItemClickListener(position -> {
            MerchantListBean bean = mListAdapter.getItem(position);

            // Rows whose show_type is exactly "star_two" open DecorationDetailActivity, and every
            // other value goes to DomeServiceDetailFullPictureActivity. Both get store_id and
            // param, which is cast to Serializable so it can travel in the Intent.
            if(bean.getShow_type().equals("star_two")){
                startActivity(new Intent(mActivity,DecorationDetailActivity.class).putExtra("store_id",bean.getStore_id()).putExtra("param",(Serializable) bean.getParam()));
            }else{
                startActivity(new Intent(mActivity,DomeServiceDetailFullPictureActivity.class).putExtra("store_id",bean.getStore_id()).putExtra("param",(Serializable) bean.getParam()));
            }

        });
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every keystroke, so typing "abc" sends three requests, for "a", "ab" and
                // "abc"; only the reply matching the box's latest text is shown.
                if(charSequence.length() > 0){
                    keyWord = mEtContent.getText().toString();
                    requestListData();
                }else{
                    // Nulling keyWord also makes any reply still in flight fail the equality check
                    // in onSuccess, so it is ignored.
                    keyWord = null;
                    mListAdapter.setNewData(null);
                    ToastUtils.showShort("请输入搜索内容");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
    /**
     * Latest search text, or null when the box is empty; read by onSuccess to spot stale replies.
     */
    private String keyWord;
    private void requestListData(){
        // The keyword is captured per request so the callback can compare it against keyWord when
        // the reply arrives.
        final String query = keyWord;
        OkGo.<LzyResponse<List<MerchantListBean>>>get("http://shop.example/api/nearly/getLocalStore.html?")
                .params("keywords",query)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<MerchantListBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<MerchantListBean>>> response) {
                        dismissLoading();
                        // Example: the request for "a" returns after the user has typed "ab".
                        // Query "a" no longer equals keyWord "ab", so the result is dropped and
                        // the list waits for the "ab" reply.
                        if (!query.equals(keyWord)) {
                            return;
                        }
                        // Replaces the current rows rather than appending to them.
                        initListData(response.body().retval);
                    }

                    @Override
                    public void onError(Response<LzyResponse<List<MerchantListBean>>> response) {
                        super.onError(response);
                        dismissLoading();
                    }
                });
    }
    private void initListData(List<MerchantListBean> data){
        mListAdapter.setNewData(data);
    }
}
