/*
 * Renders an order confirmation with one row per DataBean, each holding a nested list of that
 * entry's goods. The outer adapter fills a RecyclerView inside each row and gives it a
 * ConfirmApparelChildAdapter over that row's goods list. The child adapter fills in name, price,
 * spec, quantity and image for each item.
 */
package norvilia.huiding.com.shop.ui.home.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.my.model.OrderOnlineBean;
import norvilia.huiding.com.shop.utils.GlideImageLoader;

public class ConfirmApparelOrderAdapter extends BaseQuickAdapter<OrderOnlineBean.DataBean, BaseViewHolder> {


    public ConfirmApparelOrderAdapter(@Nullable List<OrderOnlineBean.DataBean> data) {
        super(R.layout.item_confirm_apparel, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderOnlineBean.DataBean item) {

        RecyclerView recyclerView =helper.getView(R.id.recyclerView);


        // A new layout manager and child adapter are set on every bind, so a recycled row shows
        // the goods of the item now bound, not those of the previous one.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new ConfirmApparelChildAdapter(item.getGoods_list()));


    }


    /**
     * Non-static inner adapter; each instance binds one DataBean's goods into
     * item_confirm_order_child rows.
     */
    class ConfirmApparelChildAdapter extends BaseQuickAdapter<OrderOnlineBean.DataBean.GoodsListBean, BaseViewHolder>{

        public ConfirmApparelChildAdapter(@Nullable List<OrderOnlineBean.DataBean.GoodsListBean> data) {
            super(R.layout.item_confirm_order_child, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderOnlineBean.DataBean.GoodsListBean item) {

            // Price gets a currency prefix and quantity an x prefix, so a quantity of 2 shows as
            // x2. The image path is relative and is joined to the site host.
            helper.setText(R.id.tv_product_name,item.getGoods_name())
            .setText(R.id.tv_product_price,"￥"+item.getPrice())
            .setText(R.id.tv_size,"规格  "+item.getSpec_value())
            .setText(R.id.tv_count,"x"+item.getQuantity());

            GlideImageLoader.displayImage(mContext,"http://sq.shop.example/"+item.getGoods_images(),(ImageView) helper.getView(R.id.iv_img));
        }
    }

}
