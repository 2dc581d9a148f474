/*
 * Turns server-relative image paths into full URLs under Client.IMAGE_URL; null, empty and http or
 * https URLs pass through unchanged.
 */
package com.zenrolia.util;

import android.text.TextUtils;

import com.zenrolia.net.api.Client;

/**
 * 服务器返回的图片地址是相对路径，加上图片域名；已是完整地址的不变
 */
public class ImageUrls {

    public static String resolveImageUrl(String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        String host = Client.IMAGE_URL;
        // Exactly one slash ends up between host and path: if both have one, the path's is
        // dropped; if neither has one, one is added.
        if (host.endsWith("/") && url.startsWith("/")) {
            return host + url.substring(1);
        }
        return host.endsWith("/") || url.startsWith("/") ? host + url : host + "/" + url;
    }
}
