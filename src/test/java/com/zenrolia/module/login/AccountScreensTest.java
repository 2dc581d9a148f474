/*
 * Robolectric tests for the account screens: login, registration with an SMS code, password reset
 * and profile completion. They run against the test server, whose lastCode(phone) returns the code
 * sent to a number. Setting its broken field to a path makes calls to that path fail, and clearing
 * it restores them. Accounts creates numbers and registered users, UserSession is checked after
 * each flow, and toasts carry the error messages.
 */
package com.zenrolia.module.login;

import com.zenrolia.Accounts;
import com.zenrolia.TestApp;
import com.zenrolia.Ui;
import com.zenrolia.Wait;
import com.zenrolia.module.forgot.ForgotPasswordActivity;
import com.zenrolia.module.register.CompleteProfileActivity;
import com.zenrolia.module.register.RegisterActivity;
import com.zenrolia.module.session.UserSession;
import com.zenrolia.net.api.Client;
import com.zenrolia.net.api.UserService;
import com.zenrolia.net.bean.ResponseStatus;
import com.zenrolia.net.bean.UserServiceBean;
import com.zenrolia.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Log in, register with an SMS code, reset the password, complete the profile. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * A successful login stores uid and phone in the session, shows "登陆成功" and finishes the
     * screen.
     */
    @Test
    public void loginStoresTheSessionAndCloses() {
        String phone = Accounts.newPhone();
        String uid = Accounts.register(phone, "secret123");
        LoginActivity login = Ui.start(LoginActivity.class);
        Ui.type(login, R.id.username_text, phone);
        Ui.type(login, R.id.password_text, "secret123");
        Ui.click(login, R.id.login_btn);
        Ui.waitUntilFinishing(login);
        assertEquals(uid, UserSession.getInstance().getUid());
        assertTrue(UserSession.isLoggedIn());
        assertEquals(phone, UserSession.getInstance().getName());
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
        // the password is not written to the preferences file
        assertFalse(login.getSharedPreferences("zenrolia", 0).getAll().containsValue("secret123"));
    }

    /**
     * A five-digit number is refused locally with a toast at once. A wrong password is refused by
     * the server, so the screen stays open and no session is stored.
     */
    @Test
    public void loginRefusesAMalformedPhoneAndShowsTheServersRefusal() {
        LoginActivity login = Ui.start(LoginActivity.class);
        Ui.type(login, R.id.username_text, "12345");
        Ui.type(login, R.id.password_text, "secret123");
        Ui.click(login, R.id.login_btn);
        assertEquals("请输入正确的11位手机号码", ShadowToast.getTextOfLatestToast());

        String phone = Accounts.newPhone();
        Accounts.register(phone, "secret123");
        Ui.type(login, R.id.username_text, phone);
        Ui.type(login, R.id.password_text, "wrongpass");
        Ui.click(login, R.id.login_btn);
        Wait.until(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(UserSession.isLoggedIn());
    }

    /** Register from the login screen: code, countdown, account; the login screen then logs it in. */
    @Test
    public void registerWithTheSmsCodeLogsTheNewAccountIn() {
        // The register button on the login screen opens RegisterActivity, which is started from
        // that intent.
        LoginActivity login = Ui.start(LoginActivity.class);
        Ui.click(login, R.id.register_btn);
        RegisterActivity register = Ui.start(RegisterActivity.class, Ui.next(login));
        String phone = Accounts.newPhone();
        Ui.type(register, R.id.username_text, phone);
        Ui.click(register, R.id.code_btn);
        // Requesting a code disables the code button while its countdown runs.
        assertFalse(Ui.view(register, R.id.code_btn).isEnabled());
        Wait.until(() -> TestApp.server.lastCode(phone) != null);
        Ui.type(register, R.id.code_text, TestApp.server.lastCode(phone));
        Ui.type(register, R.id.password_text, "secret123");
        // A failing /user/regist shows the general failure toast and leaves the form open for a
        // retry.
        TestApp.server.broken = "/user/regist";
        Ui.click(register, R.id.register_btn);
        Wait.until(() -> "操作失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
        TestApp.server.broken = null;
        Ui.click(register, R.id.register_btn);
        Ui.waitUntilFinishing(register);
        // After registering, the login screen also finishes, which shows it logs the new account
        // in.
        Ui.waitUntilFinishing(login);
        assertTrue(UserSession.isLoggedIn());
        assertEquals(phone, UserSession.getInstance().getName());
    }

    @Test
    public void forgotPasswordChangesItWithTheSmsCode() {
        String phone = Accounts.newPhone();
        Accounts.register(phone, "secret123");
        ForgotPasswordActivity forgot = Ui.start(ForgotPasswordActivity.class);
        Ui.type(forgot, R.id.username_text, phone);
        Ui.click(forgot, R.id.code_btn);
        Wait.until(() -> TestApp.server.lastCode(phone) != null);
        Ui.type(forgot, R.id.code_text, TestApp.server.lastCode(phone));
        Ui.type(forgot, R.id.password_text, "newsecret1");
        Ui.click(forgot, R.id.change_btn);
        Ui.waitUntilFinishing(forgot);
        // The reset is confirmed by logging in through the API with the new password.
        UserServiceBean.LoginResp resp = Client.getService(UserService.class)
                .login(new UserServiceBean.LoginReq(phone, "newsecret1", 0)).toBlocking().single();
        assertTrue(ResponseStatus.isSuccessful(resp.getRespCode()));
    }

    @Test
    public void completeProfileOpensAndRegisters() {
        CompleteProfileActivity complete = Ui.start(CompleteProfileActivity.class);
        String phone = Accounts.newPhone();
        Ui.type(complete, R.id.username_text, phone);
        Ui.click(complete, R.id.code_btn);
        Wait.until(() -> TestApp.server.lastCode(phone) != null);
        Ui.type(complete, R.id.code_text, TestApp.server.lastCode(phone));
        Ui.type(complete, R.id.password_text, "secret123");
        // A failed registration shows the failure toast; the retry after clearing the fault must
        // succeed.
        TestApp.server.broken = "/user/regist";
        Ui.click(complete, R.id.register_btn);
        Wait.until(() -> "操作失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        TestApp.server.broken = null;
        Ui.click(complete, R.id.register_btn);
        Ui.waitUntilFinishing(complete);
        assertNotNull(UserSession.getInstance().getUid());
        // Finishing sets a session uid and starts no further screen.
        assertNull(Ui.next(complete));
    }
}
