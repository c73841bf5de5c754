/*
 * Shows filter options as text rows and marks one chosen row with the login_btn_blue text color;
 * every other row uses text_color_66.
 */
package norvilia.huiding.com.shop.ui.home.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.home.model.Simplebean;

public class FilterAdapter extends BaseQuickAdapter<Simplebean, BaseViewHolder> {

    /**
     * -1 matches no row, so nothing is highlighted until setSelectItem is called.
     */
    private int mCurrIndex = -1;

    public FilterAdapter(@Nullable List<Simplebean> data) {
        super(R.layout.item_filter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Simplebean item) {
        TextView tv_item = helper.getView(R.id.tv_item);
        tv_item.setText(item.getName());
        if (mCurrIndex==helper.getAdapterPosition()) {
            tv_item.setTextColor(mContext.getResources().getColor(R.color.login_btn_blue));
        } else {
            tv_item.setTextColor(mContext.getResources().getColor(R.color.text_color_66));
        }
    }

    public void setSelectItem(int index) {
        this.mCurrIndex = index;
        // Rebinds every row, so the old highlight is cleared and the new one drawn.
        notifyDataSetChanged();
    }
}
