/*
 * Drives MainActivity through Robolectric as a user would: start() builds and idles the activity,
 * and the helpers tap cells, press keypad keys, click buttons, move the size bars or open menu
 * items, idling the main looper so posted work settles before the asserts. Every helper reads the
 * activity field, so start() must come first. Static fields of MainActivity and GaussSettings are
 * read and written by both the activity and these tests, which is how tests set options and read
 * grid sizes directly.
 */
package gauss.elimination.gausselim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import gauss.elimination.gausselim.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Random;

import settings.GaussSettings;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    ActivityController<MainActivity> controller;
    MainActivity activity;

    /**
     * Clears the interstitial and the full-detail flag before every test, since these static
     * fields are not tied to one activity instance.
     */
    @Before
    public void reset() {
        MainActivity.fullDetailShown = false;
        MainActivity.interstitialAd = null;
    }

    MainActivity start() {
        // setup() brings the activity to a resumed, visible state; idling then runs the work it
        // posted, such as the consent and ad chain checked below.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        activity = controller.get();
        return activity;
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(
                org.robolectric.RuntimeEnvironment.getApplication());
    }

    EditText cell(int row, int col) {
        // Every grid position has a view id in elementIds; cells outside the current size stay in
        // the layout as INVISIBLE.
        return activity.findViewById(activity.elementIds[row][col]);
    }

    /** Taps a cell at its right end, as a finger would. */
    void tap(int row, int col) {
        EditText cell = cell(row, col);
        long now = SystemClock.uptimeMillis();
        // The point is one pixel inside the right edge, halfway down; DOWN and UP share one
        // timestamp, so the pair reads as a quick tap.
        float x = cell.getWidth() - 1, y = cell.getHeight() / 2f;
        cell.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        cell.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Presses the keypad's keys: digits, '-', '.', '/', '<' delete, '>' enter. */
    void keys(String keys) {
        for (char c : keys.toCharArray()) {
            int id;
            switch (c) {
                case '-': id = R.id.button_minus; break;
                case '.': id = R.id.button_dot; break;
                case '/': id = R.id.button_div; break;
                case '<': id = R.id.button_delete; break;
                case '>': id = R.id.button_enter; break;
                // Digits are found by resource name, so '3' looks up button_3; getIdentifier
                // returns 0 when no such id exists.
                default: id = activity.getResources().getIdentifier("button_" + c, "id",
                        activity.getPackageName());
            }
            click(id);
        }
    }

    void click(int id) {
        // performClick returns true only when a click listener ran, so this also checks that the
        // button is wired.
        assertTrue(activity.findViewById(id).performClick());
        ShadowLooper.idleMainLooper();
    }

    /** Types the rows of a matrix into the grid, sized to fit. */
    void enter(String[][] values) {
        ((SeekBar) activity.findViewById(R.id.verticalSeekBar)).setProgress(values.length - 2);
        ((SeekBar) activity.findViewById(R.id.horizontalSeekBar)).setProgress(values[0].length - 2);
        // Bar progress is the size minus 2, so a 3-row matrix sets progress 1; the text goes
        // straight into the cells, not through the keypad.
        for (int i = 0; i < values.length; i++) {
            for (int j = 0; j < values[i].length; j++) {
                cell(i, j).setText(values[i][j]);
            }
        }
    }

    String result() {
        return ((TextView) activity.findViewById(R.id.resultText)).getText().toString();
    }

    @Test
    public void startsAndATypedMatrixGivesItsGaussJordanResult() {
        start();
        tap(0, 0);
        // Each '>' moves focus to the next cell, wrapping to the next row, so this types 2 4 / 1
        // 3; reducing it starts by dividing row 1 by 2 and ends at the identity.
        keys("2>4>1>3");
        click(R.id.gaussJordanButton);
        assertTrue(result(), result().startsWith(
                "Gauss-Jordan Elimination Method's Result:\n1  0  \n0  1  \n"));
        assertTrue(result().contains("- Rescale Row 1 (dividing with 2):"));
    }

    @Test
    public void consentChainStartsAdsOnce() {
        start();
        assertTrue(activity.consentInformation.canRequestAds());
        assertTrue(activity.initStarted.get());
        assertNotNull(((AdView) activity.findViewById(R.id.adView)).request);
        assertNotNull(MainActivity.interstitialAd);
    }

    @Test
    public void aShownAdIsDismissedAndANewOneLoaded() {
        start();
        InterstitialAd first = MainActivity.interstitialAd;
        // With nextInt always 0 the solve takes the branch that shows the interstitial, as the
        // null right after the click shows.
        activity.rand = new Random() {
            @Override
            public int nextInt(int bound) {
                return 0;
            }
        };
        enter(new String[][] {{"2", "4"}, {"1", "3"}});
        activity.findViewById(R.id.gaussButton).performClick();
        assertNull(MainActivity.interstitialAd);
        assertTrue(result().startsWith("Gauss Elimination Method's Result:\n1  2  \n0  1  \n"));
        // The next interstitial is loaded by posted work, so it appears only after idling and must
        // be a new instance.
        ShadowLooper.idleMainLooper();
        assertNotNull(MainActivity.interstitialAd);
        assertNotSame(first, MainActivity.interstitialAd);
    }

    @Test
    public void keypadEditsTheFocusedCell() {
        start();
        MyKeyboard keyboard = activity.findViewById(R.id.keyboard);
        tap(0, 0);
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        // A second '-' and a second '.' are ignored, so these keys give -12.5; each '<' then
        // removes one character from the end.
        keys("-1-2..5");
        assertEquals("-12.5", cell(0, 0).getText().toString());
        keys("<<");
        assertEquals("-12", cell(0, 0).getText().toString());
        // '>' moves to (0, 1); there a leading '/' and a second '/' are ignored, giving 3/4, and
        // the next '>' wraps to the first cell of row 2.
        keys(">/3/4/");
        assertTrue(cell(0, 1).hasFocus());
        assertEquals("3/4", cell(0, 1).getText().toString());
        keys(">7");
        assertEquals("7", cell(1, 0).getText().toString());
        // With focus on a button, keys change no cell: '5' and '<' leave 7 as it was.
        assertTrue(activity.findViewById(R.id.gaussButton).requestFocus());
        keys("5<");
        assertEquals("7", cell(1, 0).getText().toString());
        click(R.id.button_keyboard);
        assertEquals(View.GONE, keyboard.getVisibility());
        tap(1, 0);
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        // Back while the keypad shows only hides it and keeps the activity open.
        activity.onBackPressed();
        assertEquals(View.GONE, keyboard.getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void barsResizeTheGridAndTheFocusChain() {
        start();
        SeekBar columns = activity.findViewById(R.id.horizontalSeekBar);
        SeekBar rows = activity.findViewById(R.id.verticalSeekBar);
        cell(0, 3).setText("5");
        // Progress 2 gives 4 columns and progress 1 gives 3 rows, so (2, 3) is the last visible
        // cell and row 3 and column 4 are hidden.
        columns.setProgress(2);
        rows.setProgress(1);
        assertEquals(View.VISIBLE, cell(2, 3).getVisibility());
        assertEquals(View.INVISIBLE, cell(2, 4).getVisibility());
        assertEquals(View.INVISIBLE, cell(3, 0).getVisibility());
        // The forward focus chain runs from the end of one row to the start of the next, and the
        // last visible cell gets the Done action.
        assertEquals(activity.elementIds[2][0], cell(1, 3).getNextFocusForwardId());
        assertEquals(EditorInfo.IME_ACTION_DONE, cell(2, 3).getImeOptions() & EditorInfo.IME_MASK_ACTION);
        // Shrinking to 2 columns hides (0, 3) but keeps its text, and Done moves to (2, 1).
        columns.setProgress(0);
        assertEquals(View.INVISIBLE, cell(0, 3).getVisibility());
        assertEquals("5", cell(0, 3).getText().toString());
        assertEquals(EditorInfo.IME_ACTION_DONE, cell(2, 1).getImeOptions() & EditorInfo.IME_MASK_ACTION);
        assertEquals(3, MainActivity.numberOfRows);
        assertEquals(2, MainActivity.numberOfColumns);
    }

    @Test
    public void clearEmptiesAllCellsAndRandomFillsThem() {
        start();
        click(R.id.randomButton);
        // An empty or non-integer cell would make parseInt throw, so every cell in editTexts must
        // hold a whole number.
        for (EditText[] row : MainActivity.editTexts) {
            for (EditText cell : row) {
                int value = Integer.parseInt(cell.getText().toString());
                assertTrue(value >= -10 && value <= 9);
            }
        }
        click(R.id.button_keyboard);
        assertEquals(View.GONE, activity.findViewById(R.id.keyboard).getVisibility());
        // Clear empties every cell and brings the hidden keypad back.
        click(R.id.clearButton);
        for (EditText[] row : MainActivity.editTexts) {
            for (EditText cell : row) {
                assertEquals("", cell.getText().toString());
            }
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.keyboard).getVisibility());
    }

    @Test
    public void eliminationsShowTheirResultAndSteps() {
        start();
        enter(new String[][] {{"1", "2"}, {"3", "4"}});
        click(R.id.gaussButton);
        // With the default pivot method no rows are swapped: row 2 loses 3 times row 1, and
        // success keeps the text black.
        assertTrue(result().startsWith("Gauss Elimination Method's Result:\n1  2  \n0  1  \n"));
        assertTrue(result().contains("- Apply Row transformation: R_2 <-- R_2 - 3*R_1:"));
        assertFalse(result().contains("Swap"));
        assertEquals(Color.BLACK, ((TextView) activity.findViewById(R.id.resultText)).getCurrentTextColor());

        // Pivot method 1 swaps rows 1 and 2 here, so row 1 becomes 3 4 divided by 3, printed as
        // the fraction 4/3; columns are right-aligned, hence the padding before the 1 under 4/3.
        GaussSettings.pivotMethod = 1;
        click(R.id.gaussButton);
        assertTrue(result().startsWith("Gauss Elimination Method's Result:\n1  4/3  \n0    1  \n"));
        assertTrue(result().contains("- Swap Rows: 1 <--> 2"));
        click(R.id.gaussJordanButton);
        assertTrue(result().startsWith("Gauss-Jordan Elimination Method's Result:\n1  0  \n0  1  \n"));
        assertTrue(result().contains("- Swap Rows: 1 <--> 2"));

        // Pivot method 1 stays set; -2 already leads, so no swap happens, and row 1 divided by -2
        // gives 1 -1/2.
        enter(new String[][] {{"-2", "1"}, {"0", "3"}});
        click(R.id.gaussButton);
        assertTrue(result(), result().startsWith("Gauss Elimination Method's Result:\n1  -1/2  \n0     1  \n"));
        assertFalse(result().contains("Swap"));
        click(R.id.gaussJordanButton);
        assertTrue(result(), result().startsWith("Gauss-Jordan Elimination Method's Result:\n1  0  \n0  1  \n"));
        assertFalse(result().contains("Swap"));
    }

    @Test
    public void inverseAndItsErrors() {
        start();
        enter(new String[][] {{"2", "4"}, {"1", "3"}});
        click(R.id.invertButton);
        // 2 4 / 1 3 has determinant 2, so its inverse is 3/2 -2 / -1/2 1; the steps print the
        // matrix with the identity appended.
        assertTrue(result(), result().startsWith("The inverse Matrix is:\n 3/2  -2  \n-1/2   1  \n"));
        assertTrue(result().contains("Performing Gauss-Jordan elimination on the Augmented Matrix:\n2  4  1  0  \n1  3  0  1  "));

        enter(new String[][] {{"1", "2"}, {"2", "4"}});
        click(R.id.invertButton);
        // The second row is twice the first, so no inverse exists.
        assertTrue(result().startsWith("The  Matrix cannot be inverted!\n"));

        enter(new String[][] {{"1", "2", "3"}, {"2", "4", "5"}});
        click(R.id.invertButton);
        // A 2 by 3 matrix is refused, and an error turns the result text red.
        assertEquals("Error: Matrix is not Square!", result());
        assertEquals(Color.RED, ((TextView) activity.findViewById(R.id.resultText)).getCurrentTextColor());

        // A lone '-' and an empty cell together give the non-numeric error.
        enter(new String[][] {{"-", "2"}, {"", "4"}});
        click(R.id.invertButton);
        assertEquals("Error: Non Numeric Value in the matrix cells", result());
    }

    @Test
    public void spacesOfTheMatrix() {
        start();
        enter(new String[][] {{"1", "2"}, {"2", "4"}});
        click(R.id.nullButton);
        // 1 2 / 2 4 has rank 1: the null space is spanned by -2 1, the column space by the first
        // column 1 2, and the row space by 1 2.
        assertTrue(result(), result().startsWith("The null Space of the Matrix has dimension:1\n"
                + "The null Space of the Matrix is produced by the (vertical) vectors:\n-2  \n 1  \n"));
        click(R.id.colButton);
        assertTrue(result(), result().startsWith("The column Space of the Matrix has dimension:1\n"
                + "The column Space of the Matrix is produced by the (vertical) vectors:\n1  \n2  \n"));
        click(R.id.rowButton);
        assertTrue(result(), result().startsWith("The row Space of the Matrix has dimension:1\n"
                + "The rank of the matrix is 1\n"
                + "The row Space of the Matrix is produced by the (horizontal) vectors:\n1  2  \n"));

        // Here an empty cell is no error and the null space has dimension 0, while a lone '-' in
        // the next matrix is refused.
        enter(new String[][] {{"2", ""}, {"1", "3"}});
        click(R.id.nullButton);
        assertTrue(result(), result().startsWith("The null Space of the Matrix has dimension:0\n"));
        enter(new String[][] {{"1", "-"}, {"1", "3"}});
        click(R.id.rowButton);
        assertEquals("Error: Non Numeric Value in the matrix cells", result());
    }

    @Test
    public void decimalsAreRoundedAndAligned() {
        start();
        // With two decimals, 1/3 prints as 0.33 and -0.001 rounds to 0, while -12.5 as a pivot
        // still reduces to the identity.
        GaussSettings.useDecimals = 1;
        GaussSettings.decimals = 2;
        enter(new String[][] {{"1", "0", "-0.001"}, {"0", "3", "1"}, {"0", "0", "-12.5"}});
        click(R.id.gaussJordanButton);
        assertTrue(result(), result().startsWith("Gauss-Jordan Elimination Method's Result:\n"
                + "1  0  0  \n0  1  0  \n0  0  1  \n"));
        enter(new String[][] {{"1", "0", "-0.001"}, {"0", "3", "1"}});
        click(R.id.gaussJordanButton);
        assertTrue(result(), result().startsWith("Gauss-Jordan Elimination Method's Result:\n"
                + "1  0  0     \n0  1  0.33  \n"));
        // Numbers in a column align on the units digit: the 2 of 2.5 sits under the 8 of 12345678,
        // and the column is padded so the .5 fits.
        enter(new String[][] {{"1", "0", "12345678"}, {"0", "1", "2.5"}});
        click(R.id.gaussJordanButton);
        assertTrue(result(), result().startsWith("Gauss-Jordan Elimination Method's Result:\n"
                + "1  0  12345678    \n0  1         2.5  \n"));
    }

    @Test
    public void copyPutsTheResultOnTheClipboard() {
        start();
        enter(new String[][] {{"1", "2"}, {"3", "4"}});
        click(R.id.rowButton);
        click(R.id.copyButton);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item holds exactly the text shown in the result area.
        assertEquals(result(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    static int topToBottom(MainActivity activity) {
        // Reads which view the result area's top is constrained to, which is how full-detail mode
        // is detected.
        return ((ConstraintLayout.LayoutParams) activity.findViewById(R.id.scrollBoxResult)
                .getLayoutParams()).topToBottom;
    }

    @Test
    public void fullDetailsTogglesTheResultArea() {
        start();
        assertEquals(R.id.scrollBoxButtons, topToBottom(activity));
        // Full detail pins the result area under the toolbar instead of under the button box,
        // hides the keypad and switches menu item 1 to the exit icon; the second toggle restores
        // both the anchor and the icon.
        menu(R.id.action_bar_full);
        assertEquals(R.id.mytoolbar, topToBottom(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.keyboard).getVisibility());
        assertEquals(R.drawable.ic_action_bar_full_exit, shadowOf(activity.mymenu.getItem(1).getIcon()).getCreatedFromResId());
        menu(R.id.action_bar_full);
        assertEquals(R.id.scrollBoxButtons, topToBottom(activity));
        assertEquals(R.drawable.ic_action_bar_full, shadowOf(activity.mymenu.getItem(1).getIcon()).getCreatedFromResId());
    }

    @Test
    @Config(qualifiers = "land")
    public void fullDetailsInLandscape() {
        start();
        // The landscape layout has its own root, and full detail there also moves the result
        // area's left edge from the button box to that root.
        assertNotNull(activity.findViewById(R.id.parent_land));
        menu(R.id.action_bar_full);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)
                activity.findViewById(R.id.scrollBoxResult).getLayoutParams();
        assertEquals(R.id.mytoolbar, params.topToBottom);
        assertEquals(R.id.parent_land, params.leftToLeft);
        menu(R.id.action_bar_full);
        params = (ConstraintLayout.LayoutParams) activity.findViewById(R.id.scrollBoxResult).getLayoutParams();
        assertEquals(R.id.scrollBoxButtons, params.topToBottom);
        assertEquals(R.id.scrollBoxButtons, params.leftToLeft);
    }

    void menu(int id) {
        // Runs the item's action through the menu the activity stored, then idles for any work it
        // posts.
        activity.mymenu.performIdentifierAction(id, 0);
        ShadowLooper.idleMainLooper();
    }

    static void answer(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    void pressBack() {
        // The keypad is hidden first because back while it shows only hides it.
        activity.findViewById(R.id.keyboard).setVisibility(View.GONE);
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void backCountsTheRunAndAsksForARatingOnTheFifth() {
        start();
        pressBack();
        assertTrue(activity.isFinishing());
        assertEquals(1, prefs().getInt("numberOfRuns", 0));

        // commit writes at once, so the next start reads 3; back then stores 4 and shows a dialog
        // instead of finishing, and its negative button finishes.
        prefs().edit().putInt("numberOfRuns", 3).commit();
        start();
        pressBack();
        assertFalse(activity.isFinishing());
        assertEquals(4, prefs().getInt("numberOfRuns", 0));
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());

        prefs().edit().putInt("numberOfRuns", 8).commit();
        start();
        pressBack();
        // The positive button opens the app's store page through a view intent, records yesPressed
        // and finishes.
        answer(AlertDialog.BUTTON_POSITIVE);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=gauss.elimination.gausselim.app", store.getDataString());
        assertTrue(prefs().getBoolean("yesPressed", false));
        assertTrue(activity.isFinishing());

        // With yesPressed stored, a count of 13 finishes on back straight away.
        prefs().edit().putInt("numberOfRuns", 13).commit();
        start();
        pressBack();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recreationKeepsSizeAndResultAndAFreshStartReadsThePreferences() {
        start();
        enter(new String[][] {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}});
        click(R.id.rowButton);
        String shown = result();
        // Recreation keeps the 3 by 3 size and the shown result.
        controller.recreate();
        activity = controller.get();
        assertEquals(3, MainActivity.numberOfRows);
        assertEquals(3, MainActivity.numberOfColumns);
        assertEquals(View.VISIBLE, cell(2, 2).getVisibility());
        assertEquals(shown, result());

        // A fresh start reads sizes and text size from the preferences: 4 rows and 5 columns make
        // (3, 4) visible and (4, 0) hidden, and the text size lands in GaussSettings.
        prefs().edit().putInt("Rows", 4).putInt("Columns", 5).putInt("TextSize", 20).commit();
        start();
        assertEquals(4, MainActivity.numberOfRows);
        assertEquals(5, MainActivity.numberOfColumns);
        assertEquals(View.VISIBLE, cell(3, 4).getVisibility());
        assertEquals(View.INVISIBLE, cell(4, 0).getVisibility());
        assertEquals(20, GaussSettings.textSize);
    }

    @Test
    public void menuOpensOptionsAndAbout() {
        start();
        menu(R.id.action_bar_options);
        assertEquals(DisplayOptionsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        menu(R.id.action_bar_about);
        assertEquals(DisplayAboutActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
