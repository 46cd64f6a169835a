// Stands in for the Play services / core helper that clamps a value.
package com.google.android.gms.common;

public final class i_2 {
    public static float j(float value, float min, float max) {
        return Math.min(Math.max(value, min), max);
    }
}
