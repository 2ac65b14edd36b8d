package meta.uemapp.gfy;

import static meta.uemapp.gfy.AppRun.toasts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.api.UserManager;
import app.core.util.ApkInstaller;
import app.dialog.UpdateDialog;
import app.util.AppHelper;
import app.web.bridge.HybridInterface;
import meta.mhelper.DeviceHelper;
import meta.uemapp.gfy.activity.LoginActivity;
import meta.uemapp.gfy.activity.SplashActivity;
import meta.uemapp.gfy.activity.WebActivity;

/**
 * The platform services from the app's start against the stand-in server: consent
 * starting crash reporting, push and the update check, a notification's page, the forced re-login, telemetry and the
 * update download.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformJobsTest {
    @Rule
    public Backend backend = new Backend();

    Application app = RuntimeEnvironment.getApplication();
    AppRun run;

    @Test
    public void consentIsStoredAndStartsCrashReportingPushAndTheUpdateCheck() {
        run = AppRun.launch().pump(300);
        assertTrue(logs("PushHelper").isEmpty());
        AppRun.click(R.id.agree);
        run.pump(1000);
        assertEquals("true", AppHelper.getMetaPref("confirmPrivacyPolicy"));
        assertEquals(DeviceHelper.getDeviceId(app), CrashReport.getDeviceID(app));
        // no push server here: the registration fails and the device has no token to send
        assertTrue(logs("PushHelper").toString(), logs("PushHelper").contains("register failed! code:-1,desc:push service not available"));
        // the SDKs' start ends with the update check, whose dialog now shows
        assertNotNull(((SplashActivity) run.top()).updateDialog);
    }

    @Test
    public void aNotificationTapOpensItsPageAfterTheStart() {
        login("zhangsan", "123456");
        // a plain start opens no page
        assertTrue(run.top() instanceof MainActivity);
        assertFalse(run.started.stream().anyMatch(c -> c.get() instanceof WebActivity));
        // the tap on a notification starts the app with the message
        tap(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), "https://app.example/Notice/NoticeItem.aspx?noticeId=5");
        // a vendor channel's notification opens the push click activity, which starts the app
        tap(new Intent(Intent.ACTION_VIEW, Uri.parse("agoo://meta.uemapp.gfy/thirdpush")).setPackage(app.getPackageName()), "https://app.example/Notice/NoticeItem.aspx?noticeId=6");
    }

    /** A tap on a notification whose message carries url: the page opens after the start (the update put off). */
    void tap(Intent intent, String url) {
        String message = "{\"body\":{\"title\":\"通知\"},\"extra\":{\"url\":\"" + url + "\"}}";
        intent.setComponent(app.getPackageManager().resolveActivity(intent, 0).activityInfo.getComponentName());
        run.start(intent.putExtra("body", message));
        run.pump(1000);
        ((SplashActivity) run.top()).updateDialog.binding.notUpdate.performClick();
        run.pump(3000);
        assertTrue(run.top() instanceof WebActivity);
        assertEquals(url, run.top().getIntent().getStringExtra("url"));
    }

    @Test
    public void aSessionTheServerNoLongerKnowsSendsTheUserBackToLoginOnce() throws Exception {
        login("zhangsan", "123456");
        MainActivity main = (MainActivity) run.top();
        // the server restarts and forgets every session: the centre tab's calls answer 401
        backend.restart(Paths.get("stubs/server/data.json"));
        int before = run.started.size();
        main.pageManager.tabLayout.getTabAt(4).select();
        run.pump(2000);
        List<Activity> logins = opened(before, LoginActivity.class);
        assertEquals(1, logins.size());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, logins.get(0).getIntent().getFlags());
        assertTrue(toasts().contains("登录信息过期，请重新登录"));
        assertTrue(main.isFinishing());
        assertTrue(UserManager.getInstance().needLogin());
        // the expired session's report reaches the server's client log
        assertTrue(clientLog().contains("\"userId\":\"10001\",\"isExpire\":true"));
    }

    @Test
    public void aPageLogsOutOnceThroughTheBridge() throws Exception {
        login("zhangsan", "123456");
        MainActivity main = (MainActivity) run.top();
        main.pageManager.tabLayout.getTabAt(3).select();
        run.pump(1000);
        HybridInterface frm = (HybridInterface) shadowOf(main.pageManager.getWebView()).getJavascriptInterface("frm");
        int before = run.started.size();
        frm.appLogout();
        frm.appLogout();
        run.pump(500);
        assertEquals(1, opened(before, LoginActivity.class).size());
        assertTrue(UserManager.getInstance().needLogin());
        assertTrue(clientLog().contains("\"userId\":\"10001\",\"isExpire\":false"));
    }

    @Test
    public void aLogoutWithNoLoginStillOpensTheLoginScreen() throws Exception {
        launchAgreed().updateDialog.binding.notUpdate.performClick();
        run.pump(1500);
        WebActivity page = (WebActivity) run.start(new Intent(app, WebActivity.class).putExtra("url", backend.server.url() + "/Authentication/Reg.aspx"));
        int before = run.started.size();
        // no user to report: the report's failure goes to crash reporting, not to the page
        ((HybridInterface) shadowOf(page.layHelper.getWebView()).getJavascriptInterface("frm")).appLogout();
        run.pump(1000);
        assertEquals(1, opened(before, LoginActivity.class).size());
        assertTrue(backend.server.clientLogs().isEmpty());
    }

    @Test
    public void theTrackerRecordsPagesLoginsAndTaps() {
        login("zhangsan", "123456");
        View window = run.top().getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 120, 300, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 120, 300, 0));
        List<String> events = new ArrayList<>();
        for (String line : logs("tracker--")) {
            JsonObject record = JsonParser.parseString(line).getAsJsonObject();
            JsonObject e = record.getAsJsonObject("event");
            String type = e.get("eventType").getAsString();
            events.add(type + " " + e.get("eventId").getAsString()
                    + ("click".equals(type) ? " " + e.get("x").getAsString() + "," + e.get("y").getAsString() : "")
                    + ("login".equals(type) ? " " + record.getAsJsonObject("base").get("userId").getAsString() : ""));
        }
        assertTrue(events.toString(), events.containsAll(List.of("pageStart SplashActivity", "pageEnd SplashActivity",
                "pageStart LoginActivity", "pageEnd LoginActivity", "login login zhangsan")));
        // MainActivity (@NotTracker) is left out; the tap on it is recorded
        assertFalse(events.toString(), events.stream().anyMatch(s -> s.endsWith("MainActivity")));
        assertEquals("click click 120.0,300.0", events.get(events.size() - 1));
    }

    @Test
    public void anOfferedUpdateDownloadsWithProgressAndGoesToTheInstaller() throws Exception {
        SplashActivity splash = launchAgreed();
        readableArchive(ApkInstaller.apkPath);
        splash.updateDialog.binding.update.performClick();
        assertEquals(View.VISIBLE, splash.updateDialog.binding.progressLl.getVisibility());
        Intent install = AppRun.nextStarted();
        assertEquals(150000, new File(ApkInstaller.apkPath).length());
        assertEquals(100, splash.updateDialog.binding.progressBar.progress);
        assertTrue(toasts().contains("下载成功"));
        assertEquals(ApkInstaller.apkPath, app.getSharedPreferences("download", 0).getString("path", null));
        assertInstalls("content://meta.uemapp.gfy.fileprovider/cache/download/app-1.1.0.apk", install);
    }

    @Test
    public void aTooSmallDownloadIsRefusedAndTheStartGoesOn() {
        backend.server.publishVersion("1.2.0", 99999);
        SplashActivity splash = launchAgreed();
        assertTrue(AppRun.texts().contains("v1.2.0"));
        splash.updateDialog.binding.update.performClick();
        run.pump(2000);
        assertTrue(toasts().contains("apk大小异常, 停止更新"));
        assertFalse(new File(ApkInstaller.apkPath).exists());
        assertTrue(run.top() instanceof LoginActivity);
    }

    @Test
    public void anUpToDateAppAsksTheUpdateConfigAndGoesOnToLogin() {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.1.0";
        AppHelper.putMetaPref("confirmPrivacyPolicy", "true");
        run = AppRun.launch().pump(2500);
        assertTrue(logs("checkNewUpdateHotFix").contains("request config success"));
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof UpdateDialog));
        assertTrue(run.top() instanceof LoginActivity);
    }

    @Test
    public void theInstallNotificationInstallsAReadablePackageAndDropsAnother() throws Exception {
        File dir = new File(app.getCacheDir(), "download");
        dir.mkdirs();
        File good = new File(dir, "app-1.1.0.apk");
        File broken = new File(dir, "app-broken.apk");
        Files.write(good.toPath(), new byte[150000]);
        Files.write(broken.toPath(), new byte[150000]);
        readableArchive(good.getPath());
        String action = app.getPackageName() + ".receiver";
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()).putExtra("path", good.getPath()));
        assertInstalls("content://meta.uemapp.gfy.fileprovider/cache/download/app-1.1.0.apk", AppRun.nextStarted());
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()).putExtra("path", broken.getPath()));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(broken.exists());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ helpers

    /** The package manager can read the archive at path (the server's packages are generated bytes, not apps). */
    void readableArchive(String path) {
        PackageInfo info = new PackageInfo();
        info.packageName = app.getPackageName();
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(path, info);
    }

    static void assertInstalls(String uri, Intent intent) {
        assertNotNull("nothing started", intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertEquals(uri, intent.getData().toString());
    }

    /** The activities of this type the app started since the first count of started ones. */
    List<Activity> opened(int from, Class<? extends Activity> type) {
        List<Activity> out = new ArrayList<>();
        for (int i = from; i < run.started.size(); i++) {
            if (type.isInstance(run.started.get(i).get())) out.add(run.started.get(i).get());
        }
        return out;
    }

    /** The client log the server received, once the upload arrived, as one text. */
    String clientLog() throws InterruptedException {
        return String.join("\n", backend.clientLogs()).replace("\\\"", "\"");
    }

    SplashActivity launchAgreed() {
        run = AppRun.launchAgreed();
        return (SplashActivity) run.top();
    }

    /** A password login from the app's start (the update offered at launch put off). */
    void login(String account, String pwd) {
        run = AppRun.launchAgreed();
        run.toLogin();
        run.passwordLogin(account, pwd);
    }

    static List<String> logs(String tag) {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            out.add(item.msg);
        }
        return out;
    }
}
