/*
 * Callback that PublishJobAdapter calls after its delete request reports success; it carries no
 * data.
 */
package norvilia.huiding.com.shop.ui.my.adapter;

public interface OndeleItemSuccessListener {
    void onDeleSuccess();
}
