/*
 * Shows the detail list for one saved location's weather, chosen by an id in the intent.
 * loadLocation must run before setupViews: it resolves the location and attaches its stored
 * weather, and setupViews then either builds the divided RecyclerView from that weather or
 * finishes the activity when none is stored.
 */
package org.telmelio.forumatmosfer.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.telmelio.forumatmosfer.R;
import org.telmelio.forumatmosfer.basic.GeoActivity;
import org.telmelio.forumatmosfer.basic.model.location.Location;
import org.telmelio.forumatmosfer.data.DataManager;
import org.telmelio.forumatmosfer.view.adapter.WeatherDetailAdapter;
import org.telmelio.forumatmosfer.view.decoration.ListDividerDecoration;

public class AllergenActivity extends GeoActivity {

    private CoordinatorLayout coordinatorLayout;

    private Location location;

    private void loadLocation() {
        String id = getIntent().getStringExtra("ALLERGEN_ACTIVITY_LOCATION_FORMATTED_ID");
        // A missing or empty id skips the lookup; either way a null result falls back to the first
        // entry of the location list, which must therefore not be empty.
        if (!TextUtils.isEmpty(id))
            location = DataManager.getInstance(this).getLocation(id);
        if (location == null)
            location = DataManager.getInstance(this).getLocationList().get(0);
        // Weather is loaded separately and attached to the location object, which is what lets
        // setupViews test getWeather() for null.
        location.setWeather(DataManager.getInstance(this).getWeather(location));
    }

    private void setupViews() {
        coordinatorLayout = findViewById(R.id.allergen_coordinator);
        Toolbar toolbar = findViewById(R.id.allergen_toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_close);
        toolbar.setNavigationOnClickListener(v-> finish());

        // Setup weather data list.
        if (location.getWeather() != null) {
            RecyclerView weatherDetailsRecyclerView = findViewById(R.id.allergen_list);
            weatherDetailsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            weatherDetailsRecyclerView.addItemDecoration(new ListDividerDecoration(this));
            weatherDetailsRecyclerView.setAdapter(new WeatherDetailAdapter(location.getWeather()));
        } else {
            // No weather exists, close the activity.
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allergen);
        loadLocation();
        setupViews();
    }

    /**
     * Empty and without a super call, so no state is saved; a recreated activity resolves the
     * location from the intent again.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public View getCoordinatorView() {
        return coordinatorLayout;
    }
}
