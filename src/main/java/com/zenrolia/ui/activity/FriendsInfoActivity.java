/*
 * Shows another user's profile by placing a ProfileFragment for the intent's user id into the
 * container. It offers a "send message" title action that opens a private chat with that user.
 */
package com.zenrolia.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zenrolia.ui.R;
import com.zenrolia.ui.fragment.ProfileFragment;

import io.rong.imkit.RongIM;

public class FriendsInfoActivity extends BaseActivity {

	// 当前用户id
	private String currentUid;
	// 好友的user id
	private String userId;
	// 用户名
	private String userName;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_friends_info);
		// userId is read before super.onCreate, because initTitleBar dereferences it and needs it
		// set before the title bar is built.
		this.userId = getIntent().getStringExtra("arg_UserId");
		this.userName = getIntent().getStringExtra("arg_userName");
		super.onCreate(savedInstanceState);
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		fragmentTransaction
				.replace(R.id.fl_fragment_container, ProfileFragment
						.newInstance(userId)).commit();
	}

	@Override
	protected final void initViews() {

	}

	@Override
	protected final void initTitleBar() {
		setTitle("好友");
		// The signed-in user's id comes from the "ppu_user" preferences, with "" when none is
		// stored.
		currentUid = (String) AppUtils.getSpValue("ppu_user", "uid", "");
		// The message action is hidden when the profile is the user's own, with ids compared
		// ignoring case.
		if (!userId.equalsIgnoreCase(currentUid)) {
			setRightText("发消息");
		}

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.tv_titlebar_right_txt:
				// 发起聊天
				RongIM.getInstance().startPrivateChat(this, userId, userName);
				break;
		}
	}
}
