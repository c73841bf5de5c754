/*
 * Screen that only hosts a NewsFragment: its layout provides the fl_content container, and setup
 * places the fragment there.
 */
package norvilia.huiding.com.shop.ui.news.activity;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.ui.fragment.NewsFragment;

public class NewsContractActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_contract;
    }

    @Override
    protected void initEventAndData() {
        // Uses replace rather than add, so any fragment already in fl_content is removed first.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new NewsFragment()).commit();
    }


}
