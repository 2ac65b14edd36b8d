/*
 * Configures and drives a phone-number one-tap login page through one static
 * PhoneNumberAuthHelper. initAuthSdk must run first. It creates the helper with a token listener
 * that routes result codes to an AuthCallback, registers a custom overlay layout, applies page
 * styling and follows the agreement checkbox through UI click events. The static agreed flag and
 * progressView are shared between those listeners and the public helpers. startLogin resets agreed
 * and requests a token; the remaining helpers act on the helper only when it exists.
 */
package app.auth;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ApplicationVersionSignature;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

import meta.uemapp.auth.R;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthUtil {

    /**
     * Assigned only in initAuthSdk and null before it, so each public wrapper below null-checks
     * it.
     */
    public static PhoneNumberAuthHelper authHelper;
    /**
     * Mirrors the page's agreement checkbox: written by the 700003 click handler, reset to false
     * by startLogin, read by the wx_login button.
     */
    public static boolean agreed;

    /**
     * Held statically so setProgressVisible can reach the overlay's progress view from outside;
     * cleared when that view detaches.
     */
    public static View progressView;

    public static PhoneNumberAuthHelper getAuthHelper() {
        return authHelper;
    }

    public static int dp2px(Context c, float dp) {
        return AuthUtil.dipToPx(c, dp);
    }

    public static View setProgressView(View progressView) {
        AuthUtil.progressView = progressView;
        return progressView;
    }

    /**
     * Uses INVISIBLE rather than GONE, so the view keeps its layout space. It is a no-op when no
     * overlay is attached.
     */
    public static void setProgressVisible(boolean visible) {
        if (AuthUtil.progressView != null) {
            AuthUtil.progressView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public static boolean isAgreed() {
        return agreed;
    }

    public static boolean setAgreed(boolean agreed) {
        AuthUtil.agreed = agreed;
        return agreed;
    }

    /**
     * No-op before initAuthSdk. Any result reaches the listener registered there, where code
     * 600024 calls onTerminalAuthSupported.
     */
    public static void checkEnv() {
        if (authHelper != null) {
            authHelper.checkEnvAvailable(2);
        }
    }

    public static void clearAuthListener() {

        if (AuthUtil.authHelper != null) {
            AuthUtil.authHelper.setAuthListener(null);
        }

    }

    /**
     * Adds 0.5 before the int cast so positive values round to nearest. For example, 1dp at
     * density 2.75 gives 3.25, which becomes 3.
     */
    public static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static void hideLoading() {
        if (AuthUtil.authHelper != null) {
            AuthUtil.authHelper.hideLoginLoading();
        }
    }

    /**
     * actionBarHeightDp shifts every vertical offset up. overrideTopMargin also pulls the
     * background image up by that height, and topColor sets the status bar.
     */
    public static void initAuthSdk(Context context, String authSdkInfo, int actionBarHeightDp, String urlPrivacyTwo, String urlPrivacyOne, String bgImageUrl, String maskImageUrl, int topColor, boolean overrideTopMargin, AuthCallback callback) {

        AuthUtil.authHelper = PhoneNumberAuthHelper.getInstance(context, new TokenResultListener() {

            @Override
            public void onTokenFailed(String s) {
                // Every failure path, including unparsable JSON, hides the loading indicator and
                // then closes the login page, so the callback receives nothing on failure.
                Log.e("AuthUtil", "获取token失败：" + s);
                AuthUtil.getAuthHelper().hideLoginLoading();
                try {

                    TokenRet tokenRet = TokenRet.fromJson(s);
                    if (!"700000".equals(tokenRet.getCode()) && !"700001".equals(tokenRet.getCode())) {
                        AuthUtil.getAuthHelper().quitLoginPage();
                    } else {
                        AuthUtil.getAuthHelper().quitLoginPage();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("AuthUtil", "ERROR：" + e.getMessage());
                    AuthUtil.getAuthHelper().quitLoginPage();
                }

            }

            @Override
            public void onTokenSuccess(String s) {

                try {

                    // Codes are checked independently. 600001 is only logged, 600024 and 600000
                    // reach the callback, and any other code is ignored.
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    Log.i("AuthUtil", "TokenRet：" + tokenRet.getCode());

                    if ("600001".equals(tokenRet.getCode())) {
                        Log.i("AuthUtil", "唤起授权页成功：" + s);
                    }

                    if ("600024".equals(tokenRet.getCode())) {
                        Log.i("AuthUtil", "终端支持认证：" + s);
                        callback.onTerminalAuthSupported();
                    }

                    if ("600000".equals(tokenRet.getCode())) {
                        Log.i("AuthUtil", "获取token成功");
                        // The token is passed as-is to the caller, which is responsible for using
                        // it.
                        callback.onTokenObtained(tokenRet.getToken());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // A result that cannot be parsed closes the page rather than leaving it open
                    // without feedback.
                    AuthUtil.getAuthHelper().quitLoginPage();
                }

            }

        });

        // Enables the helper's reporter logging.
        authHelper.getReporter().setLoggerEnable(true);

        // Drops registrations left from an earlier initAuthSdk call so the custom layout is not
        // registered twice.
        AuthUtil.authHelper.removeAuthRegisterXmlConfig();
        AuthUtil.authHelper.removeAuthRegisterViewConfig();

        authHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder().setLayout(R.layout.custom_login_type, new AbstractPnsViewDelegate() {
            @Override
            public void onViewCreated(View view) {

                // findViewById here resolves against the inflated custom_login_type layout, so
                // these ids must exist in it.
                ImageView bg = (ImageView) findViewById(R.id.image);
                ImageView mask = (ImageView) findViewById(R.id.mask);

                // The app-version signature keys Glide's disk cache, so cached images are reloaded
                // after an app update.
                Glide.with(context).load(bgImageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).signature(ApplicationVersionSignature.obtain(context)).into(bg);

                // The cast requires a RelativeLayout parent. actionBarHeightDp is converted from dp here,
                // like the dp conversion below.
                if (overrideTopMargin) {
                    ((RelativeLayout.LayoutParams) bg.getLayoutParams()).topMargin = -AuthUtil.dp2px(context, actionBarHeightDp);
                }

                Glide.with(context).load(maskImageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).signature(ApplicationVersionSignature.obtain(context)).into(mask);
                // Set once on creation and again on each attach, because the detach listener below
                // clears it.
                AuthUtil.setProgressView(findViewById(R.id.progress));
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        AuthUtil.setProgressView(v.findViewById(R.id.progress));
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        AuthUtil.setProgressView(null);
                    }
                });

                findViewById(R.id.account_login).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes the auth page without requesting a token.
                        AuthUtil.getAuthHelper().quitLoginPage();
                    }
                });

                findViewById(R.id.wx_login).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Blocks the action until the checkbox click event has reported it
                        // checked. A toast asks the user to read and tick the agreements.
                        if (!AuthUtil.isAgreed()) {
                            Toast.makeText(context, "请仔细阅读用户协议及隐私政策并勾选", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The callback decides what confirmation leads to; no token is requested
                        // here.
                        callback.onLoginConfirmed();
                    }
                });

                // Value is in dp. For example, actionBarHeightDp 100 gives 458dp, which is 1374px at
                // density 3. The cast requires a LinearLayout parent.
                int topMargin = AuthUtil.dp2px(context, 558 - actionBarHeightDp);
                ((LinearLayout.LayoutParams) findViewById(R.id.account_login).getLayoutParams()).topMargin = topMargin;
            }
        }).build());

        // Vertical offsets all subtract actionBarHeightDp, so the number, privacy text and button shift
        // together. For example, actionBarHeightDp 100 puts them at 235, 292 and 354.
        AuthUIConfig config = new AuthUIConfig.Builder()
                .setStatusBarColor(topColor)
                .setNavHidden(true)
                .setWebNavTextSizeDp(20)
                .setWebViewStatusBarColor(0xffffffff)
/******************************授权页ICON设置*****************************/
                .setSloganHidden(true)
                .setLogoHidden(true)
/******************************授权页号码栏设置*****************************/
                .setPrivacyState(false)
                .setPrivacyOffsetY(392 - actionBarHeightDp)
                .setNumberColor(0xFF333333)
                .setNumberSize(23)
                .setNumFieldOffsetY(335 - actionBarHeightDp)
/******************************授权页登录按钮设置******************************/
                .setLogBtnOffsetY(454 - actionBarHeightDp)
                .setLogBtnHeight(44)
                .setLogBtnMarginLeftAndRight(24)
                .setLogBtnBackgroundPath("auth_login_btn")
                .setLogBtnText("一键登录")
                .setLogBtnTextColor(0xffffffff)
                .setLogBtnTextSize(16)
/******************************授权页其他布局隐藏设置*****************************/
                .setSwitchAccHidden(true)
/******************************授权页CheckBox+协议设置*****************************/
                .setUncheckedImgPath("auth_checked_false2")
                .setCheckedImgPath("auth_checked2")
                .setCheckBoxWidth(38)
                .setCheckBoxHeight(38)
                .setAppPrivacyColor(0x8C000000, 0xCC000000)
                .setVendorPrivacySuffix("》")
                .setVendorPrivacyPrefix("《")
                .setAppPrivacyOne("《用户协议》", urlPrivacyOne)
                .setAppPrivacyTwo("《隐私政策》", urlPrivacyTwo)
                .setProtocolLayoutGravity(Gravity.CENTER)
                .setProtocolAction("meta.uemapp.gfy.protocolWeb")
                .setPackageName(context.getPackageName())
                .setPrivacyTextSize(13)
                .setPrivacyMargin(36)
                /*******************activity转场动画设置*******************************/
                .setAuthPageActIn("in_activity", "fade_out_activity")
                .setAuthPageActOut("", "out_activity")
                .create();

        // Applied after the XML overlay is registered, so both take effect on the next login page.
        authHelper.setAuthUIConfig(config);

        authHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {

                // checkbox state changed on the auth page
                if ("700003".equals(code)) {
                    try {
                        JSONObject jo = new JSONObject(jsonObj);
                        if (jo.has("isChecked")) {
                            AuthUtil.setAgreed(jo.getBoolean("isChecked"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Every UI click event is logged, with a null jsonObj shown as an empty string.
                Log.e("OnUIControlClick", "OnUIControlClick:code=" + code + ", jsonObj=" + (jsonObj == null ? "" : jsonObj));

            }
        });

        // authSdkInfo is supplied last, after the listener, overlay and UI config are in place.
        authHelper.setAuthSDKInfo(authSdkInfo);

    }

    /**
     * Hides the loading indicator before closing, so it does not remain visible.
     */
    public static void quitLoginPage() {
        if (AuthUtil.authHelper != null) {
            AuthUtil.authHelper.hideLoginLoading();
            AuthUtil.authHelper.quitLoginPage();
        }
    }

    public static void startLogin(Context context) {
        if (AuthUtil.authHelper != null) {
            // Cleared before each attempt so an earlier session's checkbox state does not pass the
            // wx_login check.
            agreed = false;
            // Passes a timeout argument of 5000; results arrive at the listener set in
            // initAuthSdk.
            AuthUtil.authHelper.getLoginToken(context, 5000);
        }
    }

}
