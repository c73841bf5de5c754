/*
 * Binds Simplebean items into a caller-chosen layout, which must contain tv_title and tv_desc.
 */
package norvilia.huiding.com.shop.ui.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.home.model.Simplebean;

public class CarDescAdapter extends BaseQuickAdapter<Simplebean, BaseViewHolder> {


    public CarDescAdapter(int layoutResId, @Nullable List<Simplebean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Simplebean item) {

        // The bean's value fills tv_title and its name fills tv_desc.
        helper.setText(R.id.tv_title,item.getValue())
        .setText(R.id.tv_desc,item.getName());


    }
}
