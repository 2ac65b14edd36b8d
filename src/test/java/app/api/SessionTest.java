package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.URLEncoder;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.util.CipherUtil;
import meta.uemapp.gfy.Backend;
import meta.uemapp.gfy.R;
import meta.uemapp.gfy.activity.LoginActivity;
import meta.uemapp.gfy.activity.WebActivity;
import meta.uemapp.gfy.appcode.AppConfig;
import meta.uemapp.gfy.model.BaseEntity;
import meta.uemapp.gfy.model.BaseModel;
import meta.uemapp.gfy.model.LoginModel;
import meta.uemapp.gfy.model.LoginTicketModel;
import meta.uemapp.gfy.model.UserConfigModel;
import meta.uemapp.gfy.model.UserModel;
import meta.uemapp.gfy.network.DataSource;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A password login through the app's network layer against the stand-in server: the info is
 * RSA-encrypted (CipherUtil), the confirmed user and the access token go into UserManager, and the
 * next call carries the bearer token and the session cookies; without either the server answers 401
 * and the app opens the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    @Rule
    public Backend backend = new Backend();

    private static RequestBody json(String text) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), text);
    }

    private static <T> T await(LiveData<T> data) throws InterruptedException {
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

    @Test
    public void loginCarriesTokenAndCookiesOnTheNextCall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        UserManager users = UserManager.getInstance();
        ApiService api = DataSource.getInstance().mApiService;
        Gson gson = new Gson();

        // step 1: CheckLoginInfo with the encrypted "account,secret,loginType,deviceCode"
        String plain = "zhangsan," + URLEncoder.encode("123456", "UTF-8") + ",1,device-1";
        String info = CipherUtil.encode(CipherUtil.encrypt(plain, app.getString(R.string.pub_key)));
        BaseModel<String> step1 = await(api.login(json(new JSONObject().put("info", info).toString())));
        BaseEntity<LoginModel> login = gson.fromJson(step1.dataJson, new TypeToken<BaseEntity<LoginModel>>() {}.getType());
        assertTrue(login.getMessage(), login.getSuccess());

        // step 2: confirm login -> UserModel with the session cookies
        JSONObject confirm = new JSONObject().put("info", info).put("loginStr", gson.toJson(login.getResultData()))
                .put("agentId", "gfy").put("device", new JSONObject());
        BaseModel<String> step2 = await(api.loginWithInfo(json(confirm.toString())));
        BaseEntity<UserModel> user = gson.fromJson(step2.d, new TypeToken<BaseEntity<UserModel>>() {}.getType());
        assertTrue(user.getMessage(), user.getSuccess());
        users.setLoginModel(user.getResultData());
        users.saveAccount("zhangsan", "123456", "1");
        users.saveLoginModel(user.getResultData());
        assertFalse(users.needLogin());

        // step 3: the ticket cookie for the bearer token
        String ticket = user.getResultData().getCookie().get("meta_tubs_userinfo");
        BaseModel<LoginTicketModel> step3 = await(api.loginByTicket(
                AppConfig.serverUrl("https://apiv2.vendor.example/api/auth/app.login.ticket"), json(JSONObject.quote(ticket))));
        assertTrue(step3.message, step3.success);
        users.setAccessToken(step3.data.getAccessToken());

        // the next call is answered for this user
        String userId = user.getResultData().getUserInfo().getUserId();
        BaseModel<UserConfigModel> config = await(api.getUserConfig(json("{}")));
        assertTrue(config.message, config.success);
        assertEquals(userId, config.data.getUserId());

        // the bearer token alone is enough
        users.mCookieJar.clear();
        config = await(api.getUserConfig(json("{}")));
        assertTrue(config.message, config.success);

        // the login's cookies alone are enough
        users.setAccessToken(null);
        users.setUser(users.getUser());
        config = await(api.getUserConfig(json("{}")));
        assertTrue(config.message, config.success);

        // neither: the server answers 401, which fails the call and sends the user to the login screen
        Robolectric.buildActivity(WebActivity.class).setup();
        users.mCookieJar.clear();
        config = await(api.getUserConfig(json("{}")));
        assertFalse(config.success);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(users.needLogin());
    }
}
