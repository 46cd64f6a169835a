package styleables;

import uyg.kuranhatmiseriffree.com.R;

/**
 * Index a TypedArray obtained with transition by the positions listed below.
 */
public final class TextAppearanceStyleable {
    // Transition attributes: 0 id, 1 autoTransition, 2 constraintSetStart, 3 constraintSetEnd,
    // 4 duration, 5 layoutDuringTransition, 6 motionInterpolator, 7 pathMotionArc, 8 staggered,
    // 9 transitionDisable, 10 transitionFlags.
    public static final int[] transition = R.styleable.Transition;
}
