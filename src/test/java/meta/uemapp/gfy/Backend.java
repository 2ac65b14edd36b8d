package meta.uemapp.gfy;

import java.nio.file.Paths;

import org.junit.rules.ExternalResource;

import stubserver.StubServer;

/**
 * JUnit rule: starts the stand-in backend (stubs/server) on a free port for one test and points the
 * app's server setting ({@code app.server}) at it.
 */
public final class Backend extends ExternalResource {
    public StubServer server;

    @Override
    protected void before() throws Throwable {
        server = StubServer.start(0, Paths.get("stubs/server/data.json"));
        System.setProperty("app.server", server.url());
    }

    @Override
    protected void after() {
        System.clearProperty("app.server");
        server.stop();
    }
}
