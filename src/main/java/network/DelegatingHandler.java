/*
 * Bundles many callback implementations into one class. Each instance holds an int kind and an
 * Object target, and each method casts target to the one type it expects, so an instance only
 * works for the methods that match how it was built. Only onApplyRelativeInsets, onApplyInsets and
 * onMenuItemSelected branch on kind; the rest ignore it. The loader methods treat target as an
 * array of BufferedLoader and combine the answers, taking the minimum of the positions and
 * skipping any loader that reports Long.MIN_VALUE. Other methods join strings, read leading tagged
 * headers from a peekable input, apply window insets to layouts, report audio errors and post
 * request responses through an executor.
 */
package network;

import loading.BufferedLoader;

import android.graphics.Rect;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.o0_2;

import audio.CodecAudioRenderer;
import audio.EventTask;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.navigationrail.NavigationRailView;
import com.google.android.material.sidesheet.SideSheetBehavior;

import decoding.FrameFilter;

import events.EventSink;

import extractor.PeekableInput;

import graphics.InsetValues;

import id3.TagDecoder;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import menu.MenuCallback;
import menu.MenuModel;

import playback.Session;

import request.QueuedRequest;

import views.DirectionSupport;
import views.InsetsImpl;
import views.InsetsListener;
import views.SystemInsets;
import views.ViewSupport;
import views.WindowSupport;

import accessibility.ViewAction;

import upstream.InputException;
import upstream.ListenerEntry;
import upstream.LoadException;
import upstream.LoadListener;
import upstream.MalformedDataException;
import upstream.ReadFailureException;
import upstream.SourceException;
import upstream.StreamException;

import util.ByteReader;
import util.Logger;

import app.anim.widget.PaddingInsetsListener;
import app.anim.widget.WidgetCallback;

import app.ads.AdServiceListener;

/**
 * A delegating handler that processes callbacks by invoking methods on a target object.
 * The exact behavior of this class is controlled by the {@code kind} field, which determines
 * which target object is used and which method overrides are applied.
 */
public final class DelegatingHandler implements BufferedLoader, InsetsListener, ViewAction, PaddingInsetsListener, EventSink, WidgetCallback, MenuCallback, AdServiceListener {
    /**
     * Selects the branch in the three methods that switch on it: 12, 9, 10 and 20 pick the
     * explicit cases, and any other value picks the default. Constructors set it, and it stays
     * public and mutable.
     */
    public int kind;
    /**
     * Its runtime type must match the cast made by whichever method is called, or a
     * ClassCastException is thrown. For kind 15 built through the int constructor it stays null.
     */
    public Object target;

    /**
     * Constructs a new DelegatingHandler with the given kind and target.
     *
     * @param kind   the behavior flag indicating which method overrides to use
     * @param target the object to delegate method calls on
     */
    public DelegatingHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Removes every entry whose listener is the same instance, compared by identity and not by
     * equals, and marks each one released first. Iterating a CopyOnWriteArrayList walks a
     * snapshot, so removing inside the loop does not throw ConcurrentModificationException.
     */
    public final void detachListener(LoadListener listener) {
        CopyOnWriteArrayList<ListenerEntry> listeners = (CopyOnWriteArrayList<ListenerEntry>) target;
        for (ListenerEntry holder : listeners) {
            if (holder.listener == listener) {
                holder.released = true;
                listeners.remove(holder);
            }
        }
    }

    @Override
    public final boolean isLoading() {
        // Returns true as soon as one loader is loading; an empty array yields false.
        for (BufferedLoader s : (BufferedLoader[]) target) {
            if (s.isLoading()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final SystemInsets onApplyRelativeInsets(View view, SystemInsets insets, o0_2 paddings) {
        boolean z = false;

        // Both branches add insets in place onto the passed paddings object, apply its four values
        // with setPaddingRelative and return the insets unconsumed.
        switch (kind) {
            default:
                NavigationRailView rail = (NavigationRailView) target;
                // When rail.p is null, the choice to add the top inset falls back to whether the
                // rail fits system windows; otherwise its value decides. The bottom inset below
                // follows the same rule with rail.q.
                Boolean paddingTopSystemWindowInsets = rail.p;
                boolean topPadding = paddingTopSystemWindowInsets != null
                        ? paddingTopSystemWindowInsets
                        : WindowSupport.getFitsSystemWindows(rail);
                if (topPadding) {
                    int topInset = insets.getInsets(7).top;
                    paddings.b += topInset;
                }

                Boolean paddingBottomSystemWindowInsets = rail.q;
                boolean bottomPadding = paddingBottomSystemWindowInsets != null
                        ? paddingBottomSystemWindowInsets
                        : WindowSupport.getFitsSystemWindows(rail);
                if (bottomPadding) {
                    int bottomInset = insets.getInsets(7).bottom;
                    paddings.d += bottomInset;
                }

                // With layout direction 1 the right inset is added to a, otherwise the left;
                // unlike case 12, c gets no side inset. Example: left 0 and right 48 in direction
                // 1 gives a += 48.
                boolean isRtl = DirectionSupport.getLayoutDirection(view) == 1;
                int railInsetStart = insets.getLeft();
                int railInsetEnd = insets.getRight();
                paddings.a += isRtl ? railInsetEnd : railInsetStart;
                DirectionSupport.setPaddingRelative(view, paddings.a, paddings.b, paddings.c, paddings.d);
                return insets;
            case 12:
                // Adds the bottom inset to d, then splits the side insets by direction. With left
                // 24, right 0 and direction 1, a gains 0 and c gains 24; in any other direction a
                // gains 24 and c gains 0.
                paddings.d += insets.getBottom();

                z = DirectionSupport.getLayoutDirection(view) == 1;
                int startPadding = insets.getLeft();
                int endPadding = insets.getRight();
                paddings.a += z ? endPadding : startPadding;
                paddings.c += z ? startPadding : endPadding;
                DirectionSupport.setPaddingRelative(view, paddings.a, paddings.b, paddings.c, paddings.d);
                return insets;
        }
    }

    @Override
    public final boolean perform(View view) {
        // Acts only when target.s(view) returns true; otherwise it returns false and leaves the
        // view untouched.
        if (((SwipeDismissBehavior) target).s(view)) {
            boolean isRootViewRtl = DirectionSupport.getLayoutDirection(view) == 1;
            int swipeDirection = ((SwipeDismissBehavior) target).d;
            // The view moves toward negative x when d is 0 under direction 1, or d is 1 under any
            // other direction; otherwise it moves toward positive x. A 300-pixel view with d 1 and
            // direction 0 is offset by -300, then made fully transparent.
            boolean dismissEdgeStart = (swipeDirection == 0 && isRootViewRtl) || (swipeDirection == 1 && !isRootViewRtl);
            int childWidth = view.getWidth();
            ViewSupport.offsetHorizontal(view, dismissEdgeStart ? -childWidth : childWidth);
            view.setAlpha(0.0f);
            ((SwipeDismissBehavior) target).getClass();
            return true;
        }
        return false;
    }

    @Override
    public final void onAdLoaded() {}

    /**
     * Writes the elements with target's string between them, adding none before the first or after
     * the last. An empty collection appends nothing, and ["a", 2] with "," appends "a,2". Elements
     * that are not a CharSequence go through toString, so a null element throws
     * NullPointerException.
     */
    public final void appendJoined(StringBuilder joinBuilder, AbstractCollection<?> joinIterable) {
        String separator = (String) target;
        Iterator<?> iterator = joinIterable.iterator();
        try {
            if (iterator.hasNext()) {
                Object element = iterator.next();
                ((Appendable) joinBuilder).append(element instanceof CharSequence ? (CharSequence) element : element.toString());
                while (iterator.hasNext()) {
                    ((Appendable) joinBuilder).append((CharSequence) separator);
                    Object nextElement = iterator.next();
                    ((Appendable) joinBuilder).append(nextElement instanceof CharSequence ? (CharSequence) nextElement : nextElement.toString());
                }
            }
        } catch (IOException e) {
            // StringBuilder's append never throws IOException, so this catch exists only because
            // the Appendable interface declares it.
            throw new AssertionError(e);
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        // Every branch returns false; the getClass calls only throw NullPointerException when
        // target is null.
        switch (kind) {
            default:
                ((NavigationView) target).getClass();
                return false;
            case 20:
                com.google.android.material.navigation.d_2 navigationView = (com.google.android.material.navigation.d_2) target;
                navigationView.getClass();
                ((com.google.android.material.navigation.d_2) target).getClass();
                return false;
        }
    }

    @Override
    public final long getBufferedPosition() {
        // Starting at Long.MAX_VALUE lets the first reported position win. Example: 5000,
        // MIN_VALUE and 3000 give 3000. If every loader reports MIN_VALUE, or the array is empty,
        // MIN_VALUE is returned.
        long minValue = Long.MAX_VALUE;
        for (BufferedLoader s : (BufferedLoader[]) target) {
            long streamOffset = s.getBufferedPosition();
            if (streamOffset != Long.MIN_VALUE) {
                minValue = Math.min(minValue, streamOffset);
            }
        }
        return minValue == Long.MAX_VALUE ? Long.MIN_VALUE : minValue;
    }

    public final int getContentWidth() {
        int sheetWidth = getSheetWidth();
        var sideSheet = (SideSheetBehavior) target;
        // Subtracts the behavior's l and n from the sheet width, with a floor of 0. A width of 320
        // with 16 and 16 gives 288, while a width of 20 with 16 and 16 gives 0.
        return Math.max(0, sheetWidth - sideSheet.l - sideSheet.n);
    }

    @Override
    public final void onAdFailed() {}

    @Override
    public final SystemInsets onApplyInsets(View view, SystemInsets rawInsets) {
        InsetsImpl insets = rawInsets.impl;
        // The default branch and case 10 return consumed insets, so children see none; case 9
        // returns them unchanged.
        switch (kind) {
            default:
                ScrimInsetsFrameLayout scrim = (ScrimInsetsFrameLayout) target;
                // The Rect is created once, on first use, and reused on later inset passes.
                if (scrim.j == null) {
                    scrim.j = new Rect();
                }
                ((ScrimInsetsFrameLayout) target)
                .j
                .set(rawInsets.getLeft(), rawInsets.getTop(), rawInsets.getRight(), rawInsets.getBottom());
                ((ScrimInsetsFrameLayout) target).a(rawInsets);
                ScrimInsetsFrameLayout layout = (ScrimInsetsFrameLayout) target;
                // Drawing is turned off when the system insets equal InsetValues.EMPTY or the
                // layout's i is null. The postInvalidate that follows schedules a redraw with the
                // new state.
                boolean skipDraw = insets.getSystemInsets().equals(InsetValues.EMPTY) || ((ScrimInsetsFrameLayout) target).i == null;
                layout.setWillNotDraw(skipDraw);
                ScrimInsetsFrameLayout scrimLayout = (ScrimInsetsFrameLayout) target;
                WindowSupport.postInvalidate(scrimLayout);
                return insets.consume();
            case 9:
                AppBarLayout appBar = (AppBarLayout) target;
                // Insets are kept only while the app bar fits system windows. Otherwise null is
                // stored, which clears earlier insets at the next change check.
                SystemInsets appBarInsets = WindowSupport.getFitsSystemWindows(appBar) ? rawInsets : null;
                // Stores the insets and relayouts only when they changed.
                if (!Objects.equals(appBar.o, appBarInsets)) {
                    appBar.o = appBarInsets;
                    // Drawing stays on only while D is set and getTopInset is positive.
                    appBar.setWillNotDraw(!(appBar.D != null && appBar.getTopInset() > 0));
                    appBar.requestLayout();
                }
                return rawInsets;
            case 10:
                CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) target;
                // Uses the same store-on-change rule as case 9 but leaves the draw flag alone.
                SystemInsets updatedStatusBarInsets = WindowSupport.getFitsSystemWindows(collapsingToolbar) ? rawInsets : null;
                if (!Objects.equals(collapsingToolbar.I, updatedStatusBarInsets)) {
                    collapsingToolbar.I = updatedStatusBarInsets;
                    collapsingToolbar.requestLayout();
                }
                return insets.consume();
        }
    }

    @Override
    public final long getNextLoadPosition() {
        long minVal = Long.MAX_VALUE;
        for (BufferedLoader s : (BufferedLoader[]) target) {
            long bufferedOffset = s.getNextLoadPosition();
            if (bufferedOffset != Long.MIN_VALUE) {
                minVal = Math.min(minVal, bufferedOffset);
            }
        }
        return minVal == Long.MAX_VALUE ? Long.MIN_VALUE : minVal;
    }

    @Override
    public final void onMenuModeChange(MenuModel menu) {}

    // Keeps asking the lagging loaders to continue until no loader makes progress.
    @Override
    public final boolean continueLoading(long pos) {
        boolean anyUpdated = false;
        boolean updatedInLoop;
        long previousBuffered;
        do {
            // Each round reads the minimum next load position again. When every loader reports
            // Long.MIN_VALUE, the method returns at once with whatever earlier rounds achieved.
            previousBuffered = getNextLoadPosition();
            if (previousBuffered == Long.MIN_VALUE) {
                return anyUpdated;
            }
            updatedInLoop = false;
            for (BufferedLoader s : (BufferedLoader[]) target) {
                long currentBuffered = s.getNextLoadPosition();
                // A loader is continued when it sits at that minimum, or when its position is
                // known and at or before pos. Example: loaders at 1000 and 4000 with pos 2000
                // continue only the first; with pos 5000 both are continued.
                if (currentBuffered == previousBuffered || (currentBuffered != Long.MIN_VALUE && currentBuffered <= pos)) {
                    updatedInLoop |= s.continueLoading(pos);
                }
            }
            // The result is true if any call in any round returned true. Another round runs only
            // when this one made progress.
            anyUpdated |= updatedInLoop;
        } while (updatedInLoop);
        return anyUpdated;
    }

    @Override
    public final void reevaluateBuffer(long newPoll) {
        // Passes the same value to every loader in array order.
        for (BufferedLoader s : (BufferedLoader[]) target) {
            s.reevaluateBuffer(newPoll);
        }
    }

    public final int getSheetWidth() {
        return ((SideSheetBehavior) target).m;
    }

    public final void reportAudioSinkError(Exception exception) {
        // The error is always logged. Listeners are told only when the dispatcher's handler is
        // non-null, and then by posting a task to that handler rather than calling them directly.
        Logger.logError("MediaCodecAudioRenderer", "Audio sink error", exception);
        CodecAudioRenderer renderer = (CodecAudioRenderer) target;
        android.support.v4.media.p_2 listenerHolder = renderer.eventDispatcher;
        Handler listenerHandler = listenerHolder.j;
        if (listenerHandler != null) {
            listenerHandler.post(new EventTask(listenerHolder, exception, 0));
        }
    }

    /**
     * Peeks 10-byte headers one after another from the input's peek position. Only the first tag
     * is decoded and later ones are skipped. Returns null when the input does not start with a
     * tag.
     */
    public final Metadata readId3Metadata(PeekableInput input, FrameFilter req) throws EOFException, InterruptedIOException, ReadFailureException, SourceException, LoadException, InputException, MalformedDataException, StreamException {
        Metadata metadata = null;
        int bytesRead = 0;
        while (true) {
            try {
                // Running out of input cleanly while reading a header ends the scan, but an EOF
                // while peeking a payload is passed on to the caller.
                input.peekFully(((ByteReader) target).data, 0, 10);
            } catch (EOFException e) {
                break;
            }
            ((ByteReader) target).setPosition(0);
            // 4801587 is the "ID3" tag marker
            if (((ByteReader) target).readUnsignedInt24() != 4801587) {
                break;
            }
            ((ByteReader) target).skip(3);
            int payloadSize = ((ByteReader) target).readSynchsafeInt();
            // Example: a payload size of 1000 gives 1010 bytes for this tag, which are added to
            // bytesRead below.
            int totalSize = payloadSize + 10;
            if (metadata == null) {
                byte[] fullData = new byte[totalSize];
                System.arraycopy(((ByteReader) target).data, 0, fullData, 0, 10);
                input.peekFully(fullData, 10, payloadSize);
                metadata = new TagDecoder(req).decode(fullData, totalSize);
            } else {
                input.advancePeek(payloadSize);
            }
            bytesRead += totalSize;
        }
        // Rewinds the peek position and then moves it past all the tags found, so the next peek
        // starts just after them. With tags of 1010 and 500 bytes it lands at 1510.
        input.resetPeek();
        input.advancePeek(bytesRead);
        return metadata;
    }

    public final void deliverResponse(QueuedRequest request, DeliveredResponse response, android.support.v4.media.k_2 callback) {
        // The delivered flag is set under the request's lock before the task is queued, and the
        // marker is added before the executor runs the delivery.
        synchronized (request.lock) {
            request.responseDelivered = true;
        }
        request.addMarker("post-response");
        ((Executor) target).execute(new android.support.v4.media.j_2(request, response, callback));
    }

    public DelegatingHandler(SideSheetBehavior sideSheet) {
        this.kind = 24;
        this.target = sideSheet;
    }

    public DelegatingHandler(Handler handler) {
        this.kind = 0;
        // Wraps the handler so the tasks from deliverResponse are posted to that handler's thread.
        this.target = new HandlerExecutor(handler);
    }

    public DelegatingHandler(int kind) {
        this.kind = kind;
        // Kind 7 gets the listener list that detachListener expects, and kind 15 leaves target
        // null. Any other kind gets a 10-byte ByteReader, the header size that readId3Metadata
        // peeks into.
        if (kind != 7) {
            if (kind != 15) {
                this.target = new ByteReader(10);
                return;
            }
            return;
        }
        this.target = new CopyOnWriteArrayList<>();
    }

    public DelegatingHandler(String separator) {
        this.kind = 26;
        // A null separator throws NullPointerException here, at construction, rather than later
        // while joining.
        separator.getClass();
        this.target = separator;
    }

    public DelegatingHandler(MaterialButtonToggleGroup group) {
        this(13, group);
    }

    public DelegatingHandler(CodecAudioRenderer renderer) {
        this(2, renderer);
    }

    public DelegatingHandler(SwipeDismissBehavior behavior) {
        this.kind = 25;
        // Clamping into the range 0 to 1 leaves 0.1 and 0.6 unchanged. d becomes 0, the value that
        // perform compares against 0 and 1.
        behavior.f = Math.min(Math.max(0.0F, 0.1F), 1.0F);
        behavior.g = Math.min(Math.max(0.0F, 0.6F), 1.0F);
        behavior.d = 0;
    }

    public DelegatingHandler(Session session) {
        this(5, session);
    }
}
