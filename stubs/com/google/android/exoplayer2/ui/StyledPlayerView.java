// Stand-in for ExoPlayer's StyledPlayerView: a black frame (nothing is decoded) holding its player and control bar r.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import a2.l2_2;

/**
 * Decodes and draws nothing: resize mode is only stored, and the controls are a translucent 48 dp
 * strip.
 */
public class StyledPlayerView extends FrameLayout {
    public StyledPlayerControlView r;
    public l2_2 player;
    public int resizeMode;

    public StyledPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        r = new StyledPlayerControlView(context);
        addView(r, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (48 * getResources().getDisplayMetrics().density), Gravity.BOTTOM));
    }

    public void setPlayer(l2_2 player) {
        this.player = player;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    public void setUseController(boolean useController) {
        r.setVisibility(useController ? VISIBLE : GONE);
    }
}
