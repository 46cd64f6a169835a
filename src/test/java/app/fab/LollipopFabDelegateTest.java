/*
 * Checks LollipopFabDelegate on a FloatingActionButton. It covers how buildRippleBackground layers
 * the stroke and shadow drawables with and without a border, and the padding refreshShadow sets
 * for sizes 40 and 56 and with fab.s set. It also covers the elevation and translationZ that the
 * state list animator from updateStateAnimator gives at rest, pressed and disabled.
 */
package app.fab;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.*;
import android.graphics.drawable.*;
import android.os.Looper;


import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.time.Duration;

import network.DelegatingHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uyg.kuranhatmiseriffree.com.R;

@RunWith(RobolectricTestRunner.class)
public class LollipopFabDelegateTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final FloatingActionButton fab = new FloatingActionButton(context);
    private final LollipopFabDelegate delegate = new LollipopFabDelegate(fab, new DelegatingHandler(0, fab));

    @Test
    public void rippleBackgroundWithBorder() {
        // A border width of 2 gives a stroke paint width of 2 × 1.3333 = 2.6666. The stroke is
        // layer 0 of the ripple's first drawable, so it is drawn under the shadow at layer 1.
        delegate.buildRippleBackground(ColorStateList.valueOf(Color.RED), PorterDuff.Mode.SRC_IN, null, 2);
        LayerDrawable content = (LayerDrawable) ((RippleDrawable) delegate.contentBackground).getDrawable(0);
        assertSame(delegate.strokeDrawable, content.getDrawable(0));
        assertSame(delegate.shadowDrawable, content.getDrawable(1));
        assertEquals(context.getColor(R.color.design_fab_stroke_end_outer_color), delegate.strokeDrawable.endOuterColor);
        assertEquals(2 * 1.3333F, delegate.strokeDrawable.paint.getStrokeWidth(), 1e-4F);
        assertEquals(Color.RED, delegate.strokeDrawable.currentTintColor);
        // With no tint and a zero border, no stroke drawable is built and the shadow becomes the
        // ripple's content directly.
        delegate.buildRippleBackground(null, null, null, 0);
        assertNull(delegate.strokeDrawable);
        assertSame(delegate.shadowDrawable, ((RippleDrawable) delegate.contentBackground).getDrawable(0));
    }

    @Test
    public void paddingForSmallButtonsAndCompatPadding() {
        // A 40 size gets 4 of padding, while 56 gets none.
        fab.sizeDimension = 40;
        delegate.refreshShadow();
        assertEquals(4, fab.getPaddingLeft());
        fab.sizeDimension = 56;
        delegate.refreshShadow();
        assertEquals(0, fab.getPaddingTop());
        // With fab.s set, elevation 6 and a pressed lift of 6, the padding comes out 12 on the
        // sides and 18 on top, the vertical one being 1.5 times the horizontal.
        fab.s = true;
        fab.setElevation(6F);
        delegate.pressedTranslationZ = 6F;
        delegate.refreshShadow();
        assertEquals(12, fab.getPaddingLeft());
        assertEquals(18, fab.getPaddingTop());
    }

    /**
     * Refreshing the drawable state lets the state list animator see the new state. Idling the
     * main looper for a second runs its animation to the end before translationZ is read.
     */
    private float settledZ() {
        fab.refreshDrawableState();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return fab.getTranslationZ();
    }

    @Test
    public void stateAnimatorRestsEnabledButtonAtZeroLift() {
        // At rest the button keeps elevation 6 with no lift, and pressing lifts it to 12.
        // Disabling drops both elevation and lift to 0.
        delegate.updateStateAnimator(6F, 8F, 12F);
        assertSame(delegate.shadowAnimator, fab.getStateListAnimator());
        assertEquals(0F, settledZ(), 0F);
        assertEquals(6F, fab.getElevation(), 0F);
        fab.setPressed(true);
        assertEquals(12F, settledZ(), 0F);
        fab.setPressed(false);
        fab.setEnabled(false);
        assertEquals(0F, settledZ(), 0F);
        assertEquals(0F, fab.getElevation(), 0F);
    }
}
