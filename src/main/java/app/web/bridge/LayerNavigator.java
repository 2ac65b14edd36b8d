/*
 * Decides whether a URL reuses a layer that already shows the same path, and sets the status bar's
 * full-screen flag for a URL.
 */
package app.web.bridge;

import android.webkit.WebHistoryItem;


import meta.mhelper.StringHelper;
import meta.uemapp.gfy.appcode.AppConfig;

public class LayerNavigator {

  /**
   * 判断是否创建新Lay
   */
  public static boolean tryOpenLayer(LayerView layer, String url) {
    boolean result = false;
    // 不接受新页面处理
    if (layer == null) return result;
    // 不可重用标记
    if (AppConfig.isNonReuse(url)) return result;
    // 路径一致性判断，当前页面与上一页为同样路径时
    String path = StringHelper.urlGetPath(url);
    String currentUrl = "";
    WebHistoryItem historyItem = layer.getWebView().copyBackForwardList().getCurrentItem();
    if (historyItem != null) currentUrl = historyItem.getUrl();
    String currentPath = StringHelper.urlGetPath(currentUrl);
    // Paths are compared case-insensitively. An identical URL just reloads; a changed query is
    // written with replaceState and then reloaded, and true is returned.
    if (path.toLowerCase().equals(currentPath.toLowerCase())) {
      url = StringHelper.urlRemoveName(url, "gfsnewlay");
      // 如果2个页面地址一样
      if (url.toLowerCase().equals(currentUrl.toLowerCase())) {
        layer.openWithScript(null, "window.location.reload();");
      } else {
        // 如果参数不同，进行同路由的参数更新
        String newSearch = url.substring(StringHelper.indexOfReset(url, "?", 1, 1));
        // Double quotes become %22 so they cannot end the JavaScript string literal.
        if (newSearch.indexOf("\"") >= 0) {
          url = path + "?" + newSearch.replace("\"", "%22");
        }
        String jsContent = "window.history.replaceState(null, null, \"" + url + "\");";
        jsContent += "window.location.reload();";
        layer.openWithScript(null, jsContent);
      }
      result = true;
    }
    return result;
  }

  /**
   * 检查页面是否需要全屏
   */
  public static void navigateTo(LayerView layer, String url) {
    if (layer == null) return;
    if (url == null) return;
    // Produces a config such as {"fullScreen":true} from the app list or a screen=full parameter.
    boolean fullScreen = AppConfig.isFullScreen(url);
    fullScreen = fullScreen || url.contains("screen=full");
    layer.setStatusBarConfig(url, "{\"fullScreen\":" + fullScreen + "}");
  }
}
