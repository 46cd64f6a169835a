// Stands in for ExoPlayer's Util: bundle keys and the user-agent string.
package o3;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class e0_2 {
    // Bundle key for a field number, written in base 36.
    public static String E(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }

    // "<package>/<version> (Linux;Android <release>)".
    public static String z(Context context) {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "?";
        }
        // Lacks ExoPlayer's trailing library version.
        return context.getPackageName() + "/" + version + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
