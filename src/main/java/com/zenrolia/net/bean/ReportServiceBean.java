/*
 * Request shape for reporting content: a category, the kind of object, its id, a comment id and
 * the reason text, sent with the session uid and token from BaseRequest.
 */
package com.zenrolia.net.bean;

/**
 * 举报服务相关实体封装类
 */
public class ReportServiceBean {

    /* type: article 或 comment */
    public static class ReportReq extends BaseRequest {
        String categoryType;
        String type;
        String objectId;
        String commentId;
        String content;

        /**
         * All five values are stored as given; nothing checks that type is one of the two kinds
         * named above.
         */
        public ReportReq(String categoryType, String type, String objectId, String commentId, String content) {
            this.categoryType = categoryType;
            this.type = type;
            this.objectId = objectId;
            this.commentId = commentId;
            this.content = content;
        }
    }
}
