/*
 * Stand-in for the sea_monster network library (bundled with RongCloud IMKit 2.x, not served):
 * receives the result or the error of a request.
 */
package com.sea_monster.network;

import com.sea_monster.exception.BaseException;

public interface ApiCallback<T> {
    void onComplete(AbstractHttpRequest<T> request, T result);

    void onFailure(AbstractHttpRequest<T> request, BaseException error);
}
