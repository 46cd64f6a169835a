package content;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Process;

public final class ContextColorUtils {
    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
