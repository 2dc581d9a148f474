/*
 * Robolectric tests that drive the main tabbed screen, share publishing, a share's detail page and
 * user profiles through their views, then check the texts shown and the Intent each screen starts
 * next. Every test first signs an account in with Accounts.ppuSignedIn, so each screen starts with
 * a stored user. Some tests also seed data first, such as an incoming message or the system
 * properties read for a location or for picked picture paths. Results that arrive later are
 * awaited with Wait.until on a condition rather than asserted at once. Navigation is checked by
 * the component class of the Intent from Ui.next or Ui.waitForNext, and a detail screen is started
 * from that Intent when the flow continues there.
 */
package com.zenrolia.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.zenrolia.Accounts;
import com.zenrolia.Ui;
import com.zenrolia.Wait;
import com.zenrolia.bean.HealthShareBean;
import com.zenrolia.ui.R;
import com.zenrolia.ui.fragment.ProfileFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import io.rong.imkit.ConversationActivity;
import io.rong.imlib.RongIMClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The other version's four-tab main screen, publishing, a share with its comments, profiles. */
@RunWith(RobolectricTestRunner.class)
public class ShareScreensTest {

    @Test
    public void mainListsSharesSwitchesTabsAndCountsUnreadMessages() {
        Accounts.ppuSignedIn();
        // The message seeded from user 501 is what the badge on the second tab and the single
        // conversation row below expect to find.
        Accounts.messageFrom("501", "你好");

        MainActivity main = Ui.start(MainActivity.class);
        View root = main.getWindow().getDecorView();
        // Rows arrive after the screen starts, so the test waits until a share with this content
        // is in the list; indexOfRow stays negative while it is absent.
        Wait.until(() -> Ui.indexOfRow(root, R.id.health_list, s -> "今天跑了五公里，感觉很好！".equals(((HealthShareBean) s).getContent())) >= 0);
        ViewGroup tabs = (ViewGroup) Ui.view(main, R.id.main_bottom_tablayout);
        // Tab index 1 is the messages tab, so its badge must read the one unread message seeded
        // above and be visible.
        assertEquals("1", Ui.text(tabs.getChildAt(1), R.id.tv_unread_count));
        assertEquals(View.VISIBLE, tabs.getChildAt(1).findViewById(R.id.tv_unread_count).getVisibility());

        Ui.tapOnce(tabs.getChildAt(1));
        assertEquals("消息", Ui.text(main, R.id.tv_titlebar_title));
        Wait.until(() -> Ui.rowCount(root, R.id.conversation_list) == 1);
        // The row text joins the sender id, the message and the unread count in parentheses, so
        // sender 501 with one message gives exactly this string.
        assertEquals("501：你好  (1)", Ui.rows(root, R.id.conversation_list).getItem(0));
        ((ListView) root.findViewById(R.id.conversation_list)).performItemClick(null, 0, 0);
        // Clicking the first conversation row must start the chat kit's conversation screen.
        assertEquals(ConversationActivity.class.getName(), Ui.next(main).getComponent().getClassName());

        Ui.tapOnce(tabs.getChildAt(2));
        assertEquals("聊天室", Ui.text(main, R.id.tv_titlebar_title));
        // On the chat-room tab the title bar's right text leads to group creation.
        Ui.click(main, R.id.tv_titlebar_right_txt);
        assertEquals(CreateGroupActivity.class.getName(), Ui.next(main).getComponent().getClassName());

        Ui.tapOnce(tabs.getChildAt(3));
        assertEquals("我", Ui.text(main, R.id.tv_titlebar_title));
        // The profile name is filled in after the tab is shown, so the test waits for a value with
        // the expected prefix before reading it.
        Wait.until(() -> Ui.text(main, R.id.tv_profile_name).startsWith("用户"));
        Ui.click(main, R.id.iv_titlebar_publication);
        Intent edit = Ui.next(main);
        assertEquals(EditUserInfoActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen receives the loaded profile as a serializable extra, so its name must
        // match the one the tab displays.
        assertEquals(Ui.text(main, R.id.tv_profile_name),
                ((com.zenrolia.bean.PPUUserInfo) edit.getSerializableExtra("ppu_userinfo")).getUname());

        Ui.tapOnce(tabs.getChildAt(0));
        assertEquals("健康分享", Ui.text(main, R.id.tv_titlebar_title));
        // The same title-bar icon that opened profile editing on the last tab opens publishing on
        // the first.
        Ui.click(main, R.id.iv_titlebar_publication);
        assertEquals(PublishWeiboActivity.class.getName(), Ui.next(main).getComponent().getClassName());
    }

    /** A share change clears 我's data; back on 我, it is fetched again for the edit icon. */
    @Test
    public void theProfileIsFetchedAgainAfterAShareChangeClearedIt() {
        Accounts.ppuSignedIn();
        ActivityController<MainActivity> main = Ui.controller(MainActivity.class, new Intent());
        // The fragment is read straight from the pager adapter's list at index 3, the position of
        // the fourth tab, so its userInfo field can be checked directly.
        ProfileFragment profile = (ProfileFragment) main.get().pagerAdapter.fragments.get(3);
        Ui.tapOnce(((ViewGroup) Ui.view(main.get(), R.id.main_bottom_tablayout)).getChildAt(3));
        // userInfo stays null until the fetch started by showing the tab has finished.
        Wait.until(() -> profile.userInfo != null);
        String name = profile.userInfo.getUname();

        // The main screen is paused while the publish screen runs, so resume below takes the path
        // that runs on return.
        main.pause();
        PublishWeiboActivity publish = Ui.start(PublishWeiboActivity.class);
        Ui.type(publish, R.id.et_content, "今天走了一万步");
        Ui.click(publish, R.id.tv_titlebar_right_txt);
        Ui.waitUntilFinishing(publish);
        // Publishing a share must clear the profile held by the paused fragment.
        assertNull(profile.userInfo);
        main.resume();
        // With the profile cleared, resuming must fetch it again; otherwise the edit icon below
        // would have no profile to pass on.
        Wait.until(() -> profile.userInfo != null);
        Ui.click(main.get(), R.id.iv_titlebar_publication);
        assertEquals(name, ((com.zenrolia.bean.PPUUserInfo) Ui.next(main.get()).getSerializableExtra("ppu_userinfo")).getUname());
    }

    @Test
    public void mainOffersTheServersNewerVersion() {
        Accounts.ppuSignedIn();
        MainActivity main = Ui.start(MainActivity.class);
        // The update dialog only appears once the version check has answered, so the test waits
        // for it.
        Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Only the start of the message is compared: the current version, the newer version and
        // its note; any later text is ignored.
        assertTrue(Shadows.shadowOf(dialog).getMessage().toString().startsWith("当前版本:2.0.1, 发现新版本:2.1.0\n新增聊天室功能"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting the update opens a market URI built from the app's package name.
        assertEquals("market://details?id=com.zenrolia.ui", Ui.waitForNext(main).getData().toString());
    }

    @Test
    public void mainOpensTheChatThatAPushLinkNames() {
        Accounts.ppuSignedIn();
        // The chat client's current user is cleared so the push handling starts without a
        // connected user.
        RongIMClient.getInstance().setCurrentUserId(null);
        // The push Intent carries the stored chat token and a conversation URI; the screen must
        // take targetId 501 from the URI and open a private chat.
        Intent push = new Intent()
                .putExtra("PUSH_TOKEN", (String) BaseActivity.AppUtils.getPreference("ppu_user", "rtoken", ""))
                .putExtra("PUSH_INTENT", Uri.parse("rong://com.zenrolia.ui/conversation/private?targetId=501&push=true"));
        MainActivity main = Ui.start(MainActivity.class, push);
        Intent chat = Ui.waitForNext(main);
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("501", chat.getStringExtra(ConversationActivity.EXTRA_TARGET));
        assertEquals("PRIVATE", chat.getStringExtra(ConversationActivity.EXTRA_TYPE));
    }

    /** The text is kept as a draft until it is published with a picture and the location. */
    @Test
    public void publishSendsTextPictureAndLocationAndKeepsADraft() throws Exception {
        String uid = Accounts.ppuSignedIn();
        // The location comes from a system property; its latitude 30.27 is what the test later
        // waits for on weiboBean.
        System.setProperty("zenrolia.location", "30.27,120.15");
        ActivityController<PublishWeiboActivity> first = Ui.controller(PublishWeiboActivity.class, new Intent());
        // Publishing with no text is refused with a toast, and the screen stays open for typing.
        Ui.click(first.get(), R.id.tv_titlebar_right_txt);
        assertEquals(first.get().getString(R.string.ppu_publish_weibo_not_null), ShadowToast.getTextOfLatestToast());
        Ui.type(first.get(), R.id.et_content, "晚饭后散步半小时");
        // Destroying the screen after typing must keep the text as a draft, which the next publish
        // screen shows again.
        first.pause().stop().destroy();

        PublishWeiboActivity publish = Ui.start(PublishWeiboActivity.class);
        assertEquals("晚饭后散步半小时", Ui.text(publish, R.id.et_content));
        // The picker's result paths come from this system property, so it must be set before the
        // grid is tapped.
        System.setProperty("zenrolia.pick.paths", Ui.picture());
        GridView images = (GridView) Ui.view(publish, R.id.gv_images);
        // Tapping position 0 of the image grid starts picking, and answerForResult delivers the
        // result back to the screen.
        images.performItemClick(null, 0, 0);
        Ui.answerForResult(publish);
        // One picked picture gives a grid count of 2, while the stored share ends with exactly one
        // attachment.
        assertEquals(2, images.getAdapter().getCount());
        // Publishing waits until the location has been written into the share, so the saved share
        // carries it.
        Wait.until(() -> "30.27".equals(publish.weiboBean.getLat()));
        Ui.click(publish, R.id.tv_titlebar_right_txt);
        Ui.waitUntilFinishing(publish);
        // After a successful publish the draft is gone, so a fresh publish screen starts with
        // empty text.
        assertEquals("", Ui.text(Ui.start(PublishWeiboActivity.class), R.id.et_content));

        UserPublishActivity mine = Ui.start(UserPublishActivity.class, new Intent().putExtra("arg_UserId", uid));
        View root = mine.getWindow().getDecorView();
        // The list of this user's shares must hold exactly the one just published.
        Wait.until(() -> Ui.rowCount(root, R.id.health_list) == 1);
        HealthShareBean share = (HealthShareBean) Ui.rows(root, R.id.health_list).getItem(0);
        assertEquals("晚饭后散步半小时", share.getContent());
        assertEquals(1, share.getAttach().size());
    }

    /** Comment, collect and uncollect, up, and the author, on someone else's share. */
    @Test
    public void shareDetailCommentsCollectsUpsAndOpensTheAuthor() {
        String uid = Accounts.ppuSignedIn();
        MainActivity main = Ui.start(MainActivity.class);
        View list = main.getWindow().getDecorView();
        Wait.until(() -> Ui.indexOfRow(list, R.id.health_list, s -> "推荐一个简单的拉伸动作：每天早上做十分钟。".equals(((HealthShareBean) s).getContent())) >= 0);
        // The index is looked up again after the wait, because the wait only checked that the row
        // exists.
        int at = Ui.indexOfRow(list, R.id.health_list, s -> "推荐一个简单的拉伸动作：每天早上做十分钟。".equals(((HealthShareBean) s).getContent()));
        ((ListView) list.findViewById(R.id.health_list)).performItemClick(null, at, at);
        // The detail screen is started from the Intent that the list click tried to start, so it
        // receives the same extras.
        ShareDetailActivity detail = Ui.start(ShareDetailActivity.class, Ui.next(main));
        View root = detail.getWindow().getDecorView();
        Wait.until(() -> Ui.rowCount(root, R.id.comment_list) > 0);
        // Row 0 of the comment list is the share itself, and comments follow it, so the row count
        // taken next includes that row.
        HealthShareBean share = (HealthShareBean) Ui.rows(root, R.id.comment_list).getItem(0);
        int comments = Ui.rowCount(root, R.id.comment_list);
        // The collect count is stored as a string; for example "3" parses to 3, and the label must
        // then read the count plus one after collecting.
        int collects = Integer.parseInt(share.getColl_count());
        // The delete action stays hidden on a share by another user.
        assertEquals(View.GONE, Ui.row(root, R.id.comment_list, 0).findViewById(R.id.tv_share_delete).getVisibility());

        Ui.row(root, R.id.comment_list, 0).findViewById(R.id.tv_share_collect).performClick();
        Wait.until(() -> share.iscoll());
        assertEquals("已收藏 " + (collects + 1), Ui.text(Ui.row(root, R.id.comment_list, 0), R.id.tv_share_collect));
        // The signed-in user's collection list must now hold exactly this one share.
        UserCollectActivity collected = Ui.start(UserCollectActivity.class, new Intent().putExtra("arg_UserId", uid));
        Wait.until(() -> Ui.rowCount(collected.getWindow().getDecorView(), R.id.health_list) == 1);
        // A second click on collect undoes it, and the label returns to the original count.
        Ui.row(root, R.id.comment_list, 0).findViewById(R.id.tv_share_collect).performClick();
        Wait.until(() -> !share.iscoll());
        assertEquals("收藏 " + collects, Ui.text(Ui.row(root, R.id.comment_list, 0), R.id.tv_share_collect));

        Ui.row(root, R.id.comment_list, 0).findViewById(R.id.tv_share_up).performClick();
        Wait.until(() -> share.isup());

        Ui.row(root, R.id.comment_list, 0).findViewById(R.id.tv_share_comment).performClick();
        // The comment action reveals the comment input.
        assertTrue(Ui.view(detail, R.id.et_comment).isShown());
        Ui.type(detail, R.id.et_comment, "收藏了，明早试试");
        Ui.click(detail, R.id.tv_replay_send);
        Wait.until(() -> Ui.rowCount(root, R.id.comment_list) == comments + 1);
        // The new comment is shown at row 1, directly under the share row.
        assertEquals("收藏了，明早试试", Ui.text(Ui.row(root, R.id.comment_list, 1), R.id.tv_comment_content));

        Ui.row(root, R.id.comment_list, 0).findViewById(R.id.tv_share_user).performClick();
        Intent author = Ui.next(detail);
        assertEquals(FriendsInfoActivity.class.getName(), author.getComponent().getClassName());
        // The author row opens the profile of user 501, passed as arg_UserId.
        assertEquals("501", author.getStringExtra("arg_UserId"));
    }

    @Test
    public void authorDeletesTheirShareFromItsDetail() {
        String uid = Accounts.ppuSignedIn();
        PublishWeiboActivity publish = Ui.start(PublishWeiboActivity.class);
        Ui.type(publish, R.id.et_content, "要删掉的分享");
        Ui.click(publish, R.id.tv_titlebar_right_txt);
        Ui.waitUntilFinishing(publish);
        UserPublishActivity mine = Ui.start(UserPublishActivity.class, new Intent().putExtra("arg_UserId", uid));
        View list = mine.getWindow().getDecorView();
        // Only the share just published belongs to this user, so exactly one row is expected.
        Wait.until(() -> Ui.rowCount(list, R.id.health_list) == 1);
        ((ListView) list.findViewById(R.id.health_list)).performItemClick(null, 0, 0);

        ShareDetailActivity detail = Ui.start(ShareDetailActivity.class, Ui.next(mine));
        View root = detail.getWindow().getDecorView();
        Wait.until(() -> Ui.rowCount(root, R.id.comment_list) > 0);
        // On the author's own share the delete action is usable, and deleting closes the detail
        // screen.
        Ui.row(root, R.id.comment_list, 0).findViewById(R.id.tv_share_delete).performClick();
        Ui.waitUntilFinishing(detail);
        // The list screen that stayed open must drop to zero rows once the detail screen has
        // finished.
        assertEquals(0, Ui.rowCount(list, R.id.health_list));
    }

    /** Another user's profile offers a message; one's own does not. */
    @Test
    public void friendsInfoShowsTheProfileAndStartsAChat() {
        String uid = Accounts.ppuSignedIn();
        FriendsInfoActivity friend = Ui.start(FriendsInfoActivity.class,
                new Intent().putExtra("arg_UserId", "501").putExtra("arg_userName", "健康达人"));
        // The profile name comes from the extras, so the test waits until the screen shows the
        // name passed in.
        Wait.until(() -> "健康达人".equals(Ui.text(friend, R.id.tv_profile_name)));
        // The title bar's right text starts a chat with the user whose profile is shown.
        Ui.click(friend, R.id.tv_titlebar_right_txt);
        Intent chat = Ui.next(friend);
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("501", chat.getStringExtra(ConversationActivity.EXTRA_TARGET));

        FriendsInfoActivity self = Ui.start(FriendsInfoActivity.class, new Intent().putExtra("arg_UserId", uid));
        // For the signed-in user's own id the message action is hidden.
        assertEquals(View.GONE, Ui.view(self, R.id.tv_titlebar_right_txt).getVisibility());
    }
}
