package meta.uemapp.gfy;

import static meta.uemapp.gfy.Backend.await;
import static meta.uemapp.gfy.Backend.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import app.core.util.GrayModeHelper;
import app.core.util.RouteManager;
import app.dialog.PopupDialog;
import app.dialog.SignatureDialog;
import app.dialog.WelfareDialog;
import app.dialog.WelfareMedalDialog;
import meta.uemapp.gfy.activity.WebActivity;
import meta.uemapp.gfy.model.PopupModel;
import meta.uemapp.gfy.network.DataSource;
import meta.uemapp.gfy.view.SignView;

/**
 * The main shell after a login against the stand-in server: the server's tabs as
 * native fragments or web pages, back key, page popups, the welfare chain, grey mode and the
 * URL-to-native interception.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {
    @Rule
    public Backend backend = new Backend();

    AppRun run = new AppRun();

    /** MainActivity after a password login. */
    MainActivity login(String account, String pwd) throws Exception {
        Backend.login(account, pwd);
        return run.startMain(3000);
    }

    /** The shown popup of the server's popup id, or null. */
    static PopupDialog popup(long id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof PopupDialog && d.isShowing() && ((PopupDialog) d).popupInfo.getPopupId() == id) return (PopupDialog) d;
        }
        return null;
    }

    /** The popups the server offers this user now (a reported "once" or "don't show" popup is left out). */
    static String offered() throws Exception {
        StringBuilder ids = new StringBuilder();
        for (PopupModel.PopupInfo p : await(DataSource.getInstance().mApiService.getPopupSetting(json("{}"))).data.getListData()) {
            ids.append(p.getPopupId()).append(' ');
        }
        return ids.toString();
    }

    @Test
    public void tabsFromServerOpenNativeFragmentsOrWebPages() throws Exception {
        MainActivity main = login("zhangsan", "123456");
        // no page was waiting (a notification's link): the tabs are on top
        assertSame(main, run.top());
        assertTrue(AppRun.texts().containsAll(Arrays.asList("首页", "服务", "动态", "活动", "我的")));
        // the home tab's URL matches route HomeV2: its fragment through ARouter
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("/main/homev2"));
        assertEquals(View.GONE, main.pageManager.getWebView().getVisibility());
        // 服务 -> ServiceV2 fragment
        main.pageManager.tabLayout.getTabAt(1).select();
        run.pump(1000);
        assertTrue(main.currentFragment.isVisible());
        assertEquals("/main/servicev2", main.currentFragment.getTag());
        // 活动 has no route: a web page in the layer stack, the tab bar hidden
        main.pageManager.tabLayout.getTabAt(3).select();
        run.pump(1000);
        assertEquals(View.VISIBLE, main.pageManager.getWebView().getVisibility());
        assertTrue(main.pageManager.getWebView().getUrl().endsWith("/Activity/Index.aspx"));
        assertFalse(main.currentFragment.isVisible());
    }

    @Test
    public void withoutTabsTheDefaultPageOpens() throws Exception {
        // the same data, but no tabs for zhangsan's company
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        data.getAsJsonArray("tabs").asList().removeIf(t -> "1001".equals(t.getAsJsonObject().get("companyId").getAsString()));
        Path file = Files.createTempFile("data", ".json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        backend.restart(file);
        MainActivity main = login("zhangsan", "123456");
        assertEquals(backend.server.url() + "/", main.pageManager.getWebView().getUrl());
        assertEquals(View.VISIBLE, main.pageManager.getWebView().getVisibility());
        assertNull(main.currentFragment);
    }

    @Test
    public void backKeyAsksOnANativeTabAndGoesBackOnAWebPage() throws Exception {
        MainActivity main = login("zhangsan", "123456");
        main.pageManager.tabLayout.getTabAt(3).select();
        run.pump(500);
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        ShadowWebView web = shadowOf(main.pageManager.getActiveLayer().getWebView());
        assertTrue(web.getLastEvaluatedJavascript().contains("window.history.back()"));
        assertFalse(main.isFinishing());
        // on a native tab it asks first
        main.pageManager.tabLayout.getTabAt(0).select();
        run.pump(500);
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        run.pump(200);
        assertTrue(AppRun.texts().contains("确定要退出吗？"));
        AppRun.dialog(androidx.appcompat.app.AlertDialog.class).getButton(Dialog.BUTTON_POSITIVE).performClick();
        run.pump(200);
        assertTrue(main.isFinishing());
    }

    @Test
    public void homePopupsShowByTheirRulesAndOnceIsReported() throws Exception {
        MainActivity main = login("zhangsan", "123456");
        // the home tab's load: popup 1 (image, daily) first; its picture opens its target page
        popup(1).findViewById(R.id.picture).performClick();
        run.pump(1000);
        assertTrue(run.top() instanceof WebActivity);
        assertTrue(run.top().getIntent().getStringExtra("url").endsWith("/Activity/Detail.aspx?id=A01"));
        // then popup 2 (text, once), reported: the server offers it no more
        assertNotNull(popup(2));
        assertTrue(AppRun.texts().contains("新版本已上线，服务大厅全新改版，欢迎体验！"));
        assertFalse(offered().contains("2 "));
        // a second visit the same day shows neither
        popup(2).dismiss();
        ShadowDialog.reset();
        main.onPageUrlChanged("/uemapp/home");
        run.pump(1000);
        assertNull(AppRun.dialog(PopupDialog.class));
    }

    @Test
    public void popupEveryNDaysAndChangedCount() throws Exception {
        MainActivity main = login("zhangsan", "123456");
        SharedPreferences pref = main.getSharedPreferences("popup", Context.MODE_PRIVATE);
        long day = 24 * 60 * 60 * 1000L;
        // popup 3 (every 3 days) shown 2 days ago: not yet
        pref.edit().putLong("popup_3", 4).putLong("popup_3_time", System.currentTimeMillis() - 2 * day).putLong("popup_3_cache", 3).commit();
        main.onPageUrlChanged("/uemapp/servicev2");
        run.pump(500);
        assertNull(popup(3));
        // 4 days ago: again
        pref.edit().putLong("popup_3_time", System.currentTimeMillis() - 4 * day).commit();
        main.onPageUrlChanged("/uemapp/servicev2");
        run.pump(500);
        popup(3).dismiss();
        // the server changed its rule (stored "once"): shown whatever the record says
        pref.edit().putLong("popup_3", 3).commit();
        main.onPageUrlChanged("/uemapp/servicev2");
        run.pump(500);
        assertNotNull(popup(3));
    }

    @Test
    public void webPagePopupDontShowAgainIsReported() throws Exception {
        MainActivity main = login("zhangsan", "123456");
        // the web tab's page: the layer's poll (every 3 s) tells MainActivity the page changed
        main.pageManager.tabLayout.getTabAt(3).select();
        run.pumpUntil(() -> popup(6) != null, 4000);
        PopupDialog holiday = popup(6);
        assertTrue(AppRun.texts().contains("7天内不再提醒"));
        holiday.findViewById(R.id.read_chk_rl).performClick();
        holiday.findViewById(R.id.holiday_btn).performClick();
        run.pump(500);
        assertFalse(holiday.isShowing());
        assertEquals(7, main.getSharedPreferences("popup", Context.MODE_PRIVATE).getLong("popup_6_cache", 0));
        assertFalse(offered().contains("6 "));
    }

    @Test
    public void welfareChainSignsReceivesAndGoesOn() throws Exception {
        login("zhangsan", "123456");
        // the home tab's load: W001, the coupon card; its company wants a signature first
        AppRun.dialog(WelfareDialog.class).findViewById(R.id.get_btn).performClick();
        run.pump(1500);
        SignatureDialog signDialog = AppRun.dialog(SignatureDialog.class);
        SignView sign = signDialog.findViewById(R.id.sign_view);
        long t = SystemClock.uptimeMillis();
        sign.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        sign.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        sign.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 60, 40, 0));
        signDialog.findViewById(R.id.confirm_btn).performClick();
        run.pump(2500);
        // the server takes the claim only with the saved signature: W002 is left, its medal comes next
        String open = await(DataSource.getInstance().mApiService.getBlessingInfo(json("{}"))).d;
        assertTrue(open, !open.contains("W001") && open.contains("W002"));
        assertNotNull(AppRun.dialog(WelfareMedalDialog.class));
        assertTrue(AppRun.texts().contains("200.0元慰问金"));
    }

    @Test
    public void mourningGreysTheHomeTab() throws Exception {
        MainActivity main = login("wangwu", "Wang@20240");
        run.pumpUntil(() -> !main.homeTabs.isEmpty() && GrayModeHelper.INSTANCE.getMournModel().isSetMourn(), 5000);
        assertTrue(GrayModeHelper.INSTANCE.getMournModel().isSetMourn());
        // the tabs and the mourning state come in either order: the native home tab is grey
        assertEquals(View.LAYER_TYPE_HARDWARE, main.getWindow().getDecorView().getLayerType());
    }

    @Test
    public void aRoutedUrlSelectsItsNativeTab() throws Exception {
        MainActivity main = login("zhangsan", "123456");
        assertTrue(RouteManager.dispatchRoute("/uemapp/dynamic", "https://app.example/uemapp/dynamic"));
        run.pump(1000);
        assertEquals("/main/dynamic", main.currentFragment.getTag());
        assertFalse(RouteManager.dispatchRoute("/Activity/Index.aspx", "https://app.example/Activity/Index.aspx"));
    }

    @Test
    public void aRoutedLinkOnAWebScreenBringsTheTabsForward() throws Exception {
        MainActivity main = login("zhangsan", "123456");
        WebActivity.open(main, backend.server.url() + "/Activity/Index.aspx");
        run.pump(1000);
        WebActivity web = (WebActivity) run.top();
        WebActivity.open(web, backend.server.url() + "/uemapp/dynamic");
        run.pump(1000);
        // the one MainActivity comes forward on the routed tab, the page above it closed
        assertSame(main, run.top());
        assertTrue(web.isDestroyed());
        assertEquals(1, run.started.stream().filter(c -> c.get() instanceof MainActivity && !c.get().isDestroyed()).count());
        assertEquals("/main/dynamic", main.currentFragment.getTag());
    }

    @Test
    public void scanResultReachesTheScanCallback() throws Exception {
        MainActivity main = login("zhangsan", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.pageManager.tabLayout.getTabAt(3).select();
        run.pump(1000);
        new app.web.bridge.HybridInterface(main.pageManager.getActiveLayer()).openScan2();
        run.pump(500);
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertTrue(scan.getComponent().getClassName().endsWith("CaptureActivity"));
        // the scanner answers 161 with the text; MainActivity hands it to openScan2's callback
        main.onActivityResult(21070, 161, new Intent().putExtra("qr_scan_result", "QR-1"));
        run.pump(200);
        assertTrue(shadowOf(main.pageManager.getActiveLayer().getWebView()).getLastEvaluatedJavascript().contains("QR-1"));
    }
}
