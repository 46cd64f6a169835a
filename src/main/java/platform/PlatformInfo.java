/*
 * Caches the device's API level, read once at class initialisation.
 */
package platform;

import android.os.Build;

public final class PlatformInfo {
    public static final int sdkInt = Build.VERSION.SDK_INT;
}
