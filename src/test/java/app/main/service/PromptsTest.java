package app.main.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.BindPhoneDialog;
import app.dialog.MessageDialog;
import app.dialog.MsgMedalDialog;
import app.dialog.PasswordDialog;
import app.dialog.TextDialog;
import meta.uemapp.gfy.AppRun;
import meta.uemapp.gfy.Backend;
import meta.uemapp.gfy.R;

/** The server's prompts on the service hall, each answered as a user would. */
@RunWith(RobolectricTestRunner.class)
public class PromptsTest {
    @Rule
    public Backend backend = new Backend();

    AppRun run = new AppRun();

    @Test
    public void eachPromptIsShownAnsweredAndNotShownAgain() throws Exception {
        Backend.login("zhangsan", "123456");
        ServiceFragment hall = new ServiceFragment();
        Hosted.show(run, hall);
        assertTrue("the club entry for a welfare auditor", AppRun.texts().contains("职工乐园"));
        // unread messages, one after another: the birthday greeting, then the lottery notice
        AppRun.dialog(MessageDialog.class).findViewById(R.id.birthday_close).performClick();
        run.pump(500);
        AppRun.dialog(MessageDialog.class).findViewById(R.id.picture).performClick();
        assertTrue(Hosted.openedPage(run).getStringExtra("url").endsWith("/Lottery/Index.aspx?id=88"));
        assertNull(AppRun.dialog(MessageDialog.class));
        // the medal: received, then the medal page
        AppRun.dialog(MsgMedalDialog.class).findViewById(R.id.medal_btn).performClick();
        assertTrue(Hosted.openedPage(run).getStringExtra("url").contains("/MyMedal/Index.aspx"));
        // the company agreement
        AppRun.dialog(TextDialog.class).findViewById(R.id.close_btn).performClick();
        // the weak-password tip: the password is the phone number's, so "do not remind" is offered
        AppRun.dialog(PasswordDialog.class).findViewById(R.id.confirm_btn).performClick();
        run.pump(300);
        assertNull(AppRun.dialog(PasswordDialog.class));
        // the phone number to confirm: SMS code, then confirm
        BindPhoneDialog phone = AppRun.dialog(BindPhoneDialog.class);
        ((EditText) phone.findViewById(R.id.bind_phone)).setText("13800000001");
        phone.findViewById(R.id.code_text).performClick();
        run.pump(300);
        ((EditText) phone.findViewById(R.id.code_et)).setText(backend.server.smsCode("13800000001"));
        phone.findViewById(R.id.confirm_btn).performClick();
        run.pump(300);
        assertNull(AppRun.dialog(BindPhoneDialog.class));
        assertTrue(AppRun.toasts().toString(), AppRun.toasts().containsAll(List.of("领取成功", "禁用成功", "短信已发送")));
        // the server recorded every answer: a refresh prompts nothing
        ShadowDialog.reset();
        hall.initData();
        run.pump(1500);
        assertEquals(0, ShadowDialog.getShownDialogs().size());
    }

    /** Leaving the hall while a message still shows closes the message. */
    @Test
    public void leavingTheHallClosesTheShownMessage() throws Exception {
        Backend.login("zhangsan", "123456");
        Hosted.Host host = Hosted.show(run, new ServiceFragment());
        assertNotNull(AppRun.dialog(MessageDialog.class));
        host.finish();
        run.pump(300);
        assertNull(AppRun.dialog(MessageDialog.class));
    }

    @Test
    public void aGeneratedPasswordReplacesTheWeakOne() throws Exception {
        Backend.login("zhangsan", "123456");
        Hosted.show(run, new ServiceFragment());
        PasswordDialog tip = AppRun.dialog(PasswordDialog.class);
        tip.findViewById(R.id.generate_chk).performClick();
        String pwd = ((TextView) tip.findViewById(R.id.new_pwd)).getText().toString();
        tip.findViewById(R.id.confirm_btn).performClick();
        run.pump(500);
        assertTrue(AppRun.toasts().contains("修改密码成功"));
        assertNull(AppRun.dialog(PasswordDialog.class));
        Backend.login("zhangsan", pwd);
    }

    @Test
    public void thePhoneNumberAndCodeAreCheckedBeforeConfirming() throws Exception {
        Backend.login("zhangsan", "123456");
        Hosted.show(run, new ServiceFragment());
        BindPhoneDialog phone = AppRun.dialog(BindPhoneDialog.class);
        EditText number = phone.findViewById(R.id.bind_phone);
        EditText code = phone.findViewById(R.id.code_et);
        phone.findViewById(R.id.confirm_btn).performClick();
        number.setText("1380000");
        phone.findViewById(R.id.code_text).performClick();
        number.setText("13800000001");
        code.setText("12");
        phone.findViewById(R.id.confirm_btn).performClick();
        code.setText("0000");
        phone.findViewById(R.id.confirm_btn).performClick();
        run.pump(500);
        assertEquals(List.of("请输入手机号", "请输入正确的手机号", "请输入正确的验证码", "验证码错误或已过期"), AppRun.toasts());
        assertNotNull("a wrong code keeps the dialog", AppRun.dialog(BindPhoneDialog.class));
    }
}
