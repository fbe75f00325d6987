/*
 * Runs the launch path: start() takes the package's launch intent, start(Intent) builds the
 * activity it names, and the intent that activity starts is built the same way. printTexts then
 * walks the second screen's views depth first.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app as the launcher would, under Robolectric: the manifest's launcher activity, then
 * the screen it opens once the splash's 3 s have passed. Prints that screen and its visible texts.
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This is null when the manifest has no launcher activity, and start then fails.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = start(launch);
        System.out.println("Started " + splash.getClass().getSimpleName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // This is null when the splash started nothing within 3 s.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = start(next);
        System.out.println("Showing " + screen.getClass().getSimpleName() + ":");
        printTexts(screen.getWindow().getDecorView());
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The class is loaded by name from the intent, and asSubclass throws if the component is
        // not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling runs work posted during create, so texts set that way are present before
        // printing.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void printTexts(View view) {
        // GONE and INVISIBLE views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
