/*
 * Lists the districts of one city from CityBean for the region picker; the row whose layout
 * position equals mSelectedPosition is drawn with the selected text colour and a white background,
 * and all others with the normal ones.
 */
package norvilia.huiding.com.shop.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.model.CityBean;

/**
 * 城市选择弹窗: 区县列表, 选中项高亮
 */
public class DistrictSelectedAdapter extends BaseQuickAdapter<CityBean.RetvalBean.SubBean.SubBeanX, BaseViewHolder> {
    private static final int COLOR_SELECTED = Color.parseColor("#FF4A4A");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");
    private static final int BG_SELECTED = Color.WHITE;
    private static final int BG_NORMAL = Color.parseColor("#F5F5F5");

    /**
     * Starts at -1, which no layout position equals, so no district is highlighted at first.
     */
    private int mSelectedPosition = -1;

    public DistrictSelectedAdapter(int layoutResId, @Nullable List<CityBean.RetvalBean.SubBean.SubBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean.RetvalBean.SubBean.SubBeanX item) {
        boolean selected = helper.getLayoutPosition() == mSelectedPosition;
        TextView vName = helper.getView(R.id.tv_name);
        vName.setText(item.getRegion_name());
        vName.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
        helper.itemView.setBackgroundColor(selected ? BG_SELECTED : BG_NORMAL);
    }

    /**
     * Marks the item at position as the chosen one and redraws the list.
     */
    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
        // Rebinds every row, so the previously highlighted row is repainted in the normal colours
        // as well as the new one highlighted.
        notifyDataSetChanged();
    }
}
