/*
 * Holds process-wide static state for the app: the Application and current Activity, lazily
 * created storage directories, a step-counting service, values passed between screens, and the
 * signed-in user id. The Application comes from init or, failing that, from a reflective lookup in
 * get_appInstance. get_appPathWork, bulidUriFromFileName, toast and the SharedPreferences helpers
 * read _appInstance directly, so init or get_appInstance must have run before them. Each path
 * getter builds its path once, creates the directory if absent and caches the string; if an
 * exception is thrown before the field is assigned, it stays null and a later call tries again.
 */
package meta.uemapp.gfy.appcode;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import meta.helper.StepService;
import meta.mhelper.FileHelper;
import meta.mhelper.PermissionHelper;
import meta.uemapp.gfy.R;
import meta.uemapp.gfy.model.UserModel;
import meta.uemapp.gfy.network.ACache;
import meta.uemapp.gfy.network.UserRepository;

public class AppGlobal {

    /**
     * Cached Application, set by init or by the first successful reflective lookup in
     * get_appInstance.
     */
    private static Application _appInstance;

    /**
     * Single step-counter instance, created by get_stepService and torn down by onDestroy.
     */
    private static StepService _stepService;

    /**
     * Stops the step service and clears the reference, so the next get_stepService call builds and
     * starts a new one; exceptions from the service's own teardown are printed and swallowed.
     */
    public static void onDestroy() {
        try {
            if (_stepService != null) {
                _stepService.onDestroy();
                _stepService = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Results handed back between screens, keyed by a caller-chosen string; setting the same key
     * again replaces the earlier map.
     */
    private static HashMap<String, HashMap<String, Object>> _activityResultArgs = new HashMap<>();

    // region 值、方位

    /**
     * 获取启动当前Activity的App对象
     *
     * @return 当前Activity的启动对象
     */
    public static Application get_appInstance() {
        if (_appInstance != null) {
            return _appInstance;
        }
        try {
            // Falls back to the framework's hidden ActivityThread through reflection:
            // currentActivityThread() is static, hence invoke(null), and getApplication() is then
            // called on the instance it returns. Any reflection failure is printed and the method
            // returns null.
            Class<?> activityThreadClass =
                    Class.forName("android.app.ActivityThread");
            Object activityThread =
                    activityThreadClass.getMethod("currentActivityThread")
                            .invoke(null);
            Object app =
                    activityThreadClass.getMethod("getApplication")
                            .invoke(activityThread);

            if (app != null) {
                _appInstance = (Application) app;
                return _appInstance;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Takes the Application (and, from an Activity, the current Activity) so later calls need no
     * reflective lookup.
     */
    public static void init(Context context) {
        _appInstance = (Application) context.getApplicationContext();
        // Only an Activity context updates the current Activity; a Service or Application context
        // leaves the previous value in place.
        if (context instanceof Activity) {
            _appCurrentActivity = (Activity) context;
        }
    }

    /**
     * Last Activity passed to init or set_appCurrentActivity; nothing in this class clears it.
     */
    private static Activity _appCurrentActivity;

    public static Activity get_appCurrentActivity() {
        return _appCurrentActivity;
    }

    public static void set_appCurrentActivity(Activity value) {
        _appCurrentActivity = value;
    }

    private static String _appPathWork;

    private static String _appPathTempFiles;

    private static String _appPathPublicWork;

    private static String _appPathPublicImageFiles;

    private static String _appPathCacheWebFiles;

    /**
     * 获取网页缓存目录（位于App工作目录下）.
     *
     * @return 网页缓存目录.
     */
    public static String get_appPathCacheWebFiles() {
        if (_appPathCacheWebFiles == null) {
            try {
                // Nested under get_appPathWork(), so the first call here also creates the app
                // files directory.
                _appPathCacheWebFiles = FileHelper.combinePath(get_appPathWork(), "cachewebfiles");
                File file = new File(_appPathCacheWebFiles);
                if (!file.exists()) {
                    file.mkdirs();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return _appPathCacheWebFiles;
    }

    /**
     * 获取App工作目录.
     * 对应访问内部存储。
     * 本目录为app私有，不需要写文件时候权限，重装即完全清空（卸载）。
     *
     * @return app的工作目录.
     */
    public static String get_appPathWork() {
        if (_appPathWork == null) {
            try {
                // Reads _appInstance directly rather than through get_appInstance, so before init
                // this throws a NullPointerException, which is caught and leaves the path null
                // until a later call.
                _appPathWork = _appInstance.getFilesDir().getAbsolutePath();
                File file = new File(_appPathWork);
                if (!file.exists()) {
                    file.mkdirs();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return _appPathWork;
    }

    /**
     * 获取公共拍照路径.
     *
     * @return Android公共使用.
     */
    public static String get_appPathPublicImageFiles() {
        if (_appPathPublicImageFiles == null) {
            try {
                // Public Pictures directory plus a "MetaPhoto" subfolder; bulidImageFileName
                // places new photos here.
                _appPathPublicImageFiles = FileHelper.combinePath(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath(),
                        "MetaPhoto");
                File file = new File(_appPathPublicImageFiles);
                if (!file.exists()) {
                    file.mkdirs();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return _appPathPublicImageFiles;
    }


    /**
     * 获取App下载目录.
     * 对应公共下载目录下的子目录。
     *
     * @return app的下载目录.
     */
    public static String get_appPathPublicWork() {
        if (_appPathPublicWork == null) {
            try {
                // Uses the same "MetaPhoto" subfolder name, but under the public Downloads
                // directory, so it is a different folder from the image one.
                _appPathPublicWork =
                        FileHelper.combinePath(
                                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(),
                                "MetaPhoto");
                File file = new File(_appPathPublicWork);
                if (!file.exists()) {
                    file.mkdirs();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return _appPathPublicWork;
    }

    public static String get_appPathTempFiles() {
        if (_appPathTempFiles == null) {
            try {
                // Uses get_appInstance(), so it works before init. getExternalCacheDir() returns
                // null when shared storage is unavailable; the resulting exception is caught and
                // null is returned.
                _appPathTempFiles = FileHelper.combinePath(get_appInstance().getExternalCacheDir().getAbsolutePath(), "uemapptemp");
                File file = new File(_appPathTempFiles);
                if (!file.exists()) {
                    file.mkdirs();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return _appPathTempFiles;
    }

    public static String bulidImageFileName() {
        // The timestamp has one-second resolution: a time of 14:05:09 yields a name ending in
        // _140509.jpg, and two calls within the same second return the same path.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        return get_appPathPublicImageFiles() + File.separator + "IMG_" + timeStamp + ".jpg";
    }

    /**
     * fromFile方法在版本大于N上，直接访问内部文件会报错，需要使用FileProvider
     *
     * @param filename 文件名
     * @return 返回一个uri
     */
    public static Uri bulidUriFromFileName(String filename) {
        Uri fileUri;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            fileUri = Uri.fromFile(new File(filename));
        } else {
            fileUri = FileProvider.getUriForFile(_appInstance, _appInstance.getPackageName() + ".fileprovider", new File(filename));
        }
        return fileUri;
    }

    public static HashMap<String, Object> get_activityResultArg(String key) {
        // Returns null both for an unknown key and for a key stored with a null map.
        if (_activityResultArgs.containsKey(key)) {
            return _activityResultArgs.get(key);
        }
        return null;
    }

    public static void set_activityResultArg(String key, HashMap<String, Object> value) {
        _activityResultArgs.put(key, value);
    }

    /**
     * The same array instance is stored and handed back to callers.
     */
    private static String[] _returnValues;

    public static String[] get_returnValues() {
        return _returnValues;
    }

    public static void set_returnValues(String[] value) {
        _returnValues = value;
    }

    /**
     * 获取计步模块
     * 需判断是否授权
     * @param activity
     * @return
     */
    public static StepService get_stepService(Activity activity) {
        // Creates and starts the service only when the permission check returns true; otherwise
        // this returns null and the next call asks again. onStartCommand is invoked directly with
        // a null Intent on a plain object built with new.
        if (_stepService == null) {
            boolean isPermission = PermissionHelper.requestPermissionRecognition(activity);
            if (isPermission) {
                _stepService = new StepService();
                _stepService.onStartCommand(null, 0, 0);
            }
        }

        return _stepService;
    }

    public static StepService get_stepService(Activity activity, boolean isMeasure) {
        if (_stepService == null) {
            // A true isMeasure skips the permission check entirely, while false defers to the
            // overload above; an existing instance is returned either way.
            if (isMeasure) {
                _stepService = new StepService();
                _stepService.onStartCommand(null, 0, 0);
            }else {
                get_stepService(activity);
            }
        }

        return _stepService;
    }

    /**
     * 短时间Toast，可由非主线程调用.
     *
     * @param msg toast message.
     */
    private static Handler sHandler = new Handler(Looper.getMainLooper());

    /**
     * Null or empty messages are dropped. On the main thread the toast is shown at once; from any
     * other thread it is posted to the main-looper handler, because a Toast needs a Looper. Reads
     * _appInstance directly, so init must have run first.
     */
    public static void toast(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        boolean isMain = Looper.getMainLooper() == Looper.myLooper();
        if (isMain) {
            Toast.makeText(_appInstance, msg, Toast.LENGTH_SHORT).show();
            return;
        }
        sHandler.post(() -> {
            Toast.makeText(_appInstance, msg, Toast.LENGTH_SHORT).show();
        });
    }

    public static void alert(Activity activity, String msg) {
        // setCancelable(false) means the back key and outside taps do not close the dialog; only
        // OK does. Needs a live Activity and the UI thread.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.BaseDialog);
        AlertDialog dlg = builder.setTitle("消息").setMessage(msg).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).setCancelable(false).create();
        dlg.show();
    }

    public static void sendAlbum(String fileName) {
        ContentValues values = new ContentValues();
        // Registers the file path in MediaStore through the DATA column so galleries list it, then
        // asks the media scanner to scan the returned content Uri; if insert yields null, no
        // broadcast is sent.
        values.put(MediaStore.Images.ImageColumns.DATA, fileName);
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        Uri uri = get_appInstance().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri != null) {
            get_appInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        }
    }

    public static void clear_sharePrivateData() {
    }

    /**
     * 保存私有存储的值
     *
     * @param key   键值
     * @param value 值
     */
    public static void set_sharePrivateData(String key, String value) {
        // 确保_appInstance已初始化
        get_appInstance();
        _setShareData("metauem", Context.MODE_PRIVATE, key, value);
    }

    /**
     * 获取私有存储内Key的值
     *
     * @param key 键值
     * @return 值
     */
    public static String get_sharePrivateData(String key) {
        // 确保_appInstance已初始化
        get_appInstance();
        // A missing key comes back as an empty string rather than null.
        return _getShareData("metauem", Context.MODE_PRIVATE, key);
    }

    /**
     * Held in memory only and lost when the process ends, unlike values saved through
     * set_sharePrivateData.
     */
    private static String _loginUserId;

    /**
     * 获取当前登陆用户ID
     *
     * @return 用户ID
     */
    public static String get_loginUserId() {
        return _loginUserId;
    }

    /**
     * 设置当前登陆用户ID
     *
     * @param loginUserId 用户ID
     */
    public static void set_loginUserId(String loginUserId) {
        _loginUserId = loginUserId;
    }

    /**
     * No logic here depends on this flag; callers set and read it.
     */
    private static boolean setLocalStorage = false;

    public static boolean isSetLocalStorage() {
        return setLocalStorage;
    }

    public static void setIsSetLocalStorage(boolean isSetLocalStorage) {
        setLocalStorage = isSetLocalStorage;
    }

    /**
     * 设置个人数据
     *
     * @param fileName 文件名
     * @param key      键值
     * @param value    值
     */
    private static void _setShareData(String fileName, int privateFlag, String key, String value) {
        // fileName names the SharedPreferences file and privateFlag is its mode; both callers pass
        // "metauem" with MODE_PRIVATE.
        SharedPreferences sharedPreferences = _appInstance.getSharedPreferences(fileName, privateFlag);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
        editor.commit();
    }

    /**
     * 获取个人数据
     *
     * @param fileName 文件名
     * @param key      键值
     * @return 值
     */
    private static String _getShareData(String fileName, int privateFlag, String key) {
        SharedPreferences sharedPreferences = _appInstance.getSharedPreferences(fileName, privateFlag);
        // The "" default makes an absent key indistinguishable from a stored empty string.
        return sharedPreferences.getString(key, "");
    }

    private static final String AUDIT_COMPANY_ID = "b2e956ea-8288-45f5-9eaf-e34201fe7521";

    /**
     * True only when the logged-in user's company id equals AUDIT_COMPANY_ID; a missing user,
     * missing user info or empty id all give false.
     */
    public static boolean isAudit() {
        UserModel model = UserRepository.getInstance().getUserModel();
        if (model == null || model.getUserInfo() == null) {
            return false;
        }
        String org = model.getUserInfo().getCompanyId();
        if (TextUtils.isEmpty(org)) {
            return false;
        }
        return AUDIT_COMPANY_ID.equals(org);
    }

    /**
     * Public shared cache handle that is never assigned in this class.
     */
    public static ACache mACache;

    /**
     * Public URL slot that this class neither sets nor reads.
     */
    public static String sTargetUrl;
    // endregion 值、方位
}
