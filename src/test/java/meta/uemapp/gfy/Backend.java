package meta.uemapp.gfy;

import java.lang.reflect.Field;
import java.nio.file.Paths;

import org.junit.rules.ExternalResource;

import com.permissionx.guolindev.request.PermissionBuilder;

import app.api.ApiClient;
import app.core.util.ActivityStack;
import app.core.util.ApkInstaller;
import app.util.AppHelper;
import meta.uemapp.gfy.network.DataSource;
import stubserver.StubServer;

/**
 * JUnit rule: starts the stand-in backend (stubs/server) on a free port for one test and points the
 * app's server setting ({@code app.server}) at it. Robolectric keeps the app's statics from test to
 * test; they are reset here to what a fresh process has: the API clients (built with the last
 * test's server address), AppHelper's context and folders (of the last test's sandbox) and the
 * page a notification left to open, PermissionX's one request flow per process, the activity stack
 * (its last redirect time throttles the next) and the update's download path.
 */
public final class Backend extends ExternalResource {
    public StubServer server;

    @Override
    protected void before() throws Throwable {
        ApiClient.instance = null;
        set(DataSource.class, "instance", null);
        AppHelper.appContext = null;
        AppHelper.appName = null;
        AppHelper.tempPath = null;
        AppHelper.photoPath = null;
        set(PermissionBuilder.class, "inRequestFlow", false);
        ActivityStack.instance = null;
        ApkInstaller.apkPath = "";
        ApkInstaller.downloadDir = "";
        server = StubServer.start(0, Paths.get("stubs/server/data.json"));
        System.setProperty("app.server", server.url());
    }

    @Override
    protected void after() {
        System.clearProperty("app.server");
        server.stop();
    }

    static void set(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
