/*
 * Robolectric tests of the icon preview screen. They build the activity and check that its list
 * shows each weather code as a day row and then a night row, each with the matching drawable. They
 * also check that tapping a row asks for confirmation before pinning a shortcut that opens
 * MainActivity. Pinned shortcuts are read back from the application's ShortcutManager, so within
 * one test they outlast each freshly built activity.
 */
package org.telmelio.forumatmosfer.settings.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import org.telmelio.forumatmosfer.R;
import org.telmelio.forumatmosfer.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class PreviewIconActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private RecyclerView open() {
        Activity activity = Robolectric.buildActivity(PreviewIconActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.preview_icon_list);
        // A RecyclerView creates child views only for rows inside its bounds. Laying it out 10000
        // pixels tall makes all 14 rows children, so getChildAt reaches every row, up to index 13.
        list.measure(0, 0);
        list.layout(0, 0, 480, 10000);
        return list;
    }

    private AlertDialog tapRow(int row) {
        // Every tap builds a fresh activity. Idling the main looper lets the click's posted work
        // run, so the dialog exists before ShadowDialog reads it.
        open().getChildAt(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private List<ShortcutInfo> pinned() {
        // Idle first so that a confirm's pending work has pinned the shortcut before the list is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return context.getSystemService(ShortcutManager.class).getPinnedShortcuts();
    }

    @Test
    public void listsEveryCodeByDayAndByNightWithItsIcon() {
        RecyclerView list = open();
        // The 14 rows are 7 codes, each listed once by day and once by night, so rows alternate
        // day, night.
        assertEquals(14, list.getAdapter().getItemCount());
        String[] rows = {"CLEAR, day", "CLEAR, night", "PARTLY_CLOUDY, day", "PARTLY_CLOUDY, night"};
        int[] icons = {R.drawable.weather_clear_day, R.drawable.weather_clear_night,
                R.drawable.weather_partly_cloudy_day, R.drawable.weather_partly_cloudy_night};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i], ((TextView) list.getChildAt(i).findViewById(R.id.item_icon_name)).getText().toString());
            ImageView image = list.getChildAt(i).findViewById(R.id.item_icon_image);
            assertEquals(icons[i], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
        // The last row, index 13, is the night row of the last code.
        assertEquals("THUNDERSTORM, night",
                ((TextView) list.getChildAt(13).findViewById(R.id.item_icon_name)).getText().toString());
    }

    @Test
    public void confirmingPinsAShortcutToTheAppAndCancellingDoesNot() {
        // Cancelling is checked first, while nothing has been pinned yet, because a shortcut
        // pinned by the later confirm would stay. Row 3 is PARTLY_CLOUDY by night, whose shortcut
        // id must come out as PARTLY_CLOUDY_NIGHT.
        tapRow(3).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(pinned().isEmpty());

        tapRow(3).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(1, pinned().size());
        ShortcutInfo shortcut = pinned().get(0);
        assertEquals("PARTLY_CLOUDY_NIGHT", shortcut.getId());
        assertEquals(MainActivity.class.getName(), shortcut.getIntent().getComponent().getClassName());
    }
}
