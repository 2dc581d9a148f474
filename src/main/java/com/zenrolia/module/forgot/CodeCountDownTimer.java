/*
 * Drives the resend countdown on the forgot-password screen: each tick writes the remaining
 * seconds into the activity's sendCodeText, and onFinish restores the label and re-enables the
 * view that sendCode disabled.
 */
package com.zenrolia.module.forgot;

import android.os.CountDownTimer;

class CodeCountDownTimer extends CountDownTimer {

    final ForgotPasswordActivity activity;

    CodeCountDownTimer(ForgotPasswordActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The remaining time is shown in whole seconds rounded down. For example, 59500 becomes
        // 59.
        String text = String.format("%d秒后重发", (millisUntilFinished / 1000));
        activity.binding.sendCodeText.setText(text);
    }

    @Override
    public void onFinish() {
        activity.binding.sendCodeText.setText("获取验证码");
        activity.binding.sendCodeText.setEnabled(true);
    }

}
