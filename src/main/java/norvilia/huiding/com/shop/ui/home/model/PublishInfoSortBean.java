/*
 * Has the same name, alias and HotDataBean list as a hot-car group, plus a value list of ValueBean
 * entries. Either list may be null when it was never set.
 */
package norvilia.huiding.com.shop.ui.home.model;

import java.util.List;

public class PublishInfoSortBean {

    private String name;
    private String alias;
    private List<HotDataBean> data;
    private List<ValueBean> value;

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

    public List<ValueBean> getValue() {
        return value;
    }

    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    /**
     * ValueBean wraps one string, so each entry of the value list is an object with a single value
     * field rather than a bare string.
     */
    public static class ValueBean {

        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
