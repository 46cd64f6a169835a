/*
 * Passes an error message and its throwable to Android's Log.e.
 */
package util;

import android.util.Log;

public final class Logger {
    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
