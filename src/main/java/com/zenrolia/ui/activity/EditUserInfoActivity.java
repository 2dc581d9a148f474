/*
 * Lets the user edit their own profile. initViews fills the form from the PPUUserInfo passed in
 * the intent. The avatar chooser and the sex and birthday pickers are opened from onClick, and the
 * title bar's right text posts a PostUpdateUserInfoBean to the server. The reply arrives as
 * handler message 2000, which broadcasts the returned user, refreshes the chat kit's user cache
 * and closes the screen. The pending bean is kept across activity recreation through
 * onSaveInstanceState and onCreate.
 */
package com.zenrolia.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.toolbox.ImageLoader;
import com.zenrolia.bean.InfoBean;
import com.zenrolia.bean.PPUUserInfo;
import com.zenrolia.bean.PostUpdateUserInfoBean;
import com.zenrolia.net.HttpRequest;
import com.zenrolia.net.VolleyManager;
import com.zenrolia.util.DateUtils;
import com.zenrolia.support.pickview.BirthdayPickerView;
import com.zenrolia.support.pickview.SexPickerView;
import com.zenrolia.ui.R;
import com.zenrolia.ui.databinding.EditUserInfoBinding;
import com.wq.photo.MediaChoseActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.util.ArrayList;

public class EditUserInfoActivity extends BaseActivity {

	EditUserInfoBinding binding;

	private PPUUserInfo userInfo;

	private final int limit=8;

	/**
	 * Collects the edits that will be posted; it lives for the whole screen so that choices made
	 * before saving are not lost.
	 */
	PostUpdateUserInfoBean postData;

	private ImageLoader imageLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_user_info);
		super.onCreate(savedInstanceState);
		// After recreation the saved bean is reused, so an avatar file already chosen is still
		// sent.
		if (savedInstanceState != null) {
			postData = (PostUpdateUserInfoBean) savedInstanceState.getSerializable("postData");
		} else {
			postData = new PostUpdateUserInfoBean();
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		// The progress dialog is dismissed for every message, including those passed on to the
		// base class.
		dismissProgress();
		switch (msg.what) {
			case 2000:
					InfoBean info = (InfoBean) msg.obj;
					if (null != info) {
						PPUUserInfo tempUser  = (PPUUserInfo) info.getUser();
						// 通过发送广播的方式更新 “我” 的数据
						Intent intent = new Intent();
						// Receivers of this action get the updated user under the extra
						// "update_ppuuserinfo"; tempUser may be null here.
						intent.setAction("com.zenrolia.ui.update_userinfo");
						intent.putExtra("update_ppuuserinfo", tempUser);
						sendBroadcast(intent);
						// The chat kit's cache is refreshed only from an answer that carries the user.
						if (null != tempUser) {
							RongIM.getInstance().refreshUserInfoCache(new UserInfo(tempUser.getUid(), tempUser.getUname(),
									Uri.parse(tempUser.getAvatar_middle())));
						}
					}
					// The toast and finish run even when the reply carried no InfoBean.
					showToast("更新成功");
					finish();
					return true;
			}
		return super.handleMessage(msg);
	}

	@Override
	protected final void initViews() {
		imageLoader = VolleyManager.getInstance(this).imageLoader;
		binding.setActivity(this);

		// When this extra is absent the form stays blank, but saving still posts whatever the
		// fields hold.
		userInfo = (PPUUserInfo) getIntent().getSerializableExtra("ppu_userinfo");

		if (null != userInfo) {
			binding.tvInfoComplete.setText(userInfo.getInfoCompleteStep());
			// 头像
			binding.ivAvatar.setDefaultImageResId(R.mipmap.my_user_info_default_logo);
			binding.ivAvatar.setErrorImageResId(R.mipmap.my_user_info_default_logo);
			binding.ivAvatar.setImageUrl(userInfo.getAvatar_middle(), imageLoader);
			// 昵称
			binding.etNickname.setText(userInfo.getUname());
			// 性别
			binding.tvSex.setText(userInfo.getSex());

			// The birthday is stored as yyyyMMdd and shown in Chinese date form, e.g. "19900105"
			// becomes "1990年1月5日".
			binding.tvBirthday.setText(DateUtils.getInstance().convert(userInfo.getBirthday(), "yyyyMMdd", "yyyy年M月d日"));

			binding.etLocation.setText(userInfo.getLocation());
			// 个人介绍
			binding.etIntro.setText(userInfo.getIntro());
		}
	}

	@Override
	protected final void initTitleBar() {
		setTitle("编辑资料");
		setRightText("保存");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful pick is used; since the chooser is limited to one item, only the first
		// path is read.
		if (resultCode == RESULT_OK) {
			ArrayList<String> list = data.getStringArrayListExtra("data");
			if (null != list && list.size() > 0) {
				postData.setAvatar(new File(list.get(0)));
				binding.ivAvatar.setImageUrl("file://" + list.get(0), imageLoader);
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.ll_user_select_head:// 选择头像
				Intent intent = new Intent(this, MediaChoseActivity.class);
				intent.putExtra("chose_mode", 1);
				intent.putExtra("max_chose_count", 1);
				// Request code 1000 is not checked in onActivityResult, which treats any OK result
				// as an avatar pick.
				startActivityForResult(intent, 1000);
				break;
			case R.id.ll_user_select_sex:// 选择性别
				SexPickerView sex_picker = new SexPickerView(this);
				sex_picker.show();
				sex_picker.listener = new com.zenrolia.ui.activity.SexSelectListener(this);
				break;
			case R.id.ll_user_select_birthday:// 选择生日
				BirthdayPickerView date_picker = new BirthdayPickerView(this);
				date_picker.setRange(BirthdayPickerView.START_YEAR,BirthdayPickerView.END_YEAR,BirthdayPickerView.DEFAULT_DATE);
				date_picker.show();
				date_picker.listener = new BirthdaySelectListener(this);
				break;
			case R.id.tv_titlebar_right_txt:// 更新信息
				// The text fields are copied into the bean only at save time, trimmed of
				// surrounding spaces.
				postData.setUname(binding.etNickname.getText().toString().trim());
				postData.setLocation(binding.etLocation.getText().toString().trim());
				postData.setIntro(binding.etIntro.getText().toString().trim());
				// checkPostData returns an error message, and an empty result means the bean may
				// be sent.
				String check_msg = postData.checkPostData(this);
				if (TextUtils.isEmpty(check_msg)) {
					// 无错误信息 表示可以更新
					showProgress("请稍候...");
					// The reply is delivered to handleMessage as what 2000.
					new HttpRequest<>(this, handler, 2000)
							.execute("http://203.0.113.10/app/index.php?app=api&mod=user&act=update", postData, new UpdateUserInfoResultType(this).responseType);
				} else {
					showToast(check_msg);
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the pending bean under the same key that onCreate reads back.
		outState.putSerializable("postData", postData);
	}
}
