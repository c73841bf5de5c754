/*
 * One saved address, read only through its getters; it is Serializable so an instance can travel
 * in an Intent or Bundle extra. is_default is a String, so callers compare it as text.
 */
package norvilia.huiding.com.shop.ui.my.model;

import java.io.Serializable;

public class AddressListBean implements Serializable {

    private String address_id;
    private String consignee;
    private String mobile;
    private String building_name;
    private String is_default;

    public String getAddress_id() {
        return address_id;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBuilding_name() {
        return building_name;
    }

    public String getIs_default() {
        return is_default;
    }
}
