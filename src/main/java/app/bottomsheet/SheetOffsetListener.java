package app.bottomsheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import l4.f_2;

/**
 * Forwards each animated frame's value to the behavior's h object; does nothing while h is null.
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
    f_2 target = behavior.h;
    if (target != null) {
      target.p(offset);
    }
  }
}
