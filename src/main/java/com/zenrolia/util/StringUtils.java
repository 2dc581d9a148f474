/*
 * Static string helpers: Gson JSON conversion, yyyy-MM-dd and millisecond-timestamp formatting,
 * relative times, whitespace removal, gender labels, and author names for posts and comments that
 * hide anonymous posters.
 */
package com.zenrolia.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zenrolia.net.bean.ArticleServiceBean;
import com.zenrolia.net.bean.CommentServiceBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 字符串相关工具；时间字符串都是毫秒数
 */
public class StringUtils {

    /** 问答类帖子(categoryType为2)匿名显示 */
    private static final String ANONYMOUS_TYPE = "2";

    /**
     * One Gson instance is shared by all calls; Gson can be used from several threads.
     */
    private static final Gson GSON = new Gson();

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    /** 用于打印日志 */
    public static String serialize(Object o) {
        return GSON.toJson(o);
    }

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }

    /** 空串返回null */
    public static <T> T fromJson(String json, Class<T> clz) {
        // Malformed JSON is not caught and throws from Gson.
        return isEmpty(json) ? null : GSON.fromJson(json, clz);
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * Text that does not parse gives 0.
     */
    public static long parseDateToMillis(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String removeSpaces(String s) {
        // \s also removes tabs and line breaks, not just spaces.
        return s == null ? null : s.replaceAll("\\s", "");
    }

    public static String genderText(int sex) {
        // Only 1 and 2 map to labels; any other code gives an empty string.
        return sex == 1 ? "男" : sex == 2 ? "女" : "";
    }

    /** 毫秒数格式化为日期时间 */
    public static String formatTimestamp(String millis) {
        if (isEmpty(millis)) return "";
        // The argument must be decimal digits; other text throws NumberFormatException.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(millis)));
    }

    /** 刚刚、x分钟前、x小时前、x天前，更早显示日期 */
    public static String formatRelativeDate(String millis) {
        if (isEmpty(millis)) return "";
        // Whole minutes, truncated: 90 minutes ago gives 1小时前; a future time goes negative and
        // shows as 刚刚; from 30 days on the plain date is shown.
        long minutes = (System.currentTimeMillis() - Long.parseLong(millis)) / 60000;
        if (minutes < 1) return "刚刚";
        if (minutes < 60) return minutes + "分钟前";
        if (minutes < 60 * 24) return minutes / 60 + "小时前";
        if (minutes < 60 * 24 * 30) return minutes / (60 * 24) + "天前";
        return formatDate(new Date(Long.parseLong(millis)));
    }

    public static String getAuthorName(ArticleServiceBean.PostBean post) {
        if (post == null || post.getPostInfo() == null) return "";
        // Question-type posts always show as anonymous, and so does any post without a user.
        if (ANONYMOUS_TYPE.equals(post.getPostInfo().getCategoryType()) || post.getUser() == null) {
            return "匿名用户";
        }
        return post.getUser().getNickname();
    }

    /** 匿名帖子里楼主的评论显示为楼主 */
    public static boolean isOriginalPoster(ArticleServiceBean.PostBean post, CommentServiceBean.CommentWrapper comment) {
        // Every object must be present and the post anonymous; TextUtils.equals also counts two
        // null uids as equal.
        return post != null && post.getPostInfo() != null && post.getUser() != null
                && ANONYMOUS_TYPE.equals(post.getPostInfo().getCategoryType())
                && comment != null && comment.getUser() != null
                && TextUtils.equals(post.getUser().getUid(), comment.getUser().getUid());
    }

    public static String getCommentAuthorName(ArticleServiceBean.PostBean post, CommentServiceBean.CommentWrapper comment) {
        if (isOriginalPoster(post, comment)) return "楼主";
        return comment == null || comment.getUser() == null ? "" : comment.getUser().getNickname();
    }
}
