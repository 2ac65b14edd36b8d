package meta.uemapp.gfy;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.Map;

import org.junit.rules.ExternalResource;

import androidx.core.content.FileProvider;

import com.permissionx.guolindev.request.PermissionBuilder;

import org.robolectric.RuntimeEnvironment;

import app.api.ApiClient;
import app.api.UserManager;
import app.core.util.ActivityStack;
import app.core.util.ApkInstaller;
import app.util.AppHelper;
import meta.uemapp.gfy.network.DataSource;
import meta.uemapp.gfy.network.UserRepository;
import stubserver.StubServer;

/**
 * JUnit rule: starts the stand-in backend (stubs/server) on a free port for one test and points the
 * app's server setting ({@code app.server}) at it. Robolectric keeps the app's statics from test to
 * test; they are reset here to what a fresh process has: the API clients (built with the last
 * test's server address), AppHelper's context and folders (of the last test's sandbox) and the
 * page a notification left to open, PermissionX's one request flow per process, the session (the
 * last test's user), the activity stack (its last redirect time throttles the next), the
 * FileProvider's folders (of the last test's sandbox) and the update's download path.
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
        // the session of a fresh process: the user saved in this test's (empty) preferences
        set(UserRepository.class, "sInstance", null);
        UserManager.getInstance().init(RuntimeEnvironment.getApplication());
        ((Map<?, ?>) get(FileProvider.class, "sCache")).clear();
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

    static Object get(Class<?> type, String name) throws ReflectiveOperationException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    static void set(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
