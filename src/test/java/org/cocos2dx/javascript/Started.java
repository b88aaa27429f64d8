/*
 * Tests call app() once to start, then run() after each action so that callbacks posted to the
 * main looper are delivered.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.Robolectric;

import java.time.Duration;

/** Tests' helper: starts the app as Android launches it, and lets the main looper run. */
public class Started {

    public static AppActivity app() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // One second on the clock lets delayed start-up work, such as AdMob getting ready, finish
        // before the test begins.
        run(Duration.ofSeconds(1));
        return activity;
    }

    /** Runs what is due on the main looper, after moving the clock on by the given time. */
    public static void run(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    public static void run() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
