/*
 * Lets the user edit the solver settings held in the static fields of GaussSettings. onCreate
 * loads the stored values from the default SharedPreferences into those fields and then into two
 * checkboxes and four seek bars. The seek bar listeners write each new value back to the fields at
 * once, while the checkbox states are copied only when SaveSettings runs. SaveSettings persists
 * everything under the same keys onCreate reads, and it is called both when a toolbar item is
 * selected and in onDestroy, so changes are kept however the screen is left.
 */
package gauss.elimination.gausselim;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import settings.GaussSettings;

import gauss.elimination.gausselim.app.R;

public class DisplayOptionsActivity extends AppCompatActivity {

    /**
     * Builds the store URI from this app's own package name, so it points at the listing of
     * whichever build is running; a missing store app yields a toast rather than an exception.
     */
    public void launchMarket(View view) {
        Uri market = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, market);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_options);
        Log.d("GaussElim: ", "Create Options Activity");

        Toolbar toolbar = findViewById(R.id.myoptionstoolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // The null branch assigns the same values the getInt defaults use, so a first run and
        // missing preferences give identical settings: text size 16, no pivoting, no decimals, 2
        // decimal places, a 2 by 2 matrix and run count 0.
        if (sp != null) {
            GaussSettings.textSize = sp.getInt("TextSize", 16);
            GaussSettings.pivotMethod = sp.getInt("PivotMethod", 0);
            GaussSettings.useDecimals = sp.getInt("UseDecimals", 0); //false = 0, true = 1
            GaussSettings.decimals = sp.getInt("Decimals", 2);
            GaussSettings.defaultRows = sp.getInt("Rows", 2);
            GaussSettings.defaultColumns = sp.getInt("Columns", 2);
            // runCount is read here and written back unchanged by SaveSettings, so this screen
            // carries it through without modifying it.
            GaussSettings.runCount = sp.getInt("numberOfRuns", 0);

            Log.d("GaussElim: ", "Reading: " + GaussSettings.textSize + " " + GaussSettings.pivotMethod + " " + GaussSettings.useDecimals + " " + GaussSettings.decimals + " " + GaussSettings.defaultRows + " " + GaussSettings.defaultColumns);
        } else {
            Log.d("GaussElim: ", "Null Prefs");
            GaussSettings.textSize = 16;
            GaussSettings.pivotMethod = 0;
            GaussSettings.useDecimals = 0; //false = 0, true = 1
            GaussSettings.decimals = 2;
            GaussSettings.defaultRows = 2;
            GaussSettings.defaultColumns = 2;
            GaussSettings.runCount = 0;
        }

        //set checkbox
        CheckBox pivotCheckBox = findViewById(R.id.pivotCheckBox);
        // Pivot method and decimal use are stored as ints: 1 shows as checked, any other value as
        // unchecked.
        pivotCheckBox.setChecked((GaussSettings.pivotMethod == 1) ? true : false);

        CheckBox decimalCheckBox = findViewById(R.id.decimalsCheckBox);
        decimalCheckBox.setChecked((GaussSettings.useDecimals == 1) ? true : false);

        SeekBar decimalBar = findViewById(R.id.decimalSeekBar);
        // The decimals bar uses its progress directly as the number of places, with no offset,
        // unlike the other three bars.
        final int initialDecimals = GaussSettings.decimals;
        decimalBar.setProgress(initialDecimals);
        TextView decimalText = findViewById(R.id.optionsDecimalValueEditText);
        decimalText.setText(initialDecimals + "");
        decimalBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar decimalBar, int progress, boolean fromUser) {
                // Writes the static field on every change, whether or not the user caused it, so
                // the value is live before SaveSettings persists it.
                GaussSettings.decimals = progress;
                TextView decimalText = findViewById(R.id.optionsDecimalValueEditText);
                decimalText.setText(progress + "");

            }

            @Override
            public void onStartTrackingTouch(SeekBar decimalBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar decimalBar) {
            }
        });

        SeekBar textSizeBar = findViewById(R.id.textsizeSeekBar);
        final int initialTextSize = GaussSettings.textSize;
        // The text size bar is offset by 10, so progress 0 means size 10; a stored size of 16 puts
        // the thumb at 6, and moving it to 8 sets size 18.
        textSizeBar.setProgress(initialTextSize - 10);
        TextView textSizeText = findViewById(R.id.optionsTextSizelValueEditText);
        textSizeText.setText(initialTextSize + "");
        textSizeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar textSizeBar, int progress, boolean fromUser) {
                GaussSettings.textSize = progress + 10;
                TextView textSizeText = findViewById(R.id.optionsTextSizelValueEditText);
                textSizeText.setText((progress + 10) + "");

            }

            @Override
            public void onStartTrackingTouch(SeekBar textSizeBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar textSizeBar) {
            }
        });


        SeekBar rowsBar = findViewById(R.id.initialRowsSeekBar);
        final int initialRows = GaussSettings.defaultRows;
        // Rows are offset by 2, so progress 0 gives a 2-row matrix and a stored value of 5 rows
        // places the thumb at 3.
        rowsBar.setProgress(initialRows - 2);
        TextView rowsText = findViewById(R.id.optionsInitialRowsValueEditText);
        rowsText.setText(initialRows + "");
        rowsBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar rowsBar, int progress, boolean fromUser) {
                GaussSettings.defaultRows = progress + 2;
                TextView rowsText = findViewById(R.id.optionsInitialRowsValueEditText);
                rowsText.setText((progress + 2) + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar rowsBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar rowsBar) {
            }
        });

        SeekBar columnsBar = findViewById(R.id.initialColumnsSeekBar);
        final int initialColumns = GaussSettings.defaultColumns;
        // Same offset of 2 as the rows bar: progress 1 yields 3 columns.
        columnsBar.setProgress(initialColumns - 2);
        TextView columnsText = findViewById(R.id.optionsInitialColumnsValueEditText);
        columnsText.setText(initialColumns + "");
        columnsBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar columnsBar, int progress, boolean fromUser) {
                GaussSettings.defaultColumns = progress + 2;
                TextView columnsText = findViewById(R.id.optionsInitialColumnsValueEditText);
                columnsText.setText((progress + 2) + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar columnsBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar columnsBar) {
            }
        });
        // Keeps the system soft keyboard from opening automatically when this window gets focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


    }

    @Override
    public final void onDestroy() {
        // Persists settings however the activity ends, including a system back press, which does
        // not pass through onOptionsItemSelected.
        SaveSettings();
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Log.d("Gauss Elim: ", "Back Button Taped.");
        // Any toolbar item, including the Up arrow, triggers a save before the base class handles
        // the item; a later onDestroy saves again with the same values.
        SaveSettings();
        return super.onOptionsItemSelected(item);

    }

    /**
     * Checkbox states are copied into GaussSettings first so the static fields and the stored
     * preferences agree; the seek bar values are already in the fields from their listeners.
     */
    public final void SaveSettings() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        CheckBox pivotCheckBox = findViewById(R.id.pivotCheckBox);
        if (pivotCheckBox.isChecked()) {
            GaussSettings.pivotMethod = 1;
        } else {
            GaussSettings.pivotMethod = 0;
        }
        editor.putInt("PivotMethod", GaussSettings.pivotMethod);

        CheckBox decimalCheckBox = findViewById(R.id.decimalsCheckBox);
        if (decimalCheckBox.isChecked()) {
            GaussSettings.useDecimals = 1;
        } else {
            GaussSettings.useDecimals = 0;
        }
        editor.putInt("UseDecimals", GaussSettings.useDecimals);

        editor.putInt("Decimals", GaussSettings.decimals);

        editor.putInt("TextSize", GaussSettings.textSize);

        editor.putInt("Rows", GaussSettings.defaultRows);

        editor.putInt("Columns", GaussSettings.defaultColumns);

        editor.putInt("numberOfRuns", GaussSettings.runCount);

        Log.d("GaussElim: ", "Writing: " + GaussSettings.textSize + " " + GaussSettings.pivotMethod + " " + GaussSettings.useDecimals + " " + GaussSettings.decimals + " " + GaussSettings.defaultRows + " " + GaussSettings.defaultColumns);

        // commit writes synchronously on the calling thread, so the values are stored before this
        // method returns.
        editor.commit();
    }

}
