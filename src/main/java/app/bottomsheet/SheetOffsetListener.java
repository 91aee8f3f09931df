package app.bottomsheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Forwards each animated frame's value to the behavior's shape drawable; does nothing while it is null.
 */
public final class SheetOffsetListener implements ValueAnimator.AnimatorUpdateListener {
  public final BottomSheetBehavior behavior;

  public SheetOffsetListener(BottomSheetBehavior sheetBehavior) {
    this.behavior = sheetBehavior;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // The animator must be set up with float values, or this cast throws.
    float offset = (float) animation.getAnimatedValue();
    MaterialShapeDrawable target = behavior.materialShapeDrawable;
    if (target != null) {
      target.setInterpolation(offset);
    }
  }
}
