/*
 * Conversation settings screen: it sets its layout after the base onCreate, calls initPage itself,
 * and its data step only sets the action-bar title.
 */
package com.zenrolia.ui.activity;

import android.os.Bundle;

import com.zenrolia.ui.R;

/**
 * 会话设置
 */
public class ConversationSettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.de_ac_setting);
        initPage();
    }

    @Override
    protected final void initViews() {
    }

    @Override
    protected final void initData() {
        setTitle(R.string.de_actionbar_set_conversation);
    }

}
