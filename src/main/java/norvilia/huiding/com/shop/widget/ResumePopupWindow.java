/*
 * Shows a full-screen sheet for picking one resume from a list. A tap on an item stores its
 * position in the adapter. Confirm looks up the ResumeBean at that position, sends it to
 * OnConfirmListener and dismisses. If nothing is picked, or no listener is set, it shows a toast
 * asking the user to choose a resume and stays open. The root and the close icon both dismiss
 * without a report.
 */
package norvilia.huiding.com.shop.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.home.adapter.ResumeAdapter;
import norvilia.huiding.com.shop.ui.home.model.ResumeBean;

public class ResumePopupWindow extends PopupWindow {

    private Button mBtnConFirm;
    private ResumeAdapter mAdapter;
    private Context mContext;
    private List<ResumeBean> mResumeList;
    private OnConfirmListener confirmListener;

    public ResumePopupWindow(Context context, List<ResumeBean> list) {
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_resume, null);
        // A tap on the root that no clickable child consumes, such as the dimmed backdrop, closes
        // the sheet.
        view.setOnClickListener(v -> dismiss());
        view.findViewById(R.id.iv_close).setOnClickListener(view1 -> dismiss());
        mBtnConFirm = view.findViewById(R.id.btn_confirm);
        // Stored before initView, because initRecyclerView builds the adapter from it.
        mResumeList = list;
        initView(view);
    }

    private void initView(View view) {
        setContentView(view);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.PopupAnimation);
        // semi-transparent black backdrop
        ColorDrawable dw = new ColorDrawable(0x80000000);
        setBackgroundDrawable(dw);
        initRecyclerView(view);
    }

    @SuppressLint("SetTextI18n")
    private void initRecyclerView(View view) {
        RecyclerView rvList = view.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ResumeAdapter(mResumeList);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Only records the choice; a later tap replaces it.
            mAdapter.setmCurrentPosition(position);
        });
        mBtnConFirm.setOnClickListener(v -> {
            // -1 means no resume is picked; a missing listener gives the same toast, so
            // setConfirmListener must be called for confirm to work.
            if (mAdapter.getmCurrentPosition()==-1||confirmListener==null){
                ToastUtils.showShort("请选择简历");
                return;
            }
            // Reads the bean at the stored position at confirm time, then closes the sheet.
            confirmListener.onConfirm(mAdapter.getItem(mAdapter.getmCurrentPosition()));
            dismiss();
        });
    }

    public void setConfirmListener(OnConfirmListener listener) {
        confirmListener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm(ResumeBean bean);
    }
}
