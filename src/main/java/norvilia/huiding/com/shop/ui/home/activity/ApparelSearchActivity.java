/*
 * Searches goods in one category as the user types, shows the results in a list, and offers tabs
 * for sorting them. Each change to the search box stores the text in keyWord and requests the
 * list; clearing the box empties the list and shows a prompt. A sort tap sets mFilterType, resets
 * the tab colours, hides the keyboard and requests again with the same keyword. A response is
 * applied only if keyWord has not changed since its request was sent, and tapping a row opens the
 * goods detail screen.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.Objects;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.home.adapter.ApparelListAdapter;
import norvilia.huiding.com.shop.ui.home.model.MallListBean;
import norvilia.huiding.com.shop.utils.SoftInputUtils;
import norvilia.huiding.com.shop.utils.TurnActivitylUtils;

public class ApparelSearchActivity extends BaseActivity {

    /**
     * 标题栏
     */
    @BindView(R.id.toolbar)
    View toolbar;

    /**
     * 分类栏
     */
    @BindView(R.id.cl_sort)
    View mClSort;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_sale)
    TextView mTvSale;
    @BindView(R.id.tv_new)
    TextView mTvNew;

    /**
     * 内容
     */
    @BindView(R.id.et_content)
    EditText mEtContent;

    /**
     * 列表
     */
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    private String mCateId;
    /**
     * mFilterType is sent as the sort parameter and starts at "default"; keyWord holds the latest
     * search text.
     */
    private String mFilterType = "default",keyWord="";
    private ApparelListAdapter mListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apparel_search;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar.titleBar(toolbar).init();
        // Category id from the intent, sent as cate_id with every search request.
        mCateId = getIntent().getStringExtra("cate_id");

        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setNestedScrollingEnabled(false);
        // The list starts with no data, and rows appear only after a search response.
        mListAdapter = new ApparelListAdapter(null);
        mRvList.setAdapter(mListAdapter);
        mListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // requireNonNull turns a missing item at the tapped position into a
            // NullPointerException instead of passing null on to the detail launcher.
            TurnActivitylUtils.startMallDetailActivity(mContext,Objects.requireNonNull(mListAdapter.getItem(position)).getGoods_id());
        });

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {

                // This runs on every edit, so typing "ab" sends two requests, one for "a" and then
                // one for "ab"; the text is read from the EditText, not from the sequence.
                if (sequence.length() > 0 ){
                    keyWord = mEtContent.getText().toString();
                    requestListData();
                }else {
                    keyWord = "";
                    mListAdapter.setNewData(null);
                    ToastUtils.showShort("请输入搜索内容");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void requestListData() {
        // Copy of the keyword this request was sent with, compared with keyWord when the response
        // arrives.
        final String requestKeyWord = keyWord;
        OkGo.<LzyResponse<List<MallListBean>>>get("http://shop.example/api/mall/loadGoods.html?")
                .params("cate_id",mCateId)
                .params("sort",mFilterType)
                .params("keywords",keyWord)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<MallListBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<MallListBean>>> response) {
                        dismissLoading();
                        // Drops stale responses: if requests for "a" and "ab" are both in flight
                        // and the "a" reply arrives last, keyWord is "ab", so that reply is
                        // ignored. Loading is dismissed before the check.
                        if (!requestKeyWord.equals(keyWord)) {
                            return;
                        }
                        initListData(response.body().retval);
                    }

                    @Override
                    public void onError(Response<LzyResponse<List<MallListBean>>> response) {
                        super.onError(response);
                        dismissLoading();
                    }
                });
    }

    private void initListData(List<MallListBean> retval) {
        // The sort bar is made visible only here, on a non-empty result; an empty or null result
        // leaves its visibility as it was.
        if (retval != null && retval.size() > 0){
            mClSort.setVisibility(View.VISIBLE);
        }

        mListAdapter.setNewData(retval);
    }

    @OnClick({R.id.iv_back,R.id.tv_all,R.id.tv_price,
            R.id.tv_sale,R.id.tv_new})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            // Each sort tab sets mFilterType, then calls setFilterTvColor, which resets all four
            // colours and also sends the request, and then highlights the tapped tab. The request
            // reads mFilterType, so it has to be set first.
            case R.id.tv_all:
                mFilterType = "default";
                setFilterTvColor();
                mTvAll.setTextColor(ContextCompat.getColor(mContext,R.color.login_btn_blue));
                break;
            case R.id.tv_price:
                mFilterType = "price";
                setFilterTvColor();
                mTvPrice.setTextColor(ContextCompat.getColor(mContext,R.color.login_btn_blue));
                break;
            case R.id.tv_sale:
                mFilterType = "sale";
                setFilterTvColor();
                mTvSale.setTextColor(ContextCompat.getColor(mContext,R.color.login_btn_blue));
                break;
            case R.id.tv_new:
                mFilterType = "news";
                setFilterTvColor();
                mTvNew.setTextColor(ContextCompat.getColor(mContext,R.color.login_btn_blue));
                break;
            case R.id.tv_content:
                startActivity(new Intent(this,HomeServiceSearchListActivity.class));
                break;
        }
    }

    /**
     * Besides resetting colours, this hides the keyboard and shows loading before it requests; the
     * request's success or error callback dismisses the loading.
     */
    private void setFilterTvColor() {
        mTvAll.setTextColor(ContextCompat.getColor(mContext,R.color.text_color_33));
        mTvPrice.setTextColor(ContextCompat.getColor(mContext,R.color.text_color_33));
        mTvSale.setTextColor(ContextCompat.getColor(mContext,R.color.text_color_33));
        mTvNew.setTextColor(ContextCompat.getColor(mContext,R.color.text_color_33));

        SoftInputUtils.hideSoftInput(mContext,toolbar);
        showLoading();
        requestListData();
    }

}
