/*
 * Tests DataManager's storage of locations and weather. Data written through the shared instance
 * can be read by a new instance. A second writeWeather replaces the hours and alerts rather than
 * adding to them. With no saved location the list holds Istanbul, with id 34&fa. Looking up an
 * unknown id, or the weather of a location that has none, gives null.
 */
package org.telmelio.forumatmosfer.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;

import org.telmelio.forumatmosfer.basic.model.location.Location;
import org.telmelio.forumatmosfer.basic.model.weather.Alert;
import org.telmelio.forumatmosfer.basic.model.weather.Weather;
import org.telmelio.forumatmosfer.basic.model.weather.WeatherCode;
import org.telmelio.forumatmosfer.db.entity.HourlyEntity;

@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Location ankara = new Location("06", "fa", "Ankara");

    /**
     * Builds one hour per temperature, each an hour after the last from epoch 0, plus one alert
     * named after the text. For example, weather("Cloudy", 5, 7) gives hours at 0 and 3600000 ms
     * with 5 and 7 degrees, and the alert "Cloudy alert".
     */
    static Weather weather(String text, int... temperatures) {
        HourlyEntity[] hourlyList = new HourlyEntity[temperatures.length];
        for (int i = 0; i < temperatures.length; i++) {
            // The arguments are positional: the id, city id and weather source are left null, and
            // the only optional field set is the total precipitation probability, at 50. The
            // location is passed to writeWeather instead.
            hourlyList[i] = new HourlyEntity(null, null, null, new Date(i * 3600_000L), i * 3600_000L, true, text,
                    WeatherCode.CLOUDY, temperatures[i], null, null, null, null, null, null, null, null, null, null,
                    null, 50f, null, null, null, null);
        }
        return new Weather(List.of(hourlyList), List.of(new Alert(new Date(0), text + " alert", text + " content")));
    }

    @Test
    public void keepsLocationsAndWeatherAcrossANewInstance() {
        DataManager.getInstance(context).writeLocation(ankara);
        DataManager.getInstance(context).writeWeather(ankara, weather("Cloudy", 5, 7));

        // A separate instance, so the reads below cannot come from the shared instance's fields.
        DataManager other = new DataManager(context);
        List<Location> locations = other.getLocationList();
        assertEquals(1, locations.size());
        // Looks the location up by its formatted id, which combines the two id parts as in
        // "34&fa".
        assertEquals("Ankara", other.getLocation(ankara.getFormattedId()).getCity());
        Weather weather = other.getWeather(locations.get(0));
        assertEquals(2, weather.getHourlyList().size());
        assertEquals(7, weather.getHourlyList().get(1).getTemperature());
        assertEquals("Cloudy alert", weather.getAlertList().get(0).getDescription());
    }

    @Test
    public void secondWriteReplacesTheWeather() {
        DataManager dataManager = DataManager.getInstance(context);
        dataManager.writeWeather(ankara, weather("Cloudy", 5, 7, 9));
        // Writes three hours and then one. One hour and one alert must remain, not four hours and
        // two alerts.
        dataManager.writeWeather(ankara, weather("Snow", -1));

        Weather weather = dataManager.getWeather(ankara);
        assertEquals(1, weather.getHourlyList().size());
        assertEquals("Snow", weather.getHourlyList().get(0).getWeatherText());
        assertEquals(1, weather.getAlertList().size());
    }

    @Test
    public void givesTheDefaultLocationWhenNoneIsSaved() {
        DataManager dataManager = DataManager.getInstance(context);
        dataManager.writeLocation(ankara);
        // Deletes the only saved location, so the default location must be returned.
        dataManager.deleteLocation(ankara);

        List<Location> locations = dataManager.getLocationList();
        assertEquals(1, locations.size());
        assertEquals("34&fa", locations.get(0).getFormattedId());
        assertEquals("Istanbul", locations.get(0).getCity());
    }

    @Test
    public void givesNullForAnUnknownIdOrALocationWithoutWeather() {
        DataManager dataManager = DataManager.getInstance(context);
        dataManager.writeLocation(ankara);
        // Istanbul gets weather but Ankara, the saved location, does not. The lookup below must
        // not return another location's weather.
        dataManager.writeWeather(new Location("34", "fa", "Istanbul"), weather("Rain", 3));

        assertNull(dataManager.getLocation("99&fa"));
        assertNull(dataManager.getWeather(ankara));
    }
}
