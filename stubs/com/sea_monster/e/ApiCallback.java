/*
 * Stand-in for the sea_monster network library (bundled with RongCloud IMKit 2.x, not served):
 * receives the result or the error of a request.
 */
package com.sea_monster.e;

public interface ApiCallback<T> {
    void a(a_2<T> request, T result);

    void a(a_2<T> request, com.sea_monster.d.a_2 error);
}
