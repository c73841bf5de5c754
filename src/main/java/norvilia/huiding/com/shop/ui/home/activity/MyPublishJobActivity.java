/*
 * Shows a two-tab screen of the user's job-seeking and recruiting posts, and opens the publish
 * page for whichever tab or menu entry the user picks. initEventAndData reads a PublishParamBean
 * from the "data" intent extra. It builds one MyPublishJobFragment per tab from the bean's recruit
 * and job parts. It also precomputes one query string from each part's add map. The tab listener
 * stores the selected position in mType, and the commit bar reads mType to choose which of the two
 * strings goes to MyPublishActivity. The top-right popup chooses the same way from its own key.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.uuzuche.lib_zxing.DisplayUtil;

import java.util.ArrayList;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.ui.my.activity.MyPublishActivity;
import norvilia.huiding.com.shop.ui.my.fragment.MyPublishJobFragment;
import norvilia.huiding.com.shop.ui.my.model.MyIndexBean;
import norvilia.huiding.com.shop.ui.order.TabEntity;
import norvilia.huiding.com.shop.widget.PopupWindowTopRight;

public class MyPublishJobActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tl)
    CommonTabLayout mTl;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.ll_commit)
    View mViewCommit;
    @BindView(R.id.include)
    View toolbar;
    /**
     * Titles and both icon arrays are indexed in parallel by tab position, so all three must keep
     * the same length and the same order as the fragments added in initTab.
     */
    private String[] mTitles = {"我的求职", "我的招聘"};
    private int[] mIconUnselectIds = {
            R.mipmap.ic_publish_job_normal, R.mipmap.ic_publish_recruit_normal};
    private int[] mIconSelectIds = {
            R.mipmap.ic_publish_job_check, R.mipmap.ic_publish_recruit_check};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab position last reported by the listener. Its starting value 0 matches the tab selected in
     * initTab, and OnClick reads it to choose which parameter string to send.
     */
    private int mType = 0; //当前选中的标签
    private MyIndexBean.PublishParamBean mParamBean;
    private PopupWindowTopRight mPopupWindow;
    /**
     * Query fragments of the form "&key=value&key=value", built once in initEventAndData. Both
     * stay null when no "data" extra was passed.
     */
    private String mParamsRecruit;
    private String mParamsJob;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_publish_used;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar.titleBar(toolbar).statusBarDarkFont(true).init();
        mTvTitle.setText("求职招聘");
        mTvRight.setText("发布");
        mTvRight.setVisibility(View.GONE);
        mViewCommit.setVisibility(View.VISIBLE);
        // initTab reads mParamBean without a null check, so this extra must be present. The two
        // builders that follow return early when it is null.
        mParamBean = (MyIndexBean.PublishParamBean) getIntent().getSerializableExtra("data");
        initTab();
        iniIntentJob();
        iniIntentRecruit();
    }

    /**
     * Flattens the job part's add map into one string by appending "&key=value" per entry: {a=1,
     * b=2} gives "&a=1&b=2", and an empty map gives "". Keys and values are copied from two
     * separate views of the map, so pairing them by index relies on keySet and values of the same
     * unchanged map iterating in matching order.
     */
    private void iniIntentJob() {
        if (mParamBean == null) {
            return;
        }
        //需要add的全部参数
        ArrayList<String> addKey = new ArrayList();
        addKey.addAll(mParamBean.getJob().getAdd().keySet());
        ArrayList<String> addValue = new ArrayList();
        addValue.addAll(mParamBean.getJob().getAdd().values());
        StringBuffer mParamBuffer = new StringBuffer();
        for (int i = 0; i < addKey.size(); i++) {
            mParamBuffer.append("&");
            mParamBuffer.append(addKey.get(i));
            mParamBuffer.append("=");
            mParamBuffer.append(addValue.get(i));
        }
        mParamsJob = mParamBuffer.toString();
    }

    /**
     * Same flattening as iniIntentJob, applied to the recruit part's add map, with the result
     * stored in mParamsRecruit.
     */
    private void iniIntentRecruit() {
        if (mParamBean == null) {
            return;
        }
        //需要add的全部参数
        ArrayList<String> addKey = new ArrayList();
        addKey.addAll(mParamBean.getRecruit().getAdd().keySet());
        ArrayList<String> addValue = new ArrayList();
        addValue.addAll(mParamBean.getRecruit().getAdd().values());
        StringBuffer mParamBuffer = new StringBuffer();
        for (int i = 0; i < addKey.size(); i++) {
            mParamBuffer.append("&");
            mParamBuffer.append(addKey.get(i));
            mParamBuffer.append("=");
            mParamBuffer.append(addValue.get(i));
        }
        mParamsRecruit = mParamBuffer.toString();
    }

    private void initTab() {
        // Fragment order fixes tab order. Position 0 gets the recruit index and edit data with
        // flag 1, and position 1 gets the job data with flag 2.
        mFragments.add(MyPublishJobFragment.getInstance(mParamBean.getRecruit().getIndex(), mParamBean.getRecruit().getEdit(), 1));
        mFragments.add(MyPublishJobFragment.getInstance(mParamBean.getJob().getIndex(), mParamBean.getJob().getEdit(), 2));
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        // The tab layout shows mFragments.get(i) for tab i inside the fl_change container. The tab
        // entities and the fragments therefore have to line up one to one.
        mTl.setTabData(mTabEntities, this, R.id.fl_change, mFragments);
        mTl.setCurrentTab(0);
        mTl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only onTabSelect changes state; reselecting the current tab does nothing.
                mType = position;
                setCommitView();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Relabels the commit bar for the current tab and clears any compound drawable on it. It is
     * called only from the tab listener, so before the first tab change the label is whatever the
     * layout sets.
     */
    private void setCommitView() {
        if (mType == 0) {
            mTvCommit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mTvCommit.setText("发布简历");
        } else {
            mTvCommit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mTvCommit.setText("发布招聘");
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_commit, R.id.tv_right})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_commit:
                // mType 0 sends mParamsRecruit under the name "我的求职", and mType 1 sends mParamsJob
                // under "我的招聘". Both open the same add URL, so only the params and name extras
                // tell the two pages apart.
                switch (mType) {
                    case 0:
                        ActivityUtils.startActivity(new Intent(mActivity, MyPublishActivity.class)
                                .putExtra("url", "http://shop.example/api/myPublish/add.html")
                                .putExtra("params", mParamsRecruit)
                                .putExtra("name", "我的求职")
                        );
                        break;
                    case 1:
                        ActivityUtils.startActivity(new Intent(mActivity, MyPublishActivity.class)
                                .putExtra("url", "http://shop.example/api/myPublish/add.html")
                                .putExtra("params", mParamsJob)
                                .putExtra("name", "我的招聘")
                        );
                        break;
                }
                break;
            case R.id.tv_right:
                // A new popup is built on every tap. Its callback key "1" or "2" maps to the same
                // parameter strings as tab 0 and tab 1 in the commit branch. tv_right is set GONE
                // in initEventAndData, so this branch runs only if the view is shown again.
                mPopupWindow = new PopupWindowTopRight(this, (key, title) -> {
                    switch (key) {
                        case "1":
                            ActivityUtils.startActivity(new Intent(mActivity, MyPublishActivity.class)
                                    .putExtra("url", "http://shop.example/api/myPublish/add.html")
                                    .putExtra("params", mParamsRecruit)
                                    .putExtra("name", "我的求职")
                            );
                            break;
                        case "2":
                            ActivityUtils.startActivity(new Intent(mActivity, MyPublishActivity.class)
                                    .putExtra("url", "http://shop.example/api/myPublish/add.html")
                                    .putExtra("params", mParamsJob)
                                    .putExtra("name", "我的招聘")
                            );
                            break;
                    }
                }, "我的求职", "我的招聘");
                // The 130 dp width is converted to pixels for the current screen density. The 17
                // offset goes to showAsDropDown as a pixel value.
                mPopupWindow.setWidth(DisplayUtil.dip2px(this, 130));
                mPopupWindow.showAsDropDown(mTvRight, 17, 0);
                break;
        }
    }

}
