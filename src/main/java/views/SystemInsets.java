package views;

import android.view.WindowInsets;

import graphics.InsetValues;

// Window insets handed to inset listeners.
public final class SystemInsets {
    public final InsetsImpl impl;

    public SystemInsets(WindowInsets insets) {
        impl = new InsetsImpl(insets);
    }

    // Insets of the given WindowInsets.Type mask, e.g. 7 for status bars, navigation bars and caption bar.
    public InsetValues getInsets(int typeMask) {
        return InsetValues.of(impl.insets.getInsets(typeMask));
    }

    /**
     * Each getter rebuilds the system-bar insets from the wrapped WindowInsets; other types need
     * getInsets.
     */
    public int getLeft() {
        return impl.getSystemInsets().left;
    }

    public int getTop() {
        return impl.getSystemInsets().top;
    }

    public int getRight() {
        return impl.getSystemInsets().right;
    }

    public int getBottom() {
        return impl.getSystemInsets().bottom;
    }

    @Override
    public boolean equals(Object o) {
        // Two wrappers are equal when their WindowInsets are equal, which matches hashCode below.
        return o instanceof SystemInsets && impl.insets.equals(((SystemInsets) o).impl.insets);
    }

    @Override
    public int hashCode() {
        return impl.insets.hashCode();
    }
}
