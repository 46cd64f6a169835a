package ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;

/**
 * Never returns null. A non-null colour is returned unchanged.
 */
public final class ColorStateListUtils {
    // A ripple needs a colour: none gives a transparent ripple.
    public static ColorStateList toRippleColor(ColorStateList color) {
        return color != null ? color : ColorStateList.valueOf(Color.TRANSPARENT);
    }
}
