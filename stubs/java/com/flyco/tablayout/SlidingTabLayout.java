// Stand-in for com.flyco.tablayout.SlidingTabLayout: a scrollable strip of title tabs tied to a
// support ViewPager. A tap on a tab turns the pager to that page and calls OnTabSelectListener;
// turning the pager selects its tab.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class SlidingTabLayout extends HorizontalScrollView {

    /** Up to this many tabs share the width equally; more keep their own width and scroll. */
    private static final int EQUAL_TABS = 4;

    private final LinearLayout mTabsContainer;
    private final ArrayList<LinearLayout> mTabs = new ArrayList<>();
    private ViewPager mViewPager;
    private int mCurrentTab;
    private OnTabSelectListener mListener;

    /**
     * Only page selection is followed, so the underline jumps to the new tab rather than sliding
     * along with the swipe as FlycoTabLayout's indicator does.
     */
    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            mCurrentTab = position;
            updateTabs();
            scrollToCurrentTab();
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // Unlike FlycoTabLayout, the layout attributes in attrs are not read here: colours, sizes
        // and the indicator come fixed from TabViews.
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        mTabsContainer.setGravity(Gravity.CENTER_VERTICAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * One tab per page of vp, titled from titles, which must hold as many titles as vp has pages.
     */
    public void setViewPager(ViewPager vp, String[] titles) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("the ViewPager or its adapter is null");
        }
        // FlycoTabLayout also throws on an empty title array; here an empty array passes when the
        // pager has no pages.
        if (titles == null || titles.length != vp.getAdapter().getCount()) {
            throw new IllegalStateException("the number of titles differs from the number of pages");
        }
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = vp;
        mViewPager.addOnPageChangeListener(mPageListener);

        mTabsContainer.removeAllViews();
        mTabs.clear();
        // FlycoTabLayout takes equal tab widths from a layout attribute; here the tab count alone
        // decides.
        boolean equal = titles.length <= EQUAL_TABS;
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            LinearLayout tab = TabViews.create(getContext(), titles[i], true);
            tab.setOnClickListener(v -> onTabClick(position));
            LinearLayout.LayoutParams params = equal
                    ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            mTabsContainer.addView(tab, params);
            mTabs.add(tab);
        }
        mCurrentTab = vp.getCurrentItem();
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    private void onTabClick(int position) {
        if (position != mViewPager.getCurrentItem()) {
            mViewPager.setCurrentItem(position);
            if (mListener != null) {
                mListener.onTabSelect(position);
            }
        } else if (mListener != null) {
            mListener.onTabReselect(position);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < mTabs.size(); i++) {
            TabViews.setSelected(mTabs.get(i), i == mCurrentTab);
        }
    }

    private void scrollToCurrentTab() {
        if (mCurrentTab < 0 || mCurrentTab >= mTabs.size()) {
            return;
        }
        LinearLayout tab = mTabs.get(mCurrentTab);
        smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
    }
}
