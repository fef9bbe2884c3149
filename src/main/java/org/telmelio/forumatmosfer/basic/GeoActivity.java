/*
 * Abstract base activity whose subclasses must supply their coordinator view.
 */
package org.telmelio.forumatmosfer.basic;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base class of the app's screens.
 */
public abstract class GeoActivity extends AppCompatActivity {

    public abstract View getCoordinatorView();
}
