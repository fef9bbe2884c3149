/*
 * Builds drawable resource names from a weather code and day or night, and asks an IconPack for
 * them. All three getters share getName, so the name patterns stay in step.
 */
package org.telmelio.forumatmosfer.resource;

import android.graphics.drawable.Drawable;

import java.util.Locale;

import org.telmelio.forumatmosfer.basic.model.weather.WeatherCode;
import org.telmelio.forumatmosfer.resource.pack.IconPack;

/**
 * A weather code's day or night drawables: weather_clear_day, shortcuts_clear_day and
 * shortcuts_clear_day_foreground for CLEAR by day, and so on.
 */
public class WeatherIcons {

    public static Drawable getWeatherIcon(IconPack iconPack, WeatherCode code, boolean daytime) {
        return iconPack.getDrawable("weather_" + getName(code, daytime));
    }

    public static Drawable getShortcutIcon(IconPack iconPack, WeatherCode code, boolean daytime) {
        return iconPack.getDrawable("shortcuts_" + getName(code, daytime));
    }

    public static Drawable getShortcutForeground(IconPack iconPack, WeatherCode code, boolean daytime) {
        return iconPack.getDrawable("shortcuts_" + getName(code, daytime) + "_foreground");
    }

    private static String getName(WeatherCode code, boolean daytime) {
        return code.name().toLowerCase(Locale.ROOT) + (daytime ? "_day" : "_night");
    }
}
