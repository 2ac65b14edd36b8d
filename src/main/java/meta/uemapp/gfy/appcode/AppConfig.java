/*
 * Holds the app's settings as static state. It also offers the URL tests and rewrites that other
 * code runs against them. setup loads values from the app resources at startup. init later fetches
 * two JSON documents, and each key found in them replaces the matching resource value while absent
 * keys keep it. The home root is worked out lazily from the home URL and is cleared whenever the
 * home URL changes. The interceptor and serverUrl can redirect absolute http(s) requests to a
 * server named by a system property.
 */
package meta.uemapp.gfy.appcode;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import app.core.util.StringUtils;
import meta.mhelper.DeviceHelper;
import meta.mhelper.HttpHelper;
import meta.mhelper.HttpRequestConfig;
import meta.mhelper.StringHelper;
import meta.uemapp.gfy.R;

import okhttp3.Interceptor;
import okhttp3.Request;

public class AppConfig {
    private static String _appConfigUrl;
    private static String _appHomeUrl;
    /**
     * Worked out from _appHomeUrl on first use and reset by set_appHomeUrl.
     */
    private static String _appHomeUrlRoot;
    private static String _appUpdateConfigUrl;
    private static String _appCompanyCode;
    private static String _pubKey;
    private static String _appVersion;
    private static List<String> _noCachePages;
    private static boolean _enableCheckLegalDomain;
    private static List<String> _legalDomain;
    private static List<String> _legalScheme;
    private static String _appConfigExtUrl;
    /**
     * Both lists start empty and are replaced only by the extension config document.
     */
    private static List<String> _nonReuseList = new ArrayList<String>();
    private static List<String> _fullScreenList = new ArrayList<String>();
    private static String _currentTabUrl;
    private static String _userAgent;

    public static String get_appConfigUrl() {
        return _appConfigUrl;
    }

    public static String get_appHomeUrl() {
        return _appHomeUrl;
    }

    public static String get_appHomeUrlRoot() {
        if (StringHelper.isNullOrEnpty(_appHomeUrlRoot) && !StringHelper.isNullOrEnpty(_appHomeUrl)) {
            _appHomeUrl = StringHelper.trimEnd(_appHomeUrl, "/");
            int p = _appHomeUrl.indexOf("//");
            p = p >= 0 ? p + 2 : 0;
            p = _appHomeUrl.indexOf("/", p);
            if (p > 0) {
                _appHomeUrlRoot = _appHomeUrl.substring(0, p);
            } else {
                _appHomeUrlRoot = _appHomeUrl.substring(0);
            }
        }
        return _appHomeUrlRoot;
    }

    public static String get_appUpdateConfigUrl() {
        return _appUpdateConfigUrl;
    }

    public static String get_appCompanyCode() {
        return _appCompanyCode;
    }

    public static String getPubKey() {
        return _pubKey;
    }

    public static String getAppVersion() {
        return _appVersion;
    }

    public static List<String> get_noCachePages() {
        return _noCachePages;
    }

    public static boolean get_enableCheckLegalDomain() {
        return _enableCheckLegalDomain;
    }

    public static List<String> get_legalDomain() {
        return _legalDomain;
    }

    public static List<String> get_legalScheme() {
        return _legalScheme;
    }

    public static void set_appHomeUrl(String url) {
        _appHomeUrl = url;
        // Clearing the root makes the next get_appHomeUrlRoot derive it from the new URL.
        _appHomeUrlRoot = null;
    }

    /**
     * 启用/关闭域名校验
     */
    public static void set_enableCheckLegalDomain(boolean value) {
        _enableCheckLegalDomain = value;
    }

    public static void iniFromResources() {
        try {
            Application context = AppGlobal.get_appInstance();
            // Each URL resource is reduced to its path by Uri.getPath before
            // StringUtils.normalizeUrl is applied.
            _appConfigUrl = StringUtils.normalizeUrl(Uri.parse(context.getResources().getString(R.string.appConfigUrl)).getPath());
            _appHomeUrl = StringUtils.normalizeUrl(Uri.parse(context.getResources().getString(R.string.appHomeUrl)).getPath());
            _appUpdateConfigUrl = StringUtils.normalizeUrl(Uri.parse(context.getResources().getString(R.string.appUpdateConfigUrl)).getPath());
            _appConfigExtUrl = StringUtils.normalizeUrl(Uri.parse(context.getResources().getString(R.string.appConfigExtUrl)).getPath());

            _pubKey = context.getResources().getString(R.string.pub_key);
            _appVersion = DeviceHelper.getAppVersion(context);

            // A relative update URL is resolved against the home root, so "/update.json" becomes
            // root + "/update.json".
            if (_appUpdateConfigUrl != null && !_appUpdateConfigUrl.contains("://")) {
                _appUpdateConfigUrl = get_appHomeUrlRoot() + "/" + StringHelper.trimStart(_appUpdateConfigUrl, "/");
            }
            _appCompanyCode = context.getResources().getString(R.string.appCompanyCode);
            // Without a company code resource, the "c" query value of the config URL is used.
            if (_appCompanyCode == null || _appCompanyCode.isEmpty()) {
                _appCompanyCode = StringHelper.urlGetValue(_appConfigUrl, "c");
            }

            // Entries are lowercased here and in the remote lists, so lookups must compare
            // lowercased values.
            _noCachePages = new ArrayList<>();
            String[] nocache_pages = context.getResources().getStringArray(R.array.nocache_page);
            if (nocache_pages != null) {
                for (String s : nocache_pages) {
                    _noCachePages.add(s.toLowerCase());
                }
            }

            // Checking stays on only for "true", "on" or "1" in any letter case; any other text,
            // such as "yes", turns it off.
            _enableCheckLegalDomain = true;
            String _enable = context.getResources().getString(R.string.enableCheckLegalDomain);
            if (_enable != null) {
                _enable = _enable.toLowerCase();
                if (!_enable.equals("true") && !_enable.equals("on") && !_enable.equals("1")) {
                    _enableCheckLegalDomain = false;
                }
            }


            _legalDomain = new ArrayList<>();
            String[] __legalDomain = context.getResources().getStringArray(R.array.legal_domain);
            if (__legalDomain != null) {
                for (String s : __legalDomain) {
                    _legalDomain.add(s.toLowerCase());
                }
            }

            _legalScheme = new ArrayList<>();
            String[] __legalScheme = context.getResources().getStringArray(R.array.legal_scheme);
            if (__legalScheme != null) {
                for (String s : __legalScheme) {
                    _legalScheme.add(s.toLowerCase());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * 从AppConfigUrl地址读取配置参数
     */
    public static void iniFromAppConfigUrl() {
        // The extension document is requested first, on its own request, and is fetched even when
        // the config URL is empty.
        initConfigExtUrl();
        if (_appConfigUrl == null || _appConfigUrl.isEmpty()) {
            return;
        }
        HttpHelper.doHttpReqeustThread(_appConfigUrl, null, String.class, HttpRequestConfig.getConfig(), new HttpHelper.OnProgressListener<String>() {
            @Override
            public void onSuccess(String result, HttpRequestConfig config) {
                try {
                    // Each key present replaces the whole list built from resources, with
                    // duplicates dropped; absent keys leave the current value.
                    JsonObject jsonObj = new Gson().fromJson(result, JsonObject.class);
                    if (jsonObj.has("noCachePages")) {
                        _noCachePages = new ArrayList<>();
                        JsonArray list = jsonObj.get("noCachePages").getAsJsonArray();
                        if (list != null) {
                            for (JsonElement item : list) {
                                String pageName = item.getAsString().toLowerCase();
                                if (!_noCachePages.contains(pageName)) {
                                    _noCachePages.add(pageName);
                                }
                            }
                        }
                    }

                    //启用/关闭域名校验
                    if (jsonObj.has("enableCheckLegalDomain")) {
                        _enableCheckLegalDomain = true;
                        String _enable = jsonObj.get("enableCheckLegalDomain").getAsString();
                        if (_enable != null) {
                            _enable = _enable.toLowerCase();
                            if (!_enable.equals("true") && !_enable.equals("on") && !_enable.equals("1")) {
                                _enableCheckLegalDomain = false;
                            }
                        }
                    }
                    //合法的域名
                    if (jsonObj.has("legalDomain")) {
                        // The new list starts with the two fixed domains, followed by the server's
                        // domains; the resource domains are not kept.
                        _legalDomain = new ArrayList<>();
                        _legalDomain.add("app-one.example");
                        _legalDomain.add("app-two.example");
                        JsonArray list = jsonObj.get("legalDomain").getAsJsonArray();
                        if (list != null) {
                            for (JsonElement item : list) {
                                String domain = item.getAsString().toLowerCase();
                                if (!_legalDomain.contains(domain)) {
                                    _legalDomain.add(domain);
                                }
                            }
                        }
                    }
                    //合法的Scheme
                    if (jsonObj.has("legalScheme")) {
                        _legalScheme = new ArrayList<>();
                        JsonArray list = jsonObj.get("legalScheme").getAsJsonArray();
                        if (list != null) {
                            for (JsonElement item : list) {
                                String scheme = item.getAsString().toLowerCase();
                                if (!_legalScheme.contains(scheme)) {
                                    _legalScheme.add(scheme);
                                }
                            }
                        }
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    public static void initConfigExtUrl() {
        if (TextUtils.isEmpty(_appConfigExtUrl)) {
            return;
        }
        HttpHelper.doHttpReqeustThread(_appConfigExtUrl, null, String.class, HttpRequestConfig.getConfig(), new HttpHelper.OnProgressListener<String>() {
            @Override
            public void onSuccess(String result, HttpRequestConfig config) {
                try {
                    JsonObject jsonObj = new Gson().fromJson(result, JsonObject.class);
                    String nonReuseListKey = "nonReuseList";
                    // A company-specific key wins over the plain one. With company code "abc",
                    // "abcnonReuseList" is tried first and then "nonReuseList". A null code gives
                    // "nullnonReuseList".
                    nonReuseListKey = get_appCompanyCode() + nonReuseListKey;
                    if (!jsonObj.has(nonReuseListKey)) {
                        nonReuseListKey = "nonReuseList";
                    }

                    if (jsonObj.has(nonReuseListKey)) {
                        _nonReuseList = new ArrayList<>();
                        JsonArray list = jsonObj.get(nonReuseListKey).getAsJsonArray();
                        if (list != null) {
                            for (JsonElement item : list) {
                                String pageName = item.getAsString().toLowerCase();
                                if (!_nonReuseList.contains(pageName)) {
                                    _nonReuseList.add(pageName);
                                }
                            }
                        }
                    }
                    String fullScreenListKey = "fullScreenList";
                    fullScreenListKey = get_appCompanyCode() + fullScreenListKey;
                    if (!jsonObj.has(fullScreenListKey)) {
                        fullScreenListKey = "fullScreenList";
                    }
                    if (jsonObj.has(fullScreenListKey)) {
                        _fullScreenList = new ArrayList<>();
                        JsonArray list = jsonObj.get(fullScreenListKey).getAsJsonArray();
                        if (list != null) {
                            for (JsonElement item : list) {
                                String pageName = item.getAsString().toLowerCase();
                                if (!_fullScreenList.contains(pageName)) {
                                    _fullScreenList.add(pageName);
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    public static boolean isNonReuse(String url) {
        try {
            if (_nonReuseList == null || _nonReuseList.size() == 0) {
                return false;
            }
            Uri uri = Uri.parse(url);
            String path = uri.getPath().toLowerCase();
            return _nonReuseList.contains(path);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    public static boolean isFullScreen(String url) {
        try {
            if (_fullScreenList == null || _fullScreenList.size() == 0) {
                return false;
            }
            Uri uri = Uri.parse(url);
            String path = uri.getPath().toLowerCase();
            return _fullScreenList.contains(path);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * A domain passes when it equals an entry or is a subdomain of one. With entry "example.com",
     * "a.example.com" passes and "myexample.com" does not. The list is lowercase while domain is
     * not lowercased here. With checking on and an empty list, every domain fails.
     */
    public static boolean isLegalDomain(String domain) {
        if (!_enableCheckLegalDomain) {
            return true;
        }
        if (_legalDomain == null || _legalDomain.size() == 0) {
            return false;
        }
        for (String item : _legalDomain) {
            if (domain.equals(item) || domain.endsWith("." + item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否为主页
     */
    public static boolean isHomeUrl(String url) {
        // Both sides are cut at the index StringHelper.indexOfReset gives for "://" and then
        // lowercased. An AuthLogin.aspx page anywhere counts as home, as does the root, the root
        // with a slash, or any listed home page under it.
        String url1 = url.substring(StringHelper.indexOfReset(url, "://", 3, 1)).toLowerCase();
        String home = AppConfig.get_appHomeUrlRoot().substring(StringHelper.indexOfReset(AppConfig.get_appHomeUrlRoot(), "://", 3, 1)).toLowerCase();
        return (url1.contains("AuthLogin.aspx".toLowerCase()) //验证页
                || url1.equals(home)
                || url1.equals(home + "/")
                || url1.startsWith(home + "/default.aspx")
                || url1.startsWith(home + "/default.html")
                || url1.startsWith(home + "/home.html")
                || url1.startsWith(home + "/index.html")
                || url1.startsWith(home + "/home/home_v2.html")
                || url1.startsWith(home + "/home/home.aspx")
                || url1.startsWith(home + "/home/home_v2_lgh.html")
                || url1.startsWith(home + "/home/home_v3")
                || url1.startsWith(home + "/home4.0/home_v4")
        );
    }

    /** Startup (AppApplication.onCreate): the settings held in the resources. */
    public static void setup() {
        iniFromResources();
    }

    /** After privacy consent (SplashActivity.initSdks): the settings served at the config URLs. */
    public static void init() {
        iniFromAppConfigUrl();
    }

    /**
     * This method and the two below all return the company code.
     */
    public static String getAppCode() {
        return get_appCompanyCode();
    }

    public static String getCompanyCode() {
        return get_appCompanyCode();
    }

    public static String getAgentId() {
        return get_appCompanyCode();
    }

    public static String getCipherKey() {
        return getPubKey();
    }

    public static String getUpdateConfigUrl() {
        return get_appUpdateConfigUrl();
    }

    public static String getDefaultPage() {
        return get_appHomeUrl();
    }

    public static boolean isLegalDomainCheckEnabled() {
        return get_enableCheckLegalDomain();
    }

    public static void setLegalDomainCheckEnabled(boolean value) {
        set_enableCheckLegalDomain(value);
    }

    /** The user agent the web views use; empty keeps the WebView's own. */
    public static String getUserAgent() {
        return _userAgent;
    }

    /** A page of the non-reuse list is loaded afresh when the user goes back to it. */
    public static boolean shouldReloadOnBack(String url) {
        return isNonReuse(url);
    }

    /** The page that set up the bottom tabs (bridge initTab). */
    public static void setCurrentTabUrl(String url) {
        _currentTabUrl = url;
    }

    /** Whether url is the page that owns the bottom tabs (same path, case-insensitive). */
    public static boolean isTabPage(String url) {
        // Only the paths are compared, ignoring letter case and the query, and a URL without a
        // path gives false.
        try {
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(_currentTabUrl)) {
                return false;
            }
            String path = Uri.parse(url).getPath();
            return path != null && path.equalsIgnoreCase(Uri.parse(_currentTabUrl).getPath());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Sends every request of an OkHttp client where {@link #serverUrl} points its URL, so base URLs
     * and the absolute URLs that calls pass need no change.
     */
    public static final Interceptor SERVER_INTERCEPTOR = chain -> {
        Request request = chain.request();
        String url = request.url().toString();
        String target = serverUrl(url);
        // The original request is reused when the URL is unchanged, so only redirected calls are
        // rebuilt.
        return chain.proceed(target.equals(url) ? request : request.newBuilder().url(target).build());
    };

    /**
     * The server setting: with the system property {@code app.server} set (e.g.
     * {@code http://127.0.0.1:8765}), the scheme, host and port of an absolute http(s) URL are
     * replaced by it; otherwise, and for any other URL, the URL comes back unchanged.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty("app.server");
        if (server == null || server.trim().isEmpty() || url == null) {
            return url;
        }
        String lower = url.toLowerCase();
        int start;
        if (lower.startsWith("http://")) {
            start = 7;
        } else if (lower.startsWith("https://")) {
            start = 8;
        } else {
            // Schemes other than http and https are left as they are.
            return url;
        }
        int end = url.length();
        for (char c : new char[]{'/', '?', '#'}) {
            int i = url.indexOf(c, start);
            if (i >= 0 && i < end) {
                end = i;
            }
        }
        server = server.trim();
        while (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return server + url.substring(end);
    }
}
