/*
 * Application startup: it requests the image host in the background, sets up the LeanCloud SDK
 * with a handler for typed chat messages, and turns off Umeng's automatic activity tracking. It
 * then restores the user session and opens the chat client when a user is logged in. Last, it
 * creates the location helper and initializes the Baidu map SDK.
 */
package com.zenrolia;

import android.support.multidex.MultiDexApplication;

import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.im.v2.AVIMMessageManager;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.baidu.mapapi.SDKInitializer;
import com.zenrolia.module.chat.AVIMClientManager;
import com.zenrolia.module.chat.ChatMessageHandler;
import com.zenrolia.module.chat.ClientOpenCallback;
import com.zenrolia.module.session.UserSession;
import com.zenrolia.net.api.Client;
import com.zenrolia.net.api.ImageService;
import com.zenrolia.util.LocationHelper;
import com.umeng.analytics.MobclickAgent;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 应用程序入口
 */
public class App extends MultiDexApplication {

    /**
     * Assigned only in initServices at the end of onCreate, so it is null for everything that runs
     * earlier in onCreate.
     */
    public LocationHelper locationHelper;

    @Override
    public void onCreate() {
        super.onCreate();



        ///////////////////////////////////////////////////////////////////////////
        /////////////////////////////请求图片域名//////////////////////////////////
        //////////////////////////////////////////////////////////////////////////
        loadImageHost();

        //leancloud插件
        AVOSCloud.initialize(this, "YOUR_LEANCLOUD_APP_ID",
                "YOUR_LEANCLOUD_APP_KEY");
        //1. 注册消息处理器
        AVIMMessageManager.registerMessageHandler(AVIMTypedMessage.class,
                new ChatMessageHandler(this));
        //2. 启用缓存
        AVOSCloud.setLastModifyEnabled(true);
        AVOSCloud.setDebugLogEnabled(false);

        //友盟
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.enableEncrypt(true);

        // Must run before isLoggedIn and getInstance below, which read the restored session.
        UserSession.init(this);
        // 已登录时打开聊天客户端
        if (UserSession.isLoggedIn()) {
            // The stored uid is used as the chat client id, and the client is opened only when a
            // session exists.
            AVIMClientManager.getInstance().open(UserSession.getInstance().getUid(), new ClientOpenCallback());
        }

        //初始化所有组建
        initServices();
    }



    /**
     * Runs on the io scheduler and delivers the result on the main thread to ImageHostSubscriber,
     * which may replace Client.IMAGE_URL; onCreate goes on without waiting for the response.
     */
    private void loadImageHost(){
        Client.getService(ImageService.class).getImgHost().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ImageHostSubscriber(this));
    }


    /**
     * Called last in onCreate, after the session and chat client are set up.
     */
    private void initServices() {
        //定位
        locationHelper = new LocationHelper(getApplicationContext());
        //百度地图
        SDKInitializer.initialize(this);
    }




}
