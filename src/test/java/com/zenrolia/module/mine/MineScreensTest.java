/*
 * Exercises the Mine tab and the screens it opens against the test server held by TestApp. Users
 * sign in through Accounts, and views are driven through the Ui and Wait helpers. Several tests
 * make one endpoint fail by naming its path in TestApp.server.broken, then clear it so later
 * requests in the same test succeed. Login and collection changes reach the screens as events
 * posted on the default EventBus. The user's state lives in the UserSession singleton, which both
 * the screens and the assertions read. Update offers are steered through the system property
 * "zenrolia.update.latest", which is cleared at the end.
 */
package com.zenrolia.module.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.zenrolia.Accounts;
import com.zenrolia.TestApp;
import com.zenrolia.Ui;
import com.zenrolia.Wait;
import com.zenrolia.module.community.PostDetailActivity;
import com.zenrolia.module.event.CollectChangedEvent;
import com.zenrolia.module.event.LoginEvent;
import com.zenrolia.module.login.LoginActivity;
import com.zenrolia.module.main.MainActivity;
import com.zenrolia.module.profile.ProfileActivity;
import com.zenrolia.module.session.UserSession;
import com.zenrolia.module.setting.BlackListActivity;
import com.zenrolia.module.setting.SettingActivity;
import com.zenrolia.net.api.ArticleService;
import com.zenrolia.net.api.Client;
import com.zenrolia.net.api.UserService;
import com.zenrolia.net.bean.ArticleServiceBean;
import com.zenrolia.net.bean.UserServiceBean;
import com.zenrolia.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab, the profile, my collections, posts and questions, settings. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    /**
     * A guest sees the placeholder name and is sent to login by publishing; after a LoginEvent the
     * tab shows the profile's nickname and opens collections and settings.
     */
    @Test
    public void mineTabSendsAGuestToLoginAndShowsTheUserAfterLogin() {
        MainActivity main = Ui.start(MainActivity.class);
        ((ViewGroup) Ui.view(main, R.id.bottom_bar)).getChildAt(2).performClick();
        // The Mine fragment, tagged "2", and its view are created after the click, so both are
        // waited for before any of its views are read.
        Wait.until(() -> main.getSupportFragmentManager().findFragmentByTag("2") != null
                && main.getSupportFragmentManager().findFragmentByTag("2").getView() != null);
        View mine = main.getSupportFragmentManager().findFragmentByTag("2").getView();
        assertEquals("请登录", Ui.text(main, R.id.name));
        mine.findViewById(R.id.publish_layout).performClick();
        assertEquals(LoginActivity.class.getName(), Ui.next(main).getComponent().getClassName());
        mine.findViewById(R.id.class_layout).performClick();
        assertEquals("功能开发中，敬请期待", ShadowToast.getTextOfLatestToast());

        // The profile is cleared first, so the wait below only ends once the LoginEvent has made
        // the screen load a fresh profile.
        String uid = Accounts.loggedIn();
        UserSession.getInstance().setProfile(null);
        // The event is posted directly rather than going through LoginActivity; the Mine tab
        // reacts to it as to a real login.
        EventBus.getDefault().post(new LoginEvent(false, uid, UserSession.getInstance().getToken()));
        Wait.until(() -> UserSession.getInstance().getProfile() != null && !"请登录".equals(Ui.text(main, R.id.name)));
        assertEquals(UserSession.getInstance().getProfile().getNickname(), Ui.text(main, R.id.name));
        mine.findViewById(R.id.favour_layout).performClick();
        assertEquals(MyCollectActivity.class.getName(), Ui.next(main).getComponent().getClassName());
        mine.findViewById(R.id.setting_layout).performClick();
        assertEquals(SettingActivity.class.getName(), Ui.next(main).getComponent().getClassName());
    }

    /**
     * A new nickname through its dialog and a new avatar from the gallery are saved together. A
     * failed save says so; a second pick that can't be opened keeps the first picture.
     */
    @Test
    public void profileSavesTheNicknameAndUploadsTheAvatar() throws Exception {
        String uid = Accounts.loggedIn();
        ProfileActivity profile = Ui.start(ProfileActivity.class);
        Ui.click(profile, R.id.name_layout);
        Ui.answerDialog("新昵称");
        // Naming "/user/update" as broken makes the save request fail, so the screen must show the
        // failure toast and stay open.
        TestApp.server.broken = "/user/update";
        Ui.click(profile, R.id.title_right_btn);
        Wait.until(() -> "操作失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(profile.isFinishing());
        // Cleared so that the second save, after the avatar is picked, succeeds.
        TestApp.server.broken = null;

        File picture = new File(Ui.picture());
        Ui.click(profile, R.id.avatar_layout);
        Ui.chooseInDialog(ProfileActivity.SOURCE_GALLERY);
        Intent gallery = org.robolectric.Shadows.shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The first gallery result points at a real picture file and becomes the chosen avatar.
        org.robolectric.Shadows.shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The second result names a file that does not exist beside it; the screen must keep the
        // first picture.
        org.robolectric.Shadows.shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(picture.getParent(), "gone.png"))));
        // The avatar still holds a live bitmap, so the failed second pick neither replaced nor
        // recycled the first one.
        assertFalse(((android.graphics.drawable.BitmapDrawable) ((ImageView) Ui.view(profile, R.id.avatar)).getDrawable()).getBitmap().isRecycled());
        Ui.click(profile, R.id.title_right_btn);
        Ui.waitUntilFinishing(profile);
        // The user is read back through UserService, apart from the screen, to prove the server
        // stored the nickname and avatar and that the session holds the same avatar value.
        UserServiceBean.UserBean saved = Client.getService(UserService.class)
                .query(new UserServiceBean.QueryReq(Collections.singletonList(uid))).toBlocking().single().getUsers().get(0);
        assertEquals("新昵称", saved.getNickname());
        assertNotNull(saved.getHeadPortrait());
        assertEquals(saved.getHeadPortrait(), UserSession.getInstance().getHeadPortrait());

        // A fresh MainActivity's Mine tab must show the saved avatar; the wait ends when the
        // avatar view holds a TransitionDrawable.
        MainActivity main = Ui.start(MainActivity.class);
        ((ViewGroup) Ui.view(main, R.id.bottom_bar)).getChildAt(2).performClick();
        Wait.until(() -> main.findViewById(R.id.user_avatar) != null
                && ((ImageView) main.findViewById(R.id.user_avatar)).getDrawable() instanceof TransitionDrawable);
    }

    /**
     * Builds the user's own post and question through the API, collects the post, then checks the
     * collections tab, the posts list with its removal event, and the questions list.
     */
    @Test
    public void myCollectionsPostsAndQuestionsListTheUsersOwn() {
        Accounts.loggedIn();
        ArticleService articles = Client.getService(ArticleService.class);
        // The two adds differ in category, "c11" here and "c21" next; MyPostActivity later lists
        // one row and MyQuestionActivity one, whose content is the second add's.
        articles.add(new ArticleServiceBean.AddReq("我的帖子", "正文", "c11", "", null)).toBlocking().single();
        articles.add(new ArticleServiceBean.AddReq("我的提问", "问题", "c21", "", null)).toBlocking().single();
        // The user's newest publication is collected with type 1, so the collections screen's
        // posts tab has exactly one row.
        ArticleServiceBean.PostBean myPost = articles.myPublish(new ArticleServiceBean.MyReq(0, 10)).toBlocking().single().getPost().get(0);
        articles.collect(new ArticleServiceBean.CollectReq(myPost.getPostId(), 1)).toBlocking().single();

        MyCollectActivity collect = Ui.start(MyCollectActivity.class);
        TabLayout tabs = (TabLayout) Ui.view(collect, R.id.tab_layout);
        // The collections screen has three tabs; tab 1 holds the collected posts.
        assertEquals(3, tabs.getTabCount());
        tabs.getTabAt(1).select();
        Wait.until(() -> collect.viewPager.getCurrentItem() == 1);
        // The tab's fragment view is taken from the pager's adapter, since the page may not be the
        // one in the activity's own view tree.
        View postsTab = ((MyCollectActivity.CollectPagerAdapter) collect.viewPager.getAdapter()).getItem(1).getView();
        Wait.until(() -> Ui.rowCount(postsTab, R.id.list_view) == 1);

        MyPostActivity posts = Ui.start(MyPostActivity.class);
        Wait.until(() -> Ui.rowCount(posts.getWindow().getDecorView(), R.id.list_view) == 1);
        Ui.row(posts.getWindow().getDecorView(), R.id.list_view, 0).performClick();
        assertEquals(PostDetailActivity.class.getName(), Ui.next(posts).getComponent().getClassName());
        // A CollectChangedEvent carrying the post with true removes its row; the count is checked
        // without waiting, so the list changes while the event is posted.
        EventBus.getDefault().post(new CollectChangedEvent(myPost, true));
        assertEquals(0, Ui.rowCount(posts.getWindow().getDecorView(), R.id.list_view));

        MyQuestionActivity questions = Ui.start(MyQuestionActivity.class);
        Wait.until(() -> Ui.rowCount(questions.getWindow().getDecorView(), R.id.list_view) == 1);
        assertEquals("问题", ((ArticleServiceBean.PostBean) Ui.rows(questions.getWindow().getDecorView(), R.id.list_view)
                .getItem(0)).getPostInfo().getSimpleContent());
        // MyClassActivity only has to open and stay open.
        assertFalse(Ui.start(MyClassActivity.class).isFinishing());
    }

    /**
     * A change that arrives before the first page could load reloads the list; a load-more that
     * failed is asked for again; a new question after two pages reloads from the first.
     */
    @Test
    public void myQuestionsRecoverFromFailedRequests() {
        // Eleven questions make one full page of ten plus a second page of one, as MyReq(0, 10)
        // requests ten at a time.
        Accounts.loggedIn();
        ArticleService articles = Client.getService(ArticleService.class);
        for (int i = 0; i < 11; i++) {
            articles.add(new ArticleServiceBean.AddReq("提问" + i, "问题" + i, "c21", "", null)).toBlocking().single();
        }
        // The first page request fails, so the list starts empty and the failure toast appears.
        TestApp.server.broken = "/post/queryMyqQuestion";
        MyQuestionActivity questions = Ui.start(MyQuestionActivity.class);
        View screen = questions.getWindow().getDecorView();
        Wait.until(() -> "操作失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        TestApp.server.broken = null;
        // A change event arriving while no page has loaded makes the screen reload from the start,
        // giving the ten rows of the first page.
        EventBus.getDefault().post(new CollectChangedEvent(articles.myQuestion(new ArticleServiceBean.MyReq(0, 10))
                .toBlocking().single().getPost().get(0), true));
        Wait.until(() -> Ui.rowCount(screen, R.id.list_view) == 10);

        // The toast record is reset so the wait below sees a new failure toast, not the one from
        // the first load.
        ShadowToast.reset();
        TestApp.server.broken = "/post/queryMyqQuestion";
        // This load-more fails; the list must ask for the same page again on the next load-more
        // rather than skip it.
        Ui.loadMore(screen, R.id.list_view);
        Wait.until(() -> "操作失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        TestApp.server.broken = null;
        Ui.loadMore(screen, R.id.list_view);
        // The retried load-more adds the eleventh question.
        Wait.until(() -> Ui.rowCount(screen, R.id.list_view) == 11);
        // An empty change event makes the screen reload from the first page, so the list drops
        // back to ten rows.
        EventBus.getDefault().post(new CollectChangedEvent());
        Wait.until(() -> Ui.rowCount(screen, R.id.list_view) == 10);
    }

    /** A release above the installed versionCode is offered by the check in Settings and at start. */
    @Test
    public void anUpdateIsFoundOnlyAboveTheInstalledVersion() {
        // With no update property set, the installed version counts as the latest.
        Accounts.loggedIn();
        SettingActivity setting = Ui.start(SettingActivity.class);
        Ui.click(setting, R.id.update_layout);
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        Ui.start(MainActivity.class);
        // The start-up check finds nothing, so it shows no toast.
        assertEquals(0, ShadowToast.shownToastCount()); // Settings' listener is not called again

        // The property holds three comma-separated fields, read here as a version code of 10, the
        // name "2.1.0" and the release notes. The Settings dialog titles itself with the name, and
        // the start-up dialog shows the notes.
        System.setProperty("zenrolia.update.latest", "10,2.1.0,新增聊天功能");
        Ui.click(setting, R.id.update_layout);
        assertEquals("发现新版本 2.1.0", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        ShadowAlertDialog.reset();
        Ui.start(MainActivity.class);
        assertEquals("新增聊天功能", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Cleared so later tests see no update.
        System.clearProperty("zenrolia.update.latest");
    }

    /** Settings' feedback opens Umeng's feedback screen: an empty text is refused, a sent one listed. */
    @Test
    public void feedbackIsSentAndListed() {
        // The feedback entry opens the feedback library's ConversationActivity; the test starts it
        // from the intent that Settings sent.
        SettingActivity setting = Ui.start(SettingActivity.class);
        Ui.click(setting, R.id.feedback_layout);
        com.umeng.fb.ConversationActivity feedback = Ui.start(com.umeng.fb.ConversationActivity.class, Ui.next(setting));
        Ui.click(feedback, android.R.id.button1);
        // Sending with an empty text box is refused with a toast.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        Ui.type(feedback, android.R.id.edit, "希望能收藏文章");
        Ui.click(feedback, android.R.id.button1);
        // A newly started feedback screen lists the sent text as its last item.
        ListAdapter sent = Ui.rows(Ui.start(com.umeng.fb.ConversationActivity.class).getWindow().getDecorView(), android.R.id.list);
        assertEquals("希望能收藏文章", sent.getItem(sent.getCount() - 1));
    }

    /**
     * Settings shows the installed version name, reports no update, opens the black list and logs
     * out.
     */
    @Test
    public void settingsCheckForUpdatesOpenTheBlackListAndLogOut() {
        Accounts.loggedIn();
        SettingActivity setting = Ui.start(SettingActivity.class);
        assertEquals("2.0.1", Ui.text(setting, R.id.version));
        Ui.click(setting, R.id.update_layout);
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        Ui.click(setting, R.id.feedback_layout);
        Ui.click(setting, R.id.black_list_layout);
        assertEquals(BlackListActivity.class.getName(), Ui.next(setting).getComponent().getClassName());
        // Logging out finishes the screen and clears the session: not logged in and no profile.
        Ui.click(setting, R.id.logout);
        Ui.waitUntilFinishing(setting);
        assertFalse(UserSession.isLoggedIn());
        assertTrue(UserSession.getInstance().getProfile() == null);
    }
}
