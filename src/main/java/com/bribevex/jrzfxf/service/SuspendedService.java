/*
 * Service that keeps the floating ball on screen for as long as it runs: onCreate shows the
 * BallView singleton using the application context, and onDestroy removes it. On Android O and
 * later it first creates a notification channel, posts an ongoing notification and moves itself to
 * the foreground, so the system is less inclined to stop it. It cannot be bound, and it returns
 * START_NOT_STICKY, so after being killed it is not recreated until it is started again.
 */
package com.bribevex.jrzfxf.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.bribevex.jrzfxf.R;
import com.bribevex.jrzfxf.widget.BallView;

public class SuspendedService extends Service {

    private final String TAG = "suspended_service";

    /**
     * This is the notification channel id. Creating a channel whose id already exists reuses that
     * channel, so calling this on every onCreate does not duplicate it.
     */
    private final String CHANNEL_ID = "com.bribevex.jrzfxf";

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            sendNotification();
        }
        BallView.getView().show(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BallView.getView().destroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "onBind");
        // Returning null refuses every bind, so the service can only be started, never bound.
        return null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    /*=============================================================
    创建通知
    ==============================================================*/

    @TargetApi(Build.VERSION_CODES.O)
    private void sendNotification() {
        NotificationManager notificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                this.getApplicationContext()
                        .getResources().getString(R.string.app_name),
                NotificationManager.IMPORTANCE_HIGH);
        channel.enableLights(true);
        channel.setLightColor(Color.BLUE);
        channel.setShowBadge(true);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        notificationManager.createNotificationChannel(channel);

        Notification notification = new Notification.Builder(this)
                .setChannelId(CHANNEL_ID)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.service_small_icon)
                .setOngoing(true)
                .build();
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        // The fixed id 9999 identifies the notification, so each call replaces that same
        // notification rather than adding another.
        startForeground(9999, notification);
    }
}
