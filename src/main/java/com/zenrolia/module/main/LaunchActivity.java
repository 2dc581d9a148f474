/*
 * Splash screen that hands over to MainActivity after a short delay. While waiting, if the session
 * already holds a user id, it refreshes that user's profile in the background. The switch is an
 * OpenMainTask posted to a Handler 500 ms ahead. The profile query runs on a new thread, and
 * QueryUserSubscriber writes the result into UserSession.
 */
package com.zenrolia.module.main;

import android.os.Handler;
import android.text.TextUtils;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.zenrolia.BaseActivity;
import com.zenrolia.module.session.UserSession;
import com.zenrolia.net.api.Client;
import com.zenrolia.net.api.UserService;
import com.zenrolia.net.bean.UserServiceBean;
import com.zenrolia.ui.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class LaunchActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launch;
    }

    @Override
    protected void initData() {
        new Handler().postDelayed(new OpenMainTask(this), 500);
        // An empty or null uid means no stored login, so no query is sent.
        if (!TextUtils.isEmpty(UserSession.getInstance().getUid())) {
            queryUser(UserSession.getInstance().getUid());
        }
    }

    /**
     * Wraps the single uid in a list because QueryReq takes a list. There is no observeOn, so the
     * subscriber runs off the main thread; it only logs and writes to the session.
     */
    private void queryUser(String uid) {
        List<String> uids = new ArrayList<>();
        uids.add(uid);
        UserServiceBean.QueryReq req = new UserServiceBean.QueryReq(uids);
        UserService userService = Client.getService(UserService.class);
        Observable<UserServiceBean.QueryResp> observable = userService.query(req)
                .subscribeOn(Schedulers.newThread());
        addSubscription(observable.subscribe(new QueryUserSubscriber(this)));
    }

    private void saveTestObject() {
        AVObject testObject = new AVObject("TestObject");
        testObject.put("words", "Hello,World!");
        testObject.saveInBackground(new TestObjectSaveCallback(this));
        AVIMClient.getInstance("clientId");
        new HistoryQueryCallback(this);
    }
}
