/*
 * Shows a full-screen purchase sheet for one product, with its first image, price, specification
 * list, quantity stepper and a confirm button. The constructor inflates the layout and makes the
 * root and the close icon dismiss the popup. It then runs initView, which configures the window
 * and calls initRecyclerView to fill the views from the bean's goods info. The quantity lives in
 * the count field, starts at 1, and each change is pushed to the OnSortItemClick listener as a
 * string. Callers attach the confirm action, may replace the displayed price, and may hide the
 * stepper.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.home.model.MallDetailBean;
import norvilia.huiding.com.shop.ui.my.adapter.SpecificationAdapter;

public class BuyProductPopupWindow extends PopupWindow {
    private Button mBtnConFirm;
    private OnSortItemClick mOnSortItemClick;
    private SpecificationAdapter mAdapter;
    /**
     * Purchase quantity; the minus button keeps it at 1 or more, and nothing caps it from above.
     */
    private int count = 1;
    private TextView mTvProductPrice;
    private Context mContext;
    private MallDetailBean mMallBean;
    /**
     * Kept so hideCount can look up the stepper views after construction.
     */
    private final View view;

    public BuyProductPopupWindow(Context context, MallDetailBean mallBean) {
        mContext = context;
        mMallBean = mallBean;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.pop_buy_product, null);
        // A tap on the root that no clickable child consumes, such as the dimmed backdrop, closes
        // the sheet.
        view.setOnClickListener(view -> dismiss());
        view.findViewById(R.id.iv_close).setOnClickListener(view -> dismiss());
        // No listener is attached here, so the confirm button does nothing until
        // setConfirmClickListener is called.
        mBtnConFirm = view.findViewById(R.id.btn_confirm);
        initView(view);
    }

    private void initView(View view) {
        setContentView(view);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        // A focusable popup receives key events, so the back key dismisses it.
        setFocusable(true);
        setAnimationStyle(R.style.PopupAnimation);
        // semi-transparent black backdrop
        ColorDrawable dw = new ColorDrawable(0x80000000);
        // Full-screen size plus this translucent background dims everything behind the sheet.
        setBackgroundDrawable(dw);
        initRecyclerView(view);
    }

    /**
     * Hides the quantity label, value, both buttons and view_2; count keeps its value and no
     * quantity callback fires.
     */
    public void hideCount() {
        view.findViewById(R.id.text_count).setVisibility(View.GONE);
        view.findViewById(R.id.tv_count).setVisibility(View.GONE);
        view.findViewById(R.id.tv_count_reduce).setVisibility(View.GONE);
        view.findViewById(R.id.view_2).setVisibility(View.GONE);
        view.findViewById(R.id.tv_count_add).setVisibility(View.GONE);
    }

    @SuppressLint("SetTextI18n")
    private void initRecyclerView(View view) {
        ImageView ivImg = view.findViewById(R.id.iv_img);
        MallDetailBean.Goods_info goods_info = mMallBean.getGoods_info();
        List<String> goods_images = goods_info.getGoods_images();
        // Only the first image is loaded; a null or empty list leaves the image view as laid out.
        if (goods_images != null && goods_images.size() > 0) {
            // Image entries are relative keys appended to a fixed base URL.
            Glide.with(mContext).load("http://images.example/" + goods_images.get(0)).into(ivImg);
        }
        mTvProductPrice = view.findViewById(R.id.tv_product_price);
        // Uses the same yuan-sign format as setPrice, which overwrites this text.
        mTvProductPrice.setText("￥" + goods_info.getPrice());
        RecyclerView rvSort = view.findViewById(R.id.rv_sort);
        TextView tvCount = view.findViewById(R.id.tv_count);
        rvSort.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SpecificationAdapter(R.layout.item_specification, goods_info.getSpec_prop());
        rvSort.setAdapter(mAdapter);

        view.findViewById(R.id.tv_count_reduce).setOnClickListener(v -> {
            // At 1 the tap is ignored with no callback; for example count 3 becomes 2 and the
            // listener receives "2".
            if (count > 1) {
                count -= 1;
                tvCount.setText(String.valueOf(count));
                if (mOnSortItemClick != null) {
                    mOnSortItemClick.onQuantityClick("" + count);
                }
            }
        });
        view.findViewById(R.id.tv_count_add).setOnClickListener(v -> {
            // No upper bound, so every tap adds one and reports the new value.
            count += 1;
            tvCount.setText(String.valueOf(count));
            if (mOnSortItemClick != null) {
                mOnSortItemClick.onQuantityClick("" + count);
            }
        });

        // Shows the starting value, 1, before any tap.
        tvCount.setText(String.valueOf(count));
    }

    /**
     * Replaces the shown price, for example after a specification change; the constructor must
     * have run, since it assigns mTvProductPrice.
     */
    public void setPrice(String price) {
        mTvProductPrice.setText("￥" + price);
    }

    public void setConfirmClickListener(View.OnClickListener onclickListener) {
        mBtnConFirm.setOnClickListener(onclickListener);
    }


    public void setmOnSortItemClick(OnSortItemClick mOnSortItemClick) {
        this.mOnSortItemClick = mOnSortItemClick;
    }

    /**
     * Receives the new quantity as a decimal string after each stepper change.
     */
    public interface OnSortItemClick {
        void onQuantityClick(String quantity);
    }
}
