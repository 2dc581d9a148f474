/*
 * Retrofit endpoints for images. The two uploads send multipart bodies whose map keys become the
 * part names. getImgHost posts with no body and decodes into an ImgHostResp.
 */
package com.zenrolia.net.api;

import okhttp3.RequestBody;

import com.zenrolia.net.bean.ImageServiceBean;

import java.util.Map;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import rx.Observable;

public interface ImageService {

    @Multipart
    @POST("/images/uploadPostImg")
    Observable<ImageServiceBean.PostImgResp> uploadPostImg(@PartMap Map<String, RequestBody> req);

    @Multipart
    @POST("/images/uploadHead")
    Observable<ImageServiceBean.PostImgResp> uploadHead(@PartMap Map<String, RequestBody> req);

    @POST("/images/getImgHost")
    Observable<ImageServiceBean.ImgHostResp> getImgHost();

}
