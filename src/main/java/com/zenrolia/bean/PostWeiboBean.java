/*
 * Request bean for publishing a post with optional images and coordinates, whose private fields
 * become parameters through the base class's reflective conversion. checkPostData trims the body
 * and returns an empty string when valid, or a localized message when the body is blank.
 * toMultiPartRequest sets the post type from whether images are present before handing the fields
 * to the base class.
 */
package com.zenrolia.bean;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.request.MultiPartRequest;
import com.google.gson.Gson;
import com.zenrolia.ui.R;

import java.util.ArrayList;
import java.util.List;

public class PostWeiboBean extends PostBaseBean{

	private String body;
	/**
	 * Defaults to "post"; toMultiPartRequest overwrites it on every call.
	 */
	private String type = "post";
	private String attach_type;
	private String lat;
	private String lng;

	private List<String> image;
	
	@Override
	public String checkPostData(Context context) {
		String prompt="";
		if (body != null) {
			// The trim is stored back into body, so the trimmed text is what gets sent later.
			body = body.trim();
		}
		if (TextUtils.isEmpty(body)) {
			prompt = context.getResources().getString(R.string.ppu_publish_weibo_not_null);
		}
		return prompt;
	}
	@Override
	public void toMultiPartRequest(MultiPartRequest<String> r) {
		// Attaches each image path as image1, image2 and so on. Type and attach_type are set
		// before the super call so the updated values are the ones sent, and attach_type is nulled
		// when there are no images so it is left out.
		if (image!=null&&image.size()>0) {
			setType("postimage");
			setAttach_type("image");
			for (int i = 0; i < image.size(); i++) {
				r.addFile("image"+(i+1), image.get(i));
			}
		}else {
			setType("post");
			setAttach_type(null);
		}
		super.toMultiPartRequest(r);
	}
	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getAttach_type() {
		return attach_type;
	}

	public void setAttach_type(String attach_type) {
		this.attach_type = attach_type;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public List<String> getImage() {
		// Lazily creates the list so callers can add paths without a null check.
		if (image==null) {
			image = new ArrayList<String>();
		}
		return image;
	}

	public void setImage(List<String> image) {
		this.image = image;
	}
	
	@Override
	public String toString() {
		// Renders the bean as Gson JSON of its fields.
		Gson gson = new Gson();
		return gson.toJson(this);
	}

}
