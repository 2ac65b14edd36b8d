package meta.uemapp.gfy.business.service;

import static meta.uemapp.gfy.business.V2Run.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.service.home.ServiceFragment;
import meta.uemapp.gfy.AppRun;
import meta.uemapp.gfy.Backend;
import meta.uemapp.gfy.Hilt_AppApplication;
import meta.uemapp.gfy.MainActivity;
import meta.uemapp.gfy.R;
import meta.uemapp.gfy.activity.WebActivity;
import meta.uemapp.gfy.business.V2Run;

/**
 * Service hall V2: the 服务 tab (route ServiceV2) of MainActivity after a login, and
 * its five screens, each made by Hilt through AppComponent, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceV2JobsTest {
    @Rule
    public Backend backend = new Backend();

    V2Run app = new V2Run();

    ServiceFragment toServiceTab() throws Exception {
        MainActivity main = app.login("zhangsan", "123456");
        app.tab(main, "服务");
        return (ServiceFragment) main.currentFragment;
    }

    /** Pulls the tab down to refresh it. */
    void refresh(ServiceFragment tab) throws Exception {
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(tab.getView().findViewById(R.id.swipe))).onRefresh();
        app.run.pump(2000);
    }

    static long count(String text) {
        return AppRun.texts().stream().filter(text::equals).count();
    }

    void search(String text) {
        ServiceSearchActivity s = app.screen(ServiceSearchActivity.class);
        ((EditText) s.findViewById(R.id.search_et)).setText(text);
        s.findViewById(R.id.search_btn).performClick();
        app.run.pump(2000);
    }

    @Test
    public void theTabAndItsFiveScreensShowTheServersData() throws Exception {
        toServiceTab();
        assertTrue(RuntimeEnvironment.getApplication() instanceof Hilt_AppApplication);
        // the centre: search tip, apps (+ all tools), specials, welfare tips and badges, activities
        assertTrue(AppRun.texts().containsAll(List.of("搜索服务、活动", "法律援助", "全部工具", "劳模风采", "您有待审核的申请", "3", "2")));
        assertTrue(shows("文体活动第9场"));

        app.click("搜索服务、活动");
        search("法律");
        assertTrue(shows("法律援助"));
        app.back(app.screen(ServiceSearchActivity.class));

        app.click("全部");
        assertTrue(shows("普法专栏"));
        app.back(app.screen(ServiceSpecialActivity.class));

        app.click("全部工具");
        app.click("心理咨询");
        Activity child = app.screen(ServiceApplicationChildActivity.class);
        app.click("心理测评");
        assertTrue(app.screen(ServiceApplicationChildActivity.class) != child);
        assertTrue(shows("压力测评"));
        app.back(app.screen(ServiceApplicationChildActivity.class));
        app.back(child);
        app.back(app.screen(ServiceApplicationActivity.class));

        app.click("活动大厅");
        assertTrue(shows("技能竞赛第25场"));
        app.back(app.screen(ServiceActActivity.class));

        app.click("请如实填写申请信息");
        app.screen(ServiceWelfareActivity.class);
        assertTrue(shows("退休慰问"));
    }

    /** Taps the row of this list that shows text. */
    void pick(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                app.run.pump(2000);
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + AppRun.texts(list));
    }

    @Test
    public void theActivitiesFilterByStatusAndType() throws Exception {
        toServiceTab();
        app.click("活动大厅");
        ServiceActActivity acts = app.screen(ServiceActActivity.class);
        View shadow = acts.findViewById(R.id.shadow_container);
        app.click("活动状态");
        assertEquals(View.VISIBLE, shadow.getVisibility());
        pick(acts.findViewById(R.id.status_rv), "进行中");
        // the list slid out, the shadow closed with it
        assertEquals(View.GONE, shadow.getVisibility());
        app.click("活动类型");
        pick(acts.findViewById(R.id.type_rv), "技能竞赛");
        // the list asked for again with each choice
        List<String> asked = backend.server.requests().stream().filter(r -> r.contains("/detail/activitys?")).collect(Collectors.toList());
        assertEquals(List.of("pageIndex=1&pageSize=20", "pageIndex=1&pageSize=20&status=1", "pageIndex=1&pageSize=20&type=2&status=1"),
                asked.stream().map(r -> r.substring(r.indexOf('?') + 1)).collect(Collectors.toList()));
        // the ongoing contests alone, newest first (three rows fill the screen)
        List<String> shown = AppRun.texts(acts.findViewById(R.id.activity_rv));
        assertEquals(List.of("技能竞赛第10场", "技能竞赛第13场", "技能竞赛第16场"),
                shown.stream().filter(t -> t.endsWith("场")).map(String::trim).collect(Collectors.toList()));
    }

    @Test
    public void aSearchWithNoMatchShowsTheEmptyStateAndSearchesAreRemembered() throws Exception {
        toServiceTab();
        app.click("搜索服务、活动");
        search("无此服务");
        assertTrue(shows("暂无数据"));
        search("法律");
        app.back(app.screen(ServiceSearchActivity.class));
        app.click("搜索服务、活动");
        // the history, newest first
        List<String> texts = AppRun.texts(app.screen(ServiceSearchActivity.class).getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("法律") && texts.indexOf("法律") < texts.indexOf("无此服务"));
    }

    @Test
    public void aTokenEntryOpensItsPageWithTheClubTokenReusedForFiveMinutes() throws Exception {
        toServiceTab();
        app.click("工会俱乐部");
        WebActivity page = app.screen(WebActivity.class);
        String url = page.getIntent().getStringExtra("url");
        assertTrue(url, url.contains("/Club/Index.aspx?token=") && url.contains("title="));
        assertFalse(url, url.contains("[$"));
        app.back(page);
        app.click("工会俱乐部");
        assertEquals(url, app.screen(WebActivity.class).getIntent().getStringExtra("url"));
    }

    @Test
    public void promptsComeOnceIn30SecondsWhileRefreshesReloadTheData() throws Exception {
        ServiceFragment tab = toServiceTab();
        long tips = count("您的密码过于简单，请修改密码");
        assertTrue(tips > 0);
        refresh(tab);
        assertEquals(tips, count("您的密码过于简单，请修改密码"));
        // a failed reload stops the spinner and keeps what was shown
        backend.server.stop();
        refresh(tab);
        assertFalse(((SwipeRefreshLayout) tab.getView().findViewById(R.id.swipe)).isRefreshing());
        assertTrue(shows("法律援助"));
    }
}
