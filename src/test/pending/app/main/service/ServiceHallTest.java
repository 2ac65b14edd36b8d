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

/** Service hall V1 (job 26): the server's modules by section, welfare entries, header, module taps. */
@RunWith(RobolectricTestRunner.class)
public class ServiceHallTest {
    @Rule
    public Backend backend = new Backend();

    AppRun run = new AppRun();

    ServiceFragment hall(String account, String pwd) throws Exception {
        Hosted.login(account, pwd);
        ServiceFragment fragment = new ServiceFragment();
        Bundle args = new Bundle();
        args.putSerializable("tagModel", new Gson().fromJson("{\"itemText\":\"服务\",\"itemUrl\":\"/uemapp/service\",\"homePage\":true}", HomeTabModel.class));
        fragment.setArguments(args);
        Hosted.show(run, fragment);
        return fragment;
    }

    @Test
    public void showsTheServersModulesAndOpensOneWithItsClubToken() throws Exception {
        ServiceFragment hall = hall("wangwu", "Wang@20240");
        List<String> texts = AppRun.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("金融职工家园", "维权服务", "法律援助", "文化服务", "在线课堂", "结婚慰问")));
        assertFalse("the club is for welfare auditors", texts.contains("职工乐园"));
        assertEquals(View.VISIBLE, hall.viewModel.gkLogo.getVisibility());
        assertEquals("the badge of module 1046: activities under way", 12, hall.moduleAdapter.timestamp);
        Hosted.tap("在线课堂");
        Intent page = Hosted.openedPage(run);
        assertTrue("full screen", page.getBooleanExtra("keyBoardEnabled", false));
        String url = page.getStringExtra("url");
        assertTrue(url, url.matches(".*/Course/Index.aspx\\?token=\\w+&returnUrl=.*%2Fuemapp%2Fservice&title=.*"));
    }
}
