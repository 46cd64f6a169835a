// Stand-in for the Facebook Audience Network SDK's banner AdView: fills with a plain placeholder view.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout implements Ad {
    public final String placementId;
    final AdSize size;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
        this.size = size;
    }

    public AdLoadConfig buildLoadAdConfig() {
        return new AdLoadConfig();
    }

    /**
     * No network request: after a main-looper post it reports no fill or shows a grey "Ad" label
     * 50 dp high, e.g. 100 px at density 2.
     */
    public void loadAd(AdLoadConfig config) {
        config.answer(this, () -> {
            int height = (int) (size.height * getResources().getDisplayMetrics().density);
            removeAllViews();
            addView(placeholder(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, height));
        });
    }

    public void destroy() {
        removeAllViews();
    }

    /** The plain "Ad" view that stands for a filled ad. */
    static TextView placeholder(Context context) {
        TextView placeholder = new TextView(context);
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.LTGRAY);
        placeholder.setTextColor(Color.BLACK);
        return placeholder;
    }
}
