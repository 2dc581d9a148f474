package com.zenrolia;

import android.os.Looper;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Answers from the server stand-in arrive on io threads and are delivered on the paused main
 * looper: idle it until the condition holds (at most 10 s).
 */
public final class Wait {

    public static void until(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                // Idle before each check so answers already posted to the main looper run before
                // the condition is read.
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met within 10 s");
                }
                Thread.sleep(10);
            }
        } catch (AssertionError e) {
            // Rethrown as is so a timeout keeps its own message rather than being wrapped below.
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
