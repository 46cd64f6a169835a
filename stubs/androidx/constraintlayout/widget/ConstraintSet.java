// Stands in for ConstraintLayout's ConstraintSet: the view ids of a layout, read from its XML.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.util.ArrayList;
import java.util.List;

public class ConstraintSet {
    public final List<Integer> viewIds = new ArrayList<>();

    /**
     * Only collects view ids, while ConstraintSet's load also reads each view's constraints.
     */
    public void load(Context context, int layoutId) {
        try (XmlResourceParser parser = context.getResources().getLayout(layoutId)) {
            for (int e = parser.getEventType(); e != XmlResourceParser.END_DOCUMENT; e = parser.next()) {
                int id = e == XmlResourceParser.START_TAG
                        ? parser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", 0) : 0;
                if (id != 0) {
                    viewIds.add(id);
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
