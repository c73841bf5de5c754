/*
 * Describes one named group with an alias, whose data list holds HotDataBean entries. The list is
 * null until set, and getData() returns the stored instance, so changes made through it alter this
 * bean.
 */
package norvilia.huiding.com.shop.ui.home.model;

import java.util.List;

public class PublishHotCarBean {

    private String name;
    private String alias;
    private List<HotDataBean> data;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public List<HotDataBean> getData() {
        return data;
    }

    public void setData(List<HotDataBean> data) {
        this.data = data;
    }
}
