/*
 * Searches news posts as the user types. Each text change with non-empty content sends a GET
 * request carrying the category id from the launching intent and the current text as keywords. The
 * result replaces the whole list, but only while that text is still in the field, so a slow reply
 * to an older query cannot overwrite newer results. Tapping a row opens the video detail screen
 * when the item's type is 1 and the article detail screen otherwise, passing the item's moments id
 * as "id".
 */
package norvilia.huiding.com.shop.ui.news.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.Objects;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.news.adapter.NewsItemAdapter;
import norvilia.huiding.com.shop.ui.news.model.NewsListBean;

public class NewsSearchActivity extends BaseActivity {
    @BindView(R.id.ll)
    View mLl;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_search;
    }

    private NewsItemAdapter mListAdapter;
    private String mCateId;

    @Override
    protected void initEventAndData() {
        mImmersionBar.titleBar(mLl).init();
        mIvBack.setVisibility(View.VISIBLE);
        mIvBack.setOnClickListener(view -> onBackPressed());

        // Null when the launching intent has no "cate_id" extra; the value is sent unchanged with
        // every search.
        mCateId = getIntent().getStringExtra("cate_id");
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no rows; rows arrive only through initData after a search reply.
        mListAdapter = new NewsItemAdapter(null);
        mListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // requireNonNull throws if the adapter has no item at the tapped position, instead of
            // passing a null into the intent.
            if (Objects.requireNonNull(mListAdapter.getItem(position)).getType() == 1) {
                startActivity(new Intent(NewsSearchActivity.this, NewsVideoDetailActivity.class)
                        .putExtra("id", Objects.requireNonNull(mListAdapter.getItem(position)).getMoments_id()));
            } else {
                startActivity(new Intent(NewsSearchActivity.this, NewsDetailActivity.class)
                        .putExtra("id", Objects.requireNonNull(mListAdapter.getItem(position)).getMoments_id()));
            }
        });
        mRvList.setAdapter(mListAdapter);

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field sends no request and shows a short toast instead, so the rows
                // from the last search stay visible.
                if (s.length() > 0) {
                    requestListData(mEtContent.getText().toString());
                } else {
                    ToastUtils.showShort("请输入搜索内容");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 请求列表信息
     */
    private void requestListData(String type) {
        // Every keystroke starts its own request; nothing here cancels earlier ones, which is why
        // onSuccess checks the keyword.
        OkGo.<LzyResponse<List<NewsListBean>>>get("http://api.example/api/moments/index.html?")
                .params("cate_id", mCateId)
                .params("keywords", type)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<NewsListBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<NewsListBean>>> response) {
                        // Drops stale replies. For example, typing "a" then "b" sends "a" and
                        // "ab"; if the reply for "a" arrives after "ab" is in the field, "a" does
                        // not equal "ab" and the reply is ignored.
                        if (!type.equals(mEtContent.getText().toString())) {
                            return;
                        }
                        initData(response.body().retval);
                    }
                });
    }

    private void initData(List<NewsListBean> beanList) {
        mListAdapter.setNewData(beanList);
    }
}
