/*
 * Drives the login screen, which offers SMS-code, password, Wx and terminal-token login and checks
 * input locally before any request. Each path ends in login(String...), and from there the
 * LoginViewModel requests run as a chain, each one started inside the previous one's observer:
 * department list and picker, then routeAfterLogin, then company choice, then doLogin, then ticket
 * exchange and routes, then goToMain. loadLoginStyle answers with the banner and registration-link
 * settings and then starts the auth SDK through showLoginMask. Its callbacks feed registerEnabled
 * and the token login. Fields such as lastClickTime, the registration values and the picker
 * selections are shared state, read by the feature links, the auth callbacks and the picker.
 */
package meta.uemapp.gfy.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ApplicationVersionSignature;
import com.gyf.immersionbar.ImmersionBar;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import meta.mhelper.DeviceHelper;
import meta.mhelper.StringHelper;
import app.auth.AuthCallback;
import app.auth.AuthUtil;
import app.api.UserManager;
import app.binding.LoginActivityBinding;
import app.dialog.CompanySelectDialog;
import app.route.model.NameHolder;
import meta.uemapp.gfy.appcode.AppConfig;
import app.util.AppHelper;
import meta.uemapp.gfy.push.PushHelper;
import app.ui.callbacks.BaseActivity;
import app.ui.callbacks.LoginCountdownTask;
import app.core.util.DensityUtil;
import app.core.util.LogUtils;
import app.core.util.RouteManager;
import app.core.util.StringUtils;
import app.viewmodel.LoginViewModel;
import app.wechat.AppConstants;

import meta.uemapp.common.utils.UtilsKt;
import meta.uemapp.gfy.MainActivity;
import meta.uemapp.gfy.R;
import meta.uemapp.gfy.model.BaseModel;
import meta.uemapp.gfy.model.LoginModel;
import meta.uemapp.gfy.model.LoginStyleModel;
import meta.uemapp.gfy.model.LoginTicketModel;
import meta.uemapp.gfy.model.RouteModel;
import meta.uemapp.gfy.model.SortCInfo;
import meta.uemapp.gfy.model.SortInfo;
import meta.uemapp.gfy.model.SortModel;
import meta.uemapp.gfy.model.UserModel;
import meta.uemapp.gfy.model.WxIdModel;
import meta.uemapp.tracker.Tracker;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {

    /**
     * Public counter that starts at 120 and is set back to 120 in onDestroy; LoginCountdownTask is
     * handed this activity each time a code is sent.
     */
    public int countdown = 120;
    public LoginActivityBinding binding;
    public LoginViewModel viewModel;
    public Timer timer;
    /**
     * Turned on only by the auth SDK's onTerminalAuthSupported callback; while it is false,
     * refreshFeatures leaves out the apply-trial link.
     */
    public boolean registerEnabled = false;
    /**
     * regVisible, regText and regUrl come from the login style, either the fresh server answer or
     * the copy cached in SharedPreferences, and drive the optional registration link built in
     * refreshFeatures.
     */
    public boolean regVisible = false;
    public String regUrl = "";
    public String regText = "";
    /**
     * Debounce stamp shared by the apply-trial link and onTokenObtained. It is updated on every
     * tap, even a rejected one, so taps at 0, 600 and 1300 ms with a starting value of 0 launch
     * only at 0, because 600-0 and 1300-600 are both within 1000 ms.
     */
    public long lastClickTime = 0L;
    /**
     * Kept so the picker's custom submit button can dismiss the dialog once the department update
     * returns.
     */
    public OptionsPickerView pickerView;
    /**
     * Recorded by initStatusBar and later passed to AuthUtil.initAuthSdk so the SDK page gets the
     * same status bar setting as this screen.
     */
    public boolean transparentStatusBar = false;
    /**
     * Selections from the department picker; they live on the activity, so values from an earlier
     * picker stay until a new selection change overwrites them.
     */
    public SortCInfo selectedSortC;
    public SortInfo selectedSort;

    @Override
    public void initStatusBar() {
        // The flag is a string resource compared with "true". Any other text takes the else
        // branch, which colours the status bar and sets fitsSystemWindows so content starts below
        // it, while the transparent branch lets the layout draw under the bar.
        String transparentStatus = context.getString(R.string.transparentStatus);
        if ("true".equals(transparentStatus)) {
            transparentStatusBar = true;
            ImmersionBar.with(this)
                    .navigationBarColor(android.R.color.white)
                    .statusBarDarkFont(false)
                    .navigationBarDarkIcon(true)
                    .init();
        } else {
            transparentStatusBar = false;
            ImmersionBar.with(this)
                    .statusBarColor(R.color.common_bg_color)
                    .navigationBarColor(android.R.color.white)
                    .statusBarDarkFont(false)
                    .navigationBarDarkIcon(true)
                    .fitsSystemWindows(true)
                    .init();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pairs with the unregister in onDestroy; onWxLogin receives events only while this
        // registration holds.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.login_activity, null, false);
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this, new LoginViewModel.ViewModelFactory()).get(LoginViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        // Reads the style cached by loadLoginStyle so the banner can appear before the network
        // request answers; on a first launch nothing is cached and the banner waits for
        // loadLoginStyle.
        SharedPreferences sp = getSharedPreferences("login_style", Activity.MODE_PRIVATE);
        String last = sp.getString("login_style", null);
        if (last != null) {
            LoginStyleModel loginStyleModel = new com.google.gson.Gson().fromJson(last, LoginStyleModel.class);
            String bannerUrl = loginStyleModel.getImgBannerSrc();
            bannerUrl = StringUtils.normalizeUrl(bannerUrl);
            loadBanner(bannerUrl);
        }

        binding.otherLogin.getRoot().setVisibility(View.VISIBLE);
        // The Wx button needs the agreement flag to be exactly true; otherwise it only shows a
        // toast asking the user to accept the terms.
        binding.otherLogin.wxLogin.setOnClickListener(v -> {
            if (Boolean.TRUE.equals(viewModel.getEnabled().getValue())) {
                AppConstants.startWxLogin();
            } else {
                AppHelper.showToast("请同意用户协议和隐私政策");
            }
        });
        // The auto extra makes the screen replay the stored credentials at once, before the rest
        // of the UI is wired.
        if (getIntent() != null && getIntent().getBooleanExtra("auto", false)) {
            autoLogin();
        }
        binding.privacyTv.setText(buildPrivacySpan());
        binding.privacyTv.setMovementMethod(LinkMovementMethod.getInstance());

        // Runs once here with the current flags; it runs again when the tab, the login style or
        // terminal-auth support changes.
        refreshFeatures();
        // The checked value means password mode when true and SMS mode when false; the observer
        // below restyles the tabs and swaps the input rules.
        binding.smsTab.setOnClickListener(v -> viewModel.setChecked(false));
        binding.pwdTab.setOnClickListener(v -> viewModel.setChecked(true));
        binding.loginBtn.setOnClickListener(v -> {
            // Only an explicit false value stops here.
            if (Boolean.FALSE.equals(viewModel.getEnabled().getValue())) {
                AppHelper.showToast("请同意用户协议和隐私政策");
                return;
            }
            if (Boolean.TRUE.equals(viewModel.getChecked().getValue())) {
                loginWithPassword();
            } else {
                String phone = binding.phone.getText().toString();
                String smsCode = binding.codeEt.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    AppHelper.showToast("请输入手机号");
                    return;
                }
                if (!StringUtils.isValidPhoneNumber(phone)) {
                    AppHelper.showToast("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(smsCode)) {
                    AppHelper.showToast("请输入验证码");
                    return;
                }
                // Codes shorter than four characters are rejected locally; longer ones go to the
                // server as typed, with the device id as the fourth argument.
                if (smsCode.length() < 4) {
                    AppHelper.showToast("请输入正确的验证码");
                    return;
                }
                login(phone, smsCode, "2", DeviceHelper.getDeviceId(context));
            }
        });
        binding.codeText.setOnClickListener(v -> sendSmsCode());
        // The row toggles the same enabled flag as the first clickable span in buildPrivacySpan.
        binding.privacyChkRl.setOnClickListener(v -> viewModel.toggleEnabled());
        // Keeps the checkbox and the button's activated state in step with the flag, whichever
        // control toggled it.
        viewModel.getEnabled().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean enabled) {
                binding.privacyChk.setChecked(enabled);
                binding.loginBtn.setActivated(enabled);
            }
        });
        viewModel.getChecked().observe(this, checked -> {
            // The text is read before the filters change so it can be checked against the new
            // mode's rules below.
            String original = binding.phone.getText().toString();
            setTabStyle(binding.pwdTab, checked);
            setTabStyle(binding.smsTab, !checked);
            refreshFeatures();

            if (checked) {
                binding.phone.setInputType(InputType.TYPE_CLASS_TEXT);
                // The filter sees each inserted chunk: returning null keeps it and returning an
                // empty string drops it, so a typed or pasted chunk that is not alphanumeric
                // inserts nothing. The length filter then caps the field at 20 characters.
                InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> {
                    String str = source.toString();
                    boolean valid = StringUtils.isAlphanumeric(str);
                    return valid ? null : "";
                };
                binding.phone.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(20)});
                // A value left over from SMS mode that is not a valid username is cleared rather
                // than kept.
                if (!StringUtils.isValidUsername(original)) {
                    binding.phone.setText("");
                }
            } else {
                binding.phone.setInputType(InputType.TYPE_CLASS_PHONE);
                // Same pattern for phone mode: only digit chunks are accepted, the field is capped
                // at 11 characters, and text that is not a valid phone number is cleared.
                InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> {
                    String str = source.toString();
                    boolean phoneNumber = StringUtils.isDigitsOnly(str);
                    return phoneNumber ? null : "";
                };
                binding.phone.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(11)});
                if (!StringUtils.isValidPhoneNumber(original)) {
                    binding.phone.setText("");
                }
            }
        });
        // Requests the login style; its answer loads the banner and starts the auth SDK through
        // showLoginMask.
        loadLoginStyle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AuthUtil.quitLoginPage();
        AuthUtil.clearAuthListener();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        // Cancels a running SMS countdown timer and restores the counter to its start value of
        // 120; with no timer the counter is left as it is.
        if (timer != null) {
            timer.cancel();
            countdown = 120;
        }
    }

    /**
     * Receives NameHolder events on the main thread and hands msg.name to getWechatAuth. A success
     * moves on to handleWxBinding with the returned unionId and openId, while a failure shows the
     * message and hides both progress indicators.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxLogin(NameHolder msg) {
        showLoadingDialog();
        AuthUtil.setProgressVisible(true);
        viewModel.getWechatAuth(msg.name).observeForever(new Observer<BaseModel<WxIdModel>>() {
            @Override
            public void onChanged(BaseModel<WxIdModel> wxIdModelBaseModel) {
                if (wxIdModelBaseModel.success) {
                    WxIdModel data = wxIdModelBaseModel.data;
                    handleWxBinding(data.getUnionId(), data.getOpenId());
                } else {
                    AppHelper.showToast(wxIdModelBaseModel.message);
                    dismissLoadingDialog();
                    AuthUtil.setProgressVisible(false);
                }
            }
        });
    }

    /**
     * Asks the server whether the Wx identity is linked to an account. A success with message
     * "bind" opens BindAccountActivity with both ids and hides progress, any other success logs
     * in, and a failure shows the server message.
     */
    public void handleWxBinding(String unionId, String openId) {
        viewModel.checkWxBind(unionId, openId, DeviceHelper.getDeviceId(context), DeviceHelper.getLoginDeviceModel(context)).observeForever(loginModelBaseEntity -> {
            if (loginModelBaseEntity.getSuccess()) {
                // 表示没绑定
                if ("bind".equals(loginModelBaseEntity.getMessage())) {
                    Intent intent = new Intent(context, BindAccountActivity.class);
                    intent.putExtra("openId", openId);
                    intent.putExtra("unionId", unionId);
                    startActivity(intent);
                    dismissLoadingDialog();
                    AuthUtil.setProgressVisible(false);
                } else {
                    // Only the first three values are read by login itself (empty username, empty
                    // password, type "6"); the whole array, including unionId, the "3", the two
                    // empty strings and openId, goes to viewModel.login.
                    login("", "", "6", DeviceHelper.getDeviceId(context), unionId, "3", "", "", openId);
                }
            } else {
                dismissLoadingDialog();
                AuthUtil.setProgressVisible(false);
                AppHelper.showToast(loginModelBaseEntity.getMessage());
            }
        });
    }

    /**
     * Replays the saved account only when UserManager holds one. For saved types "2", "3", "5" and
     * "6" the stored password is not reused: the account from the saved user model and its
     * getAesData() value are sent instead with type "3". Other types, such as "1", send the stored
     * account, password and type unchanged.
     */
    public void autoLogin() {
        if (!UserManager.getInstance().isAccountEmpty()) {
            String phone = UserManager.getInstance().getAccount();
            String pwd = UserManager.getInstance().getPassword();
            String loginType = UserManager.getInstance().getLoginType();
            UserModel userModel = UserManager.getInstance().getUserModel();
            if ("2".equals(loginType)
                    || "3".equals(loginType)
                    || "5".equals(loginType)
                    || "6".equals(loginType)) {
                phone = userModel.getUserInfo().getAccount();
                pwd = userModel.getAesData();
                loginType = "3";
            }
            login(phone, pwd, loginType, DeviceHelper.getDeviceId(context));
        }
    }

    /**
     * Password path: after the local empty checks it calls checkAccount first. If the first
     * arrayValue entry is 1, the user goes to ChangePwdActivity with isFirstLogin set instead of
     * logging in. If resultData reports the account as disabled, a toast explains it; otherwise
     * login goes ahead with type "1".
     */
    public void loginWithPassword() {
        String phone = binding.phone.getText().toString();
        String pwd = binding.pwdEt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            AppHelper.showToast("请输入手机号/账号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            AppHelper.showToast("请输入密码");
            return;
        }

        showLoadingDialog();
        viewModel.checkAccount(binding.phone.getText().toString()).observeForever(baseEntity -> {
            // The dialog is hidden as soon as checkAccount answers; login shows it again if the
            // flow proceeds.
            dismissLoadingDialog();
            if (baseEntity.getSuccess()) {
                List<Integer> arrayValue = baseEntity.getArrayValue();
                // The null and size checks guard get(0); an empty list falls through to the
                // disabled check.
                if (arrayValue != null && arrayValue.size() != 0 && arrayValue.get(0) == 1) {
                    Intent changePwdIntent = new Intent(context, ChangePwdActivity.class);
                    changePwdIntent.putExtra("phone", phone);
                    changePwdIntent.putExtra("isFirstLogin", true);
                    startActivity(changePwdIntent);
                } else if (baseEntity.getResultData() != null && !baseEntity.getResultData().getEnabled()) {
                    AppHelper.showToast("您的账号已经被禁用，请联系管理员解除限制");
                } else {
                    login(phone, pwd, "1", DeviceHelper.getDeviceId(context));
                }
            } else {
                if (binding.phone.getText().toString().equals("15000000000")) {
                    AppHelper.showToast("您的账号不存在！");
                } else {
                    AppHelper.showToast(baseEntity.getMessage());
                }
            }
        });
    }

    /**
     * Builds one orange clickable text link for the feature row; setTextSize with a bare number
     * uses scaled pixels.
     */
    public final TextView createFeatureLink(String text, View.OnClickListener listener) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#FF6A00"));
        textView.setTextSize(16);
        textView.setText(text);
        textView.setOnClickListener(listener);
        return textView;
    }

    /**
     * Rebuilds the feature row from scratch on each call, so repeated calls do not pile up links.
     * Up to three links appear in this order: apply-trial when registerEnabled, the registration
     * link when regVisible, and change-password in password mode. A divider 1dp wide and 16dp tall
     * with 8dp side margins goes between neighbours, so two links get one divider and a single
     * link gets none.
     */
    public void refreshFeatures() {
        binding.featureLl.removeAllViews();
        List<View> views = new ArrayList<>();
        if (registerEnabled) {
            views.add(createFeatureLink(getString(R.string.apply_trial), v -> {
                long curClickTime = System.currentTimeMillis();
                if (curClickTime - lastClickTime > 1000) {
                    AuthUtil.startLogin(this);
                }
                lastClickTime = curClickTime;
            }));
        }
        if (regVisible) {
            views.add(createFeatureLink(regText, v -> {
                // An empty regUrl makes the link do nothing. Otherwise the path is prefixed with
                // "Authentication/", made absolute by normalizeUrl and given a c value equal to
                // the app code before it opens in WebActivity.
                if (!TextUtils.isEmpty(regUrl)) {
                    String url = String.format("%s%s", "Authentication/", regUrl);
                    String fullUrl = StringUtils.normalizeUrl(url);
                    String finalUrlStr = StringHelper.urlSetValue(fullUrl, "c", AppConfig.getAppCode());
                    WebActivity.openWithOptions(context, finalUrlStr, null, true);
                }
            }));
        }
        // A null checked value counts as SMS mode here, so no change-password link is shown.
        boolean isPwdLogin = viewModel.getChecked().getValue() == Boolean.TRUE;
        if (isPwdLogin) {
            views.add(createFeatureLink(getString(R.string.change_pwd), v -> startActivity(new Intent(context, ChangePwdActivity.class))));
        }
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            binding.featureLl.addView(view);
            if (i < views.size() - 1) {
                View line = new View(context);
                line.setBackgroundColor(Color.parseColor("#F67D63"));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtil.dp2px(context, 1), DensityUtil.dp2px(context, 16));
                lp.setMargins(DensityUtil.dp2px(context, 8), 0, DensityUtil.dp2px(context, 8), 0);
                line.setLayoutParams(lp);
                binding.featureLl.addView(line);
            }
        }
    }

    /**
     * Selected tabs get 18sp, darker text and fake bold; unselected tabs get 16sp, grey and
     * regular weight.
     */
    public void setTabStyle(TextView tab, boolean selected) {
        if (selected) {
            tab.setTextSize(18);
            tab.setTextColor(Color.parseColor("#cc000000"));
            tab.getPaint().setFakeBoldText(true);
        } else {
            tab.setTextSize(16);
            tab.setTextColor(Color.parseColor("#ff737373"));
            tab.getPaint().setFakeBoldText(false);
        }
    }

    /**
     * Common entry for all login kinds. args[0], args[1] and args[2] are later treated as
     * username, password and login type, and each caller here passes at least four values. On
     * success the department list is fetched: if that succeeds, the auth page is closed and the
     * picker is shown; if it fails, the picker is skipped and routeAfterLogin runs directly. A
     * failed login shows the message and clears all three loading indicators.
     */
    public void login(String... args) {
        showLoadingDialog();
        AuthUtil.setProgressVisible(true);
        viewModel.login(args).observeForever(baseEntity -> {
            if (baseEntity.getSuccess()) {
                viewModel.fetchSortList(baseEntity.getResultData()).observeForever(sortEntity -> {
                    dismissLoadingDialog();
                    if (sortEntity.getSuccess()) {
                        AuthUtil.quitLoginPage();
                        showDepartmentPicker(sortEntity.getResultData(), baseEntity.getResultData(), args[0], args[1], args[2]);
                    } else {
                        routeAfterLogin(baseEntity.getResultData(), args[0], args[1], args[2]);
                    }
                });
            } else {
                AppHelper.showToast(baseEntity.getMessage());
                dismissLoadingDialog();
                AuthUtil.setProgressVisible(false);
                AuthUtil.hideLoading();
            }
        });
    }

    /**
     * Lists the companies for the account. A non-empty list opens CompanySelectDialog. Picking the
     * company already in loginModel goes straight to doLogin, while another company is first saved
     * as the default on the server and copied into loginModel. A null or empty list means no
     * choice is needed, and doLogin runs at once.
     */
    public void checkCompanyThenLogin(LoginModel loginModel, final String username, String password, final String loginType) {
        viewModel.getCompanies(loginModel.getAccount()).observeForever(listBaseEntity -> {
            if (listBaseEntity.getSuccess()) {
                if (listBaseEntity.getResultData() != null && listBaseEntity.getResultData().size() != 0) {
                    AuthUtil.quitLoginPage();
                    CompanySelectDialog dialog = new CompanySelectDialog(context, R.style.PublicDialog, listBaseEntity.getResultData());
                    dialog.setListener(item -> {
                        dialog.dismiss();
                        if (loginModel.getCompanyId() != null && loginModel.getCompanyId().equals(item.getCompanyId())) {
                            doLogin(loginModel, username, password, loginType);
                        } else {
                            viewModel.setDefaultCompany(loginModel.getAccount(), item.getCompanyId()).observeForever(stringBaseEntity -> {
                                if (stringBaseEntity.getSuccess()) {
                                    loginModel.setCompanyId(item.getCompanyId());
                                    loginModel.setCompanyName(item.getCompanyName());
                                    doLogin(loginModel, username, password, loginType);
                                } else {
                                    // The dialog is already dismissed at this point, so a failed
                                    // default-company save ends the flow with only this toast.
                                    AppHelper.showToast(stringBaseEntity.getMessage());
                                }
                            });
                        }
                    });
                    dialog.show();
                } else {
                    doLogin(loginModel, username, password, loginType);
                }
            } else {
                AppHelper.showToast(listBaseEntity.getMessage());
                dismissLoadingDialog();
                AuthUtil.setProgressVisible(false);
            }
        });
    }

    /**
     * Stores the returned routes only when the list is non-empty, so an empty answer keeps
     * whatever RouteManager already holds; on success or failure the screen then moves on to
     * MainActivity.
     */
    public void loadRoutes() {
        viewModel.loadRoutes().observeForever(routesModelBaseModel -> {
            if (routesModelBaseModel.success) {
                List<RouteModel> list = routesModelBaseModel.data;
                if (list == null || list.size() == 0) {
                    // 什么也不做
                } else {
                    RouteManager.setRoutes(list);
                }
            } else {
                AppHelper.showToast(routesModelBaseModel.message);
            }
            goToMain();
        });
    }

    /**
     * Exchanges the ticket for an access token. On success the token is saved, the push device
     * token is uploaded and routes are loaded before leaving; a null or failed answer goes to
     * MainActivity without them.
     */
    public void loginWithTicket(String ticket) {
        viewModel.loginTicket(ticket).observeForever(baseModel -> {
            if (baseModel != null && baseModel.success) {
                LoginTicketModel data = baseModel.data;
                UserManager.getInstance().setAccessToken(data.getAccessToken());
                String token = PushHelper.getDeviceToken(context);
                uploadDeviceToken(token);
                loadRoutes();
            } else {
                goToMain();
            }
        });
    }

    /**
     * Accounts whose getService() is true pick a company in SelectCompanyActivity, which receives
     * the login model, credentials, type and the view model's encoding info; all others continue
     * here through checkCompanyThenLogin.
     */
    public void routeAfterLogin(LoginModel loginModel, String username, String password, String loginType) {
        if (loginModel.getService()) {
            Intent intent = new Intent(context, SelectCompanyActivity.class);
            intent.putExtra("loginModel", loginModel);
            intent.putExtra("phone", username);
            intent.putExtra("pwd", password);
            intent.putExtra("loginType", loginType);
            intent.putExtra("encodingInfo", viewModel.getInfo());
            startActivity(intent);
            AuthUtil.hideLoading();
            AuthUtil.setProgressVisible(false);
        } else {
            checkCompanyThenLogin(loginModel, username, password, loginType);
        }
    }

    /**
     * Builds the agreement sentence, 19 characters long, with three tappable ranges. [0,3) toggles
     * the agreement flag like the checkbox row and is greyed. [6,11) opens the user agreement page
     * and [13,19) opens the privacy page, both in blue. The second range stops before the closing
     * bracket at index 11, while the third runs to the end and includes its closing bracket.
     */
    public final SpannableString buildPrivacySpan() {
        String text = "已阅读并同意《用户协议》和《隐私政策》";
        final SpannableString s = new SpannableString(text);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                viewModel.toggleEnabled();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Clickable spans draw an underline by default; it is turned off so only the
                // colour marks the links.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        s.setSpan(clickableSpan, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#8c000000"));
        s.setSpan(colorSpan, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.open(context, "https://app.vendor.example/MyCenter2/UserAgreement");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        s.setSpan(clickableSpan, 6, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        colorSpan = new ForegroundColorSpan(Color.parseColor("#0080BB"));
        s.setSpan(colorSpan, 6, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.open(context, "https://app.vendor.example/MyCenter2/UserPrivacy");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        s.setSpan(clickableSpan, 13, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        colorSpan = new ForegroundColorSpan(Color.parseColor("#0080BB"));
        s.setSpan(colorSpan, 13, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    /**
     * Checks the phone locally, then asks the server for a code. On success, focus moves to the
     * code field and a new Timer runs LoginCountdownTask at once and then every 1000 ms. Any
     * earlier timer is cancelled first, so only the newest one stays active.
     */
    public void sendSmsCode() {
        String phone = binding.phone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            AppHelper.showToast("请输入手机号");
            return;
        } else if (!StringUtils.isValidPhoneNumber(phone)) {
            AppHelper.showToast("请输入正确的手机号");
            return;
        }

        viewModel.sendSmsCode(phone).observeForever(baseEntity -> {
            if (baseEntity.getSuccess()) {
                binding.codeEt.requestFocus();
                AppHelper.showToast("短信已发送");
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                timer.schedule(new LoginCountdownTask(LoginActivity.this),
                        0, 1000);
            } else {
                AppHelper.showToast(baseEntity.getMessage());
            }
        });
    }

    /**
     * Final server login: the chosen LoginModel is sent as Gson JSON together with the device
     * model. On success the result replaces the stored login model, the login is tracked, and the
     * account, password and type are saved for autoLogin. The meta_tubs_userinfo cookie value then
     * becomes the ticket for loginWithTicket; without a cookie map the screen goes straight to
     * MainActivity.
     */
    public void doLogin(final LoginModel loginModel, final String username, final String password, final String loginType) {
        viewModel.loginWithDevice(new com.google.gson.Gson().toJson(loginModel),
                DeviceHelper.getLoginDeviceModel(context))
                .observeForever(loginModelBaseEntity -> {
                    LogUtils.logInfo("登录接口2", String.valueOf(loginModelBaseEntity.getSuccess()));
                    if (loginModelBaseEntity.getSuccess()) {
                        UtilsKt.successToast("登录成功", 0);
                        UserManager.getInstance().setLoginModel(loginModelBaseEntity.getResultData());
                        Tracker.INSTANCE.trackLogin(username);
                        UserManager.getInstance().saveAccount(username, password, loginType);
                        UserManager.getInstance().saveLoginModel(loginModelBaseEntity.getResultData());
                        if (loginModelBaseEntity.getResultData().getCookie() != null) {
                            String ticket = loginModelBaseEntity.getResultData().getCookie().get("meta_tubs_userinfo");
                            loginWithTicket(ticket);
                        } else {
                            goToMain();
                        }
                    } else {
                        dismissLoadingDialog();
                        AuthUtil.setProgressVisible(false);
                        AppHelper.showToast(loginModelBaseEntity.getMessage());
                    }
                });
    }

    /**
     * Unlike the one-shot requests, this answer is observed with the activity lifecycle. A success
     * caches the style as JSON under the key onCreate reads and applies its banner and
     * registration link. A failure falls back to the cached copy, and with no cache to a default
     * path chosen by app code: "gfy" gives Images/image_page_login.jpg, and a code such as xyz
     * gives Images/image_page_login_xyz.jpg. Every branch ends in showLoginMask with the chosen
     * url.
     */
    public void loadLoginStyle() {
        viewModel.getLoginStyle().observe(this, loginStyleModelBaseEntity -> {
            String url;
            if (loginStyleModelBaseEntity.getSuccess()) {
                LoginStyleModel loginStyleModel = loginStyleModelBaseEntity.getResultData();
                SharedPreferences sp = getSharedPreferences("login_style", Activity.MODE_PRIVATE);
                sp.edit()
                        .putString("login_style", new com.google.gson.Gson().toJson(loginStyleModel))
                        .apply();
                url = loginStyleModel.getImgBannerSrc();
                url = StringUtils.normalizeUrl(url);
                regVisible = Boolean.TRUE.equals(loginStyleModel.getRegVisible());
                regText = loginStyleModel.getRegText();
                regUrl = loginStyleModel.getRegUrl();
                refreshFeatures();
            } else {
                AppHelper.showToast(loginStyleModelBaseEntity.getMessage());
                SharedPreferences sp = getSharedPreferences("login_style", Activity.MODE_PRIVATE);
                String last = sp.getString("login_style", null);
                if (last != null) {
                    // 已存在
                    LoginStyleModel loginStyleModel = new com.google.gson.Gson().fromJson(last, LoginStyleModel.class);
                    url = loginStyleModel.getImgBannerSrc();
                    url = StringUtils.normalizeUrl(url);
                    regVisible = Boolean.TRUE.equals(loginStyleModel.getRegVisible());
                    regText = loginStyleModel.getRegText();
                    regUrl = loginStyleModel.getRegUrl();
                    refreshFeatures();
                } else {
                    // In this branch the registration fields and feature links keep their previous
                    // values.
                    url = "gfy".equals(AppConfig.getAppCode()) ? "Images/image_page_login.jpg" : "Images/image_page_login_" + AppConfig.getAppCode() + ".jpg";
                    url = StringUtils.normalizeUrl(url);
                }

            }
            showLoginMask(url);
        });
    }

    /**
     * Loads the banner and the fixed mask image into the login header. ApplicationVersionSignature
     * ties Glide's cache keys to the app version, so cached images are fetched again after an
     * update, while DiskCacheStrategy.ALL keeps them between launches of the same version.
     */
    public void loadBanner(String url) {
        Glide.with(this)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .signature(ApplicationVersionSignature.obtain(context))
                .into(binding.loginTop.image);

        Glide.with(this)
                .load(StringUtils.normalizeUrl("Images/login_mask.png"))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .signature(ApplicationVersionSignature.obtain(context))
                .into(binding.loginTop.mask);
    }

    /**
     * Shows the banner, then starts the auth SDK with the service phone, the action bar height
     * converted from px to dp, the agreement pages, banner and mask images, the status bar colour
     * and the transparent flag. checkEnv is called only after initAuthSdk has the callback.
     */
    public void showLoginMask(String url) {
        loadBanner(url);
        Log.i("status----", Integer.toHexString(getColor(R.color.common_bg_color)));
        AuthUtil.initAuthSdk(context, getString(R.string.service_phone), DensityUtil.px2dp(context, ImmersionBar.getActionBarHeight(LoginActivity.this)),
                "https://app.vendor.example/MyCenter2/UserPrivacy",
                "https://app.vendor.example/MyCenter2/UserAgreement",
                url,
                StringUtils.normalizeUrl("Images/login_mask.png"),
                getColor(R.color.common_bg_color), transparentStatusBar, new AuthCallback() {
                    @Override
                    public void onTerminalAuthSupported() {
                        // Terminal auth being supported is what makes the apply-trial link appear.
                        registerEnabled = true;
                        refreshFeatures();
                    }

                    @Override
                    public void onTokenObtained(String token) {
                        long curClickTime = System.currentTimeMillis();
                        if (curClickTime - lastClickTime > 1000) {
                            // The token travels as the password argument with an empty username
                            // and type "5", behind the same 1000 ms debounce as the apply-trial
                            // link.
                            login("", token, "5",
                                    DeviceHelper.getDeviceId(context));
                        }
                        lastClickTime = curClickTime;
                    }

                    @Override
                    public void onLoginConfirmed() {
                        AppConstants.startWxLogin();
                    }
                });
        AuthUtil.checkEnv();
    }

    /**
     * Shows a two-level department picker that outside taps cannot cancel. childLists runs
     * parallel to sortModel.getList(): entries whose class is "2" get the shared child list and
     * all others an empty one, so [A class 1, B class 2] becomes [[], children].
     */
    public void showDepartmentPicker(final SortModel sortModel, final LoginModel loginModel, final String loginId, final String pwd, final String loginType) {
        final List<List<SortInfo>> childLists = new ArrayList<>();
        for (int i = 0; i < sortModel.getList().size(); i++) {
            if ("2".equals(sortModel.getList().get(i).getClassX())) {
                childLists.add(sortModel.getChildList());
            } else {
                childLists.add(new ArrayList<SortInfo>());
            }
        }

        OptionsPickerBuilder pcvBuilder = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
        });
        pcvBuilder.setOptionsSelectChangeListener(new com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int option2, int options3) {
                // options1 indexes the top list. option2 is read only for class "2" entries, the
                // ones with children, and selectedSort is cleared otherwise so no earlier child is
                // sent.
                selectedSortC = sortModel.getList().get(options1);
                if ("2".equals(selectedSortC.getClassX())) {
                    selectedSort = childLists.get(options1).get(option2);
                } else {
                    selectedSort = null;
                }
            }
        });
        // The custom layout's submit button does the work; the builder's own select listener is
        // empty.
        pcvBuilder.setLayoutRes(R.layout.pickerview_custom_layout, v -> {
            Button submitBtn = v.findViewById(R.id.submit);
            submitBtn.setOnClickListener(view -> {
                // Nothing happens until a selection with a non-empty cName is set, and the child
                // name is sent as an empty string when none is selected. The picker closes when
                // the update answers, and only a success continues to routeAfterLogin with the
                // original credentials.
                if (selectedSortC != null
                        && !TextUtils.isEmpty(selectedSortC.getcName())) {
                    String childSort = "";
                    if (selectedSort != null) {
                        childSort = selectedSort.getName();
                    }
                    viewModel.updateDepartments(loginModel.getUserId(), selectedSortC.getcName(), childSort).observeForever(stringBaseEntity -> {
                        if (pickerView != null && pickerView.isShowing()) {
                            pickerView.dismiss();
                        }
                        if (stringBaseEntity.getSuccess()) {
                            routeAfterLogin(loginModel, loginId, pwd, loginType);
                        } else {
                            AppHelper.showToast(stringBaseEntity.getMessage());
                        }
                    });
                }
            });
        });
        pcvBuilder.setContentTextSize(20);
        pcvBuilder.isDialog(true);
        pcvBuilder.isCenterLabel(true);
        pcvBuilder.setLineSpacingMultiplier(1.6f);
        pcvBuilder.setOutSideCancelable(false);
        pickerView = pcvBuilder.build();
        pickerView.setPicker(sortModel.getList(), childLists);
        pickerView.show();
    }

    public void uploadDeviceToken(String deviceToken) {
        // TextUtils.isEmpty covers both null and empty tokens; the server's answer is only logged.
        if (TextUtils.isEmpty(deviceToken)) {
            return;
        }
        viewModel.addPushUser(getString(R.string.applicationType), deviceToken).observeForever(objectBaseModel -> Log.i("uploadDeviceToken", String.valueOf(objectBaseModel.data)));
    }

    /**
     * Clears both loading indicators and the auth page, then finishes, so Back from MainActivity
     * does not return to the login screen.
     */
    public void goToMain() {
        dismissLoadingDialog();
        AuthUtil.setProgressVisible(false);
        startActivity(new Intent(context, MainActivity.class));
        AuthUtil.quitLoginPage();
        finish();
    }
}
