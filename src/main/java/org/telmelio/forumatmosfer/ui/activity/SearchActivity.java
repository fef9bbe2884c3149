/*
 * Looks up locations by the typed text and lets the user pick one of them. The search button calls
 * search, which queries the weather service on a new background thread and hands the result back
 * to the UI thread through runOnUiThread; the result is a list, or null after an I/O or JSON
 * failure. showLocations keeps that list in locationList and adds each city name to the adapter in
 * the same order, so a tapped row's position indexes the matching Location. A tap writes that
 * Location through DataManager, sets RESULT_OK and finishes the activity.
 */
package org.telmelio.forumatmosfer.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import org.json.JSONException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.telmelio.forumatmosfer.R;
import org.telmelio.forumatmosfer.basic.GeoActivity;
import org.telmelio.forumatmosfer.basic.model.location.Location;
import org.telmelio.forumatmosfer.data.DataManager;
import org.telmelio.forumatmosfer.data.WeatherServiceClient;

/**
 * Finds cities by name through the weather service; a tapped one is saved and the screen closes
 * with RESULT_OK.
 */
public class SearchActivity extends GeoActivity {

    private CoordinatorLayout coordinatorLayout;
    private EditText searchText;
    private ArrayAdapter<String> adapter;
    /**
     * Kept in step with the adapter: row i shows the city of element i, which the item click
     * listener relies on.
     */
    private List<Location> locationList = new ArrayList<>();

    private void search() {
        // Trimmed so that a query of only spaces counts as empty and never reaches the service.
        String query = searchText.getText().toString().trim();
        if (TextUtils.isEmpty(query)) {
            Toast.makeText(this, R.string.search_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        WeatherServiceClient client = new WeatherServiceClient(this);
        // The network call blocks, so it runs on a plain thread; only the UI work is posted back.
        new Thread(() -> {
            List<Location> result;
            try {
                result = client.searchLocations(query);
            } catch (IOException | JSONException e) {
                // Null tells showLocations that the call failed. An empty list is a different
                // case: it clears the rows without a toast.
                result = null;
            }
            // The lambda needs an effectively final variable, and result is assigned on two paths.
            List<Location> found = result;
            runOnUiThread(() -> showLocations(found));
        }).start();
    }

    private void showLocations(List<Location> found) {
        if (found == null) {
            Toast.makeText(this, R.string.search_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // Replaced before the adapter is refilled, so row positions and list indexes match again.
        // On failure both keep the previous search's results.
        locationList = found;
        adapter.clear();
        for (Location location : found) {
            adapter.add(location.getCity());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        coordinatorLayout = findViewById(R.id.search_coordinator);
        searchText = findViewById(R.id.search_text);
        findViewById(R.id.search_button).setOnClickListener(v -> search());
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView listView = findViewById(R.id.search_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The position is valid for locationList because every adapter row was added from that
            // list in order.
            DataManager.getInstance(this).writeLocation(locationList.get(position));
            setResult(RESULT_OK);
            finish();
        });
    }

    @Override
    public View getCoordinatorView() {
        return coordinatorLayout;
    }
}
