/*
 * Holds a bottom sheet behavior and a hide flag, both set once in the constructor and exposed as
 * public final fields.
 */
package app.bottomsheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import f4.s_2;

public final class SheetSettleAction implements s_2.a_2 {
  public final BottomSheetBehavior behavior;
  public final boolean shouldHide;

  public SheetSettleAction(BottomSheetBehavior sheetBehavior, boolean shouldHide) {
    this.behavior = sheetBehavior;
    this.shouldHide = shouldHide;
  }
}
