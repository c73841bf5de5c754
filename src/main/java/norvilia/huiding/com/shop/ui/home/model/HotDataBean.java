/*
 * Holds a text label, a value string and a list of SubBean entries. The accessors store and return
 * references unchanged, so sub is null until set or filled.
 */
package norvilia.huiding.com.shop.ui.home.model;

import java.util.List;

public class HotDataBean {

    private String text;
    private String value;
    private List<SubBean> sub;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<SubBean> getSub() {
        return sub;
    }

    public void setSub(List<SubBean> sub) {
        this.sub = sub;
    }
}
