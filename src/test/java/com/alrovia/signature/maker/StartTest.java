/*
 * Robolectric tests of the splash's permission and timing flow and of the menu's routing. Each
 * splash test answers the three-permission request through answer, then advances the main looper's
 * clock and checks which activity, if any, the splash started.
 */
package com.alrovia.signature.maker;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The splash and the main menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static void answer(FirstActivity splash, int... results) {
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // The splash asks for exactly three permissions in one request.
        assertEquals(3, request.requestedPermissions.length);
        // Drains anything already started, so later checks see only what follows the answer.
        shadowOf(splash).getNextStartedActivity();
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    @Test
    public void allGrantedPlaysTheSplashThenOpensMainActivity() {
        FirstActivity splash = Robolectric.setupActivity(FirstActivity.class);
        answer(splash, PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_GRANTED);
        // At 3500 ms the frame animation still runs and nothing has been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertTrue(((AnimationDrawable) ((ImageView) splash.findViewById(R.id.frames)).getDrawable()).isRunning());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // 100 ms more, 3600 in all, brings the hand-off: MainActivity starts and the splash
        // finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void oneDeniedFinishesWithoutMainActivity() {
        FirstActivity splash = Robolectric.setupActivity(FirstActivity.class);
        // One denial among three is enough to finish the splash with no menu, even after five
        // seconds.
        answer(splash, PERMISSION_GRANTED, PERMISSION_DENIED, PERMISSION_GRANTED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void menuOpensBothEditors() {
        MainActivity menu = Robolectric.setupActivity(MainActivity.class);
        menu.findViewById(R.id.textSignatureBtn).performClick();
        // Reading the next started activity after each click keeps the two editors apart.
        assertEquals(StanderdActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.drawSignatureBtn).performClick();
        assertEquals(CustomSignatureActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
