/*
 * Runs the real launch path once and reports where it ends: start builds whatever activity an
 * intent names, the launcher intent yields the splash, any pending permission request is granted
 * and answered, and 3.6 seconds of queued main-looper work run before the first started activity
 * inside the app's package is opened and its class printed.
 */
package com.alrovia.signature.maker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starts the app in Robolectric as its launcher does, taps Allow on the permission request, lets
 * the splash run and prints the activity then on screen. Not part of the test run:
 * mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The class is looked up from the intent's component name, so any activity the app starts
        // can be built the same way.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().visible().get();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        if (request != null) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
            // new int[n] is all zeros and PERMISSION_GRANTED is 0, so every permission reads as
            // granted.
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600));
        Intent next;
        do {
            next = shadowOf(splash).getNextStartedActivity();
        } while (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName()));
        System.out.println("On screen: " + start(next).getClass().getName());
    }
}
