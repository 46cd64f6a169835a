/*
 * Wraps a VideoPlayer in ForwardingPlayer and checks that Y and a() report 5 as absent while 4 is
 * present. It then drives play through the wrapper and records the states its listener receives.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a2.j2_2;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import player.VideoPlayer;

@RunWith(RobolectricTestRunner.class)
public class ForwardingPlayerTest {
    @Test
    public void forwardsEverythingButReportsCommand5Unavailable() {
        VideoPlayer player = new VideoPlayer();
        ForwardingPlayer forwarding = new ForwardingPlayer(player);
        assertFalse(forwarding.Y(5));
        assertTrue(forwarding.Y(4));
        assertFalse(forwarding.a().contains(5));
        assertTrue(forwarding.a().contains(4));

        List<Integer> states = new ArrayList<>();
        j2_2 listener = new j2_2() {
            @Override
            public void e(int playbackState) {
                states.add(playbackState);
            }
        };
        forwarding.R(listener);
        forwarding.w(true);
        forwarding.b();
        shadowOf(Looper.getMainLooper()).idle();
        // K() and isPlaying are read only after the main looper has been idled; then they give 3
        // and true.
        assertEquals(3, forwarding.K());
        assertTrue(forwarding.isPlaying());

        // After A(listener), running the looper for the full VideoPlayer.DURATION_MS brings the
        // wrapped player to state 4. The listener's list still holds only 2 and 3, so no later
        // state reaches it.
        forwarding.A(listener);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VideoPlayer.DURATION_MS));
        assertEquals(4, player.getPlaybackState());
        assertEquals(List.of(2, 3), states);
    }
}
