/*
 * Read-only order entry with order_sn, status, goods name, price, score and images, all strings.
 * status is text here, while OrderInfoBean holds its status as an int.
 */
package norvilia.huiding.com.shop.ui.my.model;

public class ScoreRecordBean {

    private String order_sn;
    private String status;
    private String goods_name;
    private String price;
    private String score;
    private String images;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getStatus() {
        return status;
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

    public String getImages() {
        return images;
    }
}
