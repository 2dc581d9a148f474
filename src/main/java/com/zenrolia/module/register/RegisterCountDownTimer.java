/*
 * Drives the resend countdown for RegisterActivity. Ticks show the seconds left on sendCodeText,
 * and the finish callback puts back the default label and enables the control again.
 */
package com.zenrolia.module.register;

import android.os.CountDownTimer;

class RegisterCountDownTimer extends CountDownTimer {
    final RegisterActivity activity;

    RegisterCountDownTimer(RegisterActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Whole seconds by integer division: 30,999 ms remaining displays 30.
        String text = String.format("%d秒后重发", millisUntilFinished / 1000);
        activity.binding.sendCodeText.setText(text);
    }

    @Override
    public void onFinish() {
        activity.binding.sendCodeText.setText("获取验证码");
        activity.binding.sendCodeText.setEnabled(true);
    }
}
