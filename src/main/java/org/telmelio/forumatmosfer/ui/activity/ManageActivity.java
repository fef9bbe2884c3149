/*
 * Hosts a LocationFragment and turns its callbacks into this activity's result: picking a location
 * returns RESULT_OK with the location's formatted id and finishes, while a change to the list only
 * marks the result as RESULT_OK. Activity results carrying the request codes handed to the
 * fragment are routed back to it.
 */
package org.telmelio.forumatmosfer.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentTransaction;

import org.telmelio.forumatmosfer.R;
import org.telmelio.forumatmosfer.basic.GeoActivity;
import org.telmelio.forumatmosfer.main.fragment.LocationFragment;

public class ManageActivity extends GeoActivity {

    private CoordinatorLayout coordinatorLayout;
    private LocationFragment locationFragment;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Codes 1 and 2 are the ones given to the fragment through setRequestCodes in onCreate;
        // other codes are ignored.
        switch (requestCode) {
            case 1:
                // The search is passed on only on RESULT_OK; the details are passed on whatever
                // their result.
                if (resultCode == RESULT_OK) {
                    locationFragment.onLocationAdded();
                }
                break;
            case 2:
                locationFragment.onDetailsClosed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);

        this.coordinatorLayout = findViewById(R.id.content_main);

        this.locationFragment = new LocationFragment();
        this.locationFragment.setRequestCodes(1, 2);
        this.locationFragment.setLocationListener(new LocationFragment.LocationListener() {
            @Override
            public void onLocationSelected(String formattedId) {
                setResult(RESULT_OK, new Intent().putExtra("MAIN_ACTIVITY_LOCATION_FORMATTED_ID", formattedId));
                finish();
            }

            @Override
            public void onLocationsChanged() {
                // The activity stays open; if the user later leaves without picking a location,
                // the caller receives RESULT_OK with no data.
                setResult(RESULT_OK);
            }
        });

        getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).add(R.id.content_main, this.locationFragment).commit();
    }

    @Override
    public View getCoordinatorView() {
        return this.coordinatorLayout;
    }

    /**
     * Left empty without calling super, so nothing is written to outState here, fragment state
     * included.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

}
