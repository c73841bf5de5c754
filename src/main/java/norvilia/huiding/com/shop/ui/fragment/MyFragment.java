/*
 * Supplies layout id 0 and an empty initEventAndData, defining no views or behaviour of its own.
 */
package norvilia.huiding.com.shop.ui.fragment;

import norvilia.huiding.com.shop.base.BaseFragment;

public class MyFragment extends BaseFragment{

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initEventAndData() {

    }
}
