package util;

import android.content.Context;

public final class StringConcat {
    /** The resource string followed by the suffix, e.g. "Cüz" + "-3". */
    public static String resourcePlusSuffix(Context context, int id, StringBuilder sb, String suffix) {
        // Appends to the caller's builder, so any text already in it comes first in the result.
        return sb.append(context.getString(id)).append(suffix).toString();
    }
}
