package app.core.util;

import android.app.Activity;
import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

import java.lang.ref.WeakReference;

import app.dialog.UpdateDialog;
import app.util.AppHelper;

import meta.mhelper.DeviceHelper;
import meta.uemapp.gfy.R;
import meta.uemapp.gfy.model.OldUpdateBean;

/**
 * The user's consent to the privacy policy (meta pref "confirmPrivacyPolicy"), and the update
 * offer read by UpdateChecker.
 */
public class PrivacyManager {
    private static volatile PrivacyManager instance;

    public static PrivacyManager getInstance() {
        if (instance == null) {
            synchronized (PrivacyManager.class) {
                if (instance == null) {
                    instance = new PrivacyManager();
                }
            }
        }
        return instance;
    }

    /**
     * Startup, after the Umeng pre-init: tells the SDK whether the user has consented; it collects
     * nothing before a grant.
     */
    public void checkPrivacy() {
        UMConfigure.submitPolicyGrantResult(AppHelper.getApplication(), "true".equals(AppHelper.getMetaPref("confirmPrivacyPolicy")));
    }

    /** Records the user's consent and grants it to the Umeng SDK. */
    public void agree(Context context) {
        AppHelper.putMetaPref("confirmPrivacyPolicy", "true");
        UMConfigure.submitPolicyGrantResult(context.getApplicationContext(), true);
    }

    /**
     * When the offered version (or the forced one) is newer than the installed one, the update
     * dialog opens on the current activity.
     */
    public void handleUpdate(OldUpdateBean bean) {
        WeakReference<Activity> ref = ActivityStack.getInstance().getActivityRef();
        Activity activity = ref == null ? null : ref.get();
        if (bean == null || activity == null || activity.isFinishing()) {
            return;
        }
        String version = DeviceHelper.getAppVersion(activity);
        if (StringUtils.isVersionNewer(bean.getForceUpdateVersion(), version) || StringUtils.isVersionNewer(bean.getVersion(), version)) {
            ApkInstaller.prepareDownloadDir(activity, bean.getAppUrl());
            new UpdateDialog(activity, R.style.dialog_base, bean).show();
        }
    }
}
