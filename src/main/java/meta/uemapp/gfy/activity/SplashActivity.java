/*
 * Startup screen: settles duplicate launches, privacy consent, SDK setup, update checking and
 * automatic login, and then routes to the login or main screen. In onCreate, a launcher relaunch
 * into an existing task or a package whose name ends in "custom" leaves immediately. Otherwise the
 * notification click handler is attached and the splash image may be shown. Consent, already
 * stored or given in the dialog, runs initSdks(), which ends in checkUpdate(). checkUpdate either
 * shows an update dialog whose listener calls autoLogin(), or calls autoLogin() directly. After
 * one second autoLogin() runs a login and a device login, then exchanges the ticket and loads
 * routes before gotoMain(); any login failure goes to LoginActivity.
 */
package meta.uemapp.gfy.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.message.UmengNotifyClick;
import com.umeng.message.entity.UMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import meta.mhelper.DeviceHelper;
import app.ui.callbacks.BaseActivity;
import meta.uemapp.gfy.appcode.AppConfig;
import app.util.AppHelper;
import app.util.UpdateChecker;
import app.binding.ImageLayoutBinding;
import app.dialog.PrivacyDialog;
import app.dialog.UpdateDialog;
import app.api.UserManager;
import app.core.util.ApkInstaller;
import app.core.util.LogUtils;
import app.core.util.RouteManager;
import app.core.util.StringUtils;
import meta.uemapp.gfy.push.PushHelper;
import app.viewmodel.PushUpdateViewModel;

import meta.uemapp.gfy.MainActivity;
import meta.uemapp.common.R;
import meta.uemapp.gfy.model.BaseEntity;
import meta.uemapp.gfy.model.BaseModel;
import meta.uemapp.gfy.model.LoginModel;
import meta.uemapp.gfy.model.LoginTicketModel;
import meta.uemapp.gfy.model.NotifyModel;
import meta.uemapp.gfy.model.OldUpdateBean;
import meta.uemapp.gfy.model.RouteModel;
import meta.uemapp.gfy.model.UpdateModel;
import meta.uemapp.gfy.model.UserModel;
import meta.uemapp.tracker.Tracker;

public class SplashActivity extends BaseActivity {
    public PushUpdateViewModel viewModel;
    /**
     * Created at most once, so a repeated update-check result does not stack dialogs.
     */
    public UpdateDialog updateDialog;

    /**
     * A notification click's raw payload is parsed with Gson into NotifyModel, and the extra's url
     * is stored in AppHelper.appName. The hooks in onCreate and onNewIntent feed intents to this
     * handler.
     */
    public final UmengNotifyClick notifyClickListener = new UmengNotifyClick() {
        @Override
        public void onMessage(UMessage msg) {
            String msgJson = msg.getRaw().toString();
            Gson gson = new Gson();
            NotifyModel notifyModel = gson.fromJson(msgJson, NotifyModel.class);
            if (notifyModel != null && notifyModel.getExtra() != null) {
                AppHelper.appName = notifyModel.getExtra().getUrl();
            }
            Log.d("PushHelper", "msg: " + msgJson);
        }
    };

    //检查升级
    public void checkUpdate() {
        viewModel.checkUpdate(getPackageName(),
                AppConfig.getAppCode(),
                DeviceHelper.getAppVersion(context))
                .observe(this, new Observer<BaseModel<UpdateModel>>() {
                    @Override
                    public void onChanged(BaseModel<UpdateModel> model) {
                        // A null or failed check falls back to UpdateChecker and continues with
                        // login, so an update-check failure never blocks startup.
                        if (model == null || !model.success) {
                            UpdateChecker.checkUpdate(SplashActivity.this);
                            autoLogin();
                            return;
                        }

                        UpdateModel update = model.data;

                        // 根据远程版本号判断是否需要升级
                        boolean needUpdate = StringUtils.isVersionNewer(
                                update.getVersion(),
                                DeviceHelper.getAppVersion(context));
                        // The comparison is remote version against installed version; only a
                        // strictly newer remote triggers the update path.
                        if (needUpdate) {
                            // This runs only while ApkInstaller.apkPath is unset. After the
                            // download directory is prepared, an APK already at that path that is
                            // under 100000 bytes or fails archive validation is deleted, so an
                            // incomplete file is not reused.
                            if(TextUtils.isEmpty(ApkInstaller.apkPath)){
                                ApkInstaller.prepareDownloadDir(context,update.getApkPath());
                                File apkFile = new File(ApkInstaller.apkPath);
                                if(apkFile.exists() && (apkFile.length() < 100000 || !ApkInstaller.isArchiveValid(context, ApkInstaller.apkPath)) ){
                                    Log.e("update-----", "apk size error, file would be deleted");
                                    apkFile.delete();
                                }
                            }
                            // A forced update passes the remote version as the third argument, and
                            // a non-forced one passes "0.0.0". The description is passed as both
                            // the second and the fourth argument.
                            OldUpdateBean updateBean = new OldUpdateBean(model.data.getApkPath(),
                                    model.data.getDescription(),
                                    model.data.getForceUpdate() ?
                                            model.data.getVersion() : "0.0.0",
                                    model.data.getDescription(),
                                    model.data.getVersion());
                            if (updateDialog == null) {
                                updateDialog = new UpdateDialog(SplashActivity.this,
                                        R.style.dialog_base
                                        , updateBean);
                                // Login continues only through this listener once the dialog
                                // reports back. On this path UpdateChecker is not called.
                                updateDialog.setListener(() -> autoLogin());
                                updateDialog.show();
                            }
                        } else {
                            UpdateChecker.checkUpdate(SplashActivity.this);
                            //不需要更新 走登录流程
                            autoLogin();
                        }
                    }
                });
    }

    public void gotoLogin(){
        startActivity(new Intent(context, LoginActivity.class));
        finish();
        // The fade transition is applied after finish() so the switch to the login screen fades
        // instead of sliding.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void showPrivacyDialog(){
        PrivacyDialog dialog = new PrivacyDialog(context, R.style.dialog_base);
        dialog.setListener(()->{
            PushHelper.onPrivacyAgreed(this);
            initSdks();
        });
        dialog.show();
    }

    public void autoLogin(){
        // The no-argument Handler binds to the calling thread's looper, here the main thread. The
        // login flow starts 1000 ms after the call.
        new Handler().postDelayed(()->{
            if (UserManager.getInstance().needLogin()) {
                gotoLogin();
            } else {
                String account = UserManager.getInstance().getAccount();
                String pwd = UserManager.getInstance().getPassword();
                String loginType = UserManager.getInstance().getLoginType();

                UserModel user = UserManager.getInstance().getUser();
                // For stored login types "2", "3", "5" and "6", the account and aesData are taken
                // from the saved user and the type is sent as "3". Any other type uses the saved
                // account and password unchanged.
                if ("2".equals(loginType) || "3".equals(loginType) || "5".equals(loginType) || "6".equals(loginType)) {
                    account = user.getUserInfo().getAccount();
                    pwd = user.getAesData();
                    loginType = "3";
                }
                // phone holds the account finally sent, which is the value passed to trackLogin in
                // the nested callback.
                String phone = account;
                viewModel.login(account, pwd, loginType, DeviceHelper.getDeviceId(context))
                        .observe((LifecycleOwner) context, new Observer<BaseEntity<LoginModel>>() {
                            @Override
                            public void onChanged(BaseEntity<LoginModel> model) {
                                if (model.getSuccess()) {
                                    //登录1
                                    viewModel.loginWithDevice(new Gson().toJson(model.getResultData()), DeviceHelper.getLoginDeviceModel(context)).observe((LifecycleOwner) context, new Observer<BaseEntity<UserModel>>() {
                                        @Override
                                        public void onChanged(BaseEntity<UserModel> userEntity) {
                                            dismissLoadingDialog();
                                            LogUtils.logInfo("登录接口1", new Gson().toJson(userEntity));
                                            if (userEntity.getSuccess()) {
                                                UserManager.getInstance().setUser(userEntity.getResultData());
                                                Tracker.INSTANCE.trackLogin(phone);
                                                UserManager.getInstance().saveUser(userEntity.getResultData());
                                                // onAutoLogin is called only after the user is both
                                                // set in memory and saved.
                                                UserManager.getInstance().onAutoLogin();
                                                //jump to main

                                                if (userEntity.getResultData().getCookie() != null) {
                                                    String loginTicket = userEntity.getResultData().getCookie().get("meta_tubs_userinfo");
                                                    loginWithTicket(loginTicket);
                                                } else {
                                                    gotoMain();
                                                }

                                            } else {
                                                // Either login step failing shows the server message
                                                // and falls back to the manual login screen.
                                                AppHelper.showToast(userEntity.getMessage());
                                                gotoLogin();
                                            }
                                        }
                                    });
                                } else {
                                    AppHelper.showToast(model.getMessage());
                                    gotoLogin();
                                }

                            }
                        });
             }
        },1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void loadRoutes() {
        viewModel.loadRoutes().observe(this, new Observer<BaseModel<List<RouteModel>>>() {
            @Override
            public void onChanged(BaseModel<List<RouteModel>> model) {
                if (!model.success) {
                    AppHelper.showToast(model.message);
                } else if (model.data != null && model.data.size() != 0) {
                    RouteManager.setRoutes(model.data);
                }
                gotoMain();
            }
        });
    }

    public void loginWithTicket(String loginTicket) {
        viewModel.loginTicket(loginTicket).observe(this, new Observer<BaseModel<LoginTicketModel>>() {
            @Override
            public void onChanged(BaseModel<LoginTicketModel> model) {
                // A null or failed ticket reply still opens the main screen, only without an
                // access token or loaded routes.
                if (model == null || !model.success) {
                    gotoMain();
                    return;
                }
                LoginTicketModel loginTicketModel = model.data;
                UserManager.getInstance().setAccessToken(loginTicketModel.getAccessToken());
                // Routes load before the push-token upload, but both are asynchronous. Only the
                // route callback navigates, so the upload result is not awaited.
                loadRoutes();
                uploadDeviceToken(PushHelper.getDeviceToken(SplashActivity.this));
            }
        });
    }

    public void initSdks(){
        // AppConfig is initialised before crash reporting and the update check, since checkUpdate
        // reads AppConfig.getAppCode().
        AppConfig.init();
        // 初始化bugly
        Bugly.init(getApplication(), getApplication().getString(R.string.bugly_key), false);
        // The crash reporter receives the same device id that the login requests send.
        CrashReport.setDeviceId(this, DeviceHelper.getDeviceId(this));
        // 检查升级
        checkUpdate();
    }

    public void uploadDeviceToken(String deviceToken) {
        // An empty push token skips the upload. The reply is only logged.
        if (TextUtils.isEmpty(deviceToken)) {
            return;
        }
        final String xToken = getString(R.string.x_token);
        viewModel.addPushUser(xToken, deviceToken).observe(this, new Observer<BaseModel<Boolean>>() {
            @Override
            public void onChanged(BaseModel<Boolean> model) {
                Log.i("uploadDeviceToken", String.valueOf(model.data));
            }
        });
    }

    @Override
    public void initStatusBar(){
        // The splash is shown full screen with the navigation bar hidden.
        ImmersionBar.with(this).fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
    }


    public void gotoMain() {
        // Unlike the login path, this starts MainActivity without clearing the task; finish()
        // removes the splash from the back stack.
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the app already has a task, a fresh launcher MAIN intent would open a second splash
        // on top of it. Finishing returns the user to the existing task instead, while other
        // intents, such as notification opens, proceed.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        // Package names ending in "custom" skip this flow entirely and start CustomActivity.
        if(getPackageName().endsWith("custom")){
           startActivity(new Intent(context, CustomActivity.class));
           finish();
            return;
        }
        notifyClickListener.onCreate(this, getIntent());

        ImageLayoutBinding splashImageBinding = ImageLayoutBinding.inflate(getLayoutInflater(), null, false);
        setContentView(splashImageBinding.getRoot());
        viewModel = new ViewModelProvider(this, new PushUpdateViewModel.PushUpdateViewModelFactory()).get(PushUpdateViewModel.class);

        List<String> imageList = new ArrayList<>();
        imageList.add("gfy");
        imageList.add("dfzc");
        imageList.add("cczc");
        imageList.add("zyjs");
        imageList.add("ztjs");
        imageList.add("cdbgx");
        imageList.add("zgjb");
        imageList.add("dbdl");
        //这里是启动页
        if (Build.VERSION.SDK_INT >= 31 || imageList.contains(AppConfig.getAppCode())) {
            splashImageBinding.image.getRoot().setVisibility(View.VISIBLE);
        }

        //隐私同意才初始化
        if (AppHelper.getMetaPref("confirmPrivacyPolicy").equals("true")) {
            PushHelper.init(this);
            initSdks();
        } else {
            showPrivacyDialog();
        }


    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // New intents delivered to the running splash are also passed to the notification click
        // handler.
        notifyClickListener.onNewIntent(intent);
    }

}
