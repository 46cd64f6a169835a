/*
 * Exercises DelegatingHandler, whose constructor arguments pick one of many behaviours: either an
 * int code with a target, or a single typed object. The behaviours covered are a composite of
 * buffered loaders, ID3 tag scanning, a string joiner and listener detaching. They also include
 * window inset and relative padding handling for several views, swipe dismiss, side sheet width,
 * menu selection, audio error reporting, and response delivery on a Handler. A separate test
 * covers NetworkResult's header list and its case-insensitive header map. Robolectric supplies the
 * views and the main looper, which tests idle to run posted work.
 */
package network;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.*;
import android.os.*;
import android.view.*;

import android.support.v4.media.p_2;

import androidx.recyclerview.widget.o0_2;

import audio.CodecAudioRenderer;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.material.appbar.*;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.navigationrail.NavigationRailView;
import com.google.android.material.sidesheet.SideSheetBehavior;

import extractor.PeekableInput;
import id3.Id3Frame;
import loading.BufferedLoader;
import menu.MenuModel;
import request.QueuedRequest;
import upstream.*;
import views.SystemInsets;

import java.io.*;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DelegatingHandlerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A fake BufferedLoader whose next position advances by 100 per continueLoading call while it
     * is below end; reevaluateBuffer moves it straight to the given position.
     */
    static final class Loader implements BufferedLoader {
        long next;
        final long end;

        Loader(long next, long end) {
            this.next = next;
            this.end = end;
        }

        public boolean isLoading() { return next < end; }

        public long getBufferedPosition() { return next; }

        public long getNextLoadPosition() { return next; }

        public boolean continueLoading(long positionUs) {
            // Returns true only when next is below end and the advanced position is positive. A
            // loader set to Long.MIN_VALUE therefore advances but reports no progress.
            return next < end && (next += 100) > 0;
        }

        public void reevaluateBuffer(long positionUs) { next = positionUs; }
    }

    @Test
    public void compositeLoader() {
        // a and b load up to 300, while c starts at 400.
        Loader a = new Loader(100, 300), b = new Loader(150, 300), c = new Loader(400, 1000);
        DelegatingHandler loaders = new DelegatingHandler(0, new BufferedLoader[] {a, b, c});
        assertTrue(loaders.isLoading());
        // After one continueLoading(200), a has advanced twice, from 100 to 300, while c at 400 is
        // left alone.
        assertTrue(loaders.continueLoading(200));
        assertEquals(400, c.next);
        assertEquals(300, a.next);
        // Long.MIN_VALUE marks a as having no buffered position, and the reported 350 leaves a's
        // value out.
        a.next = Long.MIN_VALUE;
        assertEquals(350, loaders.getBufferedPosition());
        // Once every loader is at Long.MIN_VALUE, the composite reports Long.MIN_VALUE and no
        // loader makes progress at 5000.
        loaders.reevaluateBuffer(Long.MIN_VALUE);
        assertEquals(Long.MIN_VALUE, loaders.getBufferedPosition());
        assertFalse(loaders.continueLoading(5000));
        // An empty composite is idle and reports Long.MIN_VALUE as its next load position.
        DelegatingHandler none = new DelegatingHandler(0, new BufferedLoader[0]);
        assertFalse(none.isLoading());
        assertEquals(Long.MIN_VALUE, none.getNextLoadPosition());
    }

    // An ID3v2.4 tag with a payload of n (< 128) bytes that starts with frame.
    private static byte[] tag(int n, String frame) {
        // The header is ID3, major version 4, revision 0, a zero flags byte and a four-byte
        // syncsafe size. Only the size's last byte is used, which is why n must stay below 128.
        // The array is zero-padded to 10 + n.
        byte[] tag = Arrays.copyOf(new byte[] {'I', 'D', '3', 4, 0, 0, 0, 0, 0, (byte) n}, 10 + n);
        // Frame text is copied byte for byte after the header; any payload beyond it stays zero.
        System.arraycopy(frame.getBytes(), 0, tag, 10, frame.length());
        return tag;
    }

    @Test
    public void id3ScanDecodesTheFirstTagAndSkipsTheRest() throws Exception {
        // The 13-byte payload is one frame: id TIT2, a four-byte size of 3 and two flag bytes,
        // then encoding byte 3 (UTF-8) and Hi.
        byte[] first = tag(13, "TIT2\0\0\0\3\0\0\3Hi");
        byte[] second = tag(20, "");
        // The second tag takes 30 bytes and audio takes 5, hence the 35 extra bytes.
        byte[] data = java.nio.ByteBuffer.allocate(first.length + 35).put(first).put(second).put("audio".getBytes()).array();
        PeekableInput input = new PeekableInput(data);
        Metadata metadata = new DelegatingHandler(1).readId3Metadata(input, null);
        Id3Frame frame = (Id3Frame) metadata.entries[0];
        assertEquals("TIT2", frame.id);
        assertEquals("Hi", frame.value);
        // Scanning only peeks: the peek position ends after both tags, while the read position
        // stays at 0.
        assertEquals(first.length + second.length, input.getPeekPosition());
        assertEquals(0, input.getPosition());

        input = new PeekableInput(first);
        // A predicate that rejects every frame leaves the metadata with no entries.
        assertEquals(0, new DelegatingHandler(1).readId3Metadata(input, (v, a, b, c, d) -> false).entries.length);
        input = new PeekableInput("ID3".getBytes());
        // Three bytes are too short for a header, so null is returned and peeking is rewound to 0.
        assertNull(new DelegatingHandler(1).readId3Metadata(input, null));
        assertEquals(0, input.getPeekPosition());
        // Extended headers are skipped: v2.4's size 6 counts its own 4 bytes, v2.3's size 6 leaves them out.
        byte[] v24 = tag(19, "\0\0\0\6\1\0TIT2\0\0\0\3\0\0\3Hi");
        // Byte 5 is the header flags, and 0x40 sets the extended-header bit. v24's extended header
        // is a size of 6, a flag-byte count of 1 and one flag byte, and 6 + 13 = 19.
        v24[5] = 0x40;
        // v23 has six bytes after its size: two flag bytes and a four-byte padding size, making 4
        // + 6 + 13 = 23. Byte 3 set to 3 marks version 2.3.
        byte[] v23 = tag(23, "\0\0\0\6\0\0\0\0\0\0TIT2\0\0\0\3\0\0\3Hi");
        v23[3] = 3;
        v23[5] = 0x40;
        for (byte[] extended : new byte[][] {v24, v23}) {
            assertEquals("Hi", ((Id3Frame) new DelegatingHandler(1).readId3Metadata(new PeekableInput(extended), null).entries[0]).value);
        }
        // Cutting first to 15 bytes keeps the header but only 5 of the 13 payload bytes, so
        // reading runs out of input.
        byte[] cut = Arrays.copyOf(first, 15);
        assertThrows(EOFException.class, () -> new DelegatingHandler(1).readId3Metadata(new PeekableInput(cut), null));
    }

    @Test
    public void joinerAndListenerDetach() {
        StringBuilder sb = new StringBuilder(">");
        // Items are joined by their string form and the separator. An empty list appends nothing,
        // and a null separator is refused when the handler is built.
        new DelegatingHandler(", ").appendJoined(sb, new ArrayList<>(Arrays.asList("a", 1, "c")));
        assertEquals(">a, 1, c", sb.toString());
        new DelegatingHandler(", ").appendJoined(sb, new ArrayList<>());
        assertEquals(">a, 1, c", sb.toString());
        assertThrows(NullPointerException.class, () -> new DelegatingHandler((String) null));

        DelegatingHandler list = new DelegatingHandler(7);
        LoadListener one = new LoadListener() {}, two = new LoadListener() {};
        ListenerEntry e1 = new ListenerEntry(one), e2 = new ListenerEntry(two), e3 = new ListenerEntry(one);
        // With code 7 the target is the handler's listener list, which is filled directly here.
        CopyOnWriteArrayList<ListenerEntry> entries = (CopyOnWriteArrayList<ListenerEntry>) list.target;
        entries.addAll(Arrays.asList(e1, e2, e3));
        // Detaching removes every entry that wraps the given listener, here e1 and e3, and marks
        // each removed entry released.
        list.detachListener(one);
        assertEquals(Arrays.asList(e2), entries);
        assertTrue(e1.released && e3.released && !e2.released);
    }

    /**
     * The status bar is 24 on top; the navigation bar is 10 left, 30 right and 48 bottom. Together
     * they make (10, 24, 30, 48).
     */
    private static SystemInsets insets() {
        return new SystemInsets(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 24, 0, 0))
                .setInsets(WindowInsets.Type.navigationBars(), Insets.of(10, 0, 30, 48)).build());
    }

    @Test
    public void insetRoles() {
        ScrimInsetsFrameLayout scrim = new ScrimInsetsFrameLayout(context);
        // For a ScrimInsetsFrameLayout, the insets are recorded as (10, 24, 30, 48), drawing is
        // turned off, and the returned insets have their top consumed to 0.
        SystemInsets consumed = new DelegatingHandler(0, scrim).onApplyInsets(scrim, insets());
        assertEquals(new Rect(10, 24, 30, 48), scrim.j);
        assertTrue(scrim.willNotDraw());
        assertEquals(0, consumed.getTop());

        AppBarLayout appBar = new AppBarLayout(context);
        appBar.setFitsSystemWindows(true);
        SystemInsets raw = insets();
        // With fitsSystemWindows on, code 9 hands back the same insets object, and the app bar
        // takes the 24 status-bar height as its top inset.
        assertSame(raw, new DelegatingHandler(9, appBar).onApplyInsets(appBar, raw));
        assertEquals(24, appBar.getTopInset());
        appBar.setFitsSystemWindows(false);
        new DelegatingHandler(9, appBar).onApplyInsets(appBar, raw);
        assertNull(appBar.o);

        CollapsingToolbarLayout toolbar = new CollapsingToolbarLayout(context);
        toolbar.setFitsSystemWindows(true);
        // For code 10, the returned insets have a bottom of 0.
        assertEquals(0, new DelegatingHandler(10, toolbar).onApplyInsets(toolbar, raw).getBottom());
        assertSame(raw, toolbar.I);
    }

    @Test
    public void relativePaddingRoles() {
        // Needed so that the RTL layout direction below takes effect.
        context.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        NavigationRailView rail = new NavigationRailView(context);
        rail.p = true;
        // Starting from padding (1, 2, 3, 4), the rail gets start 1 + 10 and top 2 + 24, while end
        // and bottom keep their values.
        new DelegatingHandler(0, rail).onApplyRelativeInsets(rail, insets(), new o0_2(1, 2, 3, 4));
        assertEquals(Arrays.asList(11, 26, 3, 4), Arrays.asList(rail.getPaddingStart(), rail.getPaddingTop(), rail.getPaddingEnd(), rail.getPaddingBottom()));

        View view = new View(context);
        view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        // For a plain RTL view, code 12 adds the right inset 30 to start, the left inset 10 to end
        // and 48 to bottom, leaving top alone: 31, 2, 13, 52.
        new DelegatingHandler(12, null).onApplyRelativeInsets(view, insets(), new o0_2(1, 2, 3, 4));
        assertEquals(Arrays.asList(31, 2, 13, 52), Arrays.asList(view.getPaddingStart(), view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom()));
    }

    @Test
    public void swipeDismissSideSheetMenuAndAudioError() {
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        // Building a handler around the behaviour is enough to set the two values checked next.
        new DelegatingHandler(behavior);
        assertEquals(0, behavior.d);
        assertEquals(0.6F, behavior.g, 0F);
        View view = new View(context);
        view.layout(0, 0, 300, 50);
        // perform slides the 300-wide view right by its own width, fades it out and returns true.
        // When the behaviour's s check returns false, perform returns false.
        assertTrue(new DelegatingHandler(0, behavior).perform(view));
        assertEquals(300, view.getLeft());
        assertEquals(0F, view.getAlpha(), 0F);
        SwipeDismissBehavior locked = new SwipeDismissBehavior() {
            @Override
            public boolean s(View v) {
                return false;
            }
        };
        assertFalse(new DelegatingHandler(0, locked).perform(view));

        SideSheetBehavior sheet = new SideSheetBehavior();
        sheet.m = 300;
        sheet.l = sheet.n = 16;
        // The width is 300 minus 16 on each side, giving 268. With 20, the difference would be
        // negative, and 0 is returned.
        assertEquals(268, new DelegatingHandler(sheet).getContentWidth());
        sheet.m = 20;
        assertEquals(0, new DelegatingHandler(sheet).getContentWidth());

        // A null menu item is not handled.
        assertFalse(new DelegatingHandler(0, new NavigationView(context)).onMenuItemSelected(new MenuModel(), null));

        List<Exception> errors = new ArrayList<>();
        Exception error = new IllegalStateException("sink");
        // After idling, errors holds the error exactly once: only the renderer with a main-looper
        // Handler reports it, and the one built with a null Handler adds nothing.
        new DelegatingHandler(new CodecAudioRenderer(new p_2(new Handler(Looper.getMainLooper()), errors::add)))
                .reportAudioSinkError(error);
        new DelegatingHandler(new CodecAudioRenderer(new p_2(null, errors::add))).reportAudioSinkError(error);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(error), errors);
    }

    @Test
    public void headerListAndCaseInsensitiveMap() {
        List<Header> list = Arrays.asList(new Header("Content-Type", "a"), new Header("content-type", "b"), new Header("X", "1"));
        NetworkResult result = new NetworkResult(200, new byte[0], false, 0, list);
        // Header names match case-insensitively. The first spelling, Content-Type, is kept as the
        // key, while the later value b wins, and key order follows the list.
        assertEquals("b", result.headers.get("CONTENT-TYPE"));
        assertEquals(Arrays.asList("Content-Type", "X"), new ArrayList<>(result.headers.keySet()));
        assertEquals(list, result.headerList);
        // Building from the map rebuilds the header list with one header per key and marks the
        // result as not modified.
        NetworkResult fromMap = new NetworkResult(new byte[0], result.headers);
        assertEquals(Arrays.asList(new Header("Content-Type", "b"), new Header("X", "1")), fromMap.headerList);
        assertFalse(fromMap.notModified);
        assertEquals("Header[name=X,value=1]", new Header("X", "1").toString());
        // An empty list gives an empty map, while a null list leaves headers null.
        assertEquals(Collections.emptyMap(), new NetworkResult(304, null, true, 0, new ArrayList<>()).headers);
        assertNull(new NetworkResult(0, null, false, 0, null).headers);
    }

    @Test
    public void responseIsDeliveredOnTheHandlerThenTheLogFinishes() {
        QueuedRequest request = new QueuedRequest("http://127.0.0.1/x");
        List<DeliveredResponse> delivered = new ArrayList<>();
        // The request is marked delivered at once, but the callback runs only when the main looper
        // is idled. After that, the log records post-response then done and is finished.
        new DelegatingHandler(new Handler(Looper.getMainLooper()))
                .deliverResponse(request, new DeliveredResponse("ok", null), delivered::add);
        assertTrue(request.responseDelivered);
        assertTrue(delivered.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ok", delivered.get(0).result);
        assertEquals(Arrays.asList("post-response", "done"), request.eventLog.markers);
        assertTrue(request.eventLog.finished);
        IOException cause = new IOException("down");
        // A NetworkException error reaches the callback as a TransportException with the original
        // IOException as its cause.
        new DelegatingHandler(new Handler(Looper.getMainLooper()))
                .deliverResponse(request, new DeliveredResponse(null, new NetworkException(cause)), delivered::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(delivered.get(1).error instanceof TransportException);
        assertSame(cause, delivered.get(1).error.getCause());
    }
}
