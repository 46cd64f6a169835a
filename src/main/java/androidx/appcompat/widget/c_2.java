package androidx.appcompat.widget;

import android.view.View;
import android.widget.ImageView;

import com.meldador.ads.AdActivity;

/**
 * Kind 3: the mute button of a video ad, which switches the player's sound off and on.
 */
public final class c_2 implements View.OnClickListener {
    public final AdActivity a;
    public final View b;
    public final int c;

    public c_2(AdActivity activity, View view, int kind) {
        this.a = activity;
        this.b = view;
        this.c = kind;
    }

    @Override
    public final void onClick(View v) {
        boolean mute = a.player.getVolume() > 0f;
        a.player.setVolume(mute ? 0f : 1f);
        ((ImageView) b).setImageResource(mute ? android.R.drawable.ic_lock_silent_mode : android.R.drawable.ic_lock_silent_mode_off);
    }
}
