/*
 * Looks up drawables by resource name in the app's own package.
 */
package org.telmelio.forumatmosfer.resource.pack;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * The app's weather icon set, in its drawable resources.
 */
public class IconPack {

    private final Context context;

    public IconPack(Context context) {
        this.context = context;
    }

    public Drawable getDrawable(String name) {
        // getIdentifier returns 0 for an unknown name, and ContextCompat.getDrawable then throws
        // Resources.NotFoundException.
        return ContextCompat.getDrawable(context,
                context.getResources().getIdentifier(name, "drawable", context.getPackageName()));
    }
}
