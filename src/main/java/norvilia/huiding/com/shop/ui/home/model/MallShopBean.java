/*
 * Holds a shop's header data (name, phone, address, a banner image reference and a collected
 * marker) with plain accessors.
 */
package norvilia.huiding.com.shop.ui.home.model;

public class MallShopBean {

    private String store_name;
    private String mobile;
    private String address;
    /**
     * An int, not a boolean as in MallDetailBean, so it must be compared as a number; a missing
     * key reads as 0.
     */
    private int is_collect;
    private String banner;

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }
}
