package app.util;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import app.api.UserManager;

import meta.mhelper.FileHelper;

import meta.helper.StepService;
import meta.uemapp.common.utils.UtilsKt;
import meta.uemapp.gfy.model.UserModel;
import meta.uemapp.gfy.network.ACache;

/**
 * Process-wide static state and helpers. Every member is static, so each value is shared by all
 * callers and lives as long as the process.
 */
public class AppHelper {
    static {
        // Creates a Handler on the main looper when the class loads; the instance is not kept.
        new Handler(Looper.getMainLooper());
    }

    public static Application appContext = null;
    public static String appName;
    public static HashMap<String, HashMap<String, Object>> cachedMaps = new HashMap<>();
    public static String downloadPhotoPath;
    public static ACache cache;
    public static String photoPath;
    public static String pendingKey = null;
    public static String sessionToken;
    public static StepService stepService = null;
    public static String[] tokens = null;

    public static void init() {
    }

    /**
     * Below API 24 this returns a plain file Uri. From 24 on it returns a FileProvider content Uri
     * with authority "<package>.fileprovider", which needs appContext to be non-null.
     */
    public static Uri getUriForPath(String path) {
        return Build.VERSION.SDK_INT < 24 ? Uri.fromFile(new File(path)) : FileProvider.getUriForFile(appContext, appContext.getPackageName() + ".fileprovider", new File(path));
    }

    /**
     * The name has one-second resolution, as in IMG_yyyyMMdd_HHmmss.jpg, so two calls within the
     * same second return the same path.
     */
    public static String newImageFilePath() {
        String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        return getPhotoDir() + File.separator + "IMG_" + format + ".jpg";
    }

    /**
     * Gives "" rather than null when the key is absent, and reads appContext directly.
     */
    public static String getPref(String name, int mode, String key) {
        return appContext.getSharedPreferences(name, mode).getString(key, "");
    }

    public static String getPendingKey() {
        return pendingKey;
    }

    /**
     * Returns null both for an absent key and for a key stored with a null map.
     */
    public static HashMap<String, Object> getCachedMap(String key) {
        if (cachedMaps.containsKey(key)) {
            return cachedMaps.get(key);
        }
        return null;
    }

    /**
     * getApplication() runs first so appContext is filled by the reflective lookup before getPref
     * dereferences it.
     */
    public static String getMetaPref(String key) {
        getApplication();
        return getPref("metauem", 0, key);
    }

    /**
     * Returns the cached appContext if set. Otherwise it asks ActivityThread for the current
     * application through reflection and caches any result. Returns null if the lookup throws or
     * finds nothing.
     */
    public static Application getApplication() {
        Application application = appContext;
        if (application != null) {
            return application;
        }
        try {
            Object activityThread = Class.forName("android.app.ActivityThread").getMethod("currentActivityThread", new Class[0]).invoke(null, new Object[0]);
            Object app = Class.forName("android.app.ActivityThread").getMethod("getApplication", new Class[0]).invoke(activityThread, new Object[0]);
            if (app != null) {
                appContext = (Application) app;
                return (Application) app;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String webCachePath;

    /**
     * The path is cached on the first call, and directory creation is attempted only then.
     */
    public static String getWebCacheDir() {
        if (webCachePath == null) {
            try {
                // Depends on getFilesDirPath, which reads appContext without the reflective
                // fallback.
                webCachePath = FileHelper.combinePath(getFilesDirPath(), "cachewebfiles");
                File file = new File(webCachePath);
                if (!file.exists()) {
                    file.mkdirs();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return webCachePath;
    }

    public static String getPhotoDir() {
        if (photoPath == null) {
            try {
                photoPath = FileHelper.combinePath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath(), "MetaPhoto");
                File file = new File(photoPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return photoPath;
    }

    public static String getDownloadPhotoDir() {
        if (downloadPhotoPath == null) {
            try {
                downloadPhotoPath = FileHelper.combinePath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), "MetaPhoto");
                File file = new File(downloadPhotoPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return downloadPhotoPath;
    }

    public static String tempPath;

    public static String getTempDir() {
        if (tempPath == null) {
            try {
                // Uses getApplication(), so this works before appContext is assigned. If the
                // external cache dir is null, the exception is caught, tempPath stays null and the
                // next call tries again.
                tempPath = FileHelper.combinePath(getApplication().getExternalCacheDir().getAbsolutePath(), "uemapptemp");
                File file = new File(tempPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return tempPath;
    }

    public static String filesPath;

    public static String getFilesDirPath() {
        if (filesPath == null) {
            try {
                // A null appContext throws here, which leaves filesPath null so a later call
                // retries.
                filesPath = appContext.getFilesDir().getAbsolutePath();
                File file = new File(filesPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return filesPath;
    }

    public static String getSessionToken() {
        return sessionToken;
    }

    public static String[] getTokens() {
        return tokens;
    }

    /**
     * True only when a user model with user info is loaded and its company id equals this fixed
     * id. A missing model, missing info or empty id gives false.
     */
    public static boolean isCompanyMember() {
        UserModel model = UserManager.getInstance().getUserModel();
        if (model == null || model.getUserInfo() == null) {
            return false;
        }
        String companyId = model.getUserInfo().getCompanyId();
        if (TextUtils.isEmpty(companyId)) {
            return false;
        }
        return "b2e956ea-8288-45f5-9eaf-e34201fe7521".equals(companyId);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean enabled = false;

    /**
     * Uses the same fallback and the same preferences file ("metauem", mode 0) as getMetaPref.
     */
    public static void putMetaPref(String key, String value) {
        getApplication();
        putPref("metauem", 0, key, value);
    }

    /**
     * apply() queues the write, and the following commit() writes synchronously, blocking the
     * calling thread.
     */
    public static void putPref(String name, int mode, String key, String value) {
        SharedPreferences sharedPreferences = appContext.getSharedPreferences(name, mode);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(key, value);
        edit.apply();
        edit.commit();
    }

    /**
     * Does nothing when no service is held. The field is cleared only after onDestroy returns, so
     * an exception there keeps the reference.
     */
    public static void releaseStepService() {
        try {
            if (stepService != null) {
                stepService.onDestroy();
                stepService = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers the file through the _data column. The scan broadcast is sent only when the insert
     * returned a Uri.
     */
    public static void insertImageToGallery(String path) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("_data", path);
        contentValues.put("mime_type", "image/jpeg");
        Uri insert = getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        if (insert != null) {
            getApplication().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", insert));
        }
    }

    /**
     * Null or empty keys are ignored, so this setter can never clear the pending key.
     */
    public static void setPendingKey(String key) {
        if (!TextUtils.isEmpty(key)) {
            pendingKey = key;
        }
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    /**
     * A null map can be stored, and getCachedMap then cannot tell it apart from an absent key.
     */
    public static void putCachedMap(String key, HashMap<String, Object> hashMap) {
        cachedMaps.put(key, hashMap);
    }

    /**
     * Null or empty messages are dropped without a toast.
     */
    public static void showToast(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        UtilsKt.toast(message, 0);
    }
}
