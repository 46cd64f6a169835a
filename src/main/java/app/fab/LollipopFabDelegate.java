/*
 * Drives a floating action button's shadow through the platform elevation and translationZ and
 * builds its ripple background. On API 21 onStateChanged sets elevation and translationZ directly
 * from the enabled, pressed, focused and hovered state; on other versions updateStateAnimator
 * installs a StateListAnimator built from createElevationAnimator. buildRippleBackground makes a
 * shadow drawable from shadowShape, optionally layers a border under it, and wraps the result in a
 * RippleDrawable stored as both rippleDrawable and contentBackground, which setRippleColor later
 * recolours. getPadding and shouldAddPadding apply the same rule, based on the target's s flag,
 * shadowPaddingEnabled and the button size against maxImageSize.
 */
package app.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import shape.ShadowDrawable;
import shape.ShadowShape;
import network.DelegatingHandler;
import ripple.ColorStateListUtils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Objects;

import uyg.kuranhatmiseriffree.com.R;

/**
 * FloatingActionButton implementation that relies on the platform elevation and translation Z
 * and uses a {@link RippleDrawable} as the button's background.
 */
public final class LollipopFabDelegate extends FabImpl {
    /**
     * Holds the StateListAnimator this delegate last installed; while it is still null and the
     * button has no animator, the identity check in updateStateAnimator lets the first build
     * happen.
     */
    public StateListAnimator shadowAnimator;

    public LollipopFabDelegate(FloatingActionButton fab, DelegatingHandler shadowViewDelegate) {
        super(fab, shadowViewDelegate);
    }

    /**
     * Left empty because the shadow comes from the view's own elevation and translationZ.
     */
    @Override
    public final void updateShadowState() {
    }

    @Override
    public final void refreshShadow() {
        // Only the padding needs recomputing here; the shadow itself follows the view elevation.
        updatePadding();
    }

    @Override
    public final void onStateChanged(int[] state) {
        // Only API 21 takes this path, where no animator is installed. Pressed wins over focused
        // or hovered, and a disabled button drops both elevation and translationZ to 0.
        if (Build.VERSION.SDK_INT == 21) {
            if (fab.isEnabled()) {
                fab.setElevation(elevation);
                if (fab.isPressed()) {
                    fab.setTranslationZ(pressedTranslationZ);
                } else if (fab.isFocused() || fab.isHovered()) {
                    fab.setTranslationZ(hoveredFocusedTranslationZ);
                } else {
                    fab.setTranslationZ(0f);
                }
            } else {
                fab.setElevation(0f);
                fab.setTranslationZ(0f);
            }
        }
    }

    @Override
    public final void updateStateAnimator(float rootElevation, float focusedTranslationZ, float pressedTranslationZ) {
        // API 21 gets no animator; its drawable state is refreshed instead.
        if (Build.VERSION.SDK_INT == 21) {
            fab.refreshDrawableState();
        } else {
            // Only rebuild while the installed animator is still the one created here.
            if (fab.getStateListAnimator() == shadowAnimator) {
                StateListAnimator stateListAnimator = new StateListAnimator();

                AnimatorSet pressedSet = createElevationAnimator(rootElevation, pressedTranslationZ);
                // A StateListAnimator plays the first state spec that matches, so pressed is added
                // before the broader focused, hovered and enabled specs that a pressed, enabled
                // button would also match.
                stateListAnimator.addState(PRESSED_ENABLED_STATE_SET, pressedSet);

                // Add animators for the rest of the enabled states
                AnimatorSet focusedSet = createElevationAnimator(rootElevation, focusedTranslationZ);
                // Focused, hovered and plain enabled all use focusedTranslationZ; only pressed
                // uses pressedTranslationZ.
                stateListAnimator.addState(FOCUSED_ENABLED_STATE_SET, focusedSet);

                AnimatorSet hoveredSet = createElevationAnimator(rootElevation, focusedTranslationZ);
                stateListAnimator.addState(HOVERED_ENABLED_STATE_SET, hoveredSet);

                AnimatorSet enabledSet = createElevationAnimator(rootElevation, focusedTranslationZ);
                stateListAnimator.addState(ENABLED_STATE_SET, enabledSet);

                // The default-state set plays in order: elevation jumps to rootElevation at once,
                // on API 22 to 24 translationZ is first animated for 100 ms to its current value,
                // then translationZ falls to 0 over 100 ms.
                AnimatorSet set = new AnimatorSet();
                ArrayList<Animator> animators = new ArrayList<>();

                ObjectAnimator zAnimator = ObjectAnimator.ofFloat(fab, "elevation", rootElevation)
                        .setDuration(0);

                animators.add(zAnimator);

                if (Build.VERSION.SDK_INT >= 22 && Build.VERSION.SDK_INT <= 24) {
                    ObjectAnimator yAnimator = ObjectAnimator.ofFloat(fab, View.TRANSLATION_Z, fab.getTranslationZ())
                            .setDuration(100);
                    animators.add(yAnimator);
                }

                ObjectAnimator translationZAnimator = ObjectAnimator.ofFloat(fab, View.TRANSLATION_Z, 0f)
                        .setDuration(100);

                animators.add(translationZAnimator);

                set.playSequentially(animators.toArray(new Animator[0]));
                set.setInterpolator(DEFAULT_INTERPOLATOR);
                stateListAnimator.addState(DEFAULT_STATE_SET, set);

                // Finally add a animator for the empty state
                AnimatorSet emptySet = createElevationAnimator(0f, 0f);
                stateListAnimator.addState(EMPTY_STATE_SET, emptySet);

                // Kept so the next call recognises this animator as its own and may replace it.
                shadowAnimator = stateListAnimator;
                fab.setStateListAnimator(shadowAnimator);
            }
        }

        // Runs on every API level, after any animator change.
        if (shouldAddPadding()) {
            updatePadding();
        }
    }

    @Override
    public final void onCompatPaddingChanged() {
    }

    @Override
    public final void setRippleColor(ColorStateList rippleColor) {
        // Recolours the existing ripple in place when buildRippleBackground has made one;
        // otherwise the superclass handles the colour.
        if (rippleDrawable instanceof RippleDrawable) {
            ((RippleDrawable) rippleDrawable).setColor(ColorStateListUtils.toRippleColor(rippleColor));
        } else {
            super.setRippleColor(rippleColor);
        }
    }

    @Override
    public final void buildRippleBackground(ColorStateList fillColor, PorterDuff.Mode tintMode, ColorStateList rippleColor, int borderWidth) {
        // shadowShape must be set before this call, because createBackground and the border both
        // require it to be non-null.
        shadowDrawable = createBackground();
        shadowDrawable.setTintList(fillColor);

        if (tintMode != null) {
            shadowDrawable.setTintMode(tintMode);
        }

        shadowDrawable.attachContext(fab.getContext());

        final Drawable rippleContent;

        if (borderWidth > 0) {
            Context context = fab.getContext();
            BorderDrawable border = new BorderDrawable(Objects.requireNonNull(shadowShape));
            int topOuterColor = context.getColor(R.color.design_fab_stroke_top_outer_color);
            int topInnerColor = context.getColor(R.color.design_fab_stroke_top_inner_color);
            int endInnerColor = context.getColor(R.color.design_fab_stroke_end_inner_color);
            int endOuterColor = context.getColor(R.color.design_fab_stroke_end_outer_color);
            border.topOuterColor = topOuterColor;
            border.topInnerColor = topInnerColor;
            border.endInnerColor = endInnerColor;
            border.endOuterColor = endOuterColor;
            float width = borderWidth;
            // Stroke width is set only when the width changes and is 1.3333 times borderWidth, so
            // a borderWidth of 3 draws a stroke of about 4.
            if (border.borderWidth != width) {
                border.borderWidth = width;
                border.paint.setStrokeWidth(width * 1.3333F);
                border.shaderDirty = true;
                border.invalidateSelf();
            }
            if (fillColor != null) {
                // The tint colour comes from fillColor at the border's current state, keeping the
                // previous colour when no state entry matches.
                border.currentTintColor = fillColor.getColorForState(border.getState(), border.currentTintColor);
            }
            border.tintList = fillColor;
            border.shaderDirty = true;
            border.invalidateSelf();
            strokeDrawable = border;
            // A LayerDrawable draws index 0 first, so the border is painted beneath the shadow
            // drawable.
            Drawable[] layers = {Objects.requireNonNull(strokeDrawable), shadowDrawable};
            rippleContent = new LayerDrawable(layers);
        } else {
            strokeDrawable = null;
            rippleContent = shadowDrawable;
        }

        rippleDrawable = new RippleDrawable(ColorStateListUtils.toRippleColor(rippleColor), rippleContent, null);

        contentBackground = rippleDrawable;
    }

    @Override
    public final boolean shouldAddPadding() {
        // True when the target's s flag is set, or when shadow padding is on and the button is
        // smaller than maxImageSize; getPadding returns non-zero insets under the same conditions.
        return ((FloatingActionButton) mShadowViewDelegate.target).s || (shadowPaddingEnabled && fab.getSizeDimension() < maxImageSize);
    }

    /**
     * Both animators start together: elevation changes with no delay while translationZ animates
     * over 100 ms.
     */
    public final AnimatorSet createElevationAnimator(float elevation, float translationZ) {
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(fab, "elevation", elevation).setDuration(0))
                .with(ObjectAnimator.ofFloat(fab, View.TRANSLATION_Z, translationZ).setDuration(100))
        ;
        set.setInterpolator(DEFAULT_INTERPOLATOR);
        return set;
    }

    @Override
    public final ShadowDrawable createBackground() {
        ShadowShape shape = shadowShape;
        Objects.requireNonNull(shape);
        // Throws NullPointerException when shadowShape has not been set.
        return new ShadowShapeDrawable(shape);
    }

    @Override
    public final void getPadding(Rect rect) {
        FloatingActionButton delegate = (FloatingActionButton) this.mShadowViewDelegate.target;
        if (delegate.s) {
            super.getPadding(rect);
        } else if (!shadowPaddingEnabled || fab.getSizeDimension() >= maxImageSize) {
            rect.set(0, 0, 0, 0);
        } else {
            // The size gap is split evenly on all four sides with integer division: a maxImageSize
            // of 57 and a size of 40 give an offset of 8.
            int offset = (maxImageSize - fab.getSizeDimension()) / 2;
            rect.set(offset, offset, offset, offset);
        }
    }

    @Override
    public final float getElevation() {
        // Reports the view's current elevation rather than the stored elevation field.
        return fab.getElevation();
    }

}
