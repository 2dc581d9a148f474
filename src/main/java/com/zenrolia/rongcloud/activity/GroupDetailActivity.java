/*
 * Shows one group's details and lets the user join, quit or open its chat. The group id comes from
 * the launching intent and is sent to a detail request. Each network reply comes back through
 * handleMessage, tagged with the code given to its HttpRequest: 2000 for details, 2001 for join
 * and 2002 for quit. The group field is filled by the 2000 reply and is then read by the join and
 * quit replies and by the click handlers. setJoinedState keeps the three action buttons consistent
 * with membership.
 */
package com.zenrolia.rongcloud.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.sea_monster.exception.BaseException;
import com.sea_monster.network.AbstractHttpRequest;
import com.zenrolia.bean.InfoBean;
import com.zenrolia.config.ApiConfig;
import com.zenrolia.net.HttpRequest;
import com.zenrolia.rongcloud.fragment.GroupListFragment;
import com.zenrolia.rongcloud.model.ApiResult;
import com.zenrolia.ui.R;
import com.zenrolia.ui.activity.GroupMembersActivity;
import com.zenrolia.ui.activity.ModifyGroupInfoActivity;
import com.zenrolia.ui.databinding.GroupIntroBinding;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ClearConversationMsgFragment;
import io.rong.imkit.fragment.SetConversationNotificationFragment;
import io.rong.imkit.fragment.SetConversationToTopFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class GroupDetailActivity extends com.zenrolia.ui.activity.BaseActivity {
    private static final String TAG = GroupDetailActivity.class.getSimpleName();
    private GroupIntroBinding binding;
    private com.android.volley.toolbox.ImageLoader imageLoader;
    /**
     * Read once from the "args_group_id" extra and reused by reload().
     */
    private String groupId;

    /**
     * Null until a 2000 reply carries a group; replaced by each later detail reply.
     */
    ApiResult group;

    @Override protected void onCreate(Bundle savedInstanceState) {
        // The binding and groupId are set before super.onCreate, so they are ready if the base
        // class calls the overridden init hooks from there; initIntentAndFragments reads the
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.de_fr_group_intro);
        Intent intent = getIntent();
        groupId = intent.getStringExtra("args_group_id");
        super.onCreate(savedInstanceState);
        // The first detail request; its result arrives later as message 2000.
        requestGroupDetail(groupId);
    }

    @Override protected final void initIntentAndFragments() {
        binding.setClickListener(this);
        Intent intent = getIntent();
        if (intent.getData() != null) {
            // A data URI is optional; when it is absent, targetId, targetIds and conversationType
            // stay null.
            targetId = intent.getData().getQueryParameter("targetId");
            targetIds = intent.getData().getQueryParameter("targetIds");
            // the last path segment names the conversation type
            if (targetId != null) {
                // Upper-casing matches the enum constant names, so a segment "group" maps to
                // GROUP; valueOf throws IllegalArgumentException for a name with no constant.
                conversationType = Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().toUpperCase(Locale.getDefault()));
            } else if (targetIds != null) {
                // Only used when targetId is missing; the type then comes from the "type" query
                // parameter instead of the path.
                conversationType = Conversation.ConversationType.valueOf(intent.getData().getQueryParameter("type").toUpperCase(Locale.getDefault()));
            }
        }
        // Three separate transactions each replace one container with a conversation-settings
        // fragment: notification, pin to top and clear messages.
        FragmentManager fm = getSupportFragmentManager();
        SetConversationNotificationFragment setNotification = SetConversationNotificationFragment.newInstance();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fl_fragment_set_notification, setNotification);
        ft.commit();

        SetConversationToTopFragment SetTopFragment = new SetConversationToTopFragment();
        FragmentTransaction ftTop = fm.beginTransaction();
        ftTop.replace(R.id.fl_fragment_set_top, SetTopFragment);
        ftTop.commit();

        ClearConversationMsgFragment clearnMsgFragment = new ClearConversationMsgFragment();
        FragmentTransaction ftMsg = fm.beginTransaction();
        ftMsg.replace(R.id.fl_fragment_clear_message, clearnMsgFragment);
        ftMsg.commit();
    }

    private String targetId, targetIds;
    private Conversation.ConversationType conversationType;

    @Override protected final void initTitle() {
        setTitleText(getResources().getString(R.string.personal_title));
    }

    @Override public final void onComplete(AbstractHttpRequest request, Object result) {
    }

    @Override public final void onFailure(AbstractHttpRequest request, BaseException error) {
    }

    @Override public boolean handleMessage(Message msg) {
        // Runs before the switch, so the loading indicator is hidden for every message, including
        // those passed on to the base class.
        hideLoading();
        boolean r;
        switch (msg.what) {
            case 2000:
                InfoBean messageBean = (InfoBean) msg.obj;
                // If the reply has no group, the views and buttons keep their previous state.
                group = (ApiResult) messageBean.getGroup();
                imageLoader = com.zenrolia.net.VolleyManager.getInstance(this).imageLoader;
                if (group != null) {
                    String url = group.getPortrait();
                    // The same placeholder is used while the portrait loads and when its URL
                    // fails.
                    binding.ivGroup.setDefaultImageResId(R.mipmap.de_group_default_portrait);
                    binding.ivGroup.setErrorImageResId(R.mipmap.de_group_default_portrait);
                    binding.ivGroup.setImageUrl(url, imageLoader);
                    binding.tvGroupName.setText(group.getName());
                    binding.tvGroupId.setText("ID:" + group.getId());
                    binding.tvIntroduce.setText(group.getIntroduce());
                    binding.tvGroupNumber.setText(group.getNumber());

                    setJoinedState(group.is_joined());
                }
                r = true;
                break;
            case 2001:
                showToast("加入成功");
                // Marked joined before updateGroup so the list receives the new state; the second
                // argument is 1 on join and 0 on quit.
                group.setIs_joined(true);
                GroupListFragment.updateGroup(group, 1);
                if (RongIM.getInstance() != null)
                    RongIM.getInstance().getRongIMClient().joinGroup(group.getId(), group.getName(), new RongIMClient.OperationCallback() {
                        @Override public void onSuccess() {
                        }

                        @Override public void onError(RongIMClient.ErrorCode errorCode) {
                        }
                    });
                setJoinedState(true);

                notifyChange(HealthShareListener.MODIFY, group);
                r = true;
                break;

            case 2002:
                showToast("退出成功");
                GroupListFragment.updateGroup(group, 0);
                setJoinedState(false);
                if (RongIM.getInstance() != null)
                    RongIM.getInstance().getRongIMClient().quitGroup(group.getId(), new RongIMClient.OperationCallback() {
                        @Override public void onSuccess() {
                        }

                        @Override public void onError(RongIMClient.ErrorCode errorCode) {
                        }
                    });
                notifyChange(HealthShareListener.MODIFY, group);
                // After quitting, the screen closes once the list and listeners have been
                // notified.
                finish();
                r = true;
                break;

            default:
                r = super.handleMessage(msg);
                break;
        }
        return r;
    }

    /**
     * Joined members see chat and quit; anyone else sees only join.
     */
    private void setJoinedState(boolean joined) {
        if (joined) {
            binding.btnJoinGroup.setVisibility(View.GONE);
            binding.btnChatGroup.setVisibility(View.VISIBLE);
            binding.btnQuitGroup.setVisibility(View.VISIBLE);
        } else {
            binding.btnQuitGroup.setVisibility(View.GONE);
            binding.btnJoinGroup.setVisibility(View.VISIBLE);
            binding.btnChatGroup.setVisibility(View.GONE);
        }
    }

    @Override protected final void reload() {
        // The isLoading check stops a reload while a request is still in flight.
        if (!isLoading) requestGroupDetail(groupId);
    }

    private void requestGroupDetail(String id) {
        showLoading("请稍候...");
        Map<String, String> map = new HashMap<String, String>();
        map.put("group_id", id);
        String url = com.zenrolia.config.ApiConfig.GROUP_DETAIL_URL;
        // The trailing {} creates an anonymous subclass, which keeps the generic argument
        // InfoBean<ApiResult> in its class signature, where reflection can read it.
        new HttpRequest<>(this, handler, 2000).send(url, map, new QJsonResponseListener<InfoBean<ApiResult>>() {}.type);
    }

    /**
     * 加入群聊
     */
    private void joinGroup(String id, String name) {
        showLoading("请稍候...");
        Map<String, String> map = new HashMap<String, String>();
        map.put("group_id", id);
        map.put("group_name", name);
        // Sends group_id and group_name; the reply is routed to handleMessage as 2001.
        new HttpRequest<>(this, handler, 2001)
                .send("http://203.0.113.10/app/index.php?app=api&mod=chat&act=joinGroup", map, new QJsonResponseListener<InfoBean>() {}.type);
    }

    /**
     * 退出群组
     */
    private void quitGroup(String id) {
        showLoading("请稍候...");
        Map<String, String> map = new HashMap<String, String>();
        map.put("group_id", id);
        // Sends only group_id; the reply is routed to handleMessage as 2002.
        new HttpRequest<>(this, handler, 2002).send(ApiConfig.QUIT_GROUP_URL, map, new QJsonResponseListener<InfoBean>() {}.type);
    }

    @Override public void onClick(View v) {
        // The base class handles the click first; the cases below then act on this screen's own
        // views.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_group_name:
                // The stored uid defaults to an empty string. Renaming is offered only when it
                // matches the creator id, ignoring case, and the result returns under request code
                // 0x100.
                String user_id = (String) AppUtils.getPreference("ppu_user", "uid", "");
                if (group != null && user_id.equalsIgnoreCase(group.getCreate_user_id())) {
                    Intent intent = new Intent(this, ModifyGroupInfoActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("args_api_result", group);
                    startActivityForResult(intent, 0x100);
                }
                break;
            case R.id.rel_group_number:
                // The member list opens only for a loaded, joined group. Its admin flag uses a
                // case-sensitive equals, unlike the rename check above.
                if (group != null && group.is_joined()) {
                    String id = group.getId();
                    Intent intent = new Intent();
                    intent.putExtra("arg_group_id", id);
                    user_id = (String) AppUtils.getPreference("ppu_user", "uid", "");
                    intent.putExtra("argb_is_group_admin", group.getCreate_user_id().equals(user_id));
                    intent.putExtra("args_group_admin_id", group.getCreate_user_id());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    openActivity(GroupMembersActivity.class, intent, false);
                }
                break;
            case R.id.btn_join_group:
                // Both the join request and the chat screen take their id and name from the loaded
                // group.
                String gid = group.getId(), name = group.getName();
                joinGroup(gid, name);
                break;
            case R.id.btn_chat_group:
                RongIM.getInstance().startGroupChat(this, group.getId(), group.getName());
                break;
            case R.id.btn_quit_group:
                // The quit reply later closes this screen through message 2002.
                quitGroup(group.getId());
                break;
        }
    }

}
