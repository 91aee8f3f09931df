package app.bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import j0.f_2;

/**
 * Moves the sheet to a fixed state when triggered.
 */
public final class SheetStateClickListener implements f_2 {
  public final BottomSheetBehavior behavior;
  public final int state;

  public SheetStateClickListener(BottomSheetBehavior sheetBehavior, int state) {
    this.behavior = sheetBehavior;
    this.state = state;
  }

  @Override
  public boolean a(View ignored) {
    behavior.B(state);
    return true;
  }
}
