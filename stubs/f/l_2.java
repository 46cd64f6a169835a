// Stands in for androidx.appcompat.app.AlertDialog.Builder (f.l_2) over the platform AlertDialog.
package f;

import android.content.Context;
import android.content.DialogInterface;

public class l_2 {
    public final h_2 a;
    private final int theme;

    public l_2(Context context, int theme) {
        this.a = new h_2(context);
        this.theme = theme;
    }

    public l_2 setTitle(CharSequence title) {
        a.e = title;
        return this;
    }

    /** setPositiveButton */
    public l_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
        a.h = text;
        a.i = listener;
        return this;
    }

    public l_2 setPositiveButton(int text, DialogInterface.OnClickListener listener) {
        return a(a.a.getText(text), listener);
    }

    public l_2 setNegativeButton(int text, DialogInterface.OnClickListener listener) {
        a.j = a.a.getText(text);
        a.k = listener;
        return this;
    }

    public m_2 create() {
        m_2 dialog = new m_2(a.a, theme);
        dialog.setTitle(a.e);
        dialog.setMessage(a.g);
        if (a.h != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, a.h, a.i);
        }
        if (a.j != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, a.j, a.k);
        }
        return dialog;
    }
}
