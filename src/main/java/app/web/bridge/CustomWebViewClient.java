package app.web.bridge;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;
import java.io.FileInputStream;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import meta.mhelper.FileHelper;
import meta.mhelper.StringHelper;
import meta.uemapp.gfy.activity.WebActivity;
import meta.uemapp.gfy.appcode.AppCacheWebFiles;
import meta.uemapp.gfy.appcode.AppConfig;
import meta.uemapp.gfy.appcode.AppGlobal;
import meta.uemapp.gfy.mcode.mlayactivity.MWebView;
import meta.uemapp.gfy.network.UserRepository;
import app.core.util.ActivityStack;
import app.core.util.RouteManager;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class CustomWebViewClient extends WebViewClient {
  /**
   * Owning layer, supplying the activity, progress display, status bar, child pages and the debug
   * flag.
   */
  private LayerView    _mlayview = null;

  public CustomWebViewClient(LayerView mlayview) {
    _mlayview = mlayview;
  }

  private void _outputDebug(String format, Object... args) {
    Log.d("MLayview", String.format(format, args));
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // Both overloads funnel into one implementation, so the string form used on older API levels
    // and the request form route identically.
    return _shouldOverrideUrlLoading(view, Uri.parse(url));
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
    return _shouldOverrideUrlLoading(view, request.getUrl());
  }

  private boolean _shouldOverrideUrlLoading(WebView view, Uri uri) {
    if (_isOutputDebug()) _outputDebug("shouldOverrideUrlLoading %s", uri);
    String url = uri.toString();
    String urllow = url.toLowerCase();
    String scheme = uri.getScheme().toLowerCase();
    String host = StringHelper.nullOrEnptyReset(uri.getHost(), "").toLowerCase();
    String path = StringHelper.urlGetPath(url);
    String urltemp = null;

    if ((scheme != null && !scheme.isEmpty())) {
      // gfsp URLs are app commands that are never loaded. The goback command is produced by the
      // history override injected in onPageFinished.
      if (scheme.equals("gfsp")) {
        String args = path.substring(StringHelper.indexOfReset(path, "//", 2, 1));
        String[] argsList = args.split("/");
        if (!StringHelper.isNullOrEnpty(host)) {
          if (host.equals("goback")) {
            // The step comes from the second slash-separated argument. A missing or non-numeric
            // value leaves -1, one page back.
            int backStep = -1;
            try {
              if (argsList.length > 1)
                backStep = Integer.parseInt(argsList[1]);
            } catch (Exception ee) {
              ee.printStackTrace();
            }
            view.goBackOrForward(backStep);
            return true;
          } else if (host.equals("clearcache")){
            _mlayview.clearAllCaches();
            return true;
          }
        }
      }
      // The login page is intercepted; it only loads in the WebView when an lr parameter is
      // present.
      if (urllow.contains("Authentication/AuthLogin.aspx".toLowerCase())){
        String lr = StringHelper.urlGetValue(urllow, "lr");
        if (!TextUtils.isEmpty(lr)){
          return false;
        }
        String refUrl = StringHelper.urlGetValue(urllow, "returnurl");
        // The return URL was read from the lowercased copy. When lowercasing kept the length, the
        // offsets still line up, so the original-case text is cut from the raw URL; 10 is the
        // length of "returnurl=". Example: ReturnUrl=%2FWorkPage%2Fa gives %2FWorkPage%2Fa instead
        // of %2fworkpage%2fa.
        int refIndex = TextUtils.isEmpty(refUrl) ? -1 : urllow.indexOf("returnurl=" + refUrl);
        if (refIndex >= 0 && urllow.length() == url.length()) {
          refUrl = url.substring(refIndex + 10, refIndex + 10 + refUrl.length());
        }
        if (!TextUtils.isEmpty(refUrl)){
          refUrl = URLDecoder.decode(refUrl);
        }
        String refUrlLow = refUrl == null ? "" : refUrl.toLowerCase();
        // A relative return URL has no host, so _isLegalHostUrl rejects it and the user is sent to
        // login instead.
        if(refUrl != null && _isLegalHostUrl(refUrl) && (refUrlLow.contains("/workpage/") || refUrlLow.contains("/mycenter2/") || refUrlLow.contains("/aftersales/")) && !UserRepository.getInstance().isExpire()){
          for (Cookie c : UserRepository.getInstance().mCookieJar.loadForRequest(HttpUrl.parse("https://portal.example/"))){
            if("Auth_UemBoc".equals(c.name())){
              String mcookie = "token=" + c.value();
              urltemp = refUrl + (refUrl.indexOf("?") > 0 ? "&" : "?") + mcookie;
            }
          }
          if(urltemp != null) {
            view.loadUrl(urltemp);
            return true;
          }
        }
        String auto = StringHelper.urlGetValue(urllow, "auto");
        boolean autoLogin = "true".equals(auto) ? true : false;
        // Reached whenever no token URL was built; auto=true asks for automatic login.
        ActivityStack.getInstance().redirectToLogin(_mlayview,false,autoLogin);
        return true;
      }
      // The route manager returns true when it handled the path natively.
      if (RouteManager.dispatchRoute(uri.getPath(), uri.toString())){
        return true;
      }
      // 协议
      if (AppConfig.get_legalScheme().contains(scheme + "://")) {
        // 使用原生的 http or tel 等系统应用
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        _mlayview.getActivity().startActivity(intent);
        return true;
      } else if (scheme.equals("http") || scheme.equals("https")) {

      } else {
        // Any other non-web scheme is swallowed: nothing loads and nothing opens.
        return true;
      }
    }

    // 首页
    if (AppConfig.isHomeUrl(urllow)) {
      // A nested layer returning home reloads the root page through its optional
      // window.activeReload hook and drops all stacked pages.
      if (_mlayview.getParentLayer() != null) {
        _mlayview.getRootLayer().openWithScript(null, "(function () { " +
                "        if(window.activeReload) window.activeReload(); " +
                "      })()");
        _mlayview.clearChildPages();
        return true;
      }
      if (_mlayview.getActivity() != null) {
        Class cls = _mlayview.getActivity().getClass();
        // Exact class comparison, so subclasses of WebActivity are not finished here.
        if (WebActivity.class == cls) {
          _mlayview.getActivity().finish();
          return true;
        }
      }
    }
    // Reuses the parent layer when the target has the same path as the page it shows.
    if (LayerNavigator.tryOpenLayer(_mlayview.getParentLayer(), url)) return true;
    if (url.contains("gfsnewlay=true")) {
      // API 26 and above push a page; older versions call openUrl. In both cases the gfsnewlay
      // flag is removed first.
      if (Build.VERSION.SDK_INT >= 26) {
        _mlayview.pushPage(StringHelper.urlRemoveName(url, "gfsnewlay"));
      }
      else {
        _mlayview.openUrl(StringHelper.urlRemoveName(url, "gfsnewlay"));
      }
      return true;
    }
    // 设置屏幕全屏
    LayerNavigator.navigateTo(_mlayview, url);
    // 设置缓存
    boolean useCache = true;
    // Cache is disabled for URLs with appcache=no or appcache=live, or whose path contains a
    // configured no-cache fragment.
    if (url.contains("appcache=no") || url.contains("appcache=live")) {
      useCache = false;
    }
    for (String pe: AppConfig.get_noCachePages()) {
      if (path.contains(pe)) {
        useCache = false;
        break;
      }
    }
    ((MWebView)view).setCacheEnabled(useCache);
    // false lets the WebView load the page itself, with the cache setting just applied.
    return false;
  }

  @Override
  public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
      try {
          Uri uri = request.getUrl();
          String method = request.getMethod().toLowerCase();
          String host = uri.getHost().toLowerCase();
          String url = uri.toString().toLowerCase();
          int queryIndex = url.indexOf("?") >= 0 ? url.indexOf("?") : url.length();
          String urlflag = url.substring(0, queryIndex);
          // Requests to non-legal domains get a response with no data, so they load nothing.
          if (!AppConfig.isLegalDomain(host)){
              return new WebResourceResponse(null, null, null);
          }
          if (!method.equals("get")){
              return super.shouldInterceptRequest(view, request);
          }
          // Only GET requests for cacheable extensions are looked up in the file cache; everything
          // else goes to the network.
          if (!AppCacheWebFiles.isCacheWebFilesExt(urlflag)){
              return super.shouldInterceptRequest(view, request);
          }
          int hostStart = urlflag.indexOf("//") >= 0 ? urlflag.indexOf("//")+2 : 0;
          String filename = urlflag.substring(hostStart);
          String cacheFilePath = FileHelper.combinePath(AppGlobal.get_appPathCacheWebFiles(), filename).toLowerCase();
          File file = new File(cacheFilePath);
          if(file.exists()) {
              Log.d("CacheWebFiles", "use:" + cacheFilePath);

              // The MIME type is guessed from the file name; the WebView reads the stream as the
              // response body.
              String mimeType = URLConnection.getFileNameMap().getContentTypeFor(cacheFilePath);
              FileInputStream fileInputStream = new FileInputStream(file);
              return new WebResourceResponse(mimeType,"utf-8",fileInputStream);
          }
          return super.shouldInterceptRequest(view, request);
      } catch (Exception ee){
          // Any failure, such as a URL without a host, falls back to the default network load.
          ee.printStackTrace();
      }
      return super.shouldInterceptRequest(view, request);
  }

  private String _getHistory(WebView view) {
    WebBackForwardList webBackForwardList = view.copyBackForwardList();
    String result = "";
    int size = webBackForwardList.getSize();
    if (size > 0) {
      int position = webBackForwardList.getCurrentIndex();
      String url = webBackForwardList.getCurrentItem().getUrl();
      String domain = "^[^:]+://[^/]+";
      Matcher matcher = Pattern.compile(domain).matcher(url);
      if (matcher.find()) {
        domain = matcher.group();
      } else {
        domain = "";
      }
      for (int i=0; i<webBackForwardList.getSize(); i++) {
        if (i == position) {
            result += String.format("[%d]%s", i, url);
        } else {
          WebHistoryItem historyItem = webBackForwardList.getItemAtIndex(i);
          String item = historyItem.getUrl();
          item = StringHelper.trimStart(item, domain);
          result += String.format("[%d]%s", i, item);
        }
      }
      result = String.format("[pos:%d]%s", position, result);
    }
    return result;
  }

  public void initStatusBar() {
    Activity activity = _mlayview.getActivity();
    if (activity != null) {
      // WebView getters must run on the UI thread. A default status bar (null config) is only
      // applied when the page's path has no registered configuration.
      activity.runOnUiThread(() -> {
        if(_mlayview.isPathUnregistered(_mlayview.getWebView().getUrl())){
          _mlayview.setStatusBarConfig(_mlayview.getWebView().getUrl(),null);
        }
      });
    }
  }


  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);

    if (_isOutputDebug()) _outputDebug("onPageStarted %s %s", url, _getHistory(view));

    if (_mlayview != null) {
      // Resets the layer's per-page state before the new page runs.
      _mlayview.reset();
    }
    // A process-wide flag limits this to one injection, and only once a user model exists. The
    // account is stored through the page's own window.frm.encodeData.
    if(!AppGlobal.isSetLocalStorage()){
      if(UserRepository.getInstance().getUserModel()!=null){
        MWebView.evaluateJs(view, "(function () {" +
                "window.localStorage.setItem(\"AppUser_Info1\", window.frm.encodeData(\""+ UserRepository.getInstance().getUserModel().getUserInfo().getAccount()+"\"));" +
                "      })()");
        AppGlobal.setIsSetLocalStorage(true);
        Log.i("hyc_setLocalStorage","true");
      }
    }
    if (url.equals("about:blank")) {
      if (!view.canGoBack()) {
        view.goBack();
      }
    }

  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);

    if (_isOutputDebug()) _outputDebug("onPageFinished %s %s", url, _getHistory(view));

    // 清除浏览器历史，此函数适用于本地页面跳转
    Object tag = view.getTag();
    // The tag is cleared before clearHistory, so one tag clears history once.
    if ("clearHistory".equals(tag)) {
      view.setTag("");
      view.clearHistory();
    }

    //隐藏加载窗口
    if (_mlayview != null) {
      _mlayview.hideProgress();
    }

    // 注意gfspgoback=fasle，页面参数中不能有进行中的操作，以避免以下脚本的执行而导致操作作异常
    if (url.toLowerCase().indexOf("gfspgoback=fasle") < 0) {
      MWebView.evaluateJs(view, "(function () { " +
              "          window.history.go = function (step) { " +
              "              window.location.href = 'gfsp://goback/' + step; " +
              "          }; " +
              "          window.history.back = function () { " +
              "              window.location.href = 'gfsp://goback/-1'; " +
              "          }; " +
              "      })()");
    }


    // about:blank is excluded so the status bar is never configured for it.
    if(!"about:blank".equals(url)){
      initStatusBar();
    }

  }

  @Override
  public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
    if (_isOutputDebug()) _outputDebug("onReceivedHttpError [%d]%s %s",
            errorResponse.getStatusCode(), errorResponse.getReasonPhrase(), request.getUrl());
  }

  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    if (_isOutputDebug()) _outputDebug("onReceivedError [%d]%s %s", errorCode, description, failingUrl);
    if (_mlayview != null) {
      _mlayview.hideProgress();
    }
    // Known network errors show the bundled message page with a URL-encoded text. net::ERR_FAILED
    // shows nothing, and unrecognised errors show "[code]description".
    if (description.contains("ERR_FILE_NOT_FOUND")) {
      // 页面不存在时
      view.loadUrl("file:///android_asset/mlayview_page_msg.html?type=error&msg=" + URLEncoder.encode("页面不存在"));
    } else if (description.contains("ERR_CONNECTION_TIMED_OUT")) {
      view.loadUrl("file:///android_asset/mlayview_page_msg.html?type=error&msg=" + URLEncoder.encode("连接超时"));
    } else if (description.contains("ERR_INTERNET_DISCONNECTED")){
      //网络未连接时
      view.loadUrl("file:///android_asset/mlayview_page_msg.html?type=error&msg=" + URLEncoder.encode("网络未连接"));
    } else if (description.contains("ERR_ADDRESS_UNREACHABLE")){
      // 网络连接有问题
      view.loadUrl("file:///android_asset/mlayview_page_msg.html?type=error&msg=" + URLEncoder.encode("连接不到服务器"));
    } else if (description.contains("net::ERR_FAILED")) {
      // 不显示错误页面
    } else {
      // 没有识别的错误
      view.loadUrl("file:///android_asset/mlayview_page_msg.html?type=error&msg=" + URLEncoder.encode(String.format("[%d]%s", errorCode, description)));
    }
  }

  @Override
  public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    if (_isOutputDebug()) _outputDebug("onReceivedSslError [%d]%s %s", error.getPrimaryError(), error.toString(), error.getUrl());
    // Cancelling stops the load of a page whose certificate failed.
    handler.cancel(); // 证书无效时不继续加载
  }

  private boolean _isOutputDebug() {
    return _mlayview.isDebugEnabled();
  }

  private boolean _isLegalHostUrl(String url) {
    // Returns false for URLs without a host and for hosts outside the legal domain list.
    String refHost = Uri.parse(url).getHost();
    return !TextUtils.isEmpty(refHost) && AppConfig.isLegalDomain(refHost.toLowerCase());
  }
}
