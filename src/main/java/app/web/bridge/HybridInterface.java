/*
 * Connects pages running in a WebView to native device, media, payment, sharing, navigation and
 * tab-bar features; each public method marked as a JavascriptInterface can be called from page
 * script. Calls arrive off the main thread, so work that touches views, the WebView or permission
 * dialogs is re-posted with runOnUiThread. Results return asynchronously: buildCallbackScript
 * turns a callback name and payload into a guarded call to window.frm.<name>.callback, and
 * runScript sends that text to the WebView's Handler as message 31060. Other requests reach the
 * same Handler through sendToHandler with their own message codes. Features that end in an
 * activity result first store a parameter map in AppHelper's cache, keyed by the activity's
 * toString and the request code, so the result can be matched to its WebView and arguments.
 */
package app.web.bridge;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.activity.CaptureActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.mobile.auth.R;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.PermissionBuilder;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import meta.mhelper.CryptHelper;
import meta.mhelper.DeviceHelper;
import meta.mhelper.FileHelper;
import meta.mhelper.HashMapBulider;
import meta.mhelper.HttpHelper;
import meta.mhelper.HttpRequestConfig;
import meta.mhelper.ImageHelper;
import meta.mhelper.JsonHelper;
import meta.mhelper.LocationHelper;
import meta.mhelper.PermissionHelper;
import meta.mhelper.StringHelper;

import app.core.util.ActivityStack;
import app.core.util.DensityUtil;
import app.core.util.ErrorLogUploader;
import app.core.util.RouteManager;
import app.core.util.StringUtils;
import app.core.util.WelfareManager;
import app.dialog.PermissionDialog;
import app.pay.AlipayPayer;
import app.route.model.EmptyHolder;
import app.ui.callbacks.BaseActivity;
import meta.uemapp.gfy.appcode.AppConfig;
import app.util.AppHelper;
import app.util.AudioPlayer;
import app.util.AudioRecorder;
import app.wechat.AppConstants;

import meta.uemapp.gfy.activity.WebActivity;
import meta.uemapp.gfy.appcode.ApiAliyunVideo;
import meta.uemapp.gfy.appcode.ApiHHDoctor;
import meta.uemapp.gfy.model.BottomTabModel;
import meta.uemapp.gfy.model.WelfareModel;

/**
 * WebView 与原生能力之间的 JavaScript 桥接层。
 * 供 JS 端调用的方法均带 {@link android.webkit.JavascriptInterface} 注解。
 */
public class HybridInterface {

    /**
     * Every method reads its activity, WebView, layers or tab and shadow state from this layer
     * view; the field is public and not final, so it can be swapped after construction.
     */
    public LayerView host;
    public HybridInterface(LayerView host) { this.host = host; }

    /**
     * Static accessors let the anonymous Runnable classes below reach the bridge through
     * HybridInterface.this, because inside those classes a plain this names the Runnable, not the
     * bridge.
     */
    public static LayerView getHost(HybridInterface bridge) {
        return bridge.host;
    }

    /**
     * Used by the shadow listeners in both setTabShadow overloads to post a callback script
     * through this bridge's runScript.
     */
    public static void postScriptFrom(HybridInterface bridge, String script) {
        bridge.runScript(script);
    }

    // 先申请相机与读取存储权限，全部授权后回调
    public void requestCameraPermissions(PermissionGrantedCallback callback) {
        // Runs on the UI thread because PermissionX shows fragments and dialogs on the activity;
        // the cast requires the host activity to be a FragmentActivity.
        host.getActivity().runOnUiThread(() -> {
            // Two permissions are requested together: CAMERA, plus READ_MEDIA_IMAGES on API 33 and
            // above or READ_EXTERNAL_STORAGE below it.
            PermissionBuilder permissionBuilder = PermissionX.init((FragmentActivity) host.getActivity())
                    .permissions("android.permission.CAMERA", Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : "android.permission.READ_EXTERNAL_STORAGE");
            permissionBuilder.setDialogTintColor(Color.parseColor("#1972e8"), Color.parseColor("#8ab6f5"));
            // With this set, the reason dialog built below is shown before the system prompt, not
            // only after a first denial.
            permissionBuilder.explainReasonBeforeRequest();
            permissionBuilder.onExplainRequestReason((scope, list, beforeRequest) -> {
                String desc = host.getActivity().getString(R.string.camera_tip);
                PermissionDialog mDialog = new PermissionDialog(host.getActivity(), desc, list);
                mDialog.setAgreeText(host.getActivity().getString(R.string.permission_dialog_grant));
                mDialog.setCancelText(host.getActivity().getString(R.string.permission_dialog_refuse));
                scope.showRequestReasonDialog(mDialog);
            });
            // Called for permissions the user has permanently denied; the dialog offers the route
            // to the app's settings screen instead of asking again.
            permissionBuilder.onForwardToSettings((scope, list) -> {
                String desc = host.getActivity().getString(R.string.permission_dialog_go_setting);
                PermissionDialog mDialog = new PermissionDialog(host.getActivity(), desc, list, false);
                scope.showForwardToSettingsDialog(mDialog);
            });
            permissionBuilder.request((success, grantedList, refusedList) -> {
                // success is true only when every requested permission was granted, so a partial
                // grant counts as a refusal; the toast also appears on a full grant when callback
                // is null, since the callback then cannot run.
                if (success && callback != null) {
                    callback.onGranted();
                } else {
                    AppHelper.showToast("未授权");
                }
            });
        });
    }

    // 通过 WebView 的 Handler 把 H5 请求的操作交给原生处理
    public final void sendToHandler(int what, Object obj) {
            // The what code selects the action in the WebView's Handler and obj carries the
            // request, usually a JsonObject whose hybirdName names the calling method.
            // View.getHandler returns null while the WebView is not attached to a window, so
            // callers need an attached WebView.
            Message message2 = new Message();
            message2.what = what;
            message2.obj = obj;
            host.getWebView().getHandler().sendMessage(message2);
        }


    /**
     * Hands the payment to AlipayPayer on the active layer, tagged with the method name "aiPay";
     * any exception is only printed, so the page gets no failure callback from here.
     */
    @android.webkit.JavascriptInterface
    public void aiPay(String payId, double amount, String remark) {
        try {

            JsonObject result = new JsonObject();
            result.addProperty("payId",payId);
            result.addProperty("amount", amount);
            result.addProperty("remark", remark);

            AlipayPayer.pay(host.getActiveLayer(), payId, amount, remark, "aiPay");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same payment taking its arguments from JSON; a missing payId or remark falls back to "" and
     * a missing amount to 0.0, the defaults passed to JsonHelper.getValue, while unparsable JSON
     * is caught and printed.
     */
    @android.webkit.JavascriptInterface
    public void aiPay2(String _json) {
        try {

            JsonObject jo = new Gson().fromJson(_json, JsonObject.class);
            AlipayPayer.pay(host.getActiveLayer(), JsonHelper.getValue(jo, "payId", ""), JsonHelper.getValue(jo, "amount", 0.0d), JsonHelper.getValue(jo, "remark", ""), "aiPay2");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads only when PermissionHelper reports write-storage access; otherwise nothing happens
     * and nothing is reported. The saved name is the last segment of the URL path, so a URL whose
     * path is /img/2/pic.png is saved as pic.png in the photo directory whatever its query string,
     * and two URLs ending in the same segment target the same file. A URL without a path throws
     * here, which is caught and shown as a toast.
     */
    @android.webkit.JavascriptInterface
    public void albumSaveImage(final String url) {
        try {

            String storgePer = "android.permission.WRITE_EXTERNAL_STORAGE";
            if (PermissionHelper.requestPermission(host.getActivity(), Collections.singletonList(storgePer).toArray(new String[0]))) {
                Uri mUri = Uri.parse(url);
                String filePath = AppHelper.getPhotoDir() + File.separator + mUri.getPath().substring(mUri.getPath().lastIndexOf("/") + 1);
                HttpHelper.downloadAlbumImageFileThread(url, filePath, HttpRequestConfig.getConfig(), new DownloadCallback(this, filePath),true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppHelper.showToast(e.getMessage());
        }
    }

    /**
     * Returns nothing to the page; the logout goes through ActivityStack's login redirect for this
     * host.
     */
    @android.webkit.JavascriptInterface
    public void appLogout() {
        Log.i("startLogin","2");

        ActivityStack.getInstance().redirectToLogin(host,false,false);
    }

    /**
     * Synchronous whole-recording read returned as a data URI; with no recording the result is
     * only the "data:audio/mp3;base64," prefix, and on an exception it is "". The _json argument
     * is not read.
     */
    @android.webkit.JavascriptInterface
    public String audioGetFileData(String _json) {
        try {

            byte[] bs = AudioRecorder.readRecording();
            return "data:audio/mp3;base64,"+ ((bs == null) ? "" : Base64.encodeToString(bs, Base64.NO_WRAP));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Chunked read for large recordings: start defaults to 0 and length to 10485760 bytes (10 ×
     * 1024 × 1024). The reply echoes start and reports the bytes actually read, so a page asking
     * for start 0 and length 1000 that receives 600 bytes can continue from 600; with nothing
     * read, data is JSON null and length 0. The reply goes to the "audioGetFileData2" callback,
     * not one named after this method.
     */
    @android.webkit.JavascriptInterface
    public void audioGetFileData3(String _json) {
        try {


            JsonObject jo = new Gson().fromJson(_json, JsonObject.class);
            int start = JsonHelper.getValue(jo, "start", 0);
            int length = JsonHelper.getValue(jo, "length", 10485760);
            byte[] bs = AudioRecorder.readRecordingRange(start, length);
            JsonObject result = new JsonObject();
            result.addProperty("data", bs == null ? null : Base64.encodeToString(bs, Base64.NO_WRAP));
            result.addProperty("start",start);
            result.addProperty("length",bs == null ? 0 : bs.length);
            String _cb = "audioGetFileData2";
            runScript(buildCallbackScript(_cb, result));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Whole-recording variant whose data field already holds the data-URI prefix; duration and
     * length come from AudioRecorder and the reply goes to "audioGetFileData2_AudioBase64".
     */
    @android.webkit.JavascriptInterface
    public void audioGetFileData3_AudioBase64() {
        try {


            byte[] bs = AudioRecorder.readRecording();

            JsonObject result = new JsonObject();
            result.addProperty("data", "data:audio/mp3;base64," + (bs == null ? "" : Base64.encodeToString(bs, Base64.NO_WRAP)));
            result.addProperty("duration",AudioRecorder.getRecordingDuration());
            result.addProperty("length", AudioRecorder.getRecordingLength());

            String _cb = "audioGetFileData2_AudioBase64";
            runScript(buildCallbackScript(_cb, result));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports only the recording length, letting a page size its chunked reads through
     * audioGetFileData3 before fetching data.
     */
    @android.webkit.JavascriptInterface
    public void audioGetFileLength3() {
        try {

            JsonObject result = new JsonObject();
            result.addProperty("length",AudioRecorder.getRecordingLength());

            String _cb = "audioGetFileLength2";
            runScript(buildCallbackScript(_cb, result));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The playback methods pause, play, resume and stop each forward to a static AudioPlayer
     * method and keep no player state in this class; failures are printed only.
     */
    @android.webkit.JavascriptInterface
    public void audioPause() {
        try {
            AudioPlayer.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @android.webkit.JavascriptInterface
    public void audioPlay(String audio) {
        try {
            AudioPlayer.play(audio);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Zero or negative limits become 60 seconds, so -5 gives 60 while 30 stays 30. Returns
     * startRecording's string, or "" when it throws; unlike audioRecordStart3 no permission is
     * checked here.
     */
    @android.webkit.JavascriptInterface
    public String audioRecordStart(int maxSeconds) {
        try {
            if (maxSeconds <= 0) maxSeconds = 60;

            return AudioRecorder.startRecording(maxSeconds);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Requires both write-storage and record-audio through PermissionHelper; on a false result
     * nothing is recorded and no callback fires. maxSeconds defaults to 60 when absent but, unlike
     * audioRecordStart, is passed on without the positive check. startRecording's return value is
     * dropped, and "audioRecordStart2" is called with no argument.
     */
    @android.webkit.JavascriptInterface
    public void audioRecordStart3(String _json) {
        try {


            List<String> permissionBuilder = new ArrayList<>();
            String storgePer = "android.permission.WRITE_EXTERNAL_STORAGE";//写入数据
            String audioPer = "android.permission.RECORD_AUDIO";//录音权限

            permissionBuilder.add(storgePer);
            permissionBuilder.add(audioPer);

            if (PermissionHelper.requestPermission(host.getActivity(), permissionBuilder.toArray(new String[0]))) {
                JsonObject jo = new Gson().fromJson(_json, JsonObject.class);
                int maxSeconds =JsonHelper.getValue(jo, "maxSeconds", 60);
                AudioRecorder.startRecording(maxSeconds);

                String _cb = "audioRecordStart2";
                runScript(buildCallbackScript(_cb, null));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronous stop that returns stopRecording's string, or "" when it throws.
     */
    @android.webkit.JavascriptInterface
    public String audioRecordStop() {
        try {
            return AudioRecorder.stopRecording();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Stops first and reads afterwards, then sends raw Base64 with the data-URI prefix in a
     * separate srcHeader field for the page to join; data becomes JSON null when no bytes were
     * read.
     */
    @android.webkit.JavascriptInterface
    public void audioRecordStop3() {
        try {
            AudioRecorder.stopRecording();
            byte [] bs= AudioRecorder.readRecording();
            String data = bs==null?null:Base64.encodeToString(bs, Base64.NO_WRAP);
            JsonObject result = new JsonObject();
            result.addProperty("data",data);
            result.addProperty("duration",AudioRecorder.getRecordingDuration());
            result.addProperty("length",AudioRecorder.getRecordingLength());
            result.addProperty("srcHeader","data:audio/mp3;base64,");
            String _cb = "audioRecordStop2";
            runScript(buildCallbackScript(_cb, result));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @android.webkit.JavascriptInterface
    public void audioResume() {
        try {
            AudioPlayer.resume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @android.webkit.JavascriptInterface
    public void audioStop() {
        try {
            AudioPlayer.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty URL or a missing activity returns before any work. On the UI thread the URL's path
     * and normalized form go first to RouteManager; only when it declines, or the URL has no path,
     * does the WebView load the normalized URL.
     */
    @android.webkit.JavascriptInterface
    public void backBtnAction(String url) {
        try {

            Log.i("backBtnAction",url);
            if (TextUtils.isEmpty(url) || host.getActivity()==null) return;

            host.getActivity().runOnUiThread(()->{
                Uri uri = Uri.parse(url);
                if(uri!=null && uri.getPath()!=null && RouteManager.dispatchRoute(Uri.parse(url).getPath(), StringUtils.normalizeUrl(url))) return;

                if(host.getWebView()!=null)
                {
                    host.getWebView().loadUrl(StringUtils.normalizeUrl(url));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Base64-decodes the input and passes it, with a key decoded from a Base64 constant, to
     * CryptHelper's des decrypt, then reads the output as UTF-8. Null or empty input returns null
     * without work, and any exception is logged along with the input and also yields null.
     */
    @android.webkit.JavascriptInterface
    public String decodeData(String s) {

        String dataDe = null;
        try{
            if(!StringHelper.isNullOrEnpty(s)) {                          // 解密
                byte[] key = android.util.Base64.decode("PLACEHOLDER=", android.util.Base64.NO_WRAP);
                CryptHelper.des cipher = null;
                byte[] desDecrypt = cipher.decrypt(android.util.Base64.decode(s, android.util.Base64.NO_WRAP), key);
                dataDe = new String(desDecrypt, StandardCharsets.UTF_8);
            }
        } catch(Exception ex){
            Log.d("JavascriptInterface", "decodeData:" + s);
            ex.printStackTrace();
        }
        return dataDe;
    }

    /**
     * Callback form of decodeData: a failure inside leaves result as "", so the page always
     * receives a call, for example window.frm.decodeData2.callback("") for empty input, because
     * Gson quotes the empty string.
     */
    @android.webkit.JavascriptInterface
    public void decodeData2(String s) {
        try {
            String result = "";
            try {
                if(!StringHelper.isNullOrEnpty(s)) {                          // 解密
                    byte[] key = android.util.Base64.decode("PLACEHOLDER=", android.util.Base64.NO_WRAP);
                    CryptHelper.des cipher = null;
                    byte[] desDecrypt = cipher.decrypt(android.util.Base64.decode(s, android.util.Base64.NO_WRAP), key);
                    result = new String(desDecrypt, StandardCharsets.UTF_8);
                }

            } catch (Exception ex) {
                Log.d("JavascriptInterface", "decodeData2:" + s);
                ex.printStackTrace();
            }
            String _cb = "decodeData2";
            runScript(buildCallbackScript(_cb, result));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The UTF-8 bytes of the text and a key decoded from a Base64 constant go to CryptHelper's des
     * encrypt, and the output is Base64 without line breaks; null text or any failure returns
     * null.
     */
    @android.webkit.JavascriptInterface
    public String encodeData(String _text) {
        try {
            byte[] ks = android.util.Base64.decode("PLACEHOLDER=", android.util.Base64.NO_WRAP);
            CryptHelper.des c = null;

            byte[] secresult = c.encrypt(_text.getBytes(StandardCharsets.UTF_8), ks);

            return android.util.Base64.encodeToString(secresult, android.util.Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Callback form of encodeData; unlike decodeData2, any failure sends no callback at all.
     */
    @android.webkit.JavascriptInterface
    public void encodeData2(String _text) {
        try {


            byte[] ks = android.util.Base64.decode("PLACEHOLDER=", android.util.Base64.NO_WRAP);
            CryptHelper.des c = null;

            byte[] secresult = c.encrypt(_text.getBytes(StandardCharsets.UTF_8), ks);

            String _cb = "encodeData2";
            runScript(buildCallbackScript(_cb, android.util.Base64.encodeToString(secresult, android.util.Base64.NO_WRAP)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends the app's own process at once, so no activity lifecycle methods and no pending
     * callbacks to the page run.
     */
    @android.webkit.JavascriptInterface
    public void exitApp() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Identifier getters such as this one read DeviceHelper on the bridge thread and reply with a
     * Gson-quoted string; a null value becomes a callback with no argument.
     */
    @android.webkit.JavascriptInterface
    public void getAndroidId() {
        try {

            String _cb = "getAndroidId";
            runScript(buildCallbackScript(_cb, DeviceHelper.getAndroidId(host.getActivity())));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronous; returns null when AppConfig throws.
     */
    @android.webkit.JavascriptInterface
    public String getAppCompanyCode() {
        try {
            return AppConfig.getCompanyCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Renders the launcher icon into a 96 × 96 bitmap; setBounds makes the drawable fill that
     * area. A non-opaque icon uses ARGB_8888 to keep transparency, an opaque one the smaller
     * RGB_565. The bitmap is sent as Base64 at quality 1.0.
     */
    @android.webkit.JavascriptInterface
    public void getAppIcon() {
        try {

            Drawable drawable = AppHelper.getApplication().getDrawable(R.mipmap.app_icon);
            Bitmap bitmap = Bitmap.createBitmap(96, 96,
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, 96, 96);
            drawable.draw(canvas);

            String _cb = "getAppIcon";
            runScript(buildCallbackScript(_cb, ImageHelper.getImageBase64(bitmap,1.0)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @android.webkit.JavascriptInterface
    public void getAppName() {
        try {

            String _cb = "getAppName";
            runScript(buildCallbackScript(_cb, AppHelper.getApplication().getString(R.string.app_name)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @android.webkit.JavascriptInterface
    public void getAppVersion2() {
        try {

            String _cb = "getAppVersion2";
            runScript(buildCallbackScript(_cb, DeviceHelper.getAppVersion(host.getActivity())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the size of the activity's cache directory as computed by FileHelper, serialized by
     * Gson.
     */
    @android.webkit.JavascriptInterface
    public void getCacheSize2() {
        try {

            String _cb = "getCacheSize2";
            runScript(buildCallbackScript(_cb, FileHelper.getFolderSize(host.getActivity().getCacheDir().getPath())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same measurement for the web cache directory that AppHelper reports.
     */
    @android.webkit.JavascriptInterface
    public void getCacheWebFilesSize() {
        try {

            String _cb = "getCacheWebFilesSize";
            runScript(buildCallbackScript(_cb, FileHelper.getFolderSize(AppHelper.getWebCacheDir())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @android.webkit.JavascriptInterface
    public void getDefaultPage() {
        try {

            String _cb = "getDefaultPage";
            runScript(buildCallbackScript(_cb, AppConfig.getDefaultPage()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @android.webkit.JavascriptInterface
    public void getDeviceId() {
        try {

            String _cb = "getDeviceId";
            runScript(buildCallbackScript(_cb, DeviceHelper.getDeviceId(host.getActivity())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replies with DeviceHelper's IMEI value as a quoted string, or a no-argument callback when it
     * is null.
     */
    @android.webkit.JavascriptInterface
    public void getIMEI() {
        try {

            String _cb = "getIMEI";
            runScript(buildCallbackScript(_cb, DeviceHelper.getIMEI(host.getActivity())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for fine and coarse location through PermissionX on the UI thread. After a full grant,
     * a cached position from LocationHelper.getLngLat is sent at once; when that is null the
     * request goes to getLngLat2 and the reply later comes through LocationCallback. Inside the
     * lambda this still refers to the bridge, because lambdas do not rebind it. A refusal only
     * shows a toast, so the page gets no callback.
     */
    @android.webkit.JavascriptInterface
    public void getLngLat2() {
        try {

            host.getActivity().runOnUiThread(()->{
                PermissionBuilder permissionBuilder = PermissionX.init((FragmentActivity) host.getActivity())
                        .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);  //定位权限
                permissionBuilder.setDialogTintColor(Color.parseColor("#1972e8"), Color.parseColor("#8ab6f5"));
                permissionBuilder.explainReasonBeforeRequest();
                permissionBuilder.onExplainRequestReason((scope, list, beforeRequest) -> {
                    String desc = host.getActivity().getString(R.string.permission_dialog_location);
                    PermissionDialog mDialog = new PermissionDialog(host.getActivity(), desc, list);
                    mDialog.setAgreeText(host.getActivity().getString(R.string.permission_dialog_grant));
                    mDialog.setCancelText(host.getActivity().getString(R.string.permission_dialog_refuse));
                    scope.showRequestReasonDialog(mDialog);
                });
                permissionBuilder.onForwardToSettings((scope, list) -> {
                    String desc = host.getActivity().getString(R.string.permission_dialog_go_setting);
                    PermissionDialog mDialog = new PermissionDialog(host.getActivity(), desc, list,false);

                    scope.showForwardToSettingsDialog(mDialog);
                });
                permissionBuilder.request((success, grantedList, refusedList) -> {
                    if (success) {
                        JsonObject lngLatObject = LocationHelper.getLngLat();
                        if (lngLatObject != null) {
                            String _cb = "getLngLat2";
                            runScript(buildCallbackScript(_cb, lngLatObject));
                        } else {
                            LocationHelper.getLngLat2(new LocationCallback(this));
                        }
                    } else {
                        AppHelper.showToast("缺少定位权限");
                    }
                });
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @android.webkit.JavascriptInterface
    public void getMac() {
        try {
            String _cb = "getMac";
            runScript(buildCallbackScript(_cb, DeviceHelper.getLocalMac(host.getActivity())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @android.webkit.JavascriptInterface
    public void getOSVersion2() {
        try {
            String _cb = "getOSVersion2";
            runScript(buildCallbackScript(_cb, DeviceHelper.getOSVersion()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends eight comma-joined fields in a fixed order: app version, OS version, OS UUID (the
     * Android ID when that is empty), IMEI, brand, model, Android ID and MAC, so a page splits on
     * commas by position, for example "1.0,13,abc,,BrandX,ModelY,abc,mac". A field that itself
     * contains a comma would shift every later position.
     */
    @android.webkit.JavascriptInterface
    public void getPhoneInfo2() {
        try {

            String oaid = DeviceHelper.getOSUUID(host.getActivity());
            if(TextUtils.isEmpty(oaid))
            {
                oaid = DeviceHelper.getAndroidId(host.getActivity());
            }

            String result = DeviceHelper.getAppVersion(host.getActivity()) + "," +
                    DeviceHelper.getOSVersion() + "," +
                    oaid + "," +
                    DeviceHelper.getIMEI(host.getActivity()) + "," +
                    Build.BRAND + "," +
                    Build.MODEL + "," +
                    DeviceHelper.getAndroidId(host.getActivity()) + "," +
                    DeviceHelper.getLocalMac(host.getActivity());


            String _cb = "getPhoneInfo2";
            runScript(buildCallbackScript(_cb, result));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an element of AppHelper's token array: null when the array is null or the index is
     * past its end, and a negative index throws inside the try, which also gives null.
     */
    @android.webkit.JavascriptInterface
    public String getReturnValue(int index) {
        try {
            if (AppHelper.getTokens() == null) {
                return null;
            }
            if (AppHelper.getTokens().length > index) {
                return AppHelper.getTokens()[index];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads identifiers only when the meta preference confirmPrivacyPolicy is exactly "true";
     * otherwise the payload stays null and the page gets a no-argument callback. The OS UUID is
     * preferred, with the Android ID as fallback. If the preference lookup returns null, the
     * exception is printed and no callback is sent.
     */
    @android.webkit.JavascriptInterface
    public void getUUIDString2() {
        try {

            String user_uuid = null;
            if(AppHelper.getMetaPref("confirmPrivacyPolicy").equals("true")) {
                user_uuid= DeviceHelper.getOSUUID(host.getActivity());
                if(TextUtils.isEmpty(user_uuid))
                {
                    user_uuid= DeviceHelper.getAndroidId(host.getActivity());
                }

            }
            String _cb = "getUUIDString2";
            runScript(buildCallbackScript(_cb,user_uuid));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The history request is sent to the WebView's Handler as message 31050 with no callback here;
     * whatever reply exists comes from that handler.
     */
    @android.webkit.JavascriptInterface
    public void getWindowHistory() {
        try {
            JsonObject result = new JsonObject();
            result.addProperty("hybirdName","getWindowHistory");
            sendToHandler( 31050   , result);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronous read of a string resource, with no exception handling.
     */
    @android.webkit.JavascriptInterface
    public String getWxId() {
        return AppHelper.getApplication().getString(R.string.weixinKey);
    }

    /**
     * Both call methods pass the phone number and activity straight to ApiHHDoctor and show any
     * exception's message as a toast.
     */
    @android.webkit.JavascriptInterface
    public void hhDoctor_CallAdult(final String phoneNo) {
        try {
            ApiHHDoctor.hhDoctor_CallAdult(host.getActivity(), phoneNo);
        } catch (Exception e) {
            e.printStackTrace();
            AppHelper.showToast(e.getMessage());
        }
    }

    @android.webkit.JavascriptInterface
    public void hhDoctor_CallChild(final String phoneNo) {
        try {

            ApiHHDoctor.hhDoctor_CallChild(host.getActivity(), phoneNo);
        } catch (Exception e) {
            e.printStackTrace();
            AppHelper.showToast(e.getMessage());
        }
    }

    /**
     * Uses the activity at the top of ActivityStack rather than the host's activity, and acts only
     * when the host reports its shadow visible and that activity is not finishing;
     * showShadow(false, 0) then runs on the UI thread.
     */
    @android.webkit.JavascriptInterface
    public void hideTabShadow() {
        {

            Activity activity = ActivityStack.getInstance().getActivityRef().get();
            if(host.isShadowVisible()) {
                if (activity != null && !activity.isFinishing()) {
                    activity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            Log.i("scheduleTabShadow", "333");

                            getHost(HybridInterface.this).showShadow(false, 0);
                        }
                    });

                }
            }
        }
    }

    /**
     * Ignored while the host's shadow is locked. Otherwise the JSON is parsed on the UI thread
     * into a list of BottomTabModel; the TypeToken keeps the element type that erasure would
     * otherwise lose. After the tabs are set up, the WebView's current URL is recorded as the
     * current tab URL.
     */
    @android.webkit.JavascriptInterface
    public void initTab(final String tabsJson) {
        try {

            Log.i("JavascriptInterface", "initTab,isNative:" + host.isShadowLocked());
            if (host.isShadowLocked()) {
                return;
            }

            Activity activity = ActivityStack.getInstance().getActivityRef().get();
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Type type = new TypeToken<List<BottomTabModel>>() {
                        }.getType();
                        List<BottomTabModel> models = new Gson().fromJson(tabsJson, type);
                        getHost(HybridInterface.this).setupTabs(models);
                        AppConfig.setCurrentTabUrl(getHost(HybridInterface.this).getWebView().getUrl());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Navigates the host through LayerNavigator to the normalized path, on the UI thread of the
     * top activity, and only while that activity is not finishing.
     */
    @android.webkit.JavascriptInterface
    public void onPathChanged(String path) {
        try {
            Log.i("JavascriptInterface", "onPathChanged:" + path);

            Activity activity = ActivityStack.getInstance().getActivityRef().get();
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LayerNavigator.navigateTo(getHost(HybridInterface.this), StringUtils.normalizeUrl(path));
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After camera and image permissions are granted, stores the WebView and the raw arguments
     * under "<activity toString>_21030", the same request code given to startActivityForResult, so
     * the picked image can be paired with this page and its options. A refusal ends with the toast
     * from requestCameraPermissions.
     */
    @android.webkit.JavascriptInterface
    public void openAlbum3(final String _json) {
        try {

            requestCameraPermissions(new PermissionGrantedCallback() {
                @Override
                public void onGranted() {
                    String key = String.format("%s_%s", host.getActivity().toString(), 21030);
                    HashMapBulider paramMap = new HashMapBulider();
                    paramMap.add("hybirdName", "openAlbum3");
                    paramMap.add("webview", host.getWebView());
                    paramMap.add("openArgs", _json);
                    AppHelper.putCachedMap(key, paramMap.get_value());
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    host.getActivity().startActivityForResult(intent, 21030);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Identical to openAlbum3 except for request code 21040 and the hybirdName, which let the
     * result side treat this pick as a crop request.
     */
    @android.webkit.JavascriptInterface
    public void openAlbumCrop3(final String _json) {
        try {

            requestCameraPermissions(new PermissionGrantedCallback() {
                @Override
                public void onGranted() {
                    String key = String.format("%s_%s", host.getActivity().toString(), 21040);
                    HashMapBulider paramMap = new HashMapBulider();
                    paramMap.add("hybirdName", "openAlbumCrop3");
                    paramMap.add("webview", host.getWebView());
                    paramMap.add("openArgs", _json);
                    AppHelper.putCachedMap(key, paramMap.get_value());
                    Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    host.getActivity().startActivityForResult(intent, 21040);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Multi-select picker: after write-storage access, caches the WebView and arguments under
     * "<activity toString>_21080" and opens ImageSelector with imageCount defaulting to 9. The
     * cast requires an AppCompatActivity. Selected files are later read one at a time through
     * openAlbumMul2_GetItem.
     */
    @android.webkit.JavascriptInterface
    public void openAlbumMul2(final String _json) {
        try {

            String storgePer = "android.permission.WRITE_EXTERNAL_STORAGE";
            if (PermissionHelper.requestPermission(host.getActivity(), Collections.singletonList(storgePer).toArray(new String[0]))) {
                String key = String.format("%s_%s", host.getActivity().toString(), 21080);
                HashMapBulider paramMap = new HashMapBulider();
                paramMap.add("hybirdName", "openAlbumMul2");
                paramMap.add("webview", host.getWebView());
                paramMap.add("openArgs", _json);
                AppHelper.putCachedMap(key, paramMap.get_value());
                JsonObject jo = new Gson().fromJson(_json, JsonObject.class);
                int imageCount = JsonHelper.getValue(jo, "imageCount", 9);

                com.dalrerix.app.selectorlibrary.ImageSelector.show((AppCompatActivity) host.getActivity(), 21080, imageCount);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }


    }


    /**
     * Reads the selection stored under "<activity toString>_21080_result", which holds the
     * original openArgs and the selectdFiles list, and returns silently when there is none. Each
     * setting is looked up first in this call, then in openArgs, then in the default: with this
     * call {"index":1,"width":800} and openArgs {"width":1200,"height":600}, width is 800, height
     * 600, type 1 and jpegRep 1.0. An index outside the list shows a toast. Both bitmaps are
     * recycled only after Base64 encoding, since encoding needs the pixels.
     */
    @android.webkit.JavascriptInterface
    public void openAlbumMul2_GetItem(final String _json) {
        try {

            JsonObject ja = new Gson().fromJson(_json, JsonObject.class);
            int index = JsonHelper.getValue(ja, "index", 0);
            HashMap paramsMap = AppHelper.getCachedMap(String.format("%s_%s_result", host.getActivity().toString(), 21080));
            if (paramsMap == null) return;

            String openArgs = paramsMap.get("openArgs").toString();
            List<String> fileNames = (List<String>) paramsMap.get("selectdFiles");
            JsonObject jo = new Gson().fromJson(openArgs, JsonObject.class);

            if (index < 0 || index >= fileNames.size()) {
                AppHelper.showToast("参数错误：" + index);
                return;
            }

            Bitmap bitmap = BitmapFactory.decodeFile(fileNames.get(index));

            int width = JsonHelper.getValue(ja, "width", JsonHelper.getValue(jo, "width", 8000));
            int height = JsonHelper.getValue(ja, "height", JsonHelper.getValue(jo, "height", 8000));
            int scaleType = JsonHelper.getValue(ja, "type", JsonHelper.getValue(jo, "type", 1));

            Bitmap scaled = ImageHelper.ratioPhoto(bitmap, width, height, scaleType);

            JsonObject result = new JsonObject();
            result.addProperty("index", index);
            result.addProperty("fileName", fileNames.get(index));
            result.addProperty("width", scaled.getWidth());
            result.addProperty("height", scaled.getHeight());
            double jpegRep = JsonHelper.getValue(ja, "jpegRep", JsonHelper.getValue(jo, "jpegRep", 1.0d));
            String base64 = ImageHelper.getImageBase64(scaled, jpegRep);

            result.addProperty("data", base64);
            bitmap.recycle();
            scaled.recycle();

            String _cb = "openAlbumMul2_GetItem";
            runScript(buildCallbackScript(_cb, result));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Needs record-audio and write-storage, then caches the WebView under request code 21060 and
     * starts the system sound recorder intent; no page arguments are stored.
     */
    @android.webkit.JavascriptInterface
    public void openAudio() {
        try {

            List<String> permissionBuilder = new ArrayList<>();
            String audioPer = Manifest.permission.RECORD_AUDIO;//录音权限
            String storgePer = Manifest.permission.WRITE_EXTERNAL_STORAGE;//写入数据

            permissionBuilder.add(audioPer);
            permissionBuilder.add(storgePer);

            if (PermissionHelper.requestPermission(host.getActivity(), permissionBuilder.toArray(new String[0]))) {
                String key = String.format("%s_%s", host.getActivity().toString(), 21060);
                HashMapBulider paramMap = new HashMapBulider();
                paramMap.add("hybirdName", "openAudio");
                paramMap.add("webview", host.getWebView());
                AppHelper.putCachedMap(key, paramMap.get_value());
                Intent intent = new Intent("android.provider.MediaStore.RECORD_SOUND");
                host.getActivity().startActivityForResult(intent, 21060);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Both browser methods open the URL with an ACTION_VIEW intent; a failure, such as no app to
     * handle the URL, appears as a toast.
     */
    @android.webkit.JavascriptInterface
    public void openBrowser(String url) {
        try {

            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            host.getActivity().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            AppHelper.showToast(e.getMessage());
        }
    }

    @android.webkit.JavascriptInterface
    public void openBrowser2(final String url) {
        try {

            Uri uri = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            host.getActivity().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            AppHelper.showToast(e.getMessage());
        }
    }

    /**
     * After permissions, reserves a new image path and stores it as outputFileName next to the
     * WebView and arguments under request code 21010, so the result side knows where the camera
     * wrote the photo. The camera receives the path as a URI from AppHelper.getUriForPath. On API
     * 24 and above the intent also grants read and write access to that URI, so the camera app can
     * write to it.
     */
    @android.webkit.JavascriptInterface
    public void openCamera3(final String _json) {

        try {

            requestCameraPermissions(new PermissionGrantedCallback(){
                @Override
                public void onGranted(){
                    String imgPath =  AppHelper.newImageFilePath();
            String key = String.format("%s_%s", host.getActivity().toString(), 21010);
            HashMapBulider paramMap = new HashMapBulider();
            paramMap.add("hybirdName", "openCamera3");
            paramMap.add("webview", host.getWebView());
            paramMap.add("openArgs", _json);
            paramMap.add("outputFileName", imgPath);
            AppHelper.putCachedMap(key, paramMap.get_value());
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, AppHelper.getUriForPath(imgPath));
                if (Build.VERSION.SDK_INT >= 24) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }

            host.getActivity().startActivityForResult(intent, 21010);
                }});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same capture flow as openCamera3 under request code 21020 with hybirdName openCameraCrop3,
     * so the result side can treat the photo as a crop request.
     */
    @android.webkit.JavascriptInterface
    public void openCameraCrop3(final String _json) {
        try {
            requestCameraPermissions(new PermissionGrantedCallback() {
                @Override
                public void onGranted() {
                    String outputFileName = AppHelper.newImageFilePath();

                    String key = String.format("%s_%s", host.getActivity().toString(), 21020);
                    HashMapBulider paramMap = new HashMapBulider();
                    paramMap.add("hybirdName", "openCameraCrop3");
                    paramMap.add("webview", host.getWebView());
                    paramMap.add("openArgs", _json);
                    paramMap.add("outputFileName", outputFileName);
                    AppHelper.putCachedMap(key, paramMap.get_value());
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, AppHelper.getUriForPath(outputFileName));
                    if (Build.VERSION.SDK_INT >= 24) {
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }

                    host.getActivity().startActivityForResult(intent, 21020);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the normalized URL in a new WebActivity on the UI thread with the theme flag;
     * exceptions are caught inside the Runnable, because it runs after this method has returned.
     */
    @android.webkit.JavascriptInterface
    public void openKeyboardActivity(final String url,final String title,final boolean useTheme) {
        Activity activity = host.getActivity();
        if(activity!=null){
            activity.runOnUiThread(()->{
               try {
                   WebActivity.openWithOptions(activity, StringUtils.normalizeUrl(url), null, useTheme);
               }catch(Exception ex){
                   ex.printStackTrace();
               }
            });
        }
    }

    /**
     * On the UI thread, the URL is offered first to the active layer and then to the parent layer,
     * and the first to accept it ends the call. Otherwise the gfsnewlay parameter is removed from
     * the URL, which is pushed as a page on API 26 and above and opened with openUrl below that.
     */
    @android.webkit.JavascriptInterface
    public void openLay(final String _url) {
        Activity activity = host.getActivity();
        if(activity!=null){
            activity.runOnUiThread(()->{

                if (LayerNavigator.tryOpenLayer(host.getActiveLayer(), _url)) return;
                if (LayerNavigator.tryOpenLayer(host.getParentLayer(), _url)) return;

                if (Build.VERSION.SDK_INT >= 26) {
                    host.pushPage(StringHelper.urlRemoveName(_url,"gfsnewlay"));
                }else{
                    host.openUrl(StringHelper.urlRemoveName(_url,"gfsnewlay"));
                }

            });
        }
    }

    /**
     * Wraps the script in message 31060 for the WebView's own Handler, which runs on the UI thread
     * where WebView calls must happen; every callback script in this class is sent this way.
     */
    public static void postToWebView(WebView webView, String script) {
        Message message2 = new Message();
        message2.what = 31060;
        message2.obj = script;
        webView.getHandler().sendMessage(message2);
    }

    public final void runScript(String script) {
        postToWebView(this.host.getWebView(), script);
    }

    // Helper: build script to callback JS function
    public static String buildCallbackScript(String cb, Object payload) {
        // The payload becomes the call's argument text: null gives an empty argument list, a
        // String that starts with { and ends with } is inserted raw as an object literal, and
        // anything else goes through Gson. So test with "hi" yields callback("hi"), the JSON
        // string {"a":1} yields callback({"a":1}), and the integer 24 yields callback(24). The
        // callback name is inserted unescaped three times.
        String p;
        if (payload == null) {
            p = "";
        } else if (payload instanceof String) {
            String s = payload.toString();
            // At least two characters are required, so "{" alone is not treated as an object and
            // is quoted by Gson instead.
            if (s.length() >= 2 && s.startsWith("{") && s.endsWith("}")) {
                p = s;
            } else {
                p = new Gson().toJson(payload);
            }
        } else {
            p = new Gson().toJson(payload);
        }
        // produce: if(window.frm && window.frm.cb && window.frm.cb.callback) window.frm.cb.callback(payload);
        return String.format("if(window.frm && window.frm.%s && window.frm.%s.callback) window.frm.%s.callback(%s);", cb, cb, cb, p);
    }

    /**
     * After camera access, caches the WebView under request code 21070 and opens the ZXing
     * CaptureActivity for a result.
     */
    @android.webkit.JavascriptInterface
    public void openScan2() {
        try {

            String cp = "android.permission.CAMERA";
            if (PermissionHelper.requestPermission(host.getActivity(), Collections.singletonList(cp).toArray(new String[0]))) {
                String key = String.format("%s_%s", host.getActivity().toString(), 21070);
                HashMapBulider paramMap = new HashMapBulider();
                paramMap.add("hybirdName", "openScan2");
                paramMap.add("webview", host.getWebView());
                AppHelper.putCachedMap(key, paramMap.get_value());
                Intent intent = new Intent(host.getActivity(), CaptureActivity.class);
                host.getActivity().startActivityForResult(intent, 21070);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the activity and raw JSON to ApiAliyunVideo with no exception handling of its own.
     */
    @android.webkit.JavascriptInterface
    public void openVideoRecord2(final String _json) {
        ApiAliyunVideo.AliyunRecorderStart(host.getActivity(),_json);
    }

    /**
     * Reads only files listed in ApiAliyunVideo.recordedVideos, so arbitrary paths return silently
     * with no callback. Reading works in chunks, as in audioGetFileData3, with start 0 and length
     * 10485760 as defaults; length in the reply is the number of bytes actually read, and
     * srcHeader carries the video data-URI prefix.
     */
    @android.webkit.JavascriptInterface
    public void openVideoRecord2_GetFileContent(final String _json) {
        try {

            JsonObject jo = new Gson().fromJson(_json, JsonObject.class);

            String fileName =  JsonHelper.getValue(jo, "fileName", "");
            if (!ApiAliyunVideo.recordedVideos.contains(fileName)) {
                return;
            }
            int start = JsonHelper.getValue(jo, "start", 0);
            int length = JsonHelper.getValue(jo, "length", 10485760);
            byte[] data = FileHelper.read(new File(fileName), start, length);
            JsonObject result = new JsonObject();
            result.addProperty("data",Base64.encodeToString(data, Base64.NO_WRAP));
            result.addProperty("start",start);
            result.addProperty("length",data.length);
            result.addProperty("srcHeader","data:video/mp4;base64,");
            String _cb = "openVideoRecord2_GetFileContent";
            runScript(buildCallbackScript(_cb, result));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other cached requests, the key here uses the fixed text "MainActivity" rather
     * than the activity's toString, so the result side must look up "MainActivity_21120". The
     * permission list travels to the Handler as the raw JSON string inside message 31090.
     */
    @android.webkit.JavascriptInterface
    public void permissionRequest(String _json) {
        try {

            String key = String.format("%s_%s", "MainActivity", 21120);
            HashMapBulider paramMap = new HashMapBulider();
            paramMap.add("hybirdName", "permissionRequest");
            paramMap.add("webview", host.getWebView());
            AppHelper.putCachedMap(key, paramMap.get_value());

            JsonObject command = new JsonObject();
            command.addProperty("hybirdName", "permissionRequest");
            command.addProperty("permissions", _json);
            sendToHandler( 31090, command);

        } catch (Exception ex) {
            AppHelper.showToast(ex.getMessage());
        }

    }

    /**
     * Cache clearing goes to the Handler as message 31070; no callback is sent from here.
     */
    @android.webkit.JavascriptInterface
    public void removeCache() {
        try {
            JsonObject command = new JsonObject();
            command.addProperty("hybirdName", "removeCache");
            sendToHandler( 31070, command);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts an EmptyHolder on the default EventBus before sending the same 31070 message, so
     * subscribers are notified before the Handler clears anything.
     */
    @android.webkit.JavascriptInterface
    public void removeCache2() {
        try {

            JsonObject command = new JsonObject();
            command.addProperty("hybirdName", "removeCache2");
            org.greenrobot.eventbus.EventBus.getDefault().post(new EmptyHolder());
            sendToHandler( 31070, command);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the host's local cache, then calls the page back with no argument; a failure in
     * clearing skips the callback.
     */
    @android.webkit.JavascriptInterface
    public void removeCacheWebFiles() {
        try {
            host.clearLocalCache();
            String _cb = "removeCacheWebFiles";
            runScript(buildCallbackScript(_cb, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only enableCheckLegalDomain is read, and any value above 0 means true. The key appears in
     * the reply only when the setting changed: with checking off, input
     * {"enableCheckLegalDomain":1} turns it on and replies with both the key and msg, while
     * repeating that input replies with msg alone.
     */
    @android.webkit.JavascriptInterface
    public void setAppConfig(String settingsJson) {
        try {

            JsonObject jo = new Gson().fromJson(settingsJson, JsonObject.class);
            JsonObject result = new JsonObject();


            if (jo.has("enableCheckLegalDomain")) {
                boolean enable = JsonHelper.getValue(jo, "enableCheckLegalDomain", 0) > 0;
                if (enable != AppConfig.isLegalDomainCheckEnabled()) {
                    AppConfig.setLegalDomainCheckEnabled(enable);
                    result.addProperty("enableCheckLegalDomain",enable);
                }
            }

            result.addProperty("msg","设置完成");
            String _cb = "setAppConfig";
            runScript(buildCallbackScript(_cb, result));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the current page URL and the color to the host's status-bar configuration on the UI
     * thread; there is no try block, so any exception surfaces from the Runnable.
     */
    @android.webkit.JavascriptInterface
    public void setFullScreenAndStatusBarColor(final String color) {
        {

            Activity activity = host.getActivity();
            if(activity!=null){
                activity.runOnUiThread(()->{
                    host.setStatusBarConfig(host.getWebView().getUrl(),color);
                });
            }
        }
    }

    /**
     * Applies ImmersionBar's keyboard setting to the top activity of ActivityStack, not to the
     * host's activity.
     */
    @android.webkit.JavascriptInterface
    public void setKeyBoardEnabled(final boolean enable) {
        try {
            Activity activity = ActivityStack.getInstance().getActivityRef().get();
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    ImmersionBar.with(activity).keyboardEnable(enable).init();
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * WebSettings are changed on the UI thread, because WebView methods must be called from the
     * thread that created the view.
     */
    @android.webkit.JavascriptInterface
    public void setMediaPlaybackRequiresUserGesture(final boolean value) {
        try {
            Activity activity = host.getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    host.getWebView().getSettings().setMediaPlaybackRequiresUserGesture(value);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only for a BaseActivity host: the status-bar height is converted with DensityUtil.toDp and
     * sent as a bare JSON number.
     */
    @android.webkit.JavascriptInterface
    public void setStatusBarHeight() {
        Activity activity = host.getActivity();
        if (activity != null && activity instanceof BaseActivity) {
            activity.runOnUiThread(() -> {
                try {
                    BaseActivity baseActivity = (BaseActivity) activity;
                    int statusBarHeight = baseActivity.getStatusBarHeight();
                    statusBarHeight = DensityUtil.toDp(baseActivity, statusBarHeight);
                    String _cb = "setStatusBarHeight";
                    runScript(buildCallbackScript(_cb, statusBarHeight));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Color.parseColor is evaluated inside the Runnable, so its IllegalArgumentException for an
     * unknown color and its StringIndexOutOfBoundsException for an empty string are caught there;
     * the outer try cannot see them. "setTabShadow" is called with no argument once updateShadow
     * invokes its listener.
     */
    @android.webkit.JavascriptInterface
    public void setTabShadow(final boolean isShow, final String shadowColor) {
        try {

            Log.i("mla + JavascriptInterface", "setTabShadow:" + isShow + ",shadowColor:" + shadowColor);

            Activity activity = ActivityStack.getInstance().getActivityRef().get();
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            getHost(HybridInterface.this).updateShadow(isShow, Color.parseColor(shadowColor), (view) -> {
                                postScriptFrom(HybridInterface.this, buildCallbackScript("setTabShadow", null));
                            });
                        } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Integer overload that builds the color with Color.argb from components 0 to 255, for example
     * (128, 0, 0, 0) for half-transparent black, and calls back through the same listener.
     */
    @android.webkit.JavascriptInterface
    public void setTabShadow(final boolean isShow, final int a, final int r, final int g, final int b) {
        try {
            Log.i("mla + JavascriptInterface", "setTabShadow:" + isShow);


            Activity activity = ActivityStack.getInstance().getActivityRef().get();
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getHost(HybridInterface.this).updateShadow(isShow, Color.argb(a, r, g, b), (view) -> {
                            postScriptFrom(HybridInterface.this, buildCallbackScript("setTabShadow", null));
                        });


                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Ignored unless the host has a tab configured for the WebView's current URL, so a page
     * outside the tab set cannot show or hide the bar.
     */
    @android.webkit.JavascriptInterface
    public void setTabVisible(final boolean visible) {
        try {


            Activity activity = ActivityStack.getInstance().getActivityRef().get();
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!getHost(HybridInterface.this).hasTabFor(getHost(HybridInterface.this).getWebView().getUrl())) return;

                        Log.i("mla + JavascriptInterface", String.valueOf(visible));
                        getHost(HybridInterface.this).setTabVisible(visible,null);
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The page's JSON is forwarded as message 31080 with hybirdName added; malformed JSON is
     * caught before anything is sent.
     */
    @android.webkit.JavascriptInterface
    public void setVideoFullScreenLandscape(String _json) {
        try {
            JsonObject command = new Gson().fromJson(_json, JsonObject.class);
            command.addProperty("hybirdName", "setVideoFullScreenLandscape");

            sendToHandler( 31080, command);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the model and shows the dialog on the top activity's UI thread; there is no try block
     * here or in the Runnable.
     */
    @android.webkit.JavascriptInterface
    public void showWelfareDialog(String _json) {
        Activity activity = ActivityStack.getInstance().getActivityRef().get();
        Log.i("welfare", _json);
        activity.runOnUiThread(()-> {
            WelfareModel welfareModel = new Gson().fromJson(_json, WelfareModel.class);
            WelfareManager.showWelfareDialog(activity, welfareModel);
        });
    }

    /**
     * Step-counter methods give fixed replies: this one only calls back, the record getter sends
     * data as the string "[]" rather than an array, the count is 0 and isSupport is false.
     */
    @android.webkit.JavascriptInterface
    public void stepDeleteNotTodayRecord2() {
        try {
            String _cb = "stepDeleteNotTodayRecord2";
            runScript(buildCallbackScript(_cb, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @android.webkit.JavascriptInterface
    public void stepGetStepRecord2() {
        try {
            JsonObject result = new JsonObject();
            JsonArray lst = new JsonArray();
            result.addProperty("data", lst.toString());
            String _cb = "stepGetStepRecord2";
            runScript(buildCallbackScript(_cb, result));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @android.webkit.JavascriptInterface
    public void stepGetTodayCount2() {
        try {
            JsonObject result = new JsonObject();
            result.addProperty("count", 0);

            String _cb = "stepGetTodayCount2";
            runScript(buildCallbackScript(_cb, result));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @android.webkit.JavascriptInterface
    public void stepIsSupport2() {
        try {
            JsonObject result = new JsonObject();
            result.addProperty("isSupport",false);

            String _cb = "stepIsSupport2";
            runScript(buildCallbackScript(_cb, result));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Echo for testing: the message is sent back through buildCallbackScript, so text that starts
     * with { and ends with } arrives as an object and any other text as a quoted string.
     */
    @android.webkit.JavascriptInterface
    public void test(String _msg) {
        try {

            String _cb = "test";
            runScript(buildCallbackScript(_cb, _msg));
        } catch (Exception e) {

            AppHelper.showToast("返回值" + e.getMessage());
        }
    }

    /**
     * Forwards the page's error text to ErrorLogUploader.
     */
    @android.webkit.JavascriptInterface
    public void uploadError(String txt) {
        try {

            ErrorLogUploader.uploadErrorLog(txt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the WebView under the fixed key "MWebViewHybridInterface_WxLogin" before starting the
     * login, so the login result can find the page to answer; both steps run on the UI thread.
     */
    @android.webkit.JavascriptInterface
    public void wxLogin() {

        Activity activity = host.getActivity();

        if (activity == null) return;

        activity.runOnUiThread(()->{
            try {

                HashMapBulider paramMap = new HashMapBulider();
                paramMap.add("hybirdName", "wxLogin");
                paramMap.add("webview", host.getWebView());

                AppHelper.putCachedMap("MWebViewHybridInterface_WxLogin", paramMap.get_value());

                AppConstants.startWxLogin();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Opens a fixed mini program with an empty path and type 0; exception messages appear as a
     * toast.
     */
    @android.webkit.JavascriptInterface
    public void wxOpenMini() {
        try {

            AppConstants.openMiniProgram("gh_placeholder", "", 0);
        } catch (Exception e) {
            e.printStackTrace();
            AppHelper.showToast(e.getMessage());
        }
    }

    @android.webkit.JavascriptInterface
    public void wxOpenMini2(String userName, String path, int miniprogramType) {
        try {

            AppConstants.openMiniProgram(userName, path, miniprogramType);
        } catch (Exception e) {
            e.printStackTrace();
            AppHelper.showToast(e.getMessage());
        }
    }

    /**
     * Missing userName or path fall back to "" and a missing type to 0.
     */
    @android.webkit.JavascriptInterface
    public void wxOpenMini3(String _json) {
        try {

            JsonObject jo = new Gson().fromJson(_json, JsonObject.class);

            String userName = JsonHelper.getValue(jo, "userName", "");
            String path = JsonHelper.getValue(jo, "path", "");
            int miniprogramType = JsonHelper.getValue(jo, "type", 0);
            AppConstants.openMiniProgram(userName, path, miniprogramType);
        } catch (Exception e) {
            e.printStackTrace();
            AppHelper.showToast(e.getMessage());
        }
    }

    /**
     * Stores the arguments as JSON with the WebView under "MWebViewHybridInterface_WxPay" before
     * starting payment; wxPay2 and wxPay3 write the same key, so an earlier payment's entry is
     * stored under the same key as a later one's.
     */
    @android.webkit.JavascriptInterface
    public void wxPay(final String payId, final double amount, final String remark) {
        try {
            JsonObject result = new JsonObject();
            result.addProperty("payId",payId);
            result.addProperty("amount", amount);
            result.addProperty("remark", remark);
            HashMapBulider paramMap = new HashMapBulider();
            paramMap.add("hybirdName", "wxPay");
            paramMap.add("webview", host.getWebView());
            paramMap.add("argsJson", result.toString());
            AppHelper.putCachedMap("MWebViewHybridInterface_WxPay", paramMap.get_value());


            AppConstants.pay(payId, amount, remark);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like wxPay but reading payId, amount and remark from JSON with defaults "", 0.0 and ""; the
     * raw JSON is cached before parsing, so malformed input still leaves a cache entry.
     */
    @android.webkit.JavascriptInterface
    public void wxPay2(final String _json) {
        try {
            HashMapBulider paramMap = new HashMapBulider();
            paramMap.add("hybirdName", "wxPay2");
            paramMap.add("webview", host.getWebView());
            paramMap.add("argsJson", _json);
            AppHelper.putCachedMap("MWebViewHybridInterface_WxPay", paramMap.get_value());
            JsonObject jo = new Gson().fromJson(_json, JsonObject.class);

            String payId =  JsonHelper.getValue(jo, "payId", "");
            double payAmount =  JsonHelper.getValue(jo, "amount", 0.0d);
            String payRemark =  JsonHelper.getValue(jo, "remark", "");

            AppConstants.pay(payId, payAmount, payRemark);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the whole parsed JSON object to AppConstants.payWithArgs after caching it under the
     * shared pay key.
     */
    @android.webkit.JavascriptInterface
    public void wxPay3(final String _json) {
        try {
            HashMapBulider paramMap = new HashMapBulider();
            paramMap.add("hybirdName", "wxPay3");
            paramMap.add("webview", host.getWebView());
            paramMap.add("argsJson", _json);
            AppHelper.putCachedMap("MWebViewHybridInterface_WxPay", paramMap.get_value());

            AppConstants.payWithArgs(new Gson().fromJson(_json, JsonObject.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each share method forwards to AppConstants and shows any exception message as a toast.
     */
    @android.webkit.JavascriptInterface
    public void wxShareImage(int scene, String url, String urlTitle, String urlDesc) {

        try {

            AppConstants.shareImage(scene, url, urlTitle, urlDesc);
        } catch (Exception e) {
            e.printStackTrace();
            AppHelper.showToast(e.getMessage());
        }
    }

    /**
     * shareType defaults to 1, and url, title and description default to "".
     */
    @android.webkit.JavascriptInterface
    public void wxShareImage2(String _json) {

        try {

            JsonObject jo = new Gson().fromJson(_json, JsonObject.class);

            int scene = JsonHelper.getValue(jo, "shareType", 1);
            String url =  JsonHelper.getValue(jo, "url", "");
            String urlTitle =  JsonHelper.getValue(jo, "title", "");
            String urlDesc =  JsonHelper.getValue(jo, "description", "");
            AppConstants.shareImage(scene, url, urlTitle, urlDesc);
        } catch (Exception e) {
            e.printStackTrace();
            AppHelper.showToast(e.getMessage());
        }
    }

    @android.webkit.JavascriptInterface
    public void wxShareText(int scene, String txt, String title) {

        try {
            AppConstants.shareText(scene, txt, title);
        } catch (Exception e) {
            e.printStackTrace();
            AppHelper.showToast(e.getMessage());
        }
    }

    /**
     * content becomes the shared text and description the title; shareType defaults to 1.
     */
    @android.webkit.JavascriptInterface
    public void wxShareText2(String _json) {

        try {

            JsonObject jo = new Gson().fromJson(_json, JsonObject.class);

            int scene = JsonHelper.getValue(jo, "shareType", 1);
            String txt =  JsonHelper.getValue(jo, "content", "");
            String title =  JsonHelper.getValue(jo, "description", "");
            AppConstants.shareText(scene, txt, title);
        } catch (Exception e) {
            e.printStackTrace();
            AppHelper.showToast(e.getMessage());
        }
    }

    @android.webkit.JavascriptInterface
    public void wxShareUrl(final int scene, String url, String urlTitle, String urlDesc, final String imgUrl) {

        try {
            AppConstants.shareUrl(scene, url, urlTitle, urlDesc, imgUrl);
        } catch (Exception e) {
            e.printStackTrace();
            AppHelper.showToast(e.getMessage());
        }
    }

    /**
     * urlThumb supplies the thumbnail URL; all text fields default to "" and shareType to 1.
     */
    @android.webkit.JavascriptInterface
    public void wxShareUrl2(String _json) {

        try {

            JsonObject jo = new Gson().fromJson(_json, JsonObject.class);

            int scene = JsonHelper.getValue(jo, "shareType", 1);
            String url =  JsonHelper.getValue(jo, "url", "");
            String urlTitle =  JsonHelper.getValue(jo, "title", "");
            String urlDesc =  JsonHelper.getValue(jo, "description", "");
            String imgUrl =  JsonHelper.getValue(jo, "urlThumb", "");
            AppConstants.shareUrl(scene, url, urlTitle, urlDesc, imgUrl);
        } catch (Exception e) {
            e.printStackTrace();
            AppHelper.showToast(e.getMessage());
        }
    }

    @android.webkit.JavascriptInterface
    public void locationRequestUpdated() {}

}
