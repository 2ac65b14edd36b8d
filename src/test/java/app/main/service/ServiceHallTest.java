package app.main.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import meta.uemapp.gfy.AppRun;
import meta.uemapp.gfy.Backend;
import meta.uemapp.gfy.model.HomeTabModel;

/** Service hall V1: the server's modules by section, welfare entries, module taps; the header by tab type. */
@RunWith(RobolectricTestRunner.class)
public class ServiceHallTest {
    @Rule
    public Backend backend = new Backend();

    AppRun run = new AppRun();

    @Test
    public void showsTheServersModulesAndOpensOneWithItsClubToken() throws Exception {
        Backend.login("wangwu", "Wang@20240");
        // wangwu's company has the first service hall as its 服务 tab
        ServiceFragment hall = (ServiceFragment) Hosted.tab(run, 1, "/main/service");
        List<String> texts = AppRun.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("维权服务", "法律援助", "文化服务", "在线课堂", "结婚慰问")));
        assertFalse("the club is for welfare auditors", texts.contains("职工乐园"));
        assertEquals("the badge of module 1046: activities under way", 12, hall.moduleAdapter.redDotCount);
        AppRun.tap("在线课堂");
        Intent page = Hosted.openedPage(run);
        assertTrue("full screen", page.getBooleanExtra("keyBoardEnabled", false));
        String url = page.getStringExtra("url");
        assertTrue(url, url.matches(".*/Course/Index.aspx\\?token=[\\w-]+&returnUrl=.*%2Fuemapp%2Fservice&title=.*"));
    }

    @Test
    public void asTheHomePageTheHeaderShowsTheAppLogoAndMessageDot() throws Exception {
        Backend.login("zhangsan", "123456");
        ServiceFragment hall = new ServiceFragment();
        Bundle args = new Bundle();
        args.putSerializable("tagModel", new Gson().fromJson("{\"itemText\":\"服务\",\"itemUrl\":\"/uemapp/service\",\"homePage\":true}", HomeTabModel.class));
        hall.setArguments(args);
        Hosted.show(run, hall);
        assertTrue(AppRun.texts().containsAll(List.of("职工之家", "职工乐园")));
        assertEquals("not a GK company", View.GONE, hall.binding.gkLogo.getVisibility());
        assertEquals("unread messages", View.VISIBLE, hall.binding.msgDot.getVisibility());
        hall.binding.msg.performClick();
        assertTrue(Hosted.openedPage(run).getStringExtra("url").endsWith("/MyCenter2/Notice"));
    }
}
