/*
 * Stand-in for the app's REST server (Client.BASE_URL, which can't be had). It serves exactly the
 * endpoints of net/api on 127.0.0.1 and a free port and keeps its data in memory: accounts with
 * passwords and tokens, SMS codes that it records instead of sending, posts, comments,
 * collections, praises and counts, uploaded images (served back at their paths) and reports.
 * Categories, banners and a few articles, which the app has no screen to make, come from
 * seed.json beside this file.
 */
package com.zenrolia.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class StubServer {

    static final String OK = "000000";
    static final String BAD_REQUEST = "100001";
    static final String BAD_TOKEN = "100002";
    static final String LOGIN_FAILED = "200001";
    static final String BAD_CODE = "200002";
    static final String PHONE_TAKEN = "200003";
    static final String NOT_FOUND = "300001";
    static final String FORBIDDEN = "300002";

    private static final String FILES = "/images/files/";
    private static final int PAGE_SIZE = 10;
    /** 分类里列出的最近发帖人数 */
    private static final int LATELY_USERS = 5;

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final Random random = new Random();

    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, JsonObject> categories = new LinkedHashMap<>();
    final List<JsonObject> banners = new ArrayList<>();
    final Map<String, Post> posts = new LinkedHashMap<>();
    final Map<String, JsonObject> comments = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    public final List<JsonObject> reports = new ArrayList<>();
    public final PpuApi ppu;
    /** 请求地址含有这段文字时答HTTP 500，如同服务器出错(测试设置) */
    public volatile String broken;
    private int nextId = 1000;

    static class Post {
        String postId;
        String uid;
        String categoryId;
        String title;
        String content;
        String created;
        String location;
        List<String> images = new ArrayList<>();
        int reads;
        Set<String> collectors = new LinkedHashSet<>();
        Set<String> praisers = new LinkedHashSet<>();
    }

    public StubServer() throws IOException {
        ppu = new PpuApi(this, seed().getAsJsonObject("ppu"));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
    }

    /** 启动在本机的空闲端口，返回根地址，如 http://127.0.0.1:34567/ */
    public String start() {
        http.start();
        return url();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** 最近一次发给这个手机号的验证码(替代短信) */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    // ------------------------------------------------------------------ dispatch

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String path = exchange.getRequestURI().getPath();
        if (broken != null && exchange.getRequestURI().toString().contains(broken)) {
            send(exchange, 500, new byte[0], "text/plain");
            return;
        }
        try {
            if ("GET".equals(exchange.getRequestMethod()) && path.startsWith(FILES)) {
                byte[] file;
                synchronized (this) {
                    file = files.get(path.substring(FILES.length()));
                }
                send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file, "image/png");
                return;
            }
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            JsonObject result;
            synchronized (this) {
                if (path.endsWith("/index.php")) {
                    result = ppu(path, exchange.getRequestURI().getRawQuery(), body, type);
                } else if (type != null && type.startsWith("multipart/")) {
                    result = upload(path, multipart(body, type));
                } else {
                    String text = new String(body, StandardCharsets.UTF_8);
                    JsonObject req = text.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
                    result = route(path, req);
                }
            }
            if (result == null) {
                send(exchange, 404, new byte[0], "text/plain");
            } else {
                send(exchange, 200, gson.toJson(result).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
            }
        } catch (RuntimeException e) {
            send(exchange, 200, gson.toJson(fail(BAD_REQUEST, "请求有误: " + e.getMessage())).getBytes(StandardCharsets.UTF_8),
                    "application/json; charset=utf-8");
        }
    }

    private JsonObject route(String path, JsonObject req) {
        switch (path) {
            case "/identifyCode/send": return sendCode(req);
            case "/user/regist": return register(req);
            case "/user/login": return login(req);
            case "/user/changePwd": return changePassword(req);
            case "/user/loginout": return logout(req);
            case "/user/update": return updateUser(req);
            case "/user/queryByIds": return queryUsers(req);
            case "/category/query": return queryCategories(req);
            case "/category/queryBatch": return queryCategoryBatch(req);
            case "/banner/query": return queryBanners(req);
            case "/post/create": return createPost(req);
            case "/post/queryByCid": return queryPosts(req);
            case "/post/queryByPostid": return queryPost(req);
            case "/post/read": return readPost(req);
            case "/post/collection": return collect(req);
            case "/post/praise": return praise(req);
            case "/post/delete": return deletePost(req);
            case "/post/comment": return addComment(req, str(req, "postId"), null, str(req, "content"));
            case "/post/queryMyCollection": return myPosts(req, "collection");
            case "/post/queryMyPublish": return myPosts(req, "publish");
            case "/post/queryMyqQuestion": return myPosts(req, "question");
            case "/comment/create": return addComment(req, str(req, "postId"), str(req, "commentId"), str(req, "content"));
            case "/comment/query": return queryComments(req);
            case "/comment/delete": return deleteComment(req);
            case "/images/getImgHost": return imageHost();
            case "/tsreport/create": return report(req);
            default: return null;
        }
    }

    // ------------------------------------------------------------------ accounts

    private JsonObject sendCode(JsonObject req) {
        String phone = str(req, "phone");
        if (phone == null || !phone.matches("\\d{11}")) {
            return fail(BAD_REQUEST, "手机号格式不正确");
        }
        codes.put(phone, String.format("%06d", random.nextInt(1000000)));
        return ok();
    }

    /** 验证码只能用一次 */
    private boolean takeCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(codes.get(phone))) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    private JsonObject register(JsonObject req) {
        String phone = str(req, "phone");
        String password = str(req, "password");
        if (password == null || password.length() < 6) {
            return fail(BAD_REQUEST, "密码不能少于6位");
        }
        if (userByPhone(phone) != null) {
            return fail(PHONE_TAKEN, "该手机号已注册");
        }
        if (!takeCode(phone, str(req, "code"))) {
            return fail(BAD_CODE, "验证码错误");
        }
        JsonObject user = new JsonObject();
        String uid = newId();
        user.addProperty("uid", uid);
        user.addProperty("phone", phone);
        user.addProperty("password", password);
        user.addProperty("nickname", "用户" + phone.substring(phone.length() - 4));
        user.addProperty("created", now());
        users.put(uid, user);
        return ok("uid", new JsonPrimitive(uid));
    }

    private JsonObject login(JsonObject req) {
        JsonObject user = userByPhone(str(req, "username"));
        if (user == null || !str(user, "password").equals(str(req, "password"))) {
            return fail(LOGIN_FAILED, "用户名或密码错误");
        }
        String uid = str(user, "uid");
        String token = UUID.randomUUID().toString();
        tokens.put(token, uid);
        JsonObject resp = ok();
        resp.addProperty("uid", uid);
        resp.addProperty("token", token);
        return resp;
    }

    private JsonObject changePassword(JsonObject req) {
        String phone = str(req, "phone");
        JsonObject user = userByPhone(phone);
        if (user == null) {
            return fail(NOT_FOUND, "该手机号未注册");
        }
        String password = str(req, "password");
        if (password == null || password.length() < 6) {
            return fail(BAD_REQUEST, "密码不能少于6位");
        }
        if (!takeCode(phone, str(req, "code"))) {
            return fail(BAD_CODE, "验证码错误");
        }
        user.addProperty("password", password);
        return ok();
    }

    private JsonObject logout(JsonObject req) {
        if (caller(req) == null) {
            return badToken();
        }
        tokens.remove(str(req, "token"));
        return ok();
    }

    private JsonObject updateUser(JsonObject req) {
        String uid = caller(req);
        if (uid == null) {
            return badToken();
        }
        JsonObject user = users.get(uid);
        for (String key : new String[]{"nickname", "headPortrait", "sex", "birthday", "emotion", "domicile",
                "hometown", "hobby", "medicalExp"}) {
            if (req.has(key) && !req.get(key).isJsonNull()) {
                user.add(key, req.get(key));
            }
        }
        return ok();
    }

    private JsonObject queryUsers(JsonObject req) {
        JsonArray list = new JsonArray();
        if (req.has("uids")) {
            for (JsonElement id : req.getAsJsonArray("uids")) {
                JsonObject user = users.get(id.getAsString());
                if (user != null) {
                    list.add(publicUser(user));
                }
            }
        }
        return ok("users", list);
    }

    // ------------------------------------------------------------------ categories, banners

    private JsonObject queryCategories(JsonObject req) {
        JsonArray list = new JsonArray();
        for (JsonObject c : categories.values()) {
            if (intOf(c, "categoryType") == intOf(req, "categoryType") && "0".equals(str(c, "parentId"))) {
                list.add(category(c));
            }
        }
        return ok("categorys", list);
    }

    private JsonObject queryCategoryBatch(JsonObject req) {
        Set<Integer> types = new LinkedHashSet<>();
        if (req.has("categoryTypeList")) {
            for (JsonElement t : req.getAsJsonArray("categoryTypeList")) {
                types.add(t.getAsInt());
            }
        }
        String parentId = str(req, "parentId");
        JsonArray list = new JsonArray();
        for (JsonObject c : categories.values()) {
            if (types.contains(intOf(c, "categoryType")) && str(c, "parentId").equals(parentId)) {
                list.add(category(c));
            }
        }
        return ok("categorys", list);
    }

    /** 分类连同帖子数、评论数(含子分类)，和最近发帖的几个人(新的在前)的uid及头像 */
    private JsonObject category(JsonObject c) {
        JsonObject out = copy(c);
        int postAmt = 0;
        int commentAmt = 0;
        List<Post> found = new ArrayList<>();
        for (Post p : posts.values()) {
            if (inCategory(p, str(c, "categoryId"))) {
                postAmt++;
                commentAmt += commentCount(p.postId);
                found.add(p);
            }
        }
        out.addProperty("postAmt", postAmt);
        out.addProperty("commentAmt", commentAmt);
        found.sort((a, b) -> Long.compare(Long.parseLong(b.created), Long.parseLong(a.created)));
        Set<String> lately = new LinkedHashSet<>();
        JsonObject portraits = new JsonObject();
        for (Post p : found) {
            if (lately.size() < LATELY_USERS && lately.add(p.uid) && users.containsKey(p.uid)) {
                portraits.addProperty(p.uid, str(users.get(p.uid), "headPortrait"));
            }
        }
        out.addProperty("latelyUid", String.join(",", lately));
        out.add("latelyHeadPortraits", portraits);
        return out;
    }

    private JsonObject queryBanners(JsonObject req) {
        JsonArray list = new JsonArray();
        for (JsonObject b : banners) {
            if (intOf(b, "type") == intOf(req, "type")) {
                list.add(b);
            }
        }
        return ok("banners", list);
    }

    // ------------------------------------------------------------------ posts

    private JsonObject createPost(JsonObject req) {
        String uid = caller(req);
        if (uid == null) {
            return badToken();
        }
        String categoryId = str(req, "categoryId");
        String content = str(req, "content");
        if (!categories.containsKey(categoryId)) {
            return fail(NOT_FOUND, "分类不存在");
        }
        if (content == null || content.trim().isEmpty()) {
            return fail(BAD_REQUEST, "内容不能为空");
        }
        Post p = new Post();
        p.postId = newId();
        p.uid = uid;
        p.categoryId = categoryId;
        p.title = str(req, "title");
        p.content = content;
        p.location = str(req, "address");
        p.created = now();
        if (req.has("paths") && req.get("paths").isJsonArray()) {
            for (JsonElement path : req.getAsJsonArray("paths")) {
                p.images.add(path.getAsString());
            }
        }
        posts.put(p.postId, p);
        return ok();
    }

    /** 分页查询某分类(含其子分类)的帖子，新的在前 */
    private JsonObject queryPosts(JsonObject req) {
        String categoryId = str(req, "categoryId");
        String viewer = caller(req);
        List<Post> found = new ArrayList<>();
        for (Post p : posts.values()) {
            if (inCategory(p, categoryId)) {
                found.add(p);
            }
        }
        return postPage(found, req, viewer);
    }

    private JsonObject queryPost(JsonObject req) {
        Post p = posts.get(str(req, "postId"));
        if (p == null) {
            return fail(NOT_FOUND, "帖子不存在");
        }
        JsonArray list = new JsonArray();
        list.add(post(p, caller(req), true));
        return ok("post", list);
    }

    private JsonObject readPost(JsonObject req) {
        Post p = posts.get(str(req, "postId"));
        if (p == null) {
            return fail(NOT_FOUND, "帖子不存在");
        }
        p.reads++;
        return ok();
    }

    private JsonObject collect(JsonObject req) {
        return toggle(req, true);
    }

    private JsonObject praise(JsonObject req) {
        return toggle(req, false);
    }

    /** type为1时加入，-1时取消 */
    private JsonObject toggle(JsonObject req, boolean collection) {
        String uid = caller(req);
        if (uid == null) {
            return badToken();
        }
        Post p = posts.get(str(req, "postId"));
        if (p == null) {
            return fail(NOT_FOUND, "帖子不存在");
        }
        Set<String> set = collection ? p.collectors : p.praisers;
        if (intOf(req, "type") == 1) {
            set.add(uid);
        } else {
            set.remove(uid);
        }
        return ok();
    }

    private JsonObject deletePost(JsonObject req) {
        String uid = caller(req);
        if (uid == null) {
            return badToken();
        }
        Post p = posts.get(str(req, "postId"));
        if (p == null) {
            return fail(NOT_FOUND, "帖子不存在");
        }
        if (!p.uid.equals(uid)) {
            return fail(FORBIDDEN, "只能删除自己的帖子");
        }
        posts.remove(p.postId);
        comments.values().removeIf(c -> p.postId.equals(str(c, "postId")));
        return ok();
    }

    /** collection: 按type(0文章 1帖子 2提问)收藏的；publish: 发的帖子；question: 提的问题 */
    private JsonObject myPosts(JsonObject req, String which) {
        String uid = caller(req);
        if (uid == null) {
            return badToken();
        }
        List<Post> found = new ArrayList<>();
        for (Post p : posts.values()) {
            int type = categoryType(p);
            boolean match;
            if ("collection".equals(which)) {
                match = p.collectors.contains(uid) && type == intOf(req, "type");
            } else {
                match = p.uid.equals(uid) && ("question".equals(which) ? type == 2 : type != 2);
            }
            if (match) {
                found.add(p);
            }
        }
        return postPage(found, req, uid);
    }

    private JsonObject postPage(List<Post> found, JsonObject req, String viewer) {
        found.sort((a, b) -> Long.compare(Long.parseLong(b.created), Long.parseLong(a.created)));
        JsonArray list = new JsonArray();
        for (Post p : page(found, req)) {
            list.add(post(p, viewer, false));
        }
        return ok("post", list);
    }

    /** 列表里的帖子不带正文，详情才带 */
    private JsonObject post(Post p, String viewer, boolean withContent) {
        JsonObject info = new JsonObject();
        info.addProperty("title", p.title);
        info.addProperty("simpleContent", simple(p.content));
        info.addProperty("created", p.created);
        info.addProperty("categoryId", p.categoryId);
        info.addProperty("categoryType", String.valueOf(categoryType(p)));
        info.addProperty("location", p.location);
        info.addProperty("redAmt", String.valueOf(p.reads));
        info.addProperty("goodAmt", String.valueOf(p.praisers.size()));
        info.addProperty("collectionAmt", String.valueOf(p.collectors.size()));
        info.addProperty("commentsAmt", String.valueOf(commentCount(p.postId)));
        JsonObject context = new JsonObject();
        if (withContent) {
            context.addProperty("content", p.content);
        }
        JsonArray images = new JsonArray();
        for (String path : p.images) {
            JsonObject image = new JsonObject();
            image.addProperty("imageUrl", path);
            images.add(image);
        }
        JsonObject out = new JsonObject();
        out.addProperty("postId", p.postId);
        out.add("postInfo", info);
        out.add("context", context);
        out.add("postImages", images);
        JsonObject author = users.get(p.uid);
        if (author != null) {
            out.add("user", publicUser(author));
        }
        out.addProperty("collection", viewer != null && p.collectors.contains(viewer));
        out.addProperty("good", viewer != null && p.praisers.contains(viewer));
        return out;
    }

    // ------------------------------------------------------------------ comments

    private JsonObject addComment(JsonObject req, String postId, String parentId, String content) {
        String uid = caller(req);
        if (uid == null) {
            return badToken();
        }
        if (!posts.containsKey(postId)) {
            return fail(NOT_FOUND, "帖子不存在");
        }
        if (content == null || content.trim().isEmpty()) {
            return fail(BAD_REQUEST, "评论不能为空");
        }
        JsonObject comment = new JsonObject();
        String commentId = newId();
        comment.addProperty("commentId", commentId);
        comment.addProperty("postId", postId);
        comment.addProperty("parentId", parentId == null ? "" : parentId);
        JsonObject parent = comments.get(parentId);
        comment.addProperty("replyUid", parent == null ? "" : str(parent, "uid"));
        comment.addProperty("content", content);
        comment.addProperty("uid", uid);
        comment.addProperty("created", now());
        comments.put(commentId, comment);
        return ok("commentId", new JsonPrimitive(commentId));
    }

    /** 分页查询帖子的评论，新的在前 */
    private JsonObject queryComments(JsonObject req) {
        String postId = str(req, "postId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : comments.values()) {
            if (postId != null && postId.equals(str(c, "postId"))) {
                found.add(0, c);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : page(found, req)) {
            JsonObject wrapper = new JsonObject();
            wrapper.addProperty("commentId", str(c, "commentId"));
            wrapper.add("comments", c);
            JsonObject author = users.get(str(c, "uid"));
            if (author != null) {
                wrapper.add("user", publicUser(author));
            }
            list.add(wrapper);
        }
        return ok("postComments", list);
    }

    private JsonObject deleteComment(JsonObject req) {
        String uid = caller(req);
        if (uid == null) {
            return badToken();
        }
        JsonObject comment = comments.get(str(req, "commentId"));
        if (comment == null) {
            return fail(NOT_FOUND, "评论不存在");
        }
        if (!uid.equals(str(comment, "uid"))) {
            return fail(FORBIDDEN, "只能删除自己的评论");
        }
        comments.remove(str(comment, "commentId"));
        return ok();
    }

    // ------------------------------------------------------------------ images, reports

    /** 保存上传的文件，返回"file"开头的各部分的路径；头像的路径同时记进uid的资料 */
    private JsonObject upload(String path, Map<String, Part> parts) {
        if (!"/images/uploadPostImg".equals(path) && !"/images/uploadHead".equals(path)) {
            return null;
        }
        JsonArray paths = new JsonArray();
        for (Map.Entry<String, Part> e : parts.entrySet()) {
            if (e.getValue().filename == null) {
                continue;
            }
            String name = store(e.getValue().data);
            if (e.getKey().startsWith("file")) {
                paths.add(name);
            }
        }
        if (paths.size() == 0) {
            return fail(BAD_REQUEST, "没有上传图片");
        }
        // 头像随上传的uid存进用户资料
        Part uid = parts.get("uid");
        if ("/images/uploadHead".equals(path) && uid != null && users.containsKey(new String(uid.data, StandardCharsets.UTF_8))) {
            users.get(new String(uid.data, StandardCharsets.UTF_8)).addProperty("headPortrait", paths.get(0).getAsString());
        }
        return ok("path", paths);
    }

    /** 存下一个上传的文件，返回它的路径 */
    String store(byte[] data) {
        String name = newId() + ".png";
        files.put(name, data);
        return FILES + name;
    }

    /** 另一版本的接口：表单或多部件的字段交给PpuApi，出错时按它的格式回答 */
    private JsonObject ppu(String path, String query, byte[] body, String type) {
        Map<String, String> text = new HashMap<>();
        Map<String, byte[]> uploads = new HashMap<>();
        try {
            if (type != null && type.startsWith("multipart/")) {
                for (Map.Entry<String, Part> e : multipart(body, type).entrySet()) {
                    if (e.getValue().filename == null) {
                        text.put(e.getKey(), new String(e.getValue().data, StandardCharsets.UTF_8));
                    } else {
                        uploads.put(e.getKey(), e.getValue().data);
                    }
                }
            } else {
                text = PpuApi.form(new String(body, StandardCharsets.UTF_8));
            }
            return ppu.handle(path, query, text, uploads);
        } catch (RuntimeException e) {
            return PpuApi.fail("请求有误: " + e.getMessage());
        }
    }

    private JsonObject imageHost() {
        return ok("host", new JsonPrimitive(url()));
    }

    private JsonObject report(JsonObject req) {
        if (str(req, "content") == null || str(req, "content").trim().isEmpty()) {
            return fail(BAD_REQUEST, "举报内容不能为空");
        }
        JsonObject r = copy(req);
        r.remove("token");
        r.addProperty("reporter", caller(req));
        reports.add(r);
        return ok();
    }

    // ------------------------------------------------------------------ helpers

    /** 请求里的token对应的uid；token未知或与uid不符时为null */
    private String caller(JsonObject req) {
        String uid = tokens.get(str(req, "token"));
        return uid != null && uid.equals(str(req, "uid")) ? uid : null;
    }

    private JsonObject userByPhone(String phone) {
        for (JsonObject u : users.values()) {
            if (str(u, "phone").equals(phone)) {
                return u;
            }
        }
        return null;
    }

    private JsonObject publicUser(JsonObject user) {
        JsonObject out = copy(user);
        out.remove("password");
        out.remove("phone");
        return out;
    }

    private boolean inCategory(Post p, String categoryId) {
        JsonObject c = categories.get(p.categoryId);
        return p.categoryId.equals(categoryId) || (c != null && str(c, "parentId").equals(categoryId));
    }

    private int categoryType(Post p) {
        JsonObject c = categories.get(p.categoryId);
        return c == null ? 0 : intOf(c, "categoryType");
    }

    private int commentCount(String postId) {
        int n = 0;
        for (JsonObject c : comments.values()) {
            if (postId.equals(str(c, "postId"))) {
                n++;
            }
        }
        return n;
    }

    private <T> List<T> page(List<T> all, JsonObject req) {
        int size = req.has("size") && intOf(req, "size") > 0 ? intOf(req, "size") : PAGE_SIZE;
        int from = Math.max(0, intOf(req, "page")) * size;
        return from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(all.size(), from + size));
    }

    private static JsonObject copy(JsonObject o) {
        return new JsonParser().parse(o.toString()).getAsJsonObject();
    }

    private static String simple(String content) {
        String text = content == null ? "" : content.replaceAll("<[^>]*>", "");
        return text.length() > 50 ? text.substring(0, 50) + "..." : text;
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis());
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static int intOf(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("respCode", OK);
        o.addProperty("respDesc", "成功");
        return o;
    }

    private static JsonObject ok(String key, JsonElement value) {
        JsonObject o = ok();
        o.add(key, value);
        return o;
    }

    private static JsonObject fail(String code, String desc) {
        JsonObject o = new JsonObject();
        o.addProperty("respCode", code);
        o.addProperty("respDesc", desc);
        return o;
    }

    private static JsonObject badToken() {
        return fail(BAD_TOKEN, "登录已失效，请重新登录");
    }

    private JsonObject seed() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("seed.json");
        JsonObject seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        in.close();
        for (JsonElement u : seed.getAsJsonArray("users")) {
            users.put(str(u.getAsJsonObject(), "uid"), u.getAsJsonObject());
        }
        for (JsonElement c : seed.getAsJsonArray("categories")) {
            categories.put(str(c.getAsJsonObject(), "categoryId"), c.getAsJsonObject());
        }
        for (JsonElement b : seed.getAsJsonArray("banners")) {
            banners.add(b.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("posts")) {
            Post p = gson.fromJson(e, Post.class);
            p.postId = newId();
            posts.put(p.postId, p);
        }
        return seed;
    }

    // ------------------------------------------------------------------ http plumbing

    static class Part {
        String filename;
        byte[] data;
    }

    /** multipart/form-data按name拆成各部分 */
    static Map<String, Part> multipart(byte[] body, String contentType) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        byte[] delimiter = boundary.getBytes(StandardCharsets.ISO_8859_1);
        Map<String, Part> parts = new LinkedHashMap<>();
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headerStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headerStart);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            Part part = new Part();
            int dataStart = headerEnd + 4;
            part.data = java.util.Arrays.copyOfRange(body, dataStart, next - 2);
            String name = attribute(headers, "name");
            part.filename = attribute(headers, "filename");
            if (name != null) {
                parts.put(name, part);
            }
            start = next;
        }
        return parts;
    }

    private static String attribute(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = headers.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int from = i + key.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, byte[] data, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        OutputStream out = exchange.getResponseBody();
        out.write(data);
        out.close();
    }
}
