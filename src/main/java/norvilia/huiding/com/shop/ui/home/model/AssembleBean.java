/*
 * A plain data holder: one info object with a price, a count and an end time, plus a list of
 * entries that each carry an id, a nickname, a logo and a count. The getters and setters only
 * store and return references, with no checks and no copies.
 */
package norvilia.huiding.com.shop.ui.home.model;

import java.util.List;

public class AssembleBean {

    /**
     * Null until setGoods_ass_info runs; the getter returns whatever was stored.
     */
    private GoodsAssInfoBean goods_ass_info;
    /**
     * The list is kept by reference, so changes the caller makes to it after the setter are seen
     * through the getter.
     */
    private List<AssembleListBean> assemble_list;

    public GoodsAssInfoBean getGoods_ass_info() {
        return goods_ass_info;
    }

    public void setGoods_ass_info(GoodsAssInfoBean goods_ass_info) {
        this.goods_ass_info = goods_ass_info;
    }

    public List<AssembleListBean> getAssemble_list() {
        return assemble_list;
    }

    public void setAssemble_list(List<AssembleListBean> assemble_list) {
        this.assemble_list = assemble_list;
    }

    public static class GoodsAssInfoBean {

        /**
         * Price and count are Strings, so a caller must parse them before doing any arithmetic.
         */
        private String ass_price;
        private String ass_count;
        /**
         * A boxed Long rather than a long, so getEnd_time returns null when nothing was set, and
         * unboxing that null throws a NullPointerException.
         */
        private Long end_time;

        public String getAss_price() {
            return ass_price;
        }

        public void setAss_price(String ass_price) {
            this.ass_price = ass_price;
        }

        public String getAss_count() {
            return ass_count;
        }

        public void setAss_count(String ass_count) {
            this.ass_count = ass_count;
        }

        public Long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(Long end_time) {
            this.end_time = end_time;
        }
    }

    /**
     * One element of assemble_list; all four values are Strings, including count, and each stays
     * null until its setter runs.
     */
    public static class AssembleListBean {

        private String user_ass_id;
        private String nickname;
        private String logo;
        private String count;

        public String getUser_ass_id() {
            return user_ass_id;
        }

        public void setUser_ass_id(String user_ass_id) {
            this.user_ass_id = user_ass_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
