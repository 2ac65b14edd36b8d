// Stand-in for the Umeng push SDK (com.umeng.umsdk:push). The registry serves only push 6.0.1, whose API is older
// than the one the app calls (UPush*Callback, UmengNotifyClick, UMessage.getExtra, ...), so the push API the app uses
// is written here and 6.0.1 is left out of the pom. The push server can't be had here: registering, aliases and tags
// report failure to their callbacks (the device gets no registration id, so getRegistrationId stays ""); switching
// push on/off reports success. No message arrives, so the handlers and notification settings are not kept. Callbacks
// run on the main thread.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.api.UPushSettingCallback;
import com.umeng.message.tag.TagManager;

public class PushAgent {
    private static final String TAG = "PushAgent";
    private static final String NOT_AVAILABLE = "push service not available";
    private static PushAgent instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final TagManager tagManager = new TagManager();

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void setResourcePackageName(String packageName) {
    }

    public void setDisplayNotificationNumber(int number) {
    }

    public void setMessageHandler(UmengMessageHandler handler) {
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
    }

    public void register(UPushRegisterCallback callback) {
        main.post(() -> callback.onFailure("-1", NOT_AVAILABLE));
    }

    /** "" while the device is not registered (always, here). */
    public String getRegistrationId() {
        return "";
    }

    public void onAppStart() {
        Log.i(TAG, "app start (push service not available: not reported)");
    }

    public TagManager getTagManager() {
        return tagManager;
    }

    public void addAlias(String alias, String type, UPushAliasCallback callback) {
        main.post(() -> callback.onMessage(false, NOT_AVAILABLE));
    }

    public void setAlias(String alias, String type, UPushAliasCallback callback) {
        main.post(() -> callback.onMessage(false, NOT_AVAILABLE));
    }

    public void deleteAlias(String alias, String type, UPushAliasCallback callback) {
        main.post(() -> callback.onMessage(false, NOT_AVAILABLE));
    }

    public void enable(UPushSettingCallback callback) {
        main.post(callback::onSuccess);
    }

    public void disable(UPushSettingCallback callback) {
        main.post(callback::onSuccess);
    }
}
