/*
 * Robolectric tests that drive the community screens against the test server. Each test signs in
 * or out through Accounts, seeds data with blocking calls on the Client service proxies, starts an
 * activity through Ui and waits with Wait.until for its asynchronous loads. It then asserts on
 * views, activity fields, the next started intent and the server's state. The two helpers at the
 * end fetch categories from the category service, so intents carry the same objects the screens
 * receive. The new-post test feeds the picked paths and the location through system properties and
 * clears them at its end.
 */
package com.zenrolia.module.community;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zenrolia.Accounts;
import com.zenrolia.TestApp;
import com.zenrolia.Ui;
import com.zenrolia.Wait;
import com.zenrolia.module.login.LoginActivity;
import com.zenrolia.module.main.MainActivity;
import com.zenrolia.module.photo.PhotoViewActivity;
import com.zenrolia.module.report.ReportActivity;
import com.zenrolia.module.session.UserSession;
import com.zenrolia.net.api.ArticleService;
import com.zenrolia.net.api.CategoryService;
import com.zenrolia.net.api.Client;
import com.zenrolia.net.api.CommentService;
import com.zenrolia.net.api.ImageService;
import com.zenrolia.net.bean.ArticleServiceBean;
import com.zenrolia.net.bean.CategoryServiceBean;
import com.zenrolia.net.bean.CommentServiceBean;
import com.zenrolia.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Community tab, a category's page, a new post, a post with its comments, a report. */
@RunWith(RobolectricTestRunner.class)
public class CommunityScreensTest {

    /** Each row shows its latest posters' avatars, newest first. */
    @Test
    public void communityTabListsTheTopCategoriesAndOpensOne() {
        // Logging in first attributes the avatar upload and the post below to uid, so the first
        // row's latest posters must start with uid and map it to this avatar.
        String uid = Accounts.loggedIn();
        Map<String, RequestBody> head = new HashMap<>();
        // The Retrofit part-map key carries the filename after the field name, so the part goes
        // out as field file1 with filename head.png and one byte of content.
        head.put("file1\"; filename=\"head.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{1}));
        head.put("uid", RequestBody.create(MediaType.parse("text/plain"), uid));
        // Only the first returned path is kept; it must equal the head portrait the category
        // reports for uid.
        String avatar = Client.getService(ImageService.class).uploadHead(head).toBlocking().single().getPath().get(0);
        // A new post in c11 makes uid the newest poster counted for the first row's category.
        Client.getService(ArticleService.class).add(new ArticleServiceBean.AddReq("新帖", "正文", "c11", "", null)).toBlocking().single();
        MainActivity main = Ui.start(MainActivity.class);
        ((ViewGroup) Ui.view(main, R.id.bottom_bar)).getChildAt(1).performClick();
        // The tab loads asynchronously, so the wait checks the fragment, then its view, then two
        // list rows; reading the view any earlier could give null.
        Wait.until(() -> main.getSupportFragmentManager().findFragmentByTag("1") != null
                && main.getSupportFragmentManager().findFragmentByTag("1").getView() != null
                && Ui.rowCount(main.getSupportFragmentManager().findFragmentByTag("1").getView(), R.id.list_view) == 2);
        View community = main.getSupportFragmentManager().findFragmentByTag("1").getView();
        CategoryServiceBean.Category square = (CategoryServiceBean.Category) Ui.rows(community, R.id.list_view).getItem(0);
        // The latest posters arrive as one comma-separated string, newest first. Index 0 must be
        // the user who just posted, and a length above one shows older posters are kept alongside.
        String[] lately = square.getLatelyUid().split(",");
        assertEquals(uid, lately[0]);
        assertTrue(lately.length > 1);
        assertEquals(avatar, square.getLatelyHeadPortraits().get(uid));
        // The avatar strip inside the row holds one item per uid in that list.
        assertEquals(lately.length, ((RecyclerView) Ui.row(community, R.id.list_view, 0).findViewById(R.id.image_layout)).getAdapter().getItemCount());
        Ui.row(community, R.id.list_view, 0).performClick();
        // Ui.next returns the intent the tap started; its category extra must be the row's
        // category, "交流广场".
        Intent open = Ui.next(main);
        assertEquals(CommunityDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("交流广场", ((CategoryServiceBean.Category) open.getSerializableExtra("cm_intent_data1")).getName());
    }

    /** The tags start with "全部"; a tag narrows the list and stays chosen when the tags bind again; posting needs a login. */
    @Test
    public void categoryPageSwitchesTagsOpensPostsAndPostingNeedsLogin() {
        // The page receives top category c10 as fetched from the server, the same shape the
        // community list passes.
        CommunityDetailActivity page = Ui.start(CommunityDetailActivity.class, new Intent().putExtra("cm_intent_data1", topCategory("c10")));
        RecyclerView tags = (RecyclerView) Ui.view(page, R.id.tag_layout);
        // The wait needs three tags and at least two posts before the tag strip is inspected.
        Wait.until(() -> tags.getAdapter() != null && tags.getAdapter().getItemCount() == 3
                && Ui.rowCount(page.getWindow().getDecorView(), R.id.list_view) >= 2);
        assertEquals("全部", ((CategoryTagAdapter) tags.getAdapter()).getItem(0).getName());

        View tag = Ui.recyclerItem(page, R.id.tag_layout, 2); // the first layout binds "全部", which loads it
        // Half a second passes before the tap, giving the load started by binding "全部" time to
        // return before the tag's own load.
        long settled = System.currentTimeMillis() + 500;
        Wait.until(() -> System.currentTimeMillis() > settled);
        tag.performClick();
        // Rebinding all tags after the tap must keep the chosen one: the page's category is still
        // c12, the tag at position 2.
        tags.getAdapter().notifyDataSetChanged();
        Ui.recyclerItem(page, R.id.tag_layout, 0); // the tags bind again
        assertEquals("c12", page.category.getCategoryId());
        // Every post in the narrowed list must carry c12 as its category id.
        Wait.until(() -> page.posts.size() >= 1
                && page.posts.stream().allMatch(post -> "c12".equals(post.getPostInfo().getCategoryId())));
        Ui.row(page.getWindow().getDecorView(), R.id.list_view, 0).performClick();
        assertEquals(PostDetailActivity.class.getName(), Ui.next(page).getComponent().getClassName());

        // While logged out, the post button opens login; after Accounts.loggedIn the same button
        // opens PostActivity.
        Ui.click(page, R.id.title_right_btn);
        assertEquals(LoginActivity.class.getName(), Ui.next(page).getComponent().getClassName());
        Accounts.loggedIn();
        Ui.click(page, R.id.title_right_btn);
        Intent post = Ui.next(page);
        assertEquals(PostActivity.class.getName(), post.getComponent().getClassName());
        // The choices extra carries the same three entries the tag strip shows.
        assertEquals(3, ((List) post.getSerializableExtra("cm_intent_data2")).size());
    }

    /**
     * Photos from the picker are uploaded first; the post carries them and the place. The grid
     * keeps at most its maximum; a picture that can't be read fails the submit with a message.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures are decoded from their files, as on a phone
    public void newPostUploadsPhotosAndCarriesTheLocation() throws Exception {
        String uid = Accounts.loggedIn();
        // A real 40×30 PNG is written so that, under native graphics, the picked photo decodes as
        // a phone would decode it.
        File photo = File.createTempFile("photo", ".png");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.setProperty("zenrolia.pick.paths", photo.getPath());
        // The location value holds latitude, longitude, city and district; the wait below expects
        // the address to be city and district joined with no separator.
        System.setProperty("zenrolia.location", "31.2,121.4,上海市,浦东新区");
        List<CategoryServiceBean.Category> choices = new ArrayList<>(Arrays.asList(topCategory("c10")));
        PostActivity post = Ui.start(PostActivity.class, new Intent()
                .putExtra("cm_intent_data1", childCategory("c10", "c11")).putExtra("cm_intent_data2", (Serializable) choices));
        Wait.until(() -> "上海市浦东新区".equals(post.address));

        RecyclerView grid = (RecyclerView) Ui.view(post, R.id.image_layout);
        // The add action starts the picker for a result; its intent is replayed into
        // PickerActivity and the picker's result code and data are fed back to the post screen.
        post.handleClick(null, R.id.add);
        Intent pick = shadowOf(post).getNextStartedActivityForResult().intent;
        Activity picker = Ui.start(me.crosswall.photo.pick.PickerActivity.class, pick);
        shadowOf(post).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // One picked photo yields two grid items, so the grid holds one entry besides its photos.
        assertEquals(2, grid.getAdapter().getItemCount());

        Ui.type(post, R.id.title, "我的新帖");
        Ui.type(post, R.id.content, "今天天气不错");
        Ui.click(post, R.id.submit);
        // Submitting uploads the photo and then the post; the screen finishes only once both
        // succeed.
        Ui.waitUntilFinishing(post);
        // Page 0 of the user's posts starts with the newest, so entry 0 is the post just
        // submitted.
        ArticleServiceBean.PostBean mine = Client.getService(ArticleService.class)
                .myPublish(new ArticleServiceBean.MyReq(0, 10)).toBlocking().single().getPost().get(0);
        assertEquals("我的新帖", mine.getPostInfo().getTitle());
        assertEquals("上海市浦东新区", mine.getPostInfo().getLocation());
        assertEquals(1, mine.getPostImages().size());
        assertEquals(uid, mine.getUser().getUid());
        // Nine more paths on top of one photo exceed the limit; the item count stays at
        // MAX_IMAGES.
        post.imageAdapter.addImages(new ArrayList<>(java.util.Collections.nCopies(9, photo.getPath())));
        assertEquals(ImageGridAdapter.MAX_IMAGES, post.imageAdapter.getItemCount());

        // An empty temp file has a .png name but cannot decode, so its upload step fails.
        File notAPicture = File.createTempFile("notes", ".png");
        System.setProperty("zenrolia.pick.paths", notAPicture.getPath());
        PostActivity broken = Ui.start(PostActivity.class, new Intent()
                .putExtra("cm_intent_data1", childCategory("c10", "c11")).putExtra("cm_intent_data2", (Serializable) choices));
        broken.handleClick(null, R.id.add);
        // Ui.answerForResult delivers the picker's answer, which carries the unreadable path.
        Ui.answerForResult(broken);
        Ui.type(broken, R.id.content, "图片坏了");
        Ui.click(broken, R.id.submit);
        // The failed submit shows the general failure toast and leaves the screen open with its
        // input.
        Wait.until(() -> "操作失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(broken.isFinishing());
        System.clearProperty("zenrolia.pick.paths");
        System.clearProperty("zenrolia.location");
    }

    /**
     * A post without comments shows its empty view. A guest who logs in from it to comment gets the
     * profile loaded, and the comment replaces the empty view.
     */
    @Test
    public void aGuestLogsInFromAnEmptyPostAndComments() {
        // The post is created by one account, which then logs out; a second account is registered
        // but not logged in, so the detail opens as a guest.
        Accounts.loggedIn();
        Client.getService(ArticleService.class).add(new ArticleServiceBean.AddReq("还没有评论", "正文", "c11", "", null)).toBlocking().single();
        ArticleServiceBean.PostBean post = Client.getService(ArticleService.class)
                .myPublish(new ArticleServiceBean.MyReq(0, 10)).toBlocking().single().getPost().get(0);
        UserSession.logout();
        String phone = Accounts.newPhone();
        Accounts.register(phone, "secret123");
        PostDetailActivity detail = Ui.start(PostDetailActivity.class, new Intent().putExtra("cm_intent_data1", post));
        // commentAdapter stays null until the first comment query returns, so the empty-view
        // checks wait for it.
        Wait.until(() -> detail.commentAdapter != null);
        assertEquals(View.VISIBLE, detail.binding.emptyViewBinding.getRoot().getVisibility());
        assertEquals("暂时没有评论哦~", Ui.text(detail, R.id.empty_text));

        Ui.type(detail, R.id.comment, "我也想知道");
        // Sending as a guest starts login; that intent is run in a real LoginActivity to sign the
        // new account in.
        Ui.click(detail, R.id.send);
        LoginActivity login = Ui.start(LoginActivity.class, Ui.next(detail));
        Ui.type(login, R.id.username_text, phone);
        Ui.type(login, R.id.password_text, "secret123");
        Ui.click(login, R.id.login_btn);
        Ui.waitUntilFinishing(login);
        // The profile loads asynchronously after login, and the second send waits for it.
        Wait.until(() -> UserSession.getInstance().getProfile() != null);

        // The typed text survives the login round trip, so this send posts it without retyping.
        Ui.click(detail, R.id.send);
        Wait.until(() -> detail.commentAdapter.getCount() == 1);
        // A successful send clears the input and hides the empty view.
        assertEquals("", detail.binding.commentInput.getText().toString());
        assertEquals(View.GONE, detail.binding.emptyViewBinding.getRoot().getVisibility());
    }

    /** Send a comment, delete it after confirming, collect the post, open its photo, report it. */
    @Test
    public void postDetailCommentsDeletesCollectsShowsPhotosAndReports() {
        String uid = Accounts.loggedIn();
        // The post carries one relative image path, which the detail screen later turns into a
        // full URL.
        Client.getService(ArticleService.class).add(new ArticleServiceBean.AddReq("带图的帖子", "正文", "c11", "", Arrays.asList("/images/files/x.png")))
                .toBlocking().single();
        ArticleServiceBean.PostBean mine = Client.getService(ArticleService.class)
                .myPublish(new ArticleServiceBean.MyReq(0, 10)).toBlocking().single().getPost().get(0);
        PostDetailActivity detail = Ui.start(PostDetailActivity.class, new Intent().putExtra("cm_intent_data1", mine));

        Ui.type(detail, R.id.comment, "第一条评论");
        Ui.click(detail, R.id.send);
        Wait.until(() -> detail.commentAdapter != null && detail.commentAdapter.getCount() == 1);
        // Tapping one's own comment asks to delete it; only confirming the dialog removes it from
        // the list and the server.
        Ui.row(detail.getWindow().getDecorView(), R.id.list_view, 0).performClick();
        Ui.confirmDialog();
        Wait.until(() -> detail.commentAdapter.getCount() == 0);
        // The server's own query confirms the delete, independent of the adapter.
        assertEquals(0, Client.getService(CommentService.class).query(new CommentServiceBean.QueryReq(mine.getPostId(), 0, 10))
                .toBlocking().single().getPostComments().size());

        // The title's right button opens the menu; a menu tap is simulated by passing an item with
        // the collect id to onMenuItemClick.
        Ui.click(detail, R.id.title_right_btn);
        detail.onMenuItemClick(new MenuBuilder(detail).add(0, R.id.action_collect, 0, "收藏"));
        Wait.until(() -> "已成功收藏".equals(ShadowToast.getTextOfLatestToast()));
        // The collection page, queried with 1 as its first argument, must contain the post;
        // contains compares with PostBean.equals.
        assertTrue(Client.getService(ArticleService.class).myCollection(new ArticleServiceBean.MyReq(1, 0, 10))
                .toBlocking().single().getPost().contains(mine));

        // The image row may not be laid out yet, in which case position 0 has no view; measuring
        // and laying out at 600×200 creates it.
        View image = detail.itemBinding.imageList.getLayoutManager().findViewByPosition(0);
        if (image == null) {
            detail.itemBinding.imageList.measure(0, 0);
            detail.itemBinding.imageList.layout(0, 0, 600, 200);
            image = detail.itemBinding.imageList.getLayoutManager().findViewByPosition(0);
        }
        image.performClick();
        Intent photos = Ui.next(detail);
        assertEquals(PhotoViewActivity.class.getName(), photos.getComponent().getClassName());
        // The viewer receives the relative path prefixed with the test server's base URL, which
        // ends in a slash.
        assertEquals(TestApp.server.url() + "images/files/x.png", ((List) photos.getSerializableExtra("cm_intent_data1")).get(0));

        detail.onMenuItemClick(new MenuBuilder(detail).add(0, R.id.action_report, 0, "举报"));
        ReportActivity report = Ui.start(ReportActivity.class, Ui.next(detail));
        Ui.type(report, R.id.report_content, "广告");
        Ui.click(report, R.id.report_btn);
        Ui.waitUntilFinishing(report);
        // The server records each report in order, so the last one's objectId must be this post's
        // id.
        assertEquals(mine.getPostId(), TestApp.server.reports.get(TestApp.server.reports.size() - 1).get("objectId").getAsString());
    }

    /**
     * Fetches the categories under parent "0", with 1 and 2 in the request's list, and returns the
     * one whose id matches; a missing id fails the test with an AssertionError naming it.
     */
    private static CategoryServiceBean.Category topCategory(String id) {
        for (CategoryServiceBean.Category c : Client.getService(CategoryService.class)
                .queryBatch(new CategoryServiceBean.QueryBatchReq(Arrays.asList(1, 2), "0")).toBlocking().single().getCategorys()) {
            if (c.getCategoryId().equals(id)) {
                return c;
            }
        }
        throw new AssertionError(id);
    }

    /**
     * Fetches the children of the given parent, with only 1 in the request's list, and returns the
     * one with the id, or fails the test with an AssertionError naming it.
     */
    private static CategoryServiceBean.Category childCategory(String parent, String id) {
        for (CategoryServiceBean.Category c : Client.getService(CategoryService.class)
                .queryBatch(new CategoryServiceBean.QueryBatchReq(Arrays.asList(1), parent)).toBlocking().single().getCategorys()) {
            if (c.getCategoryId().equals(id)) {
                return c;
            }
        }
        throw new AssertionError(id);
    }
}
