package meta.uemapp.gfy;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.permissionx.guolindev.request.PermissionBuilder;

import app.api.ApiService;
import app.api.UserManager;
import app.core.util.ApkInstaller;
import app.core.util.CipherUtil;
import app.core.util.GrayModeHelper;
import app.core.util.RouteManager;
import meta.uemapp.gfy.appcode.AppConfig;
import meta.uemapp.gfy.model.BaseEntity;
import meta.uemapp.gfy.model.LoginModel;
import meta.uemapp.gfy.model.MournModel;
import meta.uemapp.gfy.model.UserModel;
import meta.uemapp.gfy.network.DataSource;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import stubserver.StubServer;

/**
 * JUnit rule: starts the stand-in backend (stubs/server) with fresh data for one test and points the
 * app's server setting ({@code app.server}) at it. Every test's server takes the port the first one
 * got, since the app keeps its HTTP clients (built on the server setting) for the whole run; and
 * after the test the app's process-wide singletons and the state it keeps in statics go, as a new
 * process starts without them (Robolectric keeps statics from test to test). Also the login the
 * tests of a logged-in screen start from.
 */
public final class Backend extends ExternalResource {
    static int port;

    /** Static fields the app fills once per process (class, field). */
    static final String[][] SINGLETONS = {
            {"app.util.AppHelper", "appContext"}, {"meta.uemapp.gfy.appcode.AppGlobal", "_appInstance"},
            {"meta.uemapp.gfy.network.UserRepository", "sInstance"}, {"app.core.util.ActivityStack", "instance"},
            {"app.auth.AuthUtil", "authHelper"}, {"com.mobile.auth.gatewayauth.PhoneNumberAuthHelper", "instance"},
            {"org.greenrobot.eventbus.EventBus", "defaultInstance"}, {"androidx.startup.AppInitializer", "sInstance"},
            {"app.web.bridge.LayerView", "activeLayer"},
            // the API clients (their cookie jar is the session's), AppHelper's folders (of the test's
            // sandbox) and the page a notification left to open
            {"app.api.ApiClient", "instance"}, {"meta.uemapp.gfy.network.DataSource", "instance"},
            {"app.util.AppHelper", "tempPath"}, {"app.util.AppHelper", "photoPath"}, {"app.util.AppHelper", "appName"}};

    public StubServer server;

    @Override
    protected void before() throws Throwable {
        server = StubServer.start(port, Paths.get("stubs/server/data.json"));
        port = server.port();
        System.setProperty("app.server", server.url());
    }

    @Override
    protected void after() {
        System.clearProperty("app.server");
        server.stop();
        for (String[] s : SINGLETONS) {
            try {
                Field f = Class.forName(s[0]).getDeclaredField(s[1]);
                f.setAccessible(true);
                f.set(null, null);
            } catch (ReflectiveOperationException e) {
                // not in the build
            }
        }
        try {
            // FileProvider's folders (of the test's sandbox)
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        releasePermissionFlow();
        // the update's download path, the server's routes (MainActivity loads them only when there
        // are none) and its mourning state
        ApkInstaller.apkPath = "";
        ApkInstaller.downloadDir = "";
        RouteManager.setRoutes(new ArrayList<>());
        GrayModeHelper.INSTANCE.setMournModel(new MournModel("", false));
    }

    /** PermissionX runs one request flow per process; a request nobody answered holds it. */
    public static void releasePermissionFlow() {
        try {
            Field flow = PermissionBuilder.class.getDeclaredField("inRequestFlow");
            flow.setAccessible(true);
            flow.set(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The login screens' encrypted "info" of a password login: "account,password,1,device". */
    public static String loginInfo(String account, String pwd) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        return CipherUtil.encode(CipherUtil.encrypt(account + "," + URLEncoder.encode(pwd, "UTF-8") + ",1,device-1", app.getString(R.string.pub_key)));
    }

    /**
     * The state a password login leaves (user, account, cookies, bearer token), through the app's
     * own login requests: CheckLoginInfo, the confirm login, the ticket for the token.
     */
    public static void login(String account, String pwd) throws Exception {
        AppRun.startup();
        String info = loginInfo(account, pwd);
        ApiService api = DataSource.getInstance().mApiService;
        Gson gson = new Gson();
        BaseEntity<LoginModel> login = gson.fromJson(await(api.checkLoginInfo(json(new JSONObject().put("info", info).toString()))).dataJson,
                new TypeToken<BaseEntity<LoginModel>>() {}.getType());
        JSONObject confirm = new JSONObject().put("info", info).put("loginStr", gson.toJson(login.getResultData())).put("agentId", "gfy").put("device", new JSONObject());
        BaseEntity<UserModel> user = gson.fromJson(await(api.nativeLogin(json(confirm.toString()))).d,
                new TypeToken<BaseEntity<UserModel>>() {}.getType());
        UserManager users = UserManager.getInstance();
        users.saveAccount(account, pwd, "1");
        users.saveLoginModel(user.getResultData());
        users.setAccessToken(await(api.getLoginTicket(AppConfig.serverUrl("https://apiv2.vendor.example/api/auth/app.login.ticket"),
                json(JSONObject.quote(user.getResultData().getCookie().get("meta_tubs_userinfo"))))).data.getAccessToken());
    }

    public static RequestBody json(String text) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), text);
    }

    /** The first value of data, while the main looper runs (up to 5 s). */
    public static <T> T await(LiveData<T> data) throws InterruptedException {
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
}
