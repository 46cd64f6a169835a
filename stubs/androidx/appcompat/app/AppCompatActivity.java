// Stands in for androidx.appcompat.app.AppCompatActivity: a platform Activity whose R() is the support action bar.
package androidx.appcompat.app;

import android.app.Activity;

import f.a_2;
import f.x0_2;

public class AppCompatActivity extends Activity {
    private x0_2 supportActionBar;

    /** getSupportActionBar: the platform action bar behind f.x0_2, null when the window has none. */
    public a_2 R() {
        if (supportActionBar == null && getActionBar() != null) {
            supportActionBar = new x0_2(getActionBar());
        }
        return supportActionBar;
    }
}
