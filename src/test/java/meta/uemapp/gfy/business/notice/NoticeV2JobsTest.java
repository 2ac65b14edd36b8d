package meta.uemapp.gfy.business.notice;

import static meta.uemapp.gfy.business.V2Run.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrerix.app.selectorlibrary.activity.PhotoViewPagerActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.notice.ui.NoticeFragment;
import meta.uemapp.gfy.AppRun;
import meta.uemapp.gfy.Backend;
import meta.uemapp.gfy.MainActivity;
import meta.uemapp.gfy.R;
import meta.uemapp.gfy.business.V2Run;

/**
 * Notices V2: the 动态 tab (route DynamicsV2) of MainActivity after a login, the type
 * and publish lists, and the detail with its attachments and images, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeV2JobsTest {
    @Rule
    public Backend backend = new Backend();

    V2Run app = new V2Run();

    @Test
    public void theTabListsAndDetailsShowTheServersNotices() throws Exception {
        MainActivity main = app.login("wangwu", "Wang@20240");
        app.tab(main, "动态");
        assertTrue(main.currentFragment instanceof NoticeFragment);
        assertTrue(AppRun.texts().containsAll(List.of("工会动态", "通知公告", "政策法规", "市总工会召开年度工作会议")));

        // the publicity list (notice type 1)
        app.click("发布");
        assertTrue(shows("年度先进集体公示"));
        app.back(app.screen(NoticePublishActivity.class));

        // a notice with images and no attachments: its images open in the photo pager
        app.click("市总工会召开年度工作会议");
        NoticeDetailActivity detail = app.screen(NoticeDetailActivity.class);
        assertEquals(2, detail.getImageAdapter().getData().size());
        assertTrue(detail.getFileAdapter().getData().isEmpty());
        ((RecyclerView) detail.findViewById(R.id.image_rv)).getChildAt(1).performClick();
        app.run.pump(500);
        PhotoViewPagerActivity photos = app.screen(PhotoViewPagerActivity.class);
        assertEquals(1, photos.currentIndex);
        app.back(photos);
        app.back(detail);

        // a type's "more": its notices to the end of the list
        ((View) AppRun.view("通知公告").getParent()).findViewById(R.id.more).performClick();
        app.run.pump(2000);
        app.screen(NoticeTypeActivity.class);
        assertTrue(shows("关于做好夏季防暑降温工作的通知") && shows("没有更多了"));

        // a notice with attachments: an attachment downloads (fetchUrl) and opens through the FileProvider
        app.click("关于开展职工疗休养活动的通知");
        detail = app.screen(NoticeDetailActivity.class);
        assertTrue(shows("疗休养活动方案.txt") && shows("报名表.txt"));
        Application a = RuntimeEnvironment.getApplication();
        shadowOf(a).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppRun.view("预览").performClick();
        Intent view = AppRun.nextStarted();
        assertNotNull("no viewer opened", view);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("meta.uemapp.gfy.fileprovider", view.getData().getAuthority());
    }

    @Test
    public void aDetailWithoutItsNoticeOrATypeListWithoutItsTypeSaysSo() {
        AppRun.startup();
        NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class).setup().get();
        assertTrue(detail.isFinishing());
        assertTrue(AppRun.toasts().contains("noticeId 为空"));
        Robolectric.buildActivity(NoticeTypeActivity.class).setup();
        assertTrue(AppRun.toasts().contains("noticeType不存在，请重试"));
    }
}
