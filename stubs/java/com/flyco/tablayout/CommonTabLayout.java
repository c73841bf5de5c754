// Stand-in for com.flyco.tablayout.CommonTabLayout: a strip of tabs (icon and title) without a
// ViewPager. A tap selects the tab and calls OnTabSelectListener; when given fragments and a
// container, the selected tab's fragment is the one shown there.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {

    private final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private final ArrayList<LinearLayout> mTabs = new ArrayList<>();
    private int mCurrentTab;
    private OnTabSelectListener mListener;

    private FragmentManager mFragmentManager;
    private ArrayList<Fragment> mFragments;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * A null or empty list leaves an empty strip here, unlike the library's setTabData, which
     * throws IllegalStateException.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        mTabEntities.clear();
        if (tabEntities != null) {
            mTabEntities.addAll(tabEntities);
        }
        removeAllViews();
        mTabs.clear();
        for (int i = 0; i < mTabEntities.size(); i++) {
            final int position = i;
            LinearLayout tab = TabViews.create(getContext(), mTabEntities.get(i).getTabTitle(), false);
            tab.setOnClickListener(v -> onTabClick(position));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            mTabs.add(tab);
        }
        if (mCurrentTab >= mTabs.size()) {
            mCurrentTab = 0;
        }
        updateTabs();
    }

    /**
     * Tabs that each show one of fragments in the container containerViewId of fa: all are added
     * there and only the selected tab's one is shown.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities, FragmentActivity fa, int containerViewId,
                           ArrayList<Fragment> fragments) {
        mFragmentManager = fa.getSupportFragmentManager();
        mFragments = fragments;
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(containerViewId, fragment);
            transaction.hide(fragment);
        }
        transaction.commit();
        setTabData(tabEntities);
        showFragment();
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabs();
        showFragment();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    private void onTabClick(int position) {
        if (position != mCurrentTab) {
            setCurrentTab(position);
            if (mListener != null) {
                mListener.onTabSelect(position);
            }
        } else if (mListener != null) {
            mListener.onTabReselect(position);
        }
    }

    /**
     * Selection only swaps each tab's icon and selected state; no indicator is drawn or animated,
     * unlike the library's tab layout.
     */
    private void updateTabs() {
        for (int i = 0; i < mTabs.size(); i++) {
            boolean selected = i == mCurrentTab;
            CustomTabEntity entity = mTabEntities.get(i);
            TabViews.setIcon(mTabs.get(i), selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            TabViews.setSelected(mTabs.get(i), selected);
        }
    }

    private void showFragment() {
        if (mFragmentManager == null || mFragments == null) {
            return;
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            if (i == mCurrentTab) {
                transaction.show(mFragments.get(i));
            } else {
                transaction.hide(mFragments.get(i));
            }
        }
        transaction.commit();
    }
}
