/*
 * Lists the members of one group. The group id, admin id and admin flag are read from the intent.
 * onCreate then requests the member list, whose reply (what 2000) is appended to the list the
 * adapter shows. The static deleteMember sends a removal request whose reply (what 2001) removes
 * the row at the position field. For that reason, position must already point at the deleted
 * member when the reply arrives. The admin flag decides whether the title bar's menu icon is
 * shown.
 */
package com.zenrolia.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.zenrolia.adapter.GroupMembersAdapter;
import com.zenrolia.bean.PPUUserInfo;
import com.zenrolia.bean.ResultsBean;
import com.zenrolia.config.ApiConfig;
import com.zenrolia.net.HttpRequest;
import com.zenrolia.ui.R;
import com.zenrolia.ui.databinding.GroupMembersBinding;
import com.zenrolia.ui.view.ActionMenuDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupMembersActivity extends BaseActivity {

	private GroupMembersBinding binding;

	GroupMembersAdapter adapter;

	List<PPUUserInfo> members;

	String groupId;
	private String adminId;// 群管理员id
	/**
	 * Index into members that the 2001 reply removes; it must match the user passed to
	 * deleteMember.
	 */
	int position;// delete position

	private List<String> menuItems = new ArrayList<>(
			Arrays.asList("删除群成员")
	);

	// 默认不允许删除群内成员
	private boolean isAdmin = false;

	// 删除群成员
	static void deleteMember(GroupMembersActivity activity, String groupId, String userId) {
		// Static so listener classes holding the activity can start a delete; the reply goes to
		// that activity's handler as what 2001.
		activity.showProgress("请稍候...");
		Map<String, String> params = new HashMap<>();
		params.put("group_id", groupId);
		params.put("user_id", userId);
		new HttpRequest<>(activity, activity.handler, 2001)
				.execute(ApiConfig.GROUP_MEMBER_DELETE, params, new MemberDeleteResultType(activity).responseType);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Read before super.onCreate, so that isAdmin is already known when initTitleBar checks
		// it.
		this.groupId = getIntent().getStringExtra("arg_group_id");
		adminId = getIntent().getStringExtra("args_group_admin_id");
		isAdmin = getIntent().getBooleanExtra("argb_is_group_admin", false);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_group_members);
		super.onCreate(savedInstanceState);

		String group_id = this.groupId;
		// With no group id, no request is made and the list stays empty.
		if (!TextUtils.isEmpty(group_id)) {
			this.showProgress("请稍候...");
			Map<String, String> params = new HashMap<>();
			params.put("group_id", group_id);
			new HttpRequest<>(this, handler, 2000)
					.execute(ApiConfig.GROUP_MEMBERS, params, new GroupMembersResultType(this).responseType);
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		dismissProgress();
		switch (msg.what) {
			case 2000:
				ResultsBean bean = (ResultsBean) msg.obj;

				// Results are appended, not replaced, so a second reply would list members twice.
				members.addAll(bean.getResults());
				adapter.notifyDataSetChanged();
				return true;
			case 2001:
				showToast("删除成功");
				// Removes by index, using the position stored before the delete request.
				members.remove(position);
				adapter.notifyDataSetChanged();
				return true;
		}
		return super.handleMessage(msg);
	}

	@Override
	protected final void initViews() {
		members = new ArrayList<>();
		adapter = new GroupMembersAdapter(this,members, adminId);
		binding.lvMembers.setAdapter(adapter);
		binding.lvMembers.setOnItemClickListener(new GroupItemClickListener(this));
	}

	@Override
	protected final void initTitleBar() {
		setTitle("群组成员");
		if(isAdmin){
			setRightIcon(R.mipmap.icon_group_menu);
		}

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.tv_titlebar_right_txt:
				// Clears the adapter's selection by nulling selectedItems, restores the menu icon
				// and redraws the list.
				setRightIcon(R.mipmap.icon_group_menu);

				adapter.selectedItems=null;
				adapter.notifyDataSetChanged();

				break;
			case R.id.iv_titlebar_publication:
				// The menu holds one item, member deletion, and the choice is handled by
				// GroupMenuListener.
				ActionMenuDialog dialog=new ActionMenuDialog(this,menuItems,new GroupMenuListener(this));
				dialog.show();
				break;
		}
	}
}
