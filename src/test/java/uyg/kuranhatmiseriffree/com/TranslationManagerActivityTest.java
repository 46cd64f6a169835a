/*
 * Exercises the juz file manager against a local HTTP server. The list puts a downloaded section
 * before an available one, and tapping an available juz asks first and then starts DataService.
 * The download's broadcasts drive the receiver's progress dialog and refresh the list. Robolectric
 * does not run DataService, so runDownload starts it by hand. waitFor awaits background work and
 * idles the main looper between polls. Broadcasts travel through LocalBroadcastRegistry, which the
 * activity leaves on pause, and tearDown relies on that.
 */
package uyg.kuranhatmiseriffree.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.fenmevio.ui.TranslationItem;
import broadcast.LocalBroadcastRegistry;
import state.AppState;
import uyg.kuranhatmiseriffree.com.srv.DataService;
import uyg.kuranhatmiseriffree.com.srv.DefaultDownloadReceiver;

/** The file manager lists, downloads (from a local server) and deletes juz files. */
@RunWith(RobolectricTestRunner.class)
public class TranslationManagerActivityTest {
    private HttpServer server;
    private File cuz;
    private ActivityController<TranslationManagerActivity> controller;
    private TranslationManagerActivity activity;

    @Before
    public void setUp() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        AnaMenu.configManager = new AppState(app);
        AnaMenu.dataDirectory = app.getFilesDir() + "/";
        cuz = new File(AnaMenu.dataDirectory, "cuz");
        // Downloaded juz are stored as N.mp4 files in this directory.
        cuz.mkdirs();
        // Serves "juz" + path; 7.mov promises 1000 bytes and breaks off after a few.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The body names the path, so a download of /kaynak1/2.mov saves the text
            // juz/kaynak1/2.mov.
            byte[] body = ("juz" + path).getBytes();
            boolean cut = path.endsWith("/7.mov");
            // For 7.mov the header promises 1000 bytes, but only the short body is sent.
            exchange.sendResponseHeaders(200, cut ? 1000 : body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.flush();
            if (cut) {
                throw new IOException("cut"); // the server then drops the connection
            }
            exchange.close();
        });
        server.start();
        // Port 0 lets the system pick a free port, and downloads then go to kaynak1 on it.
        AppState.primaryVideoBase = "http://127.0.0.1:" + server.getAddress().getPort() + "/kaynak1/";
    }

    @After
    public void tearDown() {
        controller.pause(); // unregisters the receiver from the process-wide registry
        server.stop(0);
    }

    private void open() {
        controller = Robolectric.buildActivity(TranslationManagerActivity.class).setup();
        activity = controller.get();
        // The list may fill after setup, so the test waits until it has rows.
        waitFor(() -> TranslationManagerActivity.getAdapter(activity).getCount() > 0);
    }

    private static void waitFor(BooleanSupplier condition) {
        // Polls at most 1000 times with 10 ms sleeps, about 10 s in all. It idles the main looper
        // each time so results posted from other threads are delivered.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails if the condition never became true within the limit.
        assertTrue(condition.getAsBoolean());
    }

    /** The first n row labels, "D" and "A" for the two headers, juz numbers for the rows. */
    private String rows(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            TranslationItem item = (TranslationItem) TranslationManagerActivity.getAdapter(activity).getItem(i);
            // Headers become D and A, and rows drop the juz label prefix, so cuz-3 becomes 3.
            sb.append(item.name.equals(activity.getString(R.string.downloaded_translations)) ? "D"
                    : item.name.equals(activity.getString(R.string.available_translations)) ? "A"
                    : item.name.replace(activity.getString(R.string.cuz) + "-", "")).append(' ');
        }
        return sb.toString().trim();
    }

    private AlertDialog tapAndCheckDialog(int position, String message) {
        ListView list = activity.findViewById(R.id.translation_list);
        list.performItemClick(null, position, position);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only the start of the message is fixed. The trailing space in the callers' prefixes
        // stops cuz-2 from matching a label with more digits.
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith(message));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog posts the click
        return dialog;
    }

    private DefaultDownloadReceiver receiver() {
        return TranslationManagerActivity.getDownloadReceiver(activity);
    }

    /** Runs the DataService start that the screen asked for and waits for its last broadcast. */
    private void runDownload() {
        Intent intent = shadowOf(activity).getNextStartedService();
        assertEquals(DataService.class.getName(), intent.getComponent().getClassName());
        // The started service is only recorded, so the test builds it with the recorded intent and
        // runs one start command.
        Robolectric.buildService(DataService.class, intent).create().startCommand(0, 1);
        // progressDialog turning null shows that the receiver handled the final broadcast.
        waitFor(() -> receiver().progressDialog == null);
    }

    @Test
    public void downloadsAnAvailableJuzIntoTheDownloadedSection() throws IOException {
        // An existing 3.mp4 puts juz 3 in the downloaded section.
        new File(cuz, "3.mp4").createNewFile();
        open();
        assertEquals("D 3 A 1 2 4 5", rows(7));
        // Rows D, 3, A, 1 and 2 sit at positions 0 to 4, so position 4 is juz 2.
        tapAndCheckDialog(4, activity.getString(R.string.cuz) + "-2 ");
        ProgressDialog progress = receiver().progressDialog;
        assertTrue(progress.isShowing());
        runDownload();
        assertFalse(progress.isShowing());
        // The .mov from the server is saved as 2.mp4 with the served body.
        assertEquals("juz/kaynak1/2.mov", new String(Files.readAllBytes(new File(cuz, "2.mp4").toPath())));
        assertEquals("D 2 3 A 1 4", rows(6));
    }

    @Test
    public void interruptedDownloadLeavesNoFileAndTheJuzAvailable() {
        open();
        // With nothing downloaded, D and A take positions 0 and 1, so position 8 is juz 7, the
        // download the server cuts off.
        tapAndCheckDialog(8, activity.getString(R.string.cuz) + "-7 ");
        runDownload();
        // No partial file is kept after the broken transfer.
        assertEquals(0, cuz.list().length);
        assertEquals("D A 1 2", rows(4));
    }

    @Test
    public void cancelIconAsksAndDeletesTheFile() throws IOException {
        File file = new File(cuz, "3.mp4");
        file.createNewFile();
        open();
        ListView list = activity.findViewById(R.id.translation_list);
        // Row 1 is juz 3, the only downloaded one, and its right image is the remove control.
        TranslationManagerActivity.getAdapter(activity).getView(1, null, list)
                .findViewById(R.id.right_image).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.remove_dlg_msg, activity.getString(R.string.cuz) + "-3"),
                shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(file.exists());
        // Juz 3 moves back to the available section.
        assertEquals("D A 1 2 3", rows(5));
    }

    @Test
    public void offlineTapOnlyToasts() {
        open();
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        ListView list = activity.findViewById(R.id.translation_list);
        // Position 2 is juz 1, and offline the tap shows a toast instead of the confirm dialog.
        list.performItemClick(null, 2, 2);
        assertEquals(activity.getString(R.string.uyg_bag_hat), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void registryDeliversOnTheMainThreadUntilPause() throws IOException {
        open();
        // Position 6 is juz 5.
        tapAndCheckDialog(6, activity.getString(R.string.cuz) + "-5 ");
        LocalBroadcastRegistry registry = LocalBroadcastRegistry.getInstance(activity);
        // Exactly one receiver is registered for the progress action.
        assertEquals(1, registry.actions.get(DataService.ACTION_PROGRESS).size());
        Intent progress = new Intent(DataService.ACTION_PROGRESS)
                .putExtra(DataService.STATE, DataService.STATE_DOWNLOADING).putExtra(DataService.PROGRESS, 40);
        assertTrue(registry.sendBroadcast(progress));
        // sendBroadcast returned true because a receiver matched. Delivery is posted to the main
        // looper, so the progress stays unchanged until the looper idles.
        assertEquals(0, receiver().progressDialog.getProgress());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(40, receiver().progressDialog.getProgress());
        // A success sent before the pause is not delivered after it; later sends find no one.
        new File(cuz, "5.mp4").createNewFile();
        Intent done = new Intent(DataService.ACTION_PROGRESS).putExtra(DataService.STATE, DataService.STATE_SUCCESS);
        registry.sendBroadcast(done);
        controller.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("D A 1 2 3 4 5", rows(7));
        // Pausing emptied both registry maps, so the next send reports no receiver.
        assertTrue(registry.receivers.isEmpty() && registry.actions.isEmpty());
        assertFalse(registry.sendBroadcast(done));
    }
}
