/*
 * Callback that gets a view's insets and returns the insets to pass on.
 */
package views;

import android.view.View;

public interface InsetsListener {
    SystemInsets onApplyInsets(View view, SystemInsets insets);
}
