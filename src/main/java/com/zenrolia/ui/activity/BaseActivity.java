/*
 * Base of the app's pages. It builds a Handler that sends request messages to handleMessage,
 * registers the page in a static list and a receiver for user-profile broadcasts, and then calls
 * the hooks initIntentAndFragments, initViews and initPage, in that order. initPage looks up the
 * title bar and then runs initData, initTitleBar and initTitle. The static list lets
 * notifyHealthShare and notifyGroupChanged reach every open page until onDestroy removes it. Many
 * protected methods are alternate names for one title, toast or progress action.
 */
package com.zenrolia.ui.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sea_monster.exception.BaseException;
import com.sea_monster.network.AbstractHttpRequest;
import com.sea_monster.network.ApiCallback;
import com.zenrolia.bean.HealthShareBean;
import com.zenrolia.bean.PPUUserInfo;
import com.zenrolia.config.PPUApplication;
import com.zenrolia.net.HttpRequest;
import com.zenrolia.rongcloud.ConnectionManager;
import com.zenrolia.rongcloud.fragment.GroupListFragment;
import com.zenrolia.rongcloud.model.ApiResult;
import com.zenrolia.ui.R;
import com.zenrolia.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 另一版本各页面的基类：标题栏、提示、进度框、偏好设置，以及网络请求结果的Handler。
 * 子类按需重写initViews、initData、initTitleBar、initTitle、initIntentAndFragments，
 * 它们在onCreate里依次调用；请求结果以消息(what为请求时给的代码)交给handleMessage。
 */
public class BaseActivity extends FragmentActivity implements Handler.Callback, View.OnClickListener,
        ApiCallback {

    /** 分享或聊天室的变化：新建、修改、删除 */
    public enum HealthShareListener {
        /**
         * The action passed with a change notice.
         */
        CREATE, MODIFY, DELETE
    }

    /** 编辑资料页广播更新后的用户资料 */
    static final String ACTION_UPDATE_USERINFO = "com.zenrolia.ui.update_userinfo";

    /** 打开着的页面，变化通知给它们 */
    private static final List<BaseActivity> openActivities = new ArrayList<>();

    /**
     * Made in onCreate with this page as callback, so messages sent to it run handleMessage on the
     * main thread.
     */
    protected Handler handler;
    protected AppUtils appUtils;
    protected PPUApplication application;
    /** 标题栏右边的文字按钮 */
    protected TextView titleRightView;
    /**
     * true from showProgressDialog until the next dismissProgressDialog.
     */
    protected boolean isLoading;

    private TextView titleView;
    private ImageView titleRightIcon;
    private ProgressDialog progressDialog;
    private final BroadcastReceiver userInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Casts the extra "update_ppuuserinfo" to PPUUserInfo. refreshUserInfo does nothing
            // unless a subclass overrides it.
            refreshUserInfo((PPUUserInfo) intent.getSerializableExtra("update_ppuuserinfo"));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler(this);
        application = new PPUApplication(this);
        appUtils = new AppUtils();
        // The page is listed before the hooks run, so notices sent while a subclass initializes
        // already reach it.
        openActivities.add(this);
        // Registered here and unregistered in onDestroy. The two calls must stay paired, because
        // unregistering a receiver that is not registered throws IllegalArgumentException.
        registerReceiver(userInfoReceiver, new IntentFilter(ACTION_UPDATE_USERINFO));
        initIntentAndFragments();
        initViews();
        // initPage finds title bar views by id, so they are found only if the content view exists
        // by this point.
        initPage();
    }

    /** 找到标题栏并设置它，再初始化数据和标题；在onCreate之后才设置内容的页面再调用一次 */
    protected void initPage() {
        titleView = (TextView) findViewById(R.id.tv_titlebar_title);
        titleRightView = (TextView) findViewById(R.id.tv_titlebar_right_txt);
        titleRightIcon = (ImageView) findViewById(R.id.iv_titlebar_publication);
        // Ids missing from the layout are skipped. Clicks go to onClick, which handles only back,
        // so right-side buttons need a subclass override.
        for (int id : new int[]{R.id.iv_titlebar_back, R.id.tv_titlebar_right_txt, R.id.iv_titlebar_publication}) {
            if (findViewById(id) != null) {
                findViewById(id).setOnClickListener(this);
            }
        }
        // Data is set up before the title bar and title, so those two hooks can use it.
        initData();
        initTitleBar();
        initTitle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the page stops notices reaching a finished page and stops the static list from
        // holding it.
        openActivities.remove(this);
        unregisterReceiver(userInfoReceiver);
    }

    protected void initIntentAndFragments() {
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    protected void initTitleBar() {
    }

    protected void initTitle() {
    }

    // ------------------------------------------------------------------ 变化的通知

    /** 分享有变化时由通知调用 */
    protected void updateHealthShare(HealthShareListener action, HealthShareBean bean) {
    }

    /** 用户资料更新后调用 */
    protected void refreshUserInfo(PPUUserInfo userInfo) {
    }

    /** 聊天室有变化时调用 */
    protected void reload() {
    }

    protected void resetFragments() {
    }

    protected void refreshConversations() {
        // By default, refreshing conversations just rebuilds the fragments.
        resetFragments();
    }

    protected void refreshUnreadCount() {
    }

    /** 通知所有打开着的页面：某条分享新建、修改或删除了 */
    protected void notifyHealthShare(HealthShareListener action, HealthShareBean bean) {
        // Iterates a copy, so a page that opens or finishes pages while reacting cannot change the
        // list mid-loop (which would throw ConcurrentModificationException). The calling page is
        // notified too.
        for (BaseActivity activity : new ArrayList<>(openActivities)) {
            activity.updateHealthShare(action, bean);
        }
    }

    protected void notifyResult(HealthShareListener action, HealthShareBean bean) {
        notifyHealthShare(action, bean);
    }

    /** 通知聊天室列表和所有打开着的页面：某个聊天室新建、修改或删除了 */
    protected void notifyGroupChanged(HealthShareListener action, ApiResult group) {
        // CREATE always counts as joined, and other actions keep the group's current flag.
        // Example: MODIFY on a group with is_joined false passes 0, and DELETE on a joined group
        // passes 1.
        GroupListFragment.updateGroup(group, action == HealthShareListener.CREATE || group.is_joined() ? 1 : 0);
        for (BaseActivity activity : new ArrayList<>(openActivities)) {
            activity.reload();
        }
    }

    protected void notifyChange(HealthShareListener action, ApiResult group) {
        // notifyChange and the ApiResult form of notifyResult both lead to the same notice.
        notifyGroupChanged(action, group);
    }

    protected void notifyResult(HealthShareListener action, ApiResult group) {
        notifyGroupChanged(action, group);
    }

    /** 标题栏的返回键关闭页面 */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_titlebar_back) {
            finish();
        }
    }

    /** 请求失败(HttpRequest.FAILED)时提示原因；其余消息由子类处理 */
    @Override
    public boolean handleMessage(Message msg) {
        // The progress dialog is closed for every message, including successes, before any
        // subclass handling. A FAILED message shows msg.obj as text, and a null obj appears as
        // "null". Returning false lets an override that calls this first go on with its own cases.
        dismissProgressDialog();
        if (msg.what == HttpRequest.FAILED) {
            showToast(String.valueOf(msg.obj));
            return true;
        }
        return false;
    }

    @Override
    public void onComplete(AbstractHttpRequest request, Object result) {
    }

    @Override
    public void onFailure(AbstractHttpRequest request, BaseException error) {
    }

    // ------------------------------------------------------------------ 标题栏

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Until initPage has found the title view, only the window title changes.
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    protected void setTitleText(String title) {
        setTitle(title);
    }

    protected void showTitle(String title) {
        setTitle(title);
    }

    /** 右边显示文字按钮 */
    protected void setRightText(String text) {
        // The text button and the icon button are exclusive: showing one hides the other, and
        // missing views are skipped.
        if (titleRightView != null) {
            titleRightView.setText(text);
            titleRightView.setVisibility(View.VISIBLE);
        }
        if (titleRightIcon != null) {
            titleRightIcon.setVisibility(View.GONE);
        }
    }

    protected void setRightTitle(String text) {
        setRightText(text);
    }

    /** 右边显示图标按钮 */
    protected void setRightIcon(int resId) {
        if (titleRightIcon != null) {
            titleRightIcon.setImageResource(resId);
            titleRightIcon.setVisibility(View.VISIBLE);
        }
        if (titleRightView != null) {
            titleRightView.setVisibility(View.GONE);
        }
    }

    protected void setRightImage(int resId) {
        setRightIcon(resId);
    }

    // ------------------------------------------------------------------ 提示与进度框

    protected void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    protected void showToast(int resId) {
        showToast(getString(resId));
    }

    protected void showToastRes(int resId) {
        showToast(resId);
    }

    protected void showProgressDialog(String message) {
        // Any dialog already showing is closed first, so only one is open and its reference is not
        // lost. The new dialog spins and can be cancelled.
        dismissProgressDialog();
        progressDialog = ProgressDialog.show(this, null, message, true, true);
        isLoading = true;
    }

    protected void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        isLoading = false;
    }

    protected void showProgress(String message) {
        showProgressDialog(message);
    }

    protected void dismissProgress() {
        dismissProgressDialog();
    }

    protected void showLoading(String message) {
        showProgressDialog(message);
    }

    protected void dismissLoading() {
        dismissProgressDialog();
    }

    protected void hideLoading() {
        dismissProgressDialog();
    }

    /** 打开页面；intent可为null，finish为true时关闭当前页 */
    protected void openActivity(Class<?> clz, Intent intent, boolean finish) {
        // A null intent is replaced with an empty one. setClass overrides any target already set,
        // and the current page finishes only after the new one has started.
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(this, clz);
        startActivity(intent);
        if (finish) {
            finish();
        }
    }

    /**
     * 偏好设置与融云连接的工具，偏好都存为字符串
     */
    public static class AppUtils {

        /**
         * Instance shortcuts for the static helpers below. Every helper uses
         * PPUApplication.context, so it must be set first.
         */
        public void savePreference(String file, String key, String value) {
            putPreference(file, key, value);
        }

        /** 保存融云token并连接 */
        public void applyToken(String token) {
            connectRongCloud(token);
        }

        public static Object getPreference(String file, String key, Object defaultValue) {
            // Values are read as strings, so a default that is not a String throws
            // ClassCastException.
            return PPUApplication.context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, (String) defaultValue);
        }

        public static Object getSpValue(String file, String key, Object defaultValue) {
            return getPreference(file, key, defaultValue);
        }

        public static void putPreference(String file, String key, String value) {
            PPUApplication.context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
        }

        public static void connectRongCloud(String token) {
            // The token is stored before connecting, because ConnectionManager.connect reads it
            // back from this preference, and apply makes it visible in memory at once.
            putPreference("ppu_user", "rtoken", token);
            ConnectionManager.getInstance().connect();
        }

        public static String getVersionName() {
            return AppUtil.getVersionName(PPUApplication.context);
        }
    }
}
