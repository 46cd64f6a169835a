package i0;

import android.os.LocaleList;

import java.util.Locale;

public final class k_2 {
    /** The first locale of the list. */
    public static Locale g(LocaleList locales) {
        return locales.get(0);
    }
}
