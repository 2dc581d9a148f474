/*
 * Drives a phone-number sign-up screen built on the activity_register layout. A tap on the code
 * button checks the typed number and asks the server to text a verification code, then disables
 * the code control and starts a 60-second countdown. A tap on the register button trims the phone,
 * password and code, validates them and submits a registration. Both requests are subscribed on a
 * new thread and observed on the main thread through separate subscribers in this package. On a
 * successful registration the subscriber calls back onRegisterSuccess, which stores the
 * credentials in the user session, posts a login refresh event and closes the screen.
 */
package com.zenrolia.module.register;

import android.view.View;

import com.zenrolia.BaseActivity;
import com.zenrolia.module.event.LoginRefreshEvent;
import com.zenrolia.module.session.UserSession;
import com.zenrolia.net.api.Client;
import com.zenrolia.net.api.CodeService;
import com.zenrolia.net.api.UserService;
import com.zenrolia.net.bean.CodeServiceBean;
import com.zenrolia.net.bean.UserServiceBean;
import com.zenrolia.ui.R;
import com.zenrolia.ui.binding.RegisterBinding;
import com.zenrolia.util.StringUtils;
import com.zenrolia.util.ToastUtils;
import com.zenrolia.util.ValidationUtils;

import de.greenrobot.event.EventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CompleteProfileActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Package-visible so the countdown timer can rewrite and re-enable sendCodeText.
     */
    RegisterBinding binding;
    /**
     * Set in register() and read later in onRegisterSuccess, so the session receives exactly the
     * trimmed values that were submitted.
     */
    private String phone;
    private String password;
    /**
     * Kept so onDestroy can cancel a countdown that is still running.
     */
    private CompleteProfileCountDownTimer timer;

    @Override
    protected void initData() {
        binding = getBinding();
        binding.setClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.register_btn) {
            register();
        } else if (id == R.id.code_btn) {
            if (isPhoneValid())
                sendCode();
        } else if (id == R.id.title_left_btn) {
            finish();
        }
    }

    private boolean isPhoneValid() {
        String phone = binding.usernameInput.getText().toString();
        // matches() needs the whole string to be digits. With the length test, "13800001111"
        // passes, while "1380000111a", a 10-digit string or the input with a trailing space (12
        // characters) fails.
        Matcher m = Pattern.compile("[0-9]*").matcher(phone);
        if (StringUtils.isEmpty(phone) || phone.length() != 11 || !m.matches()) {
            ToastUtils.showToast(this, "请输入正确的11位手机号码");
            return false;
        }
        return true;
    }

    private void sendCode() {
        // The raw, untrimmed input is sent here, unlike register(), which trims the phone before
        // use.
        addSubscription(Client.getService(CodeService.class).send(new CodeServiceBean.SendReq(binding.usernameInput.getText().toString()))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompleteProfileSendCodeSubscriber(this)));

        // The control is disabled before the countdown starts; 60*1000 ms with 1000 ms ticks
        // updates the label about once a second until onFinish re-enables it.
        binding.sendCodeText.setEnabled(false);
        timer = new CompleteProfileCountDownTimer(this, 60*1000, 1000);
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Stops ticks from writing to the binding of a destroyed activity.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    private void register() {
        phone = binding.usernameInput.getText().toString().trim();
        password = binding.passwordInput.getText().toString().trim();
        String code = binding.codeInput.getText().toString().trim();
        // No request is sent when validateCredentials rejects the trimmed phone or password.
        if (!ValidationUtils.validateCredentials(phone, password, this))
            return;

        addSubscription(Client.getService(UserService.class).register(new UserServiceBean.RegisterReq(phone, password, 0, code))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompleteProfileRegisterSubscriber(this)));
    }

    /**
     * Reached on the main thread only from the register subscriber, and only after it has seen a
     * non-null response with a successful code.
     */
    void onRegisterSuccess(UserServiceBean.RegisterResp response) {
        UserSession.getInstance().setName(phone);
        UserSession.getInstance().setPassword(password);
        UserSession.getInstance().setUid(response.getUid());

        EventBus.getDefault().post(new LoginRefreshEvent(phone, password));
        finish();
    }
}
