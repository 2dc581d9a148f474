/*
 * Groups the request and reply types of the post service as static nested classes. Request classes
 * hold the fields a call sends, QueryResp wraps a list of PostBean, and PostBean nests Article,
 * ArticleContent, ImageBean and a user bean. PostBean's equality and merge let a copy returned
 * from elsewhere be matched to the listed post and folded into it.
 */
package com.zenrolia.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Article(帖子)服务相关实体封装类
 */
public class ArticleServiceBean {

    /* 发帖 */
    public static class AddReq extends BaseRequest {
        /**
         * Fields sent with a new post; paths keeps the list that was passed in, not a copy.
         */
        String title;
        String content;
        String categoryId;
        String address;
        List<String> paths;

        public AddReq(String title, String content, String categoryId, String address, List<String> paths) {
            this.title = title;
            this.content = content;
            this.categoryId = categoryId;
            this.address = address;
            this.paths = paths;
        }
    }

    /* 我的收藏、发布、提问；type为收藏的类别 */
    public static class MyReq extends BaseRequest {
        int type;
        int page;
        int size;

        /**
         * type keeps its default of 0 with this constructor.
         */
        public MyReq(int page, int size) {
            this.page = page;
            this.size = size;
        }

        public MyReq(int type, int page, int size) {
            this(page, size);
            this.type = type;
        }
    }

    /* type: 1收藏，-1取消收藏 */
    public static class CollectReq extends BaseRequest {
        String postId;
        int type;

        public CollectReq(String postId, int type) {
            this.postId = postId;
            this.type = type;
        }
    }

    /* type: 1点赞，-1取消点赞 */
    public static class PraiseReq extends BaseRequest {
        String postId;
        String commentId;
        int type;

        public PraiseReq(String postId, String commentId, int type) {
            this.postId = postId;
            this.commentId = commentId;
            this.type = type;
        }
    }

    public static class QueryReq extends BaseRequest {
        String categoryId;
        int page;
        int size;

        /**
         * page and size are stored unchecked, so zero or negative values are sent as they are.
         */
        public QueryReq(String categoryId, int page, int size) {
            this.categoryId = categoryId;
            this.page = page;
            this.size = size;
        }
    }

    public static class QueryDetailReq extends BaseRequest {
        String postId;

        public QueryDetailReq(String postId) {
            this.postId = postId;
        }
    }

    public static class ReadReq extends BaseRequest {
        String postId;

        public ReadReq(String postId) {
            this.postId = postId;
        }
    }

    public static class DeleteReq extends BaseRequest {
        String postId;

        public DeleteReq(String postId) {
            this.postId = postId;
        }
    }

    public static class CommentReq extends BaseRequest {
        String postId;
        String content;
    }

    /**
     * Reply to a post query; the list field is named post and stays null if the reply omits it.
     */
    public static class QueryResp extends BaseResponse {
        List<PostBean> post;

        public List<PostBean> getPost() {
            return post;
        }
    }

    /**
     * 帖子；以postId判断相等，经Intent和事件传回的副本也能在列表中找到原来的条目
     */
    public static class PostBean implements Serializable {
        /**
         * The identity of a post: equals and hashCode use this field alone.
         */
        String postId;
        Article postInfo;
        ArticleContent context;
        List<ImageBean> postImages;
        UserServiceBean.UserBean user;
        boolean collection;
        boolean good;

        public String getPostId() {
            return postId;
        }

        public Article getPostInfo() {
            return postInfo;
        }

        public ArticleContent getContext() {
            return context;
        }

        public List<ImageBean> getPostImages() {
            return postImages;
        }

        public UserServiceBean.UserBean getUser() {
            return user;
        }

        public boolean isCollection() {
            return collection;
        }

        public void setCollection(boolean collection) {
            this.collection = collection;
        }

        public boolean isGood() {
            return good;
        }

        public void setGood(boolean good) {
            this.good = good;
        }

        /** 用详情接口返回的帖子补全本地帖子 */
        public void merge(PostBean other) {
            // Each object field is replaced only when the other post has it, so a partial detail
            // reply keeps the local values.
            if (other.postInfo != null) postInfo = other.postInfo;
            if (other.context != null) context = other.context;
            if (other.postImages != null) postImages = other.postImages;
            if (other.user != null) user = other.user;
            // The two flags are always copied, because a boolean cannot be absent: a local true
            // with a detail reply of false ends up false.
            collection = other.collection;
            good = other.good;
        }

        @Override
        public boolean equals(Object o) {
            // Posts match on postId alone, whatever their other fields hold; a post with a null
            // postId is never equal to another post.
            return o instanceof PostBean && postId != null && postId.equals(((PostBean) o).postId);
        }

        @Override
        public int hashCode() {
            // Agrees with equals: a null postId hashes to 0, and equal ids give equal hashes.
            return postId == null ? 0 : postId.hashCode();
        }
    }

    /**
     * Post summary fields, all kept as strings, counts included. Only the red, good and collection
     * counts have setters, so those are the only counts code outside can change on a loaded post.
     */
    public static class Article implements Serializable {
        String title;
        String simpleContent;
        String created;
        String categoryId;
        String categoryType;
        String location;
        String redAmt;
        String goodAmt;
        String collectionAmt;
        String commentsAmt;

        public String getTitle() {
            return title;
        }

        public String getSimpleContent() {
            return simpleContent;
        }

        public String getCreated() {
            return created;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryType() {
            return categoryType;
        }

        public String getLocation() {
            return location;
        }

        public String getRedAmt() {
            return redAmt;
        }

        public void setRedAmt(String redAmt) {
            this.redAmt = redAmt;
        }

        public String getGoodAmt() {
            return goodAmt;
        }

        public void setGoodAmt(String goodAmt) {
            this.goodAmt = goodAmt;
        }

        public String getCollectionAmt() {
            return collectionAmt;
        }

        public void setCollectionAmt(String collectionAmt) {
            this.collectionAmt = collectionAmt;
        }

        public String getCommentsAmt() {
            return commentsAmt;
        }
    }

    /**
     * The post's content text, held in its own object apart from Article's simpleContent.
     */
    public static class ArticleContent implements Serializable {
        String content;

        public String getContent() {
            return content;
        }
    }

    /**
     * One image of a post, known only by its URL.
     */
    public static class ImageBean implements Serializable {
        String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
