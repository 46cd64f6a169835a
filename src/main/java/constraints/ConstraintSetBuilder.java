package constraints;

import android.util.SparseArray;

import androidx.constraintlayout.widget.ConstraintSet;

// Defaults for the transitions it owns, and the constraint sets they load, by layout id.
public final class ConstraintSetBuilder {
    /**
     * Starts at 400. defaultAnimationType starts at 0 and constraintSets empty.
     */
    public int defaultDuration = 400;
    public int defaultAnimationType;
    public final SparseArray<ConstraintSet> constraintSets = new SparseArray<>();
}
