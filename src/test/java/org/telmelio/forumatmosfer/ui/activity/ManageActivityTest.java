/*
 * Robolectric tests of the saved-location screen and the city search it starts. Locations are
 * written through DataManager before the activity is built, and the list rows follow the order
 * they were written. Each row's city, delete and details views are clicked, and the activity's
 * result or started intent is checked. The search is driven end to end: ManageActivity's start
 * request is replayed into a real SearchActivity, and its result is handed back through
 * receiveResult.
 */
package org.telmelio.forumatmosfer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import org.telmelio.forumatmosfer.R;
import org.telmelio.forumatmosfer.WeatherServiceStub;
import org.telmelio.forumatmosfer.basic.model.location.Location;
import org.telmelio.forumatmosfer.data.DataManager;

/** ManageActivity, its LocationFragment and the location search. */
@RunWith(RobolectricTestRunner.class)
public class ManageActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Locations written through this are what ManageActivity lists, and deletions made by the
     * activity show up in it, as the tests below rely on.
     */
    private final DataManager dataManager = DataManager.getInstance(context);

    private Activity openWithTwoLocations() {
        // Written in this order, Istanbul becomes row 0 and Ankara row 1. A formatted id joins the
        // first two fields with an ampersand, so 34 and fa give 34&fa.
        dataManager.writeLocation(new Location("34", "fa", "Istanbul"));
        dataManager.writeLocation(new Location("06", "fa", "Ankara"));
        return Robolectric.buildActivity(ManageActivity.class).setup().get();
    }

    private static RecyclerView list(Activity activity) {
        // Idle first so that pending adapter updates have run before the list's children are read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.location_list);
    }

    private static List<String> cities(Activity activity) {
        RecyclerView list = list(activity);
        List<String> cities = new ArrayList<>();
        // Only laid-out children are read, which covers every row for these two-row lists.
        for (int i = 0; i < list.getChildCount(); i++) {
            cities.add(((TextView) list.getChildAt(i).findViewById(R.id.item_location_city)).getText().toString());
        }
        return cities;
    }

    @Test
    public void tappedLocationIsReturned() {
        Activity activity = openWithTwoLocations();
        list(activity).getChildAt(1).findViewById(R.id.item_location_city).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Row 1 is Ankara, so the result carries 06&fa, and the activity finishes.
        assertEquals("06&fa", shadowOf(activity).getResultIntent().getStringExtra("MAIN_ACTIVITY_LOCATION_FORMATTED_ID"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cityAddedThroughTheSearchIsListed() throws Exception {
        Activity activity = Robolectric.buildActivity(ManageActivity.class).setup().get();
        activity.findViewById(R.id.location_add).performClick();
        ShadowActivity.IntentForResult search = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SearchActivity.class.getName(), search.intent.getComponent().getClassName());

        Activity searchActivity = Robolectric.buildActivity(SearchActivity.class, search.intent).setup().get();
        ListView results = searchActivity.findViewById(R.id.search_list);
        // The stub is scoped to the search and closed once the results arrive or the wait gives
        // up.
        try (WeatherServiceStub ignored = new WeatherServiceStub()) {
            ((EditText) searchActivity.findViewById(R.id.search_text)).setText("ank");
            searchActivity.findViewById(R.id.search_button).performClick();
            // Results arrive asynchronously. This waits at most 100 × 50 ms = 5 s, idles the main
            // looper after each sleep so posted results reach the list, and stops as soon as one
            // row appears.
            for (int i = 0; i < 100 && results.getCount() == 0; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        assertEquals(1, results.getCount());
        assertEquals("Ankara", results.getItemAtPosition(0));
        shadowOf(results).performItemClick(0);
        assertEquals(Activity.RESULT_OK, shadowOf(searchActivity).getResultCode());
        assertTrue(searchActivity.isFinishing());

        // Hands SearchActivity's result back to ManageActivity under the request it started; that
        // is when the new city joins the list.
        shadowOf(activity).receiveResult(search.intent, Activity.RESULT_OK, shadowOf(searchActivity).getResultIntent());
        // Ankara is appended after Istanbul, which is expected to be listed already.
        assertEquals(List.of("Istanbul", "Ankara"), cities(activity));
        // Adding a city also sets ManageActivity's own result to OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void deletedLocationLeavesTheListAndTheData() {
        Activity activity = openWithTwoLocations();
        list(activity).getChildAt(0).findViewById(R.id.item_location_delete).performClick();

        assertEquals(List.of("Ankara"), cities(activity));
        // Deleting removes the location from stored data, not only from the list.
        assertNull(dataManager.getLocation("34&fa"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void detailsOpenAllergenActivityForTheLocation() {
        Activity activity = openWithTwoLocations();
        list(activity).getChildAt(1).findViewById(R.id.item_location_details).performClick();

        ShadowActivity.IntentForResult details = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AllergenActivity.class.getName(), details.intent.getComponent().getClassName());
        // The details intent carries the tapped row's formatted id, 06&fa for Ankara.
        assertEquals("06&fa", details.intent.getStringExtra("ALLERGEN_ACTIVITY_LOCATION_FORMATTED_ID"));
        assertEquals(2, details.requestCode);
    }

    @Test
    public void searchRefusesAnEmptyName() throws Exception {
        Activity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.search_text)).setText("  ");
        activity.findViewById(R.id.search_button).performClick();
        // The pause and idle give posted or background work time to show a toast. Exactly one
        // toast, the empty-name message, must appear, so a name of only spaces is refused.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(context.getString(R.string.search_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
