/*
 * Decides at launch whether the user can be logged in automatically. onCreate reads the stored
 * mobile and password from the ppu_user preferences and opens the auth screen if either is
 * missing. Otherwise it posts a login request whose result handleMessage receives under code 2000.
 * A successful result stores the chat token, saves the user profile, connects the chat client and
 * opens the main screen.
 */
package com.zenrolia.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.sea_monster.exception.BaseException;
import com.sea_monster.network.AbstractHttpRequest;
import com.zenrolia.bean.InfoBean;
import com.zenrolia.bean.PPUUserInfo;
import com.zenrolia.http.HttpHelper;
import com.zenrolia.rongcloud.RongCloudManager;
import com.zenrolia.ui.R;
import com.zenrolia.ui.databinding.ActivitySplashBinding;

import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends BaseActivity {

	private String mobile = "";
	private String password = "";
	private ActivitySplashBinding binding;
	
	@Override
	protected final void initViews() {
		binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
	}

	/**
	 * Left empty: the splash screen sets no title.
	 */
	@Override
	protected final void initTitleBar() {
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mobile = (String) AppUtils.getPreference("ppu_user", "mobile", "");
		password = (String) AppUtils.getPreference("ppu_user", "password", "");
		// Both credentials are needed; an empty mobile or password sends the user to AuthActivity
		// instead of logging in.
		if(TextUtils.isEmpty(mobile) || TextUtils.isEmpty(password)){
			openActivity(AuthActivity.class, null, true);
		} else {
			// The dialog stays up until handleMessage dismisses it.
			showProgressDialog("请稍候...");
			Map<String, String> params = new HashMap<>();
			params.put("mobile", mobile);
			// automatic login sends no verification code
			if (!TextUtils.isEmpty(null)) {
				params.put("code", null);
			}
			params.put("pwd", password);
			new HttpHelper<>(this, handler, 2000).request(
					"http://203.0.113.10/service/index.php?app=api&mod=login&act=login", params,
					new AutoLoginResultType(
							this).responseType);
		}
	}
	
	/**
	 * Empty overrides, so the base class handling of these callbacks does not run on this screen.
	 */
	@Override
	public final void onComplete(AbstractHttpRequest request, Object result) {
	}

	@Override
	public final void onFailure(AbstractHttpRequest request, BaseException error) {
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		// Dismissed first for every message, so the dialog closes whether or not the code is
		// handled here.
		dismissProgressDialog();
		switch (msg.what) {
		case 2000:
			InfoBean<PPUUserInfo> data = (InfoBean<PPUUserInfo>) msg.obj;
			// The chat token is stored for later use and is also used at once to connect.
			AppUtils.putPreference("ppu_user", "rtoken", data.getUser().getRongyun_token());
			
			RongCloudManager.getInstance().saveUserInfo(
					data.getUser().getUid(),
					data.getUser().getUname(), data.getUser()
							.getAvatar_middle());
			
			AppUtils.connectRongCloud(data.getUser().getRongyun_token());
			
			openActivity(MainActivity.class, null, true);
			break;
		default:
			return super.handleMessage(msg);
		}
		return true;
	}
	
}
