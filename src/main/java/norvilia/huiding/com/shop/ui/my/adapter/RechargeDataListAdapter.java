/*
 * Single-choice list of recharge options. The row whose layout position equals mSelectedPosition
 * gets the selected icon, and every other row gets the unselected icon.
 */
package norvilia.huiding.com.shop.ui.my.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.my.model.RechargeDataBean;

public class RechargeDataListAdapter extends BaseQuickAdapter<RechargeDataBean,BaseViewHolder> {
    /**
     * -1 means nothing is selected, since no row has layout position -1.
     */
    private int mSelectedPosition=-1;

    public RechargeDataListAdapter( int layoutResId, List<RechargeDataBean> data) {
        super(layoutResId);
        // The caller's list is assigned straight to mData instead of going through super, so the
        // adapter and caller share the same list object.
        this.mData = data;
    }
    public void setSelectedPosition(int mSelectedPosition) {
        this.mSelectedPosition = mSelectedPosition;
        // A full refresh is needed so the previously selected row also rebinds and loses its
        // selected icon.
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, RechargeDataBean item) {
        TextView vName = helper.getView(R.id.tv_name);
        vName.setText(item.getDesc());
        // For example, after setSelectedPosition(2) only the third row matches and shows the
        // selected icon.
        if (mSelectedPosition == helper.getLayoutPosition()) {
            vName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.my_recharge_selected, 0, 0, 0);
        } else {
            vName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.my_recharge_un_selected, 0, 0, 0);
        }
    }


}
