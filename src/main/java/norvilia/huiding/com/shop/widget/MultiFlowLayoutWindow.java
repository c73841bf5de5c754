/*
 * Shows a dropdown holding a list of PublishHotCarBean groups, with cancel and confirm buttons.
 * Data arrives through setPublishSortData. The adapter gathers the user's choices in a map.
 * Confirm dismisses the popup and passes that map, taken from getmParam, to OnItemSelectListener.
 */
package norvilia.huiding.com.shop.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.home.adapter.MultiFlowAdapter;
import norvilia.huiding.com.shop.ui.home.model.PublishHotCarBean;

public class MultiFlowLayoutWindow extends PopupWindow {
    private MultiFlowAdapter mAdapter;

    private final TextView tvConfirm;
    private OnItemSelectListener onItemSelectListener;

    public MultiFlowLayoutWindow(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.pop_multi_flow_layout, null);

        // Cancel only closes the popup and reports nothing.
        root.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        tvConfirm = root.findViewById(R.id.tv_confirm);
        RecyclerView rvList = root.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new MultiFlowAdapter(null);
        rvList.setAdapter(mAdapter);

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a background set and outside touch enabled, tapping outside also closes the popup
        // without a report.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        tvConfirm.setOnClickListener(v -> {
            // With no listener set, confirm does nothing and the popup stays open.
            if (onItemSelectListener != null) {
                dismiss();
                // Runs after dismiss, with the map as the adapter holds it at this moment.
                onItemSelectListener.onItemSelect(mAdapter.getmParam());
            }
        });
    }

    /**
     * Replaces all groups shown in the list.
     */
    public void setPublishSortData(List<PublishHotCarBean> list) {
        mAdapter.setNewData(list);
    }

    public interface OnItemSelectListener {
        /**
         * Receives the adapter's map of selections.
         */
        void onItemSelect(Map<String, String> mMap);
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }
}
