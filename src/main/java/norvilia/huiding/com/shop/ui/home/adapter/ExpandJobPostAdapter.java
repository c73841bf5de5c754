/*
 * Shows a two-level list of job posts, with group rows and child rows, and uses the library's
 * multi-item support to pick a layout by item type. Tapping a group toggles it with the inherited
 * expand and collapse calls at the row's current adapter position. Tapping a child passes its name
 * and id, both as strings, to an optional listener. Group entries in the list must be
 * JobPostGroupBean and child entries JobPostChildBean, matching their item types.
 */
package norvilia.huiding.com.shop.ui.home.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.home.model.JobPostChildBean;
import norvilia.huiding.com.shop.ui.home.model.JobPostGroupBean;

public class ExpandJobPostAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>{

    /**
     * item type
     */
    public static final int TYPE_GROUP = 0;
    /**
     * These are the values each entity reports as its item type; they key both the layouts
     * registered in the constructor and the switch in convert.
     */
    public static final int TYPE_CHILD = 1;

    private OnChildClickListener onChildClickListener;

    public ExpandJobPostAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_GROUP, R.layout.item_post_group);
        addItemType(TYPE_CHILD, R.layout.item_post_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The cast in each branch relies on the item type matching the bean class; an item of any
        // other type is left unbound.
        switch (helper.getItemViewType()) {

            case TYPE_GROUP:
                bindGroupView(helper, (JobPostGroupBean) item);
                break;
            case TYPE_CHILD:
                bindChildView(helper, (JobPostChildBean) item);
                break;
            default:
                break;
        }
    }

    /**
     * bind group view with data
     *
     * @param helper     The ViewHolder for the group
     * @param jobPostGroup The original data for the group
     */
    private void bindGroupView(BaseViewHolder helper, JobPostGroupBean jobPostGroup) {
        helper.setText(R.id.tv_group_title, jobPostGroup.getName());

        helper.itemView.setOnClickListener(v -> {

            if (jobPostGroup.isExpanded()) {
                // The position is read at tap time, not bind time, because expanding or collapsing
                // groups above this row shifts the rows below.
                collapse(helper.getAdapterPosition());
            } else {
                expand(helper.getAdapterPosition());
            }
        });

    }

    /**
     * bind child view with data
     *
     * @param helper    The ViewHolder for the child
     * @param jobPostChild The original data for the child
     */
    private void bindChildView(BaseViewHolder helper,JobPostChildBean jobPostChild) {
        helper.setText(R.id.tv_child_title, jobPostChild.getName());
        helper.itemView.setOnClickListener(v -> {
            if (onChildClickListener!=null) {
                // The numeric id becomes a string by concatenation before it is handed to the
                // listener.
                onChildClickListener.onChildClick(jobPostChild.getName(),jobPostChild.getId()+"");
            }
        });
    }

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    public interface OnChildClickListener{
        void onChildClick(String name,String id);
    }
}
