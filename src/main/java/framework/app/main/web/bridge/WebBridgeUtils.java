package framework.app.main.web.bridge;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import app.core.util.StringUtils;
import app.main.service.CenterListener;
import app.web.bridge.LayerView;

/**
 * MainActivity's helpers for its web layers: the tab paths of the server's tabs, the page each
 * poll saw last, and the reload that applies a new mourning setting to a page.
 */
public class WebBridgeUtils {
    /** Lower-cased paths of the server's bottom tabs. */
    public static List<String> tabPaths = new ArrayList<>();

    public static Timer pollTimer;

    public static String lastPolledUrl;

    /**
     * Called off the main thread: reads the active layer's page on the main thread and, when it
     * changed since the last poll, tells the host activity (its popups are per page).
     */
    public static void poll(LayerView layer) {
        if (layer == null || layer.getWebView() == null) {
            return;
        }
        WebView webView = layer.getWebView();
        webView.post(() -> {
            String url = webView.getUrl();
            Activity activity = layer.getActivity();
            if (TextUtils.isEmpty(url) || url.equals(lastPolledUrl) || !url.startsWith("http")) {
                return;
            }
            lastPolledUrl = url;
            if (activity instanceof CenterListener && webView.getVisibility() == WebView.VISIBLE) {
                ((CenterListener) activity).onPageUrlChanged(url);
            }
        });
    }

    /** Loads url again in the layer's web view (the page then draws as the new setting says). */
    public static void reloadLayer(LayerView layerView, String url) {
        if (layerView == null || TextUtils.isEmpty(url)) {
            return;
        }
        layerView.getWebView().loadUrl(StringUtils.normalizeUrl(url));
    }
}
