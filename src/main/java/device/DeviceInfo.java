package device;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * Device details the ad request carries.
 */
public final class DeviceInfo {
    /** The screen size in pixels and its density. */
    public static String collect(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // For example "1080x2340@440": width and height in pixels, then the density in dpi.
        return metrics.widthPixels + "x" + metrics.heightPixels + "@" + metrics.densityDpi;
    }

    public static String summary() {
        // Brand, device and product, separated by single spaces.
        return Build.BRAND + " " + Build.DEVICE + " " + Build.PRODUCT;
    }
}
