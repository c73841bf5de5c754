/*
 * Models a goods detail as a collected flag, a store reference holding only a store id, the goods
 * info with its images and spec properties, and a list of EvaluateBean entries. Each Spec_prop
 * pairs a name with a string map, and its specBeanList is kept out of JSON and filled later. The
 * accessors share references, so editing a returned list changes the bean.
 */
package norvilia.huiding.com.shop.ui.home.model;

import java.util.List;
import java.util.Map;

import norvilia.huiding.com.shop.ui.my.model.EvaluateBean;
import norvilia.huiding.com.shop.ui.my.model.SpecBean;

public class MallDetailBean {

    /**
     * A boolean here, whereas MallShopBean keeps is_collect as an int; a missing key reads as
     * false.
     */
    private boolean is_collect;
    private Store_info store_info;
    private Goods_info goods_info;
    private List<EvaluateBean> evaluate;

    public boolean is_collect() {
        return is_collect;
    }

    public void setIs_collect(boolean is_collect) {
        this.is_collect = is_collect;
    }

    public Store_info getStore_info() {
        return store_info;
    }

    public void setStore_info(Store_info store_info) {
        this.store_info = store_info;
    }

    public Goods_info getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(Goods_info goods_info) {
        this.goods_info = goods_info;
    }

    public List<EvaluateBean> getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(List<EvaluateBean> evaluate) {
        this.evaluate = evaluate;
    }

    public static class Store_info {

        private String store_id;

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }
    }

    public static class Goods_info {

        private String goods_id;
        private String goods_name;
        /**
         * price and sales are strings, so totals or comparisons need parsing.
         */
        private String price;
        private String sales;
        /**
         * A list, unlike MallListBean's single image string, so calling get(0) on an empty list
         * throws.
         */
        private List<String> goods_images;
        private List<Spec_prop> spec_prop;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSales() {
            return sales;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

        public List<String> getGoods_images() {
            return goods_images;
        }

        public void setGoods_images(List<String> goods_images) {
            this.goods_images = goods_images;
        }

        public List<Spec_prop> getSpec_prop() {
            return spec_prop;
        }

        public void setSpec_prop(List<Spec_prop> spec_prop) {
            this.spec_prop = spec_prop;
        }
    }

    /**
     * One spec property: a name and a string map of its options. Iteration order of value depends
     * on the Map the mapper creates; Gson's LinkedTreeMap, for example, keeps source order.
     */
    public static class Spec_prop {

        private String name;
        private Map<String, String> value;
        // Not sent by the server: SpecificationAdapter builds it from value.
        private transient List<SpecBean> specBeanList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Map<String, String> getValue() {
            return value;
        }

        public void setValue(Map<String, String> value) {
            this.value = value;
        }

        /**
         * Because the field is transient, Gson skips it in both directions, so a freshly parsed
         * instance returns null here until setSpecBeanList is called.
         */
        public List<SpecBean> getSpecBeanList() {
            return specBeanList;
        }

        public void setSpecBeanList(List<SpecBean> specBeanList) {
            this.specBeanList = specBeanList;
        }
    }
}
