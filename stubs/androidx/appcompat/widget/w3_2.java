// Stands in for androidx.appcompat.widget.ToolbarWidgetWrapper (w3_2): the decor bar over the platform action bar.
package androidx.appcompat.widget;

import android.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class w3_2 {
    private final ActionBar bar;
    /** The parent that custom views are inflated against. */
    public final ViewGroup a;
    /** The custom view. */
    public View c;

    public w3_2(ActionBar bar) {
        this.bar = bar;
        this.a = new FrameLayout(bar.getThemedContext());
    }

    /** setDisplayOptions */
    public void b(int options) {
        bar.setDisplayOptions(options);
    }

    /** setCustomView */
    public void a(View view) {
        c = view;
        bar.setCustomView(view);
    }
}
