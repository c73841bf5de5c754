/*
 * Binds the user's published resume entries to list rows and wires each row's delete, edit and
 * preview buttons. convert fills a row with the avatar saved in preferences, the job, name, age
 * and education, and a formatted date, then sets the click handlers. Delete posts a request
 * through deleRequest and tells the registered success listener once the server answers. Edit
 * hands "0" and the item id to the edit listener. Preview opens MyResumeDetailActivity with a
 * request address and a parameter map. Both listeners are optional, but a delete tap still sends
 * the request when no listener is set.
 */
package norvilia.huiding.com.shop.ui.my.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.my.activity.MyResumeDetailActivity;
import norvilia.huiding.com.shop.ui.my.model.PublishModuleBean;

public class PublishModuleAdapter extends BaseQuickAdapter<PublishModuleBean, BaseViewHolder> {
    /**
     * Told only after a delete request succeeds; the adapter never removes the row itself, so any
     * list refresh is up to this listener.
     */
    private OndeleItemSuccessListener mDeleSuccessListener;
    private OnEditItemListener mOnEditItemListener;

    public PublishModuleAdapter(@Nullable List<PublishModuleBean> data) {
        super(R.layout.item_publish_job, data);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    protected void convert(BaseViewHolder helper, PublishModuleBean item) {
        // Every row shows the same picture, read from the "avatar" preference rather than from the
        // item and joined to the server base address; if the load fails, the default avatar image
        // is shown.
        Glide.with(mContext).load("http://shop.example/" + SPUtils.getInstance().getString("avatar")).apply(new RequestOptions().error(R.mipmap.login_register_avatar)).into((ImageView) helper.getView(R.id.iv_avatar));
        // add_time is in seconds, so it is multiplied by 1000 for millis2String; the long literal
        // keeps the product in long arithmetic, so large second counts do not overflow int.
        helper.setText(R.id.tv_name, item.getJob())
                .setText(R.id.tv_info, item.getReal_name() + "    " + item.getAge() + "    " + item.getEducation())
                .setText(R.id.tv_time, TimeUtils.millis2String(item.getAdd_time() * 1000L, new SimpleDateFormat("yyyy-MM-dd")));
        // The request goes out at once on tap with no confirmation, and the row stays visible
        // until the success listener reacts.
        helper.getView(R.id.tv_delete).setOnClickListener(view -> {
            deleRequest(item.getItem_id());
        });
        helper.getView(R.id.tv_edit).setOnClickListener(view -> {
            if (mOnEditItemListener != null) {
                // The int item id is turned into a string by concatenation; nothing happens on tap
                // if no edit listener is set.
                mOnEditItemListener.onEditClick("0", item.getItem_id() + "");
            }
        });
        helper.getView(R.id.tv_preview).setOnClickListener(view -> {
            // The map can be put as a Serializable extra because HashMap implements Serializable;
            // the detail activity receives the base url, this map and the type 1 together.
            Map<String, String> params = new HashMap<>();
            params.put("type", "viewResume");
            params.put("resume_id", item.getItem_id() + "");
            Intent intent = new Intent(mContext, MyResumeDetailActivity.class);
            intent.putExtra("url", "http://shop.example/api/myPublish/operation.html?");
            intent.putExtra("param", (Serializable) params);
            intent.putExtra("type", 1);
            mContext.startActivity(intent);
        });
    }

    /**
     * Posts a delete for one resume item, tagged with this adapter so OkGo can cancel it by tag;
     * only onSuccess is overridden here, so a failed request triggers nothing in this class.
     */
    private void deleRequest(int itemId) {
        OkGo.<LzyResponse<Boolean>>post("http://shop.example/api/myPublish/delete.html?")
                .params("type", "module")
                .params("module", "resume")
                .params("item_id", itemId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Boolean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Boolean>> response) {
                        if (mDeleSuccessListener != null) mDeleSuccessListener.onDeleSuccess();
                    }
                });
    }

    public void setDeleSuccessListener(OndeleItemSuccessListener deleSuccessListener) {
        mDeleSuccessListener = deleSuccessListener;
    }

    public void setOnEditItemListener(OnEditItemListener onEditItemListener) {
        this.mOnEditItemListener = onEditItemListener;
    }
}
