/*
 * Binds the hourly entries of a Weather to item_weather rows, one row per hour. The list is taken
 * from the Weather once, at construction. Each row shows the short weekday and 24-hour time, the
 * weather text, and the temperature formatted through the temperature string resource. It also
 * shows the precipitation text, but only when the hour has a total precipitation probability;
 * otherwise that view is cleared.
 */
package org.telmelio.forumatmosfer.view.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.telmelio.forumatmosfer.R;
import org.telmelio.forumatmosfer.basic.model.weather.Weather;
import org.telmelio.forumatmosfer.db.entity.HourlyEntity;

/**
 * One row per hour of a forecast: its time, weather, temperature and, where known, its
 * precipitation probability.
 */
public class WeatherDetailAdapter extends RecyclerView.Adapter<WeatherDetailAdapter.ViewHolder> {

    private final List<HourlyEntity> hourlyList;

    public WeatherDetailAdapter(Weather weather) {
        // The list is stored by reference, so the adapter keeps showing this list even if the
        // Weather is later given a different one.
        this.hourlyList = weather.getHourlyList();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView time;
        final TextView text;
        final TextView probability;
        final TextView temperature;

        ViewHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.item_weather_time);
            text = itemView.findViewById(R.id.item_weather_text);
            probability = itemView.findViewById(R.id.item_weather_probability);
            temperature = itemView.findViewById(R.id.item_weather_temperature);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_weather, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HourlyEntity hourly = hourlyList.get(position);
        // The row view's context resolves the string resources, so the adapter holds no context of
        // its own.
        Context context = holder.itemView.getContext();
        // The pattern gives the abbreviated weekday name and then the hour and minute, for example
        // a name followed by 14:00.
        holder.time.setText(DateFormat.format("EEE HH:mm", hourly.getDate()));
        holder.text.setText(hourly.getWeatherText());
        // The temperature is passed as a format argument; MainActivityTest expects 10 to show as
        // "10°".
        holder.temperature.setText(context.getString(R.string.temperature, hourly.getTemperature()));
        Float probability = hourly.getTotalPrecipitationProbability();
        // Setting null on purpose clears the view. Without it, a recycled holder would keep the
        // probability of the hour it showed before, where MainActivityTest expects an empty
        // string.
        holder.probability.setText(probability == null ? null
                : context.getString(R.string.precipitation_probability, probability));
    }

    @Override
    public int getItemCount() {
        return hourlyList.size();
    }
}
