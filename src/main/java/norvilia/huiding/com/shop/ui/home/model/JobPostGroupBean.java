/*
 * An id-and-name group row that holds JobPostChildBean children through AbstractExpandableItem,
 * which keeps the child list and the expanded state. It reports ExpandJobPostAdapter.TYPE_GROUP so
 * the multi-type adapter can tell it apart from its children.
 */
package norvilia.huiding.com.shop.ui.home.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import norvilia.huiding.com.shop.ui.home.adapter.ExpandJobPostAdapter;

public class JobPostGroupBean extends AbstractExpandableItem<JobPostChildBean> implements MultiItemEntity {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int getItemType() {
        return ExpandJobPostAdapter.TYPE_GROUP;
    }
}
