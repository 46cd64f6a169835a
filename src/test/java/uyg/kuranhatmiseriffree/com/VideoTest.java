/*
 * Robolectric tests of the Video activity playing juz 5. One group covers how playback starts: a
 * downloaded file or a stream from the chosen source, the saved position, and the speed set on
 * render start. Another covers leaving without a network. The rest cover the pause overlay and the
 * back/up dialog. Positions are saved in the "Oku" preferences under "Oku5", and the read mark is
 * saved in the "cuz5" file under "cuz5". Private views are reached through Video's static getters.
 * Playback never starts on open, only from the video_baslat menu item.
 */
package uyg.kuranhatmiseriffree.com;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import state.AppState;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    private Application app;
    private ActivityController<Video> controller;
    private Video video;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AnaMenu.configManager = new AppState(app);
        AnaMenu.dataDirectory = app.getFilesDir() + "/";
        // Every test plays juz 5, which gives the file cuz/5.mp4 and the keys Oku5 and cuz5.
        Video.juzNumber = 5;
    }

    private void open() {
        controller = Robolectric.buildActivity(Video.class).setup();
        video = controller.get();
    }

    private void startPlayback() {
        shadowOf(video).clickMenuItem(R.id.video_baslat);
    }

    private ShadowVideoView player() {
        return shadowOf(Video.getVideoView(video));
    }

    private int prefs(String file, String key) {
        // A missing key reads as -1, which tells "never written" apart from a stored 0.
        return app.getSharedPreferences(file, Context.MODE_PRIVATE).getInt(key, -1);
    }

    private void downloadJuz() throws Exception {
        // An empty file is enough, because the shadow VideoView only records the URI it was given
        // and never decodes it.
        File file = new File(AnaMenu.dataDirectory + "cuz/5.mp4");
        file.getParentFile().mkdirs();
        file.createNewFile();
    }

    /** A player that records the speed set on it. */
    static class SpeedPlayer extends MediaPlayer {
        float speed;

        @Override
        public PlaybackParams getPlaybackParams() {
            return new PlaybackParams();
        }

        @Override
        public void setPlaybackParams(PlaybackParams params) {
            speed = params.getSpeed();
        }
    }

    @Test
    public void playsDownloadedJuzFromSavedPositionAtChosenSpeed() throws Exception {
        downloadJuz();
        // The saved position is 1234 ms, and playback should resume from it.
        app.getSharedPreferences("Oku", 0).edit().putInt("Oku5", 1234).commit();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("hiz", "6").commit();
        open();
        Toolbar title = (Toolbar) video.getActionBar().getCustomView().findViewById(R.id.toolbar);
        // The toolbar title is built from juzNumber.
        assertEquals("Cüz-5", title.getTitle().toString());
        startPlayback();
        assertEquals(AnaMenu.dataDirectory + "cuz/5.mp4", player().getVideoURIString());
        assertEquals(ShadowVideoView.START, player().getCurrentVideoState());
        assertEquals(1234, Video.getVideoView(video).getCurrentPosition());
        // Render start: the speed entry "1.5 ..." is applied, loading views and the bar hide.
        MediaPlayer.OnInfoListener info = ReflectionHelpers.getField(Video.getVideoView(video), "mOnInfoListener");
        SpeedPlayer mp = new SpeedPlayer();
        info.onInfo(mp, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        assertEquals(1.5f, mp.speed, 0f);
        assertEquals(View.GONE, Video.getProgressBar(video).getVisibility());
        assertFalse(video.getActionBar().isShowing());
    }

    @Test
    public void streamsFromChosenSourceWhenNotDownloaded() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("kaynak", "1").commit();
        open();
        startPlayback();
        // Source "1" with no local file streams from secondaryVideoBase plus the juz number and
        // ".mov".
        assertEquals(AppState.secondaryVideoBase + "5.mov", player().getVideoURIString());
    }

    @Test
    public void offlineAndNotDownloadedWarnsAndFinishes() {
        // A null active network counts as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        open();
        startPlayback();
        // Offline with no file, no URI is set, and a dialog appears instead.
        assertNull(player().getVideoURIString());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(video.isFinishing());
    }

    @Test
    public void pauseSavesPositionAndOverlayResumes() throws Exception {
        downloadJuz();
        open();
        startPlayback();
        Video.getVideoView(video).seekTo(5000);
        // The pause stores the position of 5000 ms, and the resume shows the pause overlay.
        controller.pause().resume();
        assertEquals(5000, prefs("Oku", "Oku5"));
        View overlay = Video.getPauseText(video);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // The test seeks back to 0 first, which proves the overlay click seeks to the saved 5000
        // rather than just resuming.
        Video.getVideoView(video).seekTo(0);
        overlay.performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(5000, Video.getVideoView(video).getCurrentPosition());
        assertTrue(Video.getVideoView(video).isPlaying());
    }

    private void clickDialog(int which) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(which).performClick();
        // Idling lets the work that the dialog button posts to the main looper run.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void backOrUpOnUnreadJuzAsksYesMarksItReadFromStart() throws Exception {
        // The saved 777 must be reset to 0 when "yes" marks the juz read.
        app.getSharedPreferences("Oku", 0).edit().putInt("Oku5", 777).commit();
        open();
        video.onBackPressed();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, prefs("cuz5", "cuz5"));
        assertEquals(0, prefs("Oku", "Oku5"));
        assertTrue(video.isFinishing());
        // Up while playing: leaving after "Evet" keeps the start, the pause saves nothing.
        app.getSharedPreferences("cuz5", 0).edit().putInt("cuz5", 0).commit();
        downloadJuz();
        open();
        startPlayback();
        Video.getVideoView(video).seekTo(9100);
        shadowOf(video).clickMenuItem(android.R.id.home);
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // Pausing after the "yes" exit leaves Oku5 at 0 even though the player is at 9100.
        controller.pause();
        assertEquals(1, prefs("cuz5", "cuz5"));
        assertEquals(0, prefs("Oku", "Oku5"));
    }

    @Test
    public void upOnUnreadJuzAsksNoSavesPosition() throws Exception {
        downloadJuz();
        open();
        startPlayback();
        Video.getVideoView(video).seekTo(4321);
        shadowOf(video).clickMenuItem(android.R.id.home);
        // "No" saves the current position and leaves the read mark unwritten, so it reads -1.
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(4321, prefs("Oku", "Oku5"));
        assertEquals(-1, prefs("cuz5", "cuz5"));
        assertTrue(video.isFinishing());
    }

    @Test
    public void backOnReadJuzLeavesWithoutAsking() {
        // A juz marked 1 counts as read, so back leaves without a dialog.
        app.getSharedPreferences("cuz5", 0).edit().putInt("cuz5", 1).commit();
        open();
        video.onBackPressed();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(video.isFinishing());
    }
}
