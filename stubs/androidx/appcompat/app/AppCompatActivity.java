// Stands in for androidx.appcompat.app.AppCompatActivity: a platform Activity with the support action bar.
package androidx.appcompat.app;

import android.app.Activity;

import f.x0_2;

public class AppCompatActivity extends Activity {
    private x0_2 supportActionBar;

    /** The platform action bar behind f.x0_2, null when the window has none. */
    public ActionBar getSupportActionBar() {
        if (supportActionBar == null && getActionBar() != null) {
            supportActionBar = new x0_2(getActionBar());
        }
        return supportActionBar;
    }
}
