/*
 * Shows the user's collected posts by hosting a HealthFragment created with 3 and the user id from
 * the arg_UserId extra. The title bar's right image opens the publish screen. Share changes
 * reported to this activity are forwarded to the fragment, except for CREATE.
 */
package com.zenrolia.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.zenrolia.bean.HealthShareBean;
import com.zenrolia.ui.R;
import com.zenrolia.ui.fragment.HealthFragment;

/**
 * 我的收藏
 */
public class UserCollectActivity extends BaseActivity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_user_collect);
		super.onCreate(savedInstanceState);
		String id = getIntent().getStringExtra("arg_UserId");
		// replace keeps a single fragment in the container, which updateHealthShare later looks up
		// by the same id.
		getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment_container,
				HealthFragment.newInstance(3, id)).commit();
	}
	
	@Override
	protected final void initViews() {
		
	}

	@Override
	protected final void initTitleBar() {
		setTitleText("我的收藏");
		setRightImage(R.mipmap.right);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.iv_titlebar_publication:
			openActivity(PublishWeiboActivity.class, null, false);
			break;
		default:
			break;
		}
	}

	@Override
	protected final void updateHealthShare(HealthShareListener action, HealthShareBean bean) {
		// CREATE is skipped, so newly published posts are not added to this list; MODIFY and
		// DELETE reach the fragment.
		if(action != HealthShareListener.CREATE) {
			// A missing or differently typed fragment throws here; the exception is printed and
			// the update dropped.
			try {
				HealthFragment fragment = (HealthFragment) getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
				fragment.updateHealthShare(action, bean);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
}
