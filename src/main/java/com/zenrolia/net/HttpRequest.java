/*
 * Posts requests through the shared Volley queue and turns each reply into one Handler message. A
 * form or multipart POST is built with the stored uid and token added, and the JSON reply is
 * checked and parsed with Gson. The map and bean forms of send do the work; execute, post and
 * HttpHelper.request only forward to them, and the object-map post first turns its values into
 * strings.
 */
package com.zenrolia.net;

import android.content.Context;
import android.os.Handler;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.request.MultiPartRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenrolia.bean.PostBaseBean;
import com.zenrolia.config.ApiConfig;
import com.zenrolia.ui.activity.BaseActivity;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 另一版本的网络请求：以POST发出参数(实体类以多部件发出，可带文件)，并带上登录用户的uid和token。
 * 应答为{"status":1,"msg":..,"data":..}，成功时data按给定的类型解析，作为what消息交给handler；
 * 失败时交FAILED消息，obj为原因。send、execute、post是同一件事的几个名字。
 */
public class HttpRequest<T> {

    /**
     * This is the what code of failure messages, so callers' own what values must differ from it.
     */
    public static final int FAILED = -1;

    private final Context context;
    private final Handler handler;
    private final int what;

    public HttpRequest(Context context, Handler handler, int what) {
        this.context = context;
        this.handler = handler;
        this.what = what;
    }

    public void send(String url, Map<String, String> params, Type type) {
        // Copies the caller's map, so it stays unchanged and may be null. The uid and token
        // written next overwrite any keys with the same names.
        final Map<String, String> fields = params == null ? new HashMap<String, String>() : new HashMap<>(params);
        // Both values come from the ppu_user preferences, uid from key uid and token from key
        // rtoken, with an empty string when unset.
        fields.put("uid", (String) BaseActivity.AppUtils.getPreference("ppu_user", "uid", ""));
        fields.put("token", (String) BaseActivity.AppUtils.getPreference("ppu_user", "rtoken", ""));
        enqueue(new StringRequest(Request.Method.POST, ApiConfig.resolve(url), listener(type), errorListener()) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return fields;
            }
        });
    }

    /**
     * Unlike the map form, params must not be null here; its own fields are added after uid and
     * token by toMultiPartRequest.
     */
    public void send(String url, PostBaseBean params, Type type) {
        MultiPartRequest<String> request = new MultiPartRequest<>(ApiConfig.resolve(url), listener(type), errorListener());
        request.addMultipartParam("uid", "text", (String) BaseActivity.AppUtils.getPreference("ppu_user", "uid", ""));
        request.addMultipartParam("token", "text", (String) BaseActivity.AppUtils.getPreference("ppu_user", "rtoken", ""));
        params.toMultiPartRequest(request);
        enqueue(request);
    }

    public void execute(String url, Map<String, String> params, Type type) {
        send(url, params, type);
    }

    public void execute(String url, PostBaseBean params, Type type) {
        send(url, params, type);
    }

    public void post(String url, PostBaseBean params, Type type) {
        send(url, params, type);
    }

    public void post(String url, Map<String, Object> params, Type type) {
        Map<String, String> fields = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                // Each value goes through String.valueOf, so an Integer 2 becomes "2" and a null
                // value becomes "null".
                fields.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        send(url, fields, type);
    }

    private void enqueue(Request<?> request) {
        VolleyManager.getInstance(context).requestQueue.add(request);
    }

    private Response.Listener<String> listener(final Type type) {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JsonObject json = new JsonParser().parse(response).getAsJsonObject();
                // Only a status of exactly 1 counts as success; any other status sends its msg
                // text as a failure.
                if (json.get("status").getAsInt() == 1) {
                    // data stays null when no type is given or the reply has no data field, so a
                    // success message may carry null.
                    Object data = type == null || !json.has("data") ? null : new Gson().fromJson(json.get("data"), type);
                    handler.obtainMessage(what, data).sendToTarget();
                } else {
                    handler.obtainMessage(FAILED, json.get("msg").getAsString()).sendToTarget();
                }
            }
        };
    }

    private Response.ErrorListener errorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every Volley error maps to the same fixed text, so the handler cannot tell these
                // causes apart.
                handler.obtainMessage(FAILED, "网络错误，请稍后重试").sendToTarget();
            }
        };
    }
}
