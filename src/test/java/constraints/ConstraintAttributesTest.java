/*
 * Reads Transition elements from R.xml.lib_transition into ConstraintAttributes and checks the
 * parsed fields. It also checks the fallback to the owner ConstraintSetBuilder's default duration
 * and animation type when an element leaves them out, and the copy constructor, including a null
 * source.
 */
package constraints;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.XmlResourceParser;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uyg.kuranhatmiseriffree.com.R;

@RunWith(RobolectricTestRunner.class)
public class ConstraintAttributesTest {
    private static ConstraintAttributes next(ConstraintSetBuilder owner, Context context, XmlResourceParser parser) throws Exception {
        // Skips parser events until the next Transition start tag, so successive calls on one
        // parser return successive Transition elements.
        while (parser.next() != XmlResourceParser.START_TAG || !"Transition".equals(parser.getName())) {
        }
        return new ConstraintAttributes(owner, context, parser);
    }

    @Test
    public void transitionsFromXmlAndCopy() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConstraintSetBuilder owner = new ConstraintSetBuilder();
        // These defaults matter only for the second element. It omits duration and type, so it
        // gets 300 and 2 and is marked default.
        owner.defaultDuration = 300;
        owner.defaultAnimationType = 2;
        XmlResourceParser parser = context.getResources().getXml(R.xml.lib_transition);
        ConstraintAttributes t = next(owner, context, parser);
        assertEquals(R.id.lib_transition, t.viewId);
        assertEquals(2, t.priority);
        assertEquals(R.layout.translation_sep, t.startLayoutId);
        assertEquals(R.layout.translation_row, t.endLayoutId);
        // Parsing also fills owner.constraintSets for the start layout, and that set's viewIds
        // include separator_txt.
        assertTrue(owner.constraintSets.get(R.layout.translation_sep).viewIds.contains(R.id.separator_txt));
        assertEquals(250, t.duration);
        assertEquals(1, t.animationType);
        assertEquals(-2, t.dimensionMode);
        assertEquals(android.R.anim.linear_interpolator, t.resourceId);
        assertEquals(3, t.curveFit);
        assertEquals(0.5F, t.progress, 0F);
        assertTrue(t.fireAfterExit);
        assertEquals(4, t.reserved);
        assertFalse(t.isDefault);

        ConstraintAttributes plain = next(owner, context, parser);
        assertEquals(-1, plain.dimensionMode);
        assertEquals("easeIn", plain.stringValue);
        assertEquals(300, plain.duration);
        assertEquals(2, plain.animationType);
        assertTrue(plain.isDefault);

        // A copy keeps the timing values but resets viewId to -1 and shares the same keyFrames
        // object. A null source gives duration 400 rather than the owner's 300.
        ConstraintAttributes copy = new ConstraintAttributes(owner, t);
        assertEquals(250, copy.duration);
        assertEquals(-1, copy.viewId);
        assertSame(t.keyFrames, copy.keyFrames);
        assertEquals(400, new ConstraintAttributes(owner, (ConstraintAttributes) null).duration);
    }
}
