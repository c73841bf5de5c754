/*
 * Shows tag entries with their text. The one selected entry gets white text on the
 * solide_blue_storke_coners_5 background, and the rest get text_color_33 on the grey variant.
 */
package norvilia.huiding.com.shop.ui.home.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.home.model.HotDataBean;

public class FlowAdapter extends BaseQuickAdapter<HotDataBean, BaseViewHolder> {

    /**
     * Starts at -1, which matches no adapter position, so no tag appears selected at first.
     */
    private int mCurrIndex = -1;

    public FlowAdapter(@Nullable List<HotDataBean> data) {
        super(R.layout.item_flow, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotDataBean item) {
        TextView tv_item = helper.getView(R.id.tv_item);
        tv_item.setText(item.getText());
        if (mCurrIndex==helper.getAdapterPosition()) {
            tv_item.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_item.setBackgroundResource(R.drawable.solide_blue_storke_coners_5);
        } else {
            tv_item.setTextColor(mContext.getResources().getColor(R.color.text_color_33));
            tv_item.setBackgroundResource(R.drawable.solide_grey_storke_coners_5);
        }
    }

    /**
     * An index is only compared with row positions on the next bind; an out-of-range index simply
     * matches no row. notifyDataSetChanged redraws every row.
     */
    public void setSelectItem(int index) {
        this.mCurrIndex = index;
        notifyDataSetChanged();
    }
}
