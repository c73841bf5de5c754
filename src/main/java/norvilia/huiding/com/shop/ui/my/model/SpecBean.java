package norvilia.huiding.com.shop.ui.my.model;

/**
 * One choice of a goods spec: its key, its shown value and whether it is picked.
 */
public class SpecBean {

    private String name;
    private String value;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
