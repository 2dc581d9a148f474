/*
 * Checks the network beans as a plain Gson reads and writes them, the way Retrofit's converter
 * does. It also checks two places where beans meet the app: ArticleListAdapter matching a
 * serialised copy of a post, and UserSession restoring when nothing is stored. Request beans take
 * uid and token from the UserSession singleton when they are built, so the session is set before
 * they are created.
 */
package com.zenrolia.net.bean;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenrolia.module.session.UserSession;
import com.zenrolia.module.community.ArticleListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/** The beans as Retrofit's Gson converter writes and reads them. */
@RunWith(RobolectricTestRunner.class)
public class BeansTest {

    /**
     * A Gson with default settings maps fields by their Java names, so every JSON key below must
     * match a field name exactly.
     */
    private final Gson gson = new Gson();

    @Test
    public void postJsonFillsEveryFieldTheScreensRead() {
        // Every value is distinct, so a getter that reads the wrong field shows up as a mismatch
        // in the joined string below.
        String json = "{\"respCode\":\"000000\",\"post\":[{\"postId\":\"7\",\"postInfo\":{\"title\":\"T\",\"simpleContent\":\"S\","
                + "\"created\":\"1\",\"categoryId\":\"c1\",\"categoryType\":\"2\",\"location\":\"L\",\"redAmt\":\"3\",\"goodAmt\":\"4\","
                + "\"collectionAmt\":\"5\",\"commentsAmt\":\"6\"},\"context\":{\"content\":\"<p>x</p>\"},"
                + "\"postImages\":[{\"imageUrl\":\"/a.png\"}],\"user\":{\"uid\":\"9\",\"nickname\":\"N\",\"sex\":1,\"member\":true},"
                + "\"collection\":true,\"good\":false}]}";
        ArticleServiceBean.PostBean post = gson.fromJson(json, ArticleServiceBean.QueryResp.class).getPost().get(0);
        ArticleServiceBean.Article info = post.getPostInfo();
        // Counts arrive as JSON strings and are read back as strings, e.g. "goodAmt":"4" gives "4"
        // in the ninth slot.
        assertEquals("7|T|S|1|c1|2|L|3|4|5|6", post.getPostId() + "|" + info.getTitle() + "|" + info.getSimpleContent() + "|"
                + info.getCreated() + "|" + info.getCategoryId() + "|" + info.getCategoryType() + "|" + info.getLocation() + "|"
                + info.getRedAmt() + "|" + info.getGoodAmt() + "|" + info.getCollectionAmt() + "|" + info.getCommentsAmt());
        assertEquals("<p>x</p>", post.getContext().getContent());
        assertEquals("/a.png", post.getPostImages().get(0).getImageUrl());
        assertEquals("9 N 1 true", post.getUser().getUid() + " " + post.getUser().getNickname() + " "
                + post.getUser().getSex() + " " + post.getUser().isMember());
        assertEquals("true false", post.isCollection() + " " + post.isGood());
    }

    @Test
    public void requestsCarryTheSessionsUidAndToken() {
        // CollectReq is given neither uid nor token; the assertion shows it took "42" and "tok"
        // from the session when constructed.
        UserSession.getInstance().setUid("42");
        UserSession.getInstance().setToken("tok");
        JsonObject body = gson.toJsonTree(new ArticleServiceBean.CollectReq("7", -1)).getAsJsonObject();
        assertEquals("42 tok 7 -1", body.get("uid").getAsString() + " " + body.get("token").getAsString() + " "
                + body.get("postId").getAsString() + " " + body.get("type").getAsInt());
        // UserBean also carries the session token when serialised.
        JsonObject profile = gson.toJsonTree(new UserServiceBean.UserBean("42", "N")).getAsJsonObject();
        assertEquals("tok", profile.get("token").getAsString());
    }

    /** A post that came back through an Intent (serialised) still finds its row in a list. */
    @Test
    public void aCopyOfAPostRefreshesAndRemovesItsRow() throws Exception {
        // A post with only an id, a title and a user's uid is enough for the adapter to match and
        // draw it.
        ArticleServiceBean.PostBean post = gson.fromJson("{\"postId\":\"7\",\"postInfo\":{\"title\":\"old\"},\"user\":{\"uid\":\"9\"}}",
                ArticleServiceBean.PostBean.class);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(post);
        // Java serialisation yields a separate object equal in content, like a post returned
        // through an Intent extra.
        ArticleServiceBean.PostBean copy = (ArticleServiceBean.PostBean) new ObjectInputStream(
                new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("9", copy.getUser().getUid());

        List<ArticleServiceBean.PostBean> rows = new ArrayList<>();
        rows.add(post);
        ArticleListAdapter adapter = new ArticleListAdapter(RuntimeEnvironment.getApplication(), rows, null);
        // refreshItem must find the row by the post's content rather than its identity; assertSame
        // proves the row now holds the copy.
        adapter.refreshItem(copy);
        assertSame(copy, adapter.getItem(0));
        adapter.remove(copy);
        assertEquals(0, adapter.getCount());
    }

    /** Parts the server may leave out: a post's user, a share user's official flag. */
    @Test
    public void missingPartsOfAnAnswerAreShownAsAbsent() {
        List<ArticleServiceBean.PostBean> rows = new ArrayList<>();
        // This post has no user at all, yet getView must still build its row.
        rows.add(gson.fromJson("{\"postId\":\"7\",\"postInfo\":{\"title\":\"T\",\"categoryType\":\"1\"}}", ArticleServiceBean.PostBean.class));
        assertNotNull(new ArticleListAdapter(RuntimeEnvironment.getApplication(), rows, null)
                .getView(0, null, new android.widget.FrameLayout(RuntimeEnvironment.getApplication())));
        // A share user whose JSON lacks the official flag reads as false.
        assertFalse(gson.fromJson("{\"user\":{\"uid\":\"9\"}}", com.zenrolia.bean.HealthShareBean.class).isGuanfang());
    }

    @Test
    public void anEmptyStoredProfileRestoresAsNoProfile() {
        // With nothing stored, init leaves no profile and sets the guest uid.
        UserSession.init(RuntimeEnvironment.getApplication());
        assertNull(UserSession.getInstance().getProfile());
        assertEquals(UserSession.GUEST_UID, UserSession.getInstance().getUid());
    }
}
