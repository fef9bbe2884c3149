/*
 * Lets a launch of this screen trigger a background widget refresh without showing any screen of
 * its own.
 */
package org.telmelio.forumatmosfer.ui.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.telmelio.forumatmosfer.R;
import org.telmelio.forumatmosfer.background.update.WidgetUpdater;

// Shows a toast, starts an update and closes right away.
public class AwakeUpdateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(getApplicationContext(), R.string.start_update, Toast.LENGTH_SHORT).show();
        // The application context is passed rather than the activity, since the activity finishes
        // immediately after.
        WidgetUpdater.startUpdate(getApplicationContext());

        finish();
    }
}
