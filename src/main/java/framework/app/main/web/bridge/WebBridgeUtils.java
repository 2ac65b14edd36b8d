package framework.app.main.web.bridge;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.WeakHashMap;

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

    /** The page each layer's last poll reported (a new layer, as after a new login, reports again). */
    public static final Map<LayerView, String> lastPolledUrls = new WeakHashMap<>();

    /**
     * Called off the main thread: reads the active layer's page on the main thread and, when a
     * page the user sees changed since the layer's last report, tells the host activity (its
     * popups are per page).
     */
    public static void poll(LayerView layer) {
        if (layer == null || layer.getWebView() == null) {
            return;
        }
        WebView webView = layer.getWebView();
        webView.post(() -> {
            String url = webView.getUrl();
            Activity activity = layer.getActivity();
            if (TextUtils.isEmpty(url) || !url.startsWith("http") || webView.getVisibility() != View.VISIBLE
                    || !(activity instanceof CenterListener) || url.equals(lastPolledUrls.get(layer))) {
                return;
            }
            lastPolledUrls.put(layer, url);
            ((CenterListener) activity).onPageUrlChanged(url);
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
