/*
 * A single screen where a matrix of up to 6 by 6 entries is typed into a grid of text cells,
 * resized with two seek bars and then reduced, inverted or analysed for its null, column and row
 * space. Each computation button runs the same path: an optional ad roll, then buildMatrix parses
 * the visible cells into Fractions, a Matrix operation runs, formatMatrix renders the result and
 * the text is written to one result view, or a red error replaces it when parsing fails. The grid
 * size, the cell views, the full-details flag and the current interstitial are static fields,
 * shared by the listeners and by a recreated activity. Settings live in GaussSettings; onCreate
 * loads them from shared preferences and savePreferences writes them back under the same keys. Ads
 * start only once the consent state allows requests.
 */
package gauss.elimination.gausselim;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VerticalSeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.internal.AdapterCreator;
import com.google.android.gms.ads.internal.AdsFlag;
import com.google.android.gms.ads.internal.AdsLog;
import com.google.android.gms.ads.internal.BackgroundExecutors;
import com.google.android.gms.ads.internal.ExperimentFlag;
import com.google.android.gms.ads.internal.FlagStoreHolder;
import com.google.android.gms.ads.internal.InitializationListener;
import com.google.android.gms.ads.internal.MobileAdsSettingManager;
import com.google.android.gms.ads.internal.PrimaryInitializationTask;
import com.google.android.gms.ads.internal.SecondaryInitializationTask;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.internal.ConsentManager;
import com.google.android.ump.internal.ConsentUpdateLoader;
import com.google.android.ump.internal.ConsentUpdateTask;

import gauss.elimination.gausselim.app.R;

import java.math.BigDecimal;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import app.matrix.ActivityHolder;
import app.matrix.Fraction;
import app.matrix.KeyboardClickListener;
import app.matrix.KeyboardFocusListener;
import app.matrix.KeyboardTouchListener;
import app.matrix.LoggingErrorCallback;
import app.matrix.Matrix;

import settings.GaussSettings;

public class MainActivity extends AppCompatActivity {
    /**
     * All 36 cell views, filled once in onCreate; static so the seek bar listeners, the buttons
     * and the computation methods share one grid, of which only the top-left numberOfRows by
     * numberOfColumns block is visible and read.
     */
    public static EditText[][] editTexts = new EditText[6][6];
    /**
     * Layout ids of the cells in the same row and column order as editTexts; used to look the
     * cells up and to chain focus from one cell to the next.
     */
    public int[][] elementIds = new int[6][6];
    /**
     * Current visible size, set by the seek bars as progress plus 2; buildMatrix reads exactly
     * this block, and onSaveInstanceState stores both values so a recreated activity keeps the
     * size.
     */
    public static int numberOfRows = 2, numberOfColumns = 2;
    /**
     * Static so the full-details toggle survives recreation; onCreateOptionsMenu reads it to
     * restore the full view and its menu icon.
     */
    public static boolean fullDetailShown = false;
    /**
     * Custom keyboard view found in onCreate; the focus, click and touch listeners of every cell
     * are given this one instance.
     */
    public MyKeyboard mykeyboard;
    /**
     * Menu kept by onCreateOptionsMenu; onOptionsItemSelected swaps the icon of item 1 through it,
     * so it must be set before the full-details item is handled.
     */
    public Menu mymenu;
    /**
     * One source for the random fill values and for the ad roll of the computation buttons.
     */
    public Random rand = new Random();

    /**
     * Consent state obtained in onCreate; its canRequestAds decides whether initAds runs right
     * away.
     */
    public ConsentInformation consentInformation;

    /**
     * Runs in a fixed order: the theme before super so the layout inflates with it, then consent
     * and ads, settings from preferences, the grid size, the cell wiring and last the listeners.
     * The size has to be known before cells are hidden and focus is chained.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // Google Consent Part: request an update of the consent information
        ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder();
        // The consent request is not tagged as coming from a user under the age of consent.
        paramsBuilder.tagForUnderAgeOfConsent = false;
        ConsentRequestParameters params = new ConsentRequestParameters(paramsBuilder);

        consentInformation = ConsentManager.getInstance(this).getConsentInformation();
        ActivityHolder consentListener = new ActivityHolder(this);
        // The requested flag is set under the consent object's lock, so any reader holding that
        // lock sees it set before the update task is queued.
        synchronized (consentInformation.lock) {
            consentInformation.updateRequested = true;
        }
        ConsentUpdateLoader consentLoader = consentInformation.updateLoader;
        // The update is handed to the loader's executor with this activity and an ActivityHolder,
        // with errors going to LoggingErrorCallback; the canRequestAds check below is made right
        // after queuing and does not wait for the task.
        consentLoader.executor.execute(new ConsentUpdateTask(consentLoader, this, params, consentListener, LoggingErrorCallback.instance));

        // Ads start only when the stored consent already allows requests; a later call to initAds
        // on this activity returns at once because of its atomic guard.
        if (consentInformation.canRequestAds()) {
            initAds();
        }

        Log.d("GaussElim: ", "-------------------------------Create Main Activity------------------------------");

        // Sets the Toolbar to act as the ActionBar for this Activity window.
        Toolbar toolbar = findViewById(R.id.mytoolbar);
        setSupportActionBar(toolbar);

        // Every key read here is written by savePreferences under the same name; a missing key
        // yields the default given, so a first run starts with text size 16, pivot method 0,
        // decimals off, 2 decimal places, a 2 by 2 grid, zero runs and no rating accepted.
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        if(prefs != null)
        {
            GaussSettings.textSize = prefs.getInt("TextSize", 16);
            GaussSettings.pivotMethod = prefs.getInt("PivotMethod", 0);
            GaussSettings.useDecimals = prefs.getInt("UseDecimals", 0);
            GaussSettings.decimals = prefs.getInt("Decimals", 2);
            GaussSettings.defaultRows = prefs.getInt("Rows", 2);
            GaussSettings.defaultColumns = prefs.getInt("Columns", 2);
            GaussSettings.runCount = prefs.getInt("numberOfRuns",0);
            GaussSettings.yesPressed = prefs.getBoolean("yesPressed",false);


            Log.d("GaussElim: ", "Reading: " + GaussSettings.textSize + " " + GaussSettings.pivotMethod + " " + GaussSettings.useDecimals + " " + GaussSettings.decimals+ " " + GaussSettings.defaultRows+ " " + GaussSettings.defaultColumns);
        }
        else
        {
            // Same defaults as the getInt fallbacks above.
            Log.d("GaussElim: ", "Null Prefs");
            GaussSettings.textSize = 16;
            GaussSettings.pivotMethod = 0;
            GaussSettings.useDecimals = 0;
            GaussSettings.decimals = 2;
            GaussSettings.defaultRows = 2;
            GaussSettings.defaultColumns = 2;
            GaussSettings.runCount = 0;
            GaussSettings.yesPressed = false;

        }


        SeekBar horizontalBar = findViewById(R.id.horizontalSeekBar);
        VerticalSeekBar verticalBar = findViewById(R.id.verticalSeekBar);


        // A fresh launch starts at the default size from the settings; a recreation, such as after
        // a rotation, takes the size stored by onSaveInstanceState.
        if (savedInstanceState == null)
        {
            numberOfRows = GaussSettings.defaultRows;
            numberOfColumns = GaussSettings.defaultColumns;
        }
        else
        {
            numberOfRows = savedInstanceState.getInt("numberOfRows");
            numberOfColumns = savedInstanceState.getInt("numberOfColumns");
        }
        // Progress 0 stands for 2, so a 3 by 4 grid sets the horizontal bar to 2 and the vertical
        // bar to 1; the change listeners are attached further down, so these calls do not run the
        // resize code.
        horizontalBar.setProgress(numberOfColumns - 2);
        verticalBar.setProgress(numberOfRows - 2);

        mykeyboard = findViewById(R.id.keyboard);


        // Row index first, column second, matching the layout of editTexts.
        elementIds[0][0] = R.id.elementEditText00;
        elementIds[0][1] = R.id.elementEditText01;
        elementIds[0][2] = R.id.elementEditText02;
        elementIds[0][3] = R.id.elementEditText03;
        elementIds[0][4] = R.id.elementEditText04;
        elementIds[0][5] = R.id.elementEditText05;
        elementIds[1][0] = R.id.elementEditText10;
        elementIds[1][1] = R.id.elementEditText11;
        elementIds[1][2] = R.id.elementEditText12;
        elementIds[1][3] = R.id.elementEditText13;
        elementIds[1][4] = R.id.elementEditText14;
        elementIds[1][5] = R.id.elementEditText15;
        elementIds[2][0] = R.id.elementEditText20;
        elementIds[2][1] = R.id.elementEditText21;
        elementIds[2][2] = R.id.elementEditText22;
        elementIds[2][3] = R.id.elementEditText23;
        elementIds[2][4] = R.id.elementEditText24;
        elementIds[2][5] = R.id.elementEditText25;
        elementIds[3][0] = R.id.elementEditText30;
        elementIds[3][1] = R.id.elementEditText31;
        elementIds[3][2] = R.id.elementEditText32;
        elementIds[3][3] = R.id.elementEditText33;
        elementIds[3][4] = R.id.elementEditText34;
        elementIds[3][5] = R.id.elementEditText35;
        elementIds[4][0] = R.id.elementEditText40;
        elementIds[4][1] = R.id.elementEditText41;
        elementIds[4][2] = R.id.elementEditText42;
        elementIds[4][3] = R.id.elementEditText43;
        elementIds[4][4] = R.id.elementEditText44;
        elementIds[4][5] = R.id.elementEditText45;
        elementIds[5][0] = R.id.elementEditText50;
        elementIds[5][1] = R.id.elementEditText51;
        elementIds[5][2] = R.id.elementEditText52;
        elementIds[5][3] = R.id.elementEditText53;
        elementIds[5][4] = R.id.elementEditText54;
        elementIds[5][5] = R.id.elementEditText55;

        // All 36 cells are looked up whatever the current size, because the seek bars can reveal
        // any of them later.
        for (int i = 0; i < 6; i++) {
            for (int j = 0; j < 6; j++) {
                editTexts[i][j] = findViewById(elementIds[i][j]);
            }
        }
        // Every cell in the rows past the current row count is hidden.
        for (int i = numberOfRows; i < 6; i++)
            for (int j = 0; j < 6; j++)
                editTexts[i][j].setVisibility(View.INVISIBLE);
        // Only the visible rows are scanned here, since the rows past numberOfRows were already
        // hidden by the loop above.
        for (int i = numberOfColumns; i < 6; i++)
            for (int j = 0; j < numberOfRows; j++)
                editTexts[j][i].setVisibility(View.INVISIBLE);
        // Chains focus in reading order: each cell moves to its right neighbour, the last cell of
        // a row moves to the first cell of the next row, and only the bottom-right visible cell
        // gets Done. For a 2 by 3 grid, cell 0,2 leads to 1,0 and cell 1,2 ends the chain.
        for (int i = 0; i < numberOfRows; i++) {
            for (int j = 0; j < numberOfColumns - 1; j++) {
                editTexts[i][j].setImeOptions(EditorInfo.IME_ACTION_NEXT);
                editTexts[i][j].setNextFocusForwardId(elementIds[i][j + 1]);
            }
            if (i < numberOfRows - 1) {
                editTexts[i][numberOfColumns - 1].setImeOptions(EditorInfo.IME_ACTION_NEXT);
                editTexts[i][numberOfColumns - 1].setNextFocusForwardId(elementIds[i + 1][0]);
            } else editTexts[i][numberOfColumns - 1].setImeOptions(EditorInfo.IME_ACTION_DONE);
        }
        for (int i = 0; i < 6; i++) {
            for (int j = 0; j < 6; j++) {
                // The no-extract flag is ORed into the action set above rather than replacing it,
                // so an input method does not switch to its full-screen extract editor for these
                // cells.
                editTexts[i][j].setImeOptions(editTexts[i][j].getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            }
        }

        // Route the input of every cell to the custom keyboard
        for (int i = 0; i < 6; i++) {
            for (int j = 0; j < 6; j++) {
                // The cell is fetched again by its id through the keyboard's activity field, and
                // each of the three listeners gets the same keyboard instance.
                int id = editTexts[i][j].getId();
                EditText editText = mykeyboard.activity.findViewById(id);
                editText.setRawInputType(InputType.TYPE_CLASS_TEXT);
                editText.setTextIsSelectable(true);
                editText.setOnFocusChangeListener(new KeyboardFocusListener(mykeyboard));
                editText.setOnClickListener(new KeyboardClickListener(mykeyboard));
                editText.setOnTouchListener(new KeyboardTouchListener(mykeyboard));
                // The no-suggestions flag is ORed onto the text class set above, so the class is
                // kept.
                editText.setInputType(editText.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            }
        }
        // The system soft keyboard stays hidden because typing goes through the custom keyboard.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // On recreation the previous result text is shown again at the current text size; it
        // always comes back black, even if it was a red error before.
        if (savedInstanceState != null) // There is a savedInstanceState.
        {
            TextView resultText = findViewById(R.id.resultText);
            resultText.setTextSize(GaussSettings.textSize);
            resultText.setTextColor(Color.BLACK);
            resultText.setText(savedInstanceState.getString("resultText"));
        }
        horizontalBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }


            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress maps to a column count from 2 upward; any count above 6 would index
                // past the 6 by 6 arrays.
                int newColumns = progress + 2;
                // Growing shows the new columns in every visible row, starting at the old last
                // column; from 3 to 5 columns, columns 2 to 4 are set visible.
                if (newColumns > numberOfColumns) {
                    for (int i = 0; i < numberOfRows; i++) {
                        for (int j = numberOfColumns - 1; j < newColumns; j++) {
                            editTexts[i][j].setVisibility(View.VISIBLE);
                        }
                    }
                    numberOfColumns = newColumns;
                } else if (newColumns < numberOfColumns) {
                    for (int i = 0; i < numberOfRows; i++) {
                        for (int j = numberOfColumns - 1; j >= newColumns; j--) {
                            editTexts[i][j].setVisibility(View.INVISIBLE);
                        }
                    }
                    numberOfColumns = newColumns;
                }
                // The whole focus chain is rebuilt, because the last cell of each row and the Done
                // cell move whenever the column count changes.
                for (int i = 0; i < numberOfRows; i++) {
                    for (int j = 0; j < numberOfColumns - 1; j++) {
                        editTexts[i][j].setImeOptions(EditorInfo.IME_ACTION_NEXT);
                        editTexts[i][j].setNextFocusForwardId(elementIds[i][j + 1]);
                    }
                    if (i < numberOfRows - 1) {
                        editTexts[i][numberOfColumns - 1].setImeOptions(EditorInfo.IME_ACTION_NEXT);
                        editTexts[i][numberOfColumns - 1].setNextFocusForwardId(elementIds[i + 1][0]);
                    } else editTexts[i][numberOfColumns - 1].setImeOptions(EditorInfo.IME_ACTION_DONE);

                }
            }
        });
        verticalBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }


            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same scheme for rows: progress plus 2, new rows shown or removed rows hidden
                // across every visible column, then the focus chain rebuilt; from 2 to 4 rows,
                // rows 1 to 3 are set visible.
                int newRows = progress + 2;
                if (newRows > numberOfRows) {
                    for (int j = 0; j < numberOfColumns; j++) {
                        for (int i = numberOfRows - 1; i < newRows; i++) {
                            editTexts[i][j].setVisibility(View.VISIBLE);
                        }
                    }
                    numberOfRows = newRows;
                } else if (newRows < numberOfRows) {
                    for (int j = 0; j < numberOfColumns; j++) {
                        for (int i = numberOfRows - 1; i >= newRows; i--) {
                            editTexts[i][j].setVisibility(View.INVISIBLE);
                        }
                    }
                    numberOfRows = newRows;
                }
                for (int i = 0; i < numberOfRows; i++) {
                    for (int j = 0; j < numberOfColumns - 1; j++) {
                        editTexts[i][j].setImeOptions(EditorInfo.IME_ACTION_NEXT);
                        editTexts[i][j].setNextFocusForwardId(elementIds[i][j + 1]);
                    }
                    if (i < numberOfRows - 1) {
                        editTexts[i][numberOfColumns - 1].setImeOptions(EditorInfo.IME_ACTION_NEXT);
                        editTexts[i][numberOfColumns - 1].setNextFocusForwardId(elementIds[i + 1][0]);
                    } else editTexts[i][numberOfColumns - 1].setImeOptions(EditorInfo.IME_ACTION_DONE);
                }
            }
        });
        Button clearButton = findViewById(R.id.clearButton);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears all 36 cells, hidden ones included, so cells revealed later start empty,
                // and then shows the custom keyboard for the clicked view.
                for (int i = 0; i < 6; i++) {
                    for (int j = 0; j < 6; j++) {
                        editTexts[i][j].setText("");
                    }
                }
                mykeyboard.showKeyboard(v);
            }
        });

        Button randomButton = findViewById(R.id.randomButton);
        randomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < 6; i++) {
                    for (int j = 0; j < 6; j++) {
                        // Fills all 36 cells, hidden ones included, with integers from -10 to 9,
                        // since nextInt(20) yields 0 to 19.
                        editTexts[i][j].setText(String.valueOf(rand.nextInt(20) - 10));
                    }
                }
            }
        });


        Button gaussButton = findViewById(R.id.gaussButton);
        gaussButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A roll from 0 to 9 below 2 shows the interstitial on about one press in five,
                // and only if one has loaded.
                int roll = rand.nextInt(10);
                if (roll < 2) {
                    if (interstitialAd != null) {
                        interstitialAd.show(MainActivity.this);
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                }

                // Whenever no interstitial is held a new load starts; the computation itself runs
                // whether or not an ad was shown.
                if (interstitialAd == null) {
                    loadInterstitial();
                }
                performGaussianElimination(v);
                mykeyboard.hideKeyboard();
            }
        });

        Button gaussJordanButton = findViewById(R.id.gaussJordanButton);
        gaussJordanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same ad roll and reload as the Gauss button, followed by the Gauss-Jordan
                // computation.
                int roll = rand.nextInt(10);
                if (roll < 2) {
                    if (interstitialAd != null) {
                        interstitialAd.show(MainActivity.this);
                    } else {
                        Log.d("GaussElim: ", "The interstitial wasn't loaded yet.");
                    }
                }

                if (interstitialAd == null) {
                    loadInterstitial();
                }
                performGaussianJordanElimination(v);
                mykeyboard.hideKeyboard();
            }
        });

        Button invertButton = findViewById(R.id.invertButton);
        invertButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same ad roll and reload, followed by the inverse computation.
                int roll = rand.nextInt(10);
                if (roll < 2) {
                    if (interstitialAd != null) {
                        interstitialAd.show(MainActivity.this);
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                }

                if (interstitialAd == null) {
                    loadInterstitial();
                }
                findInverseMatrix(v);
                mykeyboard.hideKeyboard();
            }
        });
        Button nullButton = findViewById(R.id.nullButton);
        nullButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same ad roll and reload, followed by the null space computation.
                int roll = rand.nextInt(10);
                if (roll < 2) {
                    if (interstitialAd != null) {
                        interstitialAd.show(MainActivity.this);
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                }

                if (interstitialAd == null) {
                    loadInterstitial();
                }
                computeNullSpace(v);
                mykeyboard.hideKeyboard();
            }
        });

        Button colButton = findViewById(R.id.colButton);
        colButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The column space button runs without any ad roll or reload.
                computeColSpace(v);
                mykeyboard.hideKeyboard();
            }
        });

        Button rowButton = findViewById(R.id.rowButton);
        rowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same ad roll and reload, followed by the row space computation.
                int roll = rand.nextInt(10);
                if (roll < 2) {
                    if (interstitialAd != null) {
                        interstitialAd.show(MainActivity.this);
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                }

                if (interstitialAd == null) {
                    loadInterstitial();
                }
                computeRowSpace(v);
                mykeyboard.hideKeyboard();
            }
        });

        Button copyButton = findViewById(R.id.copyButton);
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the current result text, error messages included, to the clipboard as
                // plain text under the label given.
                ClipboardManager clipboard = (ClipboardManager)
                        getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("GaussElim", ((TextView)findViewById(R.id.resultText)).getText());
                clipboard.setPrimaryClip(clip);
            }
        });

        // Focus starts on the top-left cell.
        editTexts[0][0].requestFocus();

        if (fullDetailShown == true) {
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        Log.d("Cycle:","OnCreate finished of Activity "+ this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Log.d("Cycle","Starting OnCreateOptionsMenu of Activity "+ this);

        // Inflate the menu of the action bar; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.mymenu, menu);
        mymenu = menu;
        // Item 1 is taken to be the full-details toggle; its icon follows the static flag.
        // A recreated activity starts from the normal layout, so the full view is toggled on again.
        if (fullDetailShown == true) {
            // The flag is cleared first because onOptionsItemSelected toggles it; the call then
            // sets it back to true, re-anchors the layout and shows the exit icon.
            fullDetailShown = false;
            onOptionsItemSelected(mymenu.getItem(1));
        }
        else mymenu.getItem(1).setIcon(R.drawable.ic_action_bar_full);

        Log.d("Cycle","Finishing OnCreateOptionsMenu of Activity "+ this);

        return true;
    }

    /**
     * Handles the toolbar actions by item id; the branches are independent, and every item is also
     * passed to the superclass, whose result is returned.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Log.d("GaussElim:", "action bar clicked.");
        if (id == R.id.action_bar_about) {

            Log.d("GaussElim:", "show info");
            Intent intent = new Intent(this, DisplayAboutActivity.class);
            // CLEAR_TOP together with SINGLE_TOP reuses a running instance of the target activity,
            // clearing any activities above it, instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        if (id == R.id.action_bar_options) {

            Log.d("GaussElim:", "show options");
            Intent intent = new Intent(this, DisplayOptionsActivity.class);

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Log.d("Gauss Elim: ","showOptionsActivity passed.");
            startActivity(intent);
        }


        // Toggles between the normal layout and a full view in which the result area starts right
        // under the toolbar instead of under the button box.
        if (id == R.id.action_bar_full) {

            Log.d("GaussElim:", "Full Details");
            // Re-anchor the layout constraints to toggle the full details view
            ConstraintSet params;

            if (fullDetailShown == true)
            {
                fullDetailShown = false;
                ConstraintLayout layout;

                // findViewById returns null when parent_layout is not part of the inflated layout;
                // the else branch then works on parent_land instead.
                layout = findViewById(R.id.parent_layout);

                if (layout != null) {

                    params = new ConstraintSet();
                    // Cloning copies the current constraints, so applyTo changes only the
                    // connections set in between.
                    params.clone(layout);
                    // Leaving full view: the result area is tied back under the button box.
                    params.connect(R.id.scrollBoxResult, ConstraintSet.TOP, R.id.scrollBoxButtons, ConstraintSet.BOTTOM);

                    params.applyTo(layout);

                    hideKeyboard(this);

                    mymenu.getItem(1).setIcon(R.drawable.ic_action_bar_full);

                } else {
                    layout = findViewById(R.id.parent_land);

                    params = new ConstraintSet();
                    params.clone(layout);
                    params.connect(R.id.scrollBoxResult, ConstraintSet.TOP, R.id.scrollBoxButtons, ConstraintSet.BOTTOM);
                    // In the parent_land layout the left edge is also tied back to the button
                    // box's left edge.
                    params.connect(R.id.scrollBoxResult, ConstraintSet.LEFT, R.id.scrollBoxButtons, ConstraintSet.LEFT);

                    params.applyTo(layout);

                    hideKeyboard(this);

                    mymenu.getItem(1).setIcon(R.drawable.ic_action_bar_full);
                }
            } else
            {
                // Entering the full view hides both the system and the custom keyboard and shows
                // the exit icon.
                fullDetailShown = true;

                ConstraintLayout layout;
                layout = findViewById(R.id.parent_layout);

                if (layout != null) {

                    params = new ConstraintSet();
                    params.clone(layout);
                    params.connect(R.id.scrollBoxResult, ConstraintSet.TOP, R.id.mytoolbar, ConstraintSet.BOTTOM);

                    params.applyTo(layout);

                    hideKeyboard(this);
                    mykeyboard.hideKeyboard();
                    mymenu.getItem(1).setIcon(R.drawable.ic_action_bar_full_exit);
                } else {
                    layout = findViewById(R.id.parent_land);
                    params = new ConstraintSet();
                    params.clone(layout);
                    params.connect(R.id.scrollBoxResult, ConstraintSet.TOP, R.id.mytoolbar, ConstraintSet.BOTTOM);
                    // In the parent_land layout the result area's left edge also moves to the
                    // parent's left edge.
                    params.connect(R.id.scrollBoxResult, ConstraintSet.LEFT, R.id.parent_land, ConstraintSet.LEFT);
                    params.applyTo(layout);

                    hideKeyboard(this);
                    mykeyboard.hideKeyboard();
                    mymenu.getItem(1).setIcon(R.drawable.ic_action_bar_full_exit);
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Takes a View so it can serve as a click handler; it opens About with the same flags as the
     * toolbar item.
     */
    public void showAboutActivity(View view) {
        Intent intent = new Intent(this, DisplayAboutActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }


    /**
     * Parses the visible cells, reduces the matrix with the chosen pivot method and shows the
     * formatted result followed by the step-by-step text. A NumberFormatException while building
     * or reducing replaces the output with a red size-24 error.
     */
    public void performGaussianElimination(View view) {

        // Only the system keyboard is hidden here; the button handler hides the custom one after
        // this returns.
        hideKeyboard(this);
        TextView resultText = findViewById(R.id.resultText);

        String resultMatrix;
        String eliminationSteps;
        String displayText;

        try {
            Matrix matrix = buildMatrix();
            Matrix m = matrix.reducedRowEchelon(GaussSettings.pivotMethod);

            resultMatrix = "Gauss Elimination Method's Result:\n" + formatMatrix(m) + "\n-------------------------------\n\nShowing Details:\n";

            // The steps come from a separate call on the same input matrix with the same pivot
            // method.
            eliminationSteps = matrix.reducedRowEchelonSteps(GaussSettings.pivotMethod);
            displayText = resultMatrix + eliminationSteps;

            // Put results to screen!
            resultText = findViewById(R.id.resultText);
            resultText.setTextSize(GaussSettings.textSize);
            resultText.setTextColor(Color.BLACK);
            resultText.setText(displayText);
        }
        catch (NumberFormatException e) {
            resultText.setTextSize(24);
            resultText.setTextColor(Color.RED);
            resultText.setText("Error: Non Numeric Value in the matrix cells");
        }

    }

    /**
     * Same flow as performGaussianElimination, but through rowEchelon and rowEchelonSteps and with
     * the Gauss-Jordan heading.
     */
    public void performGaussianJordanElimination(View view) {

        TextView resultText = findViewById(R.id.resultText);

        String resultMatrix;
        String eliminationSteps;
        String displayText;

        hideKeyboard(this);
        try {
            Matrix matrix = buildMatrix();
            Matrix m = matrix.rowEchelon(GaussSettings.pivotMethod);

            resultMatrix = "Gauss-Jordan Elimination Method's Result:\n" + formatMatrix(m) + "\n-------------------------------\n\nShowing Details:\n";

            eliminationSteps = matrix.rowEchelonSteps(GaussSettings.pivotMethod);

            displayText = resultMatrix + eliminationSteps;

            // Put results to screen!
            resultText = findViewById(R.id.resultText);
            resultText.setTextSize(GaussSettings.textSize);
            resultText.setTextColor(Color.BLACK);
            resultText.setText(displayText);
        }
        catch (NumberFormatException e) {
            resultText.setTextSize(24);
            resultText.setTextColor(Color.RED);
            resultText.setText("Error: Non Numeric Value in the matrix cells");
        }

    }

    /**
     * Inverts a square matrix by reducing the augmented matrix [A | I] and reading the inverse
     * from its right half when the left half came out as the identity.
     */
    public void findInverseMatrix(View view) {

        TextView resultText = findViewById(R.id.resultText);

        String resultMatrix;
        String eliminationSteps;
        String displayText;

        hideKeyboard(this);

        // Non-square input stops before any parsing with a red error; a 2 by 3 grid never reaches
        // the elimination.
        if (numberOfColumns != numberOfRows) {
            resultText.setTextSize(24);
            resultText.setTextColor(Color.RED);
            resultText.setText("Error: Matrix is not Square!");
            return;
        }

        try {
            // Augment the matrix with the identity matrix
            Fraction[][] frac = new Fraction[numberOfRows][numberOfColumns * 2];
            for (int i = 0; i < numberOfRows; i++) {
                for (int j = 0; j < numberOfColumns; j++) {
                    frac[i][j] = new Fraction(editTexts[i][j].getText().toString());
                }
                for (int j = numberOfColumns; j < 2 * numberOfColumns; j++) {
                    if (i == j - numberOfColumns) frac[i][j] = new Fraction("1");
                    else frac[i][j] = new Fraction("0");
                }
            }
            Matrix matrix = new Matrix(numberOfRows, 2 * numberOfColumns, frac);
            Matrix m = matrix.rowEchelon(GaussSettings.pivotMethod);

            // The augmented matrix and its steps are shown in every outcome, under either the
            // inverse or the failure message.
            eliminationSteps = "\nShowing Details:\nPerforming Gauss-Jordan elimination on the Augmented Matrix:\n"
                    + matrix.toString() + "\n-------------------------------\n\n"
                    + matrix.rowEchelonSteps(GaussSettings.pivotMethod);

            Fraction[][] reducedFractions = new Fraction[numberOfRows][numberOfColumns];

            // The matrix is invertible when the left half was reduced to the identity
            Fraction myOne = new Fraction("1");
            // Counts the entries equal to one in the left half on and below the diagonal, column
            // by column; the inverse is accepted when the count equals the row count. A 2 by 2
            // input reduced to the identity has ones at 0,0 and 1,1 and a zero at 1,0, giving 2.
            int cons1 = 0;
            for (int j = 0; j < numberOfColumns; j++)
            {
                for (int i = (j); i < numberOfRows; i++)
                {
                    if (m.getEntry(i, j).isEqualTo(myOne)) cons1++;
                }
            }
            if (cons1 == numberOfRows) {

                // Column j of the inverse is column j + n of the reduced augmented matrix; for n =
                // 2, columns 2 and 3 are copied.
                for (int i = 0; i < numberOfRows; i++) {
                    for (int j = 0; j < numberOfColumns; j++) {
                        reducedFractions[i][j] = m.getEntry(i, j + numberOfColumns);
                    }
                }

                resultMatrix = "The inverse Matrix is:\n" + formatMatrix(new Matrix(numberOfRows, numberOfColumns, reducedFractions)) + "\n-------------------------------------\n";

                displayText = resultMatrix + eliminationSteps;
            }
            else {
                displayText = "The  Matrix cannot be inverted!\n" + eliminationSteps;
            }

            resultText = findViewById(R.id.resultText);
            resultText.setTextSize(GaussSettings.textSize);
            resultText.setTextColor(Color.BLACK);
            resultText.setText(displayText);
        }
        catch (NumberFormatException e) {
            resultText.setTextSize(24);
            resultText.setTextColor(Color.RED);
            resultText.setText("Error: Non Numeric Value in the matrix cells");
        }

    }

    /**
     * Builds the matrix, asks Matrix for the vectors spanning its null space and reports how many
     * there are as the dimension.
     */
    public void computeNullSpace(View view) {

        TextView resultText = findViewById(R.id.resultText);

        String resultMatrix;
        String eliminationSteps;
        String displayText;

        hideKeyboard(this);
        try {
            Matrix matrix = buildMatrix();
            // The nullSpace returns a matrix whose columns span the null space
            Matrix m = matrix.nullSpace(GaussSettings.pivotMethod);

            // The dimension is the column count of m, one column per spanning vector.
            int dimension = m.cols;
            String dimensionString = Integer.toString(dimension);
            resultMatrix = "The null Space of the Matrix has dimension:" + dimensionString + "\n";
            resultMatrix += "The null Space of the Matrix is produced by the (vertical) vectors:\n";
            resultMatrix += formatMatrix(m);
            resultMatrix += "\n-------------------------------------\n";

            // The details list rowEchelonSteps of the input matrix with the same pivot method.
            eliminationSteps = "\nShowing Details:\nPerforming Gauss-Jordan elimination on the Matrix:\n"
                    + matrix.toString() + "\n-------------------------------\n\n"
                    + matrix.rowEchelonSteps(GaussSettings.pivotMethod);
            displayText = resultMatrix + eliminationSteps;

            resultText = findViewById(R.id.resultText);
            resultText.setTextSize(GaussSettings.textSize);
            resultText.setTextColor(Color.BLACK);
            resultText.setText(displayText);
        }
        catch (NumberFormatException e) {
            resultText.setTextSize(24);
            resultText.setTextColor(Color.RED);
            resultText.setText("Error: Non Numeric Value in the matrix cells");
        }

    }

    /**
     * Finds the column space by row reducing the transpose: the nonzero rows of that echelon form,
     * turned back into columns, span the columns of the input.
     */
    public void computeColSpace(View view) {

        TextView resultText = findViewById(R.id.resultText);

        String resultMatrix;
        String eliminationSteps;
        String displayText;

        hideKeyboard(this);
        try {
            // Column Space is defined as Row Space of transposed the matrix
            Matrix matrix = buildMatrix().transpose();
            Matrix m = matrix.rowEchelon(GaussSettings.pivotMethod);

            // The rank is the basis size; keeping the first rank columns of the transposed result
            // assumes the echelon form puts its nonzero rows first.
            int dimension = m.rank();
            String dimensionString = Integer.toString(dimension);

            // Transposing back turns those rows into columns; for a 3 by 2 input the transpose and
            // its echelon form are 2 by 3, and the 3 by rank block is kept.
            Matrix transposed = m.transpose();
            Matrix columnSpace = new Matrix(transposed.rows, dimension);
            for (int i = 0; i < transposed.rows; i++) {
                for (int j = 0; j < dimension; j++) {
                    columnSpace.setEntry(i, j, transposed.getEntry(i, j));
                }
            }
            // The basis is shown first and the elimination details of the transpose after it.
            resultMatrix = "\nShowing Details:\nPerforming Gauss-Jordan elimination on the transpose Matrix:\n";
            resultMatrix += matrix.toString() + "\n-------------------------------\n\n";

            eliminationSteps = matrix.rowEchelonSteps(GaussSettings.pivotMethod);

            resultMatrix += eliminationSteps;

            displayText = "The column Space of the Matrix has dimension:" + dimensionString + "\n";
            displayText += "The column Space of the Matrix is produced by the (vertical) vectors:\n";
            displayText += formatMatrix(columnSpace);
            displayText += "\n-------------------------------------\n";
            displayText += resultMatrix;

            resultText = findViewById(R.id.resultText);
            resultText.setTextSize(GaussSettings.textSize);
            resultText.setTextColor(Color.BLACK);
            resultText.setText(displayText);
        }
        catch (NumberFormatException e) {
            resultText.setTextSize(24);
            resultText.setTextColor(Color.RED);
            resultText.setText("Error: Non Numeric Value in the matrix cells");
        }

    }


    /**
     * Row space basis: the first rank rows of the echelon form of the input, with the same number
     * also shown as the rank of the matrix.
     */
    public void computeRowSpace(View view) {

        TextView resultText = findViewById(R.id.resultText);

        String resultMatrix;
        String eliminationSteps;
        String displayText;

        hideKeyboard(this);
        try {
            Matrix matrix = buildMatrix();
            Matrix m = matrix.rowEchelon(GaussSettings.pivotMethod);

            int dimension = m.rank();
            String dimensionString = Integer.toString(dimension);

            // For a 3 by 4 matrix of rank 2 this copies rows 0 and 1 with all 4 columns.
            Matrix rowSpace = new Matrix(dimension, m.cols);
            for (int i = 0; i < dimension; i++) {
                for (int j = 0; j < m.cols; j++) {
                    rowSpace.setEntry(i, j, m.getEntry(i, j));
                }
            }
            resultMatrix = "\nShowing Details:\nPerforming Gauss-Jordan elimination on the given Matrix:\n";
            resultMatrix += matrix.toString() + "\n-------------------------------\n\n";

            eliminationSteps = matrix.rowEchelonSteps(GaussSettings.pivotMethod);
            resultMatrix += eliminationSteps;


            displayText = "The row Space of the Matrix has dimension:" + dimensionString + "\n";
            displayText += "The rank of the matrix is " + dimensionString + "\n";
            displayText += "The row Space of the Matrix is produced by the (horizontal) vectors:\n";
            displayText += formatMatrix(rowSpace);
            displayText += "\n-------------------------------------\n";
            displayText += resultMatrix;

            resultText = findViewById(R.id.resultText);
            resultText.setTextSize(GaussSettings.textSize);
            resultText.setTextColor(Color.BLACK);
            resultText.setText(displayText);
        }
        catch (NumberFormatException e) {
            resultText.setTextSize(24);
            resultText.setTextColor(Color.RED);
            resultText.setText("Error: Non Numeric Value in the matrix cells");
        }

    }
    /**
     * Opens a store listing through a market URI; when no app can handle it, a long toast is shown
     * in place of the exception.
     */
    public void mainLaunchStore(View view) {
        Uri uri = Uri.parse("market://details?id=" + "com.example.gausselimpro.app");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Set once by initAds so ads start at most one time per activity instance; getAndSet makes the
     * check and the set one atomic step.
     */
    public final AtomicBoolean initStarted = new AtomicBoolean(false);

    /**
     * Starts the mobile ads SDK on the first call, then requests a banner and an interstitial.
     * Under the SDK's lock there are three cases: already initializing only queues the listener,
     * not yet initialized marks initializing and initializes here, already initialized only reads
     * the status. Every call that passes the atomic guard reaches the banner and interstitial
     * requests, whichever case applied.
     */
    public final void initAds()
    {
        if (initStarted.getAndSet(true))
        {
            return;
        }

        // Initialize the Google Mobile Ads SDK
        AdInitListener initListener = new AdInitListener();
        MobileAdsSettingManager adsSettings = MobileAdsSettingManager.getInstance();
        boolean initializeNow = false;
        // The decision is made under the lock but the work runs after it is released, so only the
        // caller that set isInitializing creates the client.
        synchronized (adsSettings.lock) {
            if (adsSettings.isInitializing) {
                adsSettings.initListeners.add(initListener);
            } else if (!adsSettings.isInitialized) {
                adsSettings.isInitializing = true;
                adsSettings.initListeners.add(initListener);
                initializeNow = true;
            } else {
                adsSettings.getInitializationStatus();
            }
        }
        if (initializeNow) {
            // Client creation and listener setup happen under the separate client lock; a
            // RemoteException is logged and the code carries on to the flag loading.
            synchronized (adsSettings.clientLock) {
                try {
                    adsSettings.createClient(this);
                    adsSettings.client.setInitializationListener(new InitializationListener(adsSettings));
                    adsSettings.client.setAdapterCreator(new AdapterCreator());
                    Objects.requireNonNull(adsSettings.requestConfiguration);
                    Objects.requireNonNull(adsSettings.requestConfiguration);
                } catch (RemoteException e) {
                    AdsLog.warn("MobileAdsSettingManager initialization failed", e);
                }
                // Flags are loaded before they are read: with both the primary experiment flag and
                // the background flag on, the work runs on the primary executor; otherwise the
                // secondary experiment with the same background flag picks the secondary executor;
                // otherwise it finishes on this thread.
                AdsFlag.load(this);
                if ((Boolean) ExperimentFlag.primaryBackgroundStart.value()
                        && (Boolean) FlagStoreHolder.instance.flags.get(AdsFlag.initializeOnBackgroundThread)) {
                    AdsLog.debug("Initializing on bg thread");
                    BackgroundExecutors.primary.execute(new PrimaryInitializationTask(adsSettings, this, initListener));
                } else if ((Boolean) ExperimentFlag.secondaryBackgroundStart.value()
                        && (Boolean) FlagStoreHolder.instance.flags.get(AdsFlag.initializeOnBackgroundThread)) {
                    BackgroundExecutors.secondary.execute(new SecondaryInitializationTask(adsSettings, this, initListener));
                } else {
                    AdsLog.debug("Initializing on calling thread");
                    adsSettings.finishInitialization(this);
                }
            }
        }

        // The banner is requested here, so it is only loaded once consent has allowed ads.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        mAdView.loadAd(adRequest);

        Log.d("SchoolCalc", "Ad created.");

        loadInterstitial();


    }

    /**
     * Shared with InterstitialLoadCallback, which sets it on a successful load and clears it on a
     * failed one; the buttons treat null as no ad ready to show.
     */
    public static InterstitialAd interstitialAd;

    /**
     * The load is asynchronous; its outcome reaches a new InterstitialLoadCallback instead of this
     * method.
     */
    public final void loadInterstitial() {
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        InterstitialAd.load(this,
                "ca-app-pub-0000000000000000/0000000000",
                adRequest, new InterstitialLoadCallback());
    }

    /**
     * Static so it works for any activity; it hides only the system input method, never the custom
     * keyboard.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Parses only the visible top-left block of numberOfRows by numberOfColumns cells into
     * Fractions, row by row; hidden cells are ignored even when they hold text, and a
     * NumberFormatException passes to the caller.
     */
    public final Matrix buildMatrix() {
        Fraction[][] frac = new Fraction[numberOfRows][numberOfColumns];
        for (int i = 0; i < numberOfRows; i++) {
            for (int j = 0; j < numberOfColumns; j++) {
                frac[i][j] = new Fraction(editTexts[i][j].getText().toString());
            }

        }
        Matrix matrix = new Matrix(numberOfRows, numberOfColumns, frac);

        return matrix;

    }

    // Rounds the entries to the chosen number of decimals and aligns the columns on the decimal point
    public final String formatMatrix(Matrix m)
    {
        // Any setting other than 1 returns the exact form from Matrix.toString.
        if (GaussSettings.useDecimals != 1) {
            return m.toString();
        }
        else {
            // Each entry's double value is stored into the matrix's approx array, so the matrix
            // passed in is changed as a side effect, and then copied out.
            for (int i = 0; i < m.rows; i++) {
                for (int j = 0; j < m.cols; j++) {
                    m.setApprox(i, j, m.getEntry(i, j).toDouble());
                }
            }

            double[][] approxMatrix = new double[m.rows][m.cols];
            String[][] stringArr = new String[m.rows][m.cols];
            for (int i = 0; i < m.rows; i++)
                for (int j = 0; j < m.cols; j++) {
                    approxMatrix[i][j] = m.approx[i][j];

                }
            int[] intDigits = new int[m.cols];
            int[] fracDigits = new int[m.cols];
            String temp;
            double rounded;
            // First pass, one column at a time: rounds each entry, turns it into text and records
            // the widest integer part and fraction part of that column.
            for (int j = 0; j < m.cols; j++) {

                intDigits[j] = 0;
                fracDigits[j] = 0;
                for (int i = 0; i < m.rows; i++) {

                    // Rounds half up at the chosen precision; with 2 decimals, 2/3 gives
                    // round(66.67) = 67 and so 0.67, and a small value such as -0.001 becomes 0
                    // and prints as 0.
                    rounded = Math.round(approxMatrix[i][j] * (Math.pow(10, GaussSettings.decimals))) / (Math.pow(10, GaussSettings.decimals));
                    if (rounded == 0.0) temp = "0";
                    else temp = BigDecimal.valueOf(rounded).toPlainString();

                    // toPlainString avoids exponent notation, so 0.0001 at 4 decimals becomes
                    // 0.00010, whose fraction digits are then cut to 0001.
                    if (temp.contains(".")) // fractional part exists
                    {
                        String[] str = temp.split("\\.");

                        int maxChar;
                        // Keeps at most the chosen number of fraction digits, trimming leftovers
                        // of binary rounding such as 0.30000000000000004.
                        if (str[1].length() < GaussSettings.decimals) maxChar = str[1].length();
                        else maxChar = GaussSettings.decimals;
                        String substr = str[1].substring(0, maxChar);
                        int countZeroes = 0;
                        for (int k = 0; k < substr.length(); k++) {
                            if (substr.charAt(k) == '0') countZeroes++;
                        }
                        // A fraction of only zeros is dropped, so 3.0 becomes 3 and adds no
                        // fraction width.
                        if (countZeroes == substr.length()) // Shows zero fractional part
                        {
                            maxChar = 0;
                            temp = str[0];
                            substr = "";
                        } else temp = str[0] + "." + substr;

                        // The integer width counts the minus sign, so -0.5 gives 2; the fraction
                        // width only grows when the kept digits are not empty.
                        if (str[0].length() > intDigits[j]) intDigits[j] = str[0].length();
                        if (substr.length() > fracDigits[j]) fracDigits[j] = maxChar;

                    } else
                    {
                        // Entries without a point only widen the integer part.
                        if (temp.length() > intDigits[j]) intDigits[j] = temp.length();
                    }
                    stringArr[i][j] = temp;
                }

            }

            // We have the maximum digits:

            StringBuilder displayIt = new StringBuilder();
            String space1, space2;
            // Second pass pads every entry: spaces before it up to the column's integer width and
            // after it up to the fraction width, plus one more for the missing point when the
            // entry has no fraction but the column does. For a column holding 0.67 and 3,
            // intDigits is 1 and fracDigits is 2, so 3 is followed by three spaces and both take
            // four characters.
            for (int i = 0; i < m.rows; i++) {
                for (int j = 0; j < m.cols; j++) {
                    int currentIntDigits, currentFractDigits;
                    if (stringArr[i][j].contains(".")) {
                        String[] substr = stringArr[i][j].split("\\.");
                        currentIntDigits = substr[0].length();
                        currentFractDigits = substr[1].length();
                    } else {
                        currentIntDigits = stringArr[i][j].length();
                        currentFractDigits = 0;
                    }
                    // A new char array holds zero chars, which replace turns into spaces; its
                    // length is the width shortfall.
                    space1 = new String(new char[intDigits[j] - currentIntDigits]).replace('\0', ' ');
                    space2 = new String(new char[fracDigits[j] - currentFractDigits]).replace('\0', ' ');
                    if ((fracDigits[j] > 0) && (currentFractDigits == 0))
                        space2 = space2 + " ";
                    // Every entry is followed by two separating spaces; rows are split by newlines
                    // with none after the last.
                    displayIt.append(space1 + stringArr[i][j] + space2 + "  ");
                }
                if (i != m.rows - 1) displayIt.append("\n");
            }

            return displayIt.toString();

        }

    }

    /**
     * A back press while the custom keyboard is showing only closes it. Otherwise it counts a run
     * and leaves, except that on counts 4, 9, 14 and so on, while no rating was accepted, it asks
     * for a rating first.
     */
    @Override
    public final void onBackPressed() {

        if (mykeyboard.getVisibility() == View.VISIBLE) {
            mykeyboard.hideKeyboard();
        } else {

            GaussSettings.runCount++;

            // A runCount of 3 becomes 4 and 4 % 5 == 4, so the dialog appears; a count of 5 leaves
            // directly.
            if ((GaussSettings.runCount % 5 != 4) || (GaussSettings.yesPressed == true))
            {
                finish();
            }
            else
            {
                Log.d("SchoolCalc", "Show Rate dialog");
                // Show ONLY IF yesPressed=false

                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setMessage(R.string.dialog_message_en)
                        .setTitle(R.string.dialog_title_en)
                        .setPositiveButton(R.string.yes_en, (dialogInterface, i) -> {
                            // Accepting marks the rating as done before opening the store page for
                            // this package; preferences are saved there only if the store activity
                            // started, and the screen closes either way.
                            final String appPackageName = getPackageName();
                            try {
                                GaussSettings.yesPressed = true;
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                savePreferences();
                            } catch (ActivityNotFoundException anfe) {
                                //do nothing
                            }
                            finish();
                        })
                        .setNegativeButton(R.string.no_en, (dialogInterface, i) -> {
                            finish();

                        })
                        .create().show();
            }

            // This save runs right after the dialog is shown, before any answer, so the new run
            // count is stored in both branches.
            Log.d("Runs: ","Runs: "+GaussSettings.runCount);
            savePreferences();


        }



    }

    /**
     * Re-applies the text size from GaussSettings each time the screen returns, so a size changed
     * while away takes effect on the current result.
     */
    @Override
    public final void onResume() {
        Log.d("Cycle:","OnResume started of Activity "+ this);
        TextView resultText = findViewById(R.id.resultText);
        resultText.setTextSize(GaussSettings.textSize);
        super.onResume();
        Log.d("Cycle:","OnResume finished of Activity "+ this);
    }

    /**
     * These lifecycle overrides only log around the superclass call.
     */
    @Override
    public final void onStart() {
        Log.d("Cycle:","OnStart started of Activity "+ this);
        super.onStart();
        Log.d("Cycle:","OnStart finished of Activity "+ this);


    }

    @Override
    public final void onStop() {
        Log.d("Cycle:","OnStop started of Activity "+ this);
        super.onStop();
        Log.d("Cycle:","OnStop finished of Activity "+ this);

    }

    @Override
    public final void onDestroy() {
        Log.d("Cycle:","OnDestroy started of Activity "+ this);
        super.onDestroy();
        Log.d("Cycle:","OnDestroy ended of Activity "+ this);
    }


    /**
     * Stores the grid size and the result text under the keys onCreate reads back on recreation.
     */
    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        Log.d("Gauss Elim: ", "Saving Instance State");
        if (savedInstanceState == null)
            Log.d("Gauss Elim: ", "Nothing to save. Instance State is null...");
        else {
            savedInstanceState.putInt("numberOfRows", numberOfRows);
            savedInstanceState.putInt("numberOfColumns", numberOfColumns);
            TextView resultText = findViewById(R.id.resultText);
            String resultText_str = resultText.getText().toString();
            savedInstanceState.putString("resultText", resultText_str);
            super.onSaveInstanceState(savedInstanceState);
        }

    }

    /**
     * Only logs; the saved state is applied in onCreate.
     */
    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState == null)
            Log.d("Gauss Elim: ", "Restoring Instance State. Nothing to Restore, state is null.");
        else {
            Log.d("Gauss Elim: ", "Restoring Instance State.");
        }

    }

    /**
     * Writes every GaussSettings value under the keys onCreate reads; commit writes synchronously
     * on the calling thread, so the values are stored when it returns.
     */
    public final void savePreferences()
    {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        SharedPreferences.Editor myEditor = prefs.edit();

        myEditor.putInt("PivotMethod", GaussSettings.pivotMethod);
        myEditor.putInt("UseDecimals", GaussSettings.useDecimals);
        myEditor.putInt("Decimals", GaussSettings.decimals);
        myEditor.putInt("TextSize", GaussSettings.textSize);
        myEditor.putInt("Rows", GaussSettings.defaultRows);
        myEditor.putInt("Columns", GaussSettings.defaultColumns);
        myEditor.putInt("numberOfRuns", GaussSettings.runCount);
        myEditor.putBoolean("yesPressed", GaussSettings.yesPressed);

        Log.d("GaussElim: ", "Writing: " + GaussSettings.textSize+ " " + GaussSettings.pivotMethod + " " + GaussSettings.useDecimals + " " + GaussSettings.decimals+" " + GaussSettings.defaultRows+ " " +GaussSettings.defaultColumns);
        myEditor.commit();
    }
}
