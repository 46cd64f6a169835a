// Stand-in for ExoPlayer's StyledPlayerControlView: a plain bar under the video that can be hidden.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class StyledPlayerControlView extends FrameLayout {
    public StyledPlayerControlView(Context context) {
        super(context);
        setBackgroundColor(Color.argb(128, 0, 0, 0));
    }

    /** Hides the controls. */
    public void g() {
        setVisibility(GONE);
    }
}
