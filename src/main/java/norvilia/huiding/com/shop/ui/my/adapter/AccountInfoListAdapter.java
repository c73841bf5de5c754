/*
 * Binds account records to rows showing title, description and money as given, plus the add time
 * converted from seconds to a date string.
 */
package norvilia.huiding.com.shop.ui.my.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.my.model.AccountInfoBean;

public class AccountInfoListAdapter extends BaseQuickAdapter<AccountInfoBean, BaseViewHolder> {

    /**
     * The caller's list object becomes the adapter data itself, so later changes to that list show
     * once the adapter is notified.
     */
    public AccountInfoListAdapter(int layoutResId, List<AccountInfoBean> mData) {
        super(layoutResId);
        this.mData = mData;
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountInfoBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_address, item.getDesc());
        helper.setText(R.id.tv_money, item.getMoney());
        helper.setText(R.id.tv_time, TimeUtils.millis2String(item.getAdd_time() * 1000L));
    }

}
