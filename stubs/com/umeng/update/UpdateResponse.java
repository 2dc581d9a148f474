/*
 * Stand-in for Umeng's update service (com.umeng.update): a newer release, its version name and log.
 */
package com.umeng.update;

public class UpdateResponse {
    public final String version;
    public final String log;

    public UpdateResponse(String version, String log) {
        this.version = version;
        this.log = log;
    }
}
