/*
 * Request and reply shapes for the comment service: adding, paging and deleting comments, and the
 * comment records returned. Every request inherits the session uid and token from BaseRequest.
 * QueryResp returns CommentWrapper items, and each one pairs a CommentBean with the author's
 * UserServiceBean.UserBean.
 */
package com.zenrolia.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Comment服务相关实体封装类
 */
public class CommentServiceBean {

    /* commentId为被回复的评论，空串表示直接评论帖子 */
    public static class AddReq extends BaseRequest {
        String postId;
        String commentId;
        String content;

        /**
         * BaseRequest's constructor runs first, so assigning uid here replaces the session uid.
         * The token stays the session's; for example, with session uid "A", AddReq(..., "B") sends
         * uid "B" with A's token.
         */
        public AddReq(String postId, String commentId, String content, String uid) {
            this.postId = postId;
            this.commentId = commentId;
            this.content = content;
            this.uid = uid;
        }
    }

    public static class AddResp extends BaseResponse {
        String commentId;

        public String getCommentId() {
            return commentId;
        }
    }

    /**
     * page and size are stored as given; nothing here rejects a zero or negative value.
     */
    public static class QueryReq extends BaseRequest {
        String postId;
        int page;
        int size;

        public QueryReq(String postId, int page, int size) {
            this.postId = postId;
            this.page = page;
            this.size = size;
        }
    }

    public static class QueryResp extends BaseResponse {
        List<CommentWrapper> postComments;

        public List<CommentWrapper> getPostComments() {
            return postComments;
        }
    }

    /**
     * A comment is named only by its id; who deletes it comes from the inherited session uid and
     * token.
     */
    public static class DeleteReq extends BaseRequest {
        String commentId;

        public DeleteReq(String commentId) {
            this.commentId = commentId;
        }
    }

    /**
     * A Serializable record of one comment. parentId and replyUid describe the reply target, and
     * created has no constructor argument.
     */
    public static class CommentBean implements Serializable {
        String commentId;
        String postId;
        String parentId;
        String replyUid;
        String content;
        String uid;
        String created;

        /**
         * created is left null here and can be filled later through setCreated.
         */
        public CommentBean(String commentId, String postId, String parentId, String replyUid, String content, String uid) {
            this.commentId = commentId;
            this.postId = postId;
            this.parentId = parentId;
            this.replyUid = replyUid;
            this.content = content;
            this.uid = uid;
        }

        public String getCommentId() {
            return commentId;
        }

        public String getUid() {
            return uid;
        }

        public String getContent() {
            return content;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }
    }

    /* 一条评论及其作者 */
    public static class CommentWrapper implements Serializable {
        /**
         * commentId is a separate field from comments.commentId, and the setters do not keep the
         * two in step.
         */
        String commentId;
        CommentBean comments;
        UserServiceBean.UserBean user;

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public CommentBean getComments() {
            return comments;
        }

        public void setComments(CommentBean comments) {
            this.comments = comments;
        }

        public UserServiceBean.UserBean getUser() {
            return user;
        }

        public void setUser(UserServiceBean.UserBean user) {
            this.user = user;
        }
    }
}
