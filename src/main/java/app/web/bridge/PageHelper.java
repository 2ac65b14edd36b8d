package app.web.bridge;

/**
 * Per-page steps of a layer: when it shows a URL and when a new layer has covered it.
 */
public class PageHelper {

    /**
     * The status bar the URL asks for (full screen by config or "screen=full") is registered and applied.
     */
    public static void onShowUrl(LayerView layer, String url) {
        LayerNavigator.navigateTo(layer, url);
    }

    /**
     * The covered layer's page keeps loading out of sight, so its progress bar is put away.
     */
    public static void onLayerHidden(LayerView layer, String url) {
        layer.hideProgress();
    }
}
