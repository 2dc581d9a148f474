/*
 * Calls the test server through the app's own Retrofit services, blocking on each observable with
 * toBlocking().single(). Every request therefore finishes before the next line runs. Accounts
 * registers numbers and signs users in, which puts their uid and token into UserSession for later
 * requests. The tests cover registration with the code the server recorded, a post's path from
 * image upload to collection counts, and the refusals the server returns as response codes.
 */
package com.zenrolia.server;

import com.zenrolia.Accounts;
import com.zenrolia.TestApp;
import com.zenrolia.module.session.UserSession;
import com.zenrolia.net.api.ArticleService;
import com.zenrolia.net.api.Client;
import com.zenrolia.net.api.CodeService;
import com.zenrolia.net.api.CommentService;
import com.zenrolia.net.api.ImageService;
import com.zenrolia.net.api.UserService;
import com.zenrolia.net.bean.ArticleServiceBean;
import com.zenrolia.net.bean.BaseRequest;
import com.zenrolia.net.bean.CodeServiceBean;
import com.zenrolia.net.bean.CommentServiceBean;
import com.zenrolia.net.bean.ImageServiceBean;
import com.zenrolia.net.bean.ResponseStatus;
import com.zenrolia.net.bean.UserServiceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The server stand-in, through the app's own Retrofit services. */
@RunWith(RobolectricTestRunner.class)
public class StubServerTest {

    @Test
    public void registerWithTheRecordedCodeThenLogIn() {
        // newPhone gives a number not yet registered; register returns the new user's uid.
        String phone = Accounts.newPhone();
        String uid = Accounts.register(phone, "secret123");
        UserServiceBean.LoginResp login = Client.getService(UserService.class)
                .login(new UserServiceBean.LoginReq(phone, "secret123", 0)).toBlocking().single();
        assertTrue(ResponseStatus.isSuccessful(login.getRespCode()));
        assertEquals(uid, login.getUid());
        assertNotNull(login.getToken());
    }

    @Test
    public void postWithImageCommentCollectAndPraiseShowInTheMyQueries() {
        String uid = Accounts.loggedIn();
        ArticleService articles = Client.getService(ArticleService.class);
        Map<String, RequestBody> parts = new HashMap<>();
        // One multipart part of three bytes, sent as PNG; the server answers with one stored path.
        parts.put("file1\"; filename=\"image1.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3}));
        ImageServiceBean.PostImgResp upload = Client.getService(ImageService.class).uploadPostImg(parts).toBlocking().single();
        List<String> paths = upload.getPath();
        assertEquals(1, paths.size());
        // The returned path is passed as the post's images, and it must come back as the post's
        // image URL.
        assertTrue(ResponseStatus.isSuccessful(articles.add(new ArticleServiceBean.AddReq("标题", "正文内容", "c11", "上海", paths))
                .toBlocking().single().getRespCode()));

        ArticleServiceBean.PostBean mine = articles.myPublish(new ArticleServiceBean.MyReq(0, 10)).toBlocking().single().getPost().get(0);
        assertEquals(paths.get(0), mine.getPostImages().get(0).getImageUrl());
        assertEquals(uid, mine.getUser().getUid());
        String postId = mine.getPostId();
        // One comment, collect, praise and read by the same user bring each matching count to "1"
        // and set the collection and good flags.
        Client.getService(CommentService.class).add(new CommentServiceBean.AddReq(postId, "", "写得好", uid)).toBlocking().single();
        articles.collect(new ArticleServiceBean.CollectReq(postId, 1)).toBlocking().single();
        articles.praise(new ArticleServiceBean.PraiseReq(postId, null, 1)).toBlocking().single();
        articles.read(new ArticleServiceBean.ReadReq(postId)).toBlocking().single();

        ArticleServiceBean.PostBean collected = articles.myCollection(new ArticleServiceBean.MyReq(1, 0, 10)).toBlocking().single().getPost().get(0);
        assertEquals(postId, collected.getPostId());
        assertTrue(collected.isCollection());
        assertTrue(collected.isGood());
        assertEquals("1", collected.getPostInfo().getCommentsAmt());
        assertEquals("1", collected.getPostInfo().getCollectionAmt());
        assertEquals("1", collected.getPostInfo().getGoodAmt());
        assertEquals("1", collected.getPostInfo().getRedAmt());
        assertEquals("写得好", Client.getService(CommentService.class).query(new CommentServiceBean.QueryReq(postId, 0, 10))
                .toBlocking().single().getPostComments().get(0).getComments().getContent());
        // The post went to category "c11", and myQuestion answers with an empty list rather than
        // null.
        assertEquals(Collections.emptyList(), articles.myQuestion(new ArticleServiceBean.MyReq(0, 10)).toBlocking().single().getPost());
    }

    @Test
    public void refusesWrongCodeWrongPasswordUnknownTokenAndOthersComments() {
        String phone = Accounts.newPhone();
        Client.getService(CodeService.class).send(new CodeServiceBean.SendReq(phone)).toBlocking().single();
        // Picks a code that cannot equal the recorded one: "111111" when the server recorded
        // "000000", otherwise "000000".
        String wrong = TestApp.server.lastCode(phone).equals("000000") ? "111111" : "000000";
        assertFalse(ResponseStatus.isSuccessful(Client.getService(UserService.class)
                .register(new UserServiceBean.RegisterReq(phone, "secret123", 0, wrong)).toBlocking().single().getRespCode()));

        // After a real registration, a password one character off must still be refused.
        Accounts.register(phone, "secret123");
        assertFalse(ResponseStatus.isSuccessful(Client.getService(UserService.class)
                .login(new UserServiceBean.LoginReq(phone, "secret124", 0)).toBlocking().single().getRespCode()));

        // The author comments on the first post of category "c1" and keeps the returned comment
        // id.
        String author = Accounts.loggedIn();
        ArticleServiceBean.PostBean post = Client.getService(ArticleService.class)
                .queryList(new ArticleServiceBean.QueryReq("c1", 0, 10)).toBlocking().single().getPost().get(0);
        String commentId = Client.getService(CommentService.class)
                .add(new CommentServiceBean.AddReq(post.getPostId(), "", "我的评论", author)).toBlocking().single().getCommentId();
        // Signing in again switches the session to a new user, so deleting the author's comment
        // returns FORBIDDEN.
        Accounts.loggedIn();
        assertEquals(StubServer.FORBIDDEN, Client.getService(CommentService.class)
                .delete(new CommentServiceBean.DeleteReq(commentId)).toBlocking().single().getRespCode());

        // With a token the server never issued, even logout answers BAD_TOKEN.
        UserSession.getInstance().setToken("not-a-token");
        assertEquals(StubServer.BAD_TOKEN, Client.getService(UserService.class)
                .logout(new BaseRequest()).toBlocking().single().getRespCode());
    }
}
