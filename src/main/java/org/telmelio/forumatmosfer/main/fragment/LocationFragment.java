/*
 * Shows the saved locations from DataManager and reports user choices to a LocationListener set by
 * the host. The add and details buttons start their screens through the host activity, so their
 * results go to the activity's onActivityResult, not to this fragment. The host then calls
 * onLocationAdded or onDetailsClosed. Every change rebuilds the adapter from a fresh
 * getLocationList rather than editing the old list.
 */
package org.telmelio.forumatmosfer.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.telmelio.forumatmosfer.R;
import org.telmelio.forumatmosfer.basic.model.location.Location;
import org.telmelio.forumatmosfer.data.DataManager;
import org.telmelio.forumatmosfer.ui.activity.AllergenActivity;
import org.telmelio.forumatmosfer.ui.activity.SearchActivity;
import org.telmelio.forumatmosfer.view.decoration.ListDividerDecoration;

/**
 * Lists the saved locations: a tap picks one; each row opens its details or deletes it, and the
 * add button opens the location search.
 */
public class LocationFragment extends Fragment {

    /**
     * onLocationSelected passes the tapped location's formatted id. onLocationsChanged fires after
     * an add or a delete.
     */
    public interface LocationListener {
        void onLocationSelected(String formattedId);

        void onLocationsChanged();
    }

    private RecyclerView recyclerView;
    private LocationListener locationListener;
    /** The codes that the location search and a location's details are started with. */
    private int searchRequestCode;
    private int detailsRequestCode;

    /**
     * Must be called before the buttons are tapped; otherwise both codes are still the int default
     * 0.
     */
    public void setRequestCodes(int searchRequestCode, int detailsRequestCode) {
        this.searchRequestCode = searchRequestCode;
        this.detailsRequestCode = detailsRequestCode;
    }

    public void setLocationListener(LocationListener locationListener) {
        this.locationListener = locationListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_location, container, false);
        // Started from the activity, so the result reaches the activity with searchRequestCode.
        view.findViewById(R.id.location_add).setOnClickListener(v -> requireActivity().startActivityForResult(
                new Intent(requireActivity(), SearchActivity.class), searchRequestCode));
        recyclerView = view.findViewById(R.id.location_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.addItemDecoration(new ListDividerDecoration(requireContext()));
        reloadLocations();
        return view;
    }

    /** A location was added. */
    public void onLocationAdded() {
        reloadLocations();
        // Requires setLocationListener to have been called, because the listener is used without a
        // null check.
        locationListener.onLocationsChanged();
    }

    /** A location's details were closed. */
    public void onDetailsClosed() {
        reloadLocations();
    }

    private void reloadLocations() {
        // Builds a new adapter each time, so the list always matches what DataManager holds now.
        recyclerView.setAdapter(new LocationAdapter(DataManager.getInstance(requireContext()).getLocationList()));
    }

    /**
     * Holds the row's city label and its details and delete buttons.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView city;
        final View details;
        final View delete;

        ViewHolder(View itemView) {
            super(itemView);
            city = itemView.findViewById(R.id.item_location_city);
            details = itemView.findViewById(R.id.item_location_details);
            delete = itemView.findViewById(R.id.item_location_delete);
        }
    }

    private class LocationAdapter extends RecyclerView.Adapter<ViewHolder> {

        private final List<Location> locationList;

        LocationAdapter(List<Location> locationList) {
            this.locationList = locationList;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The lambdas below capture this row's location, not the position, so a tap acts on
            // the location the row was bound to.
            Location location = locationList.get(position);
            holder.city.setText(location.getCity());
            holder.city.setOnClickListener(v -> locationListener.onLocationSelected(location.getFormattedId()));
            // Sends the location's formatted id; the result returns to the host activity under
            // detailsRequestCode.
            holder.details.setOnClickListener(v -> requireActivity().startActivityForResult(
                    new Intent(requireActivity(), AllergenActivity.class)
                            .putExtra("ALLERGEN_ACTIVITY_LOCATION_FORMATTED_ID", location.getFormattedId()),
                    detailsRequestCode));
            holder.delete.setOnClickListener(v -> {
                // Deletes first, then reloads, so the rebuilt list no longer contains the
                // location, and only then tells the listener.
                DataManager.getInstance(requireContext()).deleteLocation(location);
                reloadLocations();
                locationListener.onLocationsChanged();
            });
        }

        @Override
        public int getItemCount() {
            return locationList.size();
        }
    }
}
