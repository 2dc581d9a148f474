/*
 * Robolectric tests for the home tab and the screens it leads to: the article list and its paging,
 * the article detail with its collect and like buttons, the category and demo fragments, the
 * intro, the web page and the photo viewer. Each test starts screens through Ui, waits with
 * Wait.until for server-backed loads, and checks views, the next started intent, or the server's
 * state read back through the Client service proxies. Detail tests pass the post as
 * cm_intent_data1 and, where given, the category id as cm_intent_data2.
 */
package com.zenrolia.module.home;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.zenrolia.Accounts;
import com.zenrolia.Ui;
import com.zenrolia.Wait;
import com.zenrolia.module.login.LoginActivity;
import com.zenrolia.module.main.MainActivity;
import com.zenrolia.module.photo.PhotoViewActivity;
import com.zenrolia.module.web.WebViewActivity;
import com.zenrolia.net.api.ArticleService;
import com.zenrolia.net.api.Client;
import com.zenrolia.net.bean.ArticleServiceBean;
import com.zenrolia.net.bean.CategoryServiceBean;
import com.zenrolia.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Home tab, the article, the web page, the photo viewer and the screens nothing opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    /**
     * The home tab fills ten rows and two banners; loading more adds the next page's two rows, and
     * the second tab lists one article of its own.
     */
    @Test
    public void homeTabShowsBannersCategoriesAndPagesOfArticles() {
        MainActivity main = Ui.start(MainActivity.class);
        Wait.until(() -> Ui.rowCount(main.getWindow().getDecorView(), R.id.list_view) == 10);
        TabLayout tabs = (TabLayout) Ui.view(main, R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("健康资讯", tabs.getTabAt(0).getText().toString());
        // The banner view's first child is its ViewPager; the banner count is read from that
        // pager's adapter.
        ViewPager bannerPages = (ViewPager) ((android.view.ViewGroup) Ui.view(main, R.id.banner)).getChildAt(0);
        Wait.until(() -> bannerPages.getAdapter().getCount() == 2);

        // Ui.loadMore triggers the list's next page; the count rises from 10 to 12.
        Ui.loadMore(main.getWindow().getDecorView(), R.id.list_view);
        Wait.until(() -> Ui.rowCount(main.getWindow().getDecorView(), R.id.list_view) == 12);

        tabs.getTabAt(1).select();
        Wait.until(() -> Ui.rowCount(main.getWindow().getDecorView(), R.id.list_view) == 1);
        assertEquals("早餐怎么吃更健康",
                ((ArticleServiceBean.PostBean) Ui.rows(main.getWindow().getDecorView(), R.id.list_view).getItem(0)).getPostInfo().getTitle());
    }

    /** A row opens the article; its body comes from the detail query and the read is counted. */
    @Test
    public void aRowOpensTheArticleWithItsBodyAndCountsTheRead() {
        MainActivity main = Ui.start(MainActivity.class);
        Wait.until(() -> Ui.rowCount(main.getWindow().getDecorView(), R.id.list_view) == 10);
        Ui.row(main.getWindow().getDecorView(), R.id.list_view, 0).performClick();
        Intent open = Ui.next(main);
        assertEquals(ArticleDetailActivity.class.getName(), open.getComponent().getClassName());
        ArticleServiceBean.PostBean post = (ArticleServiceBean.PostBean) open.getSerializableExtra("cm_intent_data1");

        ArticleDetailActivity detail = Ui.start(ArticleDetailActivity.class, open);
        WebView web = (WebView) Ui.view(detail, R.id.content_view);
        // The body is loaded into the WebView with loadDataWithBaseURL once the detail query
        // returns, so the wait polls for that call.
        Wait.until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("这里是文章《" + post.getPostInfo().getTitle() + "》的正文"));
        // The read is counted asynchronously, so the wait polls the server until the post's read
        // count is no longer "0".
        Wait.until(() -> !"0".equals(Client.getService(ArticleService.class)
                .queryDetail(new ArticleServiceBean.QueryDetailReq(post.getPostId())).toBlocking().single()
                .getPost().get(0).getPostInfo().getRedAmt()));
    }

    /**
     * As a guest, the favourite button opens login. Logged in, favourite and like select their
     * buttons, each count reads "1", and the server reports both flags set.
     */
    @Test
    public void favouriteAndLikeSendAGuestToLoginThenCount() {
        ArticleServiceBean.PostBean post = Client.getService(ArticleService.class)
                .queryList(new ArticleServiceBean.QueryReq("c3", 0, 10)).toBlocking().single().getPost().get(0);
        Intent intent = new Intent().putExtra("cm_intent_data1", post).putExtra("cm_intent_data2", "c3");
        ArticleDetailActivity guest = Ui.start(ArticleDetailActivity.class, intent);
        Ui.click(guest, R.id.favourBtn);
        assertEquals(LoginActivity.class.getName(), Ui.next(guest).getComponent().getClassName());

        Accounts.loggedIn();
        // A fresh detail screen is started with the same intent once the account is logged in.
        ArticleDetailActivity detail = Ui.start(ArticleDetailActivity.class, intent);
        Ui.click(detail, R.id.favourBtn);
        Wait.until(() -> Ui.view(detail, R.id.favourBtn).isSelected());
        Ui.click(detail, R.id.upBtn);
        Wait.until(() -> Ui.view(detail, R.id.upBtn).isSelected());
        assertEquals("1", detail.post.getPostInfo().getCollectionAmt());
        assertEquals("1", detail.post.getPostInfo().getGoodAmt());
        ArticleServiceBean.PostBean seen = Client.getService(ArticleService.class)
                .queryDetail(new ArticleServiceBean.QueryDetailReq(post.getPostId())).toBlocking().single().getPost().get(0);
        assertTrue(seen.isCollection() && seen.isGood());
    }

    /** A list row's post is stale: the detail shows the server's collect and like state and counts. */
    @Test
    public void theDetailShowsTheServersStateOverTheListsStalePost() {
        // The post is taken from the list before logging in, so its collect and like state lags
        // behind the changes made next.
        ArticleServiceBean.PostBean listed = Client.getService(ArticleService.class)
                .queryList(new ArticleServiceBean.QueryReq("c2", 0, 10)).toBlocking().single().getPost().get(0);
        Accounts.loggedIn();
        ArticleService articles = Client.getService(ArticleService.class);
        articles.collect(new ArticleServiceBean.CollectReq(listed.getPostId(), 1)).toBlocking().single();
        articles.praise(new ArticleServiceBean.PraiseReq(listed.getPostId(), null, 1)).toBlocking().single();
        // The server's collection count after collecting is the number the detail must show.
        int collects = Integer.parseInt(articles.queryDetail(new ArticleServiceBean.QueryDetailReq(listed.getPostId()))
                .toBlocking().single().getPost().get(0).getPostInfo().getCollectionAmt());

        ArticleDetailActivity detail = Ui.start(ArticleDetailActivity.class,
                new Intent().putExtra("cm_intent_data1", listed).putExtra("cm_intent_data2", "c2"));
        // The detail screen must replace the list's values with the server's: both buttons
        // selected and the server's collection count shown.
        Wait.until(() -> Ui.view(detail, R.id.favourBtn).isSelected() && Ui.view(detail, R.id.upBtn).isSelected()
                && String.valueOf(collects).equals(amount(detail)));
        Ui.click(detail, R.id.favourBtn);
        Wait.until(() -> !Ui.view(detail, R.id.favourBtn).isSelected());
        // Uncollecting deselects the button and lowers the shown count by exactly one.
        assertEquals(String.valueOf(collects - 1), amount(detail));
        assertFalse(articles.queryDetail(new ArticleServiceBean.QueryDetailReq(listed.getPostId())).toBlocking().single()
                .getPost().get(0).isCollection());
    }

    /** the collection count on the detail's bottom bar, with its bindings applied */
    private static String amount(ArticleDetailActivity detail) {
        // Pending data-binding changes are applied first; without this the text view could still
        // show an older count.
        detail.binding.executePendingBindings();
        return detail.binding.collectionAmtView.getText().toString();
    }

    /** A tap on a category's row reaches the list's item click, which opens the article. */
    @Test
    public void categoryListAndDemoListFragmentsFillTheirListsInAHost() {
        // A bare FragmentActivity hosts both fragments, so no tab logic takes part.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CategoryServiceBean.Category category = new CategoryServiceBean.Category("c1", "健康资讯", null, "0", 0, 1, 0, 0, null, null, false, null, null);
        ArticleFragment articles = ArticleFragment.newInstance(category);
        NewArticleFragment demo = (NewArticleFragment) NewArticleFragment.newInstance(0);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, articles).add(android.R.id.content, demo).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        // The article list is awaited only after the fragment is marked visible to the user; the
        // demo list is checked at once with seven rows.
        articles.setUserVisibleHint(true);
        Wait.until(() -> Ui.rowCount(articles.getView(), R.id.list_view) == 10);
        assertEquals(7, Ui.rowCount(demo.getView(), R.id.listview));
        android.widget.ListView list = (android.widget.ListView) articles.getView().findViewById(R.id.list_view);
        // An unmeasured list has no child views to tap; an exact 720×1200 layout creates the rows
        // that Ui.tapOnce hits.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1200, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        Ui.tapOnce(list);
        assertEquals(ArticleDetailActivity.class.getName(), Ui.next(host).getComponent().getClassName());
    }

    /**
     * The intro's login button opens login and finishes the intro. The web screen shows its title
     * and URL and closes from its right button. The photo viewer pages through both paths.
     */
    @Test
    public void introWebPageAndPhotoViewerDoTheirJobs() {
        IntroActivity intro = Ui.start(IntroActivity.class);
        Ui.click(intro, R.id.login);
        assertEquals(LoginActivity.class.getName(), Ui.next(intro).getComponent().getClassName());
        assertTrue(intro.isFinishing());

        WebViewActivity web = Ui.start(WebViewActivity.class, new Intent()
                .putExtra(WebViewActivity.EXTRA_URL, "http://127.0.0.1/about").putExtra(WebViewActivity.EXTRA_TITLE, "关于"));
        assertEquals("关于", Ui.text(web, R.id.title_text));
        assertEquals("http://127.0.0.1/about", shadowOf((WebView) Ui.view(web, R.id.web_view)).getLastLoadedUrl());
        Ui.click(web, R.id.title_right_btn);
        assertTrue(web.isFinishing());

        PhotoViewActivity photos = Ui.start(PhotoViewActivity.class, new Intent()
                .putExtra("cm_intent_data1", new ArrayList<>(Arrays.asList("/images/files/a.png", "/images/files/b.png"))));
        // The viewer's pager is the first child of the content view.
        ViewPager pager = (ViewPager) ((android.view.ViewGroup) photos.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        assertFalse(photos.isFinishing());
    }
}
