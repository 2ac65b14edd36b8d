/*
 * Tracks open activities in a process-wide singleton and sends the user back to the login screen
 * when a session is rejected. redirectToLogin works only after setActivityRef has supplied a live
 * activity. Once past a two-second throttle, it posts to that activity's UI thread, wipes web
 * caches and storage, clears the saved login, launches LoginActivity with its task cleared and
 * finishes every tracked activity. For a manual re-login, trackIntercept first uploads a short
 * expiry report through ErrorLogUploader.
 */
package app.core.util;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.webkit.WebStorage;

import com.tencent.bugly.crashreport.CrashReport;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.api.UserManager;
import meta.mhelper.DeviceHelper;
import app.util.AppHelper;
import app.web.bridge.LayerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import meta.uemapp.gfy.activity.LoginActivity;
import meta.uemapp.gfy.model.UserModel;

public class ActivityStack {
    /**
     * Kept in insertion order; addActivity skips an activity already present, so each one appears
     * once.
     */
    public final List<Activity> activities = new ArrayList<>();
    /**
     * Built lazily by getInstance with double-checked locking; volatile publishes the finished
     * object to other threads.
     */
    public static volatile ActivityStack instance;

    /**
     * Weak, so holding it does not keep the activity alive; redirectToLogin launches from it and
     * trackIntercept passes it to DeviceHelper.
     */
    public WeakReference<Activity> activityRef;

    /**
     * Milliseconds of the last redirect that passed the throttle; starting at 0 lets the first
     * call through.
     */
    public long lastLoginTime = 0;

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public WeakReference<Activity> getActivityRef() {
        return activityRef;
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void setActivityRef(WeakReference<Activity> activityRef) {
        this.activityRef = activityRef;
    }

    public void finishAll() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }

    public synchronized void  redirectToLogin(LayerView bridgeHost, boolean showToast, boolean autoLogin) {
        synchronized (this) {
            Log.i("startLogin", "4");
            // 2秒内只允许跳转一次登录页面
            long currentTimeMillis = System.currentTimeMillis();
            // Without a set activityRef holding a live activity there is nothing to launch the
            // login screen from, so the redirect is skipped.
            Activity activity = activityRef == null ? null : activityRef.get();
            if (activity == null) {
                return;
            }
            // Example: with the last redirect at 10 000 ms, a call at 11 500 gives 1 500, which is
            // not over 2 000, so it is dropped; a call at 12 001 goes ahead.
            if (currentTimeMillis - lastLoginTime > 2000) {
                // Recorded here, not in the posted task: 401s answered together on the network
                // threads all arrive before the main thread runs the first redirect.
                long previousLoginTime = lastLoginTime;
                lastLoginTime = currentTimeMillis;
                activity.runOnUiThread(() -> {
                    try {
                        // The cleanup sits in its own try so that a failure here still lets the
                        // login screen open.
                        if (bridgeHost != null) {
                            bridgeHost.clearAllCaches();
                        }
                        WebStorage.getInstance().deleteAllData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.i("startLogin", currentTimeMillis + "---" + previousLoginTime);
                    if (showToast) {
                        AppHelper.showToast("登录信息过期，请重新登录");
                    }
                    Intent intent = new Intent(activity, LoginActivity.class);
                    // Auto-login adds the "auto" extra and uses the auto-login clearing call.
                    // Otherwise the interception is reported, with showToast as the expiry flag,
                    // before clearLogin, because trackIntercept reads the current user model's
                    // cookie expiry time and user id.
                    if (autoLogin) {
                        intent.putExtra("auto", true);
                        UserManager.getInstance().clearLoginForAutoLogin();
                    } else {
                        trackIntercept(showToast);
                        UserManager.getInstance().clearLogin();
                    }
                    // startActivity runs before finishAll, so the login screen is already
                    // requested when the tracked activities are finished.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    finishAll();
                    Log.i("startLogin", "signOutApp");
                });
            }
        }
    }

    /**
     * Uploads a copy of the user model with only the cookie expiry time set, along with device
     * info, the user id and isExpire. Any exception, such as a null activity reference or user
     * model, is logged and reported to Bugly instead of propagating.
     */
    public final void trackIntercept(boolean isExpire) {
        try {
            Activity activity = ActivityStack.getInstance().getActivityRef().get();
            JsonObject jsonObject = new JsonObject();
            UserModel model = UserManager.getInstance().getUserModel();
            UserModel userModel = new UserModel();
            userModel.setCookieExpiresTime(model.getCookieExpiresTime());

            jsonObject.addProperty("userModel", new Gson().toJson(userModel));
            jsonObject.addProperty("device", new Gson().toJson(DeviceHelper.getDeviceInfo(activity)));
            jsonObject.addProperty("userId", model.getUserInfo().getUserId());
            jsonObject.addProperty("isExpire", isExpire);
            ErrorLogUploader.uploadErrorLog(jsonObject.toString());
        } catch (Exception e) {
            Log.i("hyc", "trackIntercept");
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
    }

}
