/*
 * Wraps a 60-second platform CountDownTimer ticking each second, reports whole seconds left to one
 * listener, then signals the end; start begins counting.
 */
package com.zenrolia.util;

import android.os.CountDownTimer;

/**
 * 60秒的倒计时，每秒报告一次剩余的秒数
 */
public class CountdownTimer {

    public interface Listener {
        void onCountdownTick(long secondsTillEnd);

        void onCountdownFinished();
    }

    private final CountDownTimer timer;

    public CountdownTimer(final Listener listener) {
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates: 2999 ms left reports 2, and anything under 1000 ms
                // reports 0.
                listener.onCountdownTick(millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                listener.onCountdownFinished();
            }
        };
    }

    public void start() {
        timer.start();
    }
}
