/*
 * Stand-in for the other version's API server (http://203.0.113.10/{demo,app,service,pipiyou}/
 * index.php?app=api&mod=..&act=.., which can't be had), served by StubServer at the same paths.
 * It answers {"status":1,"msg":..,"data":..} or {"status":0,"msg":..} and keeps its data in
 * memory: accounts signed in with an SMS code that it records instead of sending, or with the
 * password; chat tokens ("uid:secret") that also authorise the requests; profiles, feedback,
 * health shares with comments, collections and ups; chat groups and their members (a new group is
 * made in the chat stand-in too, with its creator). Users without an uploaded avatar get a default
 * one that it serves. The seed comes from the "ppu" section of seed.json.
 */
package com.zenrolia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

import io.rong.imlib.RongIMClient;

import static com.zenrolia.server.StubServer.str;

public class PpuApi {

    private final StubServer server;
    private final Random random = new Random();
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, Share> shares = new LinkedHashMap<>();
    final Map<String, Group> groups = new LinkedHashMap<>();
    public final List<JsonObject> feedbacks = new ArrayList<>();
    private JsonObject version;
    /** 没上传过头像的用户的默认头像(服务器上的路径；服务器启动后才有地址，所以不经store()) */
    private final String defaultAvatar;

    static class Share {
        String id, uid, content, ctime, lat, lng;
        List<String> images = new ArrayList<>();
        List<JsonObject> comments = new ArrayList<>();
        Set<String> collectors = new LinkedHashSet<>();
        Set<String> ups = new LinkedHashSet<>();
    }

    static class Group {
        String id, name, introduce, portrait, creator;
        Set<String> members = new LinkedHashSet<>();
    }

    PpuApi(StubServer server, JsonObject seed) {
        this.server = server;
        defaultAvatar = server.store(placeholder());
        version = seed.getAsJsonObject("version");
        for (JsonElement e : seed.getAsJsonArray("users")) {
            users.put(str(e.getAsJsonObject(), "uid"), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("shares")) {
            Share s = new Share();
            s.id = newId();
            s.uid = str(e.getAsJsonObject(), "uid");
            s.content = str(e.getAsJsonObject(), "content");
            s.ctime = str(e.getAsJsonObject(), "ctime");
            shares.put(s.id, s);
        }
        for (JsonElement e : seed.getAsJsonArray("groups")) {
            JsonObject o = e.getAsJsonObject();
            Group g = new Group();
            g.id = newId();
            g.name = str(o, "name");
            g.introduce = str(o, "introduce");
            g.creator = str(o, "create_user_id");
            for (JsonElement m : o.getAsJsonArray("members")) {
                g.members.add(m.getAsString());
            }
            groups.put(g.id, g);
        }
    }

    /** 最近一次发给这个手机号的验证码(替代短信) */
    public synchronized String lastCode(String mobile) {
        return codes.get(mobile);
    }

    // ------------------------------------------------------------------ dispatch

    /** path如/app/index.php，query带mod和act；text是表单字段，files是上传的文件 */
    JsonObject handle(String path, String query, Map<String, String> text, Map<String, byte[]> files) {
        Map<String, String> q = form(query);
        String action = (path.substring(1, path.indexOf('/', 1)) + "/" + q.get("mod") + "/" + q.get("act")).toLowerCase(Locale.ROOT);
        switch (action) {
            case "demo/login/sendphonecode": return sendCode(text);
            case "demo/login/login": return codeLogin(text);
            case "service/login/login": return passwordLogin(text);
            case "app/version/current": return data("current_version", version);
        }
        String uid = caller(text);
        if (uid == null) {
            return fail("登录已失效，请重新登录");
        }
        switch (action) {
            case "app/login/logout": return logout(uid);
            case "app/user/info": return userInfo(text.get("user_id"), uid);
            case "app/user/update": return updateUser(uid, text, files);
            case "app/feedback/submit": return feedback(uid, text);
            case "app/chat/getallgroupinfo": return groupList(uid);
            case "app/chat/creategroup": return createGroup(uid, text, files);
            case "app/chat/modifygroup": return modifyGroup(uid, text, files);
            case "app/chat/groupdetail": return groupDetail(uid, text.get("group_id"));
            case "app/chat/groupmembers": return groupMembers(text.get("group_id"));
            case "app/chat/deletemember": return deleteMember(uid, text.get("group_id"), text.get("user_id"));
            case "app/chat/joingroup": return joinGroup(uid, text.get("group_id"));
            case "app/chat/quitgroup": return quitGroup(uid, text.get("group_id"));
            case "service/weibo/list": return shareList(uid, text.get("type"), text.get("user_id"));
            case "service/public/getweiboall": return shareDetail(uid, text.get("id"));
            case "service/weibo/comment": return comment(uid, text);
            case "service/weibo/collect": return mark(uid, text.get("source_id"), true, true);
            case "service/weibo/collectcancel": return mark(uid, text.get("source_id"), true, false);
            case "service/weibo/addups": return mark(uid, text.get("source_id"), false, true);
            case "service/weibo/cancelups": return mark(uid, text.get("source_id"), false, false);
            case "service/weibo/deleteweibo": return deleteShare(uid, text.get("id"));
            case "pipiyou/weibo/publish": return publish(uid, text, files);
            default: return null;
        }
    }

    // ------------------------------------------------------------------ accounts

    private JsonObject sendCode(Map<String, String> p) {
        String mobile = p.get("mobile");
        if (mobile == null || !mobile.matches("\\d{11}")) {
            return fail("手机号格式不正确");
        }
        codes.put(mobile, String.format("%06d", random.nextInt(1000000)));
        return data(null, null);
    }

    /** 验证码登录：第一次登录的手机号开一个账号，密码换成这次带来的 */
    private JsonObject codeLogin(Map<String, String> p) {
        String mobile = p.get("mobile");
        if (p.get("code") == null || !p.get("code").equals(codes.get(mobile))) {
            return fail("验证码错误");
        }
        codes.remove(mobile);
        JsonObject user = userByMobile(mobile);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("uid", newId());
            user.addProperty("mobile", mobile);
            user.addProperty("uname", "用户" + mobile.substring(mobile.length() - 4));
            users.put(str(user, "uid"), user);
        }
        user.addProperty("pwd", p.get("pwd"));
        return signIn(user);
    }

    private JsonObject passwordLogin(Map<String, String> p) {
        JsonObject user = userByMobile(p.get("mobile"));
        if (user == null || p.get("pwd") == null || !p.get("pwd").equals(str(user, "pwd"))) {
            return fail("手机号或密码错误");
        }
        return signIn(user);
    }

    private JsonObject signIn(JsonObject user) {
        if (str(user, "rongyun_token") == null) {
            user.addProperty("rongyun_token", str(user, "uid") + ":" + UUID.randomUUID());
        }
        JsonObject info = profile(user);
        info.addProperty("mobile", str(user, "mobile"));
        info.addProperty("rongyun_token", str(user, "rongyun_token"));
        return data("user", info);
    }

    private JsonObject logout(String uid) {
        users.get(uid).remove("rongyun_token");
        return data(null, null);
    }

    private JsonObject userInfo(String userId, String uid) {
        JsonObject user = users.get(userId == null ? uid : userId);
        return user == null ? fail("用户不存在") : data("user", profile(user));
    }

    private JsonObject updateUser(String uid, Map<String, String> p, Map<String, byte[]> files) {
        JsonObject user = users.get(uid);
        for (String key : new String[] {"uname", "sex", "birthday", "location", "intro"}) {
            if (p.get(key) != null) {
                user.addProperty(key, p.get(key));
            }
        }
        if (files.containsKey("avatar")) {
            user.addProperty("avatar", store(files.get("avatar")));
        }
        return data("user", profile(user));
    }

    private JsonObject feedback(String uid, Map<String, String> p) {
        if (p.get("feedback") == null || p.get("feedback").trim().isEmpty()) {
            return fail("反馈内容不能为空");
        }
        JsonObject f = new JsonObject();
        f.addProperty("uid", uid);
        f.addProperty("feedback", p.get("feedback"));
        feedbacks.add(f);
        return data(null, null);
    }

    // ------------------------------------------------------------------ groups

    private JsonObject groupList(String uid) {
        JsonArray list = new JsonArray();
        for (Group g : groups.values()) {
            list.add(group(g, uid));
        }
        return data("results", list);
    }

    private JsonObject createGroup(String uid, Map<String, String> p, Map<String, byte[]> files) {
        String name = p.get("group_name");
        if (name == null || name.trim().isEmpty()) {
            return fail("群组名称不能为空");
        }
        Group g = new Group();
        g.id = newId();
        g.name = name;
        g.introduce = p.get("intro");
        g.portrait = files.containsKey("group_icon") ? store(files.get("group_icon")) : null;
        g.creator = uid;
        g.members.add(uid);
        groups.put(g.id, g);
        // 像真的应用服务器那样，在聊天服务里建群，创建者是成员
        RongIMClient.getInstance().createGroup(g.id, g.name, uid);
        return data("group_id", new JsonPrimitive(g.id));
    }

    private JsonObject modifyGroup(String uid, Map<String, String> p, Map<String, byte[]> files) {
        Group g = groups.get(p.get("group_id"));
        if (g == null || !uid.equals(g.creator)) {
            return fail(g == null ? "群组不存在" : "只有群主可以修改群资料");
        }
        if (p.get("group_name") != null && !p.get("group_name").trim().isEmpty()) {
            g.name = p.get("group_name");
        }
        if (p.get("intro") != null) {
            g.introduce = p.get("intro");
        }
        if (files.containsKey("group_icon")) {
            g.portrait = store(files.get("group_icon"));
        }
        return data("group", group(g, uid));
    }

    private JsonObject groupDetail(String uid, String id) {
        Group g = groups.get(id);
        return g == null ? fail("群组不存在") : data("group", group(g, uid));
    }

    private JsonObject groupMembers(String id) {
        Group g = groups.get(id);
        if (g == null) {
            return fail("群组不存在");
        }
        JsonArray list = new JsonArray();
        for (String member : g.members) {
            list.add(profile(users.get(member)));
        }
        return data("results", list);
    }

    private JsonObject deleteMember(String uid, String id, String member) {
        Group g = groups.get(id);
        if (g == null || !uid.equals(g.creator) || uid.equals(member)) {
            return fail(g == null ? "群组不存在" : "只有群主可以移除其他成员");
        }
        return g.members.remove(member) ? data(null, null) : fail("该用户不在群组中");
    }

    private JsonObject joinGroup(String uid, String id) {
        Group g = groups.get(id);
        if (g == null) {
            return fail("群组不存在");
        }
        g.members.add(uid);
        return data(null, null);
    }

    private JsonObject quitGroup(String uid, String id) {
        Group g = groups.get(id);
        return g != null && g.members.remove(uid) ? data(null, null) : fail("你不在该群组中");
    }

    private JsonObject group(Group g, String viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("name", g.name);
        o.addProperty("portrait", g.portrait == null ? "" : g.portrait);
        o.addProperty("introduce", g.introduce);
        o.addProperty("number", String.valueOf(g.members.size()));
        o.addProperty("create_user_id", g.creator);
        o.addProperty("is_joined", g.members.contains(viewer));
        return o;
    }

    // ------------------------------------------------------------------ shares

    /** type 1:全部 2:user_id发布的 3:user_id收藏的 */
    private JsonObject shareList(String uid, String type, String userId) {
        List<Share> found = new ArrayList<>();
        for (Share s : shares.values()) {
            if ("2".equals(type) ? s.uid.equals(userId) : !"3".equals(type) || s.collectors.contains(userId)) {
                found.add(0, s);
            }
        }
        JsonArray list = new JsonArray();
        for (Share s : found) {
            list.add(share(s, uid));
        }
        return data("results", list);
    }

    private JsonObject shareDetail(String uid, String id) {
        Share s = shares.get(id);
        if (s == null) {
            return fail("该分享已删除");
        }
        JsonObject o = new JsonObject();
        o.add("weibo", share(s, uid));
        JsonArray comments = new JsonArray();
        for (int i = s.comments.size() - 1; i >= 0; i--) {
            comments.add(s.comments.get(i));
        }
        o.add("comments", comments);
        o.addProperty("hot_comment", false);
        return ok(o);
    }

    private JsonObject comment(String uid, Map<String, String> p) {
        Share s = shares.get(p.get("raw_id"));
        if (s == null) {
            return fail("该分享已删除");
        }
        if (p.get("content") == null || p.get("content").isEmpty()) {
            return fail("评论内容不能为空");
        }
        JsonObject c = new JsonObject();
        c.addProperty("index", newId());
        c.addProperty("content", p.get("content"));
        c.addProperty("ctime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        c.add("user", author(uid));
        s.comments.add(c);
        return data("comment", c);
    }

    /** 收藏或赞(collect)，加上或取消(on) */
    private JsonObject mark(String uid, String id, boolean collect, boolean on) {
        Share s = shares.get(id);
        if (s == null) {
            return fail("该分享已删除");
        }
        Set<String> set = collect ? s.collectors : s.ups;
        if (on ? !set.add(uid) : !set.remove(uid)) {
            return fail(on ? "已经操作过了" : "还没有操作过");
        }
        return data(null, null);
    }

    private JsonObject deleteShare(String uid, String id) {
        Share s = shares.get(id);
        if (s == null || !s.uid.equals(uid)) {
            return fail(s == null ? "该分享已删除" : "只能删除自己的分享");
        }
        shares.remove(id);
        return data(null, null);
    }

    private JsonObject publish(String uid, Map<String, String> p, Map<String, byte[]> files) {
        if ((p.get("body") == null || p.get("body").trim().isEmpty()) && files.isEmpty()) {
            return fail("分享内容不能为空");
        }
        Share s = new Share();
        s.id = newId();
        s.uid = uid;
        s.content = p.get("body");
        s.ctime = String.valueOf(System.currentTimeMillis());
        s.lat = p.get("lat");
        s.lng = p.get("lng");
        for (int i = 1; files.containsKey("image" + i); i++) {
            s.images.add(store(files.get("image" + i)));
        }
        shares.put(s.id, s);
        return data("weibo", share(s, uid));
    }

    private JsonObject share(Share s, String viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("index", s.id);
        o.add("user", author(s.uid));
        o.addProperty("ctime", s.ctime);
        o.addProperty("friendly_time", friendlyTime(Long.parseLong(s.ctime)));
        o.addProperty("type", s.images.isEmpty() ? "post" : "postimage");
        o.addProperty("content", s.content);
        o.addProperty("ups_count", String.valueOf(s.ups.size()));
        o.addProperty("coll_count", String.valueOf(s.collectors.size()));
        o.addProperty("comment_count", String.valueOf(s.comments.size()));
        o.addProperty("comment_all_count", String.valueOf(s.comments.size()));
        o.addProperty("has_attach", s.images.isEmpty() ? 0 : 1);
        JsonArray attach = new JsonArray();
        for (String image : s.images) {
            JsonObject a = new JsonObject();
            a.addProperty("attach_url", image);
            attach.add(a);
        }
        o.add("attach", attach);
        if (s.lat != null) {
            JsonObject loc = new JsonObject();
            loc.addProperty("lat", s.lat);
            loc.addProperty("lng", s.lng);
            o.add("publish_location", loc);
        }
        o.addProperty("iscoll", s.collectors.contains(viewer));
        o.addProperty("isup", s.ups.contains(viewer));
        return o;
    }

    private static String friendlyTime(long time) {
        long minutes = (System.currentTimeMillis() - time) / 60000;
        if (minutes < 1) {
            return "刚刚";
        }
        if (minutes < 60) {
            return minutes + "分钟前";
        }
        return new SimpleDateFormat(minutes < 24 * 60 ? "今天 HH:mm" : "MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    // ------------------------------------------------------------------ helpers

    /** uid和它的聊天token相符时就是请求者 */
    private String caller(Map<String, String> p) {
        JsonObject user = users.get(p.get("uid"));
        return user != null && p.get("token") != null && p.get("token").equals(str(user, "rongyun_token")) ? p.get("uid") : null;
    }

    private JsonObject userByMobile(String mobile) {
        for (JsonObject u : users.values()) {
            if (str(u, "mobile").equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    /** 别人可见的资料；头像各尺寸是同一张图 */
    private JsonObject profile(JsonObject user) {
        JsonObject o = new JsonObject();
        for (String key : new String[] {"uid", "uname", "sex", "birthday", "location", "intro"}) {
            o.addProperty(key, str(user, key));
        }
        String birthday = str(user, "birthday");
        if (birthday != null && birthday.matches("\\d{8}")) {
            o.addProperty("age", String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(birthday.substring(0, 4))));
        }
        String avatar = str(user, "avatar") != null ? str(user, "avatar") : server.url() + defaultAvatar.substring(1);
        for (String size : new String[] {"original", "big", "middle", "small", "tiny"}) {
            o.addProperty("avatar_" + size, avatar);
        }
        o.addProperty("avatar_url", avatar);
        return o;
    }

    /** 默认头像：一张灰色的方形PNG */
    private static byte[] placeholder() {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, 0x9E9E9E);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private JsonObject author(String uid) {
        JsonObject user = users.get(uid);
        JsonObject o = new JsonObject();
        o.addProperty("index", uid);
        o.addProperty("uname", user == null ? "" : str(user, "uname"));
        o.addProperty("is_official", "0");
        return o;
    }

    private String store(byte[] data) {
        return server.url() + server.store(data).substring(1);
    }

    private String newId() {
        return server.newId();
    }

    static Map<String, String> form(String text) {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        try {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return map;
    }

    private static JsonObject data(String key, JsonElement value) {
        JsonObject d = new JsonObject();
        if (key != null) {
            d.add(key, value);
        }
        return ok(d);
    }

    private static JsonObject ok(JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("msg", "成功");
        o.add("data", data);
        return o;
    }

    static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("msg", msg);
        return o;
    }
}
