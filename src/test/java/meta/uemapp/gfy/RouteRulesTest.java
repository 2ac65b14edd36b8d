package meta.uemapp.gfy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.util.RouteManager;
import meta.uemapp.gfy.model.RouteModel;

/** Route matching (RouteManager.findRoute / getRouteInfo): exact and prefix paths, page type, order. */
@RunWith(RobolectricTestRunner.class)
public class RouteRulesTest {
    /** No server is called; the rule clears the routes set here after the test, with the app's other statics. */
    @Rule
    public Backend backend = new Backend();

    /** A server route: page type, match type (0 exact, 1 prefix), path and the native page's name. */
    public static RouteModel route(int pageType, int match, String url, String name) {
        RouteModel m = new RouteModel();
        m.pageType = pageType;
        m.addrMatchType = match;
        m.pageUrl = url;
        m.activityName = name;
        return m;
    }

    @Test
    public void exactPrefixTypeAndOrder() {
        RouteManager.setRoutes(Arrays.asList(
                route(1, 0, "/uemapp/home", "Service"),
                route(0, 0, "/uemapp/home", "HomeV2"),
                route(0, 1, "/uemapp/news/", "Dynamics"),
                route(0, 0, "/uemapp/news/top", "Service"),
                route(0, 0, "/uemapp/center", "MyCenter2C")));
        // page type 1 is skipped; the query does not count
        assertEquals("HomeV2", RouteManager.findRoute("https://app.example/uemapp/home?x=1").activityName);
        // exact means the whole path
        assertNull(RouteManager.findRoute("/uemapp/home/more"));
        // an earlier prefix entry wins over a later exact one
        assertEquals("Dynamics", RouteManager.findRoute("/uemapp/news/top").activityName);
        assertNull(RouteManager.findRoute("/Activity/Index.aspx"));
        // the native destination: MyCenter2C is the centre fragment as a CAS account
        assertEquals("/main/centerv2", RouteManager.getRouteInfo(RouteManager.findRoute("/uemapp/center")).getRouteUrl());
        assertTrue(RouteManager.getRouteInfo(RouteManager.findRoute("/uemapp/center")).getBundle().getBoolean("isCas"));
        assertNull(RouteManager.getRouteInfo(route(0, 0, "/x", "Unknown")));
    }
}
