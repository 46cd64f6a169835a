// Stands in for androidx.appcompat.app.WindowDecorActionBar (f.x0_2) over the platform action bar.
package f;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.w3_2;

public class x0_2 extends androidx.appcompat.app.ActionBar {
    /** The decor toolbar. */
    public final w3_2 e_3;
    /** The bar's container; the platform bar draws its own background. */
    public final x0_2 d = this;
    /** Hidden by the app (hide() sets it, show() clears it; f applies it). */
    public boolean p;

    public x0_2(ActionBar bar) {
        super(bar);
        e_3 = new w3_2(bar);
    }

    /** getThemedContext */
    public Context c() {
        return bar.getThemedContext();
    }

    public void setPrimaryBackground(Drawable drawable) {
        bar.setBackgroundDrawable(drawable);
    }

    /** updateVisibility */
    public void f(boolean fromSystem) {
        // Only p decides; AppCompat also weighs hiding by system.
        if (p) {
            bar.hide();
        } else {
            bar.show();
        }
    }
}
