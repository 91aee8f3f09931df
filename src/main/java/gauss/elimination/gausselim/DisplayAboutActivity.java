/*
 * Shows the About screen with a toolbar whose Up arrow is enabled, makes links in the privacy text
 * tappable, and offers launchStore as a click handler that opens an app store page for a fixed
 * package id. onOptionsItemSelected only logs before deferring to the base class.
 */
package gauss.elimination.gausselim;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import gauss.elimination.gausselim.app.R;

public class DisplayAboutActivity extends AppCompatActivity {

    /**
     * Public with a single View parameter so a layout can bind it as an onClick handler; if no app
     * handles market: URIs, a toast is shown instead of the activity crashing.
     */
    public void launchStore(View view) {
        Uri market = Uri.parse("market://details?id=" + "com.example.gausselimpro.app");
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
        setContentView(R.layout.activity_diplay_about);
        Log.w("GaussElim: ", "Create About Activity");

        Toolbar toolbar = findViewById(R.id.myabouttoolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        TextView about = findViewById(R.id.privacy);
        // Without LinkMovementMethod, links in this TextView would render but not respond to taps.
        about.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    public final boolean onOptionsItemSelected (MenuItem item) {
        Log.d("Gauss Elim: ", "Back Button Taped.");
        return  super.onOptionsItemSelected(item);

    }
}
