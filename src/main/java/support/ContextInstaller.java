package support;

import android.app.Activity;

/**
 * Hook that runs when an activity attaches its base context. The app ships as one APK with no
 * split parts, so there is nothing to install.
 */
public final class ContextInstaller {
    /**
     * Does nothing for any activity, including null.
     */
    public static void install(Activity activity) {
    }
}
