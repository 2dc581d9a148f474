/*
 * Request and response holders for category queries: QueryReq asks by one category type,
 * QueryBatchReq asks by a list of types under a parent id, and QueryResp carries back a list of
 * Category records. Category is a plain mutable record with getters and setters over
 * package-private fields, plus a shallow copy through getClone.
 */
package com.zenrolia.net.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Category服务相关实体封装类
 */
public class CategoryServiceBean {

    /* Category服务的请求实体类 */
    public static class QueryReq extends BaseRequest {

        /**
         * Stays 0 when the no-argument constructor is used, until setCategoryType is called.
         */
        private int categoryType;

        public QueryReq(int categoryType) {
            this.categoryType = categoryType;
        }

        public QueryReq() {
        }

        public int getCategoryType() {
            return categoryType;
        }

        public void setCategoryType(int categoryType) {
            this.categoryType = categoryType;
        }
    }

    public static class QueryBatchReq extends BaseRequest { // 批量获取
        /**
         * Holds the caller's list itself, so later changes to that list show up in this request.
         */
        private List<Integer> categoryTypeList;
        private String parentId;

        /**
         * Both values are stored as given, and neither is checked for null or emptiness.
         */
        public QueryBatchReq(List<Integer> categoryTypeList, String parentId) {
            this.categoryTypeList = categoryTypeList;
            this.parentId = parentId;
        }

        public List<Integer> getCategoryTypeList() {
            return categoryTypeList;
        }

        public void setCategoryTypeList(List<Integer> categoryTypeList) {
            this.categoryTypeList = categoryTypeList;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }
    }

    /* Category服务的响应实体类 */
    public static class QueryResp extends BaseResponse {
        /**
         * Null until setCategorys is called, so getCategorys can return null rather than an empty
         * list.
         */
        List<Category> categorys;

        public List<Category> getCategorys() {
            return categorys;
        }

        public void setCategorys(List<Category> categorys) {
            this.categorys = categorys;
        }
    }

    /**
     * Serializable so it can go where Java serialization is used, and Cloneable so clone can rely
     * on Object's field-by-field copy.
     */
    public static class Category implements Serializable , Cloneable{

        String categoryId;
        String name;
        String imageUrl;
        String parentId;
        int categoryType;
        int orderNo;
        int postAmt;
        int commentAmt;
        String introduction;
        String latelyUid;

        /**
         * The long constructor sets neither this map nor latelyUidFixed, so both stay null unless
         * their setters are called.
         */
        Map<String, String> latelyHeadPortraits;
        Object latelyUidFixed;

        boolean isDelete;
        String created;
        String updated;

        public Category() {
        }

        /**
         * Sets every field except latelyHeadPortraits and latelyUidFixed, which keep their null
         * defaults.
         */
        public Category(String categoryId, String name, String imageUrl, String parentId, int categoryType, int orderNo, int postAmt, int commentAmt, String introduction, String latelyUid, boolean isDelete, String created, String updated) {
            this.categoryId = categoryId;
            this.name = name;
            this.imageUrl = imageUrl;
            this.parentId = parentId;
            this.categoryType = categoryType;
            this.orderNo = orderNo;
            this.postAmt = postAmt;
            this.commentAmt = commentAmt;
            this.introduction = introduction;
            this.latelyUid = latelyUid;
            this.isDelete = isDelete;
            this.created = created;
            this.updated = updated;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public int getCategoryType() {
            return categoryType;
        }

        public void setCategoryType(int categoryType) {
            this.categoryType = categoryType;
        }

        public int getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(int orderNo) {
            this.orderNo = orderNo;
        }

        public int getPostAmt() {
            return postAmt;
        }

        public void setPostAmt(int postAmt) {
            this.postAmt = postAmt;
        }

        public int getCommentAmt() {
            return commentAmt;
        }

        public void setCommentAmt(int commentAmt) {
            this.commentAmt = commentAmt;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getLatelyUid() {
            return latelyUid;
        }

        public void setLatelyUid(String latelyUid) {
            this.latelyUid = latelyUid;
        }

        /**
         * The setters setIsDelete and setDelete both write this same field.
         */
        public boolean isDelete() {
            return isDelete;
        }

        public void setIsDelete(boolean isDelete) {
            this.isDelete = isDelete;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getUpdated() {
            return updated;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }

        /**
         * Has the same effect as setIsDelete.
         */
        public void setDelete(boolean isDelete) {
            this.isDelete = isDelete;
        }

        public Object getLatelyUidFixed() {
            return latelyUidFixed;
        }

        public void setLatelyUidFixed(Object latelyUidFixed) {
            this.latelyUidFixed = latelyUidFixed;
        }

        public Map<String, String> getLatelyHeadPortraits() {
            return latelyHeadPortraits;
        }

        public void setLatelyHeadPortraits(Map<String, String> latelyHeadPortraits) {
            this.latelyHeadPortraits = latelyHeadPortraits;
        }

        /**
         * Object.clone copies each field value, so the copy shares the latelyHeadPortraits map and
         * the latelyUidFixed object with the original; changing the map's contents through one is
         * seen by the other.
         */
        @Override
        protected Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        // 外部请调用此方法克隆
        public Category getClone() throws CloneNotSupportedException {
            // Public entry point because clone is protected. The cast holds because Object.clone
            // returns an instance of the runtime class, and CloneNotSupportedException cannot
            // arise because Category implements Cloneable.
            return (Category) clone();
        }
    }
}
