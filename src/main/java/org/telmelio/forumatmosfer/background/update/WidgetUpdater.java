/*
 * Refreshes the stored weather of every saved location on a background thread. startUpdate hands
 * one task to a single-thread executor. The task reads the location list from DataManager, fetches
 * each location's weather through WeatherServiceClient and writes it back with
 * DataManager.writeWeather. A failure for one location is logged, and the loop goes on to the
 * next.
 */
package org.telmelio.forumatmosfer.background.update;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.telmelio.forumatmosfer.basic.model.location.Location;
import org.telmelio.forumatmosfer.data.DataManager;
import org.telmelio.forumatmosfer.data.WeatherServiceClient;

/**
 * Fetches the weather of every saved location from the weather service and stores it.
 */
public class WidgetUpdater {

    private static final String TAG = "WidgetUpdater";

    /** Runs the updates one after another, off the main thread. */
    static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void startUpdate(Context context) {
        // Only the application context goes into the task, so a queued task holds no activity.
        // DataManager.getInstance also keeps its one instance when it is given this same context.
        Context appContext = context.getApplicationContext();
        executor.execute(() -> {
            DataManager dataManager = DataManager.getInstance(appContext);
            WeatherServiceClient client = new WeatherServiceClient(appContext);
            for (Location location : dataManager.getLocationList()) {
                try {
                    dataManager.writeWeather(location, client.getWeather(location));
                } catch (IOException | JSONException | IllegalArgumentException e) {
                    // This location keeps what was stored; the others still update.
                    Log.w(TAG, "No weather for " + location.getFormattedId(), e);
                }
            }
        });
    }
}
