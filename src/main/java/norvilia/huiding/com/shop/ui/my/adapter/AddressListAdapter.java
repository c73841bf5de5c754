/*
 * Renders saved addresses as rows with consignee, phone and building name, and marks the default
 * one with a selected or unselected icon. Each row's default, edit and delete buttons report the
 * row position to one OtherItemClick listener. The host must set that listener through
 * setOnOtherItemClick before any button is tapped, because the handlers call it directly.
 */
package norvilia.huiding.com.shop.ui.my.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.my.model.AddressListBean;

public class AddressListAdapter extends BaseQuickAdapter<AddressListBean, BaseViewHolder> {
    private OtherItemClick mOtherItemClick;

    public AddressListAdapter(int layoutResId, List<AddressListBean> mData) {
        super(layoutResId);
        this.mData = mData;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean item) {
        TextView textView = helper.getView(R.id.tv_default);
        helper.setText(R.id.tv_title, item.getConsignee());
        helper.setText(R.id.tv_phone, item.getMobile());
        helper.setText(R.id.tv_address, item.getBuilding_name());
        // Only the exact string "1" counts as default. The icon is set in both branches so a
        // recycled row never keeps the previous address's icon.
        if (item.getIs_default().equals("1")) {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.address_default_selected, 0, 0, 0);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.address_default_un_selected, 0, 0, 0);
        }
        // Positions are read when the button is tapped, not when the row is bound, so they follow
        // inserts and removals. RecyclerView gives NO_POSITION (-1) for a row that is being
        // removed.
        helper.getView(R.id.tv_default).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOtherItemClick.defaultOnClick(helper.getAdapterPosition());
            }
        });
        helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOtherItemClick.editOnClick(helper.getAdapterPosition());
            }
        });

        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOtherItemClick.delOnClick(helper.getAdapterPosition());
            }
        });
    }

    public void setOnOtherItemClick(OtherItemClick mOtherItemClick) {
        this.mOtherItemClick = mOtherItemClick;
    }

    /**
     * Each method receives the adapter position of the tapped row.
     */
    public interface OtherItemClick {
        void delOnClick(int position);

        void defaultOnClick(int position);

        void editOnClick(int position);
    }
}
