/*
 * Shows a preview of a launcher icon and, on OK, asks the launcher to pin a shortcut that opens
 * MainActivity. setData must be called before the dialog is created. It stacks the background and
 * foreground drawables into one LayerDrawable, which is shown in the preview ImageView and later
 * rendered into the shortcut's bitmap. The id is used both as the shortcut id and as its short
 * label. Cancel only closes the dialog.
 */
package org.telmelio.forumatmosfer.util.shortcut;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.fragment.app.DialogFragment;

import org.telmelio.forumatmosfer.R;
import org.telmelio.forumatmosfer.main.MainActivity;

/**
 * Shows an icon and, once the user confirms, asks the launcher to pin a shortcut with it that
 * opens the app.
 */
public class ShortcutCreator extends DialogFragment {

    /**
     * Both fields stay null until setData runs; onCreateDialog and requestPinShortcut use them
     * without a check.
     */
    private String id;
    private LayerDrawable icon;

    /** The shortcut's id, which is also its label, and the icon's background and foreground. */
    public void setData(String id, Drawable icon, Drawable foreground) {
        this.id = id;
        // The first layer is drawn first, so the foreground is painted over the background.
        this.icon = new LayerDrawable(new Drawable[] {icon, foreground});
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ImageView imageView = new ImageView(requireContext());
        imageView.setImageDrawable(icon);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.shortcut_title)
                .setView(imageView)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> requestPinShortcut(requireContext()))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private void requestPinShortcut(Context context) {
        // The bitmap takes the drawable's intrinsic size. createBitmap throws if either side is
        // zero or negative, as with layers that report no intrinsic size.
        Bitmap bitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        // A drawable paints only within its bounds, so without this call the bitmap would stay
        // blank.
        icon.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        icon.draw(new Canvas(bitmap));
        // The launcher may decline the request. The null callback means the app is not told the
        // outcome. Shortcut intents must carry an action, which is why ACTION_MAIN is set.
        ShortcutManagerCompat.requestPinShortcut(context, new ShortcutInfoCompat.Builder(context, id)
                .setShortLabel(id)
                .setIcon(IconCompat.createWithBitmap(bitmap))
                .setIntent(new Intent(context, MainActivity.class).setAction(Intent.ACTION_MAIN))
                .build(), null);
    }
}
