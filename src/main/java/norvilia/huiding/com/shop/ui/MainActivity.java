/*
 * Runs the bottom-tab screen: a RadioGroup check change drives showTab, which keeps one fragment
 * per index, reuses one restored under its tag, and hides the current tab before showing or adding
 * the new one in R.id.fl_content. Every tab change, whether from an intent or a
 * CheckFragmentEvent, goes through selectTab checking a radio button. Location runs only after
 * permission is granted; the fix is reverse-geocoded on a worker thread and the results are
 * published on the main thread.
 */
package norvilia.huiding.com.shop.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.PermissionUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.event.CheckFragmentEvent;
import norvilia.huiding.com.shop.event.LocationSuccessEvent;
import norvilia.huiding.com.shop.ui.fragment.HomeFragment;
import norvilia.huiding.com.shop.ui.fragment.MainCouponFragment;
import norvilia.huiding.com.shop.ui.fragment.MineFragment;
import norvilia.huiding.com.shop.ui.fragment.NearbyFragment;
import norvilia.huiding.com.shop.ui.fragment.NewsFragment;
import norvilia.huiding.com.shop.ui.fragment.OrderFragment;
import norvilia.huiding.com.shop.utils.Constant;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * The program's start: the bottom tabs (home, nearby, orders, news, coupons, mine). The
 * "position" extra and a CheckFragmentEvent select a tab by its index. With the location
 * permission it locates the device once, sets Constant.lng/lat, area (the district) and city from
 * the Geocoder, and posts LocationSuccessEvent; without it the defaults stay.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.rg_tab)
    RadioGroup mRgTab;

    /**
     * One slot per tab index 0 to 5, filled lazily by showTab.
     */
    private final Fragment[] mFragments = new Fragment[6];
    /**
     * Null until the first tab is shown; showTab uses it to hide the outgoing tab and to skip
     * reselecting the shown one.
     */
    private Fragment mCurrentFragment;
    private LocationManager mLocationManager;
    Geocoder mGeocoder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initEventAndData() {
        EventBus.getDefault().register(this);
        // The tab index is the checked button's position among the group's children, so the
        // buttons must be the group's direct children in tab order.
        mRgTab.setOnCheckedChangeListener((group, checkedId) -> showTab(group.indexOfChild(group.findViewById(checkedId))));
        // The listener must be in place before a button is checked here, since checking is what
        // shows the tab.
        selectTab(getIntent().getIntExtra("position", 0));
        PermissionUtils.permission("android.permission.ACCESS_FINE_LOCATION")
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        startLocation();
                    }

                    @Override
                    public void onDenied() {
                        //未授权时保持默认位置
                    }
                }).request();
    }

    @SuppressLint("MissingPermission")
    private void startLocation() {
        mGeocoder = new Geocoder(this, Locale.CHINA);
        mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Uses the network provider when it is enabled and otherwise falls back to GPS.
        String provider = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        Location last = mLocationManager.getLastKnownLocation(provider);
        if (last != null) {
            // A cached fix is used at once instead of waiting for a new one.
            mLocationListener.onLocationChanged(last);
        } else {
            // A null looper delivers the single update on the calling thread's looper, here the
            // main thread.
            mLocationManager.requestSingleUpdate(provider, mLocationListener, null);
        }
    }

    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            //地理编码会访问网络，放在子线程
            new Thread(() -> geocode(location)).start();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * Gives up silently on an I/O error, no match or no city name, leaving the Constant defaults
     * and posting no event.
     */
    private void geocode(Location location) {
        List<Address> list;
        try {
            list = mGeocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException e) {
            return;
        }
        if (list == null || list.isEmpty()) {
            return;
        }
        Address address = list.get(0);
        // The city falls back to the admin area when there is no locality, and the area falls back
        // to the city when there is no sub-locality, so an address with only a locality yields one
        // name for both.
        String city = address.getLocality() != null ? address.getLocality() : address.getAdminArea();
        if (city == null) {
            return;
        }
        //area 为区县，与地区选择的最后一级一致
        String area = address.getSubLocality() != null ? address.getSubLocality() : city;
        // The shared Constant fields are written and the event posted on the main thread, so
        // subscribers see the new values when it arrives.
        runOnUiThread(() -> {
            Constant.lng = String.valueOf(location.getLongitude());
            Constant.lat = String.valueOf(location.getLatitude());
            Constant.city = city;
            Constant.area = area;
            LocationSuccessEvent event = new LocationSuccessEvent();
            event.area = area;
            EventBus.getDefault().post(event);
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        selectTab(intent.getIntExtra("position", 0));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckFragmentEvent(CheckFragmentEvent event) {
        selectTab(event.getPosition());
    }

    private void selectTab(int position) {
        ((RadioButton) mRgTab.getChildAt(position)).setChecked(true);
    }

    private void showTab(int position) {
        if (mFragments[position] == null) {
            // After the activity is recreated the fragment manager still holds the tabs under
            // their tags, so they are reused instead of added twice.
            mFragments[position] = getSupportFragmentManager().findFragmentByTag("tab" + position);
        }
        if (mFragments[position] == null) {
            mFragments[position] = newTabFragment(position);
        }
        Fragment show = mFragments[position];
        if (show == mCurrentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        } else {
            // With no current tab yet, restored fragments in fl_content other than the one to show
            // are hidden so they do not overlap it.
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f != null && f != show && f.getId() == R.id.fl_content) {
                    transaction.hide(f);
                }
            }
        }
        if (show.isAdded()) {
            transaction.show(show);
        } else {
            transaction.add(R.id.fl_content, show, "tab" + position);
        }
        transaction.commitAllowingStateLoss();
        mCurrentFragment = show;
    }

    /**
     * Index 0 and any index without a case give HomeFragment; for example 2 gives OrderFragment,
     * added under the tag tab2.
     */
    private Fragment newTabFragment(int position) {
        switch (position) {
            case 1:
                return new NearbyFragment();
            case 2:
                return new OrderFragment();
            case 3:
                return new NewsFragment();
            case 4:
                return new MainCouponFragment();
            case 5:
                return new MineFragment();
            default:
                return new HomeFragment();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mLocationManager != null) {
            // Drops a pending single update so the listener is not called after the activity is
            // gone.
            mLocationManager.removeUpdates(mLocationListener);
        }
        super.onDestroy();
    }
}
