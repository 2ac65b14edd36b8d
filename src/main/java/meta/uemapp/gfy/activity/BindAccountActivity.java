/*
 * Drives a bind-and-login screen: the user picks password or SMS mode, and the login call carries
 * the unionId and openId extras from the launching intent. A successful login then runs a chain of
 * nested LiveData observers. It may show a department picker and a company choice, or open
 * SelectCompanyActivity. Otherwise it exchanges the login for a device session and then a
 * ticket-based access token, loads routes and ends in MainActivity. The ToggleViewModel state
 * decides both the input rules and which login branch runs. A java.util.Timer drives the SMS
 * resend countdown.
 */
package meta.uemapp.gfy.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import meta.mhelper.DeviceHelper;
import app.ui.callbacks.BaseActivity;
import app.ui.callbacks.BindAccountCountdownTask;
import app.dialog.CompanySelectDialog;
import app.api.UserManager;
import app.core.util.StringUtils;
import app.core.util.LogUtils;
import app.core.util.RouteManager;
import app.viewmodel.ToggleViewModel;
import app.binding.LoginBinding;
import app.auth.AuthUtil;
import app.util.AppHelper;
import meta.uemapp.gfy.push.PushHelper;

import meta.uemapp.gfy.MainActivity;
import meta.uemapp.gfy.R;
import meta.uemapp.gfy.model.BaseEntity;
import meta.uemapp.gfy.model.LoginModel;
import meta.uemapp.gfy.model.LoginTicketModel;
import meta.uemapp.gfy.model.NormalCompanyInfo;
import meta.uemapp.gfy.model.RouteModel;
import meta.uemapp.gfy.model.SortCInfo;
import meta.uemapp.gfy.model.SortInfo;
import meta.uemapp.gfy.model.SortModel;
import meta.uemapp.tracker.Tracker;

/**
 * 登录页
 */
public class BindAccountActivity extends BaseActivity {

    public LoginBinding binding;
    /**
     * Kept so the picker's own submit button can dismiss it after the department update returns.
     */
    public com.bigkoo.pickerview.view.OptionsPickerView pickerView;
    public ToggleViewModel viewModel;
    /**
     * Last top-level wheel choice; it stays null until the picker's change listener fires.
     */
    public SortCInfo selectedSortC;
    /**
     * Second-level choice, set only when the top-level item has classX "2", otherwise null.
     */
    public SortInfo selectedSort;
    /**
     * Starts at 120 and is set back to 120 in onDestroy whenever a timer exists.
     */
    public int countdownSeconds = 120; // 倒计时秒数
    /**
     * At most one timer at a time: sendSmsCode cancels the previous one before creating another.
     */
    public java.util.Timer countdownTimer;

    /**
     * The binding is inflated here rather than in onCreate. onCreate's setContentView therefore
     * needs this method to have run first, or binding is still null.
     */
    @Override
    public void initStatusBar() {
        binding = LoginBinding.inflate(getLayoutInflater());
        ImmersionBar.with(this)
                .navigationBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .titleBar(binding.titleBar)
                .init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());

        // The view model is scoped to this activity, so every observer below shares one toggle
        // state.
        ToggleViewModel.ToggleViewModelFactory factory = new ToggleViewModel.ToggleViewModelFactory();
        viewModel = new ViewModelProvider(this, factory).get(ToggleViewModel.class);

        binding.back.setOnClickListener(v -> finish());
        binding.smsTab.setOnClickListener(v -> {
            viewModel.setToggle(false);
        });
        binding.pwdTab.setOnClickListener(v -> {
            viewModel.setToggle(true);
        });

        binding.codeText.setOnClickListener(v -> sendSmsCode());
        // Both extras default to an empty string when the intent or the extra is missing. The
        // password branch sends "1" as its eighth parameter and the SMS branch sends "2". Both
        // send the constants "6", "3" and "" in the same positions.
        binding.loginBtn.setOnClickListener(v -> {
            //1.密码登录 2:短信登录
            String unionId = "";
            if (getIntent() != null) {
                if (getIntent().getStringExtra("unionId") != null) {
                    unionId = getIntent().getStringExtra("unionId");
                }
            }
            String openId = "";
            if (getIntent() != null) {
                if (getIntent().getStringExtra("openId") != null) {
                    openId = getIntent().getStringExtra("openId");
                }
            }
            // Boolean.TRUE.equals treats a null toggle value as SMS mode, so the first login
            // attempt before any tab tap goes down the SMS path.
            if (Boolean.TRUE.equals(viewModel.toggleState.getValue())) {
                //密码登录
                String phone = binding.phone.getText().toString();
                String pwd = binding.pwdEt.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    AppHelper.showToast("请输入手机号/账号");
                    return;
                } else if (TextUtils.isEmpty(pwd)) {
                    AppHelper.showToast("请输入密码");
                    return;
                } else {
                    login(phone, pwd, "6", DeviceHelper.getDeviceId(context), unionId, "3", "", "1", openId);
                }
            } else {
                //短信登录
                String phone = binding.phone.getText().toString();
                String code = binding.codeEt.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    AppHelper.showToast("请输入手机号");
                    return;
                } else if (!StringUtils.isValidPhoneNumber(phone)) {
                    AppHelper.showToast("请输入正确的手机号");
                    return;
                } else if (TextUtils.isEmpty(code)) {
                    AppHelper.showToast("请输入验证码");
                    return;
                } else if (code.length() < 4) {
                    AppHelper.showToast("请输入正确的验证码");
                    return;
                } else {
                    login(phone, code, "6", DeviceHelper.getDeviceId(context), unionId, "3", "", "2", openId);
                }
            }
        });

        initObserve();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown field is reset only if a timer was ever started.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownSeconds = 120; // 重置倒计时变量
        }
    }

    /**
     * params[0], params[1] and params[2] are forwarded as phone, pwd and loginType, so loginType
     * here is the constant "6" placed at the third position by the button handler.
     */
    public void login(String... params) {
        showLoadingDialog();
        AuthUtil.setProgressVisible(true);
        viewModel.login(params).observe(this, loginModelBaseEntity -> {
            if (loginModelBaseEntity.getSuccess()) {
                // The department list is fetched only after a successful login. A failed fetch
                // skips the picker and goes straight to navigateAfterLogin.
                viewModel.fetchSortList(loginModelBaseEntity.getResultData()).observe(this, sortModelBaseEntity -> {
                    dismissLoadingDialog();
                    if (sortModelBaseEntity.getSuccess()) {
                        AuthUtil.quitLoginPage();
                        showDepartmentPicker(sortModelBaseEntity.getResultData(), loginModelBaseEntity.getResultData(), params[0], params[1], params[2]);
                    } else {
                        navigateAfterLogin(loginModelBaseEntity.getResultData(), params[0], params[1], params[2]);
                    }
                });
            } else {
                // Only the failure branch clears the loading state here; on success the next stage
                // manages it.
                AppHelper.showToast(loginModelBaseEntity.getMessage());
                dismissLoadingDialog();
                AuthUtil.setProgressVisible(false);
            }
        });
    }

    public void loadRoutes() {
        viewModel.loadRoutes().observe(this, data -> {
            if (data.success) {
                List<RouteModel> list = data.data;
                // A null or empty route list keeps the previously set routes rather than clearing
                // them.
                if (list != null && list.size() != 0) {
                    RouteManager.setRoutes(list);
                }
            } else {
                AppHelper.showToast(data.message);
            }
            // Runs whether or not the route request succeeded, so this is the final step of the
            // token path.
            navigateToMain();
        });
    }

    public void initObserve() {
        viewModel.toggleState.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                // The text is read before the filters change, so the check below can decide
                // whether to keep it under the new mode's rules.
                String phoneTemp = binding.phone.getText().toString();

                // The password tab is highlighted when the toggle is true and the SMS tab when it
                // is false.
                updateTabStyle(binding.pwdTab, value);
                updateTabStyle(binding.smsTab, !value);

                if (value) {
                    binding.phone.setInputType(InputType.TYPE_CLASS_TEXT);
                    binding.phone.setHint(R.string.login_account_hint);
                    binding.pwdLl.setVisibility(View.VISIBLE);
                    binding.codeLl.setVisibility(View.INVISIBLE);

                    // Each inserted chunk is tested as a whole: returning "" drops it and
                    // returning null accepts it. Pasting "ab-c" therefore inserts nothing, not
                    // "abc".
                    InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> {
                        if (!StringUtils.isAlphanumeric(source.toString())) {
                            return "";
                        }
                        return null;
                    };
                    binding.phone.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(20)});
                    // Text that fails the username rule is cleared when switching into password
                    // mode.
                    if (!StringUtils.isValidUsername(phoneTemp)) {
                        binding.phone.setText("");
                    }
                } else {
                    binding.phone.setInputType(InputType.TYPE_CLASS_PHONE);
                    binding.phone.setHint(R.string.login_phone_hint);
                    binding.pwdLl.setVisibility(View.INVISIBLE);
                    binding.codeLl.setVisibility(View.VISIBLE);

                    InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> {
                        if (!StringUtils.isDigitsOnly(source.toString())) {
                            return "";
                        }
                        return null;
                    };
                    // Caps input at 11 characters. Switching from password mode with "abc123"
                    // clears the field because it fails isValidPhoneNumber.
                    binding.phone.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(11)});
                    if (!StringUtils.isValidPhoneNumber(phoneTemp)) {
                        binding.phone.setText("");
                    }
                }
            }
        });
    }

    public void navigateAfterLogin(LoginModel data, String phone, String pwd, String loginType) {
        // When getService is true, the company choice is handed to SelectCompanyActivity, with the
        // view model's encoding info passed along. Otherwise the company list is checked in this
        // screen.
        if (data.getService()) {
            Intent intent = new Intent(context, SelectCompanyActivity.class);
            intent.putExtra("loginModel", data);
            intent.putExtra("phone", phone);
            intent.putExtra("pwd", pwd);
            intent.putExtra("loginType", loginType);
            intent.putExtra("encodingInfo", viewModel.getInfo());
            startActivity(intent);
        } else {
            checkCompanyAndLogin(data, phone, pwd, loginType);
        }
    }

    /**
     * Selected tabs use 18 sp, a dark colour and fake bold; unselected tabs use 16 sp and grey.
     */
    public void updateTabStyle(TextView textView, boolean isSelected) {
        if (isSelected) {
            textView.setTextSize(18); // 选中时字体大些
            textView.setTextColor(Color.parseColor("#cc000000"));
            textView.getPaint().setFakeBoldText(true);
        } else {
            textView.setTextSize(16); // 未选中字体小些
            textView.setTextColor(Color.parseColor("#ff737373"));
            textView.getPaint().setFakeBoldText(false);
        }
    }

    public void showDepartmentPicker(SortModel sortModel, LoginModel loginModel, String phone, String pwd, String loginType) {
        // childLists runs parallel to sortModel.getList(). Each classX "2" entry gets the same
        // shared child list, and every other entry gets an empty list. For example, [A(class 1),
        // B(class 2)] gives [[], childList], so only B shows a second wheel.
        final List<List<SortInfo>> childLists = new ArrayList<>();
        for (int i = 0; i < sortModel.getList().size(); i++) {
            if ("2".equals(sortModel.getList().get(i).getClassX())) {
                childLists.add(sortModel.getChildList());
            } else {
                childLists.add(new ArrayList<>());
            }
        }

        // The builder's own select callback is empty; the confirmation is handled by btnSubmit in
        // the custom layout.
        com.bigkoo.pickerview.builder.OptionsPickerBuilder builder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
        });
        builder.setOptionsSelectChangeListener(new com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                // options2 indexes childLists for the chosen top-level item, which is non-empty
                // only for classX "2".
                selectedSortC = sortModel.getList().get(options1);
                if ("2".equals(selectedSortC.getClassX())) {
                    selectedSort = childLists.get(options1).get(options2);
                } else {
                    selectedSort = null;
                }
            }
        });
        builder.setLayoutRes(R.layout.dialog_finance, v -> {
            Button btnSubmit = v.findViewById(R.id.btnSubmit);
            btnSubmit.setOnClickListener(view -> {
                // Submit does nothing unless the change listener has set a top-level choice with a
                // non-empty cName. A missing child choice is sent as an empty string.
                if (selectedSortC != null && !TextUtils.isEmpty(selectedSortC.getcName())) {
                    String childName = "";
                    if (selectedSort != null) {
                        childName = selectedSort.getName();
                    }
                    viewModel.updateDepartments(loginModel.getUserId(), selectedSortC.getcName(), childName).observe(this, baseEntity -> {
                        // The picker is dismissed whatever the update result; only success
                        // continues the login flow.
                        if (pickerView != null && pickerView.isShowing()) {
                            pickerView.dismiss();
                        }
                        if (baseEntity.getSuccess()) {
                            navigateAfterLogin(loginModel, phone, pwd, loginType);
                        } else {
                            AppHelper.showToast(baseEntity.getMessage());
                        }
                    });
                }
            });
        });
        builder.setContentTextSize(20);
        builder.isDialog(true);
        builder.isCenterLabel(true);
        builder.setLineSpacingMultiplier(1.6f);
        // Outside taps cannot close the dialog, so leaving it goes through submit.
        builder.setOutSideCancelable(false);

        pickerView = builder.build();

        pickerView.setPicker(sortModel.getList(), childLists);

        pickerView.show();
    }

    /**
     * Uses the account to fetch the companies it belongs to. A null or empty list logs in
     * directly; otherwise the user must pick one in a dialog.
     */
    public void checkCompanyAndLogin(LoginModel data, String phone, String pwd, String loginType) {
        viewModel.getCompanies(data.getAccount()).observe(this, new Observer<BaseEntity<List<NormalCompanyInfo>>>() {
            @Override
            public void onChanged(BaseEntity<List<NormalCompanyInfo>> listBaseEntity) {
                if (listBaseEntity.getSuccess()) {
                    if (listBaseEntity.getResultData() == null || listBaseEntity.getResultData().size() == 0) {
                        loginWithAccount(data, phone, pwd, loginType);
                    } else {
                        AuthUtil.quitLoginPage();
                        CompanySelectDialog dialog = new CompanySelectDialog(context, R.style.PublicDialog, listBaseEntity.getResultData());
                        // Choosing the current company skips the server call. Any other choice
                        // first sets it as the default, and only after that succeeds does it log
                        // in.
                        dialog.setListener(value -> {
                            dialog.dismiss();
                            // 判断选择的账号和当前账号是否为同一个，如果不是，需要切换
                            if (data.getCompanyId() != null && data.getCompanyId().equals(value.getCompanyId())) {
                                //选择的主体与当前主体一致
                                loginWithAccount(data, phone, pwd, loginType);
                            } else {
                                viewModel.setDefaultCompany(data.getAccount(), value.getCompanyId()).observe(BindAccountActivity.this, baseEntity -> {
                                    if (baseEntity.getSuccess()) {
                                        // The company id and name are written into data before
                                        // loginWithAccount serialises it, so the device login
                                        // carries the newly chosen company.
                                        data.setCompanyId(value.getCompanyId());
                                        data.setCompanyName(value.getCompanyName());
                                        loginWithAccount(data, phone, pwd, loginType);
                                    } else {
                                        AppHelper.showToast(baseEntity.getMessage());
                                    }
                                });
                            }
                        });
                        dialog.show();
                    }
                } else {
                    AppHelper.showToast(listBaseEntity.getMessage());
                    dismissLoadingDialog();
                    AuthUtil.setProgressVisible(false);
                }
            }
        });
    }

    public void uploadDeviceToken(String token) {
        // A null or empty token skips the upload; the result of the upload is only logged.
        if (TextUtils.isEmpty(token)) return;
        viewModel.addPushUser(getString(R.string.applicationType), token).observe(this, data -> Log.i("uploadDeviceToken", String.valueOf(data.data)));
    }

    public void loginWithAccount(LoginModel data, String phone, String pwd, String loginType) {
        // The whole LoginModel is sent as Gson JSON together with the device model from
        // DeviceHelper.
        viewModel.loginWithDevice(new Gson().toJson(data), DeviceHelper.getLoginDeviceModel(context)).observe(this, (result) -> {
            LogUtils.logInfo("登录接口4", String.valueOf(result.getSuccess()));
            if (result.getSuccess()) {
                AppHelper.showToast("登录成功，微信已绑定");
                // On success the login result is stored and the account is saved with its
                // loginType before any navigation.
                UserManager.getInstance().setLoginInfo(result.getResultData());
                // 账号登录成功后数据上报
                Tracker.INSTANCE.trackLogin(phone);
                UserManager.getInstance().saveAccount(phone, pwd, loginType);
                UserManager.getInstance().saveLoginInfo(result.getResultData());
                // With a cookie map, its "meta_tubs_userinfo" value is exchanged for an access
                // token. Without one, it goes straight to MainActivity.
                if (result.getResultData().getCookie() != null) {
                    String tokenId = result.getResultData().getCookie().get("meta_tubs_userinfo");
                    handleTokenLogin(tokenId);
                } else {
                    navigateToMain();
                }
            } else {
                dismissLoadingDialog();
                AuthUtil.setProgressVisible(false);
                AppHelper.showToast(result.getMessage());
            }
        });
    }

    /**
     * The phone checks match the SMS login branch, so a code is requested only for a number that
     * passes isValidPhoneNumber.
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
        viewModel.sendSmsCode(phone).observe(this, data -> {
            if (data.getSuccess()) {
                binding.codeEt.requestFocus();
                AppHelper.showToast("短信已发送");
                // The previous timer is cancelled first, so a second send does not leave two tasks
                // ticking.
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                }
                countdownTimer = new java.util.Timer();
                // The task is given this activity and starts at once, then repeats every 1000 ms
                // on the timer's own background thread.
                countdownTimer.schedule(new BindAccountCountdownTask(BindAccountActivity.this), 0, 1000);
            } else {
                AppHelper.showToast(data.getMessage());
            }
        });
    }

    public void handleTokenLogin(String tokenId) {
        showLoadingDialog();
        // A null response and a failed one both go directly to MainActivity. On success the access
        // token is stored, the push token is uploaded and the routes are loaded, which also ends
        // in navigateToMain.
        viewModel.loginTicket(tokenId).observe(this, data -> {
            dismissLoadingDialog();
            if (data != null && data.success) {
                LoginTicketModel ticketModel = data.data;
                UserManager.getInstance().setAccessToken(ticketModel.getAccessToken());
                // 上传推送token
                String deviceToken = PushHelper.getDeviceToken(context);
                uploadDeviceToken(deviceToken);
                loadRoutes();
            } else {
                navigateToMain();
            }
        });
    }

    public void navigateToMain() {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the existing task, so this login screen is
        // removed and back does not return to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
