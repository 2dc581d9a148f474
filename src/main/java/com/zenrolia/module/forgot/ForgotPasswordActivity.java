/*
 * Hosts the forgot-password form. The code button sends a verification code to the entered phone
 * number and starts a 60-second countdown. The change button validates phone, password and code
 * before submitting a password change. Both requests run on a new thread and deliver on the main
 * thread to SendCodeSubscriber and ChangePwdSubscriber, which read the shared binding and
 * pageName; the timer is kept in a field so onDestroy can cancel it.
 */
package com.zenrolia.module.forgot;

import android.view.View;

import com.zenrolia.BaseActivity;
import com.zenrolia.net.api.Client;
import com.zenrolia.net.api.CodeService;
import com.zenrolia.net.api.UserService;
import com.zenrolia.net.bean.CodeServiceBean;
import com.zenrolia.net.bean.UserServiceBean;
import com.zenrolia.ui.R;
import com.zenrolia.ui.binding.ForgotPasswordBinding;
import com.zenrolia.util.StringUtils;
import com.zenrolia.util.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgotPasswordActivity extends BaseActivity {

    /**
     * Package-visible so the subscribers and CodeCountDownTimer can reach the views.
     */
    ForgotPasswordBinding binding;

    private CodeCountDownTimer timer;

    @Override
    protected void initData() {
        binding = getBinding();
        binding.setClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgot_password;
    }

    /**
     * The code is requested without validating the phone number. The send view is disabled at once
     * and re-enabled only by the timer's onFinish 60 seconds later, whatever the request's
     * outcome.
     */
    private void sendCode() {
        CodeServiceBean.SendReq req = new CodeServiceBean.SendReq(binding.usernameEdit.getText().toString());
        CodeService service = Client.getService(CodeService.class);
        addSubscription(service.send(req).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SendCodeSubscriber(this)));

        binding.sendCodeText.setEnabled(false);
        timer = new CodeCountDownTimer(this, 60 * 1000, 1000);
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from touching the binding after the activity is
        // destroyed; timer is null until the code has been requested once.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    @Override
    protected void handleClick(View v, int id) {
        super.handleClick(v, id);
        if (id == R.id.change_btn) {
            if (!validateForm()) {
                return;
            }
            UserServiceBean.ChangePwdReq req = new UserServiceBean.ChangePwdReq(
                    binding.usernameEdit.getText().toString(),
                    binding.passwordEdit.getText().toString(),
                    binding.codeEdit.getText().toString());
            UserService service = Client.getService(UserService.class);
            addSubscription(service.changePwd(req).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ChangePwdSubscriber(this)));
        } else if (id == R.id.code_btn) {
            sendCode();
        }
    }

    /**
     * Checks run in order and stop at the first failure with its own toast: the phone must be
     * exactly 11 characters, all digits; the password must be 6 to 18 characters; the code must be
     * non-empty. For example, a 10-digit number such as 1380013800 fails the length check before
     * the digit pattern is tried.
     */
    private boolean validateForm() {
        String phone = binding.usernameEdit.getText().toString();
        Pattern p = Pattern.compile("[0-9]*");
        Matcher m = p.matcher(phone);
        if (StringUtils.isEmpty(phone) || phone.length() !=  11 || !m.matches()) {
            ToastUtils.showToast(this, "请输入正确的11位手机号码");
            return false;
        }

        String password = binding.passwordEdit.getText().toString();
        if (StringUtils.isEmpty(password) || password.length() < 6 || password.length() > 18) {
            ToastUtils.showToast(this, "请输入6至18位密码");
            return false;
        }

        if (StringUtils.isEmpty(binding.codeEdit.getText().toString())) {
            ToastUtils.showToast(this, "请输入验证码");
            return false;
        }

        return true;
    }

}
