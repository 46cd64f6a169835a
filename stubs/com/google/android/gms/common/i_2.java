// Stands in for the Play services / core helpers: clamp and null-safe equals.
package com.google.android.gms.common;

import java.util.Objects;

public final class i_2 {
    public static float j(float value, float min, float max) {
        return Math.min(Math.max(value, min), max);
    }

    public static boolean y(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
