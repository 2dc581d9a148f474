/*
 * Sends the user's free-text feedback to the server. The submit button's text is trimmed and
 * checked, then posted as the single parameter "feedback". When the handler receives reply 2000,
 * the screen shows a success toast and closes.
 */
package com.zenrolia.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.zenrolia.net.HttpRequest;
import com.zenrolia.ui.R;
import com.zenrolia.ui.databinding.FeedbackBinding;

import java.util.HashMap;
import java.util.Map;

public class FeedbackActivity extends BaseActivity {

	private FeedbackBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		binding= DataBindingUtil.setContentView(this,R.layout.activity_feedback);
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Only the reply with what 2000 is handled here; anything else goes to the base class.
		switch (msg.what) {
			case 2000:
				showToast(R.string.ppu_user_feedback_feed_success);
				finish();
				return true;
		}
		return super.handleMessage(msg);
	}

	@Override
	protected final void initViews() {
		binding.setActivity(this);
	}

	@Override
	protected final void initTitleBar() {
		setTitle(getResources().getString(R.string.ppu_user_feedback_title));
	}

	/**
	 * 发送意见反馈
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.btn_submit:
				String feedback = binding.etFeedback.getText().toString().trim();
				// Because the text is trimmed first, input made only of spaces counts as empty and
				// is rejected with a prompt.
				if (TextUtils.isEmpty(feedback)) {
					showToast(R.string.ppu_user_feedback_feed_content);
				} else {
					showProgress("请稍候...");
					Map<String, String> params = new HashMap<>();
					params.put("feedback", feedback);
					// The reply comes back to handleMessage as what 2000.
					new HttpRequest<>(this, handler, 2000).execute("http://203.0.113.10/app/index.php?app=api&mod=feedback&act=submit", params, new FeedbackResultType(this).responseType);
				}
				break;
		}
	}
}
