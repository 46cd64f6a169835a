// Stands in for the helper that makes a platform float RangeInfo.
package com.google.android.exoplayer2.ui;

import android.view.accessibility.AccessibilityNodeInfo.RangeInfo;

public final class c_2 {
    public static RangeInfo k(float min, float max, float current) {
        return new RangeInfo(RangeInfo.RANGE_TYPE_FLOAT, min, max, current);
    }
}
