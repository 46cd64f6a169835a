package uyg.kuranhatmiseriffree.com;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import adservice.AdWebService;
import juz.JuzContentServer;

/**
 * The app's start (README): runs the launcher AnaMenu under Robolectric with the ad web service and juz content
 * stand-ins on this machine, prints the texts the screen shows and saves target/screens/AnaMenu.png.
 * Run it by name: mvn -B test -Dtest=StartApp (it is not in the test suite).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Robolectric's phone has a null SIM operator name; a phone without SIM gives "".
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setSimOperatorName("");
        // With ads.service.url set, the local ad web service is not started.
        if (System.getProperty("ads.service.url") == null) {
            AdWebService.start();
        }
        // The juz content is served from the stubs/juz directory.
        JuzContentServer.start("stubs/juz");
        AnaMenu menu = Robolectric.buildActivity(AnaMenu.class).setup().get();
        // The banner is fetched 3 s after the screen opens, on the SDK's worker thread.
        for (int i = 0; i < 60; i++) {
            // Sixty rounds give 6 s of looper time, past the 3 s banner delay. The 50 ms real
            // sleep per round (3 s in all) gives the SDK worker thread wall time to answer.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        View root = menu.getWindow().getDecorView();
        print(root);
        // Drawing yields real pixels only because the class runs in NATIVE graphics mode.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screens/AnaMenu.png");
        // Creates target/screens on the first run; later runs overwrite the PNG.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved: " + png.getAbsolutePath());
    }

    private static void print(View view) {
        // Invisible and gone views are skipped together with their whole subtree, so only what the
        // screen shows is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("screen text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
