/*
 * Drives Launcher's screen walk. run resolves the starting intent, then for each screen builds the
 * activity in Robolectric, settles it, writes a PNG of its window, prints its visible text, and
 * moves to the next activity the screen started. The walk ends when a screen opens nothing or
 * after MAX_SCREENS screens. Files land in target/screens, named by a two-digit step and the
 * activity's simple name.
 */
package com.zenrolia;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/** What Launcher does, kept out of the JUnit class so that it may name Android types. */
final class Host {

    /** how long a screen gets to load before it is photographed */
    private static final long SETTLE_MS = 3000;
    /**
     * Caps the walk so that screens which keep opening one another cannot loop forever.
     */
    private static final int MAX_SCREENS = 6;

    static void run(String screen) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A null screen means the package's launcher activity. If the manifest declares none, the
        // intent is null and the loop never runs.
        Intent intent = screen == null
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, screen);
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int n = 1; intent != null && n <= MAX_SCREENS; n++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            Intent next = settle(activity);
            // Example: step 1 reaching MainActivity gives 01-MainActivity.
            String name = String.format("%02d-%s", n, type.getSimpleName());
            shoot(activity, new File(dir, name + ".png"));
            System.out.println("== " + name + " (" + new File(dir, name + ".png").getPath() + ")");
            printText(activity.getWindow().getDecorView());
            intent = next;
        }
    }

    /** lets timers run and server answers arrive; returns the screen the activity opened, if any */
    private static Intent settle(Activity activity) throws InterruptedException {
        // Wall-clock deadline of about 3 s of real time, not looper time.
        long end = System.currentTimeMillis() + SETTLE_MS;
        while (System.currentTimeMillis() < end) {
            // Advances the main looper 100 ms per pass, with 50 ms real sleeps, so posted timers
            // fire and answers from background threads get delivered.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // A final idle runs whatever was posted during the last sleep.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the intent off the queue, so only one started screen is
        // followed per step.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    private static void shoot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Math.max keeps the bitmap at least 1x1, since createBitmap rejects a zero width or
        // height from an unmeasured view.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    private static void printText(View view) {
        // isShown is false when the view or any ancestor is hidden, so whole hidden subtrees are
        // skipped.
        if (!view.isShown()) {
            return;
        }
        // Text views with empty text print nothing, but their children are still visited.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printText(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
