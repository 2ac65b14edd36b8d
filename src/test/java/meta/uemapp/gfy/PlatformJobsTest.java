package meta.uemapp.gfy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.api.UserManager;
import app.util.AppHelper;
import meta.mhelper.DeviceHelper;
import meta.uemapp.gfy.activity.LoginActivity;
import meta.uemapp.gfy.activity.SplashActivity;
import meta.uemapp.gfy.activity.WebActivity;

/**
 * The platform jobs (JOBS.md 1, 3, 4, 6-9) from the app's start against the stand-in server: crash
 * reporting and push after consent, a notification's page, the forced re-login, telemetry and the
 * update download.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformJobsTest {
    @Rule
    public Backend backend = new Backend();

    Application app = RuntimeEnvironment.getApplication();
    AppRun run;

    @Test
    public void consentStartsCrashReportingWithTheDeviceIdAndPush() {
        run = AppRun.launch().pump(300);
        assertTrue(logs("PushHelper").isEmpty());
        click(R.id.agree);
        run.pump(500);
        assertEquals(DeviceHelper.getDeviceId(app), CrashReport.getDeviceID(app));
        // no push server here: the registration fails and the device has no token to send
        assertTrue(logs("PushHelper").toString(), logs("PushHelper").contains("register failed! code:-1,desc:push service not available"));
    }

    @Test
    public void aNotificationTapOpensItsPageAfterTheStart() {
        login("zhangsan", "123456");
        // a plain start opens no page
        assertTrue(String.valueOf(run.top()) + " " + run.top().getIntent().getExtras(), run.top() instanceof MainActivity);
        assertFalse(run.started.stream().anyMatch(c -> c.get() instanceof WebActivity));
        // the tap on a notification starts the app with the message
        Intent tap = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .putExtra("body", "{\"body\":{\"title\":\"通知\"},\"extra\":{\"url\":\"https://app.example/Notice/NoticeItem.aspx?noticeId=5\"}}");
        SplashActivity splash = (SplashActivity) run.start(tap);
        run.pump(1000);
        splash.updateDialog.binding.notUpdate.performClick();
        run.pump(3000);
        WebActivity web = (WebActivity) run.top();
        assertEquals("https://app.example/Notice/NoticeItem.aspx?noticeId=5", web.getIntent().getStringExtra("url"));
    }

    // ------------------------------------------------------------------ helpers

    SplashActivity launchAgreed() {
        AppHelper.putMetaPref("confirmPrivacyPolicy", "true");
        run = AppRun.launch().pump(1000);
        return (SplashActivity) run.top();
    }

    /** A password login from the app's start (the update offered at launch put off). */
    void login(String account, String pwd) {
        launchAgreed().updateDialog.binding.notUpdate.performClick();
        run.pump(1500);
        LoginActivity login = (LoginActivity) run.top();
        login.binding.privacyChkRl.performClick();
        login.binding.pwdTab.performClick();
        run.pump(100);
        login.binding.phone.setText(account);
        login.binding.pwdEt.setText(pwd);
        login.binding.loginBtn.performClick();
        run.pump(3000);
    }

    static List<String> logs(String tag) {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            out.add(item.msg);
        }
        return out;
    }

    /** Clicks the view with this id in the top-most window that has one. */
    static void click(int id) {
        List<View> windows = AppRun.windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View v = windows.get(i).findViewById(id);
            if (v != null) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("nothing on screen with id " + id);
    }

    /** The text of the last toast (the app's toasts carry their own view). */
    static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.content)).getText().toString();
    }
}
