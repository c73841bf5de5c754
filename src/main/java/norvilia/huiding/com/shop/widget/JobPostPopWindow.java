/*
 * Shows a full-screen, left-right animated panel that lists multi-level MultiItemEntity rows
 * through ExpandJobPostAdapter. A tap on view_left, the area beside the list, dismisses it. The
 * constructor configures the window and then calls initView to build the list. The caller then
 * sets the title and a child-click listener, which is handed straight to the adapter.
 */
package norvilia.huiding.com.shop.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.home.adapter.ExpandJobPostAdapter;

public class JobPostPopWindow extends PopupWindow {

    private Context mContext;
    private ExpandJobPostAdapter adapter;
    private TextView mTvTitle;
    /**
     * Overwritten in the constructor with the given list or a new empty one.
     */
    List<MultiItemEntity> mLinkageList = new ArrayList<>();
    private ExpandJobPostAdapter.OnChildClickListener onChildClickListener;

    public JobPostPopWindow(Context context, List<MultiItemEntity> list) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_pop_job_post, null);
        mContext = context;
        // A null list becomes an empty one, so the adapter always gets a list; a non-null list is
        // passed on as the same object.
        mLinkageList = list == null ? new ArrayList<>() : list;
        setContentView(view);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.PopupLeftRightAnimation);
        // light translucent black backdrop
        ColorDrawable dw = new ColorDrawable(0x40000000);
        setBackgroundDrawable(dw);
        initView(view);
    }

    /**
     * Assigns adapter and mTvTitle, so setOnChildClickListener and setTitle work only once the
     * constructor has finished.
     */
    private void initView(View view) {
        view.findViewById(R.id.view_left).setOnClickListener(view1 -> dismiss());
        mTvTitle = view.findViewById(R.id.tv_title);
        RecyclerView rvList = view.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ExpandJobPostAdapter(mLinkageList);
        rvList.setAdapter(adapter);
    }

    public void setOnChildClickListener(ExpandJobPostAdapter.OnChildClickListener listener) {
        adapter.setOnChildClickListener(listener);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }
}
