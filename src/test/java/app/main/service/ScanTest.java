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

/** The service hall's QR scan: the server's answer to a known and to an unknown code. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    @Rule
    public Backend backend = new Backend();

    AppRun run = new AppRun();
    ServiceFragment hall;
    Hosted.Host host;

    @After
    public void noScan() {
        System.clearProperty("scan.text");
    }

    /** The scanner reads text after a tap on the hall's scan button; its answer goes back to the hall. */
    void scan(String text) {
        System.setProperty("scan.text", text);
        hall.binding.scan.performClick();
        run.pump(300);
        Hosted.returnResult(run, host);
    }

    @Test
    public void scansOpenThePagePostTheSignInOrSayTheCodeIsUnknown() throws Exception {
        Backend.login("wangwu", "Wang@20240");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        hall = new ServiceFragment();
        host = Hosted.show(run, hall);
        // type 2: the code's page with its parameters
        scan("https://qr.example/s?scaninfo=QR-PAGE-A11");
        assertTrue(Hosted.openedPage(run).getStringExtra("url").endsWith("/Activity/Detail.aspx?id=A11"));
        // type 1: the parameters posted to the code's URL, its message shown
        scan("QR-SIGNIN-A10");
        // an unknown code: the server's message
        scan("QR-NOT-KNOWN");
        assertEquals(java.util.List.of("签到成功：技能竞赛第10场", "无效的二维码"), AppRun.toasts());
    }
}
