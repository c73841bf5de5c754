/*
 * Maps a store detail response whose only top-level member is store_info, and everything below
 * sits under that object. StoreInfoBean mixes plain strings (name, phone, address, star, distance,
 * popularity, count) and string lists (banner, team) with three nested types: CaseBean wraps a
 * data list of case images, EvaluateListBean holds one review each, and CompanyBean groups the
 * company's details. Callers reach any value through getStore_info() first, so a null store_info
 * must be checked before any read below it.
 */
package norvilia.huiding.com.shop.ui.home.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DecorationBean {

    private StoreInfoBean store_info;

    public StoreInfoBean getStore_info() {
        return store_info;
    }

    public void setStore_info(StoreInfoBean store_info) {
        this.store_info = store_info;
    }

    /**
     * The getters return the stored references directly, so changing a returned list changes this
     * object.
     */
    public static class StoreInfoBean {

        private boolean is_collect;
        /**
         * Banner entries are strings, one per banner item.
         */
        private List<String> banner;
        /**
         * case is a Java keyword and cannot be a field name, so the field is named caseX and the
         * Gson annotation maps it to the JSON key "case"; without the annotation, parsing would
         * leave caseX unfilled.
         */
        @SerializedName("case")
        private CaseBean caseX;
        /**
         * Team entries are bare strings with no nested object.
         */
        private List<String> team;
        private List<EvaluateListBean> evaluate_list;
        private String store_name;
        private String telephone;
        private String address;
        /**
         * evaluate_star is a String here while each review's star is an int, so comparing the
         * store rating with a review rating needs a parse first.
         */
        private String evaluate_star;
        private String distance;
        /**
         * popularity and evaluate_count are also Strings; any arithmetic on them needs parsing,
         * and a non-numeric value would fail at that step.
         */
        private String popularity;
        private String evaluate_count;
        private CompanyBean company;

        public boolean is_collect() {
            return is_collect;
        }

        public void setIs_collect(boolean is_collect) {
            this.is_collect = is_collect;
        }

        public List<String> getBanner() {
            return banner;
        }

        public void setBanner(List<String> banner) {
            this.banner = banner;
        }

        public CaseBean getCaseX() {
            return caseX;
        }

        public void setCaseX(CaseBean caseX) {
            this.caseX = caseX;
        }

        public List<String> getTeam() {
            return team;
        }

        public void setTeam(List<String> team) {
            this.team = team;
        }

        public List<EvaluateListBean> getEvaluate_list() {
            return evaluate_list;
        }

        public void setEvaluate_list(List<EvaluateListBean> evaluate_list) {
            this.evaluate_list = evaluate_list;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getEvaluate_star() {
            return evaluate_star;
        }

        public void setEvaluate_star(String evaluate_star) {
            this.evaluate_star = evaluate_star;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getPopularity() {
            return popularity;
        }

        public void setPopularity(String popularity) {
            this.popularity = popularity;
        }

        public String getEvaluate_count() {
            return evaluate_count;
        }

        public void setEvaluate_count(String evaluate_count) {
            this.evaluate_count = evaluate_count;
        }

        public CompanyBean getCompany() {
            return company;
        }

        public void setCompany(CompanyBean company) {
            this.company = company;
        }

        /**
         * The case list is wrapped in an object with a data member rather than being a bare array,
         * so reading it takes getCaseX().getData().
         */
        public static class CaseBean {

            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * Each case entry carries a single goods_images string, not a list.
             */
            public static class DataBean {

                private String goods_images;

                public String getGoods_images() {
                    return goods_images;
                }

                public void setGoods_images(String goods_images) {
                    this.goods_images = goods_images;
                }
            }
        }

        public static class EvaluateListBean {

            private String nickname;
            private String content;
            /**
             * star is an int, so a missing value reads as 0.
             */
            private int star;
            /**
             * add_time is a long and defaults to 0 when absent.
             */
            private long add_time;
            private String logo;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getStar() {
                return star;
            }

            public void setStar(int star) {
                this.star = star;
            }

            public long getAdd_time() {
                return add_time;
            }

            public void setAdd_time(long add_time) {
                this.add_time = add_time;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }
        }

        /**
         * All the company details are Strings, company_size included, so this class enforces no
         * numeric range.
         */
        public static class CompanyBean {

            private String company_name;
            private String company_contacts;
            private String company_size;
            private String company_business;

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getCompany_contacts() {
                return company_contacts;
            }

            public void setCompany_contacts(String company_contacts) {
                this.company_contacts = company_contacts;
            }

            public String getCompany_size() {
                return company_size;
            }

            public void setCompany_size(String company_size) {
                this.company_size = company_size;
            }

            public String getCompany_business() {
                return company_business;
            }

            public void setCompany_business(String company_business) {
                this.company_business = company_business;
            }
        }
    }
}
