/*
 * Wraps the Umeng push agent in static calls. Start-up runs in two steps: preInit before the user
 * accepts the privacy terms, then onPrivacyAgreed, which reports the grant and calls init. init
 * registers the device, installs the message and click handlers, and registers vendor channels in
 * the main process only. Tag and alias calls use the application instance from AppGlobal, so
 * UserRepository can make them without a Context when a user is saved or cleared. If a
 * notification is clicked after the session has expired, the message's url extra is stored in
 * AppGlobal and LoginActivity opens instead of the default action.
 */
package meta.uemapp.gfy.push;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.api.UPushSettingCallback;
import com.umeng.message.entity.UMessage;

import meta.uemapp.gfy.R;
import meta.uemapp.gfy.activity.LoginActivity;
import meta.uemapp.gfy.appcode.AppGlobal;
import meta.uemapp.gfy.network.UserRepository;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class PushHelper {
    public final static String TAG = "PushHelper";

    //预初始化
    public static void preInit(Context context) {
        //在此处调用基础组件包提供的预初始化函数
        UMConfigure.preInit(context, context.getString(R.string.umeng_app_key), context.getString(R.string.push_channel));
    }

    //正式初始化
    public static void init(Context context) {
        // The app key, channel and message secret all come from string resources. onPrivacyAgreed
        // submits the privacy grant before calling this method.
        UMConfigure.init(context, context.getString(R.string.umeng_app_key),
                context.getString(R.string.push_channel), UMConfigure.DEVICE_TYPE_PHONE, context.getString(R.string.umeng_message_secret));
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.setResourcePackageName("meta.uemapp.gfy");
        // The message and click handlers are installed before register is called. The register
        // callback only logs the device token or the failure code and description.
        pushSetting(context);
        mPushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(final String deviceToken) {
                Log.i(TAG, "deviceToken: " + deviceToken);
            }

            @Override
            public void onFailure(String code, String desc) {
                Log.e(TAG, "register failed! code:" + code + ",desc:" + desc);
            }
        });
        //在主进程中，注册厂商通道
        if (UMUtils.isMainProgress(context)) {
            registerDevicePush(context);
        }
    }

    //用户同意隐私协议后：告知SDK已授权，再正式初始化
    public static void onPrivacyAgreed(Context context) {
        UMConfigure.submitPolicyGrantResult(context.getApplicationContext(), true);
        init(context);
    }

    /**
     * Each vendor channel reads its credentials from string resources, except one that takes only
     * the application context.
     */
    private static void registerDevicePush(Context context) {
        //小米通道
        MiPushRegistar.register(context, context.getString(R.string.mi_id), context.getString(R.string.mi_key));
        //华为通道
        HuaWeiRegister.register(context.getApplicationContext());
        //oppo通道
        OppoRegister.register(context, context.getString(R.string.oppo_key), context.getString(R.string.oppo_secret));
        //VIVO通道
        VivoRegister.register(context);
    }


    private static void pushSetting(Context context) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.setDisplayNotificationNumber(0);
        // This handler keeps the SDK's default display and handling and only adds logs of the raw
        // payload.
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                super.dealWithNotificationMessage(context, msg);
                Log.i(TAG, "notification receiver:" + msg.getRaw().toString());
            }

            @Override
            public Notification getNotification(Context context, UMessage msg) {
                return super.getNotification(context, msg);
            }

            @Override
            public void dealWithCustomMessage(Context context, UMessage msg) {
                super.dealWithCustomMessage(context, msg);
                Log.i(TAG, "custom receiver:" + msg.getRaw().toString());
            }
        };
        mPushAgent.setMessageHandler(messageHandler);

        // 通知栏点击回调
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void openActivity(Context context, UMessage uMessage) {
                // isExpire runs first on every click, so once the three-week window has passed it
                // clears the stored session and shows a toast even when the message has no extras.
                // The url is saved in AppGlobal.sTargetUrl for use after login only when extras
                // exist; otherwise the SDK's default opening runs.
                if (UserRepository.getInstance().isExpire() && uMessage.extra != null) {
                    AppGlobal.sTargetUrl = uMessage.extra.get("url");
                    Intent intent = new Intent(context, LoginActivity.class);
                    // Needed because the handler's context may not be an Activity, and starting an
                    // activity from a non-Activity context requires a new task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    super.openActivity(context, uMessage);
                }
                Log.i(TAG, "click openActivity: " + uMessage.getRaw().toString());
            }

            @Override
            public void launchApp(Context context, UMessage uMessage) {
                super.launchApp(context, uMessage);
                Log.i(TAG, "click launchApp: " + uMessage.getRaw().toString());
            }

            @Override
            public void dismissNotification(Context context, UMessage uMessage) {
                super.dismissNotification(context, uMessage);
                Log.i(TAG, "click dismissNotification: " + uMessage.getRaw().toString());
            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
    }

    public static void onAppStart(Context context) {
        PushAgent.getInstance(context).onAppStart();
    }

    //获取DeviceToken
    public static String getDeviceToken(Context context) {
        // Returns the registration ID the agent holds, the same value init's register callback
        // logs as deviceToken.
        return PushAgent.getInstance(context).getRegistrationId();
    }

    public static void openNotifications(Context context) {
        // The dialog appears only when notifications are blocked for the app. OK dismisses it and
        // opens the app's notification settings, and Cancel just dismisses it. The context has to
        // be an Activity for the dialog to show.
        if (!isNotificationsEnabled(context)) {
            AlertDialog dialog = new AlertDialog.Builder(context, R.style.BaseDialog)
                    .setTitle("提示")
                    .setMessage("为了给您提供更好的服务，需要您打开通知权限")
                    .setPositiveButton(android.R.string.ok, (d, v) -> {
                        d.dismiss();
                        openNotificationSettingsForApp(context);
                    })
                    .setNegativeButton(android.R.string.cancel, (d, v) -> d.dismiss())
                    .create();
            dialog.show();
        }
    }

    private static boolean isNotificationsEnabled(Context context) {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        return notificationManagerCompat.areNotificationsEnabled();
    }

    private static void openNotificationSettingsForApp(Context context) {
        Intent intent = new Intent();

        // Sets both the older "app_package"/"app_uid" extras and Settings.EXTRA_APP_PACKAGE, so
        // the same intent opens the app's notification page on older and newer Android versions.
        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra("app_package", context.getPackageName());
        intent.putExtra("app_uid", context.getApplicationInfo().uid);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());

        context.startActivity(intent);
    }

    public static void addTags(String tag) {
        // Null or empty tags are skipped, so user fields that saveUserData passes as empty add
        // nothing.
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        // Tag calls complete asynchronously; the result is only logged and never returned to the
        // caller.
        PushAgent.getInstance(AppGlobal.get_appInstance()).getTagManager().addTags(((isSuccess, tagResult) -> Log.i(TAG, isSuccess ? "add tag success! " + tag + " result:" + tagResult.toString() : "add tag failure! " + tagResult.toString())), tag);
    }

    public static void deleteTags(String tag) {
        // As with adding, the outcome is only logged; the success message includes the tag, and
        // the failure message includes just the result.
        PushAgent.getInstance(AppGlobal.get_appInstance()).getTagManager().deleteTags(((isSuccess, result) -> Log.i(TAG, isSuccess ? "delete tag success! " + tag + " result:" + result.toString() : "delete tag failure! " + result.toString())), tag);
    }

    //添加别名
    public static void addAlias(String alias, String type) {
        PushAgent.getInstance(AppGlobal.get_appInstance()).addAlias(alias, type, (isSuccess, message) -> Log.i(TAG, isSuccess ? "add alias success! type:" + type + " alias:" + alias : "add alias failure! msg:" + message));
    }

    //删除别名
    public static void deleteAlias(String alias, String type) {
        PushAgent.getInstance(AppGlobal.get_appInstance()).deleteAlias(alias, type, new UPushAliasCallback() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Log.i(TAG, isSuccess ? "delete alias success! type:" + type + " alias:" + alias : "delete alias failure! msg:" + message);
            }
        });
    }

    //设置别名
    public static void setAlias(String alias, String type) {
        // UserRepository sets aliases of types "alias_userid" and "alias_phone" on save and
        // deletes the same pairs in clearData; the outcome is only logged.
        PushAgent.getInstance(AppGlobal.get_appInstance()).setAlias(alias, type, new UPushAliasCallback() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Log.i(TAG, isSuccess ? "set alias success! type:" + type + " alias:" + alias : "set alias failure! msg:" + message);
            }
        });
    }

    public static void enablePush() {
        // Both callbacks are empty, so callers get no sign of whether enabling worked.
        PushAgent.getInstance(AppGlobal.get_appInstance()).enable(new UPushSettingCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(String code, String desc) {

            }
        });
    }

    public static void disablePush() {
        // As in enablePush, the result of disabling is neither logged nor reported.
        PushAgent.getInstance(AppGlobal.get_appInstance()).disable(new UPushSettingCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(String code, String desc) {

            }
        });
    }
}
