/*
 * Searches stores by keyword. A request is sent on every non-empty text change and on a send, done
 * or Enter key. requestListData passes each response to initListData only while its keywords still
 * equal the field's text. Tapping a result opens DecorationDetailActivity when its show_type is
 * "star_two" and DomeServiceDetailFullPictureActivity otherwise, passing store_id and param to
 * either.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.home.adapter.MultiShopListAdapter;
import norvilia.huiding.com.shop.ui.home.model.MerchantListBean;

public class HomeServiceSearchListActivity extends BaseActivity {


    @BindView(R.id.ll)
    View mLl;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    private MultiShopListAdapter mListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_service_search_list;
    }


    @Override
    protected void initEventAndData() {
        // mImmersionBar comes from the base class and is given mLl as the view to treat as the
        // title bar.
        mImmersionBar.titleBar(mLl).init();

        mIvBack.setVisibility(View.VISIBLE);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts empty; mRvList gets it only when the first matching response arrives.
        mListAdapter = new MultiShopListAdapter(null, HomeServiceSearchListActivity.this);
        mListAdapter.setOnItemClickListener(position -> {
            MerchantListBean item = mListAdapter.getItem(position);
            if (item != null) {
                if (item.getShow_type().equals("star_two")) {
                    // param is passed as a Serializable extra, so at runtime getParam must return
                    // an object that implements Serializable, or the cast throws
                    // ClassCastException.
                    startActivity(new Intent(mActivity, DecorationDetailActivity.class).putExtra("store_id", item.getStore_id()).putExtra("param", (Serializable) item.getParam()));
                } else {
                    startActivity(new Intent(mActivity, DomeServiceDetailFullPictureActivity.class).putExtra("store_id", item.getStore_id()).putExtra("param", (Serializable) item.getParam()));
                }
            }
        });

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing the field shows a short toast instead of searching, and the previous
                // results stay on screen.
                if (charSequence.length() > 0) {
                    // Each edit sends its own request. Only a response for the current text
                    // fills the list.
                    requestListData(mEtContent.getText().toString());
                } else {
                    ToastUtils.showShort("请输入搜索内容");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        mEtContent.setOnEditorActionListener((v, actionId, event) -> {
            // IME actions can arrive with a null event, hence the null check. For hardware Enter,
            // only ACTION_DOWN counts, so one key press sends a single request rather than one
            // each for down and up.
            boolean b = actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE ||
                    (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction());
            if (b) {
                requestListData(mEtContent.getText().toString());
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            return false;
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }


    private void requestListData(String keywords) {
        OkGo.<LzyResponse<List<MerchantListBean>>>get("http://api.example/api/index/getLocalStore.html?")
                .params("keywords", keywords)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<MerchantListBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<MerchantListBean>>> response) {
                        // The keyword is captured per request. For example, typing "a" then "ab"
                        // sends two requests; if the "a" response lands last, "a" differs from
                        // "ab" and that response is dropped.
                        if (!keywords.equals(mEtContent.getText().toString())) {
                            return;
                        }
                        initListData(response.body().retval);
                    }
                });
    }

    private void initListData(List<MerchantListBean> list) {
        // The data is replaced on every accepted response and the adapter is reattached each time.
        mListAdapter.setNewData(list);
        mRvList.setAdapter(mListAdapter);
    }

}
