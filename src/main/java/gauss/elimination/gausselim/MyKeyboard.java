/*
 * Provides an on-screen numeric keypad that edits whichever EditText currently has focus in the
 * host activity, working directly on that field's Editable. The constructor inflates the key
 * layout, registers this view as the click listener for all sixteen keys and maps key ids to the
 * text the digit keys insert. onClick reads the focused field's text and cursor, then applies
 * per-key rules that allow at most one minus sign at the start, one decimal point and one fraction
 * slash. showKeyboard and hideKeyboard toggle this view's visibility, and showKeyboard also
 * dismisses the system soft keyboard.
 */
package gauss.elimination.gausselim;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import gauss.elimination.gausselim.app.R;

import java.util.Locale;

public class MyKeyboard extends LinearLayout implements View.OnClickListener {
    /**
     * Keyed by view id; onClick reads only the digit entries, while the other keys insert fixed
     * characters or perform actions.
     */
    public SparseArray<String> buttonLabels = new SparseArray<>();
    public Activity activity;

    public Button button1;
    public Button button2;
    public Button button3;
    public Button button4;
    public Button button5;
    public Button button6;
    public Button button7;
    public Button button8;
    public Button button9;
    public Button button0;
    public Button buttonMinus;
    public ImageButton buttonKeyboard;
    public Button buttonDot;
    public Button buttonDiv;
    public Button buttonDelete;
    public Button buttonEnter;

    public MyKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The context must be an Activity, as the cast requires; onClick later uses it to find the
        // focused view and the next field.
        this.activity = (Activity) context;

        // Inflate layout from the XML
        LayoutInflater.from(context).inflate(R.layout.keyboard, this, true);

        // Initialize buttons
        button1 = findViewById(R.id.button_1);
        button2 = findViewById(R.id.button_2);
        button3 = findViewById(R.id.button_3);
        button4 = findViewById(R.id.button_4);
        button5 = findViewById(R.id.button_5);
        button6 = findViewById(R.id.button_6);
        button7 = findViewById(R.id.button_7);
        button8 = findViewById(R.id.button_8);
        button9 = findViewById(R.id.button_9);
        button0 = findViewById(R.id.button_0);
        buttonMinus = findViewById(R.id.button_minus);
        buttonKeyboard = findViewById(R.id.button_keyboard);
        buttonDot = findViewById(R.id.button_dot);
        buttonDiv = findViewById(R.id.button_div);
        buttonDelete = findViewById(R.id.button_delete);
        buttonEnter = findViewById(R.id.button_enter);

        // Set click listeners
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
        button5.setOnClickListener(this);
        button6.setOnClickListener(this);
        button7.setOnClickListener(this);
        button8.setOnClickListener(this);
        button9.setOnClickListener(this);
        button0.setOnClickListener(this);
        buttonMinus.setOnClickListener(this);
        buttonKeyboard.setOnClickListener(this);
        buttonDot.setOnClickListener(this);
        buttonDiv.setOnClickListener(this);
        buttonDelete.setOnClickListener(this);
        buttonEnter.setOnClickListener(this);

        // Initialize button labels
        buttonLabels.put(R.id.button_1, "1");
        buttonLabels.put(R.id.button_2, "2");
        buttonLabels.put(R.id.button_3, "3");
        buttonLabels.put(R.id.button_4, "4");
        buttonLabels.put(R.id.button_5, "5");
        buttonLabels.put(R.id.button_6, "6");
        buttonLabels.put(R.id.button_7, "7");
        buttonLabels.put(R.id.button_8, "8");
        buttonLabels.put(R.id.button_9, "9");
        buttonLabels.put(R.id.button_0, "0");
        buttonLabels.put(R.id.button_minus, "-");
        buttonLabels.put(R.id.button_keyboard, "k");
        buttonLabels.put(R.id.button_dot, "/");
        buttonLabels.put(R.id.button_div, "*");
        buttonLabels.put(R.id.button_enter, "\n");
    }

    public void setInputConnection(InputConnection ic) {

    }

    @Override
    public void onClick(View v) {
        // A focused view that is not an EditText leaves nothing to edit.
        View view = activity.getWindow().getCurrentFocus();
        EditText editText = view instanceof EditText ? (EditText) view : null;
        if (editText != null) {
            Editable editable = editText.getText();
            if (editable != null) {
                // With no selection getSelectionStart returns a negative value, and beforeCursor
                // is then empty; otherwise the text splits at the cursor, e.g. "12.5" with the
                // cursor at 2 gives "12" and ".5".
                int cursorPosition = editText.getSelectionStart();
                String afterCursor;
                String beforeCursor;
                String fullText = editable.toString();
                if ((cursorPosition < fullText.length())) {
                    afterCursor = fullText.substring(cursorPosition);
                } else {
                    afterCursor = "";
                }
                if (cursorPosition >= 0) {
                    beforeCursor = fullText.substring(0, cursorPosition);
                } else {
                    beforeCursor = "";
                }

                Locale locale = getResources().getConfiguration().locale;
                if (v.getId() == R.id.button_delete) {
                    if (cursorPosition > 0) {
                        // Removes the single character before the cursor, so at position 0 delete
                        // does nothing.
                        editable.delete(cursorPosition - 1, cursorPosition);
                    }
                } else {
                    String charToInsert;
                    boolean toInsert = false;

                    if (v.getId() == R.id.button_minus) {
                        // a minus sign only at the start and only once
                        if (cursorPosition != 0) return;
                        // Checking for "+" as well means an explicitly signed value blocks a
                        // second sign; for example "5" with the cursor at 0 becomes "-5", while
                        // "-5" or "+5" stays unchanged.
                        if (!(fullText.contains("-") || fullText.contains("+"))) {
                            charToInsert = "-";
                            editable.insert(cursorPosition, charToInsert);
                        }

                    } else if (v.getId() == R.id.button_keyboard) {
                        hideKeyboard();
                    } else if (v.getId() == R.id.button_dot) {
                        charToInsert = ".";
                        // Both halves are checked, so the whole field holds at most one decimal
                        // point: pressing it anywhere in "1.5" has no effect.
                        if (!(afterCursor.contains(".") || beforeCursor.contains("."))) {
                            editable.insert(cursorPosition, charToInsert);
                        }
                    } else if (v.getId() == R.id.button_div) {
                        // A slash is refused at the start of the field, and like the dot only one
                        // may exist, so "3" becomes "3/" but "3/4" rejects another.
                        if (beforeCursor.equals("")) return;
                        charToInsert = "/";
                        if (!(afterCursor.contains("/") || beforeCursor.contains("/"))) {
                            editable.insert(cursorPosition, charToInsert);
                        }
                    } else if (v.getId() == R.id.button_enter) {
                        // move focus to the next field
                        if (view != null && view.getClass() == AppCompatEditText.class) {
                            View nextEditText = activity.
                                    findViewById(editText.getNextFocusForwardId());
                            if (nextEditText != null) {
                                nextEditText.requestFocus();
                            }
                        }
                    } else if (v.getId() == R.id.button_0 || v.getId() == R.id.button_1 ||
                            v.getId() == R.id.button_2
                            || v.getId() == R.id.button_3 || v.getId() == R.id.button_4 ||
                            v.getId() == R.id.button_5
                            || v.getId() == R.id.button_6 || v.getId() == R.id.button_7 ||
                            v.getId() == R.id.button_8
                            || v.getId() == R.id.button_9 || v.getId() == R.id.button_0) {
                        // Digits only set the flag; the character comes from buttonLabels below,
                        // so each digit id must be present there.
                        toInsert = true;

                    }

                    if (toInsert) {
                        charToInsert = buttonLabels.get(v.getId());
                        editable.insert(cursorPosition, charToInsert);
                    }
                }
            }
        }
    }

    public void hideKeyboard() {
        setVisibility(View.GONE);
        // Disabling as well as hiding marks the keypad as inactive; showKeyboard reverses both.
        setEnabled(false);
    }

    public void showKeyboard(View v) {
        setVisibility(View.VISIBLE);
        setEnabled(true);
        if (v != null) {
            InputMethodManager imm =
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Dismisses the system soft keyboard for the window holding v so it does not cover
            // this keypad; a null v leaves the system keyboard as it is.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

}
