/*
 * Shows each PublishHotCarBean as a titled group holding a four-column grid of options, and
 * records the option tapped in each group. Every bind builds a new FlowAdapter from the group's
 * data. A tap highlights that option and writes its value into one map shared by all groups, keyed
 * by the group's name. getmParam then yields at most one chosen value per group, and a later tap
 * in the same group replaces the earlier one.
 */
package norvilia.huiding.com.shop.ui.home.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.home.model.PublishHotCarBean;

public class MultiFlowAdapter extends BaseQuickAdapter<PublishHotCarBean, BaseViewHolder> {
    /**
     * Shared by every group row. A group gets an entry only after one of its options is tapped,
     * and rebinding a row never removes that entry.
     */
    private Map<String, String> mParam = new HashMap<>(2);

    public MultiFlowAdapter(@Nullable List<PublishHotCarBean> data) {
        super(R.layout.item_multy_flow, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PublishHotCarBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.getAlias());
        RecyclerView rv_list = helper.getView(R.id.rv_list);
        // Each bind creates a new adapter and layout manager, so a selection set on a previous
        // FlowAdapter does not carry over to this one, while mParam keeps its stored value.
        final FlowAdapter flowAdapter = new FlowAdapter(item.getData());
        rv_list.setLayoutManager(new GridLayoutManager(mContext, 4));
        rv_list.setAdapter(flowAdapter);
        flowAdapter.setOnItemClickListener((adapter, view, position) -> {
            flowAdapter.setSelectItem(position);
            // Keyed by getName, so two groups with the same name overwrite each other's choice.
            mParam.put(item.getName(), flowAdapter.getItem(position).getValue());
        });
    }

    /**
     * Returns the live map itself, so the caller sees taps that happen after this call.
     */
    public Map<String, String> getmParam() {
        return mParam;
    }
}
