/*
 * Shows the user's saved items in three swipeable tabs: goods, stores and news. Each tab is a
 * fragment created in collection mode. getLayoutId names the layout. initEventAndData styles the
 * status bar over the toolbar, shows the back arrow, sets the title and then builds the tabs.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.ui.my.adapter.TabPagerAdapter;
import norvilia.huiding.com.shop.ui.my.fragment.CollectionNewsFragment;
import norvilia.huiding.com.shop.ui.my.fragment.CollectionProductFragment;
import norvilia.huiding.com.shop.ui.my.fragment.CollectionStoreFragment;

public class CollectListActivity extends BaseActivity {

    /**
     * Mode flags passed to the fragments' newInstance; this screen passes only FROM_COLLECTION.
     */
    public static final int FROM_COLLECTION = 1;
    public static final int FROM_BROWS_HISTORY = 2;


    @BindView(R.id.include)
    View toolbar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView  mTvTitle;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTableLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    protected void initEventAndData() {
        // Applies the bar settings to the toolbar and asks for dark status-bar icons; init() comes
        // last so the chained settings take effect.
        mImmersionBar.titleBar(toolbar)
                .statusBarDarkFont(true)
                .init();
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("我的收藏");

        initViews();
    }

    private void initViews() {
        // Titles pair with fragments by position: index 0 "商品" labels the goods fragment, 1 the
        // store fragment, 2 the news fragment, so both orders must change together.
        String[] titles = {"商品", "店铺", "资讯"};
        ArrayList<Fragment> list = new ArrayList<>();
        // Each fragment gets a type key plus the mode flag.
        list.add(CollectionProductFragment.newInstance("goods",FROM_COLLECTION));
        list.add(CollectionStoreFragment.newInstance("store",FROM_COLLECTION));
        list.add(CollectionNewsFragment.newInstance("moments",FROM_COLLECTION));
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), list);
        mViewPager.setAdapter(adapter);
        // The tab strip reads its page count from the pager, so the pager's adapter must be set
        // first.
        mTableLayout.setViewPager(mViewPager, titles);

    }


    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        // Only the back id is bound, so any other id falls through with no action.
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
