package app.main.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import meta.uemapp.gfy.AppRun;
import meta.uemapp.gfy.Backend;

/** The service hall's QR scan (job 28): the server's answer to a known and to an unknown code. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    @Rule
    public Backend backend = new Backend();

    AppRun run = new AppRun();

    @After
    public void noScan() {
        System.clearProperty("scan.text");
    }

    @Test
    public void scansOpenThePagePostTheSignInOrSayTheCodeIsUnknown() throws Exception {
        Backend.login("wangwu", "Wang@20240");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ServiceFragment hall = new ServiceFragment();
        Hosted.Host host = Hosted.show(run, hall);
        // type 2: the code's page with its parameters
        System.setProperty("scan.text", "https://qr.example/s?scaninfo=QR-PAGE-A11");
        hall.viewModel.scan.performClick();
        run.pump(300);
        Hosted.returnResult(run, host);
        assertTrue(Hosted.openedPage(run).getStringExtra("url").endsWith("/Activity/Detail.aspx?id=A11"));
        // type 1: the parameters posted to the code's URL, its message shown
        System.setProperty("scan.text", "QR-SIGNIN-A10");
        hall.viewModel.scan.performClick();
        run.pump(300);
        Hosted.returnResult(run, host);
        // an unknown code: the server's message
        System.setProperty("scan.text", "QR-NOT-KNOWN");
        hall.viewModel.scan.performClick();
        run.pump(300);
        Hosted.returnResult(run, host);
        assertEquals(java.util.List.of("签到成功：技能竞赛第10场", "无效的二维码"), Hosted.toasts());
    }
}
