/*
 * Request and reply shapes for banner queries: QueryReq sends the page type along with the session
 * uid and token from BaseRequest, and QueryResp returns a list of Banner items, of which only the
 * image URL is readable here.
 */
package com.zenrolia.net.bean;

import java.util.List;

/**
 * Banner服务相关实体封装类
 */
public class BannerServiceBean {

    /* type: 0首页，1社区 */
    public static class QueryReq extends BaseRequest {
        int type;

        public QueryReq(int type) {
            this.type = type;
        }
    }

    public static class QueryResp extends BaseResponse {
        List<Banner> banners;

        public List<Banner> getBanners() {
            return banners;
        }
    }

    public static class Banner {
        String bannerId;
        String imageUrl;
        String title;

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
