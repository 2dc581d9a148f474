/*
 * Stand-in for Tencent's location SDK (com.tencent.d.a, not served), under the names its callers
 * use: receives a location fix and its error code (0 for success).
 */
package com.tencent.d.a;

public interface c {
    void a(b_2 location, int error);
}
