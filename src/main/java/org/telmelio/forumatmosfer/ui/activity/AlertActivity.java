/*
 * Full-screen list of weather alerts handed over by the launching intent: onCreate inflates the
 * layout, reads the parcelable alert list from the extra, then builds the toolbar and a vertical,
 * divided RecyclerView over that list. The extra must be read before setupViews, because the
 * adapter is created with whatever alerts holds at that moment.
 */
package org.telmelio.forumatmosfer.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.telmelio.forumatmosfer.R;
import org.telmelio.forumatmosfer.basic.GeoActivity;
import org.telmelio.forumatmosfer.basic.model.weather.Alert;
import org.telmelio.forumatmosfer.view.adapter.AlertAdapter;
import org.telmelio.forumatmosfer.view.decoration.ListDividerDecoration;

public class AlertActivity extends GeoActivity {

    private CoordinatorLayout coordinatorLayout;

    private List<Alert> alerts;

    private void loadAlerts() {
        // Null if the launcher did not put this extra, in which case the adapter is given null.
        alerts = getIntent().getParcelableArrayListExtra("ALERT_ACTIVITY_ALERT_LIST");
    }

    private void setupViews() {
        coordinatorLayout = findViewById(R.id.alert_coordinator);
        Toolbar toolbar = findViewById(R.id.alert_toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_close);
        toolbar.setNavigationOnClickListener(v-> finish());
        RecyclerView alertListView = findViewById(R.id.alert_list);
        alertListView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        alertListView.addItemDecoration(new ListDividerDecoration(this));
        alertListView.setAdapter(new AlertAdapter(alerts));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert);
        loadAlerts();
        setupViews();
    }

    /**
     * Left empty without calling super, so nothing is written to the saved bundle; after
     * recreation the alerts are simply read again from the intent.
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
