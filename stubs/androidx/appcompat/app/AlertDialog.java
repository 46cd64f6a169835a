// Stands in for androidx.appcompat.app.AlertDialog and its Builder: the platform AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

import f.h_2;

public class AlertDialog extends android.app.AlertDialog {
    public AlertDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        /** The alert parameters (f.h_2). */
        public final h_2 a;
        private final int theme;

        public Builder(Context context, int theme) {
            this.a = new h_2(context);
            this.theme = theme;
        }

        public Builder setTitle(CharSequence title) {
            a.e = title;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            a.h = text;
            a.i = listener;
            return this;
        }

        public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            return setPositiveButton(a.a.getText(text), listener);
        }

        public Builder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
            a.j = a.a.getText(text);
            a.k = listener;
            return this;
        }

        /**
         * Only the title, message and positive and negative buttons are applied, while AppCompat's
         * create also applies icon, items, neutral button and cancelable flag.
         */
        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(a.a, theme);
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
}
