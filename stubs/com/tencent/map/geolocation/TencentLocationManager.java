/*
 * Stand-in for Tencent's location SDK's manager (a device's location, not served):
 * getInstance(context) gets it, requestLocationUpdates(request, listener) asks for updates,
 * removeUpdates() stops them.
 * The fix is the one named by the setting zenrolia.location ("latitude,longitude,..."; a test sets
 * it), handed over on the main thread; without the setting no fix comes.
 */
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TencentLocationManager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TencentLocationListener listener;

    public static TencentLocationManager getInstance(Context context) {
        // This stub makes a new manager on each call, unlike Tencent's shared instance, so
        // removeUpdates() stops only this one's listener.
        return new TencentLocationManager();
    }

    /** 准备定位，这里没有要准备的 */
    public void prepare() {
    }

    /** 停止定位 */
    public void removeUpdates() {
        listener = null;
    }

    public void requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        this.listener = listener;
        String setting = System.getProperty("zenrolia.location");
        if (setting == null) {
            return;
        }
        String[] parts = setting.split(",");
        final TencentLocation fix = new TencentLocation(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TencentLocationManager.this.listener != null) {
                    TencentLocationManager.this.listener.onLocationChanged(fix, 0);
                }
            }
        });
    }
}
