/*
 * Robolectric tests of the options and about screens. The options seek bars and check boxes must
 * show their values at once, persist to the preferences read through MainActivityTest.prefs(), and
 * change how the main screen sizes its grid, sizes its text and runs elimination. Each screen's
 * store button must open a market link, or show a toast when no store app can take it. About must
 * show one tappable link and an up arrow that leads to MainActivity.
 */
package gauss.elimination.gausselim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import gauss.elimination.gausselim.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import settings.GaussSettings;

@RunWith(RobolectricTestRunner.class)
public class OptionsAndAboutTest {

    static <T extends Activity> T start(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        // Draining the main looper runs work posted during setup, so views are settled before a
        // test reads them.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the toolbar's up arrow. */
    static void up(Activity activity, int toolbarId) {
        Toolbar toolbar = activity.findViewById(toolbarId);
        // Every ImageButton child is clicked, not just the first; the toolbar's navigation button
        // is one of them.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // Idling afterwards lets work posted by the click run before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /** The button bound by android:onClick to the named handler. */
    static Button button(View view, String text) {
        // Matches the shown caption, ignoring case, depth-first, and returns the first hit in
        // child order; with no match it returns null, so a caller's performClick then throws
        // NullPointerException.
        if (view instanceof Button && ((Button) view).getText().toString().equalsIgnoreCase(text)) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void assertStoreLinkOpens(Activity activity, String buttonText, String packageId) {
        View root = activity.getWindow().getDecorView();
        button(root, buttonText).performClick();
        // With activity checking off, the shadow records a started intent even if no app could
        // handle it, so the market intent can be inspected.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + packageId, store.getDataString());
        // With checking on, an intent that nothing resolves throws ActivityNotFoundException,
        // which sends the second click down the no-store path and its toast, whose text starts
        // with a space.
        shadowOf(activity.getApplication()).checkActivities(true);
        button(root, buttonText).performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
        // Checking is turned off again so that a later first click in the same test is recorded
        // rather than checked.
        shadowOf(activity.getApplication()).checkActivities(false);
    }

    @Test
    public void optionsPersistAndReachTheMainScreen() {
        // Seeds values that the end of the test checks again, to show that changing options and
        // running Gauss leave them alone.
        MainActivityTest.prefs().edit().putInt("numberOfRuns", 7).putBoolean("yesPressed", true).commit();
        DisplayOptionsActivity options = start(DisplayOptionsActivity.class);
        // Defaults are two decimals, text size 16, two rows and two columns.
        assertEquals("2", text(options, R.id.optionsDecimalValueEditText));
        assertEquals("16", text(options, R.id.optionsTextSizelValueEditText));
        assertEquals("2", text(options, R.id.optionsInitialRowsValueEditText));
        assertEquals("2", text(options, R.id.optionsInitialColumnsValueEditText));

        ((SeekBar) options.findViewById(R.id.textsizeSeekBar)).setProgress(14);
        // A seek bar change applies at once: progress 14 shows as 24 and has already set the
        // static GaussSettings.textSize.
        assertEquals("24", text(options, R.id.optionsTextSizelValueEditText));
        assertEquals(24, GaussSettings.textSize);
        ((SeekBar) options.findViewById(R.id.decimalSeekBar)).setProgress(1);
        ((SeekBar) options.findViewById(R.id.initialRowsSeekBar)).setProgress(1);
        ((SeekBar) options.findViewById(R.id.initialColumnsSeekBar)).setProgress(2);
        // Column progress 2 shows as 4, and row progress 1 later opens the main screen with 3
        // rows, an offset of two.
        assertEquals("4", text(options, R.id.optionsInitialColumnsValueEditText));
        ((CheckBox) options.findViewById(R.id.pivotCheckBox)).performClick();
        ((CheckBox) options.findViewById(R.id.decimalsCheckBox)).performClick();
        up(options, R.id.myoptionstoolbar);
        // Stored values are read only after the up tap has left the options screen; a checked
        // pivot box is stored as 1.
        assertEquals(24, MainActivityTest.prefs().getInt("TextSize", 0));
        assertEquals(1, MainActivityTest.prefs().getInt("PivotMethod", 0));

        MainActivityTest main = new MainActivityTest();
        main.start();
        assertEquals(3, MainActivity.numberOfRows);
        assertEquals(4, MainActivity.numberOfColumns);
        // Text size is in sp, so the pixel size is 24 times the scaled density.
        assertEquals(24 * main.activity.getResources().getDisplayMetrics().scaledDensity,
                ((TextView) main.activity.findViewById(R.id.resultText)).getTextSize(), 0.01);
        main.enter(new String[][] {{"1", "2"}, {"3", "4"}});
        main.click(R.id.gaussButton);
        // Pivoting swaps [[1,2],[3,4]] to [[3,4],[1,2]]. Row 1 divided by 3 gives 1 and 4/3, shown
        // with one decimal as 1.3. Row 2 minus row 1 gives 0 and 2/3, which scales to 1.
        assertTrue(main.result(), main.result().startsWith(
                "Gauss Elimination Method's Result:\n1  1.3  \n0  1    \n"));
        assertTrue(main.result().contains("- Swap Rows: 1 <--> 2"));
        assertEquals(7, MainActivityTest.prefs().getInt("numberOfRuns", 0));
        assertTrue(MainActivityTest.prefs().getBoolean("yesPressed", false));

        // A fresh options screen reads back the stored pivot choice and the one decimal.
        DisplayOptionsActivity again = start(DisplayOptionsActivity.class);
        assertTrue(((CheckBox) again.findViewById(R.id.pivotCheckBox)).isChecked());
        assertEquals("1", text(again, R.id.optionsDecimalValueEditText));
    }

    @Test
    public void storeLinksOpenTheStoreOrToast() {
        assertStoreLinkOpens(start(DisplayOptionsActivity.class), "Rate this app",
                "gauss.elimination.gausselim.app");
        assertStoreLinkOpens(start(DisplayAboutActivity.class), "Pro version",
                "com.example.gausselimpro.app");
        MainActivity main = start(MainActivity.class);
        assertStoreLinkOpens(main, "Pro version", "com.example.gausselimpro.app");
        button(main.getWindow().getDecorView(), "About").performClick();
        // The About button must start DisplayAboutActivity by explicit component.
        assertEquals(DisplayAboutActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutShowsALinkAndGoesUpToTheMainScreen() {
        DisplayAboutActivity about = start(DisplayAboutActivity.class);
        TextView privacy = about.findViewById(R.id.privacy);
        // LinkMovementMethod makes the link tappable, and the text must hold exactly one URLSpan.
        assertTrue(privacy.getMovementMethod() instanceof LinkMovementMethod);
        assertEquals(1, ((Spanned) privacy.getText()).getSpans(0, privacy.length(), URLSpan.class).length);
        // The home-as-up bit means the action bar shows an up arrow, and the parent intent names
        // MainActivity as where up leads.
        assertTrue((about.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(MainActivity.class.getName(),
                about.getSupportParentActivityIntent().getComponent().getClassName());
    }
}
