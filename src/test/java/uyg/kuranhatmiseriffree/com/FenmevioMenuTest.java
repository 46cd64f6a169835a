package uyg.kuranhatmiseriffree.com;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import state.AppState;

@RunWith(RobolectricTestRunner.class)
public class FenmevioMenuTest {
    private Application app;
    private ActivityController<FenmevioMenu> controller;
    private FenmevioMenu menu;
    private GridView grid;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AnaMenu.configManager = new AppState(app);
        AnaMenu.dataDirectory = app.getFilesDir() + "/";
    }

    private void open() {
        controller = Robolectric.buildActivity(FenmevioMenu.class).setup();
        menu = controller.get();
        grid = (GridView) menu.findViewById(R.id.grid_cuz);
        ShadowLooper.idleMainLooper();
    }

    private void markRead(int juz) {
        app.getSharedPreferences("cuz" + juz, 0).edit().putInt("cuz" + juz, 1).commit();
    }

    /** Centre colour of the tile image: cuz tiles are green, read (ocuz) tiles orange. */
    private int tileColor(int position) {
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 8000);
        ImageView tile = (ImageView) grid.getChildAt(position - grid.getFirstVisiblePosition());
        Bitmap bitmap = ((BitmapDrawable) tile.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private Intent tap(int position) {
        grid.performItemClick(null, position, position);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void thirtyTilesOpenTheirJuz() {
        open();
        assertEquals(30, grid.getAdapter().getCount());
        Intent intent = tap(0);
        assertEquals(Video.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, Video.juzNumber);
    }

    @Test
    public void readJuzShowsItsReadImageAfterComingBack() {
        open();
        int unread = tileColor(2);
        markRead(3);
        controller.pause().resume();
        int read = tileColor(2);
        assertNotEquals(unread, read);
        assertEquals(unread, tileColor(1));
    }

    @Test
    public void orderedModeOpensJuzOnlyAfterThePreviousOne() {
        open();
        assertNull(tap(4));
        markRead(4);
        assertNotNull(tap(4));
        assertEquals(5, Video.juzNumber);
        // The settings switch (sirasiz) opens any juz.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("sirasiz", true).commit();
        assertNotNull(tap(20));
        assertEquals(21, Video.juzNumber);
    }
}
