/*
 * Holds a mutable pair of name and value strings. Unlike the other beans here, it must be built
 * through its two-argument constructor, because declaring that constructor leaves the class with
 * no no-argument one.
 */
package norvilia.huiding.com.shop.ui.home.model;

public class Simplebean {

    private String name;
    private String value;

    public Simplebean(String name, String value) {
        this.name = name;
        this.value = value;
    }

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
}
