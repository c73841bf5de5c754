/*
 * Read-only certification record holding real_name, mobile, id_card, contact_address, id_card_back
 * and id_card_front, all strings that stay null unless filled without these methods.
 */
package norvilia.huiding.com.shop.ui.my.model;

public class PersonalCertifiResponseBean {

    private String real_name;
    private String mobile;
    private String id_card;
    private String contact_address;
    private String id_card_back;
    private String id_card_front;

    public String getReal_name() {
        return real_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getId_card() {
        return id_card;
    }

    public String getContact_address() {
        return contact_address;
    }

    public String getId_card_back() {
        return id_card_back;
    }

    public String getId_card_front() {
        return id_card_front;
    }
}
