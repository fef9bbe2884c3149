/*
 * Opens the app's launcher activity under Robolectric and saves a picture of its first screen. The
 * activity class comes from the package manager's launch intent. The activity is set up and made
 * visible, and the main looper is idled so posted work finishes. The window's decor view is then
 * drawn into a bitmap and written as a PNG. NATIVE graphics mode makes the drawing produce real
 * pixels.
 */
package org.telmelio.forumatmosfer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start, as a user opens it (README): the manifest's launcher activity in Robolectric,
 * with a screenshot of its first screen in target/start.png. Not a test: run only with -Pstart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class name comes from the launch intent, so the test follows whatever activity the
        // manifest declares as the launcher.
        Class<? extends Activity> activityClass = Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class);
        // visible() attaches the window; without it the decor view has no size to draw.
        Activity activity = Robolectric.buildActivity(activityClass, launcher).setup().visible().get();
        // Runs tasks the activity posted during setup, so content loaded after the first layout
        // also appears in the picture.
        shadowOf(activity.getMainLooper()).idle();
        View view = activity.getWindow().getDecorView();
        // createBitmap throws if the view was never laid out and has a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // A relative path, resolved against the directory the tests run in.
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The first screen: " + file.getAbsolutePath());
    }
}
