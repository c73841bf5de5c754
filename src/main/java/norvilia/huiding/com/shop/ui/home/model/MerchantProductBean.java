/*
 * Holds one merchant product row (goods id, name, a single image reference, price, sale, ratio and
 * tips) as strings with plain accessors. It has MallListBean's five fields plus ratio and tips but
 * does not inherit from it, so one cannot stand in for the other.
 */
package norvilia.huiding.com.shop.ui.home.model;

public class MerchantProductBean {

    private String goods_id;
    private String goods_name;
    private String goods_images;
    private String price;
    private String sale;
    /**
     * ratio is text and must be parsed before arithmetic: Double.parseDouble("0.8") gives 0.8,
     * while a null ratio throws NullPointerException.
     */
    private String ratio;
    private String tips;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_images() {
        return goods_images;
    }

    public void setGoods_images(String goods_images) {
        this.goods_images = goods_images;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSale() {
        return sale;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
