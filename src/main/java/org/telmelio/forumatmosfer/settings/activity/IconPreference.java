/*
 * Pairs a weather code and a day or night flag with an icon pack. Subclasses supply the drawable
 * and the shortcut action, and PreviewIconActivity reads the fields directly to label each row.
 */
package org.telmelio.forumatmosfer.settings.activity;

import android.graphics.drawable.Drawable;

import org.telmelio.forumatmosfer.basic.GeoActivity;
import org.telmelio.forumatmosfer.basic.model.weather.WeatherCode;
import org.telmelio.forumatmosfer.resource.pack.IconPack;

/**
 * One icon of a weather code, by day or by night, from an icon pack.
 */
abstract class IconPreference {

    /**
     * Protected and package-visible, so the preview adapter in this package can read code and
     * daytime.
     */
    protected final IconPack iconPack;
    protected final WeatherCode code;
    protected final boolean daytime;

    IconPreference(IconPack iconPack, WeatherCode code, boolean daytime) {
        this.iconPack = iconPack;
        this.code = code;
        this.daytime = daytime;
    }

    public abstract Drawable getIcon();

    /** Offers to pin a launcher shortcut with this icon. */
    public abstract void createShortcut(GeoActivity activity);
}
