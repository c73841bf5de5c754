/*
 * Search screen for published listings in one column, whose id and display style come from the
 * launching intent. Typing or pressing an IME submit key sends a GET request with the current text
 * as keywords and the column id. When a reply arrives, it replaces the list only if its keywords
 * still equal the field's text, so replies to older queries are ignored. Tapping an item opens its
 * detail screen through TurnActivitylUtils, chosen by the item's type.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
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
import com.lzy.okgo.request.GetRequest;

import java.util.List;
import java.util.Objects;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.home.adapter.HouseKeepingListAdapter;
import norvilia.huiding.com.shop.ui.home.model.PublishListBean;
import norvilia.huiding.com.shop.utils.TurnActivitylUtils;

public class PublishInfoSearchActivity extends BaseActivity {


    @BindView(R.id.ll)
    View mLl;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    /**
     * The value "used" switches the list to a two-column grid; any other value or a missing extra
     * keeps a single column.
     */
    private String showType;
    private HouseKeepingListAdapter mListAdapter;
    /**
     * Sent as the "column" query parameter with every search.
     */
    private String mColumnId;

    @Override
    protected void onResume() {
        super.onResume();


    }


    @Override
    protected void initEventAndData() {
        mImmersionBar.titleBar(mLl).init();
        mIvBack.setVisibility(View.VISIBLE);
        showType = getIntent().getStringExtra("show_type");
        mColumnId = getIntent().getStringExtra("column_id");
        // The linear manager is the default; for "used" the grid manager set just below replaces
        // it.
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no data and is not attached to the RecyclerView here. initListData attaches
        // it when the first result arrives.
        mListAdapter = new HouseKeepingListAdapter(null, this);
        // requireNonNull throws if the adapter has no item at the clicked position.
        mListAdapter.setOnItemClickListener(position -> startDetailActivity(Objects.requireNonNull(mListAdapter.getItem(position))));
        if (TextUtils.equals(showType, "used")) {
            mRvList.setLayoutManager(new GridLayoutManager(PublishInfoSearchActivity.this, 2));
        }
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit that leaves text sends a new request. Clearing the field only shows a
                // toast asking for input, and the last results stay on screen.
                if (s.length() > 0) {
                    requestListData(mEtContent.getText().toString());
                } else {
                    ToastUtils.showShort("请输入搜索内容");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtContent.setOnEditorActionListener((v, actionId, event) -> {
            boolean ime;
            // Send, Done, or a hardware Enter key-down all count as submit. The event can be null
            // for IME actions, hence the null check.
            ime = actionId == EditorInfo.IME_ACTION_SEND
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction());
            if (ime) {
                requestListData(mEtContent.getText().toString());
            }
            // Returning false leaves the action unconsumed, so the default editor handling still
            // runs.
            return false;
        });

    }

    private void startDetailActivity(PublishListBean publishListBean) {
        if (publishListBean != null) {
            // The item type, column id and item id are passed on, and TurnActivitylUtils picks the
            // destination from the type.
            TurnActivitylUtils.startActivityByTyp(mContext, publishListBean.getItem_type(), publishListBean.getColumn_id(), publishListBean.getItem_id());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_service_search_list;
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }


    private void requestListData(String keywords) {
        GetRequest<LzyResponse<List<PublishListBean>>> request = OkGo.<LzyResponse<List<PublishListBean>>>get("http://api.shop.example/api/screen/info.html?")
                .params("keywords", keywords)
                .params("column", mColumnId);
        request.execute(new JsonCallback<LzyResponse<List<PublishListBean>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<PublishListBean>>> response) {
                // Drops stale replies. For example, typing "ab" sends queries for "a" and then
                // "ab". If the reply for "a" arrives while the field holds "ab", it is skipped,
                // and only the "ab" reply fills the list.
                if (!TextUtils.equals(keywords, mEtContent.getText().toString())) {
                    return;
                }
                initListData(response.body().retval);
            }
        });
    }

    private void initListData(List<PublishListBean> houseBeans) {
        mListAdapter.setNewData(houseBeans);
        // Setting the adapter on every result is harmless. The first call is what attaches it.
        mRvList.setAdapter(mListAdapter);
    }
}
