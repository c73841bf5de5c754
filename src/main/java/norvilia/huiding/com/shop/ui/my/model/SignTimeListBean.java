/*
 * Wraps a single int add_time with a plain getter and setter.
 */
package norvilia.huiding.com.shop.ui.my.model;

public class SignTimeListBean {

    private int add_time;

    public int getAdd_time() {
        return add_time;
    }

    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }
}
