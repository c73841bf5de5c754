/*
 * Read-only detail record of five strings and an image list. It implements Serializable, so it can
 * be written to a byte stream, which also needs the List held in images_list to be serializable at
 * that time.
 */
package norvilia.huiding.com.shop.ui.my.model;

import java.io.Serializable;
import java.util.List;

public class IntegralGoodsDetailBean implements Serializable {

    private String goods_id;
    private String goods_name;
    private String price;
    private String score;
    private String description;
    private List<String> images_list;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getPrice() {
        return price;
    }

    public String getScore() {
        return score;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getImages_list() {
        return images_list;
    }
}
