package meta.uemapp.gfy.activity;

import static meta.uemapp.gfy.AppRun.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowProcess;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;

import app.core.util.RouteManager;
import app.util.AudioRecorder;
import app.web.bridge.CustomWebChromeClient;
import app.web.bridge.HybridInterface;
import app.web.bridge.LayerView;
import meta.uemapp.gfy.AppRun;
import meta.uemapp.gfy.Backend;
import meta.uemapp.gfy.MainActivity;
import meta.uemapp.gfy.RouteRulesTest;
import meta.uemapp.gfy.mcode.mlayactivity.MWebView;
import meta.uemapp.gfy.wxapi.WXEntryActivity;

/** The web container and the page-callable bridge (window.frm), called as a page's script calls it. */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {
    @Rule public Backend backend = new Backend();

    Application app;
    WebActivity web;
    MWebView view;
    HybridInterface frm;

    @Before
    public void setUp() {
        app = AppRun.startup();
    }

    void open(String url) {
        web = Robolectric.buildActivity(WebActivity.class, new Intent(app, WebActivity.class).putExtra("url", url)).setup().get();
        view = (MWebView) web.layHelper.getWebView();
        frm = (HybridInterface) shadowOf(view).getJavascriptInterface("frm");
    }

    void grant(String... permissions) {
        shadowOf(app).grantPermissions(permissions);
    }

    /** The last script handed to the page, after the main looper ran the bridge's messages. */
    String js() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(view).getLastEvaluatedJavascript();
    }

    static String callback(String name, String payload) {
        return String.format("if(window.frm && window.frm.%s && window.frm.%s.callback) window.frm.%s.callback(%s);", name, name, name, payload);
    }

    /** The start of a callback script, up to the given start of its payload. */
    static String callbackStart(String name, String payloadStart) {
        String script = callback(name, payloadStart);
        return script.substring(0, script.length() - 2);
    }

    /** The picker the bridge started, answered as the picker app would. */
    void answer(int requestCode, int resultCode, Intent data) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        shadowOf(web).receiveResult(started.intent, resultCode, data);
    }

    Uri image(String name, int w, int h) throws Exception {
        Uri uri = Uri.parse("content://media/external/images/media/" + name);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    /** A page opens in a layer from the server; the keyboard-mode page the page asks for opens by GET; back asks the page. */
    @Test
    public void pageOpensInALayerAndBackAsksThePage() {
        String url = "https://app.portal.example/MyCenter2/Notice";
        open(url);
        assertEquals(backend.server.url() + "/MyCenter2/Notice", shadowOf(view).getLastLoadedUrl());
        frm.openKeyboardActivity(url, "通知", true);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(web).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        assertNull(started.getStringExtra("data"));
        assertTrue(started.getBooleanExtra("keyBoardEnabled", false));
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(js().contains("window.jmcm.page.goBack()"));
    }

    /** An input type=file of the page: the picked file goes back to the page's file callback.
     *  (The Uri[] path, 21092, ends in FileChooserParams.parseResult, which needs the WebView provider Robolectric lacks.) */
    @Test
    public void fileInputGetsThePickedFile() {
        open(backend.server.url() + "/upload");
        Uri[] picked = new Uri[1];
        ((CustomWebChromeClient) view.getWebChromeClient()).openFileChooser(uri -> picked[0] = uri, "image/*", "");
        Uri file = Uri.parse("content://media/external/images/media/5");
        answer(21091, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(file, picked[0]);
    }

    /** The debug shell of the "custom" builds opens the typed link and keeps it; an empty link is refused. */
    @Test
    public void customShellOpensTheTypedLink() {
        CustomActivity shell = Robolectric.buildActivity(CustomActivity.class).setup().get();
        Button go = shell.findViewById(meta.uemapp.gfy.R.id.btn);
        go.performClick();
        assertEquals("链接为空", toast());
        ((EditText) shell.findViewById(meta.uemapp.gfy.R.id.content)).setText(backend.server.url() + "/test.html");
        go.performClick();
        assertEquals(backend.server.url() + "/test.html", shadowOf(shell).getNextStartedActivity().getStringExtra("url"));
        assertEquals(backend.server.url() + "/test.html", shell.getSharedPreferences("custom", 0).getString("link", ""));
    }

    /** A link the server routes to a native screen opens that screen, not a page. */
    @Test
    public void routedLinkOpensTheNativeScreen() {
        open(backend.server.url() + "/home");
        RouteManager.setRoutes(Collections.singletonList(RouteRulesTest.route(0, 0, "/MyCenter2/Index", "MyCenter2")));
        WebActivity.open(web, "https://app.portal.example/MyCenter2/Index");
        assertEquals(MainActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        EventBus.getDefault().removeAllStickyEvents();
        WebActivity.open(web, "https://app.portal.example/MyCenter2/Coupon");
        assertEquals(WebActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deviceAndAppInfo() {
        open(backend.server.url() + "/info");
        frm.getAppVersion2();
        assertEquals(callback("getAppVersion2", "\"1.0.0\""), js());
        frm.getOSVersion2();
        assertEquals(callback("getOSVersion2", "\"" + android.os.Build.VERSION.RELEASE + "\""), js());
        // version, OS, id, IMEI, brand, model, Android id, MAC: eight fields
        frm.getPhoneInfo2();
        assertEquals(8, js().replaceAll(".*callback\\(\"(.*)\"\\);$", "$1").split(",", -1).length);
    }

    @Test
    public void cacheSizeAndClearing() throws Exception {
        open(backend.server.url() + "/settings");
        File cached = new File(web.getCacheDir(), "page.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[1000]);
        }
        frm.getCacheSize2();
        assertTrue(Long.parseLong(js().replaceAll(".*callback\\((\\d+)\\);$", "$1")) >= 1000);
        frm.removeCache();
        assertEquals(callback("removeCache", ""), js());
        assertFalse(cached.exists());
        assertTrue(shadowOf(view).wasClearCacheCalled());
    }

    /** Album crop (21040, then the cropper's 21050) and multi-pick (21080) answer the page; a wrong index is refused. */
    @Test
    public void albumCropAndMultiPickAnswerThePage() throws Exception {
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open(backend.server.url() + "/avatar");
        frm.openAlbumCrop3("{\"width\":30,\"height\":30}");
        answer(21040, Activity.RESULT_OK, new Intent().setData(image("2", 90, 90)));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult crop = shadowOf(web).peekNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        Uri output = crop.intent.getParcelableExtra("output");
        ByteArrayOutputStream jpg = new ByteArrayOutputStream();
        Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpg);
        shadowOf(app.getContentResolver()).registerInputStream(output, new ByteArrayInputStream(jpg.toByteArray()));
        answer(21050, Activity.RESULT_OK, null);
        assertTrue(js().startsWith(callbackStart("openAlbumCrop3", "{\"width\":30,\"height\":30,")));

        File png = new File(app.getCacheDir(), "a.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        frm.openAlbumMul2("{\"imageCount\":3}");
        answer(21080, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(png.getPath()))));
        assertEquals(callback("openAlbumMul2", "[\"" + png.getPath() + "\"]"), js());
        frm.openAlbumMul2_GetItem("{\"index\":0}");
        assertTrue(js().contains("\"index\":0,\"fileName\":\"" + png.getPath() + "\",\"width\":20,\"height\":10,\"data\":\"data:image/jpeg;base64,"));
        frm.openAlbumMul2_GetItem("{\"index\":1}");
        assertEquals("参数错误：1", toast());
    }

    @Test
    public void scanResultGoesToThePage() {
        grant(Manifest.permission.CAMERA);
        System.setProperty("scan.text", "https://portal.example/qr/9");
        try {
            open(backend.server.url() + "/scan");
            frm.openScan2();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult started = shadowOf(web).getNextStartedActivityForResult();
            assertEquals(21070, started.requestCode);
            Activity scanner = Robolectric.buildActivity(com.google.zxing.activity.CaptureActivity.class, started.intent).setup().get();
            shadowOf(web).receiveResult(started.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
            assertEquals(callback("openScan2", "\"https://portal.example/qr/9\""), js());
        } finally {
            System.clearProperty("scan.text");
        }
    }

    @Test
    public void audioRecordingStartsAndStops() {
        grant(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open(backend.server.url() + "/voice");
        frm.audioRecordStart3("{\"maxSeconds\":5}");
        assertEquals(callback("audioRecordStart2", ""), js());
        assertTrue(AudioRecorder.recording);
        frm.audioRecordStop3();
        assertTrue(js().startsWith(callbackStart("audioRecordStop2", "{")));
        assertFalse(AudioRecorder.recording);
    }

    @Test
    public void recordedVideoIsHandedToThePageInChunks() throws Exception {
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open(backend.server.url() + "/video");
        File video = new File(app.getCacheDir(), "v.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[] {1, 2, 3, 4, 5, 6});
        }
        frm.openVideoRecord2("{\"maxDuration\":10000}");
        answer(21100, Activity.RESULT_OK, new Intent().putExtra("result_type", 4002).putExtra("output_path", video.getPath()));
        assertEquals(callback("openVideoRecord2", "{\"fileName\":\"" + video.getPath() + "\",\"fileSize\":6}"), js());
        frm.openVideoRecord2_GetFileContent("{\"fileName\":\"" + video.getPath() + "\",\"start\":2,\"length\":3}");
        assertEquals(callback("openVideoRecord2_GetFileContent", "{\"data\":\"AwQF\",\"start\":2,\"length\":3,\"srcHeader\":\"data:video/mp4;base64,\"}"), js());
        // a file that the recorder did not hand to the page is not read
        File other = new File(app.getFilesDir(), "other.mp4");
        try (FileOutputStream out = new FileOutputStream(other)) {
            out.write(new byte[] {7, 8, 9});
        }
        frm.openVideoRecord2_GetFileContent("{\"fileName\":\"" + other.getPath() + "\",\"start\":0,\"length\":3}");
        assertFalse(js().contains("BwgJ"));
    }

    @Test
    public void locationFromTheLastFix() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.5);
        fix.setLongitude(114.25);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(fix);
        open(backend.server.url() + "/map");
        frm.getLngLat2();
        assertEquals(callback("getLngLat2", "{\"latitude\":30.5,\"longitude\":114.25}"), js());
    }

    /** Without a last fix, the first location update answers the page with its coordinates. */
    @Test
    public void locationFromTheFirstUpdate() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        open(backend.server.url() + "/map");
        frm.getLngLat2();
        shadowOf(Looper.getMainLooper()).idle();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.5);
        fix.setLongitude(114.25);
        shadowOf(lm).simulateLocation(fix);
        assertEquals(callback("getLngLat2", "{\"latitude\":30.5,\"longitude\":114.25}"), js());
    }

    /** WeChat's answers (sign-in, pay) reach the page that asked; payments answer unpaid, Alipay's too. */
    @Test
    public void weChatAndAlipayPaymentsAnswerThePage() throws Exception {
        open(backend.server.url() + "/pay");
        WXEntryActivity weChat = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        frm.wxLogin();
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.code = "wx-code-1";
        weChat.onResp(auth);
        assertEquals(callback("wxLogin", "{\"errCode\":0,\"code\":\"wx-code-1\"}"), js());
        frm.wxPay2("{\"payId\":\"P1\",\"amount\":9.9,\"remark\":\"会员\"}");
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        weChat.onResp(resp);
        assertEquals(callback("wxPay2", "{\"errCode\":-2,\"args\":{\"payId\":\"P1\",\"amount\":9.9,\"remark\":\"会员\"}}"), js());
        frm.aiPay2("{\"payId\":\"P1\",\"amount\":9.9,\"remark\":\"会员\"}");
        for (int i = 0; i < 100 && !String.valueOf(js()).contains("aiPay2"); i++) Thread.sleep(100);
        assertTrue(js().startsWith(callbackStart("aiPay2", "{\"result\":\"AI_PAY_ERROR\"")));
    }

    @Test
    public void navigationTabsShadowAndStatusBar() throws Exception {
        open(backend.server.url() + "/home");
        frm.initTab("[{\"text\":\"首页\",\"icon\":\"aui-icon-home\",\"url\":\"/home\",\"selected\":true},{\"text\":\"我的\",\"icon\":\"aui-icon-my\",\"url\":\"/my\",\"hasBadge\":true,\"badge\":2}]");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, web.layHelper.tabLayout.getTabCount());
        assertEquals(0, web.layHelper.getSelectedTab());
        frm.setTabShadow(true, "#80000000");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(web.layHelper.isShadowVisible());
        web.layHelper.shadowView.performClick();
        assertEquals(callback("setTabShadow", ""), js());
        frm.hideTabShadow();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(web.layHelper.isShadowVisible());
        // a colour the page leaves empty shows no shadow (pages call the bridge on its own thread)
        Thread page = new Thread(() -> frm.setTabShadow(true, ""));
        page.start();
        page.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(web.layHelper.isShadowVisible());

        frm.openLay(backend.server.url() + "/detail?id=3&gfsnewlay=true");
        shadowOf(Looper.getMainLooper()).idle();
        LayerView child = web.layHelper.child;
        assertNotNull(child);
        assertEquals(backend.server.url() + "/detail?id=3", shadowOf(child.getWebView()).getLastLoadedUrl());
        assertEquals(2, web.layHelper.getLayerCount());

        frm.setFullScreenAndStatusBarColor("{\"fullScreen\":true,\"color\":\"#000000\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("{\"fullScreen\":true,\"color\":\"#000000\"}", web.layHelper.statusBarConfigs.get("/home"));
        frm.setStatusBarHeight();
        assertTrue(js().startsWith(callbackStart("setStatusBarHeight", "")));

        frm.backBtnAction("/MyCenter2/Index");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(backend.server.url() + "/MyCenter2/Index", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void permissionRequestAnswersGrantedOrNot() {
        open(backend.server.url() + "/perm");
        frm.permissionRequest("麦克风");
        shadowOf(Looper.getMainLooper()).idle();
        web.onRequestPermissionsResult(1, new String[] {Manifest.permission.RECORD_AUDIO}, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(callback("permissionRequest", "0"), js());
        // an interrupted request (empty arrays) is not a grant
        frm.permissionRequest("麦克风");
        shadowOf(Looper.getMainLooper()).idle();
        web.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertEquals(callback("permissionRequest", "0"), js());
        grant(Manifest.permission.RECORD_AUDIO);
        frm.permissionRequest("麦克风");
        assertEquals(callback("permissionRequest", "1"), js());
    }

    @Test
    public void welfareDialogFromThePage() {
        open(backend.server.url() + "/welfare");
        frm.showWelfareDialog("{\"list\":{\"WelfareApplyId\":\"A1\",\"CouponTypeId\":3,\"Parvalue\":50,\"CouponTips\":\"满100可用\",\"BeginDate\":\"2026-01-01T00:00:00\",\"ExpiredDate\":\"2026-12-31T00:00:00\"},\"PopInfomation\":\"生日快乐\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppRun.texts().containsAll(Arrays.asList("生日快乐", "有效期：2026.01.01-2026.12.31")));
    }

    @Test
    public void exitAppEndsTheProcess() {
        open(backend.server.url() + "/my");
        frm.exitApp();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void pageErrorsAreUploaded() throws Exception {
        open(backend.server.url() + "/any");
        frm.uploadError("TypeError: x is undefined");
        assertTrue(backend.clientLogs().get(0).contains("TypeError: x is undefined"));
    }

    /** The code's own cipher with its hidden key stays closed: what it cannot decode comes back empty. */
    @Test
    public void undecodableDataComesBackEmpty() {
        open(backend.server.url() + "/any");
        assertNull(frm.decodeData("bm90LWNpcGhlcg=="));
        frm.decodeData2("bm90LWNpcGhlcg==");
        assertEquals(callback("decodeData2", "\"\""), js());
    }
}
