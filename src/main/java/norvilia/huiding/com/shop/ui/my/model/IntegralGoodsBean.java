/*
 * Read-only holder of four strings: goods_id, goods_name, images and score. With no setters, each
 * stays null unless filled without these methods.
 */
package norvilia.huiding.com.shop.ui.my.model;

public class IntegralGoodsBean {

    private String goods_id;
    private String goods_name;
    private String images;
    private String score;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getImages() {
        return images;
    }

    public String getScore() {
        return score;
    }
}
