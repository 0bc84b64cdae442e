/*
 * Accessibility service that lets other code trigger system-wide actions. Posting a
 * MyAccessibilityServiceEvent on the default EventBus makes the running service perform that
 * event's global action on the main thread.
 */
package com.bribevex.jrzfxf.service;

import android.accessibilityservice.AccessibilityService;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;

import com.bribevex.jrzfxf.event.MyAccessibilityServiceEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAccessibilityService extends AccessibilityService {

    /**
     * Holds the most recently constructed instance, and is null until the system constructs the
     * service.
     */
    private static AccessibilityService service;

    public static AccessibilityService getService() {
        return service;
    }

    public MyAccessibilityService() {
        service = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration lasts until onDestroy, and events posted while the service is unregistered
        // are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        Log.d("my_accessibility", "event type " + event.getEventType() + " , " + event.getPackageName());
    }

    @Override
    public void onInterrupt() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myAccessibilityServiceEvent(MyAccessibilityServiceEvent event) {
        // The event's int is passed as a global action code, and the success flag returned is
        // discarded.
        performGlobalAction(event.getAction());
    }

}
