package app.main.service;

import static meta.uemapp.gfy.AppRun.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.PasswordDialog;
import app.dialog.PermissionDialog;
import app.util.AppHelper;
import app.viewmodel.HomeViewModel;
import meta.uemapp.gfy.AppRun;
import meta.uemapp.gfy.Backend;
import meta.uemapp.gfy.MainActivity;
import meta.uemapp.gfy.R;
import meta.uemapp.gfy.activity.SearchGoodsActivity;
import meta.uemapp.gfy.activity.WebActivity;
import meta.uemapp.gfy.model.HomeCompanyModel;

/**
 * The mall home tab and the goods search in MainActivity after a password login
 * against the stand-in server, with the first-load prompts and the tile routing they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    @Rule
    public Backend backend = new Backend();

    AppRun run = new AppRun();

    /** MainActivity on its first tab (HomeV2) after zhangsan's password login. */
    HomeFragment home() throws Exception {
        Backend.login("zhangsan", "123456");
        MainActivity main = run.startMain(3000);
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("/main/homev2");
    }

    /** MainActivity anew (the app started again, the one before ended), the dialogs shown so far forgotten: what its load asks now. */
    void reopen() {
        ShadowDialog.reset();
        run.top().finish();
        run.startMain(3000);
    }

    /** What tapping v opened: the intent of the WebActivity it started (after the entry request answered). */
    Intent tap(View v) {
        int before = run.started.size();
        v.performClick();
        run.pump(1500);
        assertTrue("nothing opened", run.started.size() > before);
        Activity opened = run.started.get(run.started.size() - 1).get();
        assertTrue(opened.toString(), opened instanceof WebActivity);
        return opened.getIntent();
    }

    /** The URL the item at position of a list on the home tab opens. */
    String tap(RecyclerView rv, int position) {
        return tap(rv.findViewHolderForAdapterPosition(position).itemView).getStringExtra("url");
    }

    @Test
    public void homeTabShowsTheServersSectionsAndGoodsAndATileOpensItsShop() throws Exception {
        HomeFragment f = home();
        // the sections of company 1001: 2 caring, 7 public, 2 unit, 1 shop; shop 1001 as 4 discount tiles + itself
        assertEquals(2, f.caringAdapter.getItemCount());
        assertEquals(7, f.publicAdapter.getItemCount());
        assertEquals(2, f.unitAdapter.getItemCount());
        assertEquals(1, f.shopAdapter.getItemCount());
        assertEquals(5, f.discountShopAdapter.getItemCount());
        assertEquals(2, f.brandAdapter.getItemCount());
        // 6 selected brands in pages of 5
        assertEquals(2, f.brandBannerList.size());
        // the member mall: recommended goods first, then the categories that have goods, 20 goods a page
        f.binding.member.performClick();
        run.pump(2000);
        assertEquals(View.VISIBLE, f.binding.mallContainer.getVisibility());
        MallSortFragment mall = f.mallSortFragment;
        assertEquals(5, mall.binding.tl.getTabCount());
        assertEquals("推荐商品", mall.binding.tl.getTabAt(0).getText().toString());
        GoodsFragment goods = (GoodsFragment) mall.getChildFragmentManager().getFragments().get(0);
        assertEquals(20, goods.adapter.getData().size());
        assertTrue(AppRun.texts().contains("东北大米 5kg"));
        // scrolling to the end asks for the next page, until one comes back empty
        RecyclerView goodsRv = goods.getView().findViewById(R.id.goods_rv);
        goodsRv.scrollToPosition(20);
        run.pump(1500);
        assertEquals(26, goods.adapter.getData().size());
        goodsRv.scrollToPosition(26);
        run.pump(1500);
        assertEquals(26, goods.adapter.getData().size());
        assertEquals(3, goods.page);
        // a unit tile (a shop, no section) -> the shop's sign-on URL with its goods page
        String url = tap(f.binding.unitRv, 0);
        assertTrue(url, url.startsWith(backend.server.url() + "/Shop/SSOLogin.aspx?token="));
        assertTrue(url, url.contains("redirectUrl=..%2FShop%2FGoodsAll.aspx&projectId=100&shopId=1003"));
        // a goods item -> its detail page in the category's shop
        goodsRv.scrollToPosition(0);
        run.pump(300);
        assertTrue(tap(goodsRv, 0).contains("redirectUrl=../Shop/Detail.aspx?id=G1001&"));
        // made again after the screen is recreated (a rotation), the page keeps its category and loads its goods
        run.started.get(0).recreate();
        run.pump(2000);
        Fragment again = ((MainActivity) run.started.get(0).get()).getSupportFragmentManager().findFragmentByTag("/main/homev2");
        goods = (GoodsFragment) again.getChildFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        assertEquals(20, goods.adapter.getData().size());
        assertEquals("推荐商品", goods.sortInfo.getCatName());
    }

    @Test
    public void tilesRouteByEntryType() throws Exception {
        HomeFragment f = home();
        RecyclerView pub = f.binding.publicRv;
        // 淘票票: the movie login page with the login info as POST data
        Intent movie = tap(pub.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(backend.server.url() + "/Movie/Login.aspx", movie.getStringExtra("url"));
        assertTrue(movie.getStringExtra("data").startsWith("LoginInfo="));
        // 蛋糕叔叔: the cake login page, each login-info field as POST data
        Intent cake = tap(pub.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(backend.server.url() + "/Cake/Login.aspx", cake.getStringExtra("url"));
        assertTrue(cake.getStringExtra("data").contains("userId=10001"));
        // 大麦网 -> shop 1015's home; 二手商城 -> the second-hand market; 樊登 -> the URL the server gives
        assertTrue(tap(pub, 2).contains("redirectUrl=..%2FShop1015%2Fhome"));
        assertTrue(tap(pub, 3).endsWith("/SecondHand/Index.aspx"));
        assertTrue(tap(pub, 4).startsWith(backend.server.url() + "/Fandeng/Index.aspx?token="));
        // 视听会员 -> all goods of its shop; module 1325 -> only a notice
        assertTrue(tap(pub, 5).contains("redirectUrl=..%2FShop%2FGoodsAll.aspx&projectId=100&shopId=1002"));
        int before = run.started.size();
        pub.findViewHolderForAdapterPosition(6).itemView.performClick();
        run.pump(100);
        assertEquals("敬请期待", toast());
        assertEquals(before, run.started.size());
        // shop 1001's discount tiles: sections 1-4, then the shop itself
        assertTrue(tap(f.binding.discountShopRv, 2).contains("redirectUrl=..%2FShop%2FGoodsAll.aspx%3Fsectionid%3D3"));
        assertTrue(tap(f.binding.discountShopRv, 4).contains("redirectUrl=..%2FShop%2FGoodsAll.aspx&projectId=100&shopId=1001"));
        // the cart
        assertTrue(tap(f.binding.cart).getStringExtra("url").contains("redirectUrl=%2Fmycenter%2Fcart.aspx"));
    }

    @Test
    public void refusedPermissionsAreAskedAgainAfterADayAndNeverAfterThreeRefusals() throws Exception {
        home();
        // first load: the storage/location explanation; refusing it starts the back-off
        PermissionDialog asked = AppRun.dialog(PermissionDialog.class);
        assertEquals("需要使用存储和定位权限", asked.binding.permissionContent.getText().toString());
        asked.binding.notAgree.performClick();
        run.pump(300);
        assertEquals("1", AppHelper.cache.getAsString("main_storage_location_count"));
        assertNotNull(AppHelper.cache.getAsString("main_storage_location"));
        // within the day: not asked
        reopen();
        assertNull(AppRun.dialog(PermissionDialog.class));
        // a day later: asked again, and a refusal counts 2
        AppHelper.cache.put("main_storage_location", "0", -1);
        reopen();
        AppRun.dialog(PermissionDialog.class).binding.notAgree.performClick();
        run.pump(300);
        assertEquals("2", AppHelper.cache.getAsString("main_storage_location_count"));
        // after three refusals: never again
        AppHelper.cache.put("main_storage_location", "0", -1);
        AppHelper.cache.put("main_storage_location_count", "3");
        reopen();
        assertNull(AppRun.dialog(PermissionDialog.class));
    }

    @Test
    public void theWeakPasswordTipSetsAGeneratedPassword() throws Exception {
        home();
        // the tip for zhangsan's weak password: a generated password is set, and the tip closes
        PasswordDialog tip = AppRun.dialog(PasswordDialog.class);
        tip.findViewById(R.id.generate_chk).performClick();
        tip.findViewById(R.id.confirm_btn).performClick();
        run.pump(1500);
        run.pump(100);
        assertEquals("修改密码成功", toast());
        assertFalse(tip.isShowing());
        // no tip for the new password
        reopen();
        assertNull(AppRun.dialog(PasswordDialog.class));
    }

    @Test
    public void theWeakPasswordTipCanBeTurnedOff() throws Exception {
        home();
        // "不再提示" comes checked for a phone-number account
        PasswordDialog tip = AppRun.dialog(PasswordDialog.class);
        tip.findViewById(R.id.confirm_btn).performClick();
        run.pump(1500);
        run.pump(100);
        assertEquals("禁用成功", toast());
        assertFalse(tip.isShowing());
        reopen();
        assertNull(AppRun.dialog(PasswordDialog.class));
    }

    @Test
    public void searchWithAKeywordAndWithNoneOpensTheShopsGoodsList() throws Exception {
        HomeFragment f = home();
        f.binding.searchRoot.performClick();
        run.pump(2000);
        SearchGoodsActivity search = (SearchGoodsActivity) run.top();
        // the user's, the recommended and the hot keywords; the channels from the fixed list
        assertEquals(Arrays.asList("保温杯", "大米"), search.recentSearches);
        assertTrue(AppRun.texts().containsAll(Arrays.asList("食用油", "月饼", "工福精选", "中粮商城")));
        // a keyword: the shop's goods list for it, this screen closes
        search.binding.searchEt.setText("电饭煲");
        assertTrue(search.binding.searchBtn.isEnabled());
        String url = tap(search.binding.searchBtn).getStringExtra("url");
        assertTrue(url, url.contains("redirectUrl=..%2FShop%2FGoodsList.aspx%3Fkey1%3D%25E7%2594%25B5%25E9%25A5%25AD%25E7%2585%25B2%26sid%3D0"));
        assertTrue(search.isFinishing());
        // no keyword: the button is off, but the keyboard's search key still opens the whole list
        f.binding.searchRoot.performClick();
        run.pump(2000);
        search = (SearchGoodsActivity) run.top();
        assertEquals("电饭煲", search.recentSearches.get(0));
        assertFalse(search.binding.searchBtn.isEnabled());
        int before = run.started.size();
        search.binding.searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        run.pump(1500);
        assertTrue(run.started.size() > before);
        assertTrue(run.top().getIntent().getStringExtra("url").contains("redirectUrl=..%2FShop%2FGoodsList.aspx%3Fkey1%3D%26sid%3D0"));
    }

    @Test
    public void deletingTheSearchHistoryAsksFirstAndNeedsAHistory() throws Exception {
        HomeFragment f = home();
        f.binding.searchRoot.performClick();
        run.pump(2000);
        SearchGoodsActivity search = (SearchGoodsActivity) run.top();
        search.binding.deleteSearch.performClick();
        assertTrue(AppRun.texts().contains("确定要删除最近搜索吗？"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run.pump(1500);
        assertTrue(search.recentSearches.isEmpty());
        assertEquals(0, search.recentAdapter.getItemCount());
        // nothing left to delete
        search.binding.deleteSearch.performClick();
        run.pump(100);
        assertEquals("没有可删除的最近搜索哦", toast());
        // the search screen needs the user's shop config
        SearchGoodsActivity bare = Robolectric.buildActivity(SearchGoodsActivity.class).setup().get();
        run.pump(100);
        assertEquals("缺少关键信息,请重试", toast());
        assertTrue(bare.isFinishing());
    }

    /** Each company's details (its logo) are its own, also right after another company's. */
    @Test
    public void companyDetailsAreCachedPerCompany() throws Exception {
        Backend.login("wangwu", "Wang@20240");
        HomeViewModel viewModel = new HomeViewModel();
        assertTrue(logo(viewModel, "1002").endsWith("/Images/company/logo_1002.png"));
        assertTrue(logo(viewModel, "1001").endsWith("/Images/company/logo_1001.png"));
    }

    String logo(HomeViewModel viewModel, String companyId) {
        AtomicReference<HomeCompanyModel> company = new AtomicReference<>();
        viewModel.companyInfo(companyId).observeForever(model -> { if (model != null) company.set(model); });
        run.pump(1500);
        return company.get().getCompany().getPhotoFileName();
    }
}
