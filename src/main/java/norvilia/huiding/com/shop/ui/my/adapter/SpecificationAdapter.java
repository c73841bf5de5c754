/*
 * Each row is one spec property, showing its name and a four-column grid of its options. convert
 * turns the property's value map into SpecBean entries (map key as name, map value as value) and
 * stores that list back on the item with setSpecBeanList, so code holding the item can read the
 * options. Selection inside the grid is handled only by ColorSortAdapter's setCurrentPosition.
 */
package norvilia.huiding.com.shop.ui.my.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.home.adapter.ColorSortAdapter;
import norvilia.huiding.com.shop.ui.home.model.MallDetailBean;
import norvilia.huiding.com.shop.ui.my.model.SpecBean;

public class SpecificationAdapter extends BaseQuickAdapter<MallDetailBean.Spec_prop, BaseViewHolder> {
    public SpecificationAdapter(int layoutResId, @Nullable List<MallDetailBean.Spec_prop> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallDetailBean.Spec_prop item) {
        helper.setText(R.id.tv_spec, item.getName());
        RecyclerView vRvSpec = helper.getView(R.id.rv_spec);
        // Options appear in the map's iteration order, so their grid order depends on what kind of
        // map getValue returns.
        Set<Map.Entry<String, String>> entrySet = item.getValue().entrySet();
        List<SpecBean> specBeanList = new ArrayList<>();
        for (Map.Entry<String, String> stringStringEntry : entrySet) {
            SpecBean specBean = new SpecBean();
            specBean.setName(stringStringEntry.getKey());
            specBean.setValue(stringStringEntry.getValue());
            specBeanList.add(specBean);
        }
        // The item's list is replaced on every bind, so the item always points at the list used by
        // the newest grid adapter.
        item.setSpecBeanList(specBeanList);
        // A fresh ColorSortAdapter is made on each bind, so state held by an earlier adapter for
        // this row does not carry over.
        ColorSortAdapter colorSortAdapter = new ColorSortAdapter(specBeanList);
        vRvSpec.setLayoutManager(new GridLayoutManager(mContext, 4));
        vRvSpec.setAdapter(colorSortAdapter);
        // A tap only passes the position to the grid adapter; nothing is reported outside this
        // row.
        colorSortAdapter.setOnItemClickListener((adapter, view, position) -> {
            colorSortAdapter.setCurrentPosition(position);
        });
    }
}
