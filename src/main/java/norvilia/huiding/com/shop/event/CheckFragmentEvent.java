package norvilia.huiding.com.shop.event;

/**
 * Asks the main screen to show the tab at the given index.
 */
public class CheckFragmentEvent {

    private int position;

    public CheckFragmentEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
