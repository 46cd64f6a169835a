package compat;

import android.content.Context;

public final class ContextColorUtils {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
