package uyg.kuranhatmiseriffree.com;

import android.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import f.x0_2;

/**
 * Base of the screens with a title bar and an indeterminate progress indicator.
 */
public class BaseActivity extends AppCompatActivity {
    /** Shows the activity title in the custom title bar, with the given other display options. */
    public void setToolbarTitle(int displayOptions) {
        x0_2 bar = (x0_2) getSupportActionBar();
        // The custom-view flag is always added to the given options, and the title view set below
        // needs it to show.
        bar.e_3.b(displayOptions | ActionBar.DISPLAY_SHOW_CUSTOM);
        // Inflated without attaching, because it is attached by the call below.
        View titleView = LayoutInflater.from(bar.c()).inflate(R.layout.custom_titlebar, bar.e_3.a, false);
        ((Toolbar) titleView.findViewById(R.id.toolbar)).setTitle(getTitle());
        bar.e_3.a(titleView);
    }

    public void setDisplayHomeEnabled(boolean enabled) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(enabled);
    }

    public void showProgress(boolean show) {
        setProgressBarIndeterminateVisibility(show);
    }
}
