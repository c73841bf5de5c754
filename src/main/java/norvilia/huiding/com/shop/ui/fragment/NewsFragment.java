/*
 * Builds the news page: a tab strip and pager holding one NewsItemFragment per category fetched
 * from the server. The first category's id is the default for the search screen, and each tab
 * selection replaces it. The location label is reset from Constant.area on every resume and set
 * from any LocationSuccessEvent while subscribed. The edit icon constructs a ToPublish with
 * "news", and the search field opens NewsSearchActivity with the current category id.
 */
package norvilia.huiding.com.shop.ui.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseFragment;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.event.LocationSuccessEvent;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.my.adapter.TabPagerAdapter;
import norvilia.huiding.com.shop.ui.news.activity.NewsSearchActivity;
import norvilia.huiding.com.shop.ui.news.fragment.NewsItemFragment;
import norvilia.huiding.com.shop.ui.news.model.NewsCateBean;
import norvilia.huiding.com.shop.ui.news.model.ToPublish;
import norvilia.huiding.com.shop.utils.Constant;

/**
 * Describe:首页资讯
 */
public class NewsFragment extends BaseFragment {

    @BindView(R.id.include)
    View toolbar;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTableLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Id of the selected category as a String. It is null until categories load and stays null if
     * the server returns none, in which case the search screen gets a null cate_id.
     */
    private String mCateId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }


    @Override
    public void onResume() {
        super.onResume();
        mTvLocation.setText(Constant.area);
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.with(mActivity)//共用title
                .titleBar(toolbar)
                .navigationBarColor(R.color.black)
                .init();

        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        requestData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocation(LocationSuccessEvent event) {
        mTvLocation.setText(event.area);
    }

    //分类
    private void requestData() {
        String url = "http://mall.example/api/moments/category.html?";
        OkGo.<LzyResponse<List<NewsCateBean>>>get(url).tag(this)
                .execute(new JsonCallback<LzyResponse<List<NewsCateBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<NewsCateBean>>> response) {
                        // retval is passed straight through; initData ignores null.
                        initData(response.body().retval);
                    }
                });
    }

    /**
     * Titles and pages are built in retval's order, so tab i, page i and retval.get(i) all refer
     * to one category. Example: categories with ids 5 and 9 give two tabs; mCateId starts as "5",
     * and selecting tab 1 sets it to "9". Pages go to the child fragment manager, so they are
     * nested inside this fragment.
     */
    private void initData(List<NewsCateBean> retval) {
        if (retval == null) {
            return;
        }
        List<String> titles = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (NewsCateBean bean : retval) {
            titles.add(bean.getCate_name());
            fragments.add(NewsItemFragment.newInstance(bean.getCate_id(), bean.getType()));
        }
        if (retval.size() > 0) {
            // Appending an empty string turns the id into its String form.
            mCateId = retval.get(0).getCate_id() + "";
        }
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // The titles array has one entry per page because both come from the same loop.
        mTableLayout.setViewPager(mViewPager, titles.toArray(new String[titles.size()]));
        mTableLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {//分类id
                // Uses the retval captured from this call, so indices match the tabs built above.
                mCateId = retval.get(position).getCate_id() + "";
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_edit, R.id.tv_content})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_edit:
                // The ToPublish instance is not kept; only its constructor runs, with the context
                // and "news".
                new ToPublish(mContext, "news");
                break;
            case R.id.tv_content:
                // Passes whichever category id is current, possibly null before any categories
                // have loaded.
                startActivity(new Intent(mContext, NewsSearchActivity.class).putExtra("cate_id", mCateId));
                break;
            default:
                break;
        }
    }
}
