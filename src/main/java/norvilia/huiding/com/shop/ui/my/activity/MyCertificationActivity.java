/*
 * Shows two certification tabs whose fragments switch in a shared container, and keeps one action
 * button in step with the selected tab. initEventAndData reads both status flags before initTab,
 * because the fragments and updateButton read mCertified. The tab listener updates mCurrentTab.
 * Both the button text and the form the button opens follow that index.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.ui.my.fragment.CertificationFragment;
import norvilia.huiding.com.shop.ui.order.TabEntity;

/**
 * 我的认证: a tab for personal and one for company certification, each showing whether it is done
 * (extras "personal" and "company", booleans). The button opens the current tab's form.
 */
public class MyCertificationActivity extends BaseActivity {

    @BindView(R.id.include)
    View toolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tl)
    CommonTabLayout mTl;
    @BindView(R.id.tv_complete)
    TextView mTvComplete;

    /**
     * Titles and both icon arrays are parallel and indexed by tab: 0 personal, 1 company.
     */
    private String[] mTitles = {"个人认证", "企业认证"};
    private int[] mIconUnselectIds = {
            R.mipmap.ic_certi_real_normal, R.mipmap.ic_certi_company_normal};
    private int[] mIconSelectIds = {
            R.mipmap.ic_certi_real_check, R.mipmap.ic_certi_company_check};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Index 0 is personal and 1 is company; a missing extra counts as not certified.
     */
    private boolean[] mCertified;
    /**
     * Holds the index of the selected tab, read by updateButton and by the button's click.
     */
    private int mCurrentTab;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_certification;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar.titleBar(toolbar).statusBarDarkFont(true).init();
        mTvTitle.setText("我的认证");

        mCertified = new boolean[]{getIntent().getBooleanExtra("personal", false),
                getIntent().getBooleanExtra("company", false)};
        initTab();
    }

    private void initTab() {
        // Type 1 is the personal grid, which leaves out the company step.
        mFragments.add(CertificationFragment.newInstance(1, mCertified[0]));
        // Type 2 gets the company flag, mCertified[1].
        mFragments.add(CertificationFragment.newInstance(2, mCertified[1]));
        for (int i = 0; i < mTitles.length; i++) {
            // Tab i takes title i, selected icon i and unselected icon i.
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        // CommonTabLayout switches the fragments inside the fl_change container as tabs are
        // selected.
        mTl.setTabData(mTabEntities, this, R.id.fl_change, mFragments);
        mTl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mCurrentTab = position;
                updateButton();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The starting tab and the button text are set directly here rather than through the
        // listener.
        mTl.setCurrentTab(0);
        mCurrentTab = 0;
        updateButton();
    }

    private void updateButton() {
        // For example, with company true and tab 1 selected the button reads 修改认证信息; with personal
        // false and tab 0 it reads 去认证.
        mTvComplete.setText(mCertified[mCurrentTab] ? "修改认证信息" : "去认证");
    }

    @OnClick({R.id.iv_back, R.id.tv_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_complete:
                // Any tab other than 0 opens the company form.
                if (mCurrentTab == 0) {
                    startActivity(new Intent(mContext, PersonalCertificationActivity.class));
                } else {
                    startActivity(new Intent(mContext, CompanyCertificationActivity.class));
                }
                break;
        }
    }
}
