/*
 * Shows the custom keyboard for whichever view is clicked, passing that view to the keyboard.
 */
package app.matrix;

import android.view.View;

import gauss.elimination.gausselim.MyKeyboard;

public final class KeyboardClickListener implements View.OnClickListener {

  public final MyKeyboard keyboard;

  public KeyboardClickListener(MyKeyboard keyboard) {
    this.keyboard = keyboard;
  }

  @Override
  public void onClick(View v) {
    this.keyboard.showKeyboard(v);
  }
}
