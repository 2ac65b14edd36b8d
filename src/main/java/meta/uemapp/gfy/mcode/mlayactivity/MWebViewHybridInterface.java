/*
 * Bridges a WebView page to native Android features: each method marked @JavascriptInterface is
 * called from page script, does device, file, crypto, media, audio, step, location, share, pay or
 * navigation work, and usually answers asynchronously. Replies are built by
 * bulid_Hybird_CallbackJs as a guarded call to window.frm.<name>.callback(value) and posted as a
 * Message with what 31060 to the WebView's own Handler. Some requests are not handled here but
 * posted under other codes (31050, 31070, 31080, 31090) with a JsonObject carrying hybirdName, so
 * the handler can answer the right callback. Flows that start another activity first store a
 * HashMap with hybirdName and the WebView in AppGlobal under a key, usually
 * "<activity.toString()>_<requestCode>", so the code receiving the result can find where to reply.
 * The only instance state is the MLayview, which supplies the activity, the WebView and the
 * current and previous lays.
 */
package meta.uemapp.gfy.mcode.mlayactivity;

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
import android.os.Process;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.activity.CaptureActivity;
import com.permissionx.guolindev.PermissionX;
import com.dalrerix.app.selectorlibrary.ImageSelector;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;

import meta.helper.StepService;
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
import meta.uemapp.gfy.R;
import meta.uemapp.gfy.activity.BaseActivity;
import meta.uemapp.gfy.aipay.AiApi;
import meta.uemapp.gfy.appcode.ApiAliyunVideo;
import meta.uemapp.gfy.appcode.ApiHHDoctor;
import meta.uemapp.gfy.appcode.AppConfig;
import meta.uemapp.gfy.appcode.AppGlobal;
import meta.uemapp.gfy.appcode.AudioPlayer;
import meta.uemapp.gfy.appcode.AudioRecorder;
import meta.uemapp.gfy.dialog.PermissionSettingDialog;
import meta.uemapp.gfy.model.WelfareModel;
import meta.uemapp.gfy.util.ActivityManager;
import meta.uemapp.gfy.util.AppUtil;
import meta.uemapp.gfy.util.CouponDialogUtil;
import meta.uemapp.gfy.util.RouteUtil;
import meta.uemapp.gfy.util.SizeUtils;
import app.wechat.AppConstants;

public class MWebViewHybridInterface {

    /**
     * Host view through which every method reaches the activity and WebView; replies can only be
     * posted while its WebView has a Handler, which Android provides only while the view is
     * attached to a window.
     */
    private MLayview _mlayview;

    /**
     * Package-private, so only code in this package creates the bridge; the reference is stored as
     * given with no null check, so a null host fails on the first bridge call.
     */
    MWebViewHybridInterface(MLayview mlayview) {


        this._mlayview = mlayview;

    }



    /**
     * Wraps what and object in a Message and posts it to the WebView's Handler, which runs it on
     * the thread owning that Handler's looper; this moves work off the bridge thread that
     * JavaScript calls arrive on. If the view is detached, getHandler() is null and the send
     * throws, which the callers' try blocks catch.
     */
    private void _sendMessage(int what, Object object) {
        Message message = new Message();
        message.what = what;
        message.obj = object;

        this._mlayview.get_webView().getHandler().sendMessage(message);

    }

    /**
     * 调用Javascript的方法
     *
     * @param js  js代码
     */
    final void _sendMessage_EvaluateJs(String js) {

       // Instance shortcut for the static sender, always aimed at this host's WebView.
       sendMessage_EvaluateJs(this._mlayview.get_webView(), js);

    }
    /**
     * 发送Toast
     * @param msg
     */
    private void _sendMessage_Toast(String msg) {
        // Same posting path as _sendMessage but fixed to what 31040 with the text as message.obj.
        Message message = new Message();
        message.what = 31040;
        message.obj = msg;

        this._mlayview.get_webView().getHandler().sendMessage(message);

    }

    /**
     * 调用Javascript的Hybird回调
     *  web端回调函数命名示例：window.frm.XXX.callback
     *  以{开头、以}结尾的字符串原样传递，其他值转换为JSON
     * @param hybirdName  注册的方法名
     * @param returnValue 一般是object会自动转换JSON
     * @return 返回javascript代码
     */
    public static String bulid_Hybird_CallbackJs(String hybirdName, Object returnValue) {
        // Turns returnValue into the argument text. Trace: null gives "" so the callback runs with
        // no argument (undefined in JS); a String "{\"a\":1}" is inserted as is; a String "abc"
        // goes through Gson and becomes "\"abc\"", a quoted JS string; a String "[1,2]" is also
        // quoted, so the page receives text, not an array; a JsonObject or number becomes its JSON
        // text.
        String rValue = "";
        if(returnValue==null){
            rValue = "";
        }else{
            if(returnValue instanceof String){
                String rsv = returnValue.toString();
                // Only the first and last characters are tested, and a length of at least 2 keeps
                // a lone "{" from counting; the text is placed into the script exactly as written.
                boolean _isJsonObject = false;
                if(rsv.length()>=2){
                    if(rsv.startsWith("{") && rsv.endsWith("}")){
                        _isJsonObject = true;
                    }
                }
                if(_isJsonObject){
                    rValue = rsv;
                }
                else{
                    rValue = new Gson().toJson(returnValue);
                }
            }
            else{
                rValue = new Gson().toJson(returnValue);
            }
        }
        // The guard lets the script run without error when the page has not defined window.frm,
        // the named entry or its callback. Example: ("getMac", "x") yields if(window.frm &&
        // window.frm.getMac && window.frm.getMac.callback) window.frm.getMac.callback("x");
        String str = "if(window.frm && window.frm.%s && window.frm.%s.callback) " +
                "window.frm.%s.callback(%s);";
        return String.format(str, hybirdName,hybirdName,hybirdName,rValue);
    }

    /**
     * 发送webview执行js代码的方法
     * @param wv   当前webview
     * @param js   js代码
     */
    public static void sendMessage_EvaluateJs(WebView wv, String js){


        // Static so any holder of a WebView can reply; the script travels as message.obj under
        // what 31060 to that view's Handler.
        Message message = new Message();
        message.what = 31060;
        message.obj = js;

        wv.getHandler().sendMessage(message);

    }

    /**
     * Requests CAMERA and READ_EXTERNAL_STORAGE through PermissionX on the UI thread. With
     * explainReasonBeforeRequest a rationale dialog shows before the system prompt, and
     * onForwardToSettings offers the settings screen for permissions the user blocked. The
     * listener runs only when every permission is granted; on any denial nothing is reported back
     * to the page, so camera and album calls simply end.
     */
    public void requestCameraStoragePermission(final PermissionGrantedListener listener) {
        this._mlayview.get_activity().runOnUiThread(()->{

            PermissionX.init((FragmentActivity) _mlayview.get_activity())
                    .permissions(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE)
                    .setDialogTintColor(Color.parseColor("#1972e8"),
                            Color.parseColor("#8ab6f5"))
                    .explainReasonBeforeRequest()
                    .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                        // The rationale dialog text comes from the camera_tip string and lists the
                        // denied permissions, with agree/not_agree as button labels.
                        String message = _mlayview.get_activity().getString(R.string.camera_tip);
                        PermissionSettingDialog _permissionSettingDialog = new PermissionSettingDialog(_mlayview.get_activity(), message, deniedList);
                        _permissionSettingDialog.setPositiveText(_mlayview.get_activity().getString(R.string.agree));
                        _permissionSettingDialog.setNegativeText(_mlayview.get_activity().getString(R.string.not_agree));
                        scope.showRequestReasonDialog(_permissionSettingDialog);

                    })
                    .onForwardToSettings((scope, deniedList) -> {
                        String message = _mlayview.get_activity().getString(R.string.never_ask_tip);
                        PermissionSettingDialog _forwardSettingdialog = new PermissionSettingDialog(_mlayview.get_activity(), message, deniedList, false);

                        scope.showForwardToSettingsDialog(_forwardSettingdialog);
                    })
                    .request((allGranted, grantedList, deniedList) -> {

                        // allGranted is false if even one of the two permissions is refused, in
                        // which case the listener is skipped.
                        if (allGranted){

                            //调用回调
                            if (listener!=null)
                                listener.onGranted();
                        }

                    });

        });
    }










    /**
     * 测试方法，将传入的值回调给页面
     *
     * @param data 传递过来最好是字符串的类型。
     */
    @JavascriptInterface
    public void test(String data) {

        // Echoes data straight back to window.frm.test.callback; a plain string arrives quoted, a
        // "{...}" string arrives as an object literal.
        try {
            this._sendMessage_EvaluateJs(
                    MWebViewHybridInterface.bulid_Hybird_CallbackJs("test", data)
            );

        } catch (Exception ex) {
            // A failure is shown to the user as a toast rather than returned to the page.
            AppGlobal.toast("返回值" + ex.getMessage());
        }
    }

    /**
     * 获取传递值
     * @param callbackCount AppGlobal.get_returnValues()中的下标
     */
    @JavascriptInterface
    public String getReturnValue(int callbackCount) {
        // Answers synchronously as the JavaScript return value. An index at or past the array
        // length gives null, e.g. length 3 and index 3; a negative index throws
        // ArrayIndexOutOfBoundsException, which is caught, so null is returned too.
        String rValue = null;
        try {
            if (AppGlobal.get_returnValues() == null) {
                return rValue;
            }
            if (AppGlobal.get_returnValues().length > callbackCount)
                rValue = AppGlobal.get_returnValues()[callbackCount];
            else
                rValue = null;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return rValue;
    }

    /**
     * 获取uuid
     *
     */
    @JavascriptInterface
    public void getUUIDString2() {

        try {
            // TextUtils.isEmpty covers both null and "", so either falls back to the Android ID.
            String _osuuid=DeviceHelper.getOSUUID(this._mlayview.get_activity());
            _osuuid=TextUtils.isEmpty(_osuuid)?DeviceHelper.getAndroidId(this._mlayview.get_activity()):_osuuid;
            this._sendMessage_EvaluateJs(
                    MWebViewHybridInterface.bulid_Hybird_CallbackJs("getUUIDString2", _osuuid)
            );
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * 获取App版本
     */
    @JavascriptInterface
    public void getAppVersion2() {
        try {
            // The version string is quoted by Gson when passed to the callback.
            String _appVersion = DeviceHelper.getAppVersion(this._mlayview.get_activity());
            this._sendMessage_EvaluateJs(
                    MWebViewHybridInterface.bulid_Hybird_CallbackJs("getAppVersion2", _appVersion)
            );
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * 系统版本
     */
    @JavascriptInterface
    public void getOSVersion2() {
        try {
            // OS version is read without needing the activity.
            this._sendMessage_EvaluateJs(
                    MWebViewHybridInterface.bulid_Hybird_CallbackJs("getOSVersion2", DeviceHelper.getOSVersion()));
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * 获取IMEI
     */
    @JavascriptInterface
    public void getIMEI() {
        try {
            // The value is passed on as DeviceHelper returns it; a null becomes a callback with no
            // argument.
            String _imei = DeviceHelper.getIMEI(this._mlayview.get_activity());
            this._sendMessage_EvaluateJs(
                    MWebViewHybridInterface.bulid_Hybird_CallbackJs("getIMEI", _imei));

        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }


    /**
     * 获取Mac地址
     */
    @JavascriptInterface
    public void getMac() {
        try {
            // Same pattern as getIMEI, replying to window.frm.getMac.callback.
            String _address = DeviceHelper.getLocalMac(this._mlayview.get_activity());
            this._sendMessage_EvaluateJs(
                    MWebViewHybridInterface.bulid_Hybird_CallbackJs("getMac", _address));

        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }


    /**
     * 获取AndroidId
     */
    @JavascriptInterface
    public void getAndroidId() {
        try {
            // Replies to getAndroidId's callback with DeviceHelper's value as is.
            String _androidId = DeviceHelper.getAndroidId(this._mlayview.get_activity());
            this._sendMessage_EvaluateJs(
                    MWebViewHybridInterface.bulid_Hybird_CallbackJs("getAndroidId", _androidId));

        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * 获取设备id
     */
    @JavascriptInterface
    public void getDeviceId() {
        try {
            // Replies to getDeviceId's callback with DeviceHelper's value as is.
            String _deviceId = DeviceHelper.getDeviceId(this._mlayview.get_activity());
            this._sendMessage_EvaluateJs(
                    MWebViewHybridInterface.bulid_Hybird_CallbackJs("getDeviceId", _deviceId));

        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * 获取手机信息
     */
    @JavascriptInterface
    public void getPhoneInfo2() {
        try {
            // Same UUID fallback as getUUIDString2, so both methods report the same identifier.
            String _osuuid=DeviceHelper.getOSUUID(this._mlayview.get_activity());
            _osuuid=TextUtils.isEmpty(_osuuid)?DeviceHelper.getAndroidId(this._mlayview.get_activity()):_osuuid;
            // Eight fields are joined by commas in this order: app version, OS version, UUID,
            // IMEI, brand, model, Android ID, MAC. A null field becomes the text "null" through
            // string concatenation, and a comma inside a value would shift the positions the page
            // splits on.
            String _value = DeviceHelper.getAppVersion(this._mlayview.get_activity())+","+
                    DeviceHelper.getOSVersion()+","+_osuuid+","+
                    DeviceHelper.getIMEI(this._mlayview.get_activity())+","+
                    android.os.Build.BRAND+","+android.os.Build.MODEL+","+
                    DeviceHelper.getAndroidId(this._mlayview.get_activity())+","+DeviceHelper.getLocalMac(this._mlayview.get_activity());
            this._sendMessage_EvaluateJs(
                    MWebViewHybridInterface.bulid_Hybird_CallbackJs("getPhoneInfo2", _value));

        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }
    /**
     * 退出进程
     */
    @JavascriptInterface
    public void exitApp() {
        // Kills the app's own process at once, so no callback is sent and nothing after this call
        // runs.
        Process.killProcess(Process.myPid());
    }

    /**
     * 获取首页网址
     */
    @JavascriptInterface
    public void getDefaultPage() {
        try {
            // Returns the configured home URL from AppConfig as a quoted string.
            this._sendMessage_EvaluateJs(
                    MWebViewHybridInterface.bulid_Hybird_CallbackJs("getDefaultPage", AppConfig.get_appHomeUrl()));

        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * 回退上一层窗口
     */
    @JavascriptInterface
    public void getWindowHistory() {
        try {
            // No work is done here; the request is posted under 31050 with hybirdName so the
            // handler can reply to getWindowHistory's callback.
            JsonObject _json = new JsonObject();
            _json.addProperty("hybirdName", "getWindowHistory");
            _sendMessage(31050, _json);

        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }


    /**
     * 获取缓存文件目录的大小
     */
    @JavascriptInterface
    public void getCacheSize2() {
        try {
            // Measures the activity's cache directory via FileHelper.getFolderSize and passes the
            // result through Gson.
            this._sendMessage_EvaluateJs(
                    MWebViewHybridInterface.bulid_Hybird_CallbackJs("getCacheSize2",
                            FileHelper.getFolderSize(this._mlayview.get_activity().getCacheDir().getPath())));

        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * 移除缓存
     */
    @JavascriptInterface
    public void removeCache() {
        try {
            // Posted under 31070; the hybirdName lets the handler tell this request from
            // removeCache2, which uses the same code.
            JsonObject _json = new JsonObject();
            _json.addProperty("hybirdName", "removeCache");
            _sendMessage(31070, _json);

        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * 移除缓存2
     */
    @JavascriptInterface
    public void removeCache2() {
        try {
            // Shares code 31070 with removeCache and differs only in hybirdName, so the reply goes
            // to removeCache2's callback.
            JsonObject _json = new JsonObject();
            _json.addProperty("hybirdName", "removeCache2");
            _sendMessage(31070, _json);

        }
        catch (Exception ex){
            ex.printStackTrace();
        }

    }

    /**
     * 获取web文件夹的大小
     */
    @JavascriptInterface
    public void getCacheWebFilesSize() {
        try {
            // Measures the folder at AppGlobal.get_appPathCacheWebFiles().
            this._sendMessage_EvaluateJs(
                    MWebViewHybridInterface.bulid_Hybird_CallbackJs("getCacheWebFilesSize",
                            FileHelper.getFolderSize(AppGlobal.get_appPathCacheWebFiles())));

        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * 移除web文件夹的缓存
     */
    @JavascriptInterface
    public void removeCacheWebFiles() {
        try {

            // Runs synchronously on the bridge thread; if clearing throws, the callback below is
            // never sent.
            this._mlayview.clearCacheWebFiles();

            // A null value makes the callback run with no argument, signalling completion only.
            this._sendMessage_EvaluateJs(
                    MWebViewHybridInterface.bulid_Hybird_CallbackJs("removeCacheWebFiles",null));

        }
        catch (Exception ex){
            ex.printStackTrace();
        }

    }


    /**
     * 加密数据（DES，结果为Base64）
     */
    @JavascriptInterface
    public String encodeData(String value) {
        // Returns the result synchronously as a single-line Base64 string (NO_WRAP); a null value
        // throws on getBytes, is caught, and null is returned.
        String rValue = null;
        try {

            // The key bytes are decoded from the constant on every call and handed to
            // CryptHelper.des together with the UTF-8 bytes of the input.
            byte[] _bytesKey = android.util.Base64.decode("DES_KEY_PLACEHOLDER", Base64.NO_WRAP);
            byte[] _encode = CryptHelper.des.encrypt(value.getBytes(StandardCharsets.UTF_8),_bytesKey);
            rValue= android.util.Base64.encodeToString(_encode, Base64.NO_WRAP);

        }
        catch (Exception ex){
            ex.printStackTrace();
        }

        return rValue;
    }

    /**
     * 加密数据2（DES，结果为Base64，通过回调返回）
     */
    @JavascriptInterface
    public void encodeData2(String value) {
        // Same encryption as encodeData, but the Base64 result goes to
        // window.frm.encodeData2.callback; on any failure no callback is sent.
        String rValue = null;
        try {

            byte[] _bytesKey = android.util.Base64.decode("DES_KEY_PLACEHOLDER", Base64.NO_WRAP);
            byte[] _encode = CryptHelper.des.encrypt(value.getBytes(StandardCharsets.UTF_8),_bytesKey);
            rValue= android.util.Base64.encodeToString(_encode, Base64.NO_WRAP);
            this._sendMessage_EvaluateJs(
                    MWebViewHybridInterface.bulid_Hybird_CallbackJs("encodeData2", rValue));

        }
        catch (Exception ex){
            ex.printStackTrace();
        }

    }


    /**
     * 解密数据
     */
    @JavascriptInterface
    public String decodeData(String value) {
        // Returns null without decrypting when StringHelper.isNullOrEnpty(value) is true.
        String rValue = null;
        try {

            if (!StringHelper.isNullOrEnpty(value)) {
                byte[] _bytesKey = android.util.Base64.decode("DES_KEY_PLACEHOLDER", Base64.NO_WRAP);
                // The input must be Base64 of DES output made with the same constant key, i.e.
                // what encodeData produces; anything else throws and null is returned.
                byte[] _decode = CryptHelper.des.decrypt(android.util.Base64.decode(value, Base64.NO_WRAP), _bytesKey);
                rValue= new String(_decode, StandardCharsets.UTF_8);
            }

        }
        catch (Exception ex){
            // The failing input is logged under the JavascriptInterface tag before the stack
            // trace.
            Log.d("JavascriptInterface", "decodeData:"+value);
            ex.printStackTrace();
        }
        return rValue;
    }
    /**
     * 解密数据2
     */
    @JavascriptInterface
    public void decodeData2(String value) {
        try {
            // Starts as "", so the page still receives a reply, an empty quoted string, when the
            // input is empty or decryption fails.
            String _value="";
            // The inner try keeps a decoding failure from skipping the callback; the outer one
            // only guards posting the reply.
            try {

                if (!StringHelper.isNullOrEnpty(value)) {
                    byte[] _bytesKey = android.util.Base64.decode("DES_KEY_PLACEHOLDER", Base64.NO_WRAP);
                    byte[] _decode = CryptHelper.des.decrypt(android.util.Base64.decode(value, Base64.NO_WRAP), _bytesKey);
                    _value= new String(_decode, StandardCharsets.UTF_8);
                }

            }
            catch (Exception ex){
                Log.d("JavascriptInterface", "decodeData2:"+value);
                ex.printStackTrace();
            }
            this._sendMessage_EvaluateJs(
                    MWebViewHybridInterface.bulid_Hybird_CallbackJs("decodeData2", _value));
        }
        catch (Exception ex){
            ex.printStackTrace();
        }

    }

    /**
     * 拍照
     */
    @JavascriptInterface
    public void openCamera3(String argsJson) {
        try {
            // Everything below runs inside the permission listener on the UI thread and only after
            // both permissions are granted; this try covers only the permission request itself.
            requestCameraStoragePermission(()->{

                // 图片名称 时间命名
                String _outputFileName= AppGlobal.bulidImageFileName();

                // Stored before the camera starts so the result code for 21010 can look up the
                // callback name, WebView, arguments and target file; the key is the activity's
                // toString() plus "_21010", and the result side must build the same key.
                AppGlobal.set_activityResultArg(
                        String.format("%s_%s",this._mlayview.get_activity().toString(),
                                21010),
                        new HashMapBulider<String, Object>()
                                .add("hybirdName", "openCamera3")
                                .add("webview", this._mlayview.get_webView())
                                .add("openArgs",argsJson)
                                .add("outputFileName",_outputFileName)
                                .get_value());

                Intent cameraintent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);


                // The camera app writes the photo to the URI built from the generated name, so the
                // result intent carries no image data itself.
                cameraintent.putExtra(MediaStore.EXTRA_OUTPUT, AppGlobal.bulidUriFromFileName(_outputFileName));
                //通过startActivityForResult()方法
                // 启动相机，并接收回调的结果


                if (Build.VERSION.SDK_INT >= 24) {
                    // From API 24 file paths are passed as content URIs, and these flags let the
                    // camera app read and write that URI.
                    cameraintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    cameraintent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }



                _mlayview.get_activity().startActivityForResult(cameraintent, 21010);
            });


        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * 拍照and裁剪
     */
    @JavascriptInterface
    public void openCameraCrop3(String argsJson) {
        try {
            // Same flow as openCamera3 but under request code 21020 and hybirdName
            // openCameraCrop3, which lets the result side treat the photo differently.
            requestCameraStoragePermission(()->{

                // 图片名称 时间命名
                String _outputFileName= AppGlobal.bulidImageFileName();

                // Key suffix 21020 must match the request code passed to startActivityForResult
                // below.
                AppGlobal.set_activityResultArg(
                        String.format("%s_%s",this._mlayview.get_activity().toString(),
                                21020),
                        new HashMapBulider<String, Object>()
                                .add("hybirdName", "openCameraCrop3")
                                .add("webview", this._mlayview.get_webView())
                                .add("openArgs",argsJson)
                                .add("outputFileName",_outputFileName)
                                .get_value());

                Intent cameraintent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                cameraintent.putExtra(MediaStore.EXTRA_OUTPUT, AppGlobal.bulidUriFromFileName(_outputFileName));
                //通过startActivityForResult()方法
                // 启动相机，并接收回调的结果

                if (Build.VERSION.SDK_INT >= 24) {
                    cameraintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    cameraintent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }

                _mlayview.get_activity().startActivityForResult(cameraintent, 21020);
            });


        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * 打开相机中的相片
     */
    @JavascriptInterface
    public void openAlbum3(String argsJson) {


        try {
            // Album picking also waits for the camera and storage grant; only the arguments are
            // stored, with no output file, since the picker returns the chosen image itself.
            requestCameraStoragePermission(()->{
                /*图库照片收集展示*/
                AppGlobal.set_activityResultArg(
                        String.format("%s_%s",this._mlayview.get_activity().toString(),
                                21030),
                        new HashMapBulider<String, Object>()
                                .add("hybirdName", "openAlbum3")
                                .add("webview", this._mlayview.get_webView())
                                .add("openArgs",argsJson)
                                .get_value());

                Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*" );
                _mlayview.get_activity().startActivityForResult(intent , 21030);

            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * 相机中的相片and裁剪
     */
    @JavascriptInterface
    public void openAlbumCrop3(String argsJson) {

        try {
            // Same as openAlbum3 but under request code 21040 and hybirdName openAlbumCrop3.
            requestCameraStoragePermission(()->{

                /*图库照片收集展示*/
                AppGlobal.set_activityResultArg(
                        String.format("%s_%s",this._mlayview.get_activity().toString(),
                                21040),
                        new HashMapBulider<String, Object>()
                                .add("hybirdName", "openAlbumCrop3")
                                .add("webview", this._mlayview.get_webView())
                                .add("openArgs",argsJson)
                                .get_value());

                Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*" );
                _mlayview.get_activity().startActivityForResult(intent , 21040);

            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /**
     * 打开相机中的相片-需权限：WRITE_EXTERNAL_STORAGE和Permission.READ_EXTERNAL_STORAGE
     * 提供多选，图片回传以base格式
     * 如：openParam格式如：{"imageCount":8,"width":600,"height":600,"type":1,"fit":true,"jpegRep":0.9}
     */
    @JavascriptInterface
    public void openAlbumMul2(String openParam) {
        try {
            // Unlike the camera flows this uses PermissionHelper's synchronous check; when it
            // returns false the method ends and the page gets no reply.
            if (PermissionHelper.requestPermissionExternalStorage(this._mlayview.get_activity()))
            {
                /*图库照片收集展示*/
                AppGlobal.set_activityResultArg(
                        String.format("%s_%s",this._mlayview.get_activity().toString(),
                                21080),
                        new HashMapBulider<String, Object>()
                                .add("hybirdName", "openAlbumMul2")
                                .add("webview", this._mlayview.get_webView())
                                .add("openArgs",openParam)
                                .get_value());

                // imageCount limits how many images the selector allows, defaulting to 9 when
                // absent.
                JsonObject _openParam=new Gson().fromJson(openParam,JsonObject.class);

                ImageSelector.show(
                        (AppCompatActivity) this._mlayview.get_activity(),
                        21080,
                        JsonHelper.getValue(_openParam,"imageCount",9)
                );
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
    /***
     * 打开多选相册中单个Item-需权限：WRITE_EXTERNAL_STORAGE和Permission.READ_EXTERNAL_STORAGE
     * 数据从openAlbumMul2的结果待选图片中读取
     * 提供多选，图片回传以base格式
     * 如：argsJson=={"index":0,"width":600,"height":600,"type":1,"fit":true,"jpegRep":0.9}
     * 参数说明同压缩图片(ImageHelper.ratioPhoto)参数一致：缺省时取openAlbumMul2中的配置
     **/
    @JavascriptInterface
    public void openAlbumMul2_GetItem(String argsJson) {
        try {

            // Reads one picked image per call so a large selection can be sent to the page piece
            // by piece.
            JsonObject _argsJson=new Gson().fromJson(argsJson,JsonObject.class);

            int _index=JsonHelper.getValue(_argsJson,"index", 0);


            /*图库照片收集展示*/
            HashMap _result=AppGlobal.get_activityResultArg(
                    String.format("%s_%s_result",this._mlayview.get_activity().toString(),
                            21080));
            if (_result==null)
            {
                return;
            }
            String _openParam=_result.get("openArgs").toString();

            List<String> _selectdFiles = (List<String>) _result.get("selectdFiles");
            JsonObject _openParamJson = new Gson().fromJson(_openParam, JsonObject.class);

            // Example: with 3 selected files, index 3 or -1 shows the toast "参数错误：3" or "…-1" and
            // sends no callback.
            if (_index<0 || _index>=_selectdFiles.size())
            {
                AppGlobal.toast("参数错误："+_index);
                return;
            }
            Bitmap _bmp = BitmapFactory.decodeFile(_selectdFiles.get(_index));

            //压缩处理
            Bitmap _photo = ImageHelper.ratioPhoto(_bmp, JsonHelper.getValue(_argsJson,"width",JsonHelper.getValue(_openParamJson,"width",8000)),
                    JsonHelper.getValue(_argsJson,"height",JsonHelper.getValue(_openParamJson,"height",8000)),
                    JsonHelper.getValue(_argsJson,"type",JsonHelper.getValue(_openParamJson,"type",1)));


            JsonObject _value=new JsonObject();
            _value.addProperty("index",_index);
            _value.addProperty("fileName",_selectdFiles.get(_index));
            _value.addProperty("width",_photo.getWidth());
            _value.addProperty("height",_photo.getHeight());
            // jpegRep falls back the same way and defaults to 1.0; the reported width and height
            // are those of the scaled bitmap, not the file.
            _value.addProperty("data",ImageHelper.getImageBase64(_photo, JsonHelper.getValue(_argsJson,"jpegRep",JsonHelper.getValue(_openParamJson,"jpegRep",1.0))));

            // Both bitmaps are recycled only after Base64 encoding has finished, which frees their
            // pixel memory before the reply is posted.
            _bmp.recycle();
            _photo.recycle();
            this._sendMessage_EvaluateJs(
                    MWebViewHybridInterface.bulid_Hybird_CallbackJs("openAlbumMul2_GetItem", _value));

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * 打开扫描
     */
    @JavascriptInterface
    public void openScan2() {
        try {


            // Scanning requires the camera grant from PermissionHelper; without it nothing is
            // stored or started.
            if (PermissionHelper.requestPermissionCamera(this._mlayview.get_activity()))
            {

                // Stored under "_21070" with no openArgs, since the scan takes no parameters.
                AppGlobal.set_activityResultArg(
                        String.format("%s_%s",this._mlayview.get_activity().toString(),
                                21070),
                        new HashMapBulider<String, Object>()
                                .add("hybirdName", "openScan2")
                                .add("webview", this._mlayview.get_webView())
                                .get_value());

                Intent cameraintent = new Intent(this._mlayview.get_activity(), CaptureActivity.class);
                //通过startActivityForResult()方法
                // 启动扫描，并接收回调的结果

                _mlayview.get_activity().startActivityForResult(cameraintent, 21070);
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /**
     * 打开系统录音
     */
    @JavascriptInterface
    public void openAudio() {
        try {
            // Needs the record-audio grant; the result for 21060 is matched through the stored
            // map.
            if (PermissionHelper.requestPermissionRecordAudio(this._mlayview.get_activity())){
                AppGlobal.set_activityResultArg(
                        String.format("%s_%s",this._mlayview.get_activity().toString(),
                                21060),
                        new HashMapBulider<String, Object>()
                                .add("hybirdName", "openAudio")
                                .add("webview", this._mlayview.get_webView())
                                .get_value());

                //调用系统自带的语音录音软件
                Intent openAudio = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
                // Launches whatever app handles RECORD_SOUND_ACTION.
                _mlayview.get_activity().startActivityForResult(openAudio, 21060);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * 播放音频文件
     * @param fileDataJson 播放的参数
     *                 如：{"src":"http://media.example/TEMP/20210107143905.mp3","loop":false}
     */
    @JavascriptInterface
    public void audioPlay(String fileDataJson) {
        try {
            // All playback goes through AudioPlayer's static methods with the raw JSON; errors are
            // only printed and no callback is sent.
            AudioPlayer.audioPlay(fileDataJson);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }



    /**
     * 暂停音频文件
     */
    @JavascriptInterface
    public void audioPause() {
        try {
            // Pauses through the same static AudioPlayer used by audioPlay.
            AudioPlayer.audioPause();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * 重新播放音频文件
     */
    @JavascriptInterface
    public void audioResume() {
        try {

            // Resumes through the same static AudioPlayer.
            AudioPlayer.audioResume();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /**
     * 停止音频文件
     */
    @JavascriptInterface
    public void audioStop() {
        try {

            // Stops through the same static AudioPlayer.
            AudioPlayer.audioStop();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /**
     * 录音开始
     *
     * @param limiteTime 最长录音秒数，<=0时为60
     * @return
     */
    @JavascriptInterface
    public String audioRecordStart(int limiteTime) {
        try {

            // Example: 0 or -5 becomes 60 seconds, while 30 is passed as is; the recorder's return
            // value goes back to the page synchronously, or "" on failure.
            if(limiteTime<=0) {
                limiteTime = 60;
            }

            return AudioRecorder.audioRecordStart(limiteTime);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";

    }

    /**
     * 录音停止
     * @return
     */
    @JavascriptInterface
    public String audioRecordStop() {

        try {

            // Synchronous counterpart of audioRecordStart; returns "" if the recorder throws.
            return AudioRecorder.audioRecordStop();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";

    }


    /**
     * 获取录音的数据，格式为"data:audio/mp3;base64,..."
     */
    @JavascriptInterface
    public String audioGetFileData(String fileDataJson) {

        try {

            // The data URL prefix is always present, so with no recorded bytes the page receives
            // only "data:audio/mp3;base64,".
            String srcHeader="data:audio/mp3;base64,";

            //获取文件字节数组
            byte[] _data = AudioRecorder.audioGetFileData();
            //得到文件的base64字符串
            return srcHeader+(_data==null?"":Base64.encodeToString(_data,Base64.NO_WRAP));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";

    }



    /**
     * 开始录音
     *
     * @param argsJson {maxSeconds:最长录音秒数}
     * @returns
     * {
     *      data: null
     * }
     */
    @JavascriptInterface
    public void audioRecordStart3(String argsJson) {

        try {

            // A null argsJson parses to null with Gson; how the default of 60 is then applied
            // depends on JsonHelper.
            JsonObject obj = new Gson().fromJson(argsJson, JsonObject.class);

            // Unlike audioRecordStart, a value of 0 or below is passed on unchanged rather than
            // replaced by 60.
            int _limiteTime = JsonHelper.getValue(obj,"maxSeconds",60);

            AudioRecorder.audioRecordStart(_limiteTime);

            // The reply goes to window.frm.audioRecordStart2, not to a callback named after this
            // method, so the page must register that name.
            this._sendMessage_EvaluateJs(
                    MWebViewHybridInterface.bulid_Hybird_CallbackJs("audioRecordStart2", null));

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * 停止录音
     * @returns
     * {
     *      data:audio的base64字符串
     *		duration: 录音时长
     *		length: 文件字节总长度
     *		srcHeader: "data:audio/mp3;base64,",
     * }
     */
    @JavascriptInterface
    public void audioRecordStop3() {

        try {

            // Recording is stopped before the bytes and length are read below.
            AudioRecorder.audioRecordStop();

            String srcHeader="data:audio/mp3;base64,";
            byte[] _bytes=AudioRecorder.audioGetFileData();
            // With no bytes, data is JSON null here, whereas the other audio methods send an empty
            // string.
            String _data=_bytes==null?null:Base64.encodeToString(_bytes,Base64.NO_WRAP);

            JsonObject _json=new JsonObject();
            _json.addProperty("data", _data);
            _json.addProperty("duration", AudioRecorder.getDuration());
            _json.addProperty("length", AudioRecorder.audioGetFileLength());
            // srcHeader is sent separately so the page joins it to data itself; the reply goes to
            // audioRecordStop2's callback.
            _json.addProperty("srcHeader", srcHeader);

            this._sendMessage_EvaluateJs(
                    MWebViewHybridInterface.bulid_Hybird_CallbackJs("audioRecordStop2", _json));

        } catch (Exception ex) {
            ex.printStackTrace();

        }

    }





    /**
     * 获取录音的数据
     * @returns
     * {
     *      data: "data:audio/mp3;base64,TXIxwl/yebbu4Q19..."
     *		duration: 录音时长
     *		length: 文件字节总长度
     * }
     */
    @JavascriptInterface
    public void audioGetFileData3_AudioBase64() {

        try {

            String srcHeader="data:audio/mp3;base64,";

            //获取文件字节数组
            byte[] _data = AudioRecorder.audioGetFileData();
            //得到文件的base64字符串
            String _value= _data==null?"":Base64.encodeToString(_data,Base64.NO_WRAP);
            JsonObject _json=new JsonObject();
            // Here the prefix is already joined onto data, unlike audioRecordStop3, and the
            // callback name is audioGetFileData2_AudioBase64.
            _json.addProperty("data",srcHeader+_value);
            _json.addProperty("duration",AudioRecorder.getDuration());
            _json.addProperty("length",AudioRecorder.audioGetFileLength());

            this._sendMessage_EvaluateJs(
                    MWebViewHybridInterface.bulid_Hybird_CallbackJs("audioGetFileData2_AudioBase64",_json));

        } catch (Exception ex) {
            ex.printStackTrace();

        }

    }
    /**
     * 返回文件长度
     * @returns
     * {
     *      length: 文件字节总长度
     * }
     */
    @JavascriptInterface
    public void audioGetFileLength3() {

        try {

            JsonObject _json=new JsonObject();
            // Sends only the byte length to audioGetFileLength2's callback, letting the page size
            // chunked reads.
            _json.addProperty("length",AudioRecorder.audioGetFileLength());

            this._sendMessage_EvaluateJs(
                    MWebViewHybridInterface.bulid_Hybird_CallbackJs("audioGetFileLength2",_json));

        } catch (Exception ex) {
            ex.printStackTrace();

        }

    }
    /**
     * 获取录音的字节数组，可以分段获取
     * 参数:{start:0,length:1024*1024*10}//10MB
     * @returns 返回的数据
     * {
     *      data: "TXIxwl/yebbu4Q19..."
     *		start: 0,
     *      length: 实际读取的字节数
     * }
     */
    @JavascriptInterface
    public void audioGetFileData3(String fileDataJson) {

        try {

            JsonObject _paramJson = new Gson().fromJson(fileDataJson, JsonObject.class);
            int _start=JsonHelper.getValue(_paramJson,"start",0);
            // The default chunk is 1024*1024*10 = 10485760 bytes.
            int _length=JsonHelper.getValue(_paramJson,"length",1024*1024*10);

            //获取文件字节数组
            byte[] _data = AudioRecorder.audioGetFileData(_start,_length);
            JsonObject _json=new JsonObject();
            _json.addProperty("data",_data==null?null:Base64.encodeToString(_data,Base64.NO_WRAP));
            _json.addProperty("start",_start);
            // length reports how many bytes came back, 0 when the recorder returns null, so a page
            // reading in chunks can advance start by it; the reply goes to audioGetFileData2.
            _json.addProperty("length",_data==null?0:_data.length);

            this._sendMessage_EvaluateJs(
                    MWebViewHybridInterface.bulid_Hybird_CallbackJs("audioGetFileData2",_json));


        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /**
     * 短视频录制
     * @param fileDataJson 录像的参数
     */
    @JavascriptInterface
    public void openVideoRecord2(String fileDataJson){

        // Hands the activity and raw JSON to ApiAliyunVideo; this method has no try block, so any
        // exception leaves it.
        ApiAliyunVideo.AliyunRecorderStart(this._mlayview.get_activity(),fileDataJson);

    }


    /**
     * 读取录像文件的字节
     * @param fileDataJson 读取的文件参数：fileName录像绝对路径，start开始字节点，length读取的字节数
     */
    @JavascriptInterface
    public void openVideoRecord2_GetFileContent(String fileDataJson){
        try {
            JsonObject _paramJson = new Gson().fromJson(fileDataJson, JsonObject.class);

            String _fileName = JsonHelper.getValue(_paramJson,"fileName","");
            // Only paths listed in ApiAliyunVideo.recordedVideos can be read; any other fileName
            // returns with no callback.
            if (!ApiAliyunVideo.recordedVideos.contains(_fileName)) {
                return;
            }
            int _from = JsonHelper.getValue(_paramJson,"start",0);
            // Same chunk defaults as audioGetFileData3: start 0, length 10485760.
            int _count = JsonHelper.getValue(_paramJson,"length",1024*1024*10);

            File _file=new File(_fileName);

            byte[] _data=FileHelper.read(_file,_from, _count);

            JsonObject  _json=new JsonObject();
            // If FileHelper.read returns null, encoding throws, the exception is caught and no
            // reply is sent.
            _json.addProperty("data",Base64.encodeToString(_data,Base64.NO_WRAP));
            _json.addProperty("start",_from);
            _json.addProperty("length",_data.length);
            // The mp4 data URL prefix is sent separately, as in audioRecordStop3.
            _json.addProperty("srcHeader","data:video/mp4;base64,");


            this._sendMessage_EvaluateJs(
                    MWebViewHybridInterface.bulid_Hybird_CallbackJs("openVideoRecord2_GetFileContent", _json));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * 设置视频全屏为手机横向显示
     * @param fileDataJson 设置参数
     */
    @JavascriptInterface
    public void setVideoFullScreenLandscape(String fileDataJson){
        try {
            // Gson returns null for a null input, and the following addProperty then throws and is
            // caught; otherwise the caller's settings travel with hybirdName under code 31080.
            JsonObject _json = new Gson().fromJson(fileDataJson, JsonObject.class);
            _json.addProperty("hybirdName", "setVideoFullScreenLandscape");

            _sendMessage(31080, _json);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
    /**
     * 检查是否支持步数测量
     * */
    @JavascriptInterface
    public void stepIsSupport2(){
        try {
            // When no step service is available the method ends with no callback, so the page gets
            // no reply at all.
            StepService _stepService=AppGlobal.get_stepService(this._mlayview.get_activity());

            if(_stepService!=null) {
                JsonObject _value = new JsonObject();
                // Reports the service's bSupportStep flag as isSupport.
                _value.addProperty("isSupport", _stepService.bSupportStep);

                this._sendMessage_EvaluateJs(
                        MWebViewHybridInterface.bulid_Hybird_CallbackJs("stepIsSupport2", _value));
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * 获取今日走路步数
     * */
    @JavascriptInterface
    public void stepGetTodayCount2(){
        try {
            StepService _stepService=AppGlobal.get_stepService(this._mlayview.get_activity());
            if(_stepService!=null) {
                JsonObject _value = new JsonObject();
                // Replies with getTodayStepCount() under count.
                _value.addProperty("count", _stepService.getTodayStepCount());

                this._sendMessage_EvaluateJs(
                        MWebViewHybridInterface.bulid_Hybird_CallbackJs("stepGetTodayCount2", _value));
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * 获取存储的走路步数
     * */
    @JavascriptInterface
    public void stepGetStepRecord2(){
        try {
            StepService _stepService=AppGlobal.get_stepService(this._mlayview.get_activity());
            if(_stepService!=null) {
                JsonObject _value = new JsonObject();
                // Replies with getStepRecord() under data.
                _value.addProperty("data", _stepService.getStepRecord());

                this._sendMessage_EvaluateJs(
                        MWebViewHybridInterface.bulid_Hybird_CallbackJs("stepGetStepRecord2", _value));
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }
    /**
     * 删除存储的走路步数中的非今天的记录
     * */
    @JavascriptInterface
    public void stepDeleteNotTodayRecord2(){
        try {
            StepService _stepService=AppGlobal.get_stepService(this._mlayview.get_activity());
            if(_stepService!=null) {
                // Deletes first, then replies with no argument to signal completion.
                _stepService.deleteNotTodayRecord();

                this._sendMessage_EvaluateJs(
                        MWebViewHybridInterface.bulid_Hybird_CallbackJs("stepDeleteNotTodayRecord2", null));
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * 获取地理位置:需要请求定位权限成功的情况下才可以
     * 缺少定位权限时提示
     */
    @JavascriptInterface
    public void getLngLat2() {
        try {
            // Location permission is requested through PermissionX on the UI thread, without the
            // rationale dialog used for the camera.
            this._mlayview.get_activity().runOnUiThread(()-> PermissionX.init((FragmentActivity) this._mlayview.get_activity())
                    .permissions(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION)
                    .setDialogTintColor(Color.parseColor("#1972e8"),
                            Color.parseColor("#8ab6f5"))
                    .request((allGranted, grantedList, deniedList) -> {

                        // All granted: a value from LocationHelper.getLngLat() is replied to at
                        // once; if it is null, the asynchronous getLngLat2 lookup replies later
                        // from its listener to the same callback.
                        if (allGranted){
                            //先尝试本地获取

                            JsonObject _local = LocationHelper.getLngLat();

                            //调用回调

                            if(_local != null){
                                this._sendMessage_EvaluateJs(
                                        MWebViewHybridInterface.bulid_Hybird_CallbackJs("getLngLat2", _local));
                                return;
                            }

                            LocationHelper.getLngLat2(new LocationHelper.GFLocationListener() {
                                @Override
                                public void onLocation(JsonObject object) {
                                    _sendMessage_EvaluateJs(MWebViewHybridInterface.bulid_Hybird_CallbackJs("getLngLat2", object));
                                }
                            });
                        }else{
                            // Denial only shows a toast; the page receives no callback.
                            AppGlobal.toast("缺少定位权限");
                        }


                    }));
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * 微信分享
     * @param shareType 1 会话，2 朋友圈
     * @param content 文本内容
     * @param description 预览摘要
     *
     */
    @JavascriptInterface
    public void wxShareText(int shareType, String content, String description) {
        try {

            // Arguments go to AppConstants.shareText unchanged; any failure is shown to the user
            // as a toast.
            AppConstants.shareText(shareType,content,description);

        } catch (Exception ex) {
            ex.printStackTrace();
            AppGlobal.toast(ex.getMessage());
        }
    }

    /**
     * 微信分享Text2
     * @param fileDataJson 属性：
     *      content:"内容",
     *      shareType:  1 会话，2 朋友圈
     *      description：描述内容
     */
    @JavascriptInterface
    public void wxShareText2(String fileDataJson) {

        try {
            JsonObject _paramJson = new Gson().fromJson(fileDataJson, JsonObject.class);

            //1.会话，2.朋友圈
            int shareType=JsonHelper.getValue(_paramJson,"shareType",1);
            //主内容
            String content=JsonHelper.getValue(_paramJson,"content","");

            String description=JsonHelper.getValue(_paramJson,"description","");

            AppConstants.shareText(shareType,content,description);

        } catch (Exception ex) {
            ex.printStackTrace();
            AppGlobal.toast(ex.getMessage());

        }

    }


    /**
     * 微信分享
     * @param shareType 1 会话，2 朋友圈
     * @param url 打开的页面地址
     * @param title 分享标题
     * @param description 预览摘要
     * @param imageUrl 分享缩略图
     *
     */
    @JavascriptInterface
    public void wxShareUrl(int shareType, String url, String title, String description, String imageUrl) {

        try {

            // Arguments are passed to AppConstants.shareUrl unchanged.
            AppConstants.shareUrl(shareType,url,title,description,imageUrl);

        } catch (Exception ex) {
            ex.printStackTrace();
            AppGlobal.toast(ex.getMessage());
        }
    }

    /**
     * 微信网页分享
     * @param fileDataJson  属性：
     *      url:打开的页面地址，
     *      shareType:  1 会话，2 朋友圈
     *      title：标题
     *      description：描述内容
     *      urlThumb：分享缩略图
     */
    @JavascriptInterface
    public void wxShareUrl2(String fileDataJson) {

        try {
            JsonObject _paramJson = new Gson().fromJson(fileDataJson, JsonObject.class);

            //1.会话，2.朋友圈
            int shareType=JsonHelper.getValue(_paramJson,"shareType",1);
            //主内容
            String url=JsonHelper.getValue(_paramJson,"url","");

            String title=JsonHelper.getValue(_paramJson,"title","");
            //预览摘要
            String description=JsonHelper.getValue(_paramJson,"description","");
            //分享预览图
            String urlThumb=JsonHelper.getValue(_paramJson,"urlThumb","");

            AppConstants.shareUrl(shareType,url,title,description,urlThumb);

        } catch (Exception ex) {
            ex.printStackTrace();
            AppGlobal.toast(ex.getMessage());

        }
    }

    /**
     * 微信分享图片
     * @param shareType 1 会话，2 朋友圈
     * @param imageUrl 图片地址（可本地下载）
     * @param title 标题
     * @param description 描述
     *
     */
    @JavascriptInterface
    public void wxShareImage(int shareType, String imageUrl, String title, String description){

        try {

            // Arguments are passed to AppConstants.shareImage unchanged.
            AppConstants.shareImage(shareType,imageUrl, title, description);

        } catch (Exception ex) {
            ex.printStackTrace();
            AppGlobal.toast(ex.getMessage());

        }

    }

    /**
     * 微信图片分享
     * @param fileDataJson  属性：
     *      url:图片地址（需要本地能够下载），
     *      shareType:  1 会话，2 朋友圈
     *      title：标题
     *      description：描述内容
     */
    @JavascriptInterface
    public void wxShareImage2(String fileDataJson) {
        try {
            JsonObject _paramJson = new Gson().fromJson(fileDataJson, JsonObject.class);

            //1.会话，2.朋友圈
            int shareType=JsonHelper.getValue(_paramJson,"shareType",1);
            //图片地址
            String imageUrl=JsonHelper.getValue(_paramJson,"url","");

            String title=JsonHelper.getValue(_paramJson,"title","");
            //预览摘要
            String description=JsonHelper.getValue(_paramJson,"description","");

            AppConstants.shareImage(shareType,imageUrl,title,description);

        } catch (Exception ex) {
            ex.printStackTrace();
            AppGlobal.toast(ex.getMessage());

        }
    }

    /**
     * 打开默认的微信小程序
     *
     */
    @JavascriptInterface
    public void wxOpenMini(){

        try {

            // Opens the fixed program ID with an empty path and type 0.
            AppConstants.openMiniProgram("MINI_PROGRAM_ID_PLACEHOLDER","",0);

        } catch (Exception ex) {
            ex.printStackTrace();
            AppGlobal.toast(ex.getMessage());

        }
    }

    /**
     * 打开微信小程序
     *
     */
    @JavascriptInterface
    public void wxOpenMini2(String userName,String path,int type){

        try {

            // All three values are passed to openMiniProgram as given.
            AppConstants.openMiniProgram(userName,path,type);

        } catch (Exception ex) {
            ex.printStackTrace();
            AppGlobal.toast(ex.getMessage());

        }
    }

    /**
     * 打开微信小程序
     *
     * @param fileDataJson 属性：
     *      userName:小程序原始ID,
     *      path:小程序路径，
     *      type: 小程序版本类型
     */
    @JavascriptInterface
    public void wxOpenMini3(String fileDataJson) {

        try {
            JsonObject _paramJson = new Gson().fromJson(fileDataJson, JsonObject.class);
            String userName=JsonHelper.getValue(_paramJson,"userName","");
            String path=JsonHelper.getValue(_paramJson,"path","");

            // Defaults are "" for userName and path and 0 for type.
            int type=JsonHelper.getValue(_paramJson,"type",0);



            AppConstants.openMiniProgram(userName,path,type);

        } catch (Exception ex) {
            ex.printStackTrace();
            AppGlobal.toast(ex.getMessage());

        }
    }

    /**
     * 微信支付
     */
    @JavascriptInterface
    public void wxPay(String payId, double amount, String remark) {

        try {
            JsonObject json = new JsonObject();
            json.addProperty("payId",payId);
            json.addProperty("amount",amount);
            json.addProperty("remark",remark);

            // The fixed key means each pay call overwrites the entry of any earlier pending one;
            // it is stored before pay starts so the result path can find the WebView and callback
            // name.
            AppGlobal.set_activityResultArg(
                    "MWebViewHybridInterface_WxPay",
                    new HashMapBulider<String, Object>()
                            .add("hybirdName", "wxPay")
                            .add("webview", this._mlayview.get_webView())
                            .add("argsJson",json.toString())
                            .get_value());

            // Starts the payment; this method sends nothing to the page itself.
            AppConstants.pay(payId,amount,remark);

        } catch (Exception ex) {
            ex.printStackTrace();

        }

    }

    /**
     * 微信支付2
     * @param fileDataJson 属性：
     *      payId:单号,
     *      amount:金额，
     *      remark:描述
     */
    @JavascriptInterface
    public void wxPay2(String fileDataJson) {

        try {
            // Stores the raw input before parsing, so the entry exists even if parsing then
            // throws.
            AppGlobal.set_activityResultArg(
                    "MWebViewHybridInterface_WxPay",
                    new HashMapBulider<String, Object>()
                            .add("hybirdName", "wxPay2")
                            .add("webview", this._mlayview.get_webView())
                            .add("argsJson",fileDataJson)
                            .get_value());
            JsonObject _paramJson = new Gson().fromJson(fileDataJson, JsonObject.class);

            String payId=JsonHelper.getValue(_paramJson,"payId","");

            // A missing amount defaults to 0.0 and a missing payId to "".
            double amount=JsonHelper.getValue(_paramJson,"amount",0.0);

            String remark=JsonHelper.getValue(_paramJson,"remark","");

            AppConstants.pay(payId,amount,remark);

        } catch (Exception ex) {
            ex.printStackTrace();

        }

    }

    /**
     * 民政支付
     */
    @JavascriptInterface
    public void aiPay(String payId, double amount, String remark) {

        try {
            JsonObject json = new JsonObject();

            json.addProperty("payId",payId);
            json.addProperty("amount",amount);
            json.addProperty("remark",remark);

            // Passes the current lay and the name "aiPay" so AiApi can answer the right callback;
            // nothing is stored in AppGlobal here.
            AiApi.aiPay(this._mlayview.getCurrentLay(), payId, amount, remark,"aiPay");

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * 民政支付2
     * @param fileDataJson 属性：
     *      payId:单号,
     *      remark:描述，
     *      amount:金额
     */
    @JavascriptInterface
    public void aiPay2(String fileDataJson) {

        try {
            JsonObject _paramJson = new Gson().fromJson(fileDataJson, JsonObject.class);

            String payId=JsonHelper.getValue(_paramJson,"payId","");

            double amount=JsonHelper.getValue(_paramJson,"amount",0.0);

            String remark=JsonHelper.getValue(_paramJson,"remark","");

            // Same as aiPay but with values parsed from JSON and the callback name "aiPay2".
            AiApi.aiPay(this._mlayview.getCurrentLay(), payId, amount, remark,"aiPay2");

        } catch (Exception ex) {
            ex.printStackTrace();

        }

    }

    /**
     *  设置AppConfig中的开关属性
     * @param argsJson:{enableCheckLegalDomain:1}
     *                   属性：
     *      enableCheckLegalDomain:是否检测合法域名（>0开启）
     *  回调中返回发生变化的属性和msg
     */
    @JavascriptInterface
    public void setAppConfig(String argsJson) {
        try {
            JsonObject _paramJson = new Gson().fromJson(argsJson, JsonObject.class);

            JsonObject _result=new JsonObject();
            boolean _value= false;
            //enableCheckLegalDomain属性参数的值，>0启用，<=0关闭
            if (_paramJson.has("enableCheckLegalDomain")) {

                // Values above 0 enable the check; 0, negatives and the default all disable it.
                if (JsonHelper.getValue(_paramJson, "enableCheckLegalDomain",0)>0)
                    _value=true;
                // The property is reported only when the setting actually changes. Example:
                // currently false, input 1 gives {"enableCheckLegalDomain":true,"msg":"设置完成"}; the
                // same input again gives only msg.
                if(_value!=AppConfig.get_enableCheckLegalDomain()) {
                    AppConfig.set_enableCheckLegalDomain(_value);
                    _result.addProperty("enableCheckLegalDomain",_value);
                }

            }
            // msg is always added, so every successful call gets a reply even when nothing changed
            // or the key was absent.
            _result.addProperty("msg","设置完成");
            this._sendMessage_EvaluateJs(
                    MWebViewHybridInterface.bulid_Hybird_CallbackJs("setAppConfig", _result));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * 返回公司化的代码
     */
    @JavascriptInterface
    public String getAppCompanyCode() {

        try {
            // Returned synchronously; null on failure.
            return AppConfig.get_appCompanyCode();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;

    }

    /**
     * 打开系统浏览器
     *
     * @param url 打开的网址
     */
    @JavascriptInterface
    public void openBrowser(String url) {
        try {


            Intent action = new Intent();
            action.setAction("android.intent.action.VIEW");
            action.setData(Uri.parse(url));
            // With no app able to view the URI, startActivity throws ActivityNotFoundException,
            // which is caught and shown as a toast.
            this._mlayview.get_activity().startActivity(action);

        } catch (Exception ex) {
            ex.printStackTrace();
            AppGlobal.toast(ex.getMessage());
        }

    }
    /**
     * 打开系统浏览器2
     */
    @JavascriptInterface
    public void openBrowser2(String url) {

        try {
            Uri intentUrl=Uri.parse(url);
            // Same ACTION_VIEW intent as openBrowser, built in one constructor call.
            Intent intent = new Intent("android.intent.action.VIEW",intentUrl);
            this._mlayview.get_activity().startActivity(intent);

        } catch (Exception ex) {
            ex.printStackTrace();
            AppGlobal.toast(ex.getMessage());
        }

    }


    /**
     * 图片保存本地相册中去
     *
     * @param imageUrl 图片的网址
     */
    @JavascriptInterface
    public void albumSaveImage(String imageUrl) {

        try {

            // Without the storage grant nothing is downloaded and no message is shown.
            if (PermissionHelper.requestPermissionExternalStorage(this._mlayview.get_activity())){


                Uri _uri  = Uri.parse(imageUrl);

                // 保存的文件名取网址路径的最后一段
                String saveFileName =
                        AppGlobal.get_appPathPublicImageFiles() + File.separator
                                + _uri.getPath().substring(_uri.getPath().lastIndexOf("/") + 1);


                // The download runs on its own thread; only success is handled here, broadcasting
                // the album refresh so the gallery shows the file, then a toast.
                HttpHelper.downloadAlbumImageFileThread(imageUrl, saveFileName, HttpRequestConfig.getConfig(), new HttpHelper.OnProgressListener<String>() {
                    @Override
                    public void onSuccess(String result, HttpRequestConfig requestConfig) {
                        try {

                            /* 发送相册刷新广播 */
                            AppGlobal.sendAlbum(saveFileName);
                            AppGlobal.toast("保存成功");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },true);




            }

        } catch (Exception ex) {
            ex.printStackTrace();
            AppGlobal.toast(ex.getMessage());

        }
    }

    /**
     * 远程视频会诊（成人）
     * @param assReportPrimary 自定义用户报告
     */
    @JavascriptInterface
    public void hhDoctor_CallAdult(String assReportPrimary) {

        try {
            // Passes the activity and report text on; failures are toasted.
            ApiHHDoctor.hhDoctor_CallAdult(this._mlayview.get_activity(), assReportPrimary);

        } catch (Exception ex) {
            ex.printStackTrace();
            AppGlobal.toast(ex.getMessage());

        }
    }

    /**
     * 远程视频会诊（儿童）
     * @param assReportPrimary 自定义用户报告
     */
    @JavascriptInterface
    public void hhDoctor_CallChild(String assReportPrimary) {

        try {

            // Child counterpart of hhDoctor_CallAdult with the same handling.
            ApiHHDoctor.hhDoctor_CallChild(this._mlayview.get_activity(), assReportPrimary);

        } catch (Exception ex) {
            ex.printStackTrace();
            AppGlobal.toast(ex.getMessage());

        }

    }


    /**
     * 请求权限
     * @param fileDataCallBack 请求的权限
     */
    @JavascriptInterface
    public void permissionRequest(String fileDataCallBack) {

        // Unlike the other flows this key uses the literal "MainActivity" instead of the
        // activity's toString(), so the code handling result 21120 must build this exact key.
        String _key=String.format("%s_%s", "MainActivity", 21120);
        try {
            AppGlobal.set_activityResultArg(_key,
                    new HashMapBulider<String, Object>()
                            .add("hybirdName", "permissionRequest")
                            .add("webview", this._mlayview.get_webView())
                            .get_value());

            JsonObject _json = new JsonObject();
            _json.addProperty("hybirdName", "permissionRequest");
            _json.addProperty("permissions", fileDataCallBack);

            // The permission text is forwarded as is under 31090; the handler does the actual
            // request.
            _sendMessage(31090, _json);



        } catch (Exception ex) {
            AppGlobal.toast(ex.getMessage());

        }

    }

    /**
     * 退出登录，跳转到登录页面
     */
    @JavascriptInterface
    public void appLogout() {
        // Delegates to ActivityManager; no callback is sent.
        ActivityManager.getInstance().startLogin(false, false);

    }


    /**
     * 弹出领券弹窗
     * @param fileDataCallBack WelfareModel的JSON
     */
    @JavascriptInterface
    public void showWelfareDialog(String fileDataCallBack) {

        // Uses the activity ActivityManager reports as current, not the host's activity.
        Activity activity = (Activity) ActivityManager.getInstance().getCurrent().get();
        Log.i("welfare", fileDataCallBack);
        // Parsing and showing the dialog both run on the UI thread, which the dialog needs.
        activity.runOnUiThread(() -> {
            WelfareModel welfareModel = new Gson().fromJson(fileDataCallBack, WelfareModel.class);
            CouponDialogUtil.showCouponDialog(activity, welfareModel);
        });
    }

    /**
     * 前端返回按钮跳转页面
     *
     * @param fileDataCallBack
     */
    @JavascriptInterface
    public void backBtnAction(String fileDataCallBack) {
        // Empty input or a missing activity ends the call silently.
        if (!TextUtils.isEmpty(fileDataCallBack) && this._mlayview.get_activity() != null) {
            this._mlayview.get_activity().runOnUiThread(() -> {
                // When RouteUtil.checkPath returns false, the WebView loads the URL from
                // AppUtil.getRealUrl on the UI thread, which WebView calls require.
                if (!RouteUtil.checkPath(fileDataCallBack, AppUtil.getRealUrl(fileDataCallBack))) {
                    if (this._mlayview.get_webView() != null) {
                        this._mlayview.get_webView().loadUrl(AppUtil.getRealUrl(fileDataCallBack));
                    }
                }
            });
        }

    }

    /**
     * 获取AppName
     */
    @JavascriptInterface
    public void getAppName() {
        try {
            // Reads app_name from the application instance.
            this._sendMessage_EvaluateJs(
                    MWebViewHybridInterface.bulid_Hybird_CallbackJs("getAppName",
                            AppGlobal.get_appInstance().getString(R.string.app_name))
            );
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * WebView.getUrl must be read on the UI thread, so both reading it and passing the URL with
     * the raw str to addStatusData happen inside the runnable.
     */
    @JavascriptInterface
    public void setFullScreenAndStatusBarColor(String str) {
        Activity activity = this._mlayview.get_activity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String current = _mlayview.get_webView().getUrl();
                    _mlayview.addStatusData(current, str);
                }
            });
        }
    }

    /**
     * Only a BaseActivity exposes getStatusBarHeight; for any other activity there is no reply.
     * The pixel height is converted with SizeUtils.px2dip before being sent.
     */
    @JavascriptInterface
    public void setStatusBarHeight() {
        Activity activity = this._mlayview.get_activity();
        if (activity != null && activity instanceof BaseActivity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        BaseActivity baseActivity = (BaseActivity) activity;
                        _sendMessage_EvaluateJs(MWebViewHybridInterface.bulid_Hybird_CallbackJs("setStatusBarHeight",
                                SizeUtils.px2dip(baseActivity, baseActivity.getStatusBarHeight())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Draws the launcher icon into a 96x96 bitmap; a non-opaque icon gets ARGB_8888 to keep
     * transparency, an opaque one the smaller RGB_565.
     */
    @JavascriptInterface
    public void getAppIcon() {
        try {
            Drawable drawable = AppGlobal.get_appInstance().getDrawable(R.mipmap.ic_launcher);
            Bitmap bitmap = Bitmap.createBitmap(96,96,drawable.getOpacity() != PixelFormat.OPAQUE?Bitmap.Config.ARGB_8888:Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);

            // setBounds must come before draw so the drawable scales to fill the whole 96x96
            // canvas.
            drawable.setBounds(0,0,96,96);
            drawable.draw(canvas);

            // The icon is sent as Base64 PNG built by ImageHelper with quality 1.0.
            this._sendMessage_EvaluateJs(MWebViewHybridInterface.bulid_Hybird_CallbackJs("getAppIcon", ImageHelper.getImageBase64Png(bitmap,1.0)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void openLay(String data) {
        Activity activity = this._mlayview.get_activity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                // If either the current or the previous lay already matches the path, nothing new
                // is opened.
                if (MWebViewUtils.checkNewLayPath(this._mlayview.getCurrentLay(),data)) return;
                if (MWebViewUtils.checkNewLayPath(this._mlayview.getPreviousLay(),data)) return;

                // From API 26 (O) the page opens as a new lay; older versions reuse show. Both
                // pass the URL with the gfsnewlay parameter removed by StringHelper.urlRemoveName.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    this._mlayview.showNewLay(StringHelper.urlRemoveName(data, "gfsnewlay"));
                } else {
                    this._mlayview.show(StringHelper.urlRemoveName(data, "gfsnewlay"));
                }

            });
        }
    }
    /**
     * 微信登录
     */
    @JavascriptInterface
    public void wxLogin() {
        Activity activity = this._mlayview.get_activity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                try {
                    // Stored under a fixed key before login starts, so a later wxLogin call
                    // replaces an earlier pending one.
                    AppGlobal.set_activityResultArg(
                            "MWebViewHybridInterface_WxLogin",
                            new HashMapBulider<String, Object>()
                                    .add("hybirdName", "wxLogin")
                                    .add("webview", this._mlayview.get_webView())
                                    .get_value());

                    AppConstants.startWxLogin();

                } catch (Exception ex) {
                    ex.printStackTrace();

                }

            });
        }
    }
}
