// Stand-in for the Facebook Audience Network SDK's AdSettings: test devices, and the no-fill switch a test sets.
package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

public class AdSettings {
    public static final Set<String> testDevices = new HashSet<>();
    static boolean noFill;

    public static void addTestDevice(String deviceId) {
        testDevices.add(deviceId);
    }

    /** Only a test calls this: while set, every load reports no fill. */
    public static void setNoFill(boolean value) {
        noFill = value;
    }
}
