/*
 * Holds a floating action button's elevation values and background drawables, and turns elevation
 * into view padding. Subclasses supply the shadow, the ripple background, state handling and
 * getElevation. getPadding reads getElevation and pressedTranslationZ, and updatePadding pushes
 * that result onto the button.
 */
package app.fab;

import android.animation.TimeInterpolator;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.PathInterpolator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import network.DelegatingHandler;
import ripple.ColorStateListUtils;
import shape.ShadowDrawable;
import shape.ShadowShape;

// The floating action button's background, shadow and padding; the delegate holds the button as target.
public abstract class FabImpl {
    /**
     * An ease-in curve with control points (0.4, 0) and (1, 1).
     */
    static final TimeInterpolator DEFAULT_INTERPOLATOR = new PathInterpolator(0.4F, 0F, 1F, 1F);
    /**
     * Each set pairs a state with state_enabled, so it matches only an enabled button in that
     * state.
     */
    static final int[] PRESSED_ENABLED_STATE_SET = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    static final int[] FOCUSED_ENABLED_STATE_SET = {android.R.attr.state_focused, android.R.attr.state_enabled};
    static final int[] HOVERED_ENABLED_STATE_SET = {android.R.attr.state_hovered, android.R.attr.state_enabled};
    // Hovered and focused at once, so a resting enabled button falls through to DEFAULT_STATE_SET
    // (translationZ 0); a disabled one matches only EMPTY_STATE_SET.
    static final int[] ENABLED_STATE_SET = {android.R.attr.state_hovered, android.R.attr.state_focused, android.R.attr.state_enabled};
    static final int[] DEFAULT_STATE_SET = {android.R.attr.state_enabled};
    /**
     * An empty state set matches any state.
     */
    static final int[] EMPTY_STATE_SET = new int[0];

    public final FloatingActionButton fab;
    public final DelegatingHandler mShadowViewDelegate;
    public float elevation;
    public float hoveredFocusedTranslationZ;
    public float pressedTranslationZ;
    public ShadowShape shadowShape = new ShadowShape();
    public ShadowDrawable shadowDrawable;
    public BorderDrawable strokeDrawable;
    public Drawable rippleDrawable;
    public Drawable contentBackground;
    // Pads a button smaller than maxImageSize (the minimum touch target) up to it.
    public boolean shadowPaddingEnabled = true;
    public int maxImageSize;

    public FabImpl(FloatingActionButton fab, DelegatingHandler shadowViewDelegate) {
        this.fab = fab;
        this.mShadowViewDelegate = shadowViewDelegate;
        // 48 dp in pixels; at density 2.0 this is 96.
        maxImageSize = (int) (48 * fab.getResources().getDisplayMetrics().density);
    }

    public abstract void updateShadowState();

    public abstract void refreshShadow();

    public abstract void onStateChanged(int[] state);

    public abstract void updateStateAnimator(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ);

    public abstract void onCompatPaddingChanged();

    public abstract void buildRippleBackground(ColorStateList fillColor, PorterDuff.Mode tintMode, ColorStateList rippleColor, int borderWidth);

    public abstract boolean shouldAddPadding();

    public abstract ShadowDrawable createBackground();

    public abstract float getElevation();

    /**
     * Does nothing until a ripple drawable exists; ColorStateListUtils converts the colour before
     * it is applied.
     */
    public void setRippleColor(ColorStateList rippleColor) {
        if (rippleDrawable != null) {
            rippleDrawable.setTintList(ColorStateListUtils.toRippleColor(rippleColor));
        }
    }

    // Room for the shadow: the elevation plus the pressed lift, half again below, and at least
    // the touch-target padding.
    public void getPadding(Rect rect) {
        // Halves the size gap with integer division and never goes below zero: maxImageSize 96 and
        // size 81 give 7, and a button of 96 or more gives 0.
        int minPadding = shadowPaddingEnabled ? Math.max(0, (maxImageSize - fab.getSizeDimension()) / 2) : 0;
        float shadow = getElevation() + pressedTranslationZ;
        // For example, elevation 6 and pressedTranslationZ 6 give a shadow of 12, so 12 left and
        // right and ceil(18) = 18 top and bottom, unless minPadding is larger.
        int horizontal = Math.max(minPadding, (int) Math.ceil(shadow));
        int vertical = Math.max(minPadding, (int) Math.ceil(shadow * 1.5F));
        rect.set(horizontal, vertical, horizontal, vertical);
    }

    /**
     * The button's padding changes only here, so call this again after elevation, pressed lift,
     * size or shadowPaddingEnabled change.
     */
    public final void updatePadding() {
        Rect rect = new Rect();
        getPadding(rect);
        fab.setPadding(rect.left, rect.top, rect.right, rect.bottom);
    }
}
