/*
 * A WebView subclass wired to a LayerView. setMLayview installs the layer's view and chrome
 * clients, third-party cookies, a download handler and a HybridInterface bridge exposed to pages
 * as frm, and that call must come before navigation or reloadPage, which dereference the layer.
 * getHandler returns messageHandler, which switches on msg.what; each case shows UI or runs a
 * callback script in the page through runScript. Back and forward moves pass through AppConfig
 * rules, checks for blank or out-of-range history entries and the page's window.originalGo.
 * reloadPage and exitPage are the fallbacks when a back step cannot be made.
 */
package meta.uemapp.gfy.mcode.mlayactivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import meta.mhelper.StringHelper;
import meta.mhelper.JsonHelper;
import meta.mhelper.LogHelper;
import meta.mhelper.PermissionHelper;
import app.pay.PayResult;
import meta.uemapp.gfy.appcode.AppConfig;
import app.util.AppHelper;
import app.web.bridge.LayerView;
import app.web.bridge.CustomWebChromeClient;
import app.web.bridge.CustomWebViewClient;
import app.web.bridge.DownloadHandler;
import app.web.bridge.HybridInterface;

import meta.uemapp.common.R;
import meta.uemapp.gfy.activity.WebActivity;

public class MWebView extends WebView {
    /**
     * Set only by setMLayview; goBackOrForward, reloadPage and exitPage dereference it, so they
     * need that call first.
     */
    public LayerView layHelper=null;
    /**
     * Bridge registered as window.frm, also used by the context menu to save images.
     */
    public HybridInterface jsBridge;
    public MWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Settings are applied at construction, before any client or bridge exists.
        initSettings();
    }

    public void setMLayview(LayerView layHelper)
    {
        this.layHelper=layHelper;
        CustomWebViewClient clientObj=new CustomWebViewClient(this.layHelper);
        CustomWebChromeClient chromeObj=new CustomWebChromeClient(this.layHelper);
        this.setWebViewClient(clientObj);
        this.setWebChromeClient(chromeObj);

        // From API 21 on, third-party cookies are accepted for this view; older versions keep the
        // platform default.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(this, true);
        }

        jsBridge=new HybridInterface(this.layHelper);
        this.addJavascriptInterface(jsBridge, "frm");
        this.setDownloadListener(new DownloadHandler(this.layHelper));

    }

    /**
     * Handler() binds to the looper of the thread that builds the view, so cases may touch UI. Any
     * exception inside a case is caught and printed, so a malformed message is dropped without a
     * callback to the page.
     */
    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 31010:
                    {
                        // msg.obj must be a String map of the payment result. A success or failure
                        // toast is always shown. When the map also carries hybirdName, the page
                        // gets result AI_PAY_SUCCESS or AI_PAY_ERROR along with resultInfo.
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        String resultInfo = payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        String hybirdName="";
                        if( ((Map)msg.obj).containsKey("hybirdName")){
                            hybirdName=((Map<String, String>)msg.obj).get("hybirdName").toString();
                        }
                        String paySuccess = "";
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            paySuccess = "AI_PAY_SUCCESS";
                            AppHelper.showToast("支付成功");
                        } else {
                            paySuccess = "AI_PAY_ERROR";
                            AppHelper.showToast("支付失败");
                        }

                        if(!StringHelper.isNullOrEnpty(hybirdName)) {
                            JsonObject objCallBack = new JsonObject();
                            objCallBack.addProperty("result", paySuccess);
                            objCallBack.addProperty("resultInfo", resultInfo);
                            runScript(HybridInterface.buildCallbackScript(hybirdName, objCallBack));
                        }
                    }
                    break;
                    case 31070:
                    {
                        // Caches are cleared first. The callback, with no payload, runs only when
                        // msg.obj is a JsonObject with a non-empty hybirdName.
                        getLayHelper(MWebView.this).clearAllCaches();
                        if(msg.obj!=null && msg.obj instanceof JsonObject){
                            String hybirdName= JsonHelper.getValue((JsonObject) msg.obj,"hybirdName","");
                            if(!StringHelper.isNullOrEnpty(hybirdName)){
                                runScript(HybridInterface.buildCallbackScript(hybirdName,null));
                            }
                        }
                    }break;
                    case 31080:
                    {
                        if(msg.obj!=null && msg.obj instanceof JsonObject){
                            String hybirdName= JsonHelper.getValue((JsonObject) msg.obj,"hybirdName","");
                            // Landscape holds only for the exact strings true, 1 or on. A missing
                            // key defaults to 0, and values such as TRUE or yes also stay
                            // portrait.
                            String isLandScape=JsonHelper.getValue((JsonObject) msg.obj,"isLandscape","0");
                            boolean landscape=false;
                            if(isLandScape.equals("true") || isLandScape.equals("1") || isLandScape.equals("on")  )
                            {
                                landscape=true;
                            }
                            //  客户端判断横竖屏
                            CustomWebChromeClient chromeClient=((CustomWebChromeClient)getLayHelper(MWebView.this).getWebView().getWebChromeClient());
                            chromeClient.setLandscape(landscape);
                            if(!StringHelper.isNullOrEnpty(hybirdName)){
                                runScript(HybridInterface.buildCallbackScript(hybirdName,null));
                            }
                        }
                    }break;
                    case 31060:
                    {
                        // Any String payload runs unchanged as script in this page.
                        if(msg.obj!=null && msg.obj instanceof String){
                            runScript(msg.obj.toString());
                        }
                    }break;
                    case 31050:
                    {
                        if(msg.obj!=null && msg.obj instanceof JsonObject){
                            String hybirdName= JsonHelper.getValue((JsonObject) msg.obj,"hybirdName","");
                            if(!StringHelper.isNullOrEnpty(hybirdName)){
                                // Reports the layer web view's history as pos and urls. urls lists
                                // every entry in order and pos is the current index, so three
                                // entries while on the second give pos 1.
                                WebBackForwardList history =getLayHelper(MWebView.this).getWebView().copyBackForwardList();
                                JsonArray urls = new JsonArray();
                                int len = history.getSize();
                                for(int i=0; i<len; i++)
                                {
                                    urls.add(history.getItemAtIndex(i).getUrl());
                                }

                                JsonObject jsonObject = new JsonObject();
                                jsonObject.addProperty("pos", history.getCurrentIndex());
                                jsonObject.add("urls", urls);
                                runScript(HybridInterface.buildCallbackScript(hybirdName,jsonObject.toString()));
                            }
                        }
                    }break;
                    case 31030:
                    {

                        if(msg.obj!=null && msg.obj instanceof String){
                            // Modal message with a single OK button; setCancelable(false) stops
                            // back presses and outside taps from closing it.
                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getLayHelper(MWebView.this).getActivity(),R.style.BaseDialog);
                            dialogBuilder.setTitle("消息");
                            dialogBuilder.setMessage(msg.obj.toString());
                            dialogBuilder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                @Override public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            dialogBuilder.setCancelable(false);
                            AlertDialog alertDialog = dialogBuilder.create();
                            alertDialog.show();
                        }
                    }break;
                    case 31040:
                    {
                        if(msg.obj!=null && msg.obj instanceof String) {
                            // Long toast of the string on the layer's activity.
                            Toast.makeText(getLayHelper(MWebView.this).getActivity(), msg.obj.toString(), Toast.LENGTH_LONG).show();
                        }
                    }break;
                    case 31090:
                    {
                        if(msg.obj!=null && msg.obj instanceof JsonObject){
                            final String hybirdName= JsonHelper.getValue((JsonObject) msg.obj,"hybirdName","");
                            // permissions is matched by substring on Chinese labels, so one string
                            // can name several groups. Storage and location each add two Android
                            // permissions, camera and microphone one each, and unrecognised text
                            // yields an empty array.
                            String permissions = JsonHelper.getValue((JsonObject) msg.obj,"permissions","");
                            ArrayList<String> permissionList=new ArrayList<>();
                            if(permissions.contains("存储")){
                                permissionList.add("android.permission.READ_EXTERNAL_STORAGE");
                                permissionList.add("android.permission.WRITE_EXTERNAL_STORAGE");
                            }
                            if(permissions.contains("相机")){
                                permissionList.add("android.permission.CAMERA");
                            }
                            if(permissions.contains("麦克风")){
                                permissionList.add("android.permission.RECORD_AUDIO");
                            }
                            if(permissions.contains("定位")){
                                permissionList.add("android.permission.ACCESS_COARSE_LOCATION");
                                permissionList.add("android.permission.ACCESS_FINE_LOCATION");
                            }
                            final String[] permission= new String[permissionList.size()];

                            // The page is called back with 1 only when requestPermission returns
                            // true; otherwise this case sends nothing.
                            if(PermissionHelper.requestPermission(
                                    getLayHelper(MWebView.this).getActivity(),
                                    permissionList.toArray(permission))) {
                                        String scriptCallBack=HybridInterface.buildCallbackScript(hybirdName,1);
                                        runScript(scriptCallBack);
                                    }
                        }
                    }break;
                }
            }catch(Exception ex2)
            {
                ex2.printStackTrace();
            }

        }
    };

    /**
     * Static form of runScript for any WebView. API 19 and later evaluate the script and ignore
     * its result; older versions load it as a javascript: URL.
     */
    public static void evaluateJs(WebView webView, String script) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(script, new ValueCallback<String>() {
                @Override public void onReceiveValue(String s) {}
            });
        } else {
            webView.loadUrl("javascript:" + script);
        }
    }

    /**
     * Static accessors used by the anonymous handler and menu listener to reach this view's
     * fields.
     */
    public static HybridInterface getJsBridge(MWebView webview)
    {
        return  webview.jsBridge;
    }

    public static LayerView getLayHelper(MWebView webview)
    {
        return  webview.layHelper;
    }


    /**
     * With a parent layer, the parent runs window.activeReload if the page defines it, passing a
     * null URL to openWithScript. A root layer falls through to exitPage.
     */
    public final void reloadPage()
    {
        if(layHelper.getParentLayer()!=null){
            layHelper.getParentLayer().openWithScript(null,"(function () { " +
                    "        if(window.activeReload) window.activeReload(); " +
                    "      })()");
        }else{
            this.exitPage();
        }
    }

    public final void logDebug(final String format, Object... objs)
    {
        Log.d("MLayview", String.format(format, objs));
    }

    /**
     * Fixed at false, so the logDebug calls guarded by it never run.
     */
    public final boolean isDebugEnabled()
    {
        return false;
    }

    /**
     * Does nothing when the layer has no activity. Inside WebActivity the activity just finishes.
     * Any other host asks for confirmation, and confirming kills the whole app process rather than
     * only the activity.
     */
    public final void exitPage() {
        if(layHelper.getActivity()==null) return ;
        Class activityClass= layHelper.getActivity().getClass();
        if(WebActivity.class==activityClass){            //浮层。直接关掉
            layHelper.getActivity().finish();
        }else {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(layHelper.getActivity(),R.style.BaseDialog);
            dialogBuilder.setTitle("询问");
            dialogBuilder.setMessage("确定要退出吗？");
            dialogBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialogBuilder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            });

            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();
        }

    }

    @Override
    public void destroy() {
        // History is cleared first. Any exception during teardown is swallowed, so destroy never
        // throws to its caller.
        try{

        clearHistory();

        // Replace WebViewClient with null before WebView.detroy() method is executed
        setWebViewClient(null);
        setWebChromeClient(null);
        // Remove WebView from its parent ViewGroup before WebView.destroy() method is executed
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);

        super.destroy();
        } catch (  Exception ex){
        }


    }

    public final void initSettings() {

        // LOAD_CACHE_ELSE_NETWORK serves cached copies even when stale, and setCacheEnabled(false)
        // switches to LOAD_NO_CACHE. Mixed content uses compatibility mode from API 21. The user
        // agent is replaced only when AppConfig returns a non-empty string.
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAppCacheEnabled(true);

        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);   //开启数据库


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webSettings.setGeolocationEnabled(true);        //启用地理定位

        if(!TextUtils.isEmpty(AppConfig.getUserAgent())) {
            webSettings.setUserAgentString(AppConfig.getUserAgent());
        }


    }


    //region===浏览器回退处理================================================

    @Override
    public Handler getHandler() {
        // Overrides View.getHandler so anything posted to this view's handler lands in
        // messageHandler's switch.
        return messageHandler;
    }

    /**
     * goBack and goForward both go through the overridden goBackOrForward, so its tab and reload
     * rules apply to them.
     */
    @Override
    public void goBack() {
        if (isDebugEnabled()) {
            logDebug("goBack");
        }
        goBackOrForward(-1);
    }

    @Override
    public void goForward() {
        if (isDebugEnabled()) {
            logDebug("goForward");
        }
        goBackOrForward(1);
    }

    /**
     * With tabs, forward steps always go to window.originalGo. A back step reloads when AppConfig
     * asks for it on the current URL, when the target entry is about:blank, or when the target
     * lies before the first entry. Otherwise the layer is marked busy before the move. For
     * example, at index 0 with steps -1 the target is -1, so reloadPage runs.
     */
    @Override
    public void goBackOrForward(int steps) {
        // Without tabs, plain history navigation is used
        if (layHelper.tabLayout.getTabCount() == 0) {
            navigateHistory(steps);
            return;
        }
        if (isDebugEnabled()) {
            logDebug("goBackOrForward [%d]", steps);
        }

        if(steps<0){
            if(AppConfig.shouldReloadOnBack(getUrl())){
                reloadPage();
            }else {
                WebBackForwardList webBackForwardList = copyBackForwardList();
                // The first test guards getItemAtIndex, so only a target index of zero or more is
                // looked up; for example, current 2 with steps -1 checks entry 1.
                if(webBackForwardList.getCurrentIndex() + steps>=0
                        && webBackForwardList.getItemAtIndex(webBackForwardList.getCurrentIndex() + steps).getUrl().toLowerCase().contains("about:blank")
                ){
                    reloadPage();
                }else {
                    layHelper.setBusy(true);

                    if(webBackForwardList.getCurrentIndex() + steps<0) {
                        reloadPage();
                    }else {
                        WebHistoryItem webHistoryItem = webBackForwardList.getCurrentItem();
                        // When the current entry's original URL differs from its URL, it went
                        // through a redirect, and native history is used if it can go that far,
                        // else reloadPage. Otherwise the page's window.originalGo makes the move.
                        if(!Objects.equals(webHistoryItem.getOriginalUrl(), webHistoryItem.getUrl())) {
                            if(canGoBackOrForward(steps)){
                                super.goBackOrForward(steps);
                            }else {
                                reloadPage();
                            }
                        }
                        else{
                            goToHistoryIndex(steps);
                        }
                    }
                }
            }
        } else{
            goToHistoryIndex(steps);
        }

    }


    /**
     * Switches between the constructor's caching setup and no caching at all.
     */
    public void setCacheEnabled(boolean enable) {
        if(enable) {
            WebSettings webSettings = getSettings();
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webSettings.setAppCacheEnabled(true);
        }else{
            WebSettings webSettings = getSettings();
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setAppCacheEnabled(false);
        }
    }

    /**
     * Same two-path execution as evaluateJs, applied to this view.
     */
    public void runScript(String script) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.evaluateJavascript(script, new ValueCallback<String>() {
                @Override public void onReceiveValue(String s) {}
            });
        } else {
            this.loadUrl("javascript:" + script);
        }
    }



    /**
     * Path used when the layer has no tabs. If WebView cannot make the move, a back step reloads
     * and a forward step does nothing. A possible back step follows the same reload and
     * about:blank rules as goBackOrForward before the native step, and forward steps go straight
     * to native history.
     */
    public void navigateHistory(int steps) {
        if (isDebugEnabled()) {
            logDebug("goBackOrForward [%d]", steps);
        }

        if(canGoBackOrForward(steps)){
            if(steps<0) {
                if (AppConfig.shouldReloadOnBack(getUrl())) {
                    reloadPage();
                } else {
                    WebBackForwardList webBackForwardList = copyBackForwardList();
                    if(webBackForwardList.getCurrentIndex() + steps>=0
                            && webBackForwardList.getItemAtIndex(webBackForwardList.getCurrentIndex() + steps).getUrl().toLowerCase().contains("about:blank")
                    ){
                        reloadPage();
                    }else {
                        layHelper.setBusy(true);
                        super.goBackOrForward(steps);
                    }
                }
            }else {
                super.goBackOrForward(steps);
            }
        }else {
            if(steps<0){
                reloadPage();
            }
        }

    }

    //原history控制器，前进后退。
    public void goToHistoryIndex(int steps) {
        // %d inserts steps unquoted, so -2 produces window.originalGo.call(window.history, -2)
        // with history as this.
        evaluateJs(this,
                String.format(
                        "(function () {" +
                                "           window.originalGo.call(window.history, %d);" +
                                "       })()", steps));
    }


    // endregion

    //region 长按保存图片

    @SuppressLint("ResourceType")
    @Override
    public void onCreateContextMenu(ContextMenu menu) {
        // Only image hit results get the save item. The item passes the URL from getExtra to the
        // bridge's albumSaveImage when URLUtil accepts it and reports failures as a toast.
        // Exceptions while building the menu are logged and printed.
        try {
            super.onCreateContextMenu(menu);
            final HitTestResult hitTestResult = getHitTestResult();

            //如果是图片类型或者是带有图片链接的类型
            if (hitTestResult.getType() ==WebView.HitTestResult.IMAGE_TYPE|| hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {

                menu.add(0, 1, 0, "点击保存")
                        .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                //获取图片的路径
                                try {
                                    // hitTestResult was captured when the menu was built, so the
                                    // click acts on the image that was pressed.
                                    String saveImgUrl = hitTestResult.getExtra();
                                    if(URLUtil.isValidUrl(saveImgUrl)){
                                        //保存图片
                                        getJsBridge(MWebView.this).albumSaveImage(saveImgUrl);
                                    }else{
                                        AppHelper.showToast("未取到文件路径");
                                    }
                                }catch (Exception ex2){
                                    AppHelper.showToast("失败："+ex2.getMessage());
                                }
                                return true;
                            }
                        });
            }
        }catch (Exception ex){
            LogHelper.error(ex,false);
            ex.printStackTrace();
        }
    }

    // endregion

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Touch handling is left entirely to WebView.
        return super.onTouchEvent(motionEvent);

    }


}
