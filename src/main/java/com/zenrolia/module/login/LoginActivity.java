/*
 * Signs a user in from a username and password form and passes the result to the rest of the app.
 * A login click reads and trims both fields and validates them. It then sends a login request on a
 * new thread, and LoginResponseSubscriber handles the response on the main thread. On success that
 * subscriber calls handleLoginSuccess, which stores the credentials and token in UserSession,
 * opens the chat client, starts a profile query and posts a LoginEvent; onEvent(LoginEvent)
 * finishes the activity. A LoginRefreshEvent replays the stored credentials through the same path.
 */
package com.zenrolia.module.login;

import android.content.Intent;
import android.view.View;

import com.zenrolia.BaseActivity;
import com.zenrolia.module.chat.AVIMClientManager;
import com.zenrolia.module.chat.ClientOpenCallback;
import com.zenrolia.module.event.LoginEvent;
import com.zenrolia.module.event.LoginRefreshEvent;
import com.zenrolia.module.session.UserSession;
import com.zenrolia.module.forgot.ForgotPasswordActivity;
import com.zenrolia.module.main.QueryUserSubscriber;
import com.zenrolia.module.register.RegisterActivity;
import com.zenrolia.net.api.Client;
import com.zenrolia.net.api.UserService;
import com.zenrolia.net.bean.UserServiceBean;
import com.zenrolia.ui.R;
import com.zenrolia.ui.binding.LoginBinding;
import com.zenrolia.util.ToastUtils;
import com.zenrolia.util.ValidationUtils;

import de.greenrobot.event.EventBus;

import java.util.Collections;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    LoginBinding binding;

    /**
     * Trimmed values from the last doLogin call, so handleLoginSuccess stores exactly what was
     * sent rather than rereading the edit fields.
     */
    private String username;
    private String password;

    @Override
    protected void initData() {
        binding = getBinding();
        binding.setClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_left_btn) {
            finish();
        } else if (id == R.id.register_btn) {
            openRegister();
        } else if (id == R.id.login_btn) {
            doLogin(false);
        } else if (id == R.id.forgot_btn) {
            openForgotPassword();
        }
    }

    private void openRegister() {
        Intent i = new Intent(this, RegisterActivity.class);
        startActivity(i);
    }

    private void openForgotPassword() {
        Intent i = new Intent(this, ForgotPasswordActivity.class);
        startActivity(i);
    }

    /**
     * shouldOpenProfile is carried through the subscriber into the posted LoginEvent: false for a
     * button click and true when replaying saved credentials. When validation fails it returns
     * early and sends no request.
     */
    private void doLogin(final boolean shouldOpenProfile) {
        username = binding.usernameEdit.getText().toString().trim();
        password = binding.passwordEdit.getText().toString().trim();
        if (!ValidationUtils.validateCredentials(username, password, this)) {
            return;
        }
        // 登陆
        UserService userService = Client.getService(UserService.class);
        UserServiceBean.LoginReq req = new UserServiceBean.LoginReq(username, password, 0);
        Observable<UserServiceBean.LoginResp> responseObservable =
                userService.login(req)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread());
        // Unlike the profile query in handleLoginSuccess, this login request is registered with
        // addSubscription.
        this.addSubscription(responseObservable
                .subscribe(new LoginResponseSubscriber(this, shouldOpenProfile)));
    }

    public void onEvent(LoginEvent event) {
        finish();
    }

    /**
     * Fills the form from the session first because doLogin reads its input from the edit fields,
     * not from UserSession.
     */
    public void onEvent(LoginRefreshEvent event) {
        binding.usernameEdit.setText(UserSession.getInstance().getName());
        binding.passwordEdit.setText(UserSession.getInstance().getPassword());
        doLogin(true);
    }

    /**
     * The session is filled before the LoginEvent is posted, so listeners that read UserSession
     * see the new uid and token.
     */
    void handleLoginSuccess(boolean shouldOpenProfile, UserServiceBean.LoginResp resp) {
        UserSession.getInstance().setUid(resp.getUid());
        UserSession.getInstance().setToken(resp.getToken());
        UserSession.getInstance().setName(this.username);
        UserSession.getInstance().setPassword(this.password);
        AVIMClientManager.getInstance().open(resp.getUid(), new ClientOpenCallback());
        // 加载用户资料；本页登录后即关闭，请求不随本页取消
        Client.getService(UserService.class)
                .query(new UserServiceBean.QueryReq(Collections.singletonList(resp.getUid())))
                .subscribeOn(Schedulers.newThread())
                .subscribe(new QueryUserSubscriber(this));
        EventBus.getDefault().post(new LoginEvent(shouldOpenProfile, resp.getUid(), resp.getToken()));
        ToastUtils.showToast(this, "登陆成功");
    }
}
