// Stand-in for the one-click phone-number sign-in SDK (com.mobile.auth.gatewayauth; vendor AARs from the vendor
// console, not served by any registry). The real SDK asks the mobile carrier for a sign-in token of the SIM's number
// on its own full-screen sign-in page; neither carrier nor page can be had here, and THE SIGN-IN PAGE IS NOT SHOWN:
//  - checkEnvAvailable reports the terminal as able (code 600024);
//  - getLoginToken reports the sign-in page as opened (600001), then, USER_MS of wall-clock time later (the time a
//    user takes to confirm on that page), code 600000 with the token read from the Java system property "auth.token", or the
//    SDK's failure code 600011 (token not obtained) when that property is unset or empty.
// Results go to the TokenResultListener as TokenRet JSON, on the main thread. The UI settings (AuthUIConfig,
// custom layouts, click listener, SDK info) are not kept.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mobile.auth.gatewayauth.model.TokenRet;

public class PhoneNumberAuthHelper {
    private static final String TAG = "PhoneNumberAuthHelper";
    private static final String CODE_SUCCESS = "600000";
    private static final String CODE_ENV_AVAILABLE = "600024";
    private static final String CODE_GET_TOKEN_FAIL = "600011";
    private static final String CODE_PAGE_SHOWN = "600001";
    private static final long USER_MS = 1500;

    private static PhoneNumberAuthHelper instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PnsReporter reporter = new PnsReporter();
    private volatile TokenResultListener listener;

    private PhoneNumberAuthHelper() {
    }

    /** The one helper; each call makes listener the one told of results. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    /** The stand-in keeps no custom views: nothing to remove. */
    public void removeAuthRegisterViewConfig() {
    }

    /** type 2 = sign-in service. The stand-in always reports the terminal as able. */
    public void checkEnvAvailable(int type) {
        deliver(true, new TokenRet(CODE_ENV_AVAILABLE, "终端支持认证", null));
    }

    /** Hands back the token of the "auth.token" system property (the page is not shown, see the top). */
    public void getLoginToken(Context context, int timeoutMillis) {
        deliver(true, new TokenRet(CODE_PAGE_SHOWN, "唤起授权页成功", null));
        new Thread(() -> {
            try {
                Thread.sleep(USER_MS);
            } catch (InterruptedException e) {
                return;
            }
            String token = System.getProperty("auth.token");
            if (token == null || token.isEmpty()) {
                deliver(false, new TokenRet(CODE_GET_TOKEN_FAIL, "获取token失败", null));
            } else {
                deliver(true, new TokenRet(CODE_SUCCESS, "获取token成功", token));
            }
        }).start();
    }

    /** No page is shown, so there is no loading state to hide. */
    public void hideLoginLoading() {
    }

    /** No page is shown, so there is none to close. */
    public void quitLoginPage() {
    }

    private void deliver(boolean success, TokenRet ret) {
        String json = ret.toJsonString();
        if (reporter.isLoggerEnable()) {
            Log.i(TAG, (success ? "success " : "failure ") + json);
        }
        main.post(() -> {
            TokenResultListener l = listener;
            if (l == null) {
                return;
            }
            if (success) {
                l.onTokenSuccess(json);
            } else {
                l.onTokenFailed(json);
            }
        });
    }
}
