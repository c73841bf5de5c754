/*
 * Company certification details: owner name, phone, company name, credit code, address and
 * license, each a String exposed through a getter only.
 */
package norvilia.huiding.com.shop.ui.my.model;

public class CompanyCertificationBean {

    private String own_name;
    private String telphone;
    private String company_name;
    private String credit_code;
    private String address;
    private String license;

    public String getOwn_name() {
        return own_name;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getCredit_code() {
        return credit_code;
    }

    public String getAddress() {
        return address;
    }

    public String getLicense() {
        return license;
    }
}
