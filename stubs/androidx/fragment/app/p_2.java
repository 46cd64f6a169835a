// Stands in for AndroidX's AccessibilityNodeInfoCompat.RangeInfoCompat: wraps the platform RangeInfo i.
package androidx.fragment.app;

public final class p_2 {
    public final Object i;

    public p_2(Object rangeInfo) {
        i = rangeInfo;
    }
}
