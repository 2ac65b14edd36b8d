package app.main.service;

import static meta.uemapp.gfy.Backend.await;
import static meta.uemapp.gfy.AppRun.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.api.UserManager;
import app.binding.UserCenterBinding;
import app.util.AppHelper;
import app.viewmodel.LoginViewModel2;
import meta.uemapp.gfy.AppRun;
import meta.uemapp.gfy.Backend;
import meta.uemapp.gfy.MainActivity;
import meta.uemapp.gfy.R;
import meta.uemapp.gfy.activity.LoginActivity;
import meta.uemapp.gfy.activity.WebActivity;
import meta.uemapp.gfy.model.BaseEntity;
import meta.uemapp.gfy.model.LoginModel;
import meta.uemapp.gfy.network.DataSource;

/**
 * The personal centre tab in MainActivity after a password login against the stand-in
 * server: profile and counts (non-CAS and CAS), avatar change, the web-page links, clearing the
 * cache and cancelling the account.
 */
@RunWith(RobolectricTestRunner.class)
public class CenterJobsTest {
    @Rule
    public Backend backend = new Backend();

    AppRun run = new AppRun();
    Application app = RuntimeEnvironment.getApplication();
    MainActivity main;

    /** The first login step (CheckLoginInfo) of a password login: the server's answer. */
    static BaseEntity<LoginModel> checkLogin(String account, String pwd) throws Exception {
        return await(new LoginViewModel2().login(account, pwd, "1", "device-1"));
    }

    /** A password login, then the centre tab. */
    CenterFragment centre(String account, String pwd, int tabIndex) throws Exception {
        Backend.login(account, pwd);
        return open(tabIndex);
    }

    /** MainActivity as the login leaves it, then the tab at tabIndex (the server's 我的 tab). */
    CenterFragment open(int tabIndex) {
        return open(tabIndex, false);
    }

    CenterFragment open(int tabIndex, boolean serverGone) {
        main = run.startMain(2000);
        if (serverGone) {
            backend.server.stop();
        }
        main.pageManager.tabLayout.getTabAt(tabIndex).select();
        run.pump(2000);
        return (CenterFragment) main.getSupportFragmentManager().findFragmentByTag("/main/centerv2");
    }

    static String text(TextView v) {
        return v.getVisibility() == View.VISIBLE ? v.getText().toString() : null;
    }

    /** Clicking v opens WebActivity with url (the next activity the app starts). */
    void assertOpens(View v, String url) {
        v.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(url, next);
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(url, next.getStringExtra("url"));
    }

    @Test
    public void profileOrderDotsNoticesAndCouponsForANonCasUser() throws Exception {
        CenterFragment f = centre("zhangsan", "123456", 4);
        assertFalse(f.isCas);
        UserCenterBinding b = f.binding;
        assertEquals("张三", text(b.userName));
        assertTrue(text(b.phone).contains("13800000001"));
        assertTrue(text(b.company).contains("示例市总工会"));
        assertTrue(text(b.department).contains("工会办公室"));
        // order badges 1 / 2 / none; the unread notices on the message icon
        assertEquals("1", text(b.waitPayDot));
        assertEquals("2", text(b.waitDeliverDot));
        assertNull(text(b.waitReceiveDot));
        assertNotNull(text(b.noticeDot));
        // one coupon still has a balance and has not expired
        assertEquals(View.GONE, b.countRoot.getVisibility());
        assertTrue(text(b.couponTitle).contains("1"));
        assertEquals(1, b.couponRv.getAdapter().getItemCount());
        assertEquals(View.GONE, b.emptyCoupon.getVisibility());
        // only members of the review company may cancel their account
        assertEquals(View.GONE, b.userDisabled.getVisibility());
    }

    @Test
    public void casUserSeesStatisticsAndConsultingBadgesInsteadOfCoupons() throws Exception {
        CenterFragment f = centre("cas01", "Cas@20240", 3);
        assertTrue(f.isCas);
        UserCenterBinding b = f.binding;
        assertEquals("赵敏", text(b.userName));
        assertEquals(View.GONE, b.couponRoot.getVisibility());
        assertEquals("88", text(b.myPointTv));
        assertEquals("1", text(b.myCouponTv));
        assertEquals("1", text(b.consultAvailable));
        assertEquals("0", text(b.consultWait));
        assertEquals("2", text(b.consultComplete));
        assertEquals(View.VISIBLE, b.payPwd.getVisibility());
        assertOpens(b.payPwd, "https://app.portal.example/MyCenter2/PassWord");
        assertOpens(b.myPointRoot, "https://app.portal.example/MyIntegral/Index.aspx");
        assertOpens(b.myCouponRoot, "https://app.portal.example/MyCenter2/Coupon");
        assertOpens(b.myMedalRoot, "https://app.portal.example/MyMedal/Index.aspx?title=我的奖章");
        assertOpens(b.consultAvailableRoot, "https://app.portal.example/PsychologyModule/Index.aspx?title=心理咨询");
        assertOpens(b.consultWaitRoot, "https://app.portal.example/PsychologyModule/ConsultingList.html");
        assertOpens(b.consultCompleteRoot, "https://app.portal.example/PsychologyModule/ConsultingList.html?tabIndex=2");
    }

    @Test
    public void withTheServerGoneTheSpinnerStopsAndNoCouponsShow() throws Exception {
        Backend.login("zhangsan", "123456");
        UserCenterBinding b = open(4, true).binding;
        assertFalse(b.swipe.isRefreshing());
        assertEquals("", b.userName.getText().toString());
        assertTrue(text(b.couponTitle).contains("0"));
        assertEquals(View.GONE, b.couponRv.getVisibility());
        assertEquals(View.VISIBLE, b.emptyCoupon.getVisibility());
        assertNull(text(b.noticeDot));
    }

    @Test
    public void avatarFromTheCameraIsCroppedUploadedAndShown() throws Exception {
        CenterFragment f = centre("zhangsan", "123456", 4);
        // the home tab asked for storage and location first: declined
        assertTrue("no storage and location request", AppRun.decline(R.string.permission_request_dialog_message));
        // the avatar asks for camera and storage; declining opens no picker
        f.binding.avatar.performClick();
        run.pump(300);
        assertTrue("no camera and storage request", AppRun.decline(R.string.permission_gen_bind_message));
        run.pump(300);
        assertFalse(AppRun.texts().contains("拍照"));
        // granted: the picker, then the camera
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        // Robolectric's public Pictures folder lies outside its external storage root, which the FileProvider serves
        AppHelper.photoPath = new File(Environment.getExternalStorageDirectory(), "Pictures").getPath();
        new File(AppHelper.photoPath).mkdirs();
        f.binding.avatar.performClick();
        run.pump(300);
        AppRun.tap("拍照");
        // the camera writes its photo to the file behind the content Uri it is given
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri target = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(app.getPackageName() + ".fileprovider", target.getAuthority());
        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        Files.write(new File(f.cameraImagePath).toPath(), photo.toByteArray());
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // the crop screen gets the photo and writes 300x300 to its output
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(300, crop.intent.getIntExtra("outputX", 0));
        shadowOf(app.getContentResolver()).registerInputStream(crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT),
                new ByteArrayInputStream(photo.toByteArray()));
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        run.pump(2000);
        assertEquals("上传头像成功", toast());
        assertNotNull(f.binding.avatar.getDrawable());
        String cookie = UserManager.getInstance().getUserModel().getCookie().get("Auth_UemBoc");
        String avatar = await(DataSource.getInstance().mApiService.getUserInfo(System.currentTimeMillis(), cookie)).data.getAvatarUrl();
        assertTrue(avatar, avatar.contains("/Avatar/10001_"));
    }

    @Test
    public void linksOpenTheirWebPages() throws Exception {
        UserCenterBinding b = centre("zhangsan", "123456", 4).binding;
        String base = "https://app.portal.example/MyCenter2/";
        assertOpens(b.msg, base + "Notice");
        assertOpens(b.userInfo, base + "PersonalData");
        assertOpens(b.allOrder, base + "OrderList");
        assertOpens(b.waitPayRoot, base + "OrderList?orderState=待付款");
        assertOpens(b.waitDeliverRoot, base + "OrderList?orderState=待发货");
        assertOpens(b.waitReceiveRoot, base + "OrderList?orderState=待收货");
        assertOpens(b.afterSalesRoot, base + "OrderList?orderState=售后");
        assertOpens(b.allCoupon, base + "Coupon");
        assertOpens(b.couponRv.getChildAt(0), "https://portal.example/MyCenter2/Coupon/CouponDetail?id=C1");
        assertOpens(b.myCard, base + "CardList");
        assertOpens(b.myMedal, "https://app.portal.example/MyMedal/Index.aspx?title=我的奖章");
        assertOpens(b.myPoint, "https://app.portal.example/MyIntegral/Index.aspx");
        assertOpens(b.myAddress, base + "AddressList");
        assertOpens(b.memberRecharge, "https://app.portal.example/CardRrecharge/Index.html");
        assertOpens(b.service, base + "Service");
        assertOpens(b.setting, base + "PersonalSettings");
        assertOpens(b.customer, base + "Customer");
    }

    @Test
    public void clearCacheEmptiesTheCacheAndTempFolders() throws Exception {
        CenterFragment f = centre("zhangsan", "123456", 4);
        File cached = new File(app.getCacheDir(), "page.html");
        File temp = new File(AppHelper.getTempDir(), "crop.jpg");
        assertTrue(cached.createNewFile() && temp.createNewFile());
        f.binding.clearCache.performClick();
        assertFalse(cached.exists() || temp.exists());
        assertEquals("清除缓存成功", toast());
    }

    @Test
    public void cancelAccountAfterConfirmDisablesItAndLogsOut() throws Exception {
        CenterFragment f = centre("tiyan01", "Tiyan@2024", 1);
        assertEquals(View.VISIBLE, f.binding.userDisabled.getVisibility());
        // declining keeps the account
        f.binding.userDisabled.performClick();
        run.pump(200);
        assertTrue(AppRun.texts().contains("您确定要注销账户吗？"));
        AppRun.tap("取消");
        run.pump(500);
        assertNotNull(UserManager.getInstance().getUserModel());
        // confirming disables it on the server, clears the user and opens the login screen
        f.binding.userDisabled.performClick();
        run.pump(200);
        AppRun.tap("确认");
        run.pump(2000);
        assertEquals("注销成功", toast());
        assertNull(UserManager.getInstance().getUserModel());
        assertTrue(run.top() instanceof LoginActivity);
        assertFalse(checkLogin("tiyan01", "Tiyan@2024").getSuccess());
    }
}
