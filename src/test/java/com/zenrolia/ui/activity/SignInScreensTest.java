/*
 * Robolectric tests for splash routing, sign-in with a texted code, the agreement page, feedback,
 * settings and profile editing. They check what each screen stored or sent through the ppu_user
 * preferences, the chat client's current user, toasts, broadcasts and the fake server reached
 * through TestApp.server. Screens that are recreated mid-flow are driven through an
 * ActivityController, so state entered before recreation can be checked after it.
 */
package com.zenrolia.ui.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.zenrolia.Accounts;
import com.zenrolia.TestApp;
import com.zenrolia.Ui;
import com.zenrolia.Wait;
import com.zenrolia.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The other version's sign-in, agreement, feedback, settings and profile editing screens. */
@RunWith(RobolectricTestRunner.class)
public class SignInScreensTest {

    @Test
    public void splashSendsANewUserToSignIn() {
        SplashActivity splash = Ui.start(SplashActivity.class);
        // With no account stored, the splash sends the user to the sign-in screen.
        assertEquals(AuthActivity.class.getName(), Ui.next(splash).getComponent().getClassName());
    }

    /** The stored mobile and password sign in again by themselves; a refused password stays. */
    @Test
    public void splashSignsInWithTheStoredAccount() {
        String uid = Accounts.ppuSignedIn();
        // The chat user is cleared so the check below shows that the splash connected it again
        // with the stored account.
        RongIMClient.getInstance().setCurrentUserId(null);
        SplashActivity splash = Ui.start(SplashActivity.class);
        assertEquals(MainActivity.class.getName(), Ui.waitForNext(splash).getComponent().getClassName());
        assertEquals(uid, RongIMClient.getInstance().getCurrentUserId());

        // A wrong stored password makes the next automatic sign-in fail, so the splash shows the
        // error toast and starts no screen.
        BaseActivity.AppUtils.putPreference("ppu_user", "password", "wrong");
        SplashActivity refused = Ui.start(SplashActivity.class);
        Wait.until(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Ui.next(refused));
    }

    /** The screen may be recreated (a rotation) while the user waits for the code. */
    @Test
    public void authGetsACodeCountsDownAndSignsIn() {
        org.robolectric.android.controller.ActivityController<AuthActivity> screen = Ui.controller(AuthActivity.class, new Intent());
        AuthActivity auth = screen.get();
        Ui.type(auth, R.id.et_phone, "12345");
        // A five-digit number is refused by a toast before any code is requested.
        Ui.click(auth, R.id.tv_btn_get_code);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());

        String phone = Accounts.newPhone();
        Ui.type(auth, R.id.et_phone, phone);
        Ui.click(auth, R.id.tv_btn_get_code);
        // The button is disabled once the request goes through, which starts the countdown.
        Wait.until(() -> !Ui.view(auth, R.id.tv_btn_get_code).isEnabled());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // After 2 simulated seconds the label must show a count in the fifties; the pattern
        // accepts 50 to 59, so the exact tick does not matter.
        assertTrue(Ui.text(auth, R.id.tv_btn_get_code).matches("5\\d秒后重新获取"));
        // Another 60 seconds passes the end of the countdown, which restores the label and enables
        // the button again.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("获取验证码", Ui.text(auth, R.id.tv_btn_get_code));
        assertTrue(Ui.view(auth, R.id.tv_btn_get_code).isEnabled());

        // The phone is typed again after recreation, so the test does not rely on the field being
        // kept.
        AuthActivity recreated = screen.recreate().get();
        Ui.type(recreated, R.id.et_phone, phone);
        // The code is read from the fake server's record for this phone.
        Ui.type(recreated, R.id.et_code, TestApp.server.ppu.lastCode(phone));
        Ui.click(recreated, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), Ui.waitForNext(recreated).getComponent().getClassName());
        // After sign-in the uid, mobile and a non-empty password are stored, and the chat client
        // is connected as that uid.
        String uid = (String) BaseActivity.AppUtils.getPreference("ppu_user", "uid", "");
        assertEquals(phone, BaseActivity.AppUtils.getPreference("ppu_user", "mobile", ""));
        assertFalse(((String) BaseActivity.AppUtils.getPreference("ppu_user", "password", "")).isEmpty());
        assertEquals(uid, RongIMClient.getInstance().getCurrentUserId());
    }

    @Test
    public void agreementLinkOpensTheAgreementPage() {
        AuthActivity auth = Ui.start(AuthActivity.class);
        Ui.click(auth, R.id.tv_btn_agreement);
        PPUAgreementActivity agreement = Ui.start(PPUAgreementActivity.class, Ui.next(auth));
        assertEquals("用户协议", Ui.text(agreement, R.id.tv_titlebar_title));
        assertEquals("http://www.company.example/usersign.html",
                Shadows.shadowOf((android.webkit.WebView) Ui.view(agreement, R.id.id_for_ppu_user_agreement)).getLastLoadedUrl());
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() {
        String uid = Accounts.ppuSignedIn();
        FeedbackActivity feedback = Ui.start(FeedbackActivity.class);
        Ui.click(feedback, R.id.btn_submit);
        // Submitting empty feedback is refused by a toast naming the missing content.
        assertEquals(feedback.getString(R.string.ppu_user_feedback_feed_content), ShadowToast.getTextOfLatestToast());
        Ui.type(feedback, R.id.et_feedback, "希望增加夜间模式");
        Ui.click(feedback, R.id.btn_submit);
        Ui.waitUntilFinishing(feedback);
        // Only the last recorded feedback is checked, so entries from earlier tests do not matter;
        // it must carry the text and the uid.
        assertEquals("希望增加夜间模式", TestApp.server.ppu.feedbacks.get(TestApp.server.ppu.feedbacks.size() - 1).get("feedback").getAsString());
        assertEquals(uid, TestApp.server.ppu.feedbacks.get(TestApp.server.ppu.feedbacks.size() - 1).get("uid").getAsString());
    }

    @Test
    public void settingShowsTheVersionOpensFeedbackAndSignsOut() {
        Accounts.ppuSignedIn();
        SettingActivity setting = Ui.start(SettingActivity.class);
        assertEquals("2.0.1", Ui.text(setting, R.id.tv_version));
        Ui.click(setting, R.id.ll_feedback);
        assertEquals(FeedbackActivity.class.getName(), Ui.next(setting).getComponent().getClassName());
        Ui.click(setting, R.id.tv_btn_quit);
        // Quitting returns to sign-in and empties the stored uid and password.
        assertEquals(AuthActivity.class.getName(), Ui.waitForNext(setting).getComponent().getClassName());
        assertEquals("", BaseActivity.AppUtils.getPreference("ppu_user", "uid", ""));
        assertEquals("", BaseActivity.AppUtils.getPreference("ppu_user", "password", ""));
    }

    /** A new user's first save, without a picture: the chat kit learns the new name. */
    @Test
    public void aNewUsersFirstProfileSaveWithoutAPicture() {
        String uid = Accounts.ppuSignedIn();
        EditUserInfoActivity edit = Ui.start(EditUserInfoActivity.class);
        Ui.type(edit, R.id.et_nickname, "新来的");
        Ui.type(edit, R.id.et_intro, "你好");
        Ui.click(edit, R.id.tv_titlebar_right_txt);
        Ui.waitUntilFinishing(edit);
        // Saving must pass the new name on to the chat kit's user info for this uid.
        assertEquals("新来的", RongIM.getInstance().getUserInfo(uid).getName());
    }

    /**
     * Nickname, sex, birthday and a new avatar are saved together, also after the screen was
     * recreated (a rotation); an empty nickname is refused.
     */
    @Test
    public void editUserInfoSavesTheProfile() throws Exception {
        String uid = Accounts.ppuSignedIn();
        org.robolectric.android.controller.ActivityController<EditUserInfoActivity> screen = Ui.controller(EditUserInfoActivity.class, new Intent());
        EditUserInfoActivity edit = screen.get();
        Ui.click(edit, R.id.tv_titlebar_right_txt);
        // Saving with an empty nickname is refused before anything is sent.
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());

        Ui.type(edit, R.id.et_nickname, "晨跑的人");
        Ui.click(edit, R.id.ll_user_select_sex);
        // Choosing index 1 in the sex dialog must give the value checked on the next line.
        Ui.chooseInDialog(1);
        assertEquals("女", Ui.text(edit, R.id.tv_sex));
        Ui.click(edit, R.id.ll_user_select_birthday);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 4 is May, and the saved birthday becomes
        // 19900506.
        date.updateDate(1990, 4, 6);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        System.setProperty("zenrolia.pick.paths", Ui.picture());
        Ui.click(edit, R.id.ll_user_select_head);
        Ui.answerForResult(edit);
        // Only the nickname is typed again after recreation, so sex, birthday and the picked
        // avatar must survive it.
        edit = screen.recreate().get();
        Ui.type(edit, R.id.et_nickname, "晨跑的人");
        Ui.click(edit, R.id.tv_titlebar_right_txt);
        Ui.waitUntilFinishing(edit);

        // The saved profile is taken from the update_userinfo broadcast; get() throws if no such
        // broadcast was sent.
        Intent update = Shadows.shadowOf(edit.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "com.zenrolia.ui.update_userinfo".equals(i.getAction())).findFirst().get();
        com.zenrolia.bean.PPUUserInfo saved = (com.zenrolia.bean.PPUUserInfo) update.getSerializableExtra("update_ppuuserinfo");
        assertEquals(uid, saved.getUid());
        assertEquals("晨跑的人", saved.getUname());
        assertEquals("女", saved.getSex());
        assertEquals("19900506", saved.getBirthday());
        // An avatar address on the test server shows the picked picture was uploaded with the
        // profile.
        assertTrue(saved.getAvatar_middle().startsWith(TestApp.server.url()));
    }
}
