/*
 * Lists the user's published job posts, and each row offers delete, edit and preview actions.
 * Delete sends the row's column and item ids to the server and, on success, calls
 * OndeleItemSuccessListener; the adapter does not remove the row itself. Edit passes the same ids
 * as strings to OnEditItemListener, and preview opens DeliveryActivity with the item id. Both
 * listeners are optional and set through setters; when one is null its action does nothing
 * further.
 */
package norvilia.huiding.com.shop.ui.my.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.text.SimpleDateFormat;
import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.my.activity.DeliveryActivity;
import norvilia.huiding.com.shop.ui.my.model.PublishJobBean;

public class PublishJobAdapter extends BaseQuickAdapter<PublishJobBean, BaseViewHolder> {

    /**
     * Set through setOnEditItemListener; may be null, in which case edit taps are ignored.
     */
    private OnEditItemListener mOnEditItemListener;
    /**
     * Set through setDeleSuccessListener; may be null, in which case a successful delete has no
     * visible effect here.
     */
    private OndeleItemSuccessListener mDeleSuccessListener;

    public PublishJobAdapter(@Nullable List<PublishJobBean> data) {
        super(R.layout.item_publish_module, data);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    protected void convert(BaseViewHolder helper, PublishJobBean item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        Glide.with(mContext).load("http://shop.example/"+item.getImages()).into(ivImg);
        helper.setText(R.id.tv_name,item.getPost()+"  "+item.getColumn_name())
                .setText(R.id.tv_price,"￥"+item.getSalary())
                .setText(R.id.tv_info,item.getAddress())
                .setText(R.id.tv_time,TimeUtils.millis2String(item.getAdd_time()*1000L,new SimpleDateFormat("yyyy-MM-dd")));
        // Each tap sends a delete request at once, with no confirmation step in this adapter.
        helper.getView(R.id.tv_delete).setOnClickListener(v -> deleRequest(item.getColumn_id(),item.getItem_id()));
        helper.getView(R.id.tv_edit).setOnClickListener(v -> {
            if(mOnEditItemListener!=null){
                // The int ids are turned into strings by appending "", so ids 5 and 12 arrive as
                // "5" and "12".
                mOnEditItemListener.onEditClick(item.getColumn_id()+"",item.getItem_id()+"");
            }
        });
        helper.getView(R.id.tv_preview).setOnClickListener(v ->{
            // item_id is passed as a String extra under the key "item_id".
            mContext.startActivity(new Intent(mContext,DeliveryActivity.class)
                    .putExtra("item_id",item.getItem_id()+""));
        });
    }


    /**
     * Posts type=column with the column and item ids to the delete endpoint. The request is tagged
     * with this adapter, so OkGo can cancel it later by that tag.
     */
    private void deleRequest(int cateId,int itemId){
        PostRequest<LzyResponse<Boolean>> request = OkGo.<LzyResponse<Boolean>>post("http://shop.example/api/myPublish/delete.html?")
                .params("type", "column")
                .params("column_id", cateId)
                .params("item_id", itemId)
                .tag(this);
        // Only onSuccess is overridden, so a failed request never reaches the listener and is left
        // to JsonCallback's own handling.
        request.execute(new JsonCallback<LzyResponse<Boolean>>() {

            @Override
            public void onSuccess(Response<LzyResponse<Boolean>> response) {
                // The listener is called on any success response, whatever the Boolean in the body
                // says.
                if(mDeleSuccessListener!=null){
                    mDeleSuccessListener.onDeleSuccess();
                }
            }
        });
    }

    public void setDeleSuccessListener(OndeleItemSuccessListener deleSuccessListener) {
        mDeleSuccessListener = deleSuccessListener;
    }

    public void setOnEditItemListener(OnEditItemListener onEditItemListener) {
        mOnEditItemListener = onEditItemListener;
    }
}
