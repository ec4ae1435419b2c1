/*
 * HOST STAND-IN, not app code: the phone that starts the app on this machine, with Robolectric as
 * its host (run by `mvn -B test -Pstart`, see README). It starts the web API stand-in and points
 * the app at it with the wristband.api.url setting, switches Bluetooth on with the band stand-in
 * in range, and does what a phone's launcher and system do: it resolves the activity that the
 * manifest marks MAIN/LAUNCHER, starts it under the manifest's application (App), starts each
 * activity that the app asks for, ends those that finish, and runs the main looper until the app
 * waits for the user. It prints the class of every activity that comes up and saves a picture of
 * its window as <start.dir>/<activity>.png.
 */
package com.brinorix.wirstband.phone;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.band.Band;
import com.brinorix.wirstband.webservice.ApiServerSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// ApiServerSupport starts the web API stand-in and points the app at it, Retrofit answering on
// the main thread as on a phone
public class Phone extends ApiServerSupport {

    /** The app waits for the user once this long passes with nothing scheduled or started. */
    private static final int QUIET_MILLIS = 1000;
    private static final int STEP_MILLIS = 50;

    private final List<ActivityController<? extends Activity>> running = new ArrayList<>();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        new Band("M7 5E21", "C4:7C:8D:6A:21:5E", "46.0.30").powerOn();

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        bringUp(launcher);

        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int quiet = 0; quiet < QUIET_MILLIS; quiet += STEP_MILLIS) {
            // background work gets real time to post its answers, the main looper app time
            Thread.sleep(STEP_MILLIS);
            main.idleFor(Duration.ofMillis(STEP_MILLIS));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                bringUp(next);
            }
            if (next != null || endFinished() || !main.getNextScheduledTaskTime().isZero()) {
                quiet = 0;
            }
        }
    }

    /** Starts the activity the intent resolves to, as the system does, and shows it. */
    private void bringUp(Intent intent) throws Exception {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        running.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(type.getName());
        save(controller.get());
    }

    /** Ends the activities that have finished; true if there were any. */
    private boolean endFinished() {
        List<ActivityController<? extends Activity>> finished = new ArrayList<>();
        for (ActivityController<? extends Activity> controller : running) {
            if (controller.get().isFinishing()) {
                finished.add(controller);
            }
        }
        for (ActivityController<? extends Activity> controller : finished) {
            controller.pause().stop().destroy();
        }
        running.removeAll(finished);
        return !finished.isEmpty();
    }

    private static void save(Activity activity) throws IOException {
        View window = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        File dir = new File(System.getProperty("start.dir", "target/start"));
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, activity.getClass().getSimpleName() + ".png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
