/*
 * Reply shapes for the image service: the paths returned after an upload, and a host string. Both
 * can only be read through their getters.
 */
package com.zenrolia.net.bean;

import java.util.List;

/**
 * 图片服务相关实体封装类
 */
public class ImageServiceBean {

    /* 上传后的图片路径 */
    public static class PostImgResp extends BaseResponse {
        List<String> path;

        public List<String> getPath() {
            return path;
        }
    }

    public static class ImgHostResp extends BaseResponse {
        String host;

        public String getHost() {
            return host;
        }
    }
}
