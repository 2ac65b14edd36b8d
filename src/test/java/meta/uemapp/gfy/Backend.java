package meta.uemapp.gfy;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.Map;

import org.junit.rules.ExternalResource;

import androidx.core.content.FileProvider;

import com.permissionx.guolindev.request.PermissionBuilder;

import app.core.util.ApkInstaller;
import stubserver.StubServer;

/**
 * JUnit rule: starts the stand-in backend (stubs/server) with fresh data for one test and points the
 * app's server setting ({@code app.server}) at it. Every test's server takes the port the first one
 * got, since the app keeps its HTTP clients (built on the server setting) for the whole run; and
 * after the test the app's process-wide singletons and the state it keeps in statics go, as a new
 * process starts without them (Robolectric keeps statics from test to test).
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
            // PermissionX's one request flow per process, FileProvider's folders (of the test's
            // sandbox), the update's download path
            Field flow = PermissionBuilder.class.getDeclaredField("inRequestFlow");
            flow.setAccessible(true);
            flow.set(null, false);
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ApkInstaller.apkPath = "";
        ApkInstaller.downloadDir = "";
    }
}
