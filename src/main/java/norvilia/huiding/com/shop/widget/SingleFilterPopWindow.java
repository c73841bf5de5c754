/*
 * Shows a dropdown popup that lists Simplebean filter options in a vertical RecyclerView and
 * reports a tapped option to a listener. The adapter starts empty and is filled later through
 * setNewData. A click looks up the item at its position and passes it to OnSortItemClickListener
 * if one is set.
 */
package norvilia.huiding.com.shop.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.home.adapter.FilterAdapter;
import norvilia.huiding.com.shop.ui.home.model.Simplebean;

public class SingleFilterPopWindow extends PopupWindow {

    private FilterAdapter mAdapter;

    private OnSortItemClickListener onSortItemClickListener;

    public SingleFilterPopWindow(Context context) {
        super();

        View inflate = LayoutInflater.from(context).inflate(R.layout.include_recycler_view, null);
        RecyclerView recyclerView = inflate.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new FilterAdapter(null);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (null != onSortItemClickListener) {
                // With no listener set, taps are ignored. The listener may be set after
                // construction, since it is read on each click.
                onSortItemClickListener.onSortItemClick(mAdapter.getItem(position));
            }
        });
        recyclerView.setAdapter(mAdapter);

        setContentView(inflate);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // An empty background together with setOutsideTouchable lets a touch outside the list
        // close the popup.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
    }

    public void setNewData(List<Simplebean> data) {
        mAdapter.setNewData(data);
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        // This replaces the adapter listener set in the constructor, so after this call
        // OnSortItemClickListener no longer receives clicks.
        mAdapter.setOnItemClickListener(listener);
    }

    public void setOnSortItemClickListener(OnSortItemClickListener onSortItemClickListener) {
        this.onSortItemClickListener = onSortItemClickListener;
    }

    public interface OnSortItemClickListener{
        void onSortItemClick(Simplebean data);
    }

}
