/*
 * main runs launch under JUnit with the config server up, prints each failure's trace and exits 1
 * on failure, 0 otherwise. launch starts the launcher activity, then repeatedly runs the main
 * looper and moves to any activity the current one started, so only the last one reached is
 * reported. That report holds its visible texts, a still-showing alert dialog with its visible
 * buttons, and the latest toast.
 */
package king.master.mater;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.ConfigServer;

/**
 * The start (README), not a test: Robolectric stands in for the Android host. Serves the ad
 * configuration from stubs/, launches the manifest's launcher activity, follows the activities it
 * opens for a few seconds while Volley answers, and prints the screen it reached.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) throws Exception {
        HttpServer server = ConfigServer.start();
        org.junit.runner.Result result = JUnitCore.runClasses(Start.class);
        server.stop(0);
        for (Failure failure : result.getFailures())
            System.out.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = open(intent);
        // Sixty rounds with a 50 ms sleep give asynchronous replies about 3 seconds. Each round
        // runs what the main looper has queued, then takes at most one started activity, so a
        // second one started in the same round is taken in the next round.
        for (int i = 0; i < 60; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null)
                activity = open(next);
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + shadowOf(dialog).getTitle() + " - " + shadowOf(dialog).getMessage());
            // BUTTON_POSITIVE is -1, BUTTON_NEGATIVE -2 and BUTTON_NEUTRAL -3, so counting down
            // checks positive, negative, then neutral.
            for (int button = AlertDialog.BUTTON_POSITIVE; button >= AlertDialog.BUTTON_NEUTRAL; button--)
                if (dialog.getButton(button).getVisibility() == View.VISIBLE)
                    System.out.println("  [" + dialog.getButton(button).getText() + "]");
        }
        if (ShadowToast.getTextOfLatestToast() != null)
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // An intent without a component throws NullPointerException here, and a class that is not
        // an Activity throws ClassCastException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, so the returned activity is
        // already on screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    // The texts on screen, one a line.
    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
