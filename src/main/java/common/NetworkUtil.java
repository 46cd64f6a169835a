/*
 * Answers whether a network is available by delegating to DeviceInfo.isNetworkAvailable.
 */
package common;

import android.content.Context;

import util.DeviceInfo;

public final class NetworkUtil {
    public static boolean isConnected(Context context) {
        return DeviceInfo.isNetworkAvailable(context);
    }
}
