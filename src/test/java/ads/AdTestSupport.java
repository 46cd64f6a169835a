package ads;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adservice.AdWebService;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.io.IOException;

import java.util.function.BooleanSupplier;

/** Waits for the SDK's worker thread and the ad service stand-in, running the main looper meanwhile. */
public final class AdTestSupport {
    /** Starts the ad service stand-in; the SIM operator reads "" as on a phone without SIM (Robolectric's is null). */
    public static AdWebService start(Context context) throws IOException {
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperatorName("");
        return AdWebService.start();
    }

    /**
     * Polls up to 500 times at 10 ms (about 5 s). Each round idles the main looper so that work
     * posted from other threads runs. Fails the test if the condition is still false.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The first request the service got for a method whose param1 has the given value. */
    public static AdWebService.Request awaitRequest(AdWebService service, String method, String param1) throws InterruptedException {
        // One-element array so the lambda can hand back the match.
        AdWebService.Request[] found = new AdWebService.Request[1];
        await(() -> {
            for (AdWebService.Request r : service.requests) {
                // Calling equals on param1 copes with requests that have no "param1".
                if (r.method.equals(method) && param1.equals(r.params.get("param1"))) {
                    found[0] = r;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
