/*
 * Stand-in for Umeng's update service (com.umeng.update): the result of an update check.
 */
package com.umeng.update;

public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
