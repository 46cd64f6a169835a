// Stands in for androidx.appcompat.app.ActionBar: rests on the platform android.app.ActionBar.
package androidx.appcompat.app;

/**
 * Concrete here and forwarding to the platform bar, while AppCompat's ActionBar is abstract.
 */
public class ActionBar {
    public static final int DISPLAY_SHOW_CUSTOM = android.app.ActionBar.DISPLAY_SHOW_CUSTOM;

    public final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
