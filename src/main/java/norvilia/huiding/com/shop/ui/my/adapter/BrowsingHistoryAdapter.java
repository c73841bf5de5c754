/*
 * Shows browsing-history rows with the item_browsing_history layout. Every row gets the same
 * literal name, price, description and date text, and the SimpleResponse item's fields are not
 * read.
 */
package norvilia.huiding.com.shop.ui.my.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.model.SimpleResponse;

public class BrowsingHistoryAdapter extends BaseQuickAdapter<SimpleResponse, BaseViewHolder> {

    /**
     * The list is marked nullable, and the layout is fixed here rather than passed in.
     */
    public BrowsingHistoryAdapter(@Nullable List<SimpleResponse> data) {
        super(R.layout.item_browsing_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SimpleResponse item) {
        helper.setText(R.id.tv_name, "运动健康 ")
                .setText(R.id.tv_price, " ￥20.00")
                .setText(R.id.tv_desc, " 2016|行驶2万公里")
                .setText(R.id.tv_time, "2018-10-14");
    }


}
