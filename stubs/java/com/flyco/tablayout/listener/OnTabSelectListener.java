// Stand-in for com.flyco.tablayout.listener.OnTabSelectListener: told when a tab is tapped, with
// onTabReselect when it was the selected one already.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
