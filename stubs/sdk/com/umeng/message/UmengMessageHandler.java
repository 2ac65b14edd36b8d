// Stand-in for the Umeng push SDK (com.umeng.umsdk:push). The registry serves only push 6.0.1, whose API is older
// than the one the app calls (UPush*Callback, UmengNotifyClick, UMessage.getExtra, ...), so the push API the app uses
// is written here and 6.0.1 is left out of the pom. Handles an arrived message: a notification message is shown in the
// status bar (getNotification, or a plain one with the message's title and text); a custom message is the app's.
// PushAgent here delivers no messages; the bodies are what the app's overrides reach through super.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    private static final String CHANNEL_ID = "upush_default";

    public void dealWithNotificationMessage(Context context, UMessage msg) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Notification notification = getNotification(context, msg);
        if (notification == null) {
            Notification.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(
                        new NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT));
                builder = new Notification.Builder(context, CHANNEL_ID);
            } else {
                builder = new Notification.Builder(context);
            }
            notification = builder.setSmallIcon(context.getApplicationInfo().icon)
                    .setContentTitle(msg.title)
                    .setContentText(msg.text)
                    .setAutoCancel(true)
                    .build();
        }
        manager.notify(msg.msg_id == null ? 0 : msg.msg_id.hashCode(), notification);
    }

    /** The notification to show for a message; null shows the plain one. */
    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }

    /** A custom message carries data for the app only: nothing is shown. */
    public void dealWithCustomMessage(Context context, UMessage msg) {
    }
}
