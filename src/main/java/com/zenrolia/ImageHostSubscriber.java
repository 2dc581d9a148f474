/*
 * Takes the image-host response on the main thread and stores the host in the static
 * Client.IMAGE_URL only when the response code counts as successful and the host is non-empty.
 * Errors and failed responses leave the current value unchanged.
 */
package com.zenrolia;

import android.text.TextUtils;

import com.zenrolia.net.api.Client;
import com.zenrolia.net.bean.ImageServiceBean;
import com.zenrolia.net.bean.ResponseStatus;

import rx.Subscriber;

/**
 * 获取图片域名后更新Client的图片地址
 */

class ImageHostSubscriber extends Subscriber{

    final App app;

    ImageHostSubscriber(App app) {
        this.app = app;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object o) {
        // The raw Subscriber receives Object, so any other emitted type throws ClassCastException
        // here.
        handleImgHost((ImageServiceBean.ImgHostResp) o);
    }


    public void handleImgHost(ImageServiceBean.ImgHostResp resp) {

        ////////////////////////////请求失败，直接return/////////////////////////////
        if (resp == null || !ResponseStatus.isSuccessful(resp.getRespCode())) {
            return;
        }
        String domainName = resp.getHost();
        if (!TextUtils.isEmpty(domainName))
            Client.IMAGE_URL = domainName;
    }
}
