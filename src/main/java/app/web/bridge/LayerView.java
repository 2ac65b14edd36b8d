/*
 * Each LayerView is one full-screen layer: a web view with a progress bar, a shadow overlay and a
 * bottom tab strip. attachActivity inflates these views and adds the layer to the activity's
 * content, and most other methods assume it has already run. Layers form a doubly linked chain
 * through parent and child, and pushPage extends the chain up to ten layers before it recycles the
 * root's first child. showPage loads a URL, post data or a script, then makes its layer the static
 * activeLayer. It then animates in over a visible ancestor, or animates a visible descendant out,
 * and hideAdjacentLayers hides every other layer. Status bar settings are stored as JSON per URL
 * path and applied through BaseActivity.
 */
package app.web.bridge;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import meta.mhelper.FileHelper;
import meta.mhelper.StringHelper;
import app.ui.callbacks.BaseActivity;
import meta.uemapp.gfy.appcode.AppConfig;
import app.util.AppHelper;
import app.core.util.DensityUtil;
import app.core.util.StringUtils;
import meta.uemapp.gfy.view.MyTabView;

import meta.uemapp.gfy.R;
import meta.uemapp.gfy.mcode.mlayactivity.MWebView;
import meta.uemapp.gfy.mcode.mview.GifView;
import meta.uemapp.gfy.model.BottomTabModel;
import meta.uemapp.gfy.model.StatusBarModel;

public class LayerView {
    /**
     * Shared by every layer. showPage sets it, release clears it, and getActiveLayer falls back to
     * the root layer when it is null. hideAdjacentLayers uses it as the layer to keep visible.
     */
    public static LayerView activeLayer;
    //锁定标识
    public static Object lock = false;

    //主组件
    public Activity activity = null;
    /**
     * Inflated by attachActivity and kept GONE until showPage makes it visible. It is null after
     * release, and showPage then returns without doing anything.
     */
    public View rootView = null;
    public ProgressBar progressBar = null;
    public MWebView webView = null;
    public GifView gifView = null;
    public TabLayout tabLayout = null;
    public View shadowView = null;
    public FragmentManager fragmentManager;

    //parent-child
    public LayerView parent = null;
    public LayerView child = null;
    public boolean progressEnabled = true;
    public boolean animateEnabled = true;

    /**
     * Keys are URL paths only, so host and query are ignored. A key mapped to null counts as
     * unregistered in isPathUnregistered, and applyStatusBar then uses the default style.
     */
    public Map<String, String> statusBarConfigs = new HashMap<>();

    //底部导航-多选项卡
    public List<BottomTabModel> tabs = new ArrayList<>();
    /**
     * Index that setupTabs recorded, or -1 when no model was flagged selected. When a child layer
     * finishes animating in, the parent's live selection is compared with this value and restored
     * if the two differ.
     */
    public int selectedTab = -1;
    //是否忙碌
    public boolean busy = false;

    public TabLayout.OnTabSelectedListener tabListener = null;

    //锁定时不显示阴影
    public boolean shadowLocked = false;

    /**
     * The web view URL at the time the shadow was last shown, or empty once it was hidden.
     * setupTabs hides the shadow only when the current URL differs from this value, so a shadow
     * opened on the same page survives a tab refresh.
     */
    public String lastUrl = "";

    /**
     * Requires shadowView, so attachActivity must have run first.
     */
    public boolean isShadowVisible(){
        if(shadowView.getVisibility() == View.VISIBLE){
            return true;
        }
        return false;
    }

    /**
     * Only the first visible fragment found is hidden. It is capped at STARTED, which pauses it
     * without removing it, so it no longer covers the web content that showPage is about to show.
     */
    public void hideVisibleFragment() {
        Fragment fragment = null;
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            for (Fragment f : fragments) {
                if (f != null && f.isVisible()) {
                    fragment = f;
                    break;
                }
            }
        }
        if (fragment != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.hide(fragment);
            fragmentTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
            fragmentTransaction.commit();
        }
    }

    //region tab
    public void setupTabs(List<BottomTabModel> tabModels) {
        // Null input, the list already held, or an empty list all leave the current tabs and
        // listener unchanged.
        if (tabModels == null)
        {
            return;
        }
        if (this.tabs == tabModels) {
            return;
        }
        if (tabModels.isEmpty()) {
            return;
        }
        // Fast path: when a strip exists with the same count and every element is equal, the
        // existing tab objects are patched for badges and selection instead of being rebuilt.
        if (tabLayout.getTabCount() != 0 && this.tabs != null && this.tabs.size() == tabModels.size()) {

            boolean sameTabs = true;
            for (int i = 0; i < this.tabs.size(); i++) {
                if (!this.tabs.get(i).equals(tabModels.get(i))) {
                    sameTabs = false;
                    break;
                }
            }
            if (sameTabs) {
                tabLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    BottomTabModel shownModel = (BottomTabModel) tab.getTag();
                    BottomTabModel newModel = tabModels.get(i);
                    // The model stored in the tab's tag is updated in place, so refreshBadge on
                    // its MyTabView redraws from the new values.
                    if (shownModel.isHasBadge() != newModel.isHasBadge() || shownModel.getBadge() != newModel.getBadge()) {
                        shownModel.setHasBadge(newModel.isHasBadge());
                        shownModel.setBadge(newModel.getBadge());
                        MyTabView bottomTabView = (MyTabView) tab.getCustomView();
                        bottomTabView.refreshBadge();
                    }

                    if (newModel.isSelected() && tabLayout.getSelectedTabPosition() != i) {
                        // Listeners are removed around the programmatic selection so it does not
                        // reach handleTabClick and start a navigation. tabListener is added back
                        // afterwards.
                        tabLayout.clearOnTabSelectedListeners();
                        tabLayout.selectTab(tab);
                        tabLayout.addOnTabSelectedListener(tabListener);
                    }
                }
                // The shadow is kept only when it was opened on the page now shown; the URLs are
                // compared without regard to case.
                if (TextUtils.isEmpty(lastUrl) || !lastUrl.equalsIgnoreCase(getWebView().getUrl())) {
                    showShadow(false, 0);
                }
                selectedTab = tabLayout.getSelectedTabPosition();
                logMessage("initTab --- 数据相同不处理");
                return;
            }
        }

        logMessage("initTab --- 重新初始化");
        if (TextUtils.isEmpty(lastUrl) || !lastUrl.equalsIgnoreCase(getWebView().getUrl())) {
            showShadow(false, 0);
        }
        // Rebuild path. The caller's list itself is stored, so clearTabs later empties that same
        // list.
        this.tabs = tabModels;
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.removeAllTabs();
        // With no listener attached, adding tabs with a selected flag cannot trigger a click.
        tabLayout.clearOnTabSelectedListeners();
        List<TabLayout.Tab> tabList = new ArrayList<>();
        int selectedIndex = -1;
        for (int i = 0; i < tabModels.size(); i++) {
            BottomTabModel bottomTabModel = tabModels.get(i);
            TabLayout.Tab tab = tabLayout.newTab();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A null tooltip text removes the long-press tooltip on API 26 and later.
                tab.view.setTooltipText(null);
            }
            MyTabView bottomTabView = new MyTabView(activity);
            bottomTabView.setData(bottomTabModel);
            tab.setCustomView(bottomTabView);
            tab.setTag(bottomTabModel);
            tabLayout.addTab(tab, bottomTabModel.isSelected());
            // A center tab has its tab view's top margin set to -30dp, so it sticks up above the
            // strip.
            if (bottomTabModel.isCenter()) {
                ViewGroup parent1 = (ViewGroup) bottomTabView.getParent();
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) parent1.getLayoutParams();
                marginLayoutParams.topMargin = DensityUtil.dp2px(activity, -30.0f);
                parent1.setLayoutParams(marginLayoutParams);
            }
            tabList.add(tab);
            // When several models are flagged selected, the last one wins: flags false, true, true
            // give selectedIndex 2.
            if (bottomTabModel.isSelected()) {
                selectedIndex = i;
            }
        }
        // Still no listener is attached at this point, so this selection opens nothing. With no
        // flagged model, selectedTab stays -1.
        if (selectedIndex != -1) {
            TabLayout.Tab selectTab = tabList.get(selectedIndex);
            tabLayout.selectTab(selectTab);
        }
        selectedTab = selectedIndex;
        //设置监听
        initTabListener();
        // The listener is attached last, so from here on only user taps navigate.
        tabLayout.addOnTabSelectedListener(tabListener);
    }

    /**
     * Selection and reselection are both routed into handleTabClick, and unselection is ignored.
     * tabListener stays null until this method or setOnTabSelectedListener assigns it.
     */
    public void initTabListener() {
        tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                BottomTabModel model = (BottomTabModel) tab.getTag();
                // Returns early when the tab's model is already flagged selected. onTabSelected below always
                // runs the click.
                if (model.isSelected()) {
                    return;
                }
                handleTabClick(tab, model);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                BottomTabModel model = (BottomTabModel) tab.getTag();
                handleTabClick(tab, model);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        };
    }
    //endregion

    public boolean isPathUnregistered(String url){
        if(TextUtils.isEmpty(url)){
            return false;
        }
        String path = Uri.parse(url).getPath();
        return !statusBarConfigs.containsKey(path) || (statusBarConfigs.containsKey(path) && statusBarConfigs.get(path) ==null);
    }

    /**
     * The value is reset to 0 as well, so the next time the bar appears it does not start at the
     * old value.
     */
    public void hideProgress() {
        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setProgress(0);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Values below 20 are ignored, values from 20 to 99 show the bar and set it, and 100 hides it.
     * For example, 10 changes nothing, 55 shows the bar at 55, and 100 hides it and resets it to
     * 0. bringToFront keeps the bar above the web view.
     */
    public void updateProgress(int newProgress) {

        if (progressBar != null && shouldShowProgress()) {
            if (newProgress >= 20 && newProgress < 100) {
                if (progressBar.getVisibility() != View.VISIBLE) {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.bringToFront();
                }
                progressBar.setProgress(newProgress);

            } else if (newProgress == 100) {
                hideProgress();
            }
        }
    }

    public void reset() {

    }

    /**
     * Starts at the root's child, so the root layer keeps its page. Each deeper layer loses its
     * tabs and is pointed at about:blank, with the same "clearHistory" tag that pushPage and
     * showPage set when they blank a layer.
     */
    public void clearChildPages() {
        LayerView currentPage = getRootLayer();
        while ((currentPage = currentPage.child) != null) {
            currentPage.clearTabs();
            if (!"about:blank".equals(currentPage.getWebView().getUrl())) {
                currentPage.getWebView().loadUrl("about:blank");
                currentPage.getWebView().setTag("clearHistory");
            }
        }
    }

    /**
     * The shadow is hidden first. A model with a URL navigates either by "replace", a
     * location.replace in the current page that adds no history entry, or by openUrl for "href"
     * and any other value. A model without a URL calls the page's gfTabbarClick with the tab
     * index; the third tab sends gfTabbarClick(2). Exceptions are printed and swallowed.
     */
    public final void handleTabClick(TabLayout.Tab tab, BottomTabModel model) {
        try {
            showShadow(false, 0);
            if (!TextUtils.isEmpty(model.getUrl())) {
                switch (model.getRedirect()) {
                    case "replace":
                        // A null URL makes showPage run only the script in this layer.
                        openWithScript(null, "window.location.replace(\"" + StringUtils.normalizeUrl(model.getUrl()) + "\");");
                        break;
                    case "href":
                    default:
                        openUrl(StringUtils.normalizeUrl(model.getUrl()));
                        break;
                }

            } else {
                String js = String.format("window.gfTabbarClick(%d)", tab.getPosition());
                openWithScript(null, js);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Detaches the root view, destroys the web view, and nulls the view references and the shared
     * activeLayer. The parent and child links are left in place, and later showPage calls on this
     * layer return early.
     */
    public void release() {
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        if (webView != null) {
            webView.destroy();
        }
        activity = null;
        rootView = null;
        progressBar = null;
        gifView = null;
        webView = null;
        activeLayer = null;
    }


    /**
     * Catches a layer that was never released. The view and web view are captured and nulled, and
     * their removal and destruction are posted to the main looper, because the finalizer does not
     * run on the UI thread.
     */
    @Override
    public void finalize() throws Throwable {
        super.finalize();
        final View view = rootView;
        final MWebView web = webView;
        rootView = null;
        webView = null;
        if (view != null || web != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (view != null && view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                if (web != null) {
                    web.destroy();
                }
            });
        }
    }

    /**
     * The entry is stored by path and applied at once. A later showPage with a null URL applies it
     * again for whatever page is then loaded.
     */
    public void setStatusBarConfig(String url, String json) {
        String path = Uri.parse(url).getPath();
        statusBarConfigs.put(path, json);
        applyStatusBar(path);
    }

    /**
     * The strip is set to GONE, not INVISIBLE, so it takes no space. The tabListener field keeps
     * its value.
     */
    public void clearTabs() {
        tabs.clear();
        tabLayout.setVisibility(View.GONE);
        tabLayout.removeAllTabs();
        tabLayout.clearOnTabSelectedListeners();
    }

    public void setBusy(boolean flag) {
        this.busy = flag;
    }

    /**
     * setupTabs' fast path and selectTab re-add whatever tabListener holds, so this listener stays
     * in use until a full rebuild calls initTabListener and replaces it.
     */
    public void setOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        if (tabLayout != null) {
            tabLayout.clearOnTabSelectedListeners();
            tabListener = listener;
            tabLayout.addOnTabSelectedListener(tabListener);
        }
    }

    public void setShadowLocked(boolean lock) {
        this.shadowLocked = lock;
    }

    /**
     * Acts only when the activity is a BaseActivity, and the work runs on the UI thread. A stored
     * JSON is parsed with Gson, and a missing color becomes "#ffffff". With no entry the defaults
     * are not full screen, white and dark font. Parse errors are printed and the status bar is
     * left as it was.
     */
    public void applyStatusBar(String path) {
        String json = null;
        if (statusBarConfigs.containsKey(path)) {
            json = statusBarConfigs.get(path);
        }
        Activity currentActivity = getActivity();
        if (currentActivity != null && currentActivity instanceof BaseActivity) {
            String finalJson = json;
            currentActivity.runOnUiThread(() -> {
                try {
                    StatusBarModel model = null;
                    if (finalJson != null) {
                        model = new Gson().fromJson(finalJson, StatusBarModel.class);
                        ((BaseActivity) currentActivity).setStatusBar(model.getFullScreen(), !TextUtils.isEmpty(model.getColor()) ? model.getColor() : "#ffffff", model.isDarkFont());
                    } else {
                        ((BaseActivity) currentActivity).setStatusBar(false, "#ffffff", true);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            });
        }
    }

    public View getRootView() {
        return rootView;
    }

    public WebView getWebView() {
        return webView;
    }

    //region Methods

    //region open Methods
    public void openUrl(final String url) {
        // The three open methods differ only in which argument they pass. showPage loads a
        // non-empty URL in preference to a script, and uses post data only when there is a URL.
        showPage(url, null, null);
    }

    public void openWithScript(final String url, final String script) {
        showPage(url, script, null);
    }

    public void openWithPostData(final String url, final String postData) {
        showPage(url, null, postData);
    }

    public void pushPage(final String url) {
        LayerView currentPage = this.child;
        if (currentPage == null) {
            // getLayerCount counts the whole chain, this layer included.
            if (getLayerCount() < 10) {
                currentPage = new LayerView().attachActivity(activity);
                this.child = currentPage;
                currentPage.parent = this;
            } else {
                final LayerView recycled = getRootLayer().child;
                // Splices the recycled layer out from between the root and its own child.
                recycled.parent.child = recycled.child;
                recycled.child.parent = recycled.parent;
                currentPage = recycled;
                this.child = currentPage;
                currentPage.parent = this;
                currentPage.child = null;
                currentPage.getWebView().loadUrl("about:blank");
                currentPage.getWebView().setTag("clearHistory");
                currentPage.getWebView().clearHistory();
                final LayerView currentPage2 = currentPage;
                ((ViewGroup) currentPage.getRootView().getParent()).removeView(currentPage.getRootView());
                currentPage.getRootView().setVisibility(View.GONE);
                FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                currentPage.getActivity().addContentView(currentPage.getRootView(), param);
                currentPage.setAnimateEnabled(true);
                currentPage.setProgressEnabled(true);
                ((CustomWebChromeClient) currentPage.getWebView().getWebChromeClient()).setLandscape(false);
                // The open runs 100ms later on the web view's handler, after the about:blank load
                // has already been issued.
                currentPage.getWebView().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPage2.openUrl(url);
                    }
                }, 100);
                return;

            }
        } else {
            currentPage.getWebView().clearHistory();
            currentPage.setAnimateEnabled(true);
            currentPage.setProgressEnabled(true);
            ((CustomWebChromeClient) currentPage.getWebView().getWebChromeClient()).setLandscape(false);
        }
        currentPage.openUrl(url);
    }
    //endregion

    public void showPage(String url, String script, String postData) {
        // Does nothing before attachActivity or after release.
        if (rootView == null) {
            logMessage("未创建MLayview");
            return;
        }
        // A null URL, as for a script run, only reapplies the status bar for the current page.
        // Otherwise PageHelper is told about the URL first.
        if (url == null) {
            String pageUrl = getWebView().getUrl();
            if (pageUrl != null) {
                applyStatusBar(Uri.parse(pageUrl).getPath());
            }
        } else {
            PageHelper.onShowUrl(this, url);
        }

        Log.d("Mlayview", String.format("layCount:%d layIndex:%d", getLayerCount(), getLayerIndex()));

        showShadow(false, 0);
        hideVisibleFragment();

        try {
            synchronized (lock) {
                // This layer must be active before hideAdjacentLayers runs, because that method
                // keeps the active layer and hides everything around it.
                activeLayer = this;
                if (!StringHelper.isNullOrEnpty(url)) {
                    progressBar.setVisibility(shouldShowProgress() ? View.VISIBLE : View.GONE);
                    if (TextUtils.isEmpty(postData)) {
                        // The URL goes through AppConfig.serverUrl first. For post data, getBytes
                        // without a charset uses the platform default encoding.
                        webView.loadUrl(AppConfig.serverUrl(url));
                    } else {
                        webView.postUrl(AppConfig.serverUrl(url), postData.getBytes());
                    }
                } else if (!StringHelper.isNullOrEnpty(script)) {
                    webView.runScript(script);
                }
                if (isDebugEnabled()) {
                    logMessage("show %s", webView.getUrl() + "--js--" + script);
                }

                // A visible ancestor means this layer is being shown on top of it, so this layer
                // animates in. Otherwise the layer is revealed from below.
                LayerView pageObject = this.parent;
                boolean hasParentVisible = false;
                while (pageObject != null) {
                    if (pageObject.getRootView().getVisibility() == View.VISIBLE) {
                        hasParentVisible = true;
                        break;
                    } else {
                        pageObject = pageObject.parent;
                    }
                }

                if (hasParentVisible) {
                    if (rootView.getVisibility() != View.VISIBLE) {
                        rootView.setVisibility(View.VISIBLE);
                    }
                    this.progressBar.setVisibility(shouldShowProgress() ? View.VISIBLE : View.GONE);
                    if (animateEnabled) {
                        AnimationSet animSet = new AnimationSet(true);
                        // Pivot type 1 is RELATIVE_TO_SELF, so the pivot is at 1.3 times the
                        // width, right of the view. The width grows from 0.1 to full over 300ms
                        // while the height is unchanged, so the layer seems to open out from the
                        // right.
                        ScaleAnimation animIn = new ScaleAnimation(0.1f, 1f, 1f, 1f, 1, 1.3f, 1, 1f);
                        animIn.setDuration(300);
                        animSet.addAnimation(animIn);
                        animSet.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // The 8px animation padding is removed here. Only after the
                                // animation are the other layers hidden, the parent notified, and
                                // the parent's tab selection restored if it drifted.
                                rootView.setPadding(0, 0, 0, 0);
                                hideAdjacentLayers();
                                if (isDebugEnabled()) {
                                    logMessage("show动画结束");
                                }
                                if (parent != null) {
                                    PageHelper.onLayerHidden(parent, parent.webView.getUrl());
                                    if (parent.tabLayout.getVisibility() == View.VISIBLE && parent.selectedTab != parent.getSelectedTab()) {
                                        parent.selectTab(parent.selectedTab);
                                    }
                                }
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        // A temporary 8px left padding during the entrance; onAnimationEnd sets it
                        // back to 0.
                        rootView.setPadding(8, 0, 0, 0);
                        if (isDebugEnabled()) {
                            logMessage("show动画开始");
                        }
                        rootView.clearAnimation();
                        rootView.startAnimation(animSet);
                    } else {
                        rootView.setPadding(0, 0, 0, 0);
                        hideAdjacentLayers();
                    }
                } else {
                    // No visible ancestor, so this is a return to this layer: the nearest visible
                    // descendant is found and dismissed.
                    LayerView childPage = this.child;
                    LayerView visibleHost = null;
                    boolean hasChildVisible = false;
                    while (childPage != null) {
                        if (childPage.getRootView().getVisibility() == View.VISIBLE) {
                            hasChildVisible = true;
                            visibleHost = childPage;
                            break;
                        } else {
                            childPage = childPage.child;
                        }
                    }
                    if (hasChildVisible) {
                        if (rootView.getVisibility() != View.VISIBLE) {
                            rootView.setVisibility(View.VISIBLE);
                        }
                        if (visibleHost.isAnimateEnabled()) {
                            final LayerView hidden = visibleHost;
                            AnimationSet animSet = new AnimationSet(true);
                            // Same pivot as the entrance, but the width shrinks from 1 to 0, so
                            // the leaving layer collapses toward the right.
                            ScaleAnimation animOut = new ScaleAnimation(1f, 0f, 1f, 1f, 1, 1.3f, 1, 1f);
                            animOut.setDuration(300);
                            animSet.addAnimation(animOut);
                            animSet.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {

                                        // hideAdjacentLayers hides every other layer, the animated
                                        // one included, and its page is then blanked so it stops
                                        // running.
                                        hideAdjacentLayers();
                                    if (!"about:blank".equals(hidden.getWebView().getUrl())) {
                                        Log.d("MLayview", "隐藏层时判断空页面 ----- false--");
                                        hidden.getWebView().loadUrl("about:blank");
                                    }else{
                                        Log.d("MLayview", "隐藏层时判断空页面 ----- true--");
                                    }
                                    hidden.getWebView().setTag("clearHistory");
                                    if (isDebugEnabled()) {
                                        logMessage("hide动画结束");
                                    }
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            if (isDebugEnabled()) {
                                logMessage("hide动画开始");
                            }
                            visibleHost.getRootView().clearAnimation();
                            visibleHost.getRootView().startAnimation(animSet);
                        } else {
                            hideAdjacentLayers();
                            if (!"about:blank".equals(visibleHost.getWebView().getUrl())) {
                                Log.d("MLayview", "隐藏层时判断空页面 ----- false--");
                                visibleHost.getWebView().loadUrl("about:blank");
                            }else{
                                Log.d("MLayview", "隐藏层时判断空页面 ----- true--");
                            }
                            visibleHost.getWebView().setTag("clearHistory");
                        }
                    } else {
                        // Nothing in the chain is visible, as on the first show, so the layer
                        // appears directly without animation.
                        if (rootView.getVisibility() != View.VISIBLE) {
                            rootView.setPadding(0, 0, 0, 0);
                            rootView.setVisibility(View.VISIBLE);
                        }
                        hideAdjacentLayers();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Uses the activity's support fragment manager and the fm_main container. The old fragment is
     * hidden and capped at STARTED, and the new one is added if needed, shown and resumed. The new
     * fragment is returned as the current one; a null new fragment returns the old one unchanged.
     * commitAllowingStateLoss lets this run even after the state has been saved.
     */
    public Fragment switchFragment(Fragment oldFragment, Fragment newFragment, String tag) {
        if (newFragment != null) {
            if (rootView.getVisibility() != View.VISIBLE) {
                rootView.setPadding(0, 0, 0, 0);
                rootView.setVisibility(View.VISIBLE);
            }
            // The activity must be an instance of FragmentActivity, or this cast throws.
            FragmentTransaction fragmentTransaction = ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
            if (oldFragment != null) {
                fragmentTransaction.hide(oldFragment);
                fragmentTransaction.setMaxLifecycle(oldFragment, Lifecycle.State.STARTED);
            }
            if (!newFragment.isAdded()) {
                fragmentTransaction.add(R.id.fm_main, newFragment, tag);
                fragmentTransaction.setMaxLifecycle(newFragment, Lifecycle.State.RESUMED);
            }
            fragmentTransaction.show(newFragment);
            fragmentTransaction.setMaxLifecycle(newFragment, Lifecycle.State.RESUMED);

            fragmentTransaction.commitAllowingStateLoss();
            oldFragment = newFragment;
        }

        return oldFragment;
    }

    //endregion

    //region private Methods

    public final void hideAdjacentLayers() {
        // Anchors on the shared active layer, not on this instance. Every ancestor and descendant
        // of it is hidden, descendants also lose their tabs, and the active layer itself is never
        // touched.
        LayerView currentPage = getActiveLayer().parent;
        //先隐藏父级页面
        while (currentPage != null) {
            if (currentPage.getRootView().getVisibility() == View.VISIBLE) {
                currentPage.getRootView().setVisibility(View.GONE);
            }
            currentPage = currentPage.parent;
        }
        //隐藏所有子级页面
        currentPage = getActiveLayer().child;
        while (currentPage != null) {
            if (currentPage.getRootView().getVisibility() == View.VISIBLE) {
                currentPage.getRootView().setVisibility(View.GONE);
                currentPage.clearTabs();
            }
            currentPage = currentPage.child;
        }

    }

    public boolean shouldShowProgress() {
        // Both conditions must hold: progress enabled on this layer, and the user not a company
        // member per AppHelper.
        return progressEnabled && !AppHelper.isCompanyMember();
    }

    public void showShadow(boolean needShadow, int shadowColor) {
        // The shadow is shown without a click listener.
        this.updateShadow(needShadow, shadowColor, null);
    }

    /**
     * While the shadow is locked, requests to show it are ignored, but hiding it still works.
     * Hiding, or showing with color 0, leaves the shadow unclickable and runs a script that
     * removes 'popupModelAccount' from sessionStorage. For example, updateShadow(true, 0, l) makes
     * the shadow visible but does not attach l.
     */
    public void updateShadow(boolean needShadow, int shadowColor, View.OnClickListener onClickListener) {
        Log.i("initTab ---showShadow", "needShadow:" + needShadow + "," + shadowLocked);
        if (shadowLocked && needShadow) {
            return;
        }

        try {
            if (needShadow) {
                lastUrl = getWebView().getUrl();
            } else {
                lastUrl = "";
            }
            shadowView.setVisibility(needShadow ? View.VISIBLE : View.GONE);
            if (needShadow && shadowColor != 0) {
                shadowView.setBackgroundColor(shadowColor);
                shadowView.setOnClickListener(onClickListener);
            } else {
                shadowView.setOnClickListener(null);
                shadowView.setClickable(false);
                webView.runScript("(function () {" +
                        "sessionStorage.removeItem('popupModelAccount');" +
                        "       })()");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            shadowView.setOnClickListener(null);
            shadowView.setClickable(false);
        }

    }

    /**
     * INVISIBLE keeps the strip's space in the layout, unlike GONE in clearTabs. Every tab whose
     * URL path equals the given path is selected, so the last match wins.
     */
    public void setTabVisible(boolean show, String url) {
        Log.i("mla-showTab", String.valueOf(show));
        tabLayout.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        if (show && !TextUtils.isEmpty(url)) {
            for (int i = 0; i < tabs.size(); i++) {
                if (Uri.parse(tabs.get(i).getUrl()).getPath().equals(Uri.parse(url).getPath())) {
                    selectTab(i);
                }
            }
        }
    }


    /**
     * Listeners are off, so this opens nothing. An index of -1 only clears the selected state on
     * the current tab's view, and TabLayout keeps its selected position.
     */
    public void selectTab(int index) {
        tabLayout.clearOnTabSelectedListeners();
        if (index == -1) {
            tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).view.setSelected(false);
        } else {
            tabLayout.selectTab(tabLayout.getTabAt(index));
        }
        tabLayout.addOnTabSelectedListener(tabListener);
    }

    //endregion

    //region Cache Methods

    public void clearAllCaches() {
        // Clears the cache and temp folders, then the cache of every web view in the chain,
        // downward from this layer and upward through its parents, and finally reinitializes
        // AppHelper.
        FileHelper.deleteFolder(activity.getCacheDir().getPath(), false);
        FileHelper.deleteFolder(AppHelper.getTempDir(), false);
        LayerView currentPage = this;
        while (currentPage != null) {
            currentPage.getWebView().clearCache(true);
            currentPage = currentPage.child;
        }
        currentPage = this.parent;
        while (currentPage != null) {
            currentPage.getWebView().clearCache(true);
            currentPage = currentPage.parent;
        }
        AppHelper.init();
    }

    public void clearLocalCache() {
        FileHelper.deleteFolder(AppHelper.getWebCacheDir(), false);
    }
    //endregion

    //region attach
    public LayerView attachActivity(Activity activity) {
        // Returns null for a null activity or for a layer that is already attached, so a chained
        // new LayerView().attachActivity(a) yields null in those cases.
        if (activity == null) {
            logMessage("创建MLayview未指定Activity");
            return null;
        }

        if (this.activity != null) {
            logMessage("重复创建MLayview");
            return null;
        }
        this.activity = activity;
        //取控件
        rootView = LayoutInflater.from(activity).inflate(R.layout.meta_layout_mlayview, null);
        progressBar = rootView.findViewById(R.id.pro_bar_progress_bar);
        gifView = rootView.findViewById(R.id.gif_view);
        webView = rootView.findViewById(R.id.we_view_web_view);
        tabLayout = rootView.findViewById(R.id.tab_navigation);
        shadowView = rootView.findViewById(R.id.vie_bg_shadow);

        //设置WebView宿主为this
        webView.setMLayview(this);
        //设置属性
        progressBar.setVisibility(shouldShowProgress() ? View.VISIBLE : View.GONE);
        gifView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        rootView.setVisibility(View.GONE);
        //显示view
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        activity.addContentView(rootView, param);
        // The cast requires a FragmentActivity; any other activity throws here.
        fragmentManager = ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager();
        return this;
    }

    //endregion

    //region Getters&Setters

    public Boolean hasTabFor(String url) {
        // True only when AppConfig treats the URL as a tab page and this layer already has tabs
        // built.
        return (AppConfig.isTabPage(url) && tabLayout.getTabCount() != 0);
    }

    public int getSelectedTab() {
        return tabLayout.getSelectedTabPosition();
    }

    public final void logMessage(String message, Object... args) {
        // Messages go through String.format, so any literal percent sign must be written as %%.
        Log.d("MLayview", String.format(message, args));
    }

    public boolean isBusy() {
        return this.busy;
    }

    public LayerView getActiveLayer() {
        // Falls back to the root of this layer's chain when no layer has been shown yet, or after
        // release.
        if (activeLayer == null)
            activeLayer = getRootLayer();
        return activeLayer;
    }

    public LayerView getRootLayer() {
        LayerView rootLayer = this;
        while (rootLayer.parent != null)
            rootLayer = rootLayer.parent;
        return rootLayer;
    }

    public boolean isAnimateEnabled() {
        return animateEnabled;
    }

    public LayerView setAnimateEnabled(boolean animateEnabled) {
        this.animateEnabled = animateEnabled;
        return this;
    }


    public LayerView setProgressEnabled(boolean progressEnabled) {
        this.progressEnabled = progressEnabled;
        return this;
    }

    /**
     * Counts this layer, its ancestors and its descendants. Called on A in root→A→B, it gives 1 +
     * 1 + 1 = 3.
     */
    public int getLayerCount() {
        LayerView currentPage = this;
        int count = 1;
        while (currentPage.parent != null) {
            currentPage = currentPage.parent;
            count++;
        }
        currentPage = this;
        while (currentPage.child != null) {
            currentPage = currentPage.child;
            count++;
        }
        return count;
    }

    /**
     * Depth from the root, which is 0; in root→A→B, B returns 2.
     */
    public int getLayerIndex() {
        LayerView currentPage = this;
        int index = 0;
        while (currentPage.parent != null) {
            currentPage = currentPage.parent;
            index++;
        }
        return index;
    }

    public boolean isShadowLocked() {
        return shadowLocked;
    }

    public LayerView getParentLayer() {
        return parent;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * True only while the MLayview tag logs at debug level, so page URLs stay out of the log.
     */
    public final boolean isDebugEnabled() {
        return Log.isLoggable("MLayview", Log.DEBUG);
    }

    //endregion
}
