/*
 * Pairs a long resource_key with an upload_token string; the getters and setters pass values
 * through with no validation.
 */
package norvilia.huiding.com.shop.ui.my.model;

public class PublishTokenBean {

    private long resource_key;
    private String upload_token;

    public long getResource_key() {
        return resource_key;
    }

    public void setResource_key(long resource_key) {
        this.resource_key = resource_key;
    }

    public String getUpload_token() {
        return upload_token;
    }

    public void setUpload_token(String upload_token) {
        this.upload_token = upload_token;
    }
}
