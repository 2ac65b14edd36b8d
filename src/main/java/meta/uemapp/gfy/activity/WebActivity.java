/*
 * Hosts web pages in an activity built around a LayerView. The static open methods first offer the
 * URL to RouteManager and start this activity only when no native route claims it, passing the
 * url, an optional POST body and a keyboard flag as extras. onCreate repeats the route check, then
 * attaches a LayerView and loads the page by GET or POST; onDestroy releases that layer.
 * Permission and picker results started from the pages are sent back to the web layer, and the
 * back key is handed to page script instead of closing the activity.
 */
package meta.uemapp.gfy.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.WebView;

import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import app.base.WebResultHandler;
import app.core.util.RouteManager;
import app.ui.callbacks.BaseActivity;
import app.util.AppHelper;
import app.web.bridge.HybridInterface;
import app.web.bridge.LayerView;
import meta.mhelper.StringHelper;
import meta.uemapp.gfy.appcode.ApiAliyunVideo;
import meta.uemapp.gfy.mcode.mlayactivity.MWebView;

public class WebActivity extends BaseActivity {

    /**
     * Created in onCreate only after the route check, so it stays null when the intent's url was
     * taken by a native route; onDestroy and onKeyDown check for that.
     */
    public LayerView layHelper;

    @Override
    public void initStatusBar() {
        // The keyBoardEnabled extra written by openWithOptions decides whether ImmersionBar
        // adjusts for the soft keyboard, and it is false when the extra is absent.
        boolean isKeyboardEnable=false;
        Intent intent=getIntent();
        if(intent!=null){
            isKeyboardEnable= intent.getBooleanExtra("keyBoardEnabled",false);
        }
        // White status and navigation bars with dark icons; fitsSystemWindows keeps page content
        // out from under the bars.
        ImmersionBar statusBar=ImmersionBar.with(this).statusBarColor(android.R.color.white)
                .navigationBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true);
        if(isKeyboardEnable){
            statusBar.keyboardEnable(true);
        }
        statusBar.init();
    }



    /**
     * Reapplies bar styling on request and reads the same keyboard extra as initStatusBar. A
     * transparent bar turns off fitsSystemWindows so content draws beneath it. Otherwise
     * statusColor is applied as a color string, and if that throws, the bar falls back to white.
     */
    @Override
    public void setStatusBar(boolean transparent,String statusColor,boolean isDarkFont) {
        boolean isKeyboardEnable=false;
        Intent intent=getIntent();
        if(intent!=null){
            isKeyboardEnable= intent.getBooleanExtra("keyBoardEnabled",false);
        }

        Log.i("BaseActivity",transparent+"-----"+statusColor+"---isDarkFont:"+isDarkFont);
        ImmersionBar imb= ImmersionBar.with(this).statusBarDarkFont(isDarkFont).fitsSystemWindows(!transparent);
        if(transparent) imb.transparentStatusBar();
        else {
            try {
                imb.statusBarColor(statusColor);
            }catch (Exception ex){
                imb.statusBarColor(android.R.color.white);
            }
        }
        if(isKeyboardEnable){
            imb.keyboardEnable(true);
        }
        imb.init();

    }


    public static void open(Context context, String url)
    {
        openWithData(context,url,null);
    }

    public static void openWithData(Context context, String url,String postData)
    {
        openWithOptions(context,url,postData,false);
    }

    /**
     * Shared entry behind open and openWithData. A null or empty url does nothing. A URL whose
     * path RouteManager.dispatchRoute handles is shown natively and no activity starts. Otherwise
     * postData, which may be null, and the keyboard flag travel as extras for onCreate and the
     * status bar methods.
     */
    public static void openWithOptions(Context context, String url,String postData,boolean isKeyboardEnable)
    {
        if(TextUtils.isEmpty(url)) return;
        if(RouteManager.dispatchRoute(Uri.parse(url).getPath(),url)) return;
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("data", postData);
        intent.putExtra("keyBoardEnabled",isKeyboardEnable);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String uri = getIntent().getStringExtra("url");
        String data = getIntent().getStringExtra("data");



        // Repeats the route check of openWithOptions for intents built elsewhere. When a route
        // takes the URL, the activity finishes before any layer is created.
        if(uri != null && RouteManager.dispatchRoute(Uri.parse(uri).getPath(),uri)) {
            this.finish();
            return;
        }

        layHelper = new LayerView();
        layHelper.attachActivity(this);
        layHelper.setAnimateEnabled(true);

        // A missing url leaves an empty layer attached instead of finishing the activity.
        if (uri == null) {
            return;
        }
        // A null or empty data extra loads the url by GET; any other value is sent to it as a POST
        // body.
        if(TextUtils.isEmpty(data)) {
            layHelper.openUrl(uri);
        }else{
            layHelper.openWithPostData(uri,data);
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(layHelper!=null) layHelper.release();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 0x01 reads the callback name and web view cached under the key MainActivity_21120.
        // The page gets 1 only when at least one permission was requested and all were granted.
        // For three requested with two granted, count is 2, not 3, so it gets 0; an empty result
        // also gives 0.
        if(requestCode== 0x01){
            HashMap<String,?> cacheMap= AppHelper.getCachedMap(String.format("%s_%s","MainActivity", 21120));
            if(cacheMap==null) return;

            String hybirdName = cacheMap.get("hybirdName").toString();
            WebView mainVebView=(WebView)cacheMap.get("webview");
            if(!StringHelper.isNullOrEnpty(hybirdName)) {
                int count=0;
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        count++;
                    }
                }

                String scriptCallBack=HybridInterface.buildCallbackScript(hybirdName, (count>0 && count==permissions.length)?1:0);
                HybridInterface.postToWebView(mainVebView,scriptCallBack);
            }

        }
    }


    /**
     * Each picker request code maps to one WebResultHandler method, which receives this activity
     * together with the result; unlisted codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes of the pickers started from the web pages
        switch (requestCode) {
            case 21010:
            {
                WebResultHandler.handleCameraCaptureResult(this,resultCode,data);
            }break;
            case 21020:
            {
                WebResultHandler.handleCaptureCropResult(this,resultCode,data);
            }break;
            case 21030:
            {
                WebResultHandler.handleGalleryImageResult(this,resultCode,data);
            }break;
            case 21040:
            {
                WebResultHandler.handleCropPickResult(this,resultCode,data);
            }break;
            case 21050:
            {
                WebResultHandler.handleCropResult(this,resultCode,data);
            }break;

            // Unlike the other cases, this one hands the active layer's web view straight to the
            // video handler rather than the activity.
            case 21100: {
                // Checks the result from activity FILE_CHOOSER
                ApiAliyunVideo.handle_WEBVIEW_VIDEO_RECORD_ALI(layHelper.getActiveLayer().getWebView(), resultCode, data);
            }
            break;
            case 21060: {
                WebResultHandler.handleAudioPickResult(this,resultCode,data);
            }
            break;
            case 21070:{
                WebResultHandler.handleQrScanResult(this,resultCode,data);
            }break;
            case 21080: {
                WebResultHandler.handleFilesSelectedResult(this,resultCode,data);
            }
            break;
            case 21091: {
                WebResultHandler.handleSingleFileResult(this,resultCode,data);
            }
            break;
            case 21092: {
                WebResultHandler.handleMultiFileResult(this,resultCode, data);
            }
            break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed, so the system back path never closes this activity; leaving is
        // decided by the page script.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {

            //这里判断满屏就跳过
            if((getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN){
                return true;
            }else {
                // A page-defined jmcm.page.goBack takes priority over plain history.back. The cast
                // assumes the active layer's web view is an MWebView.
                if (layHelper != null && layHelper.getActiveLayer() != null) {
                    ((MWebView) layHelper.getActiveLayer().getWebView()).runScript(
                            "if(window.jmcm!=null " +
                                    "&& window.jmcm.page!=null " +
                                    "&& window.jmcm.page.goBack!=null) " +
                                    "           window.jmcm.page.goBack(); " +
                                    "       else " +
                                    "           window.history.back();");
                }
            }

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

}
