/*
 * Drives MainActivity's location flow through Robolectric shadows. The test answers the location
 * permission prompt, gives the geocoder a fixed address and the location manager a fixed position,
 * then checks the home tab's location text and how many nearby-store requests reached the server.
 * When permission is denied, no geocoder is created and the home tab keeps 北京市.
 */
package norvilia.huiding.com.shop.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Locale;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ShopTestBase;
import norvilia.huiding.com.shop.utils.Constant;

public class LocationTest extends ShopTestBase {

    /**
     * Counts every recorded request containing the nearby-store path, so the checks below compare
     * totals since the test began.
     */
    private long storeRequests() {
        return server.requests().stream().filter(r -> r.contains("/api/nearly/getLocalStore.html")).count();
    }

    @Test
    public void locatedDistrictShowsOnHomeAndReloadsNearbyStores() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        answerPermission(Manifest.permission.ACCESS_FINE_LOCATION, true);
        Address address = new Address(Locale.CHINA);
        address.setLocality("北京市");
        address.setSubLocality("海淀区");
        // This is set before any location is simulated, so the lookup that location triggers
        // returns this district.
        shadowOf(main.mGeocoder).setFromLocation(Collections.singletonList(address));
        ((RadioGroup) main.findViewById(R.id.rg_tab)).getChildAt(1).performClick();
        // Opening tab 1 sends the first store request. Waiting for it here means the later count
        // of two proves exactly one reload caused by the new location.
        idleUntil(() -> storeRequests() == 1);

        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(39.96);
        location.setLongitude(116.30);
        // Feeding a GPS position makes the app geocode it; the home tab then shows the
        // sub-locality 海淀区, and the store list is requested again.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);
        TextView home = main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.tv_location);
        idleUntil(() -> "海淀区".equals(home.getText().toString()) && storeRequests() == 2);
        Constant.area = Constant.city = "北京市"; // the defaults, for the tests after
        Constant.lng = "116.46";
        Constant.lat = "39.92";
    }

    @Test
    public void deniedLocationKeepsTheDefaultArea() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        answerPermission(Manifest.permission.ACCESS_FINE_LOCATION, false);
        TextView home = main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.tv_location);
        assertNull(main.mGeocoder);
        assertEquals("北京市", home.getText().toString());
    }
}
