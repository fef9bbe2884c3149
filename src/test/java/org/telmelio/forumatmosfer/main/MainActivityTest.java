/*
 * Runs MainActivity and the screens it opens under Robolectric, on data written through
 * DataManager. The tests cover the toolbar title and forecast rows of the first location, and
 * where each menu item leads with its extras. They also check that a location picked in
 * ManageActivity is shown on return, that AlertActivity lists every alert and closes from its
 * toolbar button, and that AllergenActivity chooses its location by id, falls back to the first,
 * or closes without weather. rowTexts idles the main looper before reading, so adapter updates and
 * layout have run.
 */
package org.telmelio.forumatmosfer.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.telmelio.forumatmosfer.R;
import org.telmelio.forumatmosfer.basic.model.location.Location;
import org.telmelio.forumatmosfer.basic.model.weather.Alert;
import org.telmelio.forumatmosfer.basic.model.weather.Weather;
import org.telmelio.forumatmosfer.data.DataManager;
import org.telmelio.forumatmosfer.db.entity.HourlyEntity;
import org.telmelio.forumatmosfer.settings.activity.PreviewIconActivity;
import org.telmelio.forumatmosfer.ui.activity.AlertActivity;
import org.telmelio.forumatmosfer.ui.activity.AllergenActivity;
import org.telmelio.forumatmosfer.ui.activity.ManageActivity;
import org.telmelio.forumatmosfer.ui.activity.MenuFaActivity;

/** The main screen, and the alert and detail screens it leads to. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final DataManager dataManager = DataManager.getInstance(context);
    private final Location istanbul = new Location("34", "fa", "Istanbul");
    private final Location ankara = new Location("06", "fa", "Ankara");

    /**
     * Stores one hour per text, an hour apart, at 10 degrees plus the index, with a 30 percent
     * probability only on the first hour. For example, "Rain" and "Snow" give the rows 10° and
     * 11°, one with 30% and one empty. It always adds the same two alerts, with Snow warning
     * second.
     */
    private void storeWeather(Location location, String... texts) {
        List<HourlyEntity> hourlyList = new ArrayList<>();
        for (int i = 0; i < texts.length; i++) {
            HourlyEntity hourly = new HourlyEntity();
            hourly.setDate(new Date(i * 3600_000L));
            hourly.setWeatherText(texts[i]);
            hourly.setTemperature(10 + i);
            hourly.setTotalPrecipitationProbability(i == 0 ? 30f : null);
            hourlyList.add(hourly);
        }
        dataManager.writeWeather(location, new Weather(hourlyList, List.of(
                new Alert(new Date(0), "Wind warning", "Strong wind."),
                new Alert(new Date(1000), "Snow warning", "Heavy snow."))));
    }

    /**
     * Reads only the rows the RecyclerView has laid out as children, which covers every row of
     * these short lists.
     */
    private static List<String> rowTexts(Activity activity, int list, int text) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recyclerView = activity.findViewById(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            texts.add(((TextView) recyclerView.getChildAt(i).findViewById(text)).getText().toString());
        }
        return texts;
    }

    private static String title(Activity activity) {
        return ((Toolbar) activity.findViewById(R.id.main_toolbar)).getTitle().toString();
    }

    @Test
    public void startsOnTheFirstLocationsForecast() {
        storeWeather(istanbul, "Rain", "Snow");
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("Istanbul", title(activity));
        assertEquals(List.of("Rain", "Snow"), rowTexts(activity, R.id.main_list, R.id.item_weather_text));
        assertEquals(List.of("10°", "11°"), rowTexts(activity, R.id.main_list, R.id.item_weather_temperature));
        // The second row is empty because its hour has no probability and the adapter clears the
        // view.
        assertEquals(List.of("30% precipitation", ""), rowTexts(activity, R.id.main_list, R.id.item_weather_probability));
    }

    @Test
    public void menuOpensEachScreenWithItsExtras() {
        storeWeather(istanbul, "Rain");
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadowActivity = shadowOf(activity);
        Toolbar toolbar = activity.findViewById(R.id.main_toolbar);

        toolbar.getMenu().performIdentifierAction(R.id.action_manage, 0);
        // Manage is started for a result and the other screens are not, so each is read from its
        // own queue of started activities.
        assertEquals(ManageActivity.class.getName(),
                shadowActivity.getNextStartedActivityForResult().intent.getComponent().getClassName());
        toolbar.getMenu().performIdentifierAction(R.id.action_alert, 0);
        Intent alerts = shadowActivity.getNextStartedActivity();
        assertEquals(AlertActivity.class.getName(), alerts.getComponent().getClassName());
        // The extra's key must match the one AlertActivity reads, as the alert test below shows.
        ArrayList<Alert> alertList = alerts.getParcelableArrayListExtra("ALERT_ACTIVITY_ALERT_LIST");
        // Index 1 is the second alert stored by storeWeather.
        assertEquals("Snow warning", alertList.get(1).getDescription());
        toolbar.getMenu().performIdentifierAction(R.id.action_icons, 0);
        assertEquals(PreviewIconActivity.class.getName(), shadowActivity.getNextStartedActivity().getComponent().getClassName());
        toolbar.getMenu().performIdentifierAction(R.id.action_forum, 0);
        assertEquals(MenuFaActivity.class.getName(), shadowActivity.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void locationPickedInManageActivityIsShown() {
        dataManager.writeLocation(istanbul);
        dataManager.writeLocation(ankara);
        storeWeather(ankara, "Fog");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((Toolbar) main.get().findViewById(R.id.main_toolbar)).getMenu().performIdentifierAction(R.id.action_manage, 0);
        Intent manageIntent = shadowOf(main.get()).getNextStartedActivityForResult().intent;

        Activity manage = Robolectric.buildActivity(ManageActivity.class, manageIntent).setup().get();
        RecyclerView list = manage.findViewById(R.id.location_list);
        // The second row is Ankara, saved second. Clicking its city makes ManageActivity set its
        // result.
        list.getChildAt(1).findViewById(R.id.item_location_city).performClick();
        // Pause, then deliver the result, then resume, in the order Android uses when it returns
        // from an activity started for a result.
        main.pause();
        shadowOf(main.get()).receiveResult(manageIntent, shadowOf(manage).getResultCode(), shadowOf(manage).getResultIntent());
        main.resume();

        assertEquals("Ankara", title(main.get()));
        // Ankara's single stored hour, showing that the picked location's weather replaced
        // Istanbul's.
        assertEquals(List.of("Fog"), rowTexts(main.get(), R.id.main_list, R.id.item_weather_text));
    }

    @Test
    public void alertActivityListsEveryAlertAndCloses() {
        ArrayList<Alert> alerts = new ArrayList<>(List.of(new Alert(new Date(0), "Wind warning", "Strong wind."),
                new Alert(new Date(0), "Snow warning", "Heavy snow.")));
        Activity activity = Robolectric.buildActivity(AlertActivity.class,
                new Intent().putParcelableArrayListExtra("ALERT_ACTIVITY_ALERT_LIST", alerts)).setup().get();

        assertEquals(List.of("Wind warning", "Snow warning"), rowTexts(activity, R.id.alert_list, R.id.item_alert_description));
        assertEquals(List.of("Strong wind.", "Heavy snow."), rowTexts(activity, R.id.alert_list, R.id.item_alert_content));
        Toolbar toolbar = activity.findViewById(R.id.alert_toolbar);
        // Clicks every ImageButton in the toolbar, which includes its navigation button, to close
        // the activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    private Activity openAllergen(String formattedId) {
        return Robolectric.buildActivity(AllergenActivity.class,
                new Intent().putExtra("ALLERGEN_ACTIVITY_LOCATION_FORMATTED_ID", formattedId)).setup().get();
    }

    @Test
    public void allergenActivityListsTheGivenOrFirstLocationAndClosesWithoutWeather() {
        dataManager.writeLocation(istanbul);
        dataManager.writeLocation(ankara);
        storeWeather(istanbul, "Rain", "Snow");
        storeWeather(ankara, "Fog");

        Activity activity = openAllergen(ankara.getFormattedId());
        assertFalse(activity.isFinishing());
        assertEquals(List.of("Fog"), rowTexts(activity, R.id.allergen_list, R.id.item_weather_text));
        // An id no location has falls back to the first saved location, Istanbul.
        assertEquals(List.of("Rain", "Snow"), rowTexts(openAllergen("99&fa"), R.id.allergen_list, R.id.item_weather_text));

        dataManager.writeLocation(new Location("35", "fa", "Izmir"));
        // Izmir is saved but has no weather, so the activity closes at once.
        assertTrue(openAllergen("35&fa").isFinishing());
    }
}
