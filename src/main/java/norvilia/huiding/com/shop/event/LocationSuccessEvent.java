package norvilia.huiding.com.shop.event;

/**
 * Posted when the location is known; area is the place name the screens show.
 */
public class LocationSuccessEvent {

    public String area;
}
