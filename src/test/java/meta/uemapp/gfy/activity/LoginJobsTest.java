package meta.uemapp.gfy.activity;

import static meta.uemapp.gfy.AppRun.click;
import static meta.uemapp.gfy.AppRun.texts;
import static meta.uemapp.gfy.AppRun.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Process;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.util.List;

import app.api.UserManager;
import app.dialog.PrivacyDialog;
import app.dialog.UpdateDialog;
import app.util.AppHelper;
import meta.uemapp.gfy.AppRun;
import meta.uemapp.gfy.Backend;
import meta.uemapp.gfy.MainActivity;
import meta.uemapp.gfy.R;
import meta.uemapp.gfy.model.OldUpdateBean;
import meta.uemapp.gfy.wxapi.WXEntryActivity;

/**
 * The launch (privacy consent, the update offer, the stored login) and the logins (password, SMS
 * code, one-click number, WeChat, departments and company, a service account's company, a first or
 * forgotten password), each run from the app's start against the stand-in server, as a user drives
 * the screens.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    @Rule
    public Backend backend = new Backend();

    AppRun run;

    @After
    public void clear() {
        System.clearProperty("auth.token");
    }

    // ------------------------------------------------------------------ launch

    @Test
    public void firstRunShowsThePrivacyDialog() throws Exception {
        run = AppRun.launch().pump(300);
        assertTrue(run.top() instanceof SplashActivity);
        assertTrue(AppRun.texts().contains("用户协议与隐私政策"));
        assertTrue(AppRun.texts().stream().anyMatch(s -> s.contains("请您在使用（或继续使用）我们的产品或服务前仔细阅读本《隐私政策》及《用户协议》")));
        assertTrue(AppRun.texts().containsAll(List.of("不同意", "同意")));
        // the first 《隐私政策》, which the text says to tap for the details, opens the policy
        TextView content = AppRun.dialog(PrivacyDialog.class).findViewById(R.id.privacy_content);
        Spanned text = (Spanned) content.getText();
        int first = text.toString().indexOf("《隐私政策》");
        ClickableSpan[] links = text.getSpans(first, first + 1, ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(content);
        assertTrue(AppRun.nextStarted().getStringExtra("url").endsWith("/MyCenter2/UserPrivacy"));
    }

    @Test
    public void refusingEndsTheApp() {
        run = AppRun.launch().pump(300);
        click(R.id.not_agree);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse("true".equals(AppHelper.getMetaPref("confirmPrivacyPolicy")));
    }

    @Test
    public void aNewerVersionShowsItsNotesAndNotNowGoesOnToLogin() {
        SplashActivity splash = launchAgreed();
        assertTrue(AppRun.texts().contains("v1.1.0"));
        assertTrue(AppRun.texts().stream().anyMatch(s -> s.contains("新增服务大厅")));
        splash.updateDialog.binding.notUpdate.performClick();
        run.pump(1500);
        assertTrue(run.top() instanceof LoginActivity);
    }

    @Test
    public void aForcedUpdateOffersNoWayOn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        UpdateDialog dialog = new UpdateDialog(splash, R.style.dialog_base,
                new OldUpdateBean("http://127.0.0.1/app.apk", "重要安全更新", "9.0.0", "重要安全更新", "9.0.0"));
        dialog.show();
        assertEquals(View.GONE, dialog.binding.notUpdate.getVisibility());
        assertTrue(AppRun.texts().contains("重要安全更新"));
    }

    @Test
    public void aFailedDownloadGoesOnToLogin() {
        SplashActivity splash = launchAgreed();
        backend.server.stop();
        splash.updateDialog.binding.update.performClick();
        run.pump(3000);
        assertTrue(toast().startsWith("Failed to connect"));
        assertTrue(run.top() instanceof LoginActivity);
    }

    @Test
    public void aFailedUpdateCheckGoesOnToLogin() {
        AppHelper.putMetaPref("confirmPrivacyPolicy", "true");
        backend.server.stop();
        run = AppRun.launch().pump(3000);
        assertTrue(run.top() instanceof LoginActivity);
    }

    @Test
    public void theStoredLoginLogsInAtLaunch() {
        loginBySms("13800000001");
        assertOpened(MainActivity.class);
        String token = UserManager.getInstance().getToken();
        launchAgreed().updateDialog.binding.notUpdate.performClick();
        run.pump(3000);
        assertOpened(MainActivity.class);
        assertFalse(token.equals(UserManager.getInstance().getToken()));
    }

    @Test
    public void aStoredLoginThatNoLongerHoldsLandsOnLogin() {
        loginBySms("13800000001");
        UserManager.getInstance().getUser().aesData = "expired";
        launchAgreed().updateDialog.binding.notUpdate.performClick();
        run.pump(3000);
        assertTrue(run.top() instanceof LoginActivity);
        assertEquals("登录信息已失效，请重新登录", toast());
    }

    // ------------------------------------------------------------------ login screen

    @Test
    public void theLoginStyleGivesTheLinks() {
        LoginActivity login = toLogin();
        assertTrue(texts(login.binding.featureLl).containsAll(List.of("申请试用", "注册账号")));
        login.binding.pwdTab.performClick();
        run.pump(100);
        assertTrue(texts(login.binding.featureLl).contains("修改密码"));
        link(login, "注册账号").performClick();
        run.pump(300);
        assertTrue(run.top() instanceof WebActivity);
        assertEquals(backend.server.url() + "/Authentication/Reg.aspx?c=10001", run.top().getIntent().getStringExtra("url"));
    }

    @Test
    public void loginIsBlockedUntilTheAgreementIsTicked() {
        LoginActivity login = toLogin();
        login.binding.pwdTab.performClick();
        login.binding.phone.setText("zhangsan");
        login.binding.pwdEt.setText("123456");
        login.binding.loginBtn.performClick();
        run.pump(500);
        assertEquals("请同意用户协议和隐私政策", toast());
        assertTrue(run.top() instanceof LoginActivity);
    }

    @Test
    public void passwordLogin() {
        loginWithPassword("zhangsan", "123456");
        assertOpened(MainActivity.class);
        assertEquals("1", UserManager.getInstance().getLoginType());
        assertFalse(UserManager.getInstance().getToken().isEmpty());
        assertEquals("1001", UserManager.getInstance().getUser().getUserInfo().getCompanyId());
    }

    @Test
    public void aWrongPasswordOrADisabledAccountIsRefused() {
        loginWithPassword("zhangsan", "654321");
        assertEquals("账号或密码错误", toast());
        assertTrue(run.top() instanceof LoginActivity);
        LoginActivity login = (LoginActivity) run.top();
        login.binding.phone.setText("zhouqi");
        login.binding.loginBtn.performClick();
        run.pump(1000);
        assertEquals("您的账号已经被禁用，请联系管理员解除限制", toast());
    }

    @Test
    public void aFirstLoginSetsThePasswordFirst() {
        loginWithPassword("lisi", "000000");
        ChangePwdActivity change = (ChangePwdActivity) run.top();
        assertTrue(change.getIntent().getBooleanExtra("isFirstLogin", false));
        assertEquals(View.GONE, change.binding.phoneLl.getVisibility());
        change.binding.pwdEt.setText("Li@20240");
        change.binding.pwdAgainEt.setText("Li@2024");
        change.binding.changePwdBtn.performClick();
        assertEquals("请输入相同的密码", toast());
        change.binding.pwdAgainEt.setText("Li@20240");
        change.binding.changePwdBtn.performClick();
        run.pump(1000);
        assertEquals("密码修改成功，请使用新密码重新登录", toast());
        assertTrue(run.top() instanceof LoginActivity);
        login((LoginActivity) run.top(), "lisi", "Li@20240");
        assertOpened(MainActivity.class);
    }

    @Test
    public void smsCodeLogin() {
        LoginActivity login = toLogin();
        tickAgreement(login);
        login.binding.phone.setText("13800000001");
        login.binding.codeText.performClick();
        run.pump(1500);
        assertEquals("短信已发送", toast());
        assertFalse(login.binding.codeText.isEnabled());
        assertTrue(login.binding.codeText.getText().toString().matches("1[01]\\d秒"));
        login.binding.codeEt.setText("12");
        login.binding.loginBtn.performClick();
        assertEquals("请输入正确的验证码", toast());
        login.binding.codeEt.setText(backend.server.smsCode("13800000001"));
        login.binding.loginBtn.performClick();
        run.pump(3000);
        assertOpened(MainActivity.class);
        assertEquals("2", UserManager.getInstance().getLoginType());
    }

    @Test
    public void oneClickNumberLogin() throws InterruptedException {
        System.setProperty("auth.token", "NA-13800000004");
        LoginActivity login = toLogin();
        link(login, "申请试用").performClick();
        Thread.sleep(1600); // the user confirms on the number's sign-in page
        run.pump(3000);
        assertOpened(MainActivity.class);
        assertEquals("cas01", UserManager.getInstance().getUser().getUserInfo().getAccount());
    }

    @Test
    public void weChatLoginOfABoundAccount() {
        LoginActivity login = toLogin();
        tickAgreement(login);
        weChatAnswers(login, "WX-CODE-ZHANGSAN");
        assertOpened(MainActivity.class);
        assertEquals("zhangsan", UserManager.getInstance().getUser().getUserInfo().getAccount());
    }

    @Test
    public void departmentsAndCompanyAreChosenOnTheWay() {
        loginWithPassword("wangwu", "Wang@20240");
        assertTrue(AppRun.texts().contains("请选择"));
        click(R.id.submit);
        run.pump(1000);
        clickRow("示例市总工会");
        run.pump(100);
        click(R.id.confirm_btn);
        run.pump(3000);
        assertOpened(MainActivity.class);
        assertEquals("1001", UserManager.getInstance().getUser().getUserInfo().getCompanyId());
        assertNotNull(UserManager.getInstance().mCookieJar);
    }

    @Test
    public void aServiceAccountSearchesItsCompany() {
        loginWithPassword("kefu01", "Kefu@2024");
        SelectCompanyActivity select = (SelectCompanyActivity) run.top();
        select.binding.searchEt.setText("没有这家");
        select.binding.search.performClick();
        run.pump(1000);
        assertEquals(1, select.companies.size());
        select.binding.searchEt.setText("新区");
        select.binding.search.performClick();
        run.pump(1000);
        clickRow("示例市新区总工会");
        select.binding.confirmBtn.performClick();
        run.pump(3000);
        assertOpened(MainActivity.class);
        assertEquals("1004", UserManager.getInstance().getUser().getUserInfo().getCompanyId());
    }

    @Test
    public void anUnboundWeChatIsBoundToAnAccount() {
        LoginActivity login = toLogin();
        tickAgreement(login);
        weChatAnswers(login, "WX-CODE-NEW");
        BindAccountActivity bind = (BindAccountActivity) run.top();
        assertEquals("wx-union-new", bind.getIntent().getStringExtra("unionId"));
        bind.binding.pwdTab.performClick();
        run.pump(100);
        bind.binding.phone.setText("cas01");
        bind.binding.pwdEt.setText("Cas@20240");
        bind.binding.loginBtn.performClick();
        run.pump(3000);
        assertOpened(MainActivity.class);
        assertEquals("6", UserManager.getInstance().getLoginType());
    }

    @Test
    public void aForgottenPasswordIsResetByCode() {
        LoginActivity login = toLogin();
        tickAgreement(login);
        login.binding.pwdTab.performClick();
        run.pump(100);
        link(login, "修改密码").performClick();
        run.pump(300);
        ChangePwdActivity change = (ChangePwdActivity) run.top();
        change.binding.phone.setText("13800000001");
        change.binding.codeText.performClick();
        run.pump(1000);
        change.binding.codeEt.setText(backend.server.smsCode("13800000001"));
        change.binding.pwdEt.setText("New@20240");
        change.binding.pwdAgainEt.setText("New@20240");
        change.binding.changePwdBtn.performClick();
        run.pump(1000);
        assertEquals("密码修改成功，请使用新密码重新登录", toast());
        assertTrue(change.isFinishing());
        login(login, "13800000001", "New@20240");
        assertOpened(MainActivity.class);
    }

    // ------------------------------------------------------------------ helpers

    SplashActivity launchAgreed() {
        run = AppRun.launchAgreed();
        return (SplashActivity) run.top();
    }

    LoginActivity toLogin() {
        run = AppRun.launchAgreed();
        return run.toLogin();
    }

    void loginWithPassword(String account, String pwd) {
        LoginActivity login = toLogin();
        tickAgreement(login);
        login.binding.pwdTab.performClick();
        run.pump(100);
        login(login, account, pwd);
    }

    void login(LoginActivity login, String account, String pwd) {
        login.binding.phone.setText(account);
        login.binding.pwdEt.setText(pwd);
        login.binding.loginBtn.performClick();
        run.pump(3000);
    }

    void loginBySms(String phone) {
        LoginActivity login = toLogin();
        tickAgreement(login);
        login.binding.phone.setText(phone);
        login.binding.codeText.performClick();
        run.pump(500);
        login.binding.codeEt.setText(backend.server.smsCode(phone));
        login.binding.loginBtn.performClick();
        run.pump(3000);
    }

    void tickAgreement(LoginActivity login) {
        login.binding.privacyChkRl.performClick();
        run.pump(100);
        assertTrue(login.binding.privacyChk.isChecked());
    }

    /** WeChat hands its sign-in code to the app's entry activity, as after the user's consent there. */
    void weChatAnswers(LoginActivity login, String code) {
        login.binding.otherLogin.wxLogin.performClick();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.errCode = 0;
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
        run.pump(3000);
    }

    void assertOpened(Class<? extends Activity> cls) {
        assertTrue(run.started.stream().anyMatch(c -> cls.isInstance(c.get())));
    }

    static View link(LoginActivity login, String text) {
        for (int i = 0; i < login.binding.featureLl.getChildCount(); i++) {
            View v = login.binding.featureLl.getChildAt(i);
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                return v;
            }
        }
        throw new AssertionError("no link " + text);
    }

    /** Clicks the row of a list on screen that shows this text. */
    static void clickRow(String text) {
        for (View root : AppRun.windows()) {
            RecyclerView rv = root.findViewById(R.id.rv);
            for (int i = 0; rv != null && i < rv.getChildCount(); i++) {
                if (texts(rv.getChildAt(i)).contains(text)) {
                    rv.getChildAt(i).performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no row " + text);
    }
}
