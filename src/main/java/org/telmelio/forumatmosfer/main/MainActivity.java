/*
 * Shows one location's weather list and a toolbar menu that opens the other screens. Which
 * location is shown depends on formattedId: onActivityResult can set it when ManageActivity
 * returns, and onResume then calls loadLocation, which looks the id up in DataManager and falls
 * back to the first saved location. The loaded Location stays in a field so that the alert menu
 * item can read its weather.
 */
package org.telmelio.forumatmosfer.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.telmelio.forumatmosfer.R;
import org.telmelio.forumatmosfer.basic.GeoActivity;
import org.telmelio.forumatmosfer.basic.model.location.Location;
import org.telmelio.forumatmosfer.basic.model.weather.Weather;
import org.telmelio.forumatmosfer.data.DataManager;
import org.telmelio.forumatmosfer.settings.activity.PreviewIconActivity;
import org.telmelio.forumatmosfer.ui.activity.AlertActivity;
import org.telmelio.forumatmosfer.ui.activity.ManageActivity;
import org.telmelio.forumatmosfer.ui.activity.MenuFaActivity;
import org.telmelio.forumatmosfer.view.adapter.WeatherDetailAdapter;
import org.telmelio.forumatmosfer.view.decoration.ListDividerDecoration;

/**
 * The app's start: the chosen location's hourly forecast, and a menu to the other screens.
 */
public class MainActivity extends GeoActivity implements Toolbar.OnMenuItemClickListener {

    /**
     * This request code tells onActivityResult that a result came from ManageActivity.
     */
    private static final int MANAGE_ACTIVITY = 1;

    private CoordinatorLayout coordinatorLayout;
    private Toolbar toolbar;
    private RecyclerView recyclerView;

    /** The shown location's formatted id; null shows the first location. */
    private String formattedId;
    private Location location;

    /**
     * Needs at least one saved location, because get(0) on an empty list throws. For example, an
     * id that DataManager no longer knows also lands on the first location.
     */
    private void loadLocation() {
        DataManager dataManager = DataManager.getInstance(this);
        location = formattedId == null ? null : dataManager.getLocation(formattedId);
        if (location == null) {
            location = dataManager.getLocationList().get(0);
        }
        // The weather is fetched separately and attached to the location before it is read back
        // below.
        location.setWeather(dataManager.getWeather(location));
        toolbar.setTitle(location.getCity());
        Weather weather = location.getWeather();
        // A null weather becomes an empty Weather, so the adapter always has lists to show.
        recyclerView.setAdapter(new WeatherDetailAdapter(
                weather != null ? weather : new Weather(new ArrayList<>(), new ArrayList<>())));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // These views must be found here, because onResume, which runs after onCreate, uses
        // toolbar and recyclerView.
        coordinatorLayout = findViewById(R.id.main_coordinator);
        toolbar = findViewById(R.id.main_toolbar);
        toolbar.setOnMenuItemClickListener(this);
        recyclerView = findViewById(R.id.main_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ListDividerDecoration(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Comes back after an update or a change of the locations.
        loadLocation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked location comes back with its id; without one the locations changed, and
        // onResume reloads either way.
        if (requestCode == MANAGE_ACTIVITY && resultCode == RESULT_OK && data != null) {
            // A missing extra gives null, which again shows the first location.
            formattedId = data.getStringExtra("MAIN_ACTIVITY_LOCATION_FORMATTED_ID");
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_manage:
                startActivityForResult(new Intent(this, ManageActivity.class), MANAGE_ACTIVITY);
                break;
            case R.id.action_alert:
                // location was set by onResume, which runs before the menu can be tapped.
                Weather weather = location.getWeather();
                startActivity(new Intent(this, AlertActivity.class).putParcelableArrayListExtra(
                        "ALERT_ACTIVITY_ALERT_LIST",
                        weather == null ? new ArrayList<>() : new ArrayList<>(weather.getAlertList())));
                break;
            case R.id.action_icons:
                startActivity(new Intent(this, PreviewIconActivity.class));
                break;
            case R.id.action_forum:
                startActivity(new Intent(this, MenuFaActivity.class));
                break;
        }
        // Returns true even for ids it does not handle.
        return true;
    }

    @Override
    public View getCoordinatorView() {
        return coordinatorLayout;
    }
}
