/*
 * Shared driver for the editor tests: open walks from the main menu into an editor, and click,
 * shown and touch act on its views. Every action that may post work is followed by idle, which
 * runs all queued main-looper tasks, so the assertions after it see the finished result.
 */
package com.alrovia.signature.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** An editor opened from the main menu, driven as a user would. */
abstract class EditorScreen<T extends Activity> {

    T activity;

    void open(Class<T> editor, int menuButton) {
        MainActivity menu = Robolectric.setupActivity(MainActivity.class);
        menu.findViewById(menuButton).performClick();
        // Building the editor from the intent the menu started gives it exactly the extras and
        // flags the menu put there.
        activity = Robolectric.buildActivity(editor, shadowOf(menu).getNextStartedActivity()).setup().visible().get();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The PNG is written to the app's DCIM folder, a toast tells where, and the preview shows. */
    void assertSaved(String fileName) {
        // Only a non-empty file passes; a missing file has length 0.
        assertTrue(new File(folder(), fileName).length() > 0);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Save to"));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ImagePreviewDialog);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /** With a folder standing where the PNG should go, the save says it failed and shows no preview. */
    void assertSaveFails(String fileName) {
        // mkdirs returning true also proves nothing stood at that path yet.
        assertTrue(new File(folder(), fileName).mkdirs());
        click(R.id.saveBtn);
        assertEquals("Save failed", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    private File folder() {
        return new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name) + "/DCIM");
    }

    static void touch(View view, int action, float x, float y) {
        // downTime 0 and one pointer at (x, y) with no meta state; coordinates are in the view's
        // own pixels.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }
}
