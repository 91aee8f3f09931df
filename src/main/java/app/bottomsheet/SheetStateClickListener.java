/*
 * Accessibility action that, when performed, moves the held bottom sheet behavior to the state
 * fixed at construction, ignoring the view and arguments.
 */
package app.bottomsheet;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetStateClickListener implements AccessibilityViewCommand {
  public final BottomSheetBehavior behavior;
  public final int state;

  public SheetStateClickListener(BottomSheetBehavior sheetBehavior, int state) {
    this.behavior = sheetBehavior;
    this.state = state;
  }

  @Override
  public boolean perform(View ignored, CommandArguments arguments) {
    behavior.setState(state);
    // Reports the action as handled in every case.
    return true;
  }
}
