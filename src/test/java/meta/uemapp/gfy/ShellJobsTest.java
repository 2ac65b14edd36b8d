package meta.uemapp.gfy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.URLEncoder;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.UserManager;
import app.core.util.CipherUtil;
import app.core.util.GrayModeHelper;
import app.core.util.RouteManager;
import meta.uemapp.gfy.appcode.AppConfig;
import meta.uemapp.gfy.model.BaseEntity;
import meta.uemapp.gfy.model.BaseModel;
import meta.uemapp.gfy.model.LoginModel;
import meta.uemapp.gfy.model.UserModel;
import meta.uemapp.gfy.network.DataSource;
import meta.uemapp.gfy.view.SignView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The main shell after a login against the stand-in server (jobs 19-23): the server's tabs as
 * native fragments or web pages, back key, page popups, the welfare chain, grey mode and the
 * URL-to-native interception.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {
    @Rule
    public Backend backend = new Backend();

    AppRun run = new AppRun();

    static RequestBody json(String text) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), text);
    }

    static <T> T await(LiveData<T> data) throws InterruptedException {
        final Object[] box = new Object[1];
        Observer<T> o = v -> box[0] = v;
        data.observeForever(o);
        for (int i = 0; i < 500 && box[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        data.removeObserver(o);
        @SuppressWarnings("unchecked") T v = (T) box[0];
        assertNotNull("no reply", v);
        return v;
    }

    /** The state a password login leaves (user, account, cookies, token), then MainActivity. */
    MainActivity login(String account, String pwd) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        UserManager users = UserManager.getInstance();
        Gson gson = new Gson();
        String info = CipherUtil.encode(CipherUtil.encrypt(account + "," + URLEncoder.encode(pwd, "UTF-8") + ",1,device-1", app.getString(R.string.pub_key)));
        BaseModel<String> step1 = await(DataSource.getInstance().mApiService.login(json(new JSONObject().put("info", info).toString())));
        BaseEntity<LoginModel> login = gson.fromJson(step1.dataJson, new TypeToken<BaseEntity<LoginModel>>() {}.getType());
        JSONObject confirm = new JSONObject().put("info", info).put("loginStr", gson.toJson(login.getResultData())).put("agentId", "gfy").put("device", new JSONObject());
        BaseEntity<UserModel> user = gson.fromJson(await(DataSource.getInstance().mApiService.loginWithInfo(json(confirm.toString()))).d,
                new TypeToken<BaseEntity<UserModel>>() {}.getType());
        users.saveAccount(account, pwd, "1");
        users.saveLoginModel(user.getResultData());
        users.setAccessToken(await(DataSource.getInstance().mApiService.loginByTicket(AppConfig.serverUrl("https://apiv2.vendor.example/api/auth/app.login.ticket"),
                json(JSONObject.quote(user.getResultData().getCookie().get("meta_tubs_userinfo"))))).data.getAccessToken());
        RouteManager.setRoutes(new java.util.ArrayList<>());
        MainActivity main = (MainActivity) run.start(new Intent(app, MainActivity.class));
        run.pump(2000);
        return main;
    }

    static View viewWithText(String text) {
        for (View w : AppRun.windows()) {
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            w.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) return found.get(0);
        }
        throw new AssertionError("no view with text " + text + " in " + AppRun.texts());
    }

    @Test
    public void tabsFromServerOpenNativeFragmentsOrWebPages() throws Exception {
        MainActivity main = login("zhangsan", "123456");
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
    }

    @Test
    public void backKeyAsksBeforeLeavingANativeTab() throws Exception {
        MainActivity main = login("zhangsan", "123456");
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        run.pump(200);
        assertTrue(AppRun.texts().contains("确定要退出吗？"));
        viewWithText("确认").performClick();
        run.pump(200);
        assertTrue(main.isFinishing());
    }

    @Test
    public void homePopupsShowByTheirRulesAndOnceIsReported() throws Exception {
        MainActivity main = login("zhangsan", "123456");
        main.onPageUrlChanged("/uemapp/home");
        run.pump(1500);
        // popup 1 (image, daily) shows first; closing it shows popup 2 (text, once), which is reported
        android.app.Dialog first = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        first.dismiss();
        run.pump(1000);
        assertTrue(AppRun.texts().contains("新版本已上线，服务大厅全新改版，欢迎体验！"));
        // reported: the server offers it no more
        for (meta.uemapp.gfy.model.PopupModel.PopupInfo p : await(DataSource.getInstance().mApiService.getPopupSetting(json("{}"))).data.getListData()) {
            assertFalse(p.getPopupId() == 2);
        }
        // a second visit the same day shows neither
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        org.robolectric.shadows.ShadowDialog.reset();
        main.onPageUrlChanged("/uemapp/home");
        run.pump(1000);
        assertEquals(null, org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }

    @Test
    public void welfareChainSignsReceivesAndGoesOn() throws Exception {
        MainActivity main = login("zhangsan", "123456");
        main.onCenterDismissed();
        run.pump(1500);
        // W001: the coupon card; its company wants a signature first
        viewWithText("立即领取").performClick();
        run.pump(1500);
        android.app.Dialog signDialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        SignView sign = signDialog.findViewById(R.id.sign_view);
        long t = SystemClock.uptimeMillis();
        sign.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        sign.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        sign.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 60, 40, 0));
        signDialog.findViewById(R.id.confirm_btn).performClick();
        run.pump(2500);
        // received with the saved signature; the medal of W002 comes next
        // the server takes the claim only with the saved signature: W002 is left
        String open = await(DataSource.getInstance().mApiService.welfareList(json("{}"))).d;
        assertTrue(open, !open.contains("W001") && open.contains("W002"));
        assertTrue(AppRun.texts().contains("200.0元慰问金"));
    }

    @Test
    public void mourningGreysTheHomeTab() throws Exception {
        MainActivity main = login("wangwu", "Wang@20240");
        assertTrue(GrayModeHelper.INSTANCE.getMournModel().isSetMourn());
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
    public void popupEveryNDaysAndChangedCount() throws Exception {
        MainActivity main = login("zhangsan", "123456");
        android.content.SharedPreferences pref = main.getSharedPreferences("popup", Context.MODE_PRIVATE);
        long day = 24 * 60 * 60 * 1000L;
        // popup 3 (every 3 days) shown 2 days ago: not yet
        pref.edit().putLong("popup_3", 4).putLong("popup_3_time", System.currentTimeMillis() - 2 * day).putLong("popup_3_cache", 3).commit();
        main.onPageUrlChanged("/uemapp/servicev2");
        run.pump(1500);
        assertEquals(null, org.robolectric.shadows.ShadowDialog.getLatestDialog());
        // 4 days ago: again
        pref.edit().putLong("popup_3_time", System.currentTimeMillis() - 4 * day).commit();
        main.onPageUrlChanged("/uemapp/servicev2");
        run.pump(500);
        assertNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        org.robolectric.shadows.ShadowDialog.reset();
        // the server changed its rule (stored "once"): shown whatever the record says
        pref.edit().putLong("popup_3", 3).commit();
        main.onPageUrlChanged("/uemapp/servicev2");
        run.pump(500);
        assertNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }

    @Test
    public void scanResultReachesTheScanCallback() throws Exception {
        System.setProperty("scan.text", "QR-1");
        MainActivity main = login("zhangsan", "123456");
        main.pageManager.tabLayout.getTabAt(3).select();
        run.pump(1000);
        new app.web.bridge.HybridInterface(main.pageManager.getActiveLayer()).openScan2();
        run.pump(500);
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        // the stand-in scanner answers 161 with the text; MainActivity hands it to openScan2's callback
        Intent result = new Intent().putExtra("qr_scan_result", "QR-1");
        main.onActivityResult(21070, 161, result);
        run.pump(200);
        assertTrue(scan.getComponent().getClassName().endsWith("CaptureActivity"));
        assertTrue(shadowOf(main.pageManager.getActiveLayer().getWebView()).getLastEvaluatedJavascript().contains("QR-1"));
        System.clearProperty("scan.text");
    }
}
