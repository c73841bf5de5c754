/*
 * Read-only comment record of author nickname and logo, text, rank as a string, an int add_time
 * and a nested DataBean. getData returns null when no nested object was filled.
 */
package norvilia.huiding.com.shop.ui.my.model;

public class MyCommentBean {

    private String nickname;
    private String logo;
    private String content;
    private String rank;
    private int add_time;
    private DataBean data;

    public String getNickname() {
        return nickname;
    }

    public String getLogo() {
        return logo;
    }

    public String getContent() {
        return content;
    }

    public String getRank() {
        return rank;
    }

    public int getAdd_time() {
        return add_time;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Nested record of the commented item, with name, price and distance all kept as strings.
     */
    public static class DataBean {

        private String goods_name;
        private String price;
        private String distance;

        public String getGoods_name() {
            return goods_name;
        }

        public String getPrice() {
            return price;
        }

        public String getDistance() {
            return distance;
        }
    }
}
