/*
 * Settings screen that shows the app version, shows or hides account-dependent rows by login
 * state, and routes row clicks to an update check, feedback, the blacklist screen or logout.
 * Logout is an asynchronous request whose result LogoutSubscriber handles; on success that
 * subscriber finishes this activity. Update-check results go to UpdateResultListener.
 */
package com.zenrolia.module.setting;

import android.view.View;

import com.zenrolia.BaseActivity;
import com.zenrolia.module.session.UserSession;
import com.zenrolia.net.api.Client;
import com.zenrolia.net.api.UserService;
import com.zenrolia.net.bean.BaseRequest;
import com.zenrolia.ui.R;
import com.zenrolia.ui.binding.ActivitySettingBinding;
import com.zenrolia.util.AppUtil;
import com.zenrolia.util.IntentUtils;
import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UmengUpdateAgent;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingActivity extends BaseActivity {

    ActivitySettingBinding binding;


    @Override
    public void initData() {
        binding = getBinding();
        binding.setClickListener(this);

        binding.versionText.setText(AppUtil.getVersionName(this));
        refreshAccountState();
    }

    /**
     * 按登录状态显示或隐藏相关控件
     */
    private void refreshAccountState() {
        // This is called only from initData, so the rows reflect the login state at that moment.
        if (UserSession.isLoggedIn()) {
            binding.setError(UserSession.getInstance().getProfile());
            binding.checkUpdateLayout.setVisibility(View.VISIBLE);
            binding.aboutText.setVisibility(View.VISIBLE);
        } else {
            binding.aboutText.setVisibility(View.GONE);
            binding.checkUpdateLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void handleClick(View v, int vId) {
        // The base handling runs before the screen-specific branches below.
        super.handleClick(v, vId);

        if (vId == R.id.update_layout) { // 检查更新

            // Auto popup is turned off so that UpdateResultListener decides what to show,
            // including the dialog when an update exists. forceUpdate then starts the check.
            UmengUpdateAgent.setUpdateAutoPopup(false);
            UmengUpdateAgent.setUpdateListener(new UpdateResultListener(this));
            UmengUpdateAgent.forceUpdate(this);

        }

        else if (vId == R.id.feedback_layout) { // 意见反馈
            // 默认页面
            new FeedbackAgent(this).startFeedbackActivity();
        }
        else if (vId == R.id.black_list_layout) { // 黑名单
            startActivity(IntentUtils.newIntent(this, BlackListActivity.class));
        }
        else if (vId == R.id.logout) { // 退出登录
            // The request runs on a new thread and its result arrives on the main thread, because
            // LogoutSubscriber shows toasts and finishes the activity. The subscription is handed
            // to addSubscription.
            addSubscription(Client.getService(UserService.class)
                    .logout(new BaseRequest())
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LogoutSubscriber(this))
            );
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

}
