/*
 * Shows a fixed list of six levels in a vertical RecyclerView. Each level is an icon paired with a
 * threshold label. The back arrow closes the screen.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.ui.my.adapter.MyLevelAdapter;
import norvilia.huiding.com.shop.ui.my.model.MyLevelBean;

public class MyLevelActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl)
    RelativeLayout mRl;
    @BindView(R.id.rl_list)
    RecyclerView mRvList;


    @Override
    protected void initEventAndData() {
        // Sets up mRl as the title bar through ImmersionBar so the header sits correctly against
        // the status bar.
        ImmersionBar.setTitleBar(mActivity, mRl);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        MyLevelAdapter adapter = new MyLevelAdapter(R.layout.item_my_level, getLevels());
        mRvList.setAdapter(adapter);
    }

    /**
     * Builds the six entries in ascending order, from level 1 to level 6. The thresholds are
     * display strings such as "1W" and "10W", so nothing here compares them numerically.
     */
    private List<MyLevelBean> getLevels() {
        List<MyLevelBean> data = new ArrayList<>();
        MyLevelBean bean = new MyLevelBean(R.mipmap.ic_my_level_1, "500");
        data.add(bean);
        bean = new MyLevelBean(R.mipmap.ic_my_level_2, "1W");
        data.add(bean);
        bean = new MyLevelBean(R.mipmap.ic_my_level_3, "3W");
        data.add(bean);
        bean = new MyLevelBean(R.mipmap.ic_my_level_4, "6W");
        data.add(bean);
        bean = new MyLevelBean(R.mipmap.ic_my_level_5, "10W");
        data.add(bean);
        bean = new MyLevelBean(R.mipmap.ic_my_level_6, "16W");
        data.add(bean);
        return data;
    }


    /**
     * Only iv_back is routed here by the binding, so the id check passes for every click this
     * binding delivers.
     */
    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_level;
    }
}
