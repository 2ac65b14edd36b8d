/*
 * Keeps the logged-in user's session (user model, access token, last login phone, password and
 * type, and login time) both in fields and in the private "user" SharedPreferences. init must run
 * first: it sets the mContext that every save and clear method uses, reloads all stored values,
 * and replays saved cookies into the WebView CookieManager and the persistent OkHttp cookie jar
 * through saveCookie. A session stays valid for three weeks after the last saved login time, and
 * isExpire clears everything once that time passes. Saving a user also labels crash reports and
 * adds push tags and aliases; clearData removes the push tags and aliases again. The short methods
 * at the end map other calling names onto these operations.
 */
package meta.uemapp.gfy.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.api.UserManager;

import meta.mhelper.CryptHelper;
import meta.mhelper.StringHelper;
import meta.uemapp.gfy.appcode.AppConfig;
import meta.uemapp.gfy.appcode.AppGlobal;
import meta.uemapp.gfy.model.UserInfo;
import meta.uemapp.gfy.model.UserModel;
import meta.uemapp.gfy.push.PushHelper;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.internal.HostnamesKt;
import okhttp3.internal.http.DatesKt;

public class UserRepository {
    /**
     * Last login time in epoch milliseconds; 0 means none is stored, and isExpire treats that as
     * expired.
     */
    private long mDate;
    private String mToken;
    private String mPhone;
    /**
     * Plain-text password in memory. On disk it is kept encrypted under "newPwd", or under the
     * older "pwd" key, which init reads first.
     */
    private String mPwd;
    private String mLoginType;
    private UserModel mUserModel;

    private static final String PREFS_NAME = "user";
    private static volatile UserRepository sInstance;

    public Context mContext;
    /**
     * Built when the object is created, using the application instance from AppGlobal rather than
     * mContext, so it exists before init runs; its cookies are persisted through SharedPreferences
     * across launches.
     */
    public ClearableCookieJar mCookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(AppGlobal.get_appInstance()));

    /**
     * Double-checked lazy singleton; the volatile field makes the published instance visible to
     * other threads. The object created is an app.api.UserManager, not a plain UserRepository.
     */
    public static UserRepository getInstance() {
        if (sInstance == null) {
            synchronized (UserRepository.class) {
                if (sInstance == null) {
                    sInstance = new UserManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Must run before any save or clear method, because they all read mContext. Saved cookies are
     * re-applied only when the restored model has a cookie map. When the "pwd" key is absent, the
     * password is decrypted from "newPwd", which gives null if that key is missing or decryption
     * fails.
     */
    public void init(Context context) {
        mContext = context;
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String userDataJson = sp.getString("userData", null); //获取保存的用户信息
        if (userDataJson != null) {
            mUserModel = new Gson().fromJson(userDataJson, UserModel.class);
            if (mUserModel != null && mUserModel.getCookie() != null) {
                saveCookie(mUserModel);
            }
        }
        mPhone = sp.getString("phone", null);
        if ((mPwd = sp.getString("pwd", null)) == null) {
            mPwd = decodeData(sp.getString("newPwd", null));
        }
        mLoginType = sp.getString("loginType", null);
        mDate = sp.getLong("date", 0);
        mToken = sp.getString("accessToken", null);
    }

    //是否已过期
    public boolean isExpire() {
        if (mDate == 0) {
            return true;
        }
        // The session is valid until three weeks after the last login. If the login was 20 days
        // ago, the deadline is one day ahead and false is returned; at 22 days the deadline has
        // passed, so all session data is cleared and a toast is shown. A second call then sees
        // mDate 0 and returns true without another toast.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mDate);
        calendar.add(Calendar.WEEK_OF_YEAR, 3);
        Calendar calendarNow = Calendar.getInstance();
        if (calendarNow.before(calendar)) {
            return false;
        }
        clearData();
        AppGlobal.toast("登录过期, 请重新登录");
        return true;
    }

    /**
     * Copies every entry of the user's cookie map into both the WebView CookieManager and the
     * OkHttp cookie jar, all under the server URL from AppConfig. Every cookie gets the same
     * expiry, and its domain is the server host unless a CookieExt entry with the same name
     * supplies one. Both callers check that the cookie map is non-null first.
     */
    public void saveCookie(UserModel userModel) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        Map<String, String> cookie = userModel.getCookie();
        Iterator<Map.Entry<String, String>> iterator = cookie.entrySet().iterator();
        HttpUrl httpUrl = HttpUrl.parse(AppConfig.serverUrl("https://app.sample-host.example/"));
        // The expiry text is parsed in the device's default time zone. If it is empty or cannot be
        // parsed, expireTime stays 0 and falls back to three weeks from now, the same window
        // isExpire uses.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long expireTime = 0L;
        try {
            if (!TextUtils.isEmpty(userModel.getCookieExpiresTime())) {
                expireTime = sdf.parse(userModel.getCookieExpiresTime()).getTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (expireTime == 0L) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.WEEK_OF_YEAR, 3);
            expireTime = calendar.getTimeInMillis();
        }
        List<okhttp3.Cookie> cookies2 = new ArrayList<>();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            // Only the first CookieExt entry with a matching name is used. If its domain fails
            // parseDomain, the exception is logged and the server host is kept.
            String entryDomain = httpUrl.host();
            if (userModel.getCookieExt() != null && userModel.getCookieExt().size() != 0) {
                for (UserModel.CookieExtModel cookieExtModel : userModel.getCookieExt()) {
                    if (entry.getKey().equals(cookieExtModel.getName())) {
                        try {
                            entryDomain = parseDomain(cookieExtModel.getDomain());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }
            okhttp3.Cookie kCookie = new okhttp3.Cookie.Builder().domain(entryDomain).name(entry.getKey()).value(entry.getValue()).expiresAt(expireTime).build();
            cookies2.add(kCookie);
            // Each cookie's Set-Cookie form from okhttp3.Cookie.toString is passed to the WebView,
            // so the WebView and OkHttp hold the same name, value, domain and expiry.
            cookieManager.setCookie(AppConfig.serverUrl("https://app.sample-host.example/"), kCookie.toString());
        }
        mCookieJar.saveFromResponse(HttpUrl.parse(AppConfig.serverUrl("https://app.sample-host.example/")), cookies2);
        AppGlobal.setIsSetLocalStorage(false);
    }

    /**
     * Turns a CookieExt domain into a host for Cookie.Builder.domain. A trailing dot is rejected,
     * one leading dot is stripped (".x.y" becomes "x.y"), and a name that OkHttp cannot
     * canonicalize throws; saveCookie catches both exceptions.
     */
    private static String parseDomain(String name) {
        if (name.endsWith(".")) {
            throw new IllegalArgumentException();
        } else {
            if (name.startsWith(".")) {
                name = name.substring(1);
            }
            String idnName = HostnamesKt.toCanonicalHost(name);
            if (idnName == null) {
                throw new IllegalArgumentException();
            } else {
                return idnName;
            }
        }
    }

    /**
     * Builds a Set-Cookie style string with an HTTP date, where expires is in epoch milliseconds.
     * For key a, value b and domain d it gives "a=b; expires=<HTTP date>; domain=d; path=/".
     */
    public String getCookieStr(String key, String value, long expires, String domain) {
        return key + "=" + value + "; expires=" + DatesKt.toHttpDateString(new Date(expires)) + "; domain=" + domain + "; path=/";

    }

    /**
     * Writes the whole model as JSON under "userData" before updating memory. It then labels crash
     * reports with the user id and phone, and registers push tags for gender, company and
     * department plus aliases for id and phone. getUserInfo is read without a null check, so the
     * model must carry user info; empty tags are skipped inside addTags.
     */
    public void saveUserData(final UserModel user) {
        //保存用户信息
        String userDataJson = new Gson().toJson(user);
        mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString("userData", userDataJson).apply();
        //更新用户信息
        mUserModel = user;
        //crash
        CrashReport.setUserId(mUserModel.getUserInfo().getUserId());
        CrashReport.putUserData(mContext, "phone", mUserModel.getUserInfo().getMobilePhone());
        //push
        UserInfo userInfo = mUserModel.getUserInfo();
        PushHelper.addTags(userInfo.getGender());
        PushHelper.addTags(userInfo.getCompanyId());
        PushHelper.addTags(userInfo.getDepartment());
        PushHelper.setAlias(userInfo.getUserId(), "alias_userid");
        PushHelper.setAlias(userInfo.getMobilePhone(), "alias_phone");
    }

    //保存access Token
    public void saveAccessToken(String token) {
        mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString("accessToken", token).apply();
        mToken = token;
    }

    //保存最后一次登录的用户、密码和登录类型
    public void saveLastLoginData(String phone, String pwd, String type) {
        // The password is encrypted into "newPwd" only for type "1"; other types store an empty
        // string, so no password is kept on disk for them. The in-memory mPwd holds the given
        // password either way. The call also restarts the three-week login window.
        mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString("phone", phone).putString("newPwd", "1".equals(type) ? encodeData(pwd) : "").putString("loginType", type).apply();
        mPhone = phone;
        mPwd = pwd;
        mLoginType = type;
        saveLastLoginTime();
    }

    //保存最后一次登录时间
    public void saveLastLoginTime() {
        // Stamps the current time as the start of the validity window that isExpire checks.
        long time = new Date().getTime();
        mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putLong("date", time).apply();
        mDate = time;
    }

    /**
     * Clears only the cookie stores and AppGlobal's cache; the stored account, password, token and
     * user model stay, so an automatic login can reuse them. WebView cookie removal runs
     * asynchronously, and its callback only logs whether anything was removed.
     */
    public void clearCacheData() {
        CookieManager.getInstance().removeAllCookies(new ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean value) {
                Log.i("clear--", String.valueOf(value));
            }
        });
        mCookieJar.clear();
        AppGlobal.mACache.clear();
    }

    //清除用户数据
    public void clearData() {
        // Removes every key this class writes, including the older "pwd", in one batch.
        mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().remove("userData").remove("phone").remove("pwd").remove("newPwd").remove("loginType").remove("date").remove("accessToken").apply();
        CookieManager.getInstance().removeAllCookies(new ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean value) {
                Log.i("clear--", String.valueOf(value));
            }
        });
        // Push tags and aliases are removed while mUserModel still holds the user, because it is
        // set to null further down.
        if (mUserModel != null) {
            if (mUserModel.getUserInfo() != null) {
                UserInfo userInfo = mUserModel.getUserInfo();
                PushHelper.deleteTags(userInfo.getGender());
                PushHelper.deleteTags(userInfo.getCompanyId());
                PushHelper.deleteTags(userInfo.getDepartment());
                PushHelper.deleteAlias(userInfo.getUserId(), "alias_userid");
                PushHelper.deleteAlias(userInfo.getMobilePhone(), "alias_phone");
            }
        }
        mCookieJar.clear();
        mUserModel = null;
        mPhone = null;
        mPwd = null;
        mLoginType = null;
        // A zero date makes isExpire, and so needLogin, report the session as expired.
        mDate = 0;
        mToken = null;
        AppGlobal.mACache.clear();
    }

    //获取用户数据
    public UserModel getUserModel() {
        return mUserModel;
    }

    public String getToken() {
        return mToken;
    }

    public String getPhone() {
        return mPhone;
    }

    public String getPwd() {
        return mPwd;
    }

    public String getLoginType() {
        return mLoginType;
    }

    /**
     * Encrypts the UTF-8 bytes with CryptHelper's DES and returns Base64 without line breaks. Any
     * failure, including a null input, is logged and returns null.
     */
    public String encodeData(String data) {
        try {
            byte[] key = android.util.Base64.decode("AAAAAAAAAAA=", Base64.NO_WRAP);
            byte[] encryptData = CryptHelper.des.encrypt(data.getBytes(StandardCharsets.UTF_8), key);
            return Base64.encodeToString(encryptData, Base64.NO_WRAP);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Reverses encodeData: Base64-decode, decrypt, then read the bytes as UTF-8. Null or empty
     * input, and any failure, give null.
     */
    public String decodeData(String data) {
        String clearString = null;
        try {
            if (!StringHelper.isNullOrEnpty(data)) {
                byte[] key = android.util.Base64.decode("AAAAAAAAAAA=", Base64.NO_WRAP);
                byte[] base64Byte = android.util.Base64.decode(data, Base64.NO_WRAP);
                byte[] clearByte = CryptHelper.des.decrypt(base64Byte, key);
                clearString = new String(clearByte, StandardCharsets.UTF_8);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return clearString;
    }

    //以下为 app.api.UserManager 调用方使用的名称

    //当前用户
    public UserModel getUser() {
        return mUserModel;
    }

    public UserModel getSession() {
        return mUserModel;
    }

    public UserModel getLoginInfo() {
        return mUserModel;
    }

    //登录成功后设为当前用户, 它的cookie放进cookie jar和WebView
    public void setUser(UserModel user) {
        // Updates memory only, with nothing written to SharedPreferences. After a restart, init
        // restores whatever saveUserData last stored.
        mUserModel = user;
        if (user != null && user.getCookie() != null) {
            saveCookie(user);
        }
    }

    public void setLoginModel(UserModel user) {
        setUser(user);
    }

    public void setLoginInfo(UserModel user) {
        setUser(user);
    }

    public void saveUser(UserModel user) {
        saveUserData(user);
    }

    public void saveLoginModel(UserModel user) {
        saveUserData(user);
    }

    public void saveLoginInfo(UserModel user) {
        saveUserData(user);
    }

    /**
     * This overload saves the account fields; the one-argument saveLoginInfo stores the user model
     * instead.
     */
    public void saveLoginInfo(String phone, String pwd, String type) {
        saveLastLoginData(phone, pwd, type);
    }

    public void saveAccount(String phone, String pwd, String type) {
        saveLastLoginData(phone, pwd, type);
    }

    public void setAccessToken(String token) {
        saveAccessToken(token);
    }

    public String getAccount() {
        return mPhone;
    }

    public String getPassword() {
        return mPwd;
    }

    public boolean isAccountEmpty() {
        return TextUtils.isEmpty(mPhone);
    }

    //没有保存的账号或用户, 或登录已过期, 需要重新登录
    public boolean needLogin() {
        // The checks short-circuit in order, so isExpire, which clears data once the window has
        // passed, runs only when an account and a user are present.
        return isAccountEmpty() || mUserModel == null || isExpire();
    }

    //自动登录成功, 重新计算登录有效期
    public void onAutoLogin() {
        saveLastLoginTime();
    }

    public void clearUser() {
        clearData();
    }

    public void clearLogin() {
        clearData();
    }

    /**
     * Unlike clearUser and clearLogin, this keeps the stored account and password so automatic
     * login can still run.
     */
    public void clearLoginForAutoLogin() {
        clearCacheData();
    }
}
