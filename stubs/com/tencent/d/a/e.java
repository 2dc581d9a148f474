/*
 * Stand-in for Tencent's location SDK (com.tencent.d.a, not served), under the names its callers
 * use: a location request; e.a() makes one, a(interval) sets its interval in ms.
 */
package com.tencent.d.a;

public class e {
    int interval;

    public static e a() {
        return new e();
    }

    public e a(int interval) {
        this.interval = interval;
        return this;
    }
}
