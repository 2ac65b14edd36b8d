// Stand-in for the Umeng push SDK (com.umeng.umsdk:push). The registry serves only push 6.0.1, whose API is older
// than the one the app calls (UPush*Callback, UmengNotifyClick, UMessage.getExtra, ...), so the push API the app uses
// is written here and 6.0.1 is left out of the pom. Handles a tap on a shown notification. PushAgent here delivers no
// messages; the bodies are what the app's overrides reach through super.
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.message.entity.UMessage;

import java.util.Map;

public class UmengNotificationClickHandler {

    /** Opens the activity the message names, with the message's extra pairs as intent extras. */
    public void openActivity(Context context, UMessage msg) {
        if (TextUtils.isEmpty(msg.activity)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, msg.activity);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (msg.extra != null) {
            for (Map.Entry<String, String> e : msg.extra.entrySet()) {
                intent.putExtra(e.getKey(), e.getValue());
            }
        }
        context.startActivity(intent);
    }

    /** Starts the app's launcher activity. */
    public void launchApp(Context context, UMessage msg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** A dismissed notification needs nothing more. */
    public void dismissNotification(Context context, UMessage msg) {
    }
}
