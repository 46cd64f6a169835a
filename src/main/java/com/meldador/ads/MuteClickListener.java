package com.meldador.ads;

import android.view.View;
import android.widget.ImageView;

/**
 * Kind 3: the mute button of a video ad, which switches the player's sound off and on.
 */
public final class MuteClickListener implements View.OnClickListener {
    public final AdActivity activity;
    public final View button;
    public final int kind;

    public MuteClickListener(AdActivity activity, View button, int kind) {
        this.activity = activity;
        this.button = button;
        this.kind = kind;
    }

    /**
     * button must be an ImageView or the cast throws. Any volume above 0 counts as unmuted, so a
     * click mutes. At 0, a click restores volume 1, not the earlier level.
     */
    @Override
    public final void onClick(View v) {
        boolean mute = activity.player.getVolume() > 0f;
        activity.player.setVolume(mute ? 0f : 1f);
        ((ImageView) button).setImageResource(mute ? android.R.drawable.ic_lock_silent_mode : android.R.drawable.ic_lock_silent_mode_off);
    }
}
