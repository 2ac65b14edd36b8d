package app.web.bridge;

/**
 * Called by HybridInterface.requestCameraPermissions once every permission asked for is granted.
 */
public interface PermissionGrantedCallback {
    void onGranted();
}
