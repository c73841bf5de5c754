package norvilia.huiding.com.shop.event;

/**
 * Posted after a publish succeeds, so the lists showing published items reload.
 */
public class RefreshPublishData {
}
