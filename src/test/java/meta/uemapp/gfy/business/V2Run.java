package meta.uemapp.gfy.business;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.api.ApiClient;
import app.api.UserManager;
import app.core.util.CipherUtil;
import app.util.AppHelper;
import meta.uemapp.gfy.AppRun;
import meta.uemapp.gfy.MainActivity;
import meta.uemapp.gfy.R;
import meta.uemapp.gfy.appcode.AppConfig;
import meta.uemapp.gfy.model.BaseEntity;
import meta.uemapp.gfy.model.LoginModel;
import meta.uemapp.gfy.model.UserModel;
import meta.uemapp.gfy.network.DataSource;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The host screen of the V2 tabs: MainActivity after a password login through the app's own login
 * requests (the session LoginActivity leaves: user, cookies, bearer token), then its bottom tabs.
 */
public final class V2Run {
    public final AppRun run = new AppRun();

    public MainActivity login(String account, String pwd) throws Exception {
        // Robolectric keeps the app's statics from test to test: the API client of an earlier test's
        // server, AppHelper's context and folders, FileProvider's roots, PermissionX's one request flow
        ApiClient.instance = null;
        java.lang.reflect.Field source = DataSource.class.getDeclaredField("instance");
        source.setAccessible(true);
        source.set(null, null);
        AppHelper.appContext = RuntimeEnvironment.getApplication();
        AppHelper.tempPath = null;
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        releasePermissionFlow();
        Application app = startup();
        Gson gson = new Gson();
        String info = CipherUtil.encode(CipherUtil.encrypt(account + "," + URLEncoder.encode(pwd, "UTF-8") + ",1,device-1", app.getString(R.string.pub_key)));
        BaseEntity<LoginModel> login = gson.fromJson(await(DataSource.getInstance().mApiService.login(json(new JSONObject().put("info", info)))).dataJson,
                new TypeToken<BaseEntity<LoginModel>>() {}.getType());
        JSONObject confirm = new JSONObject().put("info", info).put("loginStr", gson.toJson(login.getResultData())).put("agentId", "gfy").put("device", new JSONObject());
        BaseEntity<UserModel> user = gson.fromJson(await(DataSource.getInstance().mApiService.loginWithInfo(json(confirm))).d,
                new TypeToken<BaseEntity<UserModel>>() {}.getType());
        UserManager.getInstance().saveLoginModel(user.getResultData());
        UserManager.getInstance().setAccessToken(await(DataSource.getInstance().mApiService.loginByTicket(AppConfig.serverUrl("https://apiv2.vendor.example/api/auth/app.login.ticket"),
                json(JSONObject.quote(user.getResultData().getCookie().get("meta_tubs_userinfo"))))).data.getAccessToken());
        MainActivity main = (MainActivity) run.start(new Intent(app, MainActivity.class));
        run.pump(2000);
        // the home tab asks for storage and location first: not now
        if (AppRun.texts().contains("需要使用存储和定位权限")) {
            click("取消");
        }
        releasePermissionFlow();
        return main;
    }

    /** PermissionX runs one request flow per process; a request nobody answered (here) would hold it. */
    static void releasePermissionFlow() throws Exception {
        java.lang.reflect.Field flow = PermissionBuilder.class.getDeclaredField("inRequestFlow");
        flow.setAccessible(true);
        flow.set(null, false);
    }

    /** What Android runs before the first screen: the manifest's androidx-startup initializers. */
    public static Application startup() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        return app;
    }

    /** Whether a toast (plain or with the app's toast view) said this, once the main looper ran. */
    public static boolean toasted(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        return org.robolectric.shadows.ShadowToast.showedToast(text) || shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .anyMatch(t -> t.getView() != null && text.equals(allTexts(t.getView()).replace("\n", "")));
    }

    static RequestBody json(Object body) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString());
    }

    static <T> T await(LiveData<T> data) throws InterruptedException {
        Object[] box = new Object[1];
        Observer<T> o = v -> box[0] = v;
        data.observeForever(o);
        for (int i = 0; i < 500 && box[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        data.removeObserver(o);
        assertNotNull("no reply", box[0]);
        @SuppressWarnings("unchecked") T v = (T) box[0];
        return v;
    }

    /** Selects the bottom tab showing this text and lets its page load. */
    public void tab(MainActivity main, String text) {
        TabLayout tabs = main.pageManager.tabLayout;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (texts(tabs.getTabAt(i).getCustomView()).contains(text)) {
                tabs.getTabAt(i).select();
                run.pump(2000);
                return;
            }
        }
        throw new AssertionError("no tab " + text);
    }

    /** Clicks the shown view with exactly this text (or the clickable row holding it), top window first. */
    public void click(String text) {
        List<View> windows = AppRun.windows();
        for (int w = windows.size() - 1; w >= 0; w--) {
            ArrayList<View> found = new ArrayList<>();
            windows.get(w).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            for (View v : found) {
                if (v.isShown() && text.contentEquals(((TextView) v).getText())) {
                    while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
                        v = (View) v.getParent();
                    }
                    v.performClick();
                    run.pump(2000);
                    return;
                }
            }
        }
        throw new AssertionError("no view " + text + " in " + AppRun.texts());
    }

    /** The first shown view with exactly this text in this screen. */
    public static View viewWithText(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v.isShown() && text.contentEquals(((TextView) v).getText())) {
                return v;
            }
        }
        throw new AssertionError("no view " + text);
    }

    /** The newest live screen of this class. */
    public <T extends Activity> T screen(Class<T> cls) {
        for (int i = run.started.size() - 1; i >= 0; i--) {
            Activity a = run.started.get(i).get();
            if (cls.isInstance(a) && !a.isFinishing()) {
                return cls.cast(a);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName() + " open");
    }

    /** Back from a screen. */
    public void back(Activity a) {
        a.finish();
        run.pump(200);
    }

    static String allTexts(View v) {
        StringBuilder out = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.append(allTexts(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.isShown()) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }
}
