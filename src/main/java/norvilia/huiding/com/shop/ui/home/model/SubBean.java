/*
 * Holds one text label and its value as strings, in the text/value shape; both stay null until
 * set.
 */
package norvilia.huiding.com.shop.ui.home.model;

public class SubBean {

    private String text;
    private String value;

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
}
