/*
 * Runs once, in the constructor: takes the last known GPS location, else the network one,
 * reverse-geocodes it to at most one address, and writes latitude, longitude, admin area, country
 * name and first address line into the shared settings file. With no location at all it writes
 * nothing. An Exception raised before the final write, such as a missing permission or a geocoder
 * failure, is swallowed and leaves the settings unchanged.
 */
package location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;

/**
 * Stores the last known location and its address in the SDK's settings, which ad requests send.
 * Created only once fine location is granted.
 */
public final class LocationHelper {
    @SuppressLint("MissingPermission")
    public LocationHelper(Context context) {
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (location == null) {
                return;
            }
            // Empty strings remain when no address is found, and String.valueOf turns a null field
            // into the text "null".
            String city = "", country = "", address = "";
            List<Address> found = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                Address a = found.get(0);
                city = String.valueOf(a.getAdminArea());
                country = String.valueOf(a.getCountryName());
                address = String.valueOf(a.getAddressLine(0));
            }
            context.getSharedPreferences("com.mobilerek.ads.Settings", Context.MODE_PRIVATE).edit()
                    .putString("set_enlem", String.valueOf(location.getLatitude()))
                    .putString("set_boylam", String.valueOf(location.getLongitude()))
                    .putString("set_sehir", city)
                    .putString("set_ulke", country)
                    .putString("set_adres", address).apply();
        } catch (Exception ignored) {
        }
    }
}
