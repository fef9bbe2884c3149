/*
 * Builds a list with two IconPreference entries per WeatherCode and shows them in a RecyclerView.
 * Each row draws its icon through getIcon, shows a day or night label, and hands a tap to
 * createShortcut with this activity. The list is built once in onCreate and never changes
 * afterwards.
 */
package org.telmelio.forumatmosfer.settings.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.telmelio.forumatmosfer.R;
import org.telmelio.forumatmosfer.basic.GeoActivity;
import org.telmelio.forumatmosfer.basic.model.weather.WeatherCode;
import org.telmelio.forumatmosfer.resource.pack.IconPack;
import org.telmelio.forumatmosfer.view.decoration.ListDividerDecoration;

/**
 * Lists every weather code's day and night icon; tapping one offers it as a launcher shortcut.
 */
public class PreviewIconActivity extends GeoActivity {

    private CoordinatorLayout coordinatorLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_icon);
        coordinatorLayout = findViewById(R.id.preview_icon_coordinator);
        Toolbar toolbar = findViewById(R.id.preview_icon_toolbar);
        // The close icon finishes the activity.
        toolbar.setNavigationIcon(R.drawable.ic_close);
        toolbar.setNavigationOnClickListener(v -> finish());

        // A single IconPack is shared by every preference in the list.
        IconPack iconPack = new IconPack(this);
        List<IconPreference> preferenceList = new ArrayList<>();
        // Adds day then night for each code, so with n codes there are 2n rows; row 2k is code k
        // by day and row 2k+1 is the same code by night.
        for (WeatherCode code : WeatherCode.values()) {
            preferenceList.add(new DayNightIconPreference(iconPack, code, true));
            preferenceList.add(new DayNightIconPreference(iconPack, code, false));
        }
        RecyclerView recyclerView = findViewById(R.id.preview_icon_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ListDividerDecoration(this));
        recyclerView.setAdapter(new IconAdapter(preferenceList));
    }

    @Override
    public View getCoordinatorView() {
        return coordinatorLayout;
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_icon_image);
            name = itemView.findViewById(R.id.item_icon_name);
        }
    }

    private class IconAdapter extends RecyclerView.Adapter<ViewHolder> {

        private final List<IconPreference> preferenceList;

        IconAdapter(List<IconPreference> preferenceList) {
            this.preferenceList = preferenceList;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_icon, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            IconPreference preference = preferenceList.get(position);
            // The drawable is fetched on every bind, not cached.
            holder.image.setImageDrawable(preference.getIcon());
            // The label uses the enum constant's name as written, for example CLEAR, placed into
            // the day or night string resource.
            holder.name.setText(getString(preference.daytime ? R.string.icon_day : R.string.icon_night, preference.code.name()));
            // Passes this activity, which is a GeoActivity, as createShortcut expects.
            holder.itemView.setOnClickListener(v -> preference.createShortcut(PreviewIconActivity.this));
        }

        @Override
        public int getItemCount() {
            return preferenceList.size();
        }
    }
}
