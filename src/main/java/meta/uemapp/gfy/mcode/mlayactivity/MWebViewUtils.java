package meta.uemapp.gfy.mcode.mlayactivity;

import android.webkit.WebHistoryItem;

import java.net.URLEncoder;

import meta.mhelper.StringHelper;
import meta.uemapp.gfy.appcode.AppConfig;

public class MWebViewUtils {

  /**
   * 判断是否创建新Lay
   */
  public static boolean checkNewLayPath(MLayview mlayview, String url) {
    boolean result = false;
    // 不接受新页面处理
    if (mlayview == null) return result;
    // 不可重用标记
    if (AppConfig.isNonReuse(url)) return result;
    // 路径一致性判断，当前页面与上一页为同样路径时
    String urlpath = StringHelper.urlGetPath(url);
    String url0 = "";
    WebHistoryItem historyItem = mlayview.get_webView().copyBackForwardList().getCurrentItem();
    if (historyItem != null) url0 = historyItem.getUrl();
    String urlpath0 = StringHelper.urlGetPath(url0);
    if (urlpath.toLowerCase().equals(urlpath0.toLowerCase())) {
      url = StringHelper.urlRemoveName(url, "gfsnewlay");
      // 如果2个页面地址一样
      if (url.toLowerCase().equals(url0.toLowerCase())) {
        mlayview.show(null, "window.location.reload();");
      } else {
        // 如果参数不同，进行同路由的参数更新
        String newSearch = url.substring(StringHelper.indexOfReset(url, "?", 1, 1));
        if (newSearch.indexOf("\"") >= 0) {
          url = urlpath + "?" + URLEncoder.encode(newSearch);
        }
        String jsContent = "window.history.replaceState(null, null, \"" + url + "\");";
        jsContent += "window.location.reload();";
        mlayview.show(null, jsContent);
      }
      result = true;
    }
    return result;
  }

  /**
   * 检查页面是否需要全屏
   */
  public static void checkScreenFull(MLayview mlayview, String url) {
    if (mlayview == null) return;
    if (url == null) return;
    boolean fullScreen = AppConfig.isFullScreen(url);
    fullScreen = fullScreen || url.contains("screen=full");
    mlayview.addStatusData(url, "{\"fullScreen\":" + fullScreen + "}");
  }
}
