package app.web.bridge;

import android.webkit.WebHistoryItem;

import java.net.URLEncoder;

import meta.mhelper.StringHelper;
import meta.uemapp.gfy.appcode.AppConfig;

public class LayerNavigator {

  /**
   * 判断是否创建新Lay
   */
  public static boolean tryOpenLayer(LayerView mlayview, String url) {
    boolean result = false;
    // 不接受新页面处理
    if (mlayview == null) return result;
    // 不可重用标记
    if (AppConfig.isNonReuse(url)) return result;
    // 路径一致性判断，当前页面与上一页为同样路径时
    String urlpath = StringHelper.urlGetPath(url);
    String url0 = "";
    WebHistoryItem historyItem = mlayview.getWebView().copyBackForwardList().getCurrentItem();
    if (historyItem != null) url0 = historyItem.getUrl();
    String urlpath0 = StringHelper.urlGetPath(url0);
    if (urlpath.toLowerCase().equals(urlpath0.toLowerCase())) {
      url = StringHelper.urlRemoveName(url, "gfsnewlay");
      // 如果2个页面地址一样
      if (url.toLowerCase().equals(url0.toLowerCase())) {
        mlayview.openWithScript(null, "window.location.reload();");
      } else {
        // 如果参数不同，进行同路由的参数更新
        String newSearch = url.substring(StringHelper.indexOfReset(url, "?", 1, 1));
        if (newSearch.indexOf("\"") >= 0) {
          url = urlpath + "?" + newSearch.replace("\"", "%22");
        }
        String jsContent = "window.history.replaceState(null, null, \"" + url + "\");";
        jsContent += "window.location.reload();";
        mlayview.openWithScript(null, jsContent);
      }
      result = true;
    }
    return result;
  }

  /**
   * 检查页面是否需要全屏
   */
  public static void navigateTo(LayerView mlayview, String url) {
    if (mlayview == null) return;
    if (url == null) return;
    boolean fullScreen = AppConfig.isFullScreen(url);
    fullScreen = fullScreen || url.contains("screen=full");
    mlayview.setStatusBarConfig(url, "{\"fullScreen\":" + fullScreen + "}");
  }
}
