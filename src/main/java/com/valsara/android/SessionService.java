/*
 * Foreground service that shows an ongoing notification matching the current lock state.
 * onStartCommand records itself in the static instance, moves to the foreground, then stops itself
 * if the library is Locked. The notification title depends on the LockState ordinal, and while
 * Open a Lock action sends a broadcast to LockReceiver.
 */
package com.valsara.android;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.IBinder;

import com.valsara.android.pro.dev.R;

import unnamed.AppHolder;
import unnamed.LockState;

public final class SessionService extends Service {
    /**
     * Set on every start; onDestroy clears it only if it still points at this object, so a newer
     * instance is not erased.
     */
    public static SessionService instance;
    /**
     * Latest start id, passed to stopSelf, which stops the service only if no newer start has
     * arrived.
     */
    public int startId;

    public final Notification buildNotification() {
        AppHolder holder = AppHolder.INSTANCE;
        LockState state = AppHolder.lockStatus().state;
        // Creating an existing channel again has no effect.
        getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel("session", getString(R.string.channel_session), NotificationManager.IMPORTANCE_LOW));
        // Tapping the notification opens MainActivity.
        PendingIntent activity = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder ongoing = new Notification.Builder(this, "session").setSmallIcon(R.drawable.ic_valsara).setContentIntent(activity).setOngoing(true);
        ongoing.getClass();
        int ordinal = state.ordinal();
        // Ordinal 1 selects the unlocking title, ordinal 4 the job title, and every other state
        // the generic title.
        ongoing.setContentTitle(getString(ordinal != 1 ? ordinal != 4 ? R.string.notification_title : R.string.notification_job : R.string.unlocking));
        if (state == LockState.Open) {
            PendingIntent broadcast = PendingIntent.getBroadcast(this, 0, new Intent(this, LockReceiver.class).setAction("com.valsara.android.action.LOCK"), 67108864);
            ongoing.addAction(new Notification.Action.Builder(Icon.createWithResource(this, R.drawable.ic_lock), getString(R.string.lock), broadcast).build());
        }
        Notification notification = ongoing.build();
        notification.getClass();
        return notification;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        this.startId = startId;
        instance = this;
        // The notification is posted in the foreground first, even when the service then stops at
        // once because the state is Locked.
        if (Build.VERSION.SDK_INT >= 34) {
            startForeground(1, buildNotification(), 1073741824);
        } else {
            startForeground(1, buildNotification());
        }
        if (AppHolder.lockStatus().state == LockState.Locked) {
            stopSelf(startId);
        }
        // The service is not recreated after the process is killed.
        return START_NOT_STICKY;
    }
}
