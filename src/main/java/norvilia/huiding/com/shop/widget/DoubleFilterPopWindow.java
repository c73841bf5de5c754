/*
 * Shows a full-width panel with two single-choice lists, one for price and one for distance, plus
 * a commit button. Both adapters start with no data, which callers supply through setPriceNewData
 * and setDistanceNewData. A tap on an item highlights it and stores its value in mPriceFilter or
 * mDistanceFilter. Commit passes both stored values to OnCommitListener and then dismisses.
 */
package norvilia.huiding.com.shop.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ScreenUtils;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.home.adapter.FilterAdapter;
import norvilia.huiding.com.shop.ui.home.model.Simplebean;

public class DoubleFilterPopWindow extends PopupWindow {
    /**
     * Null until a price item is tapped, so a commit may report null for either filter.
     */
    private String mPriceFilter;
    private String mDistanceFilter;
    private FilterAdapter mPriceAdapter;
    private FilterAdapter mDistanceAdapter;
    private OnCommitListener mCommitListener;


    public DoubleFilterPopWindow(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_double_filter,null);
        initRecyclerVeiw(contentView,context);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The panel's height equals the screen width in pixels.
        setHeight(ScreenUtils.getScreenWidth());
        contentView.findViewById(R.id.tv_commit).setOnClickListener(v -> {
            if (mCommitListener != null) {
                mCommitListener.onCommitClick(mPriceFilter,mDistanceFilter);
            }
            // Dismisses even when no listener is set.
            dismiss();
        });
    }


    private void initRecyclerVeiw(View contentView, Context context) {
        RecyclerView rvPrice =  contentView.findViewById(R.id.rv_price);
        rvPrice.setLayoutManager(new LinearLayoutManager(context));
        // Starts empty; setPriceNewData fills it.
        mPriceAdapter = new FilterAdapter(null);
        rvPrice.setAdapter(mPriceAdapter);
        // A tap moves the highlight and keeps the item's value; nothing is reported until commit.
        mPriceAdapter.setOnItemClickListener((adapter, view, position) -> {
            mPriceAdapter.setSelectItem(position);
            mPriceFilter = mPriceAdapter.getItem(position).getValue();
        });

        RecyclerView rvDistance =  contentView.findViewById(R.id.rv_distance);
        rvDistance.setLayoutManager(new LinearLayoutManager(context));
        mDistanceAdapter = new FilterAdapter(null);
        rvDistance.setAdapter(mDistanceAdapter);
        mDistanceAdapter.setOnItemClickListener((adapter, view, position) -> {
            mDistanceAdapter.setSelectItem(position);
            mDistanceFilter = mDistanceAdapter.getItem(position).getValue();
        });
    }

    /**
     * Replaces the rows, but the stored filter values are left as they were.
     */
    public void setPriceNewData(List<Simplebean> list) {
        mPriceAdapter.setNewData(list);
    }

    public void setDistanceNewData(List<Simplebean> list) {
        mDistanceAdapter.setNewData(list);
    }

    public interface OnCommitListener{
        void onCommitClick(String price,String distance);
    }

    public void setmCommitListener(OnCommitListener mCommitListener) {
        this.mCommitListener = mCommitListener;
    }
}
