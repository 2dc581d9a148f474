/*
 * Runs the phone-number registration screen on the activity_register layout. The code button
 * validates the number, requests an SMS code and starts a one-minute countdown on the code
 * control. The register button trims and validates the credentials before posting a registration.
 * Results come back on the main thread through RegisterSendCodeSubscriber and RegisterSubscriber.
 * A successful registration goes through onRegisterSuccess, which saves name, password and uid in
 * UserSession, broadcasts LoginRefreshEvent and finishes the activity.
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

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Not private, because RegisterCountDownTimer reaches into it to update sendCodeText.
     */
    RegisterBinding binding;
    /**
     * Holds the trimmed values from register() until the asynchronous success callback stores
     * them.
     */
    private String phone;
    private String password;
    /**
     * Referenced by onDestroy so a pending countdown is cancelled with the activity.
     */
    private RegisterCountDownTimer timer;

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
            if(isPhoneValid())
                sendCode();
        } else if (id == R.id.title_left_btn) {
            finish();
        }
    }

    private boolean isPhoneValid() {
        String phone = binding.usernameInput.getText().toString();
        // The pattern must match the entire input, so only an 11-character all-digit string
        // passes: "13912345678" is accepted, while "1391234567" or "139-2345678" is rejected with
        // a toast.
        Matcher m = Pattern.compile("[0-9]*").matcher(phone);
        if (StringUtils.isEmpty(phone) || phone.length() != 11 || !m.matches()) {
            ToastUtils.showToast(this, "请输入正确的11位手机号码");
            return false;
        }
        return true;
    }

    private void sendCode() {
        // The untrimmed input is sent, while register() trims the phone it submits.
        addSubscription(Client.getService(CodeService.class).send(new CodeServiceBean.SendReq(binding.usernameInput.getText().toString()))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RegisterSendCodeSubscriber(this)));

        // The control stays disabled until the timer's onFinish, 60 seconds later at one tick per
        // second.
        binding.sendCodeText.setEnabled(false);
        timer = new RegisterCountDownTimer(this, 60*1000, 1000);
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps the timer from updating views after the activity is destroyed.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    private void register() {
        phone = binding.usernameInput.getText().toString().trim();
        password = binding.passwordInput.getText().toString().trim();
        String code = binding.codeInput.getText().toString().trim();
        // An invalid phone or password ends the method before any request is built.
        if (!ValidationUtils.validateCredentials(phone, password, this))
            return;

        addSubscription(Client.getService(UserService.class).register(new UserServiceBean.RegisterReq(phone, password, 0, code))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RegisterSubscriber(this)));
    }

    /**
     * Only called by RegisterSubscriber after a non-null response whose code counts as successful.
     */
    void onRegisterSuccess(UserServiceBean.RegisterResp response) {
        UserSession.getInstance().setName(phone);
        UserSession.getInstance().setPassword(password);
        UserSession.getInstance().setUid(response.getUid());

        EventBus.getDefault().post(new LoginRefreshEvent(phone, password));
        finish();
    }
}
