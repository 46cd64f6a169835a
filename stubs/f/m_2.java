// Stands in for androidx.appcompat.app.AlertDialog (f.m_2): the platform AlertDialog.
package f;

import android.app.AlertDialog;
import android.content.Context;

public class m_2 extends AlertDialog {
    public m_2(Context context, int theme) {
        super(context, theme);
    }
}
