/*
 * Binds a list of Alert objects to item_alert rows, one row per element, in list order. ViewHolder
 * looks up the three TextViews once per inflated row, so binding only sets their text. The list is
 * stored by reference, so the adapter sees later changes to it, but rows refresh only when the
 * owner notifies the adapter.
 */
package org.telmelio.forumatmosfer.view.adapter;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.telmelio.forumatmosfer.R;
import org.telmelio.forumatmosfer.basic.model.weather.Alert;

/**
 * One row per alert: its description, date and content.
 */
public class AlertAdapter extends RecyclerView.Adapter<AlertAdapter.ViewHolder> {

    /**
     * Read directly by getItemCount and onBindViewHolder at every call.
     */
    private final List<Alert> alertList;

    public AlertAdapter(List<Alert> alertList) {
        this.alertList = alertList;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView description;
        final TextView date;
        final TextView content;

        ViewHolder(View itemView) {
            super(itemView);
            description = itemView.findViewById(R.id.item_alert_description);
            date = itemView.findViewById(R.id.item_alert_date);
            content = itemView.findViewById(R.id.item_alert_content);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alert, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Alert alert = alertList.get(position);
        holder.description.setText(alert.getDescription());
        // Day, month and four-digit year separated by dots, then the time on a 24-hour clock, in
        // the device's default time zone.
        holder.date.setText(DateFormat.format("dd.MM.yyyy HH:mm", alert.getDate()));
        holder.content.setText(alert.getContent());
    }

    @Override
    public int getItemCount() {
        return alertList.size();
    }
}
