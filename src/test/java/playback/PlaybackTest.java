/*
 * Checks VideoSize value equality, and checks that PlayerMessageTask and SurfaceUpdateTask reach
 * the listeners registered on the test's k0_2 instance when run with the owner built around it.
 * The instance initializer adds an anonymous c_2 listener and a j2_2 proxy, and both append to one
 * events list. Each test then asserts the exact order and arguments of the calls. JUnit creates a
 * new instance per test, so the list and player start fresh each time.
 */
package playback;

import static org.junit.Assert.*;

import a2.h0_2;
import a2.j2_2;
import a2.k0_2;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.recyclerview.widget.y1_2;

import b2.b_2;
import b2.c_2;

import java.lang.reflect.Proxy;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    private final k0_2 player = new k0_2();
    private final y1_2 owner = new y1_2(null, new h0_2(player));
    private final List<Object> events = new ArrayList<>();

    {
        // Each analytics callback below reports this string as its period id, as the expected
        // lists in the tests show.
        player.q.l.e = "playing";
        player.q.listeners.listeners.add(new c_2() {
            public void onVideoFrameProcessingOffset(b_2 time, long offsetUs, int frames) {
                // A leading tag number per callback lets one flat list show which callback ran and
                // with which arguments.
                events.addAll(Arrays.asList(1021, time.periodId, offsetUs, frames));
            }

            public void onDroppedVideoFrames(b_2 time, int dropped, long elapsedMs) {
                events.addAll(Arrays.asList(1018, time.periodId, dropped, elapsedMs));
            }

            public void onRenderedFirstFrame(b_2 time, Object output, long renderTimeMs) {
                events.addAll(Arrays.asList(26, output, renderTimeMs));
            }
        });
        player.l.listeners.add(Proxy.newProxyInstance(j2_2.class.getClassLoader(), new Class<?>[] {j2_2.class},
                (proxy, method, args) -> {
                    // Only calls to B are recorded, and every proxy method returns null.
                    if (method.getName().equals("B")) {
                        events.add("first frame");
                    }
                    return null;
                }));
    }

    @Test
    public void videoSizeEquality() {
        VideoSize size = new VideoSize(1F, 640, 480, 90);
        assertEquals(new VideoSize(1F, 640, 480, 90), size);
        assertEquals(new VideoSize(1F, 640, 480, 90).hashCode(), size.hashCode());
        assertNotEquals(new VideoSize(1F, 640, 480, 0), size);
        // NaN ratios compare unequal while 0 and -0 compare equal, which is how == behaves on a
        // float.
        assertNotEquals(new VideoSize(Float.NaN, 1, 1, 0), new VideoSize(Float.NaN, 1, 1, 0));
        assertEquals(new VideoSize(0F, 1, 1, 0), new VideoSize(-0F, 1, 1, 0));
        assertEquals("3", VideoSize.FIELD_PIXEL_RATIO);
        assertEquals(new VideoSize(1F, 0, 0, 0), VideoSize.DEFAULT);
    }

    @Test
    public void playerMessagesReachTheAnalyticsListeners() {
        new PlayerMessageTask(owner, 5000L, 3).run();
        // The argument types pick the constructor: (long, int) yields the 1021 entry with 5000 and
        // 3, and (int, long) yields the 1018 entry with 7 and 1200.
        new PlayerMessageTask(owner, 7, 1200L).run();
        assertEquals(Arrays.asList(1021, "playing", 5000L, 3, 1018, "playing", 7, 1200L), events);
    }

    @Test
    public void surfaceUpdateNotifiesPlayerListenersOnlyForTheCurrentSurface() {
        Surface surface = new Surface(new SurfaceTexture(false));
        player.O = surface;
        new SurfaceUpdateTask(owner, surface, 40L).run();
        assertEquals(Arrays.asList(26, surface, 40L, "first frame"), events);
        events.clear();
        player.O = new Object();
        new SurfaceUpdateTask(owner, surface, 41L).run();
        assertEquals(Arrays.asList(26, surface, 41L), events);
    }
}
