/*
 * Lists resume submissions for a published job. Each row shows an avatar from the shop host, the
 * job, a name-age-education line and the add date, with delete and edit hidden. Tapping the
 * preview label opens MyResumeDetailActivity with a fixed operation URL and a map of request
 * parameters that identify the item and the resume.
 */
package norvilia.huiding.com.shop.ui.my.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.my.activity.MyResumeDetailActivity;
import norvilia.huiding.com.shop.ui.my.model.PublishModuleBean;

public class DeliveryAdapter extends BaseQuickAdapter<PublishModuleBean, BaseViewHolder> {
    public DeliveryAdapter(@Nullable List<PublishModuleBean> list) {
        super(R.layout.item_publish_job, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, PublishModuleBean item) {
        // If the avatar fails to load, Glide shows the default avatar image instead.
        Glide.with(mContext)
                .load("http://shop.example/" + item.getImages())
                .apply(new RequestOptions().error(R.mipmap.login_register_avatar))
                .into((ImageView) holder.getView(R.id.iv_avatar));
        // The timestamp in seconds is scaled to milliseconds and shown as year-month-day only. For
        // example, 1,600,000,000 becomes 1,600,000,000,000 ms.
        holder.setText(R.id.tv_preview, "查看简历")
                .setText(R.id.tv_name, item.getJob())
                .setText(R.id.tv_info, item.getReal_name() + "    " + item.getAge() + "    " + item.getEducation())
                .setText(R.id.tv_time, TimeUtils.millis2String(item.getAdd_time() * 1000L, new SimpleDateFormat("yyyy-MM-dd")));
        holder.getView(R.id.tv_delete).setVisibility(View.GONE);
        holder.getView(R.id.tv_edit).setVisibility(View.GONE);
        holder.getView(R.id.tv_preview).setOnClickListener(view -> {
            // The initial capacity matches the three entries put in. The ids are joined to empty
            // text so numeric or null ids become strings.
            Map<String, String> params = new HashMap<>(3);
            params.put("type", "viewPostResume");
            params.put("item_id", "" + Objects.requireNonNull(item).getItem_id());
            params.put("resume_id", "" + Objects.requireNonNull(item).getResume_id());
            // HashMap is Serializable, so the cast lets the whole map travel as one intent extra
            // under the key param.
            ActivityUtils.startActivity(new Intent(mContext, MyResumeDetailActivity.class)
                    .putExtra("url", "http://shop.example/api/myPublish/operation.html?")
                    .putExtra("param", (Serializable) params));
        });
    }
}
