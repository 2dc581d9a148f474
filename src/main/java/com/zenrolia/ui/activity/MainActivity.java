/*
 * Hosts the app's four tabs (health sharing, messages, chat rooms and me) in a ViewPager driven by
 * a bottom tab bar. Each page change swaps the title and the right-hand title action. onCreate
 * always asks the server for the current app version (what 2001) and offers an update when it
 * differs. When started from a push with a token and intent, it also connects to the chat service
 * and requests all groups (what 2000), then registers and syncs the joined ones. Messages 2002 and
 * 2003 report download progress and failure. The refresh methods reach into the adapter's fragment
 * list by fixed index: 0 health, 1 conversations, 3 profile.
 */
package com.zenrolia.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenrolia.bean.HealthShareBean;
import com.zenrolia.bean.InfoBean;
import com.zenrolia.bean.PPUUserInfo;
import com.zenrolia.bean.ResultsBean;
import com.zenrolia.bean.ServerVersionBean;
import com.zenrolia.config.ApiConfig;
import com.zenrolia.net.HttpRequest;
import com.zenrolia.rongcloud.RongCloudManager;
import com.zenrolia.rongcloud.fragment.ConversationListFragment;
import com.zenrolia.rongcloud.model.ApiResult;
import com.zenrolia.ui.R;
import com.zenrolia.ui.fragment.HealthFragment;
import com.zenrolia.ui.fragment.MainPagerAdapter;
import com.zenrolia.ui.fragment.ProfileFragment;
import com.zenrolia.ui.view.MainBottomTabLayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

	private ViewPager viewPager;
	/**
	 * Only read here, and null-checked before each use, for download progress and failure.
	 */
	ProgressDialog progressDialog;
	MainPagerAdapter pagerAdapter;
	MainBottomTabLayout bottomTabLayout;

	// 发送下载失败的消息
	static void sendDownloadFailed(MainActivity activity) {
		// Posts the failure text as message 2003, so the toast and dialog cancel run through
		// handleMessage.
		Message message = activity.handler.obtainMessage(2003);
		message.obj = "下载失败";
		activity.handler.sendMessage(message);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_ppu_main);
		super.onCreate(savedInstanceState);
		// The version request carries no parameters, and the same null map is reused for the group
		// request.
		Map<String, String> params = null;
		new HttpRequest<>(this, handler, 2001)
				.execute(ApiConfig.APP_VERSION, params, new InitConfigResultType(this).responseType);

		// Keeps the unread badge updated as the chat kit reports changes.
		RongIM.getInstance().setOnReceiveUnreadCountChangedListener(new UnreadCountListener(this));

		// 检测程序状态并进行相应的操作 push-notification
		if (getIntent() != null && (getIntent().hasExtra("PUSH_TOKEN") && getIntent().hasExtra("PUSH_INTENT"))) {

			Uri pushUri = getIntent().getParcelableExtra("PUSH_INTENT"); //push
			String token = getIntent().getStringExtra("PUSH_TOKEN");

			String type = null, targetId = null;
			String userid = null;

			// A conversation push takes its type from the last path segment, upper-cased to match
			// the enum. For example, ".../conversation/private?targetId=42" gives "PRIVATE" and
			// "42". valueOf throws if the segment names no type.
			if (pushUri.getPathSegments().get(0).equals("conversation")) {
				userid = pushUri.getPathSegments().get(0);
				type = Conversation.ConversationType.valueOf(
						pushUri.getLastPathSegment().toUpperCase(Locale.getDefault()))
						.toString();
				targetId = pushUri.getQueryParameter("targetId");
			} else {
				// Any other push URI yields only the last path segment.
				userid = pushUri.getLastPathSegment();
			}

			// Drops the push flag from the query, e.g. "...?targetId=42&push=true" becomes
			// "...?targetId=42".
			pushUri = Uri.parse(pushUri.toString()
					.replace("&push=true", "")
					.replace("&push=false", "")
			);

			// A failure to connect is only printed, and the group request below is still sent.
			try {
				RongIM.connect(token, new RongConnectCallback(this, userid, type, targetId, pushUri));
			} catch (Exception e) {
				e.printStackTrace();
			}

			new HttpRequest<>(this, handler, 2000)
					.execute("http://203.0.113.10/app/index.php?app=api&mod=chat&act=getallgroupinfo", params, new GroupInfoResultType(this).responseType);
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		InfoBean bean;
		ServerVersionBean version;
		switch (msg.what) {
			case 2001:
				bean = (InfoBean) msg.obj;
				version = (ServerVersionBean) bean.getCurrent_version();
				String vn = AppUtils.getVersionName();
				// Any difference in the version string, ignoring case, shows the dialog, even if
				// the server's version is older.
				if (!vn.equalsIgnoreCase(version.getVersion())) {
					StringBuffer buffer = new StringBuffer();
					buffer.append("当前版本:")
							.append(vn)
							.append(", 发现新版本:").append(version.getVersion() + "\n")
							.append(version.getDescription() + "\n").append("是否更新?");
					new AlertDialog.Builder(this)
							.setTitle("软件更新")
							.setMessage(buffer.toString())
							// 分别设置更新和取消的监听事件
							.setPositiveButton("更新", new UpdateConfirmListener(this, version))
							.setNegativeButton("暂不更新", new UpdateCancelListener(this))
							.create()
							.show();
				}
				return true;
			case 2000:
				List<?> groups = ((ResultsBean) msg.obj).getResults();
				HashMap<String, Group> groupM = new HashMap<>();
				List<Group> groupList = new ArrayList<>();
				for (Object temp : groups) {
					ApiResult group = (ApiResult) temp;
					// Only groups the user has joined are kept. A repeated id replaces the earlier
					// entry in the map, but both entries stay in the list.
					if (group.is_joined()) {
						Group g = new Group(group.getId(), group.getName(), Uri.parse(group.getPortrait()));
						groupM.put(group.getId(), g);
						groupList.add(g);
					}
				}

				if (null != RongCloudManager.getInstance()) {
					// The manager's map is replaced as a whole, even when no group is joined.
					RongCloudManager.getInstance().groupMap = groupM;
				}

				if (groupList.size() > 0) {
					// Syncing is skipped when there are no joined groups.
					RongIM.getInstance().getRongIMClient().syncGroup(groupList, new SyncGroupCallback(this));
				}
				return true;
			case 2002:
				if (null != progressDialog) {
					Long[] position = (Long[]) msg.obj;
					// The first value is cast to float so the division is not integer division;
					// for example, 512 of 2048 gives 25.
					float p = (float)position[0] / position[1] * 100;
					progressDialog.setProgress((int)p);
				}
				return true;
			case 2003:
				showToast((String) msg.obj);
				if(null != progressDialog){
					progressDialog.cancel();
				}
				return true;
		}
		return super.handleMessage(msg);
	}

	@Override
	protected final void initViews() {
		pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), this);
		viewPager = (ViewPager) findViewById(R.id.tab_pager);
		viewPager.setAdapter(pagerAdapter);
		// ViewPager raises limits below 1 to 1, so neighbouring pages are still kept alive.
		viewPager.setOffscreenPageLimit(0);

		bottomTabLayout = (MainBottomTabLayout) findViewById(R.id.main_bottom_tablayout);
		bottomTabLayout.setOnPageChangeListener(this);
		bottomTabLayout.setViewPager(viewPager);
		bottomTabLayout.setOnTabViewClickListener(new TabClickListener(this));
	}

	@Override
	protected final void initTitleBar() {

		// The right text view is hidden because the first tab shows an icon instead.
		if (null != titleRightView) {
			titleRightView.setVisibility(View.GONE);
		}

		setTitle("健康分享");
		setRightIcon(R.mipmap.right);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.iv_titlebar_publication:
				// The icon means "publish" on tab 0 and "edit profile" on tab 3, with the profile
				// fragment's user passed to the editor.
				int position = viewPager.getCurrentItem();
				if (position == 0) {
					this.openActivity(PublishWeiboActivity.class, null, false);
				} else if (position == 3) {
					try {
						ProfileFragment fragment = (ProfileFragment) pagerAdapter.getItem(position);
						Intent intent = new Intent();
						intent.putExtra("ppu_userinfo", fragment.userInfo);
						fragment.openActivity(EditUserInfoActivity.class, intent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			case R.id.tv_titlebar_right_txt:// 创建聊天室
				// The right text only creates a group while the chat room tab is showing.
				if (viewPager.getCurrentItem() == 2) {
					this.openActivity(CreateGroupActivity.class, null, false);
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		switch (position) {
			case 0:
				setTitle("健康分享");
				setRightIcon(R.mipmap.right);
				break;
			case 1:
				// The messages tab sets no right action, but it refreshes the conversation list
				// and unread count each time it is shown.
				setTitle("消息");
				super.refreshConversations();
				super.refreshUnreadCount();
				break;
			case 2:
				setTitle("聊天室");
				setRightText("创建");
				break;
			case 3:
				setTitle("我");
				setRightIcon(R.mipmap.my_user_info_edit_resource);
				break;
			default:
				break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int i) {
	}

	/**
	 * 刷新 "我" 的数据
	 */
	@Override
	protected final void refreshUserInfo(PPUUserInfo userInfo) {
		// Tab 3 is assumed to be the profile fragment; a wrong type or index is caught and
		// printed.
		List<Fragment> list = this.pagerAdapter.fragments;
		try {
			ProfileFragment fragment = (ProfileFragment) list.get(3);
			// Fields are copied into the user object the fragment already holds, and only if it
			// holds one, before the fragment redraws.
			if (null != fragment.userInfo) {
				fragment.userInfo.setUname(userInfo.getUname());
				fragment.userInfo.setSex(userInfo.getSex());
				fragment.userInfo.setLocation(userInfo.getLocation());
				fragment.userInfo.setAge(userInfo.getAge());
				fragment.userInfo.setBirthday(userInfo.getBirthday());
				fragment.userInfo.setIntro(userInfo.getIntro());
				fragment.userInfo.setAvatar_original(userInfo.getAvatar_original());
				fragment.userInfo.setAvatar_big(userInfo.getAvatar_big());
				fragment.userInfo.setAvatar_middle(userInfo.getAvatar_middle());
				fragment.userInfo.setAvatar_small(userInfo.getAvatar_small());
				fragment.userInfo.setAvatar_tiny(userInfo.getAvatar_tiny());
				fragment.userInfo.setAvatar_url(userInfo.getAvatar_url());

				fragment.refresh();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 未加载时加载聊天室的会话，并清空 "我" 的数据
	 */
	@Override
	protected final void resetFragments() {
		List<Fragment> list = this.pagerAdapter.fragments;
		try {
			ConversationListFragment fragment = (ConversationListFragment) list.get(1);
			// The loaded flag keeps conversations from being loaded again.
			if (!fragment.loaded) {
				fragment.loadConversations();
			}
			((ProfileFragment) list.get(3)).userInfo = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 更新健康分享页面的数据，并清空 "我" 的数据
	 */
	@Override
	protected final void updateHealthShare(HealthShareListener listener, HealthShareBean bean) {
		List<Fragment> list = this.pagerAdapter.fragments;
		try {
			((HealthFragment) list.get(0)).updateHealthShare(listener, bean);
			((ProfileFragment) list.get(3)).userInfo = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The badge is reset from the chat client's total each time the screen resumes.
		bottomTabLayout.setUnreadCount(RongIM.getInstance().getRongIMClient().getTotalUnreadCount());
	}
}
