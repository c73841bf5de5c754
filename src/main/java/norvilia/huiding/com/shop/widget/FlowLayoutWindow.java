/*
 * Shows a dropdown with a four-column grid of HotDataBean tags. A tap highlights the tag and
 * reports its bean to OnSortItemClickListener, while the popup stays open. Outside taps and the
 * back key close it. setNewData clears the highlight before swapping the data.
 */
package norvilia.huiding.com.shop.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.home.adapter.FlowAdapter;
import norvilia.huiding.com.shop.ui.home.model.HotDataBean;

public class FlowLayoutWindow extends PopupWindow {

    private FlowAdapter mAdapter;

    private OnSortItemClickListener onSortItemClickListener;

    public FlowLayoutWindow(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.include_recycler_view_with_padding, null);
        RecyclerView mRecyclerView = inflate.findViewById(R.id.recyclerView);
        // Four tags per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        mAdapter = new FlowAdapter(null);

        // Only highlights and reports; the popup is not dismissed here.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mAdapter.setSelectItem(position);
            if (onSortItemClickListener!=null){
                onSortItemClickListener.onSortItemClick(mAdapter.getItem(position));
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        setContentView(inflate);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside-touchable lets taps outside the popup
        // dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        update();
    }

    public void setNewData(List<HotDataBean> list) {
        // -1 clears the highlight, so an index from the old list is not applied to the new one.
        mAdapter.setSelectItem(-1);
        mAdapter.setNewData(list);
    }

    /**
     * Replaces the adapter's listener set in the constructor, which stops both the highlighting
     * and the OnSortItemClickListener callback.
     */
    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener){
        mAdapter.setOnItemClickListener(listener);
    }

    public void setOnSortItemClickListener(OnSortItemClickListener onSortItemClickListener) {
        this.onSortItemClickListener = onSortItemClickListener;
    }

    public interface OnSortItemClickListener{
        void onSortItemClick(HotDataBean bean);
    }
}
