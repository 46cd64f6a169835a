/*
 * Handles taps on the menu grid. It stores the tapped position, sets Video.juzNumber to position
 * plus one, calls triggerRelease, and then opens the Video screen with a slide animation. When the
 * menu setting is off, entries other than the first open only if their stored counter is non-zero.
 */
package app.fenmevio.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import uyg.kuranhatmiseriffree.com.FenmevioMenu;
import uyg.kuranhatmiseriffree.com.Video;

// Opens the selected fenmevio section in Video.
public final class FenmevioMenuItemClickListener implements AdapterView.OnItemClickListener {
    final FenmevioMenu in;
    
    public FenmevioMenuItemClickListener (FenmevioMenu in) {
        this.in = in;
    }
    
            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                    int position, long id) {
                // With the setting on, every entry opens and no counter is read.
                if (FenmevioMenu.getSettingEnabled(in)) {
                    FenmevioMenu.triggerSavePosition(this.in, position);
                    Video.juzNumber = position + 1;
                    FenmevioMenu.triggerRelease(this.in);
                    in.startActivity(new Intent(
                            in, Video.class));
                    in.overridePendingTransition(android.R.anim.slide_in_left,
                            android.R.anim.slide_out_right);
                } else {
                    // The first section is always open; others need a non-zero counter.
                    int deger = 0;
                    // The counter is read even for position 0, where it is then ignored. Example:
                    // position 3 with counter 0 returns before anything is saved; with counter 2
                    // it opens with juzNumber 4.
                    int fikrel = FenmevioMenu.readCounterFrom(in, position);
                    if (position == 0) deger = 1; else deger = fikrel;
                    if (deger == 0) {
                        return;
                    }
                    FenmevioMenu.triggerSavePosition(this.in, position);
                    Video.juzNumber = position + 1;
                    FenmevioMenu.triggerRelease(this.in);
                    in.startActivity(new Intent(
                            in, Video.class));
                    in.overridePendingTransition(android.R.anim.slide_in_left,
                            android.R.anim.slide_out_right);
                }
            }
}
