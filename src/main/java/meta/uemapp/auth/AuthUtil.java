/*
 * Sets up and drives a one-key phone-number login page through the gateway auth SDK's
 * PhoneNumberAuthHelper, and reports results to an AuthCallback. sdkInit must run first: it
 * creates the shared helper, registers a custom XML layout and the UI config, and finally hands
 * over the secret. The other public methods act on that static helper, or on the loading view
 * captured from the custom layout, and do nothing while it is null. A privacy flag is reset each
 * time the page is opened and set from the SDK's checkbox clicks. That flag gates the alternate
 * login button in the custom layout.
 */
package meta.uemapp.auth;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

import app.auth.AuthCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state is static, so there is one login page setup per process, and the last sdkInit call
 * wins.
 */
public class AuthUtil {

    private static final String TAG = "AuthUtil";
    /**
     * Assigned only in sdkInit; every other method null-checks it, so calls made before init are
     * silently ignored.
     */
    private static PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    /**
     * Refreshed when the custom layout attaches and cleared when it detaches, so changeLoading
     * cannot touch a view from a closed page.
     */
    private static View mLoadingView;//loading 视图
    /**
     * Written by the UI click listener from the isChecked field of code 700003 events, and reset
     * in startLoginPage; the wx_login click reads it.
     */
    private static boolean isPrivacyChecked = false;//隐私政策是否勾选


    /**
     * 初始化一键登录SDK
     */
    public static void sdkInit(Context context, int actionBarHeight, String privacyUrl, String agreementUrl, AuthCallback authListener) {
        String secret = context.getString(R.string.one_key_secret);
        // One listener receives every token result; success and failure both arrive as JSON
        // strings parsed with TokenRet.fromJson.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(context, new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    Log.i(TAG, "TokenRet：" + tokenRet.getCode());
                    // The three code checks are independent ifs; only 600000 passes a token on,
                    // and codes not listed here are logged and otherwise ignored.
                    if ("600001".equals(tokenRet.getCode())) {
                        Log.i(TAG, "唤起授权页成功：" + s);
                    }
                    if ("600024".equals(tokenRet.getCode())) {
                        Log.i(TAG, "终端支持认证：" + s);
                        authListener.onTerminalAuthSupported();
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        Log.i(TAG, "获取token成功：" + tokenRet.getCode());
                        authListener.onTokenObtained(tokenRet.getToken());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mPhoneNumberAuthHelper.quitLoginPage();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                Log.e(TAG, "获取token失败：" + s);

                // The SDK loading indicator is hidden before the page closes; every path below
                // ends in quitLoginPage.
                mPhoneNumberAuthHelper.hideLoginLoading();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    if ("700000".equals(tokenRet.getCode())
                            || "700001".equals(tokenRet.getCode())) {
                        mPhoneNumberAuthHelper.quitLoginPage();
                    } else {
                        mPhoneNumberAuthHelper.quitLoginPage();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "ERROR：" + e.getMessage());
                    mPhoneNumberAuthHelper.quitLoginPage();
                }
            }
        });
        //是否查看日志
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        // Clears configs from any earlier sdkInit call before this call adds its own, so layouts
        // do not stack up.
        mPhoneNumberAuthHelper.removeAuthRegisterXmlConfig();
        mPhoneNumberAuthHelper.removeAuthRegisterViewConfig();
        AuthRegisterXmlConfig authRegisterXmlConfig = new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.custom_login_type, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // 获取自定义布局中的 Loading 视图
                        mLoadingView = findViewById(R.id.progress);
                        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                            @Override
                            public void onViewAttachedToWindow(View v) {
                                mLoadingView = v.findViewById(R.id.progress);
                            }

                            @Override
                            public void onViewDetachedFromWindow(View v) {
                                mLoadingView = null;
                            }
                        });
                        findViewById(R.id.account_login).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPhoneNumberAuthHelper.quitLoginPage();
                            }
                        });
                        findViewById(R.id.wx_login).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The alternate login only proceeds after the user has ticked the
                                // privacy checkbox on the SDK page.
                                if (!isPrivacyChecked) {
                                    Toast.makeText(context, "请仔细阅读用户协议及隐私政策并勾选", Toast.LENGTH_SHORT).show();
                                } else {
                                    authListener.onLoginConfirmed();
                                }
                            }
                        });
                        // 获取按钮的 LayoutParams，并设置上边距
                        int newMarginTopDp = 558 - actionBarHeight; // 新的上边距，单位为 dp
                        int marginTopPx = dip2px(context, newMarginTopDp); // 转换为像素
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) findViewById(R.id.account_login).getLayoutParams();
                        // The margin is changed on the existing LayoutParams object rather than on
                        // a new one.
                        layoutParams.topMargin = marginTopPx;// 应用新的上边距
                    }
                })
                .build();
        mPhoneNumberAuthHelper.addAuthRegisterXmlConfig(authRegisterXmlConfig);
        // The vertical offsets below (privacy 392, number 335, button 454) use the same rule of a
        // fixed value minus actionBarHeight, so they stay aligned with the custom button margin.
        AuthUIConfig mUIConfig = new AuthUIConfig.Builder()
                .setStatusBarColor(0xFF09AEDC)//状态栏相关设置 状态栏颜色
                .setNavHidden(true)//状态栏相关设置 是否隐藏状态栏
                .setWebNavTextSizeDp(20)//状态栏相关设置 登录页 web 授权页标题文字号
                .setWebViewStatusBarColor(Color.WHITE)//状态栏相关设置 登录页Web授权页状态栏颜色
                .setSloganHidden(true)//LOGO和slogan相关设置 slogan 是否隐藏
                .setLogoHidden(true)//LOGO和slogan相关设置 Logo 是否隐藏
                .setPageBackgroundPath("img_auth")     //页面相关设置 背景图片
                .setPrivacyState(false)             // 隐私栏相关设置 协议默认未勾选
                .setPrivacyOffsetY(392 - actionBarHeight)    // 隐私栏相关设置 隐私栏纵向偏移
                .setNumberColor(0xff333333)         //号码栏相关设置 设置手机号字体颜色
                .setNumberSize(23)                  //号码栏相关设置 设置手机号字体大小
                .setNumFieldOffsetY(335 - actionBarHeight)   //号码栏相关设置 号码栏纵向偏移
                .setLogBtnOffsetY(454 - actionBarHeight)  // 登录按钮相关设置 登录按钮纵向偏移
                .setLogBtnHeight(44)                // 登录按钮相关设置 登录按钮高度
                .setLogBtnMarginLeftAndRight(24)    // 登录按钮相关设置 登录按钮左右边距
                .setLogBtnBackgroundPath("auth_login_btn")//登录按钮背景图
                .setLogBtnText("一键登录")           // 登录按钮相关设置 自定义登录按钮文字
                .setLogBtnTextColor(Color.WHITE)      // 登录按钮相关设置 登录按钮文字颜色
                .setLogBtnTextSize(16)               // 登录按钮相关设置 登录按钮文字大小
                //切换其他号码按钮隐藏
                .setSwitchAccHidden(true)
                //勾选框默认false
                .setUncheckedImgPath("auth_checked_false")
                //勾选框勾选
                .setCheckedImgPath("auth_checked")
                //隐私协议设置
                .setAppPrivacyColor(0x8C000000, 0xCC000000)
                .setVendorPrivacySuffix("》")
                .setVendorPrivacyPrefix("《")
                .setAppPrivacyOne("《用户协议》", agreementUrl)
                .setAppPrivacyTwo("《隐私政策》", privacyUrl)
                .setProtocolLayoutGravity(Gravity.CENTER)
                .setProtocolAction("meta.uemapp.gfy.protocolWeb")
                .setPackageName(context.getPackageName())
                .setPrivacyTextSize(13)
                .setPrivacyMargin(36)
                .setAuthPageActIn("in_activity","fade_out_activity")
                .setAuthPageActOut("","out_activity")
                .create();
        mPhoneNumberAuthHelper.setAuthUIConfig(mUIConfig);
        // This listener only keeps the privacy flag in sync; it logs every click code it receives.
        mPhoneNumberAuthHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                // Events with code 700003 carry the checkbox state. If the JSON fails to parse or
                // lacks isChecked, the previous flag value is kept.
                if ("700003".equals(code)) {
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(jsonObj);
                        if (obj.has("isChecked")) {
                            isPrivacyChecked = obj.getBoolean("isChecked");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Log.e("OnUIControlClick", "OnUIControlClick:code=" + code + ", jsonObj=" + (jsonObj == null ? "" : jsonObj));
            }
        });
        // The secret is set last, after the listener, layout and UI config are in place.
        mPhoneNumberAuthHelper.setAuthSDKInfo(secret);
    }
    /**
     * INVISIBLE, not GONE, so hiding the progress view keeps its space and the layout does not
     * shift.
     */
    public static void changeLoading(boolean isBusy) {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(isBusy ? View.VISIBLE : View.INVISIBLE);
        }
    }
    public static void hideLoadingDialog() {
        if (mPhoneNumberAuthHelper != null) {
            mPhoneNumberAuthHelper.hideLoginLoading();
        }
    }
    /**
     * 清除回调
     */
    public static void clear() {
        if (mPhoneNumberAuthHelper != null) {
            mPhoneNumberAuthHelper.setAuthListener(null);
        }
    }

    /**
     * Builds a horizontal row holding the text label and a 16x12 dp arrow image 7 dp to its right.
     * The row is centred horizontally with marginTop dp above it.
     */
    private static View initSwitchView(Context context, int marginTop) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, dip2px(context, marginTop), 0, 0);
        // -1 is the value of RelativeLayout.TRUE, which turns the centring rule on.
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        linearLayout.setLayoutParams(layoutParams);
        TextView textView = new TextView(context);
        textView.setText("其他登陆方式");
        textView.setTextColor(Color.parseColor("#03A9F5"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        linearLayout.addView(textView);
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.auth_switch_arrow);
        LinearLayout.LayoutParams imageViewL
                = new LinearLayout.LayoutParams(dip2px(context, 16), dip2px(context, 12));
        imageViewL.leftMargin = dip2px(context, 7);
        imageView.setLayoutParams(imageViewL);
        linearLayout.addView(imageView);
        return linearLayout;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 7 dp at density
     * 2.75 gives 19.25 + 0.5 = 19.75, which becomes 19 px.
     */
    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 退出授权登录界面
     */
    public static void quitLoginPage() {
        // Hides the SDK loading indicator first, then closes the page, as onTokenFailed does.
        if (mPhoneNumberAuthHelper != null) {
            mPhoneNumberAuthHelper.hideLoginLoading();
            mPhoneNumberAuthHelper.quitLoginPage();
        }
    }

    /**
     * 唤起授权页
     */
    public static void startLoginPage(Context context) {
        // Clearing the flag makes each newly opened page require a fresh tick, matching
        // setPrivacyState(false) in the UI config. The token result arrives later through the
        // listener registered in sdkInit.
        if (mPhoneNumberAuthHelper != null) {
            isPrivacyChecked = false;
            mPhoneNumberAuthHelper.getLoginToken(context, 5000);
        }
    }

    /**
     * 检查终端是否支持一键登录
     */
    public static void checkEnvAvailable() {
        // The result comes back through onTokenSuccess, where code 600024 triggers
        // onTerminalAuthSupported.
        if (mPhoneNumberAuthHelper != null) {
            // 2：登录服务
            mPhoneNumberAuthHelper.checkEnvAvailable(2);
        }
    }
}
