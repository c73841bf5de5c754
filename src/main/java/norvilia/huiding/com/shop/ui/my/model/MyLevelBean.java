package norvilia.huiding.com.shop.ui.my.model;

/**
 * A picture and its caption, for the level and certification grids.
 */
public class MyLevelBean {

    private int resId;
    private String value;

    public MyLevelBean(int resId, String value) {
        this.resId = resId;
        this.value = value;
    }

    public int getResId() {
        return resId;
    }

    public String getValue() {
        return value;
    }
}
