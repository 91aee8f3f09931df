/*
 * Shows the custom keyboard for a view when it gains focus and hides it when focus is lost.
 */
package app.matrix;

import android.view.View;

import gauss.elimination.gausselim.MyKeyboard;

public final class KeyboardFocusListener implements View.OnFocusChangeListener {

  public final MyKeyboard keyboard;

  public KeyboardFocusListener(MyKeyboard keyboard) {
    this.keyboard = keyboard;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    if (hasFocus) {
      keyboard.showKeyboard(v);
    } else {
      keyboard.hideKeyboard();
    }
  }

}
