package app.web.bridge;

import com.google.gson.JsonObject;

import meta.mhelper.LocationHelper;

/**
 * The fix that getLngLat2 waits for when no last known location exists: handed to the page as
 * frm.getLngLat2.callback(location).
 */
public class LocationCallback implements LocationHelper.GFLocationListener {
    public HybridInterface bridge;

    public LocationCallback(HybridInterface bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onLocation(JsonObject location) {
        HybridInterface.postScriptFrom(bridge, HybridInterface.buildCallbackScript("getLngLat2", location));
    }
}
