package app.main.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.URLEncoder;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.api.UserManager;
import app.core.util.CipherUtil;
import app.core.util.RouteManager;
import app.dialog.PermissionDialog;
import app.util.AppHelper;
import meta.uemapp.gfy.AppRun;
import meta.uemapp.gfy.Backend;
import meta.uemapp.gfy.MainActivity;
import meta.uemapp.gfy.R;
import meta.uemapp.gfy.activity.SearchGoodsActivity;
import meta.uemapp.gfy.activity.WebActivity;
import meta.uemapp.gfy.appcode.AppConfig;
import meta.uemapp.gfy.model.BaseEntity;
import meta.uemapp.gfy.model.BaseModel;
import meta.uemapp.gfy.model.LoginModel;
import meta.uemapp.gfy.model.UserModel;
import meta.uemapp.gfy.network.DataSource;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The mall home tab (job 24) and the goods search (job 25) in MainActivity after a password login
 * against the stand-in server, with the first-load prompts and the tile routing they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    @Rule
    public Backend backend = new Backend();

    AppRun run = new AppRun();
    Application app = RuntimeEnvironment.getApplication();

    static RequestBody json(String text) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), text);
    }

    static <T> T await(LiveData<T> data) throws InterruptedException {
        final Object[] box = new Object[1];
        Observer<T> o = v -> box[0] = v;
        data.observeForever(o);
        for (int i = 0; i < 500 && box[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        data.removeObserver(o);
        @SuppressWarnings("unchecked") T v = (T) box[0];
        assertNotNull("no reply", v);
        return v;
    }

    /** The state a password login leaves (user, account, cookies, token), then MainActivity on its first tab (HomeV2). */
    HomeFragment home(String account, String pwd) throws Exception {
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        Gson gson = new Gson();
        String info = CipherUtil.encode(CipherUtil.encrypt(account + "," + URLEncoder.encode(pwd, "UTF-8") + ",1,device-1", app.getString(R.string.pub_key)));
        BaseModel<String> step1 = await(DataSource.getInstance().mApiService.login(json(new JSONObject().put("info", info).toString())));
        BaseEntity<LoginModel> login = gson.fromJson(step1.dataJson, new TypeToken<BaseEntity<LoginModel>>() {}.getType());
        JSONObject confirm = new JSONObject().put("info", info).put("loginStr", gson.toJson(login.getResultData())).put("agentId", "gfy").put("device", new JSONObject());
        BaseEntity<UserModel> user = gson.fromJson(await(DataSource.getInstance().mApiService.loginWithInfo(json(confirm.toString()))).d,
                new TypeToken<BaseEntity<UserModel>>() {}.getType());
        UserManager users = UserManager.getInstance();
        users.saveAccount(account, pwd, "1");
        users.saveLoginModel(user.getResultData());
        users.setAccessToken(await(DataSource.getInstance().mApiService.loginByTicket(AppConfig.serverUrl("https://apiv2.vendor.example/api/auth/app.login.ticket"),
                json(JSONObject.quote(user.getResultData().getCookie().get("meta_tubs_userinfo"))))).data.getAccessToken());
        RouteManager.setRoutes(new java.util.ArrayList<>());
        MainActivity main = (MainActivity) run.start(new Intent(app, MainActivity.class));
        run.pump(3000);
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("/main/homev2");
    }

    /** The page the app opens next: WebActivity's url. */
    String nextWebUrl() {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing opened", next);
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("url");
    }

    /** Taps the item at position of a list on the home tab, then lets the entry request answer. */
    String tap(RecyclerView rv, int position) {
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        run.pump(1500);
        return nextWebUrl();
    }

    @Test
    public void homeTabShowsTheServersSectionsAndGoodsAndATileOpensItsShop() throws Exception {
        HomeFragment f = home("zhangsan", "123456");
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
        assertEquals(6, mall.binding.tl.getTabCount());
        assertEquals("推荐商品", mall.binding.tl.getTabAt(0).getText().toString());
        GoodsFragment goods = (GoodsFragment) mall.getChildFragmentManager().getFragments().get(0);
        assertEquals(20, goods.adapter.getData().size());
        assertTrue(AppRun.texts().contains("东北大米 5kg"));
        RecyclerView goodsRv = goods.getView().findViewById(R.id.goods_rv);
        // a unit tile (a shop, no section) -> the shop's sign-on URL with its goods page
        String url = tap(f.binding.unitRv, 0);
        assertTrue(url, url.startsWith(backend.server.url() + "/Shop/SSOLogin.aspx?token="));
        assertTrue(url, url.contains("redirectUrl=..%2FShop%2FGoodsAll.aspx&projectId=100&shopId=1003"));
        // a goods item -> its detail page in the category's shop
        goodsRv.findViewHolderForAdapterPosition(0).itemView.performClick();
        run.pump(1500);
        assertTrue(nextWebUrl().contains("redirectUrl=..%2FShop%2FDetail.aspx%3Fid%3DG1001"));
    }

    @Test
    public void tilesRouteByEntryType() throws Exception {
        HomeFragment f = home("zhangsan", "123456");
        RecyclerView pub = f.binding.publicRv;
        // 淘票票: the movie login page with the login info as POST data
        pub.findViewHolderForAdapterPosition(0).itemView.performClick();
        run.pump(1500);
        Intent movie = shadowOf(app).getNextStartedActivity();
        assertEquals(backend.server.url() + "/Movie/Login.aspx", movie.getStringExtra("url"));
        assertTrue(movie.getStringExtra("data").startsWith("LoginInfo="));
        // 蛋糕叔叔: the cake login page, each login-info field as POST data
        pub.findViewHolderForAdapterPosition(1).itemView.performClick();
        run.pump(1500);
        Intent cake = shadowOf(app).getNextStartedActivity();
        assertEquals(backend.server.url() + "/Cake/Login.aspx", cake.getStringExtra("url"));
        assertTrue(cake.getStringExtra("data").contains("userId=10001"));
        // 大麦网 -> shop 1015's home; 二手商城 -> the second-hand market; 樊登 -> the URL the server gives
        assertTrue(tap(pub, 2).contains("redirectUrl=..%2FShop1015%2Fhome"));
        pub.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertTrue(nextWebUrl().endsWith("/SecondHand/Index.aspx"));
        assertTrue(tap(pub, 4).startsWith(backend.server.url() + "/Fandeng/Index.aspx?token="));
        // 视听会员 -> all goods of its shop; module 1325 -> only a notice
        assertTrue(tap(pub, 5).contains("redirectUrl=..%2FShop%2FGoodsAll.aspx&projectId=100&shopId=1002"));
        pub.findViewHolderForAdapterPosition(6).itemView.performClick();
        run.pump(500);
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        // shop 1001's discount tiles: sections 1-4, then the shop itself
        assertTrue(tap(f.binding.discountShopRv, 2).contains("redirectUrl=..%2FShop%2FGoodsAll.aspx%3Fsectionid%3D3"));
        assertTrue(tap(f.binding.discountShopRv, 4).contains("redirectUrl=..%2FShop%2FGoodsAll.aspx&projectId=100&shopId=1001"));
        // the cart
        f.binding.cart.performClick();
        run.pump(1500);
        assertTrue(nextWebUrl().contains("redirectUrl=%2Fmycenter%2Fcart.aspx"));
    }

    @Test
    public void refusedPermissionsAreAskedAgainAfterADayAndNeverAfterThreeRefusals() throws Exception {
        home("zhangsan", "123456");
        // first load: the storage/location explanation; refusing it starts the back-off
        PermissionDialog asked = (PermissionDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts().contains("需要使用存储和定位权限"));
        asked.binding.notAgree.performClick();
        run.pump(300);
        assertEquals("1", AppHelper.uploadTask.getAsString("main_storage_location_count"));
        assertNotNull(AppHelper.uploadTask.getAsString("main_storage_location"));
        // within the day: not asked
        org.robolectric.shadows.ShadowDialog.reset();
        run.start(new Intent(app, MainActivity.class));
        run.pump(3000);
        assertFalse(AppRun.texts().contains("需要使用存储和定位权限"));
        // a day later, after three refusals: not asked either
        AppHelper.uploadTask.put("main_storage_location", "0", -1);
        AppHelper.uploadTask.put("main_storage_location_count", "3");
        run.start(new Intent(app, MainActivity.class));
        run.pump(3000);
        assertFalse(AppRun.texts().contains("需要使用存储和定位权限"));
    }

    @Test
    public void theWeakPasswordTipRefusesAWeakPasswordAndCanBeTurnedOff() throws Exception {
        home("zhangsan", "123456");
        // the tip for zhangsan's weak password; the generated 6-character one is refused and the tip stays
        assertTrue(AppRun.texts().contains("您的密码过于简单，请修改密码"));
        View root = AppRun.windows().get(AppRun.windows().size() - 1);
        root.findViewById(R.id.generate_chk).performClick();
        root.findViewById(R.id.confirm_btn).performClick();
        run.pump(1500);
        assertEquals("密码过于简单，请使用8位以上字母和数字组合", ShadowToast.getTextOfLatestToast());
        assertTrue(root.isShown());
        // turning the tip off
        root.findViewById(R.id.disable_chk).performClick();
        root.findViewById(R.id.confirm_btn).performClick();
        run.pump(1500);
        assertEquals("禁用成功", ShadowToast.getTextOfLatestToast());
        assertFalse(root.isShown());
    }

    @Test
    public void searchWithAKeywordAndWithNoneOpensTheShopsGoodsList() throws Exception {
        HomeFragment f = home("zhangsan", "123456");
        f.binding.searchRoot.performClick();
        run.pump(2000);
        SearchGoodsActivity search = (SearchGoodsActivity) run.top();
        // the user's, the recommended and the hot keywords; the channels from the fixed list
        assertEquals(Arrays.asList("保温杯", "大米"), search.recentSearches);
        assertTrue(AppRun.texts().containsAll(Arrays.asList("食用油", "月饼", "工福精选", "中粮商城")));
        // a keyword: the shop's goods list for it, this screen closes
        search.binding.searchEt.setText("电饭煲");
        assertTrue(search.binding.searchBtn.isEnabled());
        search.binding.searchBtn.performClick();
        run.pump(1500);
        String url = nextWebUrl();
        assertTrue(url, url.contains("redirectUrl=..%2FShop%2FGoodsList.aspx%3Fkey1%3D%25E7%2594%25B5%25E9%25A5%25AD%25E7%2585%25B2%26sid%3D0"));
        assertTrue(search.isFinishing());
        // no keyword: the button is off, but the keyboard's search key still opens the whole list
        f.binding.searchRoot.performClick();
        run.pump(2000);
        search = (SearchGoodsActivity) run.top();
        assertEquals("电饭煲", search.recentSearches.get(0));
        assertFalse(search.binding.searchBtn.isEnabled());
        search.binding.searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        run.pump(1500);
        assertTrue(nextWebUrl().contains("redirectUrl=..%2FShop%2FGoodsList.aspx%3Fkey1%3D%26sid%3D0"));
    }

    @Test
    public void deletingTheSearchHistoryAsksFirstAndNeedsAHistory() throws Exception {
        HomeFragment f = home("zhangsan", "123456");
        f.binding.searchRoot.performClick();
        run.pump(2000);
        SearchGoodsActivity search = (SearchGoodsActivity) run.top();
        search.binding.deleteSearch.performClick();
        assertTrue(AppRun.texts().contains("确定要删除最近搜索吗？"));
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        run.pump(1500);
        assertTrue(search.recentSearches.isEmpty());
        assertEquals(0, search.recentAdapter.getItemCount());
        // nothing left to delete
        search.binding.deleteSearch.performClick();
        assertEquals("没有可删除的最近搜索哦", ShadowToast.getTextOfLatestToast());
        // the search screen needs the user's shop config
        SearchGoodsActivity bare = Robolectric.buildActivity(SearchGoodsActivity.class).setup().get();
        assertEquals("缺少关键信息,请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(bare.isFinishing());
    }
}
