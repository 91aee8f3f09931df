/*
 * Moves a text field's cursor to the touched spot while keeping the system soft keyboard hidden,
 * consuming every touch.
 */
package app.matrix;

import android.text.InputType;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import gauss.elimination.gausselim.MyKeyboard;

public final class KeyboardTouchListener implements View.OnTouchListener {

  public final MyKeyboard keyboard;

  public KeyboardTouchListener(MyKeyboard keyboard) {
    this.keyboard = keyboard;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    EditText editText = (EditText) v;
    int inType = editText.getInputType();
    // Input type TYPE_NULL lets the field handle the touch without raising the system keyboard;
    // the type is restored after.
    editText.setInputType(InputType.TYPE_NULL);
    editText.onTouchEvent(event);
    editText.setInputType(inType);
    keyboard.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    Log.d("MatCalcPro", event.toString());
    // Maps touch x plus horizontal scroll to a character offset on the first line only.
    int offset = editText.getLayout().getOffsetForHorizontal(0, event.getX() + v.getScrollX());
    editText.setSelection(offset);
    return true;
  }
}
