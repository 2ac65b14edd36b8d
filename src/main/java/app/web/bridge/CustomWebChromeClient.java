/*
 * Routes a WebView's browser-chrome events to the LayerView given at construction, whose activity
 * hosts every dialog, chooser and full-screen view. Page progress and title events update that
 * layer's progress. Alert, confirm and web permission requests become non-cancelable dialogs, and
 * their buttons resolve the pending result. File chooser requests store their callback in
 * AppHelper's cached map, under the activity's string plus a request code, and start an activity
 * for result with that code. Full-screen video uses a paired show and hide: onShowCustomView saves
 * the window's UI visibility and orientation, and onHideCustomView restores them, so a hide must
 * follow a show.
 */
package app.web.bridge;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;

import meta.mhelper.HashMapBulider;
import meta.mhelper.PermissionHelper;
import meta.uemapp.gfy.R;
import app.util.AppHelper;

/**
 * Holds one layer reference plus the state that lives between onShowCustomView and
 * onHideCustomView; the landscape flag is the only state set from outside, through setLandscape.
 */
public class CustomWebChromeClient extends WebChromeClient {
        /**
         * Only the progress and title callbacks check this for null; the dialog, chooser and
         * custom-view paths call getActivity() on it directly.
         */
        private LayerView _mlayview = null;
        /**
         * Both this and the visibility below are saved in onShowCustomView before the full-screen
         * changes, and written back in onHideCustomView.
         */
        private int _requestedOrientation;
        private int _customViewSystemUiVisibility;
        /**
         * Non-null only while a custom view is shown; it is nulled right after onCustomViewHidden
         * is sent, so the WebView is told once.
         */
        private CustomViewCallback _customViewCallback;
        private FrameLayout _customViewFrameLayout;
        /**
         * Read at the moment onShowCustomView runs, so changing it while a view is already full
         * screen takes effect only on the next show.
         */
        private boolean _customViewIsLandscape = false;

        public CustomWebChromeClient(LayerView _mlayview) {
                this._mlayview = _mlayview;
        }

        /**
         * Uses String.format, so args must match the placeholders; every caller guards it with
         * _isOutputDebug().
         */
        private void _outputDebug(String formatString, Object... args) {
                Log.d("MLayview", String.format(formatString, args));
        }

        public void setLandscape(boolean customViewIsLandscape) {
                this._customViewIsLandscape = customViewIsLandscape;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (_isOutputDebug()) _outputDebug("onProgressChanged [%d] %s", newProgress, view.getUrl());
                // Passes on the WebView's raw 0 to 100 value unchanged.
                if (_mlayview != null) _mlayview.updateProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
                if (_isOutputDebug()) _outputDebug("onReceivedTitle %s %s", title, view.getUrl());
                // A received title is the point where progress is hidden, whatever the progress
                // value is; super is not called here.
                if (_mlayview != null) _mlayview.hideProgress();
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Returning true tells the WebView the alert is handled here, so the page's script
                // waits until result.confirm() runs; the dialog is non-cancelable, so the OK
                // button is the only way to confirm.
                try {
                        new AlertDialog.Builder(_mlayview.getActivity(), R.style.BaseDialog)
                                .setTitle("消息")
                                .setMessage(message)
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                                result.confirm();
                                        }
                                })
                                .setCancelable(false)
                                .create()
                                .show();
                } catch (Exception e) {
                        e.printStackTrace();
                        // If the dialog cannot be built or shown, the result is confirmed at once
                        // so the page is not left waiting.
                        result.confirm();
                }
                return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                // Yes maps to confirm() and No to cancel(), which the page's confirm() receives as
                // true or false; the dialog is non-cancelable, so one of the two buttons must be
                // pressed.
                new AlertDialog.Builder(_mlayview.getActivity(), R.style.BaseDialog)
                        .setTitle("询问")
                        .setMessage(message)
                        .setPositiveButton(R.string.alert_question_yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                        result.confirm();
                                }
                        })
                        .setNegativeButton(R.string.alert_question_no, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                        result.cancel();
                                }
                        })
                        .setCancelable(false)
                        .create()
                        .show();
                return true;
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // The helper's boolean decides the answer; retain is false, so the WebView does
                // not keep the decision beyond the current page.
                if (PermissionHelper.requestPermissionLocation(_mlayview.getActivity())) {
                        callback.invoke(origin, true, false);
                } else {
                        callback.invoke(origin, false, false);
                }
                super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        /**
         * These overloads are not overrides. The acceptType and capture arguments are ignored, and
         * all three pass the single-Uri callback to _openFileChooser.
         */
        protected void openFileChooser(ValueCallback<Uri> valueCallback) {
                _openFileChooser(valueCallback);
        }

        private void _openFileChooser(ValueCallback<Uri> valueCallback) {
                // Request code 21091 keeps this single-Uri path apart from 21092 in
                // onShowFileChooser. The cache key joins the activity's toString with the code, so
                // an activity string S gives "S_21091", and the callback can be found later under
                // that key.
                int ReqCode = 21091;
                String key = String.format("%s_%s", _mlayview.getActivity().toString(), ReqCode);
                HashMap<String, Object> data = new HashMapBulider<String, Object>().add("valueCallback", valueCallback).get_value();
                AppHelper.putCachedMap(key, data);
                // Always a generic ACTION_GET_CONTENT request for openable content, wrapped in a
                // system chooser, whatever accept type the page asked for.
                Intent intent = Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE), "选择文件");
                _mlayview.getActivity().startActivityForResult(intent, ReqCode);
        }

        protected void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                _openFileChooser(valueCallback);
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                _openFileChooser(valueCallback);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                try {
                        // Same caching scheme as _openFileChooser, but with code 21092 and a Uri[]
                        // callback, so the two paths never overwrite each other's entry for one
                        // activity.
                        int ReqCode = 21092;
                        String key = String.format("%s_%s", _mlayview.getActivity().toString(), ReqCode);
                        HashMap<String, Object> data = new HashMapBulider<String, Object>().add("valueCallback", filePathCallback).get_value();
                        AppHelper.putCachedMap(key, data);
                        // createIntent() builds the intent from the page's file chooser
                        // parameters; multiple selection is added only in MODE_OPEN_MULTIPLE.
                        Intent intent = fileChooserParams.createIntent();
                        if (fileChooserParams.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE)
                                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                        _mlayview.getActivity().startActivityForResult(intent, ReqCode);
                        // True means the callback will be answered later; on any exception the
                        // method returns false instead, telling the WebView no chooser was shown.
                        return true;
                } catch (Exception e) {
                        e.printStackTrace();
                }
                return false;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
                try {
                        _customViewCallback = callback;
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                        // The decor view is cast to FrameLayout and given a wrapper that fills it,
                        // so the custom view covers the whole window above the layer views.
                        FrameLayout decorView = (FrameLayout) _mlayview.getActivity().getWindow().getDecorView();
                        _customViewFrameLayout = new FrameLayout(_mlayview.getActivity());

                        _customViewFrameLayout.addView(view, layoutParams);
                        decorView.addView(_customViewFrameLayout, layoutParams);
                        // Visibility and orientation are read before they are overwritten below;
                        // onHideCustomView restores these exact values.
                        _customViewSystemUiVisibility = decorView.getSystemUiVisibility();
                        _requestedOrientation = _mlayview.getActivity().getRequestedOrientation();
                        // Immersive mode with hidden navigation, plus FLAG_FULLSCREEN for the
                        // status bar, gives a full-screen player.
                        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                        _mlayview.getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        // Landscape is forced only after setLandscape(true);
                        // pushPage resets the flag to false on the layer it opens.
                        if (_customViewIsLandscape) {
                                _mlayview.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        } else {
                                // Otherwise orientation is released to UNSPECIFIED rather than
                                // kept at the saved value, so an activity locked to one
                                // orientation can rotate while the custom view shows.
                                _mlayview.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                        }
                } catch (Exception e) {
                        e.printStackTrace();
                }
        }

        @Override
        public void onHideCustomView() {
                try {
                        // setFlags(0, FLAG_FULLSCREEN) clears only the full-screen bit and leaves
                        // the other window flags as they were.
                        _mlayview.getActivity().getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        FrameLayout decorView = (FrameLayout) _mlayview.getActivity().getWindow().getDecorView();
                        decorView.setSystemUiVisibility(_customViewSystemUiVisibility);
                        _mlayview.getActivity().setRequestedOrientation(_requestedOrientation);
                        // The wrapper is emptied and detached before the field is nulled, so the
                        // custom view is left without a parent.
                        _customViewFrameLayout.removeAllViews();
                        decorView.removeView(_customViewFrameLayout);
                        _customViewFrameLayout = null;
                        // onCustomViewHidden tells the WebView that full screen has ended; the
                        // reference is cleared so a second hide does not signal again.
                        if (_customViewCallback != null) {
                                _customViewCallback.onCustomViewHidden();
                                _customViewCallback = null;
                        }
                } catch (Exception e) {
                        e.printStackTrace();
                }
        }

        @Override
        public void onPermissionRequest(final PermissionRequest request) {
                try {
                        // The message shows the origin on its first line and each requested
                        // resource on its own line; Yes grants every requested resource and No
                        // denies them all.
                        new AlertDialog.Builder(_mlayview.getActivity(), R.style.BaseDialog)
                                .setTitle("询问")
                                .setMessage(String.format("%s\n%s", request.getOrigin(), TextUtils.join("\n", request.getResources())))
                                .setPositiveButton(R.string.alert_question_yes, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                                request.grant(request.getResources());
                                        }
                                })
                                .setNegativeButton(R.string.alert_question_no, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                                request.deny();
                                        }
                                })
                                .setCancelable(false)
                                .create()
                                .show();
                } catch (Exception e) {
                        // If the dialog fails, the request is denied so it is not left pending; an
                        // exception from deny itself is ignored.
                        try {
                                request.deny();
                        } catch (Exception ignored) {
                        }
                }
        }

        /**
         * Returns false, so the guarded debug logging in this class does not run.
         */
        private boolean _isOutputDebug() {
                return false;
        }
}
