/*
 * Stand-in for Umeng's update service (com.umeng.update): a newer version's description.
 */
package com.umeng.update;

public class UpdateResponse {
}
