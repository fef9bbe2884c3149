/*
 * Blocking HTTP client for the weather service. Each public call builds a path with URL-encoded
 * parameters. get fetches that path and returns the body as UTF-8 text, and the caller parses it
 * with org.json into Location, HourlyEntity and Alert objects. A missing required field raises
 * JSONException, while optional fields become null through the text, integer and decimal helpers.
 * Network failures and non-200 answers raise IOException.
 */
package org.telmelio.forumatmosfer.data;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.telmelio.forumatmosfer.R;
import org.telmelio.forumatmosfer.basic.model.location.Location;
import org.telmelio.forumatmosfer.basic.model.weather.Alert;
import org.telmelio.forumatmosfer.basic.model.weather.Weather;
import org.telmelio.forumatmosfer.basic.model.weather.WeatherCode;
import org.telmelio.forumatmosfer.db.entity.HourlyEntity;

/**
 * Client of the weather service at the address of R.string.weather_service_url. Blocks: call it
 * off the main thread.
 */
public class WeatherServiceClient {

    private final String baseUrl;

    public WeatherServiceClient(Context context) {
        // Paths are appended to this value directly, so the resource must end where a path such as
        // "weather?cityId=..." can follow.
        this.baseUrl = context.getString(R.string.weather_service_url);
    }

    /** The cities whose name contains the text. */
    public List<Location> searchLocations(String query) throws IOException, JSONException {
        // URLEncoder turns "New York" into "New+York", so spaces or ampersands in the text cannot
        // break the query string.
        JSONArray array = new JSONArray(get("locations?query=" + URLEncoder.encode(query, "UTF-8")));
        List<Location> locationList = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            // cityId, weatherSource and city are required. A result missing any of them fails the
            // whole search with JSONException.
            locationList.add(new Location(json.getString("cityId"), json.getString("weatherSource"),
                    json.getString("city")));
        }
        return locationList;
    }

    /** The location's hourly forecast and alerts. */
    public Weather getWeather(Location location) throws IOException, JSONException {
        JSONObject json = new JSONObject(get("weather?cityId=" + URLEncoder.encode(location.getCityId(), "UTF-8")
                + "&weatherSource=" + URLEncoder.encode(location.getWeatherSource(), "UTF-8")));
        // Both this "hourly" array and the "alerts" array below are required, even when empty;
        // either one missing throws JSONException.
        JSONArray hourlyArray = json.getJSONArray("hourly");
        List<HourlyEntity> hourlyList = new ArrayList<>();
        for (int i = 0; i < hourlyArray.length(); i++) {
            JSONObject hourly = hourlyArray.getJSONObject(i);
            // The same epoch-millisecond value fills both the date and the time field of the
            // entity.
            long date = hourly.getLong("date");
            // The arguments are positional and must follow the constructor's parameter order. Many
            // neighbours share a type, so a swap still compiles and silently puts values in the
            // wrong fields. An unknown weather code name makes valueOf throw
            // IllegalArgumentException, which WidgetUpdater catches for each location.
            hourlyList.add(new HourlyEntity(null, location.getCityId(), location.getWeatherSource(),
                    new Date(date), date, hourly.getBoolean("daylight"), text(hourly, "weatherText"),
                    hourly.isNull("weatherCode") ? null : WeatherCode.valueOf(hourly.getString("weatherCode")),
                    hourly.getInt("temperature"),
                    integer(hourly, "realFeelTemperature"),
                    integer(hourly, "realFeelShaderTemperature"),
                    integer(hourly, "apparentTemperature"),
                    integer(hourly, "windChillTemperature"),
                    integer(hourly, "wetBulbTemperature"),
                    integer(hourly, "degreeDayTemperature"),
                    decimal(hourly, "totalPrecipitation"),
                    decimal(hourly, "thunderstormPrecipitation"),
                    decimal(hourly, "rainPrecipitation"),
                    decimal(hourly, "snowPrecipitation"),
                    decimal(hourly, "icePrecipitation"),
                    decimal(hourly, "totalPrecipitationProbability"),
                    decimal(hourly, "thunderstormPrecipitationProbability"),
                    decimal(hourly, "rainPrecipitationProbability"),
                    decimal(hourly, "snowPrecipitationProbability"),
                    decimal(hourly, "icePrecipitationProbability")));
        }
        JSONArray alertArray = json.getJSONArray("alerts");
        List<Alert> alertList = new ArrayList<>();
        for (int i = 0; i < alertArray.length(); i++) {
            JSONObject alert = alertArray.getJSONObject(i);
            alertList.add(new Alert(new Date(alert.getLong("date")), alert.getString("description"),
                    alert.getString("content")));
        }
        return new Weather(hourlyList, alertList);
    }

    /**
     * isNull is true both for an absent key and for an explicit JSON null, so either reads as
     * null.
     */
    private static String text(JSONObject json, String name) throws JSONException {
        return json.isNull(name) ? null : json.getString(name);
    }

    private static Integer integer(JSONObject json, String name) throws JSONException {
        return json.isNull(name) ? null : json.getInt(name);
    }

    private static Float decimal(JSONObject json, String name) throws JSONException {
        // The double is narrowed to float, which keeps only about seven significant digits.
        return json.isNull(name) ? null : (float) json.getDouble(name);
    }

    private String get(String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        try {
            // Any status other than 200 becomes an IOException naming the code and path; the
            // finally block still disconnects.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("The weather service answered " + connection.getResponseCode() + " for " + path);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                // Reads in 8 KB chunks until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            // The body is decoded as UTF-8, whatever charset the response declares.
            return body.toString("UTF-8");
        } finally {
            // Disconnecting in finally releases the connection both on success and on every
            // exception.
            connection.disconnect();
        }
    }
}
