/*
 * Counts down the resend delay for CompleteProfileActivity's code control. Each tick writes the
 * remaining whole seconds into sendCodeText, and onFinish restores the label and the enabled
 * state.
 */
package com.zenrolia.module.register;

import android.os.CountDownTimer;

class CompleteProfileCountDownTimer extends CountDownTimer {
    final CompleteProfileActivity activity;

    CompleteProfileCountDownTimer(CompleteProfileActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division rounds down, so 59,400 ms left shows 59 and the last ticks can show 0.
        String text = String.format("%d秒后重发", millisUntilFinished / 1000);
        activity.binding.sendCodeText.setText(text);
    }

    @Override
    public void onFinish() {
        activity.binding.sendCodeText.setText("获取验证码");
        activity.binding.sendCodeText.setEnabled(true);
    }
}
