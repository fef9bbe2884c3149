/*
 * Checks the weather update started from the launcher shortcut, with the data served by
 * WeatherServiceStub. updateFromShortcut finds the target activity in res/xml/shortcuts.xml and
 * launches it. It checks that the activity showed the start_update toast and is finishing, then
 * blocks on an empty task submitted to WidgetUpdater.executor, so the assertions read what the
 * update stored. One test checks the weather stored for two saved locations field by field. The
 * other checks that fetches which fail, first for one location and then for all, leave the stored
 * weather unchanged.
 */
package org.telmelio.forumatmosfer.background.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

import org.telmelio.forumatmosfer.R;
import org.telmelio.forumatmosfer.WeatherServiceStub;
import org.telmelio.forumatmosfer.basic.model.location.Location;
import org.telmelio.forumatmosfer.basic.model.weather.Alert;
import org.telmelio.forumatmosfer.basic.model.weather.Weather;
import org.telmelio.forumatmosfer.basic.model.weather.WeatherCode;
import org.telmelio.forumatmosfer.data.DataManager;
import org.telmelio.forumatmosfer.db.entity.HourlyEntity;

@RunWith(RobolectricTestRunner.class)
public class WidgetUpdaterTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final DataManager dataManager = DataManager.getInstance(context);
    private final Location istanbul = new Location("34", "fa", "Istanbul");

    /** Starts the update as the launcher shortcut of res/xml/shortcuts.xml does, and waits for it. */
    private void updateFromShortcut() throws Exception {
        XmlResourceParser parser = context.getResources().getXml(R.xml.shortcuts);
        // Skips events until the first start tag named intent, so only the first shortcut in the
        // file is used.
        while (!(parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals("intent"))) {
            parser.next();
        }
        // The attribute is looked up in the android namespace, which is where shortcuts.xml
        // declares it.
        String targetClass = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "targetClass");
        // The intent mirrors the shortcut's: ACTION_VIEW with an explicit target class.
        Intent intent = new Intent(Intent.ACTION_VIEW).setClassName(context, targetClass);
        Activity activity = Robolectric.buildActivity(Class.forName(targetClass).asSubclass(Activity.class), intent)
                .setup().get();
        // These checks come before the wait: the activity only starts the update, shows the toast
        // and closes.
        assertEquals(context.getString(R.string.start_update), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // The test relies on this empty task finishing only after the update work queued before
        // it.
        WidgetUpdater.executor.submit(() -> { }).get();
    }

    private static List<String> texts(Weather weather) {
        List<String> texts = new ArrayList<>();
        for (HourlyEntity hourly : weather.getHourlyList()) {
            texts.add(hourly.getWeatherText());
        }
        return texts;
    }

    @Test
    public void shortcutStoresEverySavedLocationsWeather() throws Exception {
        // Two saved locations, so the test can show that each one's weather is fetched and kept
        // apart.
        dataManager.writeLocation(istanbul);
        dataManager.writeLocation(new Location("06", "fa", "Ankara"));
        try (WeatherServiceStub ignored = new WeatherServiceStub()) {
            updateFromShortcut();
        }

        Weather weather = dataManager.getWeather(istanbul);
        // Three hours in this order for Istanbul, compared with two for Ankara below.
        assertEquals(List.of("Rain", "Cloudy", "Snow"), texts(weather));
        HourlyEntity rain = weather.getHourlyList().get(0);
        assertEquals(WeatherCode.RAIN, rain.getWeatherCode());
        assertEquals(9, rain.getTemperature());
        assertEquals(Integer.valueOf(6), rain.getRealFeelTemperature());
        assertEquals(Float.valueOf(80f), rain.getTotalPrecipitationProbability());
        // A field the service leaves out must stay null rather than turn into 0.
        assertNull(rain.getWindChillTemperature());
        // The hour's time, compared in epoch milliseconds.
        assertEquals(1765875600000L, rain.getDate().getTime());
        Alert alert = weather.getAlertList().get(0);
        assertEquals("Snow warning", alert.getDescription());
        assertEquals("Heavy snow is expected in the evening.", alert.getContent());
        assertEquals(List.of("Clear", "Fog"), texts(dataManager.getWeather(new Location("06", "fa", "Ankara"))));
    }

    @Test
    public void failedFetchKeepsStoredWeather() throws Exception {
        // The test relies on the fetch for this id failing while Istanbul's succeeds, per the
        // test's name.
        Location unknown = new Location("99", "fa", "Nowhere");
        HourlyEntity stored = new HourlyEntity();
        stored.setWeatherText("Stored");
        dataManager.writeLocation(unknown);
        dataManager.writeLocation(istanbul);
        // Weather stored before the update, which the failed fetch must not overwrite or clear.
        dataManager.writeWeather(unknown, new Weather(List.of(stored), List.of()));
        try (WeatherServiceStub ignored = new WeatherServiceStub()) {
            updateFromShortcut();
        }
        assertEquals(List.of("Stored"), texts(dataManager.getWeather(unknown)));
        // Istanbul still gets its three hours, so one failing location does not stop the others.
        assertEquals(3, dataManager.getWeather(istanbul).getHourlyList().size());

        // The server is down now.
        updateFromShortcut();
        assertEquals(List.of("Stored"), texts(dataManager.getWeather(unknown)));
        assertEquals(3, dataManager.getWeather(istanbul).getHourlyList().size());
    }
}
