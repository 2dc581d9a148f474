/*
 * Turns the update-check status into feedback on the settings screen: the update dialog when a
 * newer version exists, otherwise a short toast saying why nothing was offered.
 */
package com.zenrolia.module.setting;

import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

/**
 * 检查更新结果处理
 */
class UpdateResultListener implements UmengUpdateListener {

    final SettingActivity activity;

    UpdateResultListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        // Any status outside 0 to 3 falls through the switch with no feedback at all.
        switch (updateStatus) {
            case 0: // has update
                // updateInfo is used only in this branch, where it feeds the dialog.
                UmengUpdateAgent.showUpdateDialog(activity, updateInfo);
                break;
            case 1: // has no update
                Toast.makeText(activity, "当前已是最新版本", Toast.LENGTH_SHORT)
                        .show();
                break;
            case 2: // none wifi
                Toast.makeText(activity, "当前没有连接wifi喔...", Toast.LENGTH_SHORT)
                        .show();
                break;
            case 3: // time out
                Toast.makeText(activity, "请求超时，请稍候再试", Toast.LENGTH_SHORT)
                        .show();
                break;
        }
    }
}
