/*
 * Starts the app through its launcher intent, checks that the splash screen hands over to Login,
 * then prints every visible text on Login and checks its version label. The launcher activity is
 * looked up from the package manager rather than named, so the test follows the manifest.
 */
package com.valrarel.nwallcoat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 1, and the README's way to start the app in its host: the launcher screen opens Login after
 * its two seconds; Login's texts are printed.
 */
public class StartTest extends AppTestCase {

    @Test
    public void launcherOpensLoginAfterTwoSeconds() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertEquals(Splash.class, splash.getClass());
        // Idling runs only the work due now; the splash has started nothing yet, because its
        // hand-over is delayed.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).peekNextStartedActivity());

        waitFor("Login", () -> splash.isFinishing());
        Login login = opened(Login.class);
        print(login.getWindow().getDecorView());
        assertEquals("Version 1.0.1(2)", ((TextView) login.findViewById(R.id.appVersion)).getText().toString());
    }

    /**
     * Walks the view tree depth first, printing each visible TextView (buttons and fields
     * included) with its class, text and hint; only a TextView's own visibility is checked, so
     * texts inside a hidden layout are still printed.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            TextView text = (TextView) view;
            System.out.println("Login screen: " + text.getClass().getSimpleName() + " \"" + text.getText() + "\" " + (text.getHint() == null ? "" : "(" + text.getHint() + ")"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
