/*
 * Stand-in for Tencent's location SDK's manager (a device's location, not served), under the names
 * its callers use: d.a(context) gets it, a(request, listener) asks for updates, b() stops them.
 * The fix is the one named by the setting zenrolia.location ("latitude,longitude,..."; a test sets
 * it), handed over on the main thread; without the setting no fix comes.
 */
package com.tencent.d.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class d {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private c listener;

    public static d a(Context context) {
        return new d();
    }

    /** 准备定位，这里没有要准备的 */
    public void a() {
    }

    /** 停止定位 */
    public void b() {
        listener = null;
    }

    public void a(e request, c listener) {
        this.listener = listener;
        String setting = System.getProperty("zenrolia.location");
        if (setting == null) {
            return;
        }
        String[] parts = setting.split(",");
        final b_2 fix = new b_2(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (d.this.listener != null) {
                    d.this.listener.a(fix, 0);
                }
            }
        });
    }
}
