package meta.uemapp.gfy;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.rules.ExternalResource;

import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.permissionx.guolindev.request.PermissionBuilder;

import app.api.UserManager;
import app.core.util.ApkInstaller;
import app.core.util.GrayModeHelper;
import app.core.util.RouteManager;
import app.viewmodel.LoginViewModel2;
import meta.uemapp.gfy.model.BaseEntity;
import meta.uemapp.gfy.model.DeviceModel;
import meta.uemapp.gfy.model.LoginModel;
import meta.uemapp.gfy.model.MournModel;
import meta.uemapp.gfy.model.UserModel;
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
        restart(Paths.get("stubs/server/data.json"));
        System.setProperty("app.server", server.url());
    }

    /** A new server with the data of this file on the port of the run (the one running stops first). */
    public void restart(Path data) throws IOException {
        if (server != null) {
            server.stop();
        }
        server = StubServer.start(port, data);
        port = server.port();
    }

    @Override
    protected void after() {
        AppRun.endAll();
        System.clearProperty("app.server");
        server.stop();
        for (String[] s : SINGLETONS) {
            try {
                Field f = Class.forName(s[0]).getDeclaredField(s[1]);
                f.setAccessible(true);
                f.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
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

    /**
     * The state a password login leaves (user, account, cookies, bearer token), through the login
     * view model the login screen calls: CheckLoginInfo, the confirm login, the ticket for the token;
     * stored in UserManager as the screen stores them.
     */
    public static void login(String account, String pwd) throws Exception {
        AppRun.startup();
        LoginViewModel2 vm = new LoginViewModel2();
        BaseEntity<LoginModel> login = await(vm.login(account, pwd, "1", "device-1"));
        UserModel user = await(vm.loginWithDevice(new Gson().toJson(login.getResultData()), new DeviceModel())).getResultData();
        UserManager users = UserManager.getInstance();
        users.setLoginModel(user);
        users.saveAccount(account, pwd, "1");
        users.saveLoginModel(user);
        users.setAccessToken(await(vm.loginTicket(user.getCookie().get("meta_tubs_userinfo"))).data.getAccessToken());
    }

    /** The client log lines the server received, once the upload (on its own thread) arrived (up to 5 s). */
    public List<String> clientLogs() throws InterruptedException {
        for (int i = 0; i < 50 && server.clientLogs().isEmpty(); i++) {
            Thread.sleep(100);
        }
        return server.clientLogs();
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
