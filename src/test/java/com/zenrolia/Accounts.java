package com.zenrolia;

import com.zenrolia.module.session.UserSession;
import com.zenrolia.ui.R;
import com.zenrolia.ui.activity.AuthActivity;
import com.zenrolia.ui.activity.BaseActivity;
import com.zenrolia.net.api.Client;
import com.zenrolia.net.api.CodeService;
import com.zenrolia.net.api.UserService;
import com.zenrolia.net.bean.CodeServiceBean;
import com.zenrolia.net.bean.UserServiceBean;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Accounts on the server stand-in, made through the app's own services.
 */
public final class Accounts {

    /**
     * Seeded from the clock so separate runs start at different numbers. It is atomic so that
     * parallel tests in one run get different numbers.
     */
    private static final AtomicInteger next = new AtomicInteger((int) (System.nanoTime() % 1000000));

    /** a phone number no test has used yet */
    public static String newPhone() {
        // 139 followed by eight digits gives 11 in all, as ValidationUtils requires. For example,
        // 42 gives 13900000042.
        return "139" + String.format("%08d", next.incrementAndGet() % 100000000);
    }

    /** registers the phone with its recorded SMS code */
    public static String register(String phone, String password) {
        // The code is sent first so the server has one recorded for lastCode.
        Client.getService(CodeService.class).send(new CodeServiceBean.SendReq(phone)).toBlocking().single();
        return Client.getService(UserService.class)
                .register(new UserServiceBean.RegisterReq(phone, password, 0, TestApp.server.lastCode(phone)))
                .toBlocking().single().getUid();
    }

    /**
     * registers a new account and puts its login in the session, as LoginActivity does, with the
     * profile that the Mine tab then fetches
     */
    public static String loggedIn() {
        String phone = newPhone();
        register(phone, "secret123");
        UserServiceBean.LoginResp resp = Client.getService(UserService.class)
                .login(new UserServiceBean.LoginReq(phone, "secret123", 0)).toBlocking().single();
        UserSession.getInstance().setUid(resp.getUid());
        UserSession.getInstance().setToken(resp.getToken());
        UserSession.getInstance().setName(phone);
        // The query is for this one uid, so get(0) is its profile.
        UserSession.getInstance().setProfile(Client.getService(UserService.class)
                .query(new UserServiceBean.QueryReq(Collections.singletonList(resp.getUid()))).toBlocking().single().getUsers().get(0));
        return resp.getUid();
    }

    /** signs a new phone in on the other version's screens; returns its uid */
    public static String ppuSignedIn() {
        return ppuSignedIn(newPhone());
    }

    /**
     * signs the phone in on the other version's AuthActivity, with the code that the server
     * stand-in recorded; returns its uid
     */
    public static String ppuSignedIn(String phone) {
        AuthActivity auth = Ui.start(AuthActivity.class);
        Ui.type(auth, R.id.et_phone, phone);
        Ui.click(auth, R.id.tv_btn_get_code);
        // The code is sent asynchronously, so this waits until the server has recorded it.
        Wait.until(() -> TestApp.server.ppu.lastCode(phone) != null);
        Ui.type(auth, R.id.et_code, TestApp.server.ppu.lastCode(phone));
        Ui.click(auth, R.id.btn_login);
        Ui.waitForNext(auth);
        // Read from the preferences the screen saved after sign-in, and empty if there is none.
        return (String) BaseActivity.AppUtils.getPreference("ppu_user", "uid", "");
    }

    /** a private message that another user of the chat service sends to the user signed in */
    public static void messageFrom(String from, String text) {
        io.rong.imlib.RongIMClient chat = io.rong.imlib.RongIMClient.getInstance();
        String me = chat.getCurrentUserId();
        // The client acts as the sender for this one send, so the message arrives from "from". The
        // signed-in user is then restored for the calls that follow.
        chat.setCurrentUserId(from);
        chat.sendMessage(io.rong.imlib.model.Conversation.ConversationType.PRIVATE, me, text);
        chat.setCurrentUserId(me);
    }
}
