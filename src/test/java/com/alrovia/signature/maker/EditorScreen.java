package com.alrovia.signature.maker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;

/** An editor opened from the main menu, driven as a user would. */
abstract class EditorScreen<T extends Activity> {

    T activity;

    void open(Class<T> editor, int menuButton) {
        MainActivity menu = Robolectric.setupActivity(MainActivity.class);
        menu.findViewById(menuButton).performClick();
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

    static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }
}
