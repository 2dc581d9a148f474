/*
 * Base for request beans that turn their own fields into request parameters by reflection, either
 * as a string map or as parts of a multipart request. Each field name becomes the parameter key.
 * Subclasses supply checkPostData to validate input before either conversion is used.
 */
package com.zenrolia.bean;

import android.content.Context;

import com.android.volley.request.MultiPartRequest;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("serial")
public abstract class PostBaseBean implements Serializable {

	public Map<String, String> toRequestParams() {
		// getDeclaredFields on the runtime class returns only the concrete subclass's own fields,
		// private ones included, which is why setAccessible is called on each one.
		Field[] fields = getClass().getDeclaredFields();
		Field f = null;
		Map<String, String> map=new HashMap<String, String>();
		try {
			for (int i = 0; i < fields.length; i++) {
				f = fields[i];
				f.setAccessible(true);
				String key=f.getName();
				String type = fields[i].getType().getName();
				String value;

				// Types are matched by class name, so the primitive and the boxed form of a type
				// share a branch.
				if (String.class.getName().equalsIgnoreCase(type)) {
					if ((value = (String) f.get(this)) != null) {
						map.put(key, value);
					}
				} else if ("int".equalsIgnoreCase(type)
						|| Integer.class.getName().equalsIgnoreCase(type)) {

					// For an int field, f.get returns a boxed Integer, so the cast works for both
					// int and Integer fields. Negative values count as unset: -1 is omitted, while
					// 0 is sent as "0".
					Integer intValue = (Integer) f.get(this);
					if (intValue != null && intValue >= 0) {
						map.put(key, String.valueOf(intValue));
					}

				} else if ("boolean".equalsIgnoreCase(type)
						|| Boolean.class.getName().equalsIgnoreCase(type)) {

					Boolean booleanValue = (Boolean) f.get(this);
					if (booleanValue != null) {
						map.put(key, String.valueOf(booleanValue));
					}

				}else if ("float".equalsIgnoreCase(type)
						|| Float.class.getName().equalsIgnoreCase(type)) {

					Float floatValue = (Float) f.get(this);
					// Values at or below -0.1 are skipped, so -1f is omitted while -0.05f is sent.
					if (floatValue != null && floatValue > -0.1f) {
						map.put(key, String.valueOf(floatValue));
					}

				}else if ("double".equalsIgnoreCase(type)
						|| Double.class.getName().equalsIgnoreCase(type)) {

					Double doubleValue = (Double) f.get(this);

				}else if (File.class.getName().equalsIgnoreCase(
						type)) {
					
					File fileValue = (File) f.get(this);

				}else {
					
				}

			}
		} catch (IllegalAccessException e) {
			// An access failure ends the loop, so the returned map holds only the fields converted
			// before it.
			e.printStackTrace();
		}
		return map;
	}
	/**
	 * 检查输入内容，如果非法输出提示
	 */
	public abstract String  checkPostData(Context context);
	
	/**
	 * 添加多部件请求参数
	 */
	public void toMultiPartRequest(MultiPartRequest<String> r) {
		// A null request is ignored and nothing is read.
		if (r == null) {
			return;
		}
		Field[] fields = getClass().getDeclaredFields();
		Field f = null;
		try {
			for (int i = 0; i < fields.length; i++) {
				f = fields[i];
				f.setAccessible(true);
				String key = f.getName();
				String type = fields[i].getType().getName();
				String value;
				if (String.class.getName().equalsIgnoreCase(type)) {
					if ((value = (String) f.get(this)) != null) {
						r.addMultipartParam(key, "text", value);
					}
				} else if ("int".equalsIgnoreCase(type)
						|| Integer.class.getName().equalsIgnoreCase(type)) {
					Integer intValue = (Integer) f.get(this);
					// Uses the same skip rules as toRequestParams, with negative ints treated as
					// unset.
					if (intValue != null && intValue >= 0) {
						r.addMultipartParam(key, "text", String.valueOf(intValue));
					}
				} else if ("boolean".equalsIgnoreCase(type)
						|| Boolean.class.getName().equalsIgnoreCase(type)) {
					Boolean booleanValue = (Boolean) f.get(this);
					if (booleanValue != null) {
						r.addMultipartParam(key, "text", String.valueOf(booleanValue));
					}
				} else if ("float".equalsIgnoreCase(type)
						|| Float.class.getName().equalsIgnoreCase(type)) {
					Float floatValue = (Float) f.get(this);
					if (floatValue != null && floatValue > -0.1f) {
						r.addMultipartParam(key, "text", String.valueOf(floatValue));
					}
				} else if ("double".equalsIgnoreCase(type)
						|| Double.class.getName().equalsIgnoreCase(type)) {
					Double doubleValue = (Double) f.get(this);
				} else if (File.class.getName().equalsIgnoreCase(type)) {
					// File fields are added as uploads by their path, under the field name.
					File fileValue = (File) f.get(this);
					if (fileValue != null) {
						r.addFile(key, fileValue.getPath());
					}
				} else {
				}
				
			}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}
}
