/*
 * Application entry that keeps a static handle to itself and starts or stops the floating-ball
 * service, using a foreground start from Android O upward.
 */
package com.bribevex.jrzfxf;

import android.content.Intent;
import android.os.Build;

import com.leon.base.base.BaseApp;
import com.bribevex.jrzfxf.service.SuspendedService;

public class App extends BaseApp {

    public static App app;

    @Override
    public void onCreate() {
        // Assigned before super.onCreate, so it is already set while BaseApp's onCreate runs.
        app = this;
        super.onCreate();
    }

    /**
     * 启动悬浮球服务
     */
    public void startSuspendedService() {
        Intent intent = new Intent(this, SuspendedService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    public void stopSuspendedService() {
        stopService(new Intent(this, SuspendedService.class));
    }
}
