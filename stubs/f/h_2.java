// Stands in for androidx.appcompat.app.AlertController.AlertParams (f.h_2).
package f;

import android.content.Context;
import android.content.DialogInterface;

public class h_2 {
    public final Context a;
    /** Title, message, positive and negative button texts. */
    public CharSequence e, g, h, j;
    /** Positive and negative button listeners. */
    public DialogInterface.OnClickListener i, k;

    public h_2(Context a) {
        this.a = a;
    }
}
