/*
 * Settings entry for one weather code in an icon pack at a given time of day; it draws the
 * matching weather icon and, on request, opens a shortcut-creation dialog for that icon, using the
 * pack, code and daytime values held by the superclass.
 */
package org.telmelio.forumatmosfer.settings.activity;

import android.graphics.drawable.Drawable;

import org.telmelio.forumatmosfer.basic.GeoActivity;
import org.telmelio.forumatmosfer.basic.model.weather.WeatherCode;
import org.telmelio.forumatmosfer.resource.WeatherIcons;
import org.telmelio.forumatmosfer.resource.pack.IconPack;
import org.telmelio.forumatmosfer.util.shortcut.ShortcutCreator;

class DayNightIconPreference extends IconPreference {

    DayNightIconPreference(IconPack iconPack, WeatherCode code, boolean daytime) {
        super(iconPack, code, daytime);
    }

    @Override
    public Drawable getIcon() {
        return WeatherIcons.getWeatherIcon(iconPack, code, daytime);
    }

    @Override
    public void createShortcut(GeoActivity activity) {
        ShortcutCreator creator = new ShortcutCreator();
        // The shortcut key joins the code's text with DAY or NIGHT, so code X at night gives
        // X_NIGHT and the two variants of one code never share a key.
        creator.setData(code + "_" + (daytime ? "DAY" : "NIGHT"), WeatherIcons.getShortcutIcon(iconPack, code, daytime), WeatherIcons.getShortcutForeground(iconPack, code, daytime));
        creator.show(activity.getSupportFragmentManager(), null);
    }
}
