/*
 * Settings screen that shows the app version and offers entries to log out, open this package's
 * store page, or open feedback. Logout posts a request with no fields. When the reply arrives
 * under what 2000, it clears the stored preferences through PPUApplication's shared editor and
 * opens AuthActivity.
 */
package com.zenrolia.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.zenrolia.config.ApiConfig;
import com.zenrolia.config.PPUApplication;
import com.zenrolia.net.HttpRequest;
import com.zenrolia.ui.R;
import com.zenrolia.ui.databinding.SettingBinding;

import java.util.Map;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity {
    private SettingBinding binding;
    /**
     * Used to build the store details URI for the version row.
     */
    private final String packageName = "com.zenrolia.ui";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_setting);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean handleMessage(Message msg) {
        dismissLoading();
        boolean ret = true;
        switch (msg.what) {
            case 2000:
                showToast("退出成功");
                //偏好未初始化时先初始化
                if (PPUApplication.preferences == null) {
                    application.initPreferences("ppu_user");
                }
                // commit writes synchronously, so the cleared state is stored before AuthActivity
                // opens.
                PPUApplication.editor.clear().commit();
                openActivity(AuthActivity.class, null, true);
                break;
            default:
                ret = super.handleMessage(msg);
                break;
        }
        return ret;
    }

    @Override
    protected final void initViews() {
        binding.setClickHandler(this);
        binding.tvVersion.setText(application.getVersionName());
    }

    @Override
    protected final void initTitle() {
        showTitle(getResources().getString(R.string.ppu_my_user_setting_title));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_btn_quit:
                showLoading("请稍候...");
                new HttpRequest<Map<String, Object>>(this, handler, 2000)
                        .post(ApiConfig.URL_LOGOUT, (Map<String, Object>) null,new QuitResultType(this).responseType);
                break;
            case R.id.ll_version:
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + packageName));
                startActivity(intent);
                break;
            case R.id.ll_feedback:
                // Unlike logout, feedback is opened with false as the third argument.
                openActivity(FeedbackActivity.class, null, false);
                break;
            default:
                break;
        }
    }
}
