/*
 * Holds the settings of one transition, read either from XML attributes or copied from another
 * instance. The parsing constructor starts from the owner's default duration and animation type,
 * then overwrites only the attributes present in the element. Start and end attributes that point
 * to layout resources also load a ConstraintSet, which is added to the owner's constraintSets
 * under the layout id.
 */
package constraints;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.SparseArray;
import android.util.Xml;

import androidx.constraintlayout.widget.ConstraintSet;

import java.util.ArrayList;

import styleables.TextAppearanceStyleable;

public final class ConstraintAttributes {
    /**
     * -1 means no id was given. startLayoutId, endLayoutId, resourceId and curveFit use the same
     * sentinel.
     */
    public int viewId = -1;
    /**
     * Set only by the parsing constructor, when the element gives no end layout.
     */
    public boolean isDefault = false;
    public int startLayoutId = -1;
    public int endLayoutId = -1;
    /**
     * Attribute index 6 sets this to -2 for a resource reference, to -1 for a plain string, or to
     * a raw integer otherwise.
     */
    public int dimensionMode = 0;
    public String stringValue = null;
    public int resourceId = -1;
    /**
     * 400 survives only through the copy constructor with a null source, because the parsing
     * constructor replaces it with owner.defaultDuration first.
     */
    public int duration = 400;
    public float progress = 0.0F;
    public ArrayList keyFrames = new ArrayList();
    public ConstraintKeyCycle currentKeyCycle = null;
    public final ArrayList keyList = new ArrayList();
    public int priority = 0;
    public boolean fireAfterExit = false;
    public int curveFit = -1;
    public int animationType = 0;
    public int reserved = 0;
    public final ConstraintSetBuilder owner;

    public ConstraintAttributes(ConstraintSetBuilder owner, Context context, XmlResourceParser parser) {
        this.duration = owner.defaultDuration;
        this.animationType = owner.defaultAnimationType;
        this.owner = owner;
        TypedArray array = context.obtainStyledAttributes(Xml.asAttributeSet(parser), TextAppearanceStyleable.transition);
        int indexCount = array.getIndexCount();
        // getIndexCount and getIndex walk only the attributes actually present in the element, so
        // absent attributes keep their defaults.
        for(int i = 0; i < indexCount; ++i) {
            int index = array.getIndex(i);
            ConstraintSet constraintSet;
            SparseArray sets;
            if (index == 2) {
                sets = this.owner.constraintSets;
                this.startLayoutId = array.getResourceId(index, this.startLayoutId);
                // Only a layout resource is turned into a ConstraintSet. An id of any other type
                // stays in startLayoutId and nothing is loaded.
                if ("layout".equals(context.getResources().getResourceTypeName(this.startLayoutId))) {
                    constraintSet = new ConstraintSet();
                    constraintSet.load(context, this.startLayoutId);
                    sets.append(this.startLayoutId, constraintSet);
                }
            } else if (index == 3) {
                sets = this.owner.constraintSets;
                this.endLayoutId = array.getResourceId(index, this.endLayoutId);
                if ("layout".equals(context.getResources().getResourceTypeName(this.endLayoutId))) {
                    constraintSet = new ConstraintSet();
                    constraintSet.load(context, this.endLayoutId);
                    sets.append(this.endLayoutId, constraintSet);
                }
            } else if (index == 6) {
                int type = array.peekValue(index).type;
                // 1 is a resource reference, 3 is a string
                if (type == 1) {
                    this.resourceId = array.getResourceId(index, -1);
                    if (this.resourceId != -1) {
                        this.dimensionMode = -2;
                    }
                } else if (type == 3) {
                    this.stringValue = array.getString(index);
                    // Example: the string a/b has its slash at position 1, so it is read as a
                    // resource reference and dimensionMode becomes -2. A string with no slash, or
                    // one that starts with a slash, gives -1.
                    if (this.stringValue.indexOf("/") > 0) {
                        this.resourceId = array.getResourceId(index, -1);
                        this.dimensionMode = -2;
                    } else {
                        this.dimensionMode = -1;
                    }
                } else {
                    this.dimensionMode = array.getInteger(index, this.dimensionMode);
                }
            } else if (index == 4) {
                this.duration = array.getInt(index, this.duration);
            } else if (index == 8) {
                this.progress = array.getFloat(index, this.progress);
            } else if (index == 1) {
                this.priority = array.getInteger(index, this.priority);
            } else if (index == 0) {
                this.viewId = array.getResourceId(index, this.viewId);
            } else if (index == 9) {
                this.fireAfterExit = array.getBoolean(index, this.fireAfterExit);
            } else if (index == 7) {
                this.curveFit = array.getInteger(index, -1);
            } else if (index == 5) {
                this.animationType = array.getInteger(index, 0);
            } else if (index == 10) {
                this.reserved = array.getInteger(index, 0);
            }
        }

        if (this.endLayoutId == -1) {
            this.isDefault = true;
        }

        // recycle hands the TypedArray back to the framework, so the array must not be read after
        // this line.
        array.recycle();
    }

    /**
     * Copies the curve fit, dimension settings, duration, key frames, progress and animation type.
     * The layout ids, view id, priority and flags keep their declared defaults, and keyList starts
     * as a new empty list.
     */
    public ConstraintAttributes(ConstraintSetBuilder owner, ConstraintAttributes copy) {
        this.owner = owner;
        if (copy != null) {
            this.curveFit = copy.curveFit;
            this.dimensionMode = copy.dimensionMode;
            this.stringValue = copy.stringValue;
            this.resourceId = copy.resourceId;
            this.duration = copy.duration;
            // Assigns the same list object, so both instances share one keyFrames list.
            this.keyFrames = copy.keyFrames;
            this.progress = copy.progress;
            this.animationType = copy.animationType;
        }
    }
}
