package b0;

import android.content.Context;

import content.ContextColorUtils;

public final class e_2 {
    /** Checks a permission of this process. */
    public static int a(Context context, String permission) {
        return ContextColorUtils.checkPermission(context, permission);
    }
}
