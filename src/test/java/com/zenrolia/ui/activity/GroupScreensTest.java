/*
 * Drives the group chat screens and the message tab, using users signed in through
 * Accounts.ppuSignedIn. The RongIMClient instance both sends the test's messages and is inspected
 * for membership and conversation state. Creating a room needs a picture: the system property
 * "zenrolia.pick.paths" is set to a file from Ui.picture before the logo is tapped, and
 * Ui.answerForResult completes the pick. Each further ppuSignedIn call switches the signed-in
 * user, and passing a kept phone signs an earlier user back in. Group list rows are compared as
 * their displayed strings.
 */
package com.zenrolia.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import com.zenrolia.Accounts;
import com.zenrolia.Ui;
import com.zenrolia.Wait;
import com.zenrolia.rongcloud.RongCloudManager;
import com.zenrolia.rongcloud.activity.GroupDetailActivity;
import com.zenrolia.rongcloud.model.ApiResult;
import com.zenrolia.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import io.rong.imkit.ConversationActivity;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The other version's chat rooms: create, complete, modify, members, the room's page, settings;
 * the 消息 tab's conversations.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the room's picture is decoded from its file, as on a phone
public class GroupScreensTest {

    /** A new room appears in the open list at once, and its info is completed in step 2. */
    @Test
    public void createGroupThenCompleteItsInfo() throws Exception {
        // Tab 2 of the bottom bar lists the rooms; the wait for at least two rows means the list
        // loaded before a room is created.
        Accounts.ppuSignedIn();
        MainActivity main = Ui.start(MainActivity.class);
        Ui.tapOnce(((ViewGroup) Ui.view(main, R.id.main_bottom_tablayout)).getChildAt(2));
        View rooms = main.getWindow().getDecorView();
        Wait.until(() -> Ui.rowCount(rooms, R.id.group_list) >= 2);

        CreateGroupActivity create = Ui.start(CreateGroupActivity.class);
        Ui.type(create, R.id.et_group_name, "夜跑团");
        Ui.click(create, R.id.btn_submit);
        // Submitting without a picture is refused with a toast before any room is made.
        assertEquals("请选择群头像", ShadowToast.getTextOfLatestToast());
        System.setProperty("zenrolia.pick.paths", Ui.picture());
        Ui.click(create, R.id.iv_group_logo);
        Ui.answerForResult(create);
        Ui.click(create, R.id.btn_submit);
        // Ui.waitForNext waits for the step-2 intent; by then the list already shows the new room
        // first, marked as joined.
        Intent step2 = Ui.waitForNext(create);
        assertEquals("夜跑团  (已加入)", Ui.rows(rooms, R.id.group_list).getItem(0));

        CreateGroupStep2Activity created = Ui.start(CreateGroupStep2Activity.class, step2);
        assertEquals("夜跑团", Ui.text(created, R.id.tv_group_name));
        // The room's id is read from the step-2 screen; sendMessage returning true confirms the
        // creator is a member.
        String id = Ui.text(created, R.id.tv_group_id);
        assertTrue(RongIMClient.getInstance().sendMessage(Conversation.ConversationType.GROUP, id, "欢迎")); // the creator is in its chat
        Ui.click(created, R.id.btn_complete_info);
        ModifyGroupInfoActivity modify = Ui.start(ModifyGroupInfoActivity.class, Ui.next(created));
        assertEquals("夜跑团", Ui.text(modify, R.id.et_group_name));
        Ui.type(modify, R.id.et_group_name, "夜跑团（西湖）");
        Ui.type(modify, R.id.et_group_intro, "每周三晚上八点");
        Ui.click(modify, R.id.btn_submit);
        Ui.waitUntilFinishing(modify);
        assertEquals("夜跑团（西湖）  (已加入)", Ui.rows(rooms, R.id.group_list).getItem(0));

        GroupDetailActivity detail = Ui.start(GroupDetailActivity.class, new Intent().putExtra("args_group_id", id));
        Wait.until(() -> "每周三晚上八点".equals(Ui.text(detail, R.id.tv_introduce)));
        assertEquals("夜跑团（西湖）", Ui.text(detail, R.id.tv_group_name));
        // A new room has one member, its creator, who is shown the quit button.
        assertEquals("1", Ui.text(detail, R.id.tv_group_number));
        assertEquals(View.VISIBLE, Ui.view(detail, R.id.btn_quit_group).getVisibility());
        // Tapping the name opens ModifyGroupInfoActivity for a result.
        Ui.click(detail, R.id.tv_group_name);
        assertEquals(ModifyGroupInfoActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(detail).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** Someone else's room, opened from the list: join, chat, members, quit. */
    @Test
    public void groupDetailJoinsChatsAndQuits() {
        String uid = Accounts.ppuSignedIn();
        MainActivity main = Ui.start(MainActivity.class);
        Ui.tapOnce(((ViewGroup) Ui.view(main, R.id.main_bottom_tablayout)).getChildAt(2));
        View rooms = main.getWindow().getDecorView();
        // The room is found by its displayed name, and its index is used as both position and id
        // for the item click.
        Wait.until(() -> Ui.indexOfRow(rooms, R.id.group_list, "控糖交流群"::equals) >= 0);
        int at = Ui.indexOfRow(rooms, R.id.group_list, "控糖交流群"::equals);
        ((ListView) rooms.findViewById(R.id.group_list)).performItemClick(null, at, at);

        GroupDetailActivity detail = Ui.start(GroupDetailActivity.class, Ui.next(main));
        Wait.until(() -> "控糖交流群".equals(Ui.text(detail, R.id.tv_group_name)));
        // The member count is read before joining, so the wait below can expect exactly one more.
        int members = Integer.parseInt(Ui.text(detail, R.id.tv_group_number));
        // The chat button stays hidden until the user has joined.
        assertEquals(View.GONE, Ui.view(detail, R.id.btn_chat_group).getVisibility());
        Ui.click(detail, R.id.btn_join_group);
        Wait.until(() -> Ui.view(detail, R.id.btn_chat_group).getVisibility() == View.VISIBLE);
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        Wait.until(() -> String.valueOf(members + 1).equals(Ui.text(detail, R.id.tv_group_number)));
        // The id view shows an "ID:" prefix, which is stripped to get the bare group id.
        String id = Ui.text(detail, R.id.tv_group_id).substring("ID:".length());
        assertTrue(RongIMClient.getInstance().isInGroup(id));

        Ui.click(detail, R.id.btn_chat_group);
        Intent chat = Ui.next(detail);
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(id, chat.getStringExtra(ConversationActivity.EXTRA_TARGET));
        Ui.click(detail, R.id.rel_group_number);
        Intent list = Ui.next(detail);
        assertEquals(GroupMembersActivity.class.getName(), list.getComponent().getClassName());
        // The default is true, so this fails if the extra is missing; a member who only joined is
        // not an admin.
        assertFalse(list.getBooleanExtra("argb_is_group_admin", true));

        Ui.click(detail, R.id.btn_quit_group);
        Ui.waitUntilFinishing(detail);
        assertFalse(RongIMClient.getInstance().isInGroup(id));
        // Quitting the room leaves the same user signed in to the chat client.
        assertEquals(uid, RongIMClient.getInstance().getCurrentUserId());
    }

    /** Only the creator gets the menu; he removes a member but not himself. */
    @Test
    public void creatorRemovesAMember() throws Exception {
        // The creator's phone is kept so the creator can be signed in again after a second user
        // joins.
        String creatorPhone = Accounts.newPhone();
        String creator = Accounts.ppuSignedIn(creatorPhone);
        String id = createRoom("周末骑行");

        // A second user signs in and joins, giving the room two members.
        Accounts.ppuSignedIn();
        GroupDetailActivity join = Ui.start(GroupDetailActivity.class, new Intent().putExtra("args_group_id", id));
        Wait.until(() -> Ui.view(join, R.id.btn_join_group).getVisibility() == View.VISIBLE);
        Ui.click(join, R.id.btn_join_group);
        Wait.until(() -> Ui.view(join, R.id.btn_chat_group).getVisibility() == View.VISIBLE);

        // Back as the creator, the detail screen must show both members.
        Accounts.ppuSignedIn(creatorPhone);
        GroupDetailActivity detail = Ui.start(GroupDetailActivity.class, new Intent().putExtra("args_group_id", id));
        Wait.until(() -> "2".equals(Ui.text(detail, R.id.tv_group_number)));
        Ui.click(detail, R.id.rel_group_number);
        GroupMembersActivity members = Ui.start(GroupMembersActivity.class, Ui.next(detail));
        View root = members.getWindow().getDecorView();
        Wait.until(() -> Ui.rowCount(root, R.id.lv_members) == 2);
        // The first row is the creator, labelled with the owner role.
        assertEquals("群主", Ui.text(Ui.row(root, R.id.lv_members, 0), R.id.tv_member_role));

        Ui.click(members, R.id.iv_titlebar_publication);
        // The menu's first choice switches the list into removal mode, and the title bar's right
        // text changes.
        Ui.chooseInDialog(0);
        assertEquals("取消", Ui.text(members, R.id.tv_titlebar_right_txt));
        ListView list = (ListView) root.findViewById(R.id.lv_members);
        // Tapping the creator's own row removes nothing; both rows remain.
        list.performItemClick(null, 0, 0);
        assertEquals(2, Ui.rowCount(root, R.id.lv_members));
        // Tapping the other member and confirming removes that member, leaving only the creator.
        list.performItemClick(null, 1, 1);
        Ui.confirmDialog();
        Wait.until(() -> Ui.rowCount(root, R.id.lv_members) == 1);
        assertEquals(creator, ((com.zenrolia.bean.PPUUserInfo) Ui.rows(root, R.id.lv_members).getItem(0)).getUid());
    }

    /** A user known to the chat kit and a room are named in the 消息 tab by their names. */
    @Test
    public void theMessageTabNamesItsConversations() throws Exception {
        // The friend signs in first with a kept phone, then a second user creates a room, messages
        // it, and receives a private message from the friend.
        String phone = Accounts.newPhone();
        String friend = Accounts.ppuSignedIn(phone);
        Accounts.ppuSignedIn();
        String room = createRoom("晨练群");
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.GROUP, room, "明早六点");
        Accounts.messageFrom(friend, "你好");

        // a push link's start loads the rooms the user is in and opens the room's chat
        ActivityController<MainActivity> main = Ui.controller(MainActivity.class, new Intent()
                .putExtra("PUSH_TOKEN", (String) BaseActivity.AppUtils.getPreference("ppu_user", "rtoken", ""))
                .putExtra("PUSH_INTENT", Uri.parse("rong://com.zenrolia.ui/conversation/group?targetId=" + room)));
        // The push extras make MainActivity open the room's chat, and the room is loaded into the
        // manager's groupMap.
        assertEquals(ConversationActivity.class.getName(), Ui.waitForNext(main.get()).getComponent().getClassName());
        Wait.until(() -> RongCloudManager.getInstance().groupMap.containsKey(room));
        // Resuming only after the groupMap wait means the room's name is there when the 消息 tab is
        // shown.
        main.pause().resume(); // back from the chat
        Ui.tapOnce(((ViewGroup) Ui.view(main.get(), R.id.main_bottom_tablayout)).getChildAt(1));
        View root = main.get().getWindow().getDecorView();
        assertEquals(2, Ui.rowCount(root, R.id.conversation_list));
        // A private row reads as the prefix plus the friend's phone from index 7 on, the last
        // message, and the unread count in parentheses.
        assertTrue(Ui.indexOfRow(root, R.id.conversation_list, ("用户" + phone.substring(7) + "：你好  (1)")::equals) >= 0);
        assertTrue(Ui.indexOfRow(root, R.id.conversation_list, "晨练群：明早六点"::equals) >= 0);
    }

    /** The settings of a conversation named by the screen's link: pin, mute, clear. */
    @Test
    public void conversationSettingPinsMutesAndClears() {
        Accounts.ppuSignedIn();
        // A message from "501" creates the private conversation that the settings link names.
        Accounts.messageFrom("501", "周末一起跑步吗？");
        RongIMClient chat = RongIMClient.getInstance();

        // The screen reads the conversation type from the link's path and the target from its
        // targetId parameter.
        ConversationSettingActivity setting = Ui.start(ConversationSettingActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("rong://com.zenrolia.ui/conversationSetting/private?targetId=501")));
        assertEquals("会话设置", Ui.text(setting, R.id.tv_titlebar_title));
        Conversation conversation = chat.getConversation(Conversation.ConversationType.PRIVATE, "501");
        ((CheckBox) setting.getSupportFragmentManager().findFragmentById(R.id.fr_setting_top).getView()).setChecked(true);
        // The assertion follows setChecked with no looper idle, so pinning is applied to the
        // conversation at once.
        assertTrue(conversation.isTop());
        ((CheckBox) setting.getSupportFragmentManager().findFragmentById(R.id.fr_setting_notification).getView()).setChecked(true);
        assertTrue(conversation.isNotificationBlocked());
        setting.getSupportFragmentManager().findFragmentById(R.id.fr_setting_clear).getView().performClick();
        // Clearing empties the conversation's messages and drops the total unread count to 0.
        assertTrue(conversation.getMessages().isEmpty());
        assertEquals(0, chat.getTotalUnreadCount());
    }

    /** creates a room with a picture as the user signed in; returns its id */
    private static String createRoom(String name) throws Exception {
        // Repeats the first test's creation steps; the room id comes from the ApiResult carried in
        // the step-2 intent.
        CreateGroupActivity create = Ui.start(CreateGroupActivity.class);
        Ui.type(create, R.id.et_group_name, name);
        System.setProperty("zenrolia.pick.paths", Ui.picture());
        Ui.click(create, R.id.iv_group_logo);
        Ui.answerForResult(create);
        Ui.click(create, R.id.btn_submit);
        return ((ApiResult) Ui.waitForNext(create).getSerializableExtra("args_api_result")).getId();
    }
}
