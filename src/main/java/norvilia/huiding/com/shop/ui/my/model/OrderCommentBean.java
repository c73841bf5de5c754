/*
 * Four product fields can only be read, while anonymous, content, rank and images each have a
 * setter, so one object carries both the product and the answers given for it.
 */
package norvilia.huiding.com.shop.ui.my.model;

import java.util.List;

/**
 * One ordered product to review. The review form writes the anonymity flag, text, rating and
 * picked images back into it.
 */
public class OrderCommentBean {

    private String goods_id;
    private String goods_name;
    private String goods_images;
    private String price;
    private String anonymous;
    private String content;
    /**
     * rank is a float and starts at 0, so an unset rating reads as 0.0 rather than as missing.
     */
    private float rank;
    private List<String> images;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_images() {
        return goods_images;
    }

    public String getPrice() {
        return price;
    }

    public String getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(String anonymous) {
        this.anonymous = anonymous;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public float getRank() {
        return rank;
    }

    public void setRank(float rank) {
        this.rank = rank;
    }

    public List<String> getImages() {
        return images;
    }

    /**
     * Stores the caller's list itself, not a copy, so later edits to that list show here.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }
}
