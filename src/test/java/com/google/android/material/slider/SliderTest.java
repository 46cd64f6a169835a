/*
 * Exercises BaseSlider's accessibility support on a 220 by 40 slider holding the values 2 and 8.
 * It covers thumb hit testing per layout direction, the scroll and set-progress actions, the node
 * info the provider builds, and the label animation listeners. A parent FrameLayout records into
 * sent the type of each accessibility event the slider asks to send. The initializer also enables
 * the shadow AccessibilityManager so that events are sent at all. The initializer runs for each
 * test instance, so each test starts from the same slider state.
 */
package com.google.android.material.slider;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.*;
import android.widget.FrameLayout;

import java.util.*;

import label.LabelDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SliderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Integer> sent = new ArrayList<>();
    private final BaseSlider slider = new BaseSlider(context);

    {
        slider.Q = 0F;
        slider.R = 10F;
        slider.values.addAll(Arrays.asList(2F, 8F));
        FrameLayout parent = new FrameLayout(context) {
            @Override
            public boolean requestSendAccessibilityEvent(View child, AccessibilityEvent event) {
                // Returning the result of add gives true, so each request counts as sent.
                return sent.add(event.getEventType());
            }
        };
        parent.addView(slider);
        slider.layout(0, 0, 220, 40);
        shadowOf(context.getSystemService(AccessibilityManager.class)).setEnabled(true);
    }

    /**
     * Performs the action on the given virtual view id through the slider's node provider, passing
     * progress as the set-progress argument.
     */
    private boolean act(int id, int action, float progress) {
        Bundle args = new Bundle();
        args.putFloat(AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE, progress);
        return slider.getAccessibilityNodeProvider().performAction(id, action, args);
    }

    /**
     * An RTL layout direction takes effect only when the application declares RTL support, so the
     * flag is set first.
     */
    private void rtl() {
        context.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        slider.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
    }

    @Test
    public void hitTestFollowsLayoutDirection() {
        // On the 220-wide slider, x 50 falls on the first thumb and x 170 on the second, while x
        // 110 between them falls on neither. Mirrored, 170 hits the first thumb.
        assertEquals(0, slider.o.getVirtualViewAt(50, 20));
        assertEquals(1, slider.o.getVirtualViewAt(170, 20));
        assertEquals(-1, slider.o.getVirtualViewAt(110, 20));
        rtl();
        assertEquals(0, slider.o.getVirtualViewAt(170, 20));
    }

    @Test
    public void scrollAndSetProgressActions() {
        int forward = AccessibilityNodeInfo.ACTION_SCROLL_FORWARD;
        // One forward step on the first thumb moves 2 to 3 and sends a single
        // window-content-changed event.
        assertTrue(act(0, forward, 0));
        assertEquals(Arrays.asList(3F, 8F), slider.getValues());
        assertEquals(Arrays.asList(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED), sent);
        // Set progress puts the second thumb at 5, then a backward step brings it to 4.
        assertTrue(act(1, android.R.id.accessibilityActionSetProgress, 5F));
        assertTrue(act(1, AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD, 0));
        assertEquals(Arrays.asList(3F, 4F), slider.getValues());
        // After these two changes, a forward step on the second thumb moves 4 to 9, a step of 5.
        // Under RTL, forward moves it back to 4, and a disabled slider refuses the action.
        slider.R = 100F;
        slider.V = 1F;
        assertTrue(act(1, forward, 0));
        assertEquals(9F, slider.getValues().get(1), 0F);
        rtl();
        assertTrue(act(1, forward, 0));
        assertEquals(4F, slider.getValues().get(1), 0F);
        slider.setEnabled(false);
        assertFalse(act(1, forward, 0));
    }

    @Test
    public void nodeInfo() {
        AccessibilityNodeProvider provider = slider.getAccessibilityNodeProvider();
        // The host node has one child per value.
        assertEquals(2, provider.createAccessibilityNodeInfo(AccessibilityNodeProvider.HOST_VIEW_ID).getChildCount());
        AccessibilityNodeInfo end = provider.createAccessibilityNodeInfo(1);
        assertEquals("Aralık sonu, 8", end.getStateDescription().toString());
        assertEquals(8F, end.getRangeInfo().getCurrent(), 0F);
        assertTrue(end.getActionList().containsAll(Arrays.asList(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD,
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS)));
        Rect bounds = new Rect();
        end.getBoundsInParent(bounds);
        // The end thumb's bounds are a 20 by 20 box centred on (170, 20), the same point the hit
        // test maps to that thumb.
        assertEquals(new Rect(160, 10, 180, 30), bounds);
        assertEquals("Aralık başı, 2", provider.createAccessibilityNodeInfo(0).getStateDescription().toString());
        slider.values.remove(1);
        slider.values.set(0, 2.5F);
        slider.setContentDescription("Ses");
        // With a single value and a content description, the state text joins the content
        // description to the value shown with two decimals.
        assertEquals("Ses,Değer, 2.50", provider.createAccessibilityNodeInfo(0).getStateDescription().toString());
    }

    @Test
    public void labelAnimationAndSelectionEvent() {
        LabelDrawable label = new LabelDrawable();
        slider.s.add(label);
        ValueAnimator animator = ValueAnimator.ofFloat(0F, 1F);
        // A null interpolator makes ValueAnimator linear, so fraction 0.5 yields an animated value
        // of 0.5.
        animator.setInterpolator(null);
        animator.setCurrentFraction(0.5F);
        new LabelAnimatorUpdateListener(slider).onAnimationUpdate(animator);
        assertEquals(0.5F, label.scaleX, 1e-6F);
        assertEquals(1.2F, label.pivotY, 0F);
        assertEquals(0.31F / 0.81F, label.opacity, 1e-5F);
        // The end listener leaves the label with a drawable callback set.
        new LabelAnimatorEndListener(slider).onAnimationEnd(animator);
        assertNotNull(label.getCallback());

        // Run directly, the sender emits one view-selected event for virtual view 1.
        AccessibilityEventSender selection = new AccessibilityEventSender(slider);
        selection.virtualViewId = 1;
        selection.run();
        assertEquals(Arrays.asList(AccessibilityEvent.TYPE_VIEW_SELECTED), sent);
    }
}
