/*
 * Callback that PublishJobAdapter calls when a row's edit button is tapped, passing the column and
 * item ids as strings.
 */
package norvilia.huiding.com.shop.ui.my.adapter;

public interface OnEditItemListener {
    void onEditClick(String columnId,String itemId);
}
