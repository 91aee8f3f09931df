/*
 * Checks that SheetOffsetListener copies an animator's current value into the interpolation of the
 * bottom sheet's shape drawable.
 */
package app.bottomsheet;

import static org.junit.Assert.assertEquals;

import android.animation.ValueAnimator;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SheetOffsetListenerTest {
    @Test
    public void forwardsAnimatedValueToShapeDrawable() {
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        behavior.materialShapeDrawable = new MaterialShapeDrawable();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 8f);
        // A null interpolator makes ValueAnimator run linearly, so fraction 0.25 on the range 0 to
        // 8 gives the value 2.
        animator.setInterpolator(null);
        animator.setCurrentFraction(0.25f);
        new SheetOffsetListener(behavior).onAnimationUpdate(animator);
        assertEquals(2f, behavior.materialShapeDrawable.interpolation, 0f);
    }
}
