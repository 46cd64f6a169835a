/*
 * Gesture listener for an AdView banner. Double taps are consumed and do nothing. A confirmed
 * single tap does nothing while offline; while online it opens any click URL saved in the ads
 * settings preferences, tells the enclosing Banner's adListener that the ad expanded, copies two
 * saved numbers into the view and starts a kind-0 BannerFetchTask. Every preference key is a fixed
 * prefix plus the Context's class name, so each context class keeps its own banner values.
 */
package ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.meldador.ads.AdView;
import com.meldador.ads.Banner;

import common.NetworkUtil;

public final class BannerTapListener extends GestureDetector.SimpleOnGestureListener {
    public final AdView view;

    public BannerTapListener(AdView view) {
        this.view = view;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        AdView view = this.view;
        if (NetworkUtil.isConnected(view.context)) {
            Context context = view.context;
            if (NetworkUtil.isConnected(context)) {
                String name = context.getClass().getName();
                // The saved URL is trimmed and used only when it is non-empty, so a missing key
                // (default "") or a value of blanks opens nothing.
                if (context.getSharedPreferences("com.mobilerek.ads.Settings", Context.MODE_PRIVATE).getString("set_banner_url_click" + name, "").trim().length() > 0) {
                    Uri uri = Uri.parse((context.getSharedPreferences("com.mobilerek.ads.Settings", Context.MODE_PRIVATE)).getString("set_banner_url_click" + context.getClass().getName(), "").trim());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                }
                try {
                    // The banner that shows this view (in its container) holds the listener.
                    ((Banner) view.getParent().getParent()).adListener.onAdExpanded();
                } catch (Exception ignored) {
                }
                // Both longs default to 0 when their keys are missing, and they are stored on the
                // view before the fetch task is started.
                view.lastTapTime = context.getSharedPreferences("com.mobilerek.ads.Settings", Context.MODE_PRIVATE).getLong("banner_reklam_detay_sira_no" + context.getClass().getName(), 0);
                view.prevTapTime = context.getSharedPreferences("com.mobilerek.ads.Settings", Context.MODE_PRIVATE).getLong("ban" + context.getClass().getName(), 0);
                new BannerFetchTask(view, 0).execute();
            }
        }
        // Returns true so the tap counts as handled, even when offline and nothing happened.
        return true;
    }
}
