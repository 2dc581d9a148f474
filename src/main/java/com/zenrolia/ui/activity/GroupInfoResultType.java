/*
 * Captures ResultsBean<ApiResult> as a Gson Type for MainActivity, pairing the app's ResultsBean
 * wrapper with the ApiResult model from the rongcloud model package.
 */
package com.zenrolia.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.zenrolia.bean.ResultsBean;
import com.zenrolia.rongcloud.model.ApiResult;

import java.lang.reflect.Type;

/**
 * How MainActivity reads the list of chat rooms.
 */
class GroupInfoResultType {
    final MainActivity activity;
    final Type responseType = new TypeToken<ResultsBean<ApiResult>>() {
    }.getType();

    GroupInfoResultType(MainActivity activity) {
        this.activity = activity;
    }
}
