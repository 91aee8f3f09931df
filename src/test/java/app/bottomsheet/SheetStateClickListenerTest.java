/*
 * Checks that performing the click listener returns true and moves the behaviour to the state it
 * was built with, here 3.
 */
package app.bottomsheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import org.junit.Test;

public class SheetStateClickListenerTest {
    @Test
    public void movesBehaviourToItsState() {
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        assertTrue(new SheetStateClickListener(behavior, 3).perform(null, null));
        assertEquals(3, behavior.state);
    }
}
