/*
 * Stand-in for the sea_monster network library (bundled with RongCloud IMKit 2.x, not served):
 * turns a response body into the request's result.
 */
package com.sea_monster.network;

public interface ResponseParser<T> {
    T parse(String body) throws Exception;
}
