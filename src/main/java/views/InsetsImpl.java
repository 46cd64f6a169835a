/*
 * Holds one WindowInsets and reads or clears its system-bar insets through the WindowInsets.Type
 * API.
 */
package views;

import android.view.WindowInsets;

import graphics.InsetValues;

public final class InsetsImpl {
    public final WindowInsets insets;

    public InsetsImpl(WindowInsets insets) {
        this.insets = insets;
    }

    public InsetValues getSystemInsets() {
        return InsetValues.of(insets.getInsets(WindowInsets.Type.systemBars()));
    }

    // The same insets with the system bars consumed.
    public SystemInsets consume() {
        // Builds a new WindowInsets with the system bars set to zero, and the held insets stay
        // unchanged.
        return new SystemInsets(new WindowInsets.Builder(insets)
                .setInsets(WindowInsets.Type.systemBars(), android.graphics.Insets.NONE).build());
    }
}
