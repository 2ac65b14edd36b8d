// Stand-in for the Umeng push SDK (com.umeng.umsdk:push). The registry serves only push 6.0.1, whose API is older
// than the one the app calls (UPush*Callback, UmengNotifyClick, UMessage.getExtra, ...), so the push API the app uses
// is written here and 6.0.1 is left out of the pom. The push server can't be had here: registering, aliases and tags
// report failure to their callbacks (the device gets no registration id, so getRegistrationId stays ""); switching
// push on/off is kept in SharedPreferences and reports success. Callbacks run on the main thread.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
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

    private final SharedPreferences prefs;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final TagManager tagManager = new TagManager();
    private String resourcePackageName;
    private int displayNotificationNumber;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;

    private PushAgent(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("upush_standin", Context.MODE_PRIVATE);
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void setResourcePackageName(String packageName) {
        resourcePackageName = packageName;
    }

    public void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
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
        prefs.edit().putBoolean("enabled", true).apply();
        main.post(callback::onSuccess);
    }

    public void disable(UPushSettingCallback callback) {
        prefs.edit().putBoolean("enabled", false).apply();
        main.post(callback::onSuccess);
    }
}
