package app.main.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.home.ui.NoticeMoreAdapter;
import meta.uemapp.gfy.AppRun;
import meta.uemapp.gfy.Backend;
import meta.uemapp.gfy.activity.NoticeActivity;
import meta.uemapp.gfy.activity.NoticeMoreActivity;

/** The Dynamics tab (notices, first version): banner and the lists of types 0/3/7, a notice and its files, the "more" list. */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest {
    @Rule
    public Backend backend = new Backend();

    AppRun run = new AppRun();

    NoticeDynamicFragment tab() throws Exception {
        Backend.login("zhangsan", "123456");
        // the 动态 tab of zhangsan's company is the first notices tab
        return (NoticeDynamicFragment) Hosted.tab(run, 2, "/main/dynamic");
    }

    @Test
    public void tabShowsTheServersNoticesAndOpensOne() throws Exception {
        NoticeDynamicFragment tab = tab();
        assertTrue(AppRun.texts().toString(), AppRun.texts().containsAll(List.of("市总工会召开年度工作会议", "工会公告", "基层公告",
                "关于开展职工疗休养活动的通知", "物资发放", "职工权益保障条例解读")));
        assertEquals(List.of(3, 3, 3), List.of(tab.unionData.size(), tab.basicData.size(), tab.workerData.size()));
        AppRun.tap("关于开展职工疗休养活动的通知");
        run.pump(1000);
        assertTrue(run.top() instanceof NoticeActivity);
        assertEquals("102", run.top().getIntent().getStringExtra("noticeId"));
        assertEquals("85", tab.basicData.get(0).getAccessCount());
    }

    @Test
    public void moreListPagesToItsEnd() throws Exception {
        tab();
        AppRun.tap("更多");
        run.pump(2000);
        NoticeMoreActivity more = (NoticeMoreActivity) run.top();
        assertEquals("工会公告", more.binding.title.getText().toString());
        assertEquals(24, more.list.size());
        // a row rebound to a notice without title/text pairs keeps none of the last one's
        RecyclerView rv = more.binding.noticeMoreRv;
        NoticeMoreAdapter.NoticeMoreHolder row = (NoticeMoreAdapter.NoticeMoreHolder) rv.findViewHolderForAdapterPosition(0);
        assertEquals(2, row.binding.content.getChildCount());
        ((NoticeMoreAdapter) rv.getAdapter()).moreItems.get(1).content = null;
        rv.getAdapter().onBindViewHolder(row, 1);
        assertEquals(0, row.binding.content.getChildCount());
    }

    @Test
    public void noticesOpenWithAndWithoutAttachments() throws Exception {
        Backend.login("zhangsan", "123456");
        NoticeActivity notice = (NoticeActivity) run.start(new Intent(RuntimeEnvironment.getApplication(), NoticeActivity.class).putExtra("noticeId", "102"));
        run.pump(1000);
        AppRun.tap("疗休养活动方案.txt");
        Intent file = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, file.getAction());
        assertTrue(file.getDataString(), file.getDataString().endsWith("/files/notice/rest-plan.txt"));
        notice.finish();
        notice = (NoticeActivity) run.start(new Intent(RuntimeEnvironment.getApplication(), NoticeActivity.class).putExtra("noticeId", "101"));
        run.pump(1000);
        assertEquals(View.GONE, notice.binding.noticeLl.getVisibility());
        WebView web = notice.binding.web;
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("会议总结了上一年度工作"));
        // a link in the notice opens in the web container
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://app.portal.example/News/Detail.aspx?id=1");
        assertTrue(Hosted.openedPage(run).getStringExtra("url").endsWith("/News/Detail.aspx?id=1"));
        // share: the menu's one entry hands the notice's link to WeChat and closes the menu
        notice.binding.share.performClick();
        notice.sharePopup.getContentView().performClick();
        assertFalse(notice.sharePopup.isShowing());
    }

    @Test
    public void aNoticeWithoutIdClosesAtOnce() throws Exception {
        Backend.login("zhangsan", "123456");
        NoticeActivity notice = (NoticeActivity) run.start(new Intent(RuntimeEnvironment.getApplication(), NoticeActivity.class));
        run.pump(100);
        assertTrue(notice.isFinishing());
        assertEquals(List.of("noticeId 为空"), AppRun.toasts());
    }
}
