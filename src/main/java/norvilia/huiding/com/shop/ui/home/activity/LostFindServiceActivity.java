/*
 * Shows a tabbed lost-and-found screen built from categories fetched from the server. On start,
 * the category id and extra query parameters from the launching Intent go into one GET request.
 * Its success callback turns each category into a tab title and a LostFindFragment, loads the
 * first two category icons into the header images, then wires the pager and the tab strip. Clicks
 * on back, message and the search box share one handler, and the status bar helper is released
 * when the screen is destroyed.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.home.fragment.LostFindFragment;
import norvilia.huiding.com.shop.ui.home.model.PublishServiceBean;
import norvilia.huiding.com.shop.ui.my.adapter.TabPagerAdapter;
import norvilia.huiding.com.shop.ui.news.model.ToPublish;

/**
 * @片头Description: 失物招领
 */
public class LostFindServiceActivity extends BaseActivity {

    @BindView(R.id.toolbar) View toolbar;
    @BindView(R.id.iv_search_people) ImageView mIvPeople;
    @BindView(R.id.iv_search_thing) ImageView mIvThing;
    @BindView(R.id.tab_layout) SlidingTabLayout mTableLayout;
    @BindView(R.id.viewPager) ViewPager mViewPager;

    /**
     * Category id from the launching Intent; sent as the cate_id query parameter and handed to the
     * search screen as column_id.
     */
    private String mCateId;
    private String[] mTitles;
    private ArrayList<Fragment> mFragments;
    /**
     * Extra query parameters read from the Intent's "param" extra and added to the request after
     * cate_id.
     */
    private Map<String, String> mParam;

    @Override
    protected void initEventAndData() {
        ImmersionBar.with(this).titleBar(toolbar).init();
        mCateId = getIntent().getStringExtra("cate_id");
        mParam = (Map<String, String>) getIntent().getSerializableExtra("param");
        requestData();
    }

    private void requestData() {
        // The callback runs later and asynchronously, so tabs appear only after a successful
        // response; tag(this) groups the request under this activity so it can be cancelled by
        // tag.
        OkGo.<LzyResponse<PublishServiceBean>>get("http://shop.example/api/info/index.html?")
                .params("cate_id", mCateId)
                .params(mParam)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<PublishServiceBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<PublishServiceBean>> response) {
                        initData(response.body().retval);
                    }
                });
    }

    private void initData(PublishServiceBean bean) {
        List<PublishServiceBean.CategoryBean> category = bean.getCategory();
        List<String> titleList = new ArrayList<>();
        mFragments = new ArrayList<>();
        // Titles and fragments are appended in the same order, so tab i shows category i. For
        // example, three categories give three tabs, and only the first two also supply header
        // icons; an empty list gives no tabs and leaves both images unset.
        for (int i = 0; i < category.size(); i++) {
            PublishServiceBean.CategoryBean categoryBean = category.get(i);
            titleList.add(categoryBean.getCate_name());
            mFragments.add(LostFindFragment.newInstance(categoryBean.getCate_id()));
            if (i == 0) {
                Glide.with(mContext).load("http://shop.example/" + categoryBean.getIcon()).into(mIvPeople);
            } else if (i == 1) {
                Glide.with(mContext).load("http://shop.example/" + categoryBean.getIcon()).into(mIvThing);
            }
        }
        // The tab strip takes titles as an array, so the list is copied into one whose length
        // matches the fragment count.
        mTitles = new String[titleList.size()];
        titleList.toArray(mTitles);
        initTab();
    }

    private void initTab() {
        // Must run after mFragments and mTitles are filled, because the adapter and the tab strip
        // read them here.
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(pagerAdapter);
        mTableLayout.setViewPager(mViewPager, mTitles);
    }

    @OnClick({R.id.iv_back, R.id.iv_message, R.id.tv_content})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_content:
                // Opens the search screen for this category, passing the id under the name
                // column_id.
                startActivity(new Intent(this, PublishInfoSearchActivity.class).putExtra("column_id", mCateId));
                break;
            case R.id.iv_message:
                new ToPublish(this, "missing");
                break;
            default:
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_lost_find_service;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar set up in initEventAndData.
        ImmersionBar.with(this).destroy();
    }
}
