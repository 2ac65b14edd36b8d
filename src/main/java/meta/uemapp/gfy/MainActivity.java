/*
 * Runs the app's main screen: a LayerView that shows either a web page or a routed native fragment
 * above a bottom tab bar, with popups, welfare claims and gray mode layered on top. onCreate loads
 * the route table when none is cached, then observes the home-tab config; applyHomeTabs builds the
 * bottom tabs and hands the home-page tab to selectHomeTab, which either opens a URL in the web
 * view or swaps in an ARouter fragment. Each page URL change runs loadPopups, which filters popups
 * by path and shows them one at a time through showNextPopup, each dismissal starting the next.
 * The onCenterDismissed callback starts a welfare chain that walks welfareList with welfareIndex
 * through claimWelfare, checkSignature and receiveWelfare.
 */
package meta.uemapp.gfy;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import meta.mhelper.LogHelper;

import framework.app.main.ModuleAdapter;
import app.base.WebResultHandler;
import meta.uemapp.gfy.appcode.AppConfig;
import meta.uemapp.gfy.appcode.AppGlobal;
import app.util.AppHelper;
import meta.uemapp.gfy.appcode.ApiAliyunVideo;
import app.binding.ConstraintViewBinding;
import app.binding.VideoPlayerBinding;
import app.dialog.PopupDialog;
import app.dialog.SignatureDialog;
import app.dialog.WelfareDialog;
import app.dialog.WelfareMedalDialog;
import app.route.model.EmptyHolder;
import app.route.model.RouteEntry;
import app.main.service.CenterListener;
import app.web.bridge.HybridInterface;
import app.web.bridge.LayerView;
import framework.app.main.web.bridge.WebBridgeUtils;
import app.api.UserManager;
import app.core.util.ActivityStack;
import app.core.util.GrayModeHelper;
import app.core.util.RouteInfo;
import app.core.util.RouteManager;
import app.core.util.StringUtils;
import meta.uemapp.gfy.viewmodel.MainViewModel;
import app.wechat.AppConstants;

import meta.uemapp.common.R;
import meta.uemapp.gfy.activity.WebActivity;
import meta.uemapp.gfy.mcode.mlayactivity.MWebView;
import meta.uemapp.gfy.model.BottomTabModel;
import meta.uemapp.gfy.model.HomeTabModel;
import meta.uemapp.gfy.model.PopupModel;
import meta.uemapp.gfy.model.RouteModel;
import meta.uemapp.gfy.model.SignModel;
import meta.uemapp.gfy.model.SignSuccessModel;
import meta.uemapp.gfy.model.UserModel;
import meta.uemapp.gfy.model.WelfareInfo;
import meta.uemapp.gfy.model.WelfareMedalModel;
import meta.uemapp.gfy.model.WelfareModel;
import meta.uemapp.tracker.NotTracker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 应用主页面
 *
 */
@NotTracker
public class MainActivity extends ModuleAdapter implements CenterListener{

    /**
     * Created near the end of onCreate; the LiveData observers registered earlier only deliver
     * once the activity is started, by which point this is set. Nearly every method dereferences
     * it.
     */
    public LayerView pageManager;
    public ConstraintViewBinding binding;
    public MainViewModel viewModel;
    public PopupWindow popupWindow;
    /**
     * Every popup fetched from the server, kept across page changes so later pages reuse it;
     * clearCache sets it to null so the next loadPopups fetches again.
     */
    public List<PopupModel.PopupInfo> popupList;
    /**
     * The popups for the current page only, rebuilt by showPopupsForUrl and walked in order by
     * popupIndex.
     */
    public List<PopupModel.PopupInfo> pendingPopups;
    public List<WelfareModel> welfareList;
    /**
     * Holds a routing event that arrived while bottomTabs was still null; applyHomeTabs replays it
     * once and clears it.
     */
    public RouteEntry pendingTabEvent; // tab缓存
    /**
     * Stays null until applyHomeTabs runs; getHomTabEvent treats null as "tabs not built yet".
     */
    public List<BottomTabModel> bottomTabs;
    /**
     * Position in pendingPopups of the next popup to consider; reset to 0 for each new page and
     * advanced whether a popup is shown or skipped.
     */
    public int popupIndex = 0;
    /**
     * Position in welfareList of the claim in progress; receiveWelfare advances it after every
     * response.
     */
    public int welfareIndex = 0;
    /**
     * The fragment currently shown; replaced by whatever pageManager.switchFragment returns. The
     * back key checks its visibility to choose between an exit prompt and web history.
     */
    public Fragment currentFragment = null;
    /**
     * Starts empty rather than null so findMatchingTab can loop over it before the config arrives.
     */
    public List<HomeTabModel> homeTabs = new ArrayList<>();
    /**
     * One timer for the whole activity, used for the three-second poll and cancelled in onDestroy.
     */
    public Timer timer = new Timer();

    /**
     * Static accessor the TimerTask uses to reach the pageManager of the captured activity.
     */
    public static LayerView getPageManager(MainActivity mainActivity) {
        return mainActivity.pageManager;
    }

    /**
     * Matches on the lower-cased path only, so the query string is ignored and case does not
     * matter: a normalized page URL whose path is "/Home/Index" matches a popup pageUrl of
     * "/home/index". Rebuilding pendingPopups and resetting popupIndex on every call means a page
     * change restarts the queue for the new page.
     */
    public void showPopupsForUrl(String pageUrl) {
        if (popupList == null || popupList.size() == 0) return;
        pendingPopups = new ArrayList<>();
        for (int i = 0; i < popupList.size(); i++) {
            PopupModel.PopupInfo popup = popupList.get(i);
            if (Uri.parse(StringUtils.normalizeUrl(pageUrl)).getPath().toLowerCase().equals(popup.getPageUrl().toLowerCase())) {
                pendingPopups.add(popup);
            }
        }
        this.popupIndex = 0;
        showNextPopup();
    }

    /**
     * A null or empty tab list falls back to selectHomeTab(null), which hides the navigation and
     * opens a default server page; in that case homeTabs keeps its previous value.
     */
    public void observeHomeTabs(Bundle savedInstanceState) {
        viewModel.getHomeTabs().observe(MainActivity.this, tabBaseEntity -> {
            final List<HomeTabModel> tabModels = tabBaseEntity.getResultData();
            if (tabModels == null || tabModels.size() == 0) {
                // 没有底部tab配置
                selectHomeTab(null);
            } else {
                homeTabs = tabModels;
                applyHomeTabs(tabModels);
            }
        });

    }

    /**
     * Stores the mourn model in GrayModeHelper whenever the request succeeds. When mourning is set
     * and the shadow is locked (native fragment mode, see setNavigationVisible) gray is applied
     * straight to the activity; otherwise the current web page is reloaded so it renders again
     * under the new setting.
     */
    public void observeMournState() {
        viewModel.getMournState().observe(this, mournModelBaseEntity -> {
            if (mournModelBaseEntity.success) {
                GrayModeHelper.INSTANCE.setMournModel(mournModelBaseEntity.data);
                if (mournModelBaseEntity.data.isSetMourn()) {
                    // do gray
                    if (pageManager.isShadowLocked()) {
                        GrayModeHelper.enableGrayscale(this);
                    } else {
                        WebBridgeUtils.reloadLayer(pageManager, pageManager.getWebView().getUrl());
                    }
                }
            }
        });
    }

    /**
     * Only asks the server when nothing is cached; the observer captures this call's pageUrl, so
     * the popups shown are filtered for the page that triggered the load.
     */
    public void loadPopups(String pageUrl) {
        if (popupList == null || popupList.size() == 0) {
            viewModel.getPopups().observe(this, popupEntity -> {
                if (popupEntity.success) {
                    popupList = popupEntity.data.getListData();
                    showPopupsForUrl(pageUrl);
                } else {
                    Log.e("main_popup_error", "error");
                }
            });
        } else {
            showPopupsForUrl(pageUrl);
        }
    }

    /**
     * 查询签名记录
     *
     * @param applyId
     */
    public void checkSignature(String applyId) {
        // A flag value of 1 means a signature is needed: the dialog collects one, saves it, and
        // passes the returned file name to receiveWelfare. Any other value claims at once with an
        // empty file name. When the lookup or the save fails, only a toast appears and
        // receiveWelfare is never reached, so welfareIndex does not advance and the chain stops
        // there.
        viewModel.getSignInfo().observe(this, entity -> {
           if (entity.data != null) {
               SignModel signModel = entity.data;
               boolean shouldSign= signModel.getIsSignatureReceiveCoupon() == 1;
               if (shouldSign) {
                   //查询是否需要签名
                   SignatureDialog signatureDialog = new SignatureDialog(this, R.style.BaseDialog, signModel);
                   signatureDialog.setCallback(sign -> {
                       //保存签名
                       viewModel.saveSignature(sign).observe(this, sEntity-> {
                          if (sEntity.data != null) {
                              SignSuccessModel signResult = sEntity.data;
                              //成功 领取红包
                              receiveWelfare(applyId, signResult.getFileName());
                          } else {
                              AppHelper.showToast("保存签名失败");
                          }
                       });
                   });
                   signatureDialog.show();
               } else {
                   //领取红包
                   receiveWelfare(applyId, "");
               }
           } else {
               AppHelper.showToast("获取签名信息失败");
           }
        });
    }

    /**
     * The bar is rebuilt only when bottomTabs is a different list object (identity, not contents)
     * from the one pageManager holds. The listener selects a native tab when a home tab has the
     * same path and otherwise opens the tab's URL in the web layer.
     */
    public void setupBottomTabs(String pageUrl) {
        if (bottomTabs != pageManager.tabs) {
            pageManager.clearTabs();
            pageManager.setupTabs(bottomTabs);
            pageManager.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Each tab's tag carries the BottomTabModel it was built from.
                    BottomTabModel tabModel = (BottomTabModel) tab.getTag();
                    HomeTabModel homeTabModel = findMatchingTab(tabModel, homeTabs);
                    if (homeTabModel != null) {
                        selectHomeTab(homeTabModel);
                    } else {
                        pageManager.openUrl(StringUtils.normalizeUrl(tabModel.getUrl()));
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }
        // Matching here compares whole URL strings exactly, unlike the path comparison in
        // findMatchingTab. The loop has no break, so when several tabs share the URL the last one
        // ends up selected.
        if (!TextUtils.isEmpty(pageUrl)) {
            for (int i = 0; i < bottomTabs.size(); i++) {
                if (pageUrl.equals(bottomTabs.get(i).getUrl())) {
                    pageManager.selectTab(i);
                }
            }
        }
    }

    /**
     * Maps each home tab to a bottom tab and refills the static WebBridgeUtils.tabPaths with
     * lower-cased paths in the same order. When several tabs are flagged as home page the last one
     * wins; when none is flagged, selectHomeTab(null) opens the default page.
     */
    public void applyHomeTabs(List<HomeTabModel> tabModels) {
        bottomTabs = new ArrayList<>();
        WebBridgeUtils.tabPaths = new ArrayList<>();
        HomeTabModel homeTab = null;
        for (HomeTabModel tabModel : tabModels) {
            BottomTabModel bottomTab = new BottomTabModel();
            bottomTab.setText(tabModel.getItemText());
            bottomTab.setIcon(tabModel.getItemIcon());
            bottomTab.setUrl(tabModel.getItemUrl());
            bottomTab.setSelected(tabModel.getHomePage());
            WebBridgeUtils.tabPaths.add(Uri.parse(StringUtils.normalizeUrl(tabModel.getItemUrl())).getPath().toLowerCase());
            bottomTabs.add(bottomTab);
            if (tabModel.getHomePage()) {
                homeTab = tabModel;
            }
        }
        selectHomeTab(homeTab);
        // 处理缓存的tab事件
        if (pendingTabEvent != null) {
            RouteEntry tabEvent = pendingTabEvent;
            pendingTabEvent = null;
            getHomTabEvent(tabEvent);
        }
    }

    @Override
    public void onPageUrlChanged(String pageUrl) {
        loadPopups(pageUrl);
    }

    /**
     * 领取红包
     *
     * @param applyId
     * @param file
     */
    public void receiveWelfare(String applyId, String file) {
        // welfareIndex is advanced before the result is checked, so a failed claim still moves on
        // to the next one. With three items the responses move the index 0→1→2→3, and at 3 the
        // test 3 <= 2 fails and the chain ends.
        AppHelper.showToast("领取中...");
        viewModel.receiveWelfare(applyId, file).observe(this, entity -> {
            welfareIndex ++;
            if (welfareList != null && welfareIndex <= welfareList.size() - 1) {
                //领取下一个
                claimWelfare(welfareList.get(welfareIndex));
            }
            if (entity.getSuccess()) {
                AppHelper.showToast("领取成功");
            } else {
                AppHelper.showToast("领取出现异常，请联系客服人员！");
            }
        });
    }

    @Override
    public void onCenterDismissed() {
        loadWelfareList();
    }

    /**
     * Dims or restores the whole window; the video popup sets it to 0.8 while showing and back to
     * 1.0 on dismissal.
     */
    public void setWindowAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;  // 0.0 - 1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Delivered by EventBus on the main thread. Clearing the "popup" preferences wipes every
     * frequency record so each popup may show again, and dropping popupList makes the next page
     * change refetch. The mourn state is then observed again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearCache(EmptyHolder emptyHolder) {
        SharedPreferences pref = getSharedPreferences("popup", MODE_PRIVATE);
        pref.edit().clear().apply();
        this.popupList = null;
        //获取悼念状态
        this.observeMournState();
    }

    /**
     * true means native fragment mode: status bar and shadow locked, tab bar shown, shadow hidden.
     * false means web mode with the tab bar hidden.
     */
    public void setNavigationVisible(boolean visible) {
        setStatusBarLocked(visible);
        pageManager.setShadowLocked(visible);
        pageManager.setTabVisible(visible, null);
        if (visible) {
            pageManager.showShadow(false, 0);
        }
    }

    /**
     * pageManager performs the swap and returns the fragment now shown, which becomes
     * currentFragment.
     */
    public void switchFragment(Fragment fragment, String tag) {
        currentFragment = pageManager.switchFragment(currentFragment, fragment, tag);
    }

    /**
     * Has three outcomes: null opens a default server page with the navigation hidden; a tab URL
     * with no native route opens in the web view with gray mode off; a routed tab shows a fragment
     * with the tab bar. Gray mode is then turned on only for the home-page tab.
     */
    public void selectHomeTab(HomeTabModel tabModel) {
        // 没有底部tab配置
        if (tabModel == null) {
            setNavigationVisible(false);
            pageManager.openUrl(AppConfig.serverUrl("https://app.example/"));
            return;
        }
        // The tab URL is first resolved to a RouteModel, then to the RouteInfo that holds the
        // ARouter path and arguments.
        RouteInfo route = RouteManager.getRouteInfo(RouteManager.findRoute(tabModel.getItemUrl()));
        if (route == null) {
            setNavigationVisible(false);
            pageManager.openUrl(StringUtils.normalizeUrl(tabModel.getItemUrl()));
            pageManager.getWebView().setVisibility(View.VISIBLE);
            GrayModeHelper.disableGrayscale(this);
        } else {
            setNavigationVisible(true);
            Fragment tempFragment;
            String tag = route.getRouteUrl();
            // The route URL doubles as the fragment tag, so returning to a tab reuses its existing
            // fragment instead of building a new one.
            tempFragment = getSupportFragmentManager().findFragmentByTag(tag);
            if (tempFragment == null) {
                Bundle fragmentBundle = route.getBundle();
                if (fragmentBundle == null) {
                    fragmentBundle = new Bundle();
                }
                // Fresh fragments get the tab URL and the whole tab model as arguments.
                fragmentBundle.putString("pageUrl", tabModel.getItemUrl());
                fragmentBundle.putSerializable("tagModel", tabModel);
                tempFragment = (Fragment) ARouter.getInstance().build(route.getRouteUrl()).with(fragmentBundle).navigation();
            }
            // getOriginalUrl is null until something has loaded; when a page exists it is replaced
            // with a blank one so it no longer shows behind the fragment.
            if (pageManager.getWebView().getOriginalUrl() != null) {
                pageManager.openUrl("about:blank");
            }
            pageManager.getWebView().setVisibility(View.GONE);

            setupBottomTabs(tabModel.getItemUrl());

            switchFragment(tempFragment, tag);

            if (pageManager.tabLayout != null) {
                pageManager.tabLayout.setVisibility(View.VISIBLE);
            }

            if (tabModel.getHomePage()) {
               GrayModeHelper.enableGrayscale(this);
            } else {
                GrayModeHelper.disableGrayscale(this);
            }

            GrayModeHelper.restoreView(pageManager.tabLayout);
        }
    }

    /**
     * Applies per-popup frequency rules stored under three keys: "popup_<id>" (the count mode last
     * shown), "_time" (when it was shown) and "_cache" (days). The rules apply only when the
     * stored mode equals the current one: mode 1 shows once per 24 hours, mode 3 only once, mode 4
     * once every stored number of days. Any other mode, or a mode that changed, always shows.
     * Example: mode 4 with 7 stored days, last shown 3 days ago, gives 3 < 7, so the popup is
     * skipped.
     */
    public void showNextPopup() {
        if (pendingPopups == null || pendingPopups.size() == 0) {
            return;
        }
        // Reaching the end of the queue just stops; nothing restarts it until the next page change
        // or clearCache.
        if (popupIndex >= pendingPopups.size()) {
            // 弹窗循环展示完毕
            return;
        }
        PopupModel.PopupInfo popupModel = pendingPopups.get(popupIndex);
        SharedPreferences pref = getSharedPreferences("popup", MODE_PRIVATE);
        String pkey = "popup_" + popupModel.getPopupId();
        String pTime = "popup_" + popupModel.getPopupId() + "_time";
        String pCache = "popup_" + popupModel.getPopupId() + "_cache";
        long pValue = pref.getLong(pkey, -1);
        long pLastShowTime = pref.getLong(pTime, -1);
        long storedPopDays = pref.getLong(pCache, -1);

        boolean needUpdate = true;
        if (pValue == popupModel.getPopupCount()) {
            if (pValue == 1) {
                //一天显示一次
                if (System.currentTimeMillis() - pLastShowTime < (24 * 60 * 60 * 1000)) {
                    // 不需要更新
                    needUpdate = false;
                }else{
                    needUpdate = true;
                }
            }else if(pValue == 3){
                needUpdate = false;
            }else if(pValue == 4){
                // storedPopDays is a long, so the product is computed in long arithmetic: 7 days
                // is 604,800,000 ms, and larger day counts cannot overflow int. A missing record
                // reads -1, but that case never gets here because the stored mode would also be
                // -1.
                if (System.currentTimeMillis() - pLastShowTime < (storedPopDays * 24 * 60 * 60 * 1000)) {
                    // 不需要更新
                    needUpdate = false;
                }else{
                    needUpdate = true;
                }
            }
        }
        // A skipped popup moves straight on to the next by recursion; the depth is bounded by the
        // size of the queue.
        if (!needUpdate) {
            Log.i("dev", "showPopup next, skip current");
            popupIndex++;
            showNextPopup();
            return;
        }
        // Mode 3 popups are reported to the server each time they are actually shown; the response
        // is ignored.
        if(popupModel.getPopupCount() == 3){
            viewModel.reportPopup(popupModel.getPopupId().toString()).observe(this, baseEntity -> {});
        }
        // Mode, time and popTime are written before display; the checkbox listener below may then
        // overwrite the day count.
        pref.edit().putLong(pkey, popupModel.getPopupCount()).apply();
        pref.edit().putLong(pTime, System.currentTimeMillis()).apply();
        pref.edit().putLong(pCache, popupModel.getPopTime()).apply();
        // The video type goes to a full-screen PopupWindow; every other type uses PopupDialog.
        // Both start the next popup when dismissed.
        if ("视频".equals(popupModel.getType())) {
            String realUrl = StringUtils.normalizeUrl(popupModel.getPopupContent());
            showVideoPopup(realUrl, popupModel);
        } else {
            PopupDialog dialog = new PopupDialog(context, R.style.BaseDialog, popupModel);
            dialog.setListener(() -> {
                if (!TextUtils.isEmpty(popupModel.getTargetUrl())) {
                    String mpId = "";
                    // Two markers in the target URL choose a mini-program id; any other target URL
                    // opens in WebActivity.
                    if (popupModel.getTargetUrl().contains("#step1.0#")) {
                        mpId = "MINI_PROGRAM_ID_1";
                    } else if (popupModel.getTargetUrl().contains("#step2.0#")) {
                        mpId = "MINI_PROGRAM_ID_2";
                    }
                    if (!TextUtils.isEmpty(mpId)) {
                        //跳转小程序传参为用户记录ID
                        UserModel model = UserManager.getInstance().getUser();
                        // Falls back to "0" when any part of the user record is missing; in that
                        // case a scene id is fetched from the server and used as the scene
                        // parameter, again defaulting to "0" if that request fails.
                        String recordId = (model != null && model.getUserInfo() != null && model.getUserInfo().getRecordId() != null)
                                ? String.valueOf(model.getUserInfo().getRecordId()) : "0";
                        if ("0".equals(recordId)) {
                            String finalMpId = mpId;
                            viewModel.getSceneId().observe(MainActivity.this, baseEntity -> AppConstants.openMiniProgram(finalMpId, "pages/index/index.html?scene=" + (baseEntity.getSuccess() ? String.valueOf(baseEntity.getResultData()) : "0"), 0));
                        } else {
                            AppConstants.openMiniProgram(mpId, "pages/index/index.html?scene=" + recordId, 0);
                        }
                    } else {
                        WebActivity.open(context, StringUtils.normalizeUrl(popupModel.getTargetUrl()));
                    }
                }
            });
            // Checked stores popTime as the day count and reports the popup; unchecked stores 1.
            // In mode 4 that means once a day, while mode 1 ignores this value and always uses its
            // fixed 24 hours.
            dialog.setCheckedListener(isCheck -> {
                //缓存标记处理
                long popDays = 1;
                if (isCheck) {
                    popDays = popupModel.getPopTime();
                    viewModel.reportPopup(popupModel.getPopupId().toString()).observe(this, baseEntity -> {});
                }
                pref.edit().putLong(pCache, popDays).apply();
            });
            // Dismissal drives the queue; by then popupIndex has already been advanced past this
            // popup.
            dialog.setOnDismissListener(dialog1 -> {
                showNextPopup();
            });
            dialog.show();
        }
        // Runs right after the dialog or window opens, before any dismissal, so the dismiss
        // callback sees the following entry.
        popupIndex++;
    }

    /**
     * Sticky, so a route posted before this activity registered is still delivered on
     * registration; it is removed so it is not delivered again. Before the tabs exist the event is
     * cached for applyHomeTabs to replay, and because bottomTabs is null need2Open stays true, so
     * the path is also opened right away.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void getHomTabEvent(RouteEntry routeEntry){
        if (bottomTabs == null) {
            pendingTabEvent = routeEntry;
        }
        EventBus.getDefault().removeStickyEvent(routeEntry);
        RouteModel model = routeEntry.route;
        boolean need2Open = true;
        if (bottomTabs != null) {
            for (int j = 0; j < bottomTabs.size(); j++) {
                BottomTabModel tabModel = bottomTabs.get(j);
                RouteModel rm = RouteManager.findRoute(tabModel.getUrl());
                // A tab matches when its URL resolves to a route with the same activity name as
                // the event's route; tabs whose URL has no route are skipped.
                if (rm == null || !model.getActivityName().equals(rm.getActivityName())) {
                    continue;
                }
                HomeTabModel homeTabModel = findMatchingTab(tabModel, homeTabs);
                need2Open = false;
                // findMatchingTab compares paths rather than activity names; if no home tab shares
                // the path it returns null, and selectHomeTab(null) then opens the default page.
                selectHomeTab(homeTabModel);
                break;
            }
        }
        if (need2Open) {
            // 打开底部非tab页面
            pageManager.openUrl(routeEntry.path);
        }
    }

    /**
     * 展示视频弹窗
     *
     * @param remoteUrl
     */
    public void showVideoPopup(String remoteUrl, PopupModel.PopupInfo _popupModel) {
        PopupModel.PopupInfo popupModel = _popupModel;
        VideoPlayerBinding videoRoot = VideoPlayerBinding.inflate(getLayoutInflater());
        videoRoot.videoView.setVideoURI(Uri.parse(remoteUrl));
        MediaController controller = new MediaController(context);
        videoRoot.videoView.setMediaController(controller);
        if(popupModel.getPopCloseType() != 0){
            //右上角关闭
            videoRoot.videoCloseRight.setVisibility(View.VISIBLE);
            videoRoot.videoClose.setVisibility(View.GONE);
        }else{
            //剧中关闭
            videoRoot.videoCloseRight.setVisibility(View.GONE);
            videoRoot.videoClose.setVisibility(View.VISIBLE);
        }

        // Recomputed on every layout pass, so the bottom padding always equals the control bar's
        // current height and the video is not covered by it.
        controller.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取控制栏的高度
                videoRoot.videoRoot.setPadding(0, 0, 0, controller.getHeight());
            }
        });
        videoRoot.videoCloseRight.setOnClickListener((v)->{
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });
        videoRoot.videoClose.setOnClickListener((v)->{
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });
        videoRoot.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Routing the error through dismiss lets the dismiss listener restore brightness
                // and continue the popup queue.
                popupWindow.dismiss();
                return false;//如果设置成true ，那么onCompletion不会执行
            }
        });
        //播放完成回调
        videoRoot.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
            }
        });
        //设置播放加载完成监听
        videoRoot.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Once the media is ready the view is set to full width with its natural height,
                // and the loading progress is hidden.
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) videoRoot.videoView.getLayoutParams(); //取控件当前的布局参数
                linearParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                linearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                videoRoot.videoView.setLayoutParams(linearParams);//使设置好的布局参数应用到控件
                videoRoot.progress.setVisibility(View.INVISIBLE);
            }
        });

        videoRoot.videoView.start();
        popupWindow = new PopupWindow(videoRoot.getRoot(), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Anchored on the activity root and centered; the 0.8 alpha dims the activity window
        // behind the popup.
        popupWindow.showAtLocation(binding.getRoot(), Gravity.CENTER, 0, 0); //设置layout在PopupWindow中显示的位置
        setWindowAlpha(0.8F);
        //关闭时监听亮度回复
        popupWindow.setOnDismissListener(() -> {
            //弹窗处理下一次弹窗
            showNextPopup();
            setWindowAlpha(1.0F);
        });
    }

    /**
     * 领取红包
     */
    public void claimWelfare(WelfareModel welfareModel) {
        // A medal id selects the medal path: fetch the medal, show its dialog, then check the
        // signature. Without one a plain welfare dialog leads to the same check. A missing medal
        // or a failed request only shows a toast, so the chain stops at this item.
        WelfareInfo welfareInfo = welfareModel.getList();
        if (!TextUtils.isEmpty(welfareInfo.getWelfareMedalId())) {
            //红包勋章
            viewModel.getWelfareMedal(welfareInfo.getWelfareApplyId()).observe(this, entity -> {
               if (entity.getSuccess()) {
                   WelfareMedalModel res = entity.getResultData();
                   WelfareMedalModel.MedalInfo medal= res.getMedal();
                   if (medal == null) {
                       AppHelper.showToast("信息丢失");
                       return;
                   }
                   WelfareMedalDialog welfareMedalDialog = new WelfareMedalDialog(this, R.style.BaseDialog, medal);
                   welfareMedalDialog.setListener(() -> {
                       // 查询签名记录
                       checkSignature(welfareInfo.getWelfareApplyId());
                   });
                   welfareMedalDialog.show();
               } else {
                   AppHelper.showToast(entity.getMessage());
               }
            });
        } else {
            WelfareDialog welfareDialog = new WelfareDialog(this, R.style.BaseDialog, welfareModel);
            welfareDialog.setListener(() -> {
                //查询签名记录
                checkSignature(welfareInfo.getWelfareApplyId());
            });
            welfareDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 21010:
                WebResultHandler.handleCameraCaptureResult(this, resultCode, data);
                break;
            case 21020:
                WebResultHandler.handleCaptureCropResult(this, resultCode, data);
                break;
            case 21030:
                WebResultHandler.handleGalleryImageResult(this, resultCode, data);
                break;
            case 21040:
                WebResultHandler.handleCropPickResult(this, resultCode, data);
                break;
            case 21050:
                WebResultHandler.handleCropResult(this, resultCode, data);
                break;
            case 21060:
                WebResultHandler.handleAudioPickResult(this, resultCode, data);
                break;
            case 21070:
                WebResultHandler.handleQrScanResult(this, resultCode, data);
                break;
            case 21080:
                WebResultHandler.handleFilesSelectedResult(this, resultCode, data);
                break;
            case 21091:
                WebResultHandler.handleSingleFileResult(this, resultCode, data);
                break;
            case 21092:
                WebResultHandler.handleMultiFileResult(this, resultCode, data);
                break;
            case 21100:
                //文件选择器
                ApiAliyunVideo.handle_WEBVIEW_VIDEO_RECORD_ALI(pageManager.getActiveLayer().getWebView(), resultCode, data);
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // brought forward (singleTask) by a later start, a notification's among them
        openPendingPage();
    }

    /**
     * AppHelper.appName is treated as a URL to open in WebActivity and cleared afterwards, so each
     * pending page opens only once.
     */
    private void openPendingPage() {
        if (!TextUtils.isEmpty(AppHelper.appName)) {
            WebActivity.open(context, AppHelper.appName);
            AppHelper.appName = null;
        }
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openPendingPage();

        binding = ConstraintViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this,new MainViewModel.Config()).get(MainViewModel.class);

        EventBus.getDefault().register(this);

        // With routes already cached the tabs are observed at once. Otherwise the tabs are
        // observed after the route response, even a failed one, in which case every tab falls back
        // to the web view.
        if (RouteManager.hasNoRoutes()) {
            viewModel.getRoutes().observe(this, routeModelBaseEntity -> {
                if (routeModelBaseEntity.success) {
                    List<RouteModel> result = routeModelBaseEntity.data;
                    if (result != null && result.size() != 0) {
                        RouteManager.setRoutes(result);
                    }
                } else {
                    AppHelper.showToast(routeModelBaseEntity.message);
                }
                observeHomeTabs(savedInstanceState);
            });
        }else{
            observeHomeTabs(savedInstanceState);
        }

        observeMournState();

        // 初始化参数
        try {
            logDebug("AppGlobal");
            AppGlobal.init(this);
            logDebug("AppCacheWebFiles");
            Resources resources = getResources();//获得res资源对象
            Configuration config = resources.getConfiguration();//获得设置对象
            DisplayMetrics dm = resources.getDisplayMetrics();//获得屏幕参数：主要是分辨率，像素等。
            Locale locale = new Locale("zh");
            config.locale = locale; //系统语言
            resources.updateConfiguration(config, dm);
            logDebug("onCreate complete");
            logDebug("AppUpdate");

            if (pageManager == null) {
                pageManager = new LayerView();
                pageManager.attachActivity(this);
                //禁用view渐变显示效果
                pageManager.setAnimateEnabled(false);
            }

            // TimerTask runs on the Timer's own background thread, not the UI thread; it polls the
            // active layer at once and then every 3000 ms until onDestroy cancels it.
            timer.scheduleAtFixedRate(new TimerTask(){
                public void run() {
                    WebBridgeUtils.poll(getPageManager(MainActivity.this).getActiveLayer());
                }
            }, 0, 3000);
        } catch (Exception e) {
            e.printStackTrace();

            LogHelper.error(e,true);

            AppHelper.showToast(e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        // Stops the polling timer, clears the static poll timer so a later instance starts fresh,
        // and unregisters from EventBus so no events reach this destroyed activity.
        AppHelper.releaseStepService();
        super.onDestroy();
        timer.cancel();
        if (WebBridgeUtils.pollTimer != null) {
            WebBridgeUtils.pollTimer.cancel();
            WebBridgeUtils.pollTimer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (isLoggingEnabled()) logDebug("onKeyDown %d", keyCode);

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
                return true;
            }

            if (currentFragment != null && currentFragment.isVisible()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.BaseDialog);
                builder.setTitle("询问");
                builder.setMessage("确定要退出吗？");// 设置内容
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityStack.getInstance().finishAll();
                    }
                });

                AlertDialog dialog = builder.create();
                dialog.show();
            } else {
                if (pageManager != null && pageManager.getActiveLayer() != null) {
                    MWebView webView = (MWebView) pageManager.getActiveLayer().getWebView();
                    webView.runScript("if(window.jmcm!=null && window.jmcm.page!=null && window.jmcm.page.goBack!=null)            window.jmcm.page.goBack();        else            window.history.back();");
                }
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            HashMap<String, Object> pendingRequest = AppHelper.getCachedMap(String.format("%s_%s", "MainActivity", 21120));
            if (pendingRequest == null) {
                return;
            }
            String hybirdName = pendingRequest.get("hybirdName").toString();
            WebView webView = (WebView) pendingRequest.get("webview");
            if (!TextUtils.isEmpty(hybirdName)) {
                int grantResultInt = 0;
                // The callback gets 1 only when every permission is granted; an interrupted request
                // (empty arrays) yields 0.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        grantResultInt++;
                    }
                }
                if (grantResultInt > 0 && grantResultInt == permissions.length) {
                    HybridInterface.postToWebView(webView, HybridInterface.buildCallbackScript(hybirdName, 1));
                } else {
                    HybridInterface.postToWebView(webView, HybridInterface.buildCallbackScript(hybirdName, 0));
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Formats with String.format, so a format with no arguments is logged unchanged, but a literal
     * '%' in it must be written as "%%".
     */
    public final void logDebug(String format, Object... args) {
        Log.d("MainActivity", String.format(format, args));
    }

    /**
     * Returns the first home tab whose normalized URL has exactly the same path (case-sensitive,
     * query ignored) as the bottom tab, or null. A URL that fails to parse only skips that entry.
     * Example: "/tab/home?a=1" matches "/tab/home".
     */
    public HomeTabModel findMatchingTab(BottomTabModel model, List<HomeTabModel> tabModels) {
        for (int i = 0; i < tabModels.size(); i++) {
            try {
                Uri bottomTabUri = Uri.parse(StringUtils.normalizeUrl(model.getUrl()));
                Uri homeTabUri = Uri.parse(StringUtils.normalizeUrl(tabModels.get(i).getItemUrl()));
                if (bottomTabUri.getPath().equals(homeTabUri.getPath())) {
                    // 查询到链接相同的首页tab
                    return tabModels.get(i);
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * 加载红包数据
     */
    public void loadWelfareList() {
        // A failed request shows the server message. An empty list leaves welfareList and
        // welfareIndex as they were and starts nothing. Otherwise the list replaces the old one
        // and the chain starts at index 0.
        viewModel.getWelfareList().observe(this, entity -> {
             if (entity.getSuccess()) {
                 List<WelfareModel> welf = entity.getArrayValue();
                 if (welf == null || welf.size() == 0) {
                     return;
                 }
                 welfareList = welf;
                 welfareIndex = 0;
                 claimWelfare(welf.get(welfareIndex));
             } else {
                 AppHelper.showToast(entity.getMessage());
             }
        });
    }

    /**
     * Always returns true, so onKeyDown logs every key press.
     */
    public final boolean isLoggingEnabled() {
        return true;
    }
}
