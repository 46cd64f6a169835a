/*
 * A banner WebView that passes every touch to a GestureDetector driven by BannerTapListener, while
 * still letting the base view handle the touch normally.
 */
package com.meldador.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.meldador.sdk.util.BaseWebView;

import ads.BannerTapListener;

public class AdView extends BaseWebView {
    public final Context context;
    public final GestureDetector gestureDetector;
    public long lastTapTime = 0;
    public long prevTapTime = 0;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        gestureDetector = new GestureDetector(context, new BannerTapListener(this));
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // The detector's result is ignored, so the base view's own scroll and click handling
        // always runs.
        return super.onTouchEvent(event);
    }
}
