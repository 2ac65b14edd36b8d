package app.api;

import static meta.uemapp.gfy.Backend.await;
import static meta.uemapp.gfy.Backend.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import meta.uemapp.gfy.Backend;
import meta.uemapp.gfy.model.BaseModel;
import meta.uemapp.gfy.model.UserConfigModel;
import meta.uemapp.gfy.network.DataSource;

/**
 * After a password login through the app's network layer against the stand-in server (the info
 * RSA-encrypted by CipherUtil, the confirmed user and the access token in UserManager), the next
 * call carries the bearer token and the session cookies, either alone being enough. (Without either
 * the server answers 401: PlatformJobsTest's session the server no longer knows.)
 */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void loginCarriesTokenAndCookiesOnTheNextCall() throws Exception {
        Backend.login("zhangsan", "123456");
        UserManager users = UserManager.getInstance();
        ApiService api = DataSource.getInstance().mApiService;
        assertFalse(users.needLogin());

        // the next call is answered for this user
        BaseModel<UserConfigModel> config = await(api.getUserConfig(json("{}")));
        assertTrue(config.message, config.success);
        assertEquals(users.getUser().getUserInfo().getUserId(), config.data.getUserId());

        // the bearer token alone is enough
        users.mCookieJar.clear();
        config = await(api.getUserConfig(json("{}")));
        assertTrue(config.message, config.success);

        // the login's cookies alone are enough
        users.setAccessToken(null);
        users.setUser(users.getUser());
        config = await(api.getUserConfig(json("{}")));
        assertTrue(config.message, config.success);
    }
}
