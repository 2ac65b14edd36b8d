/*
 * Manages a doubly linked chain of full-screen web layers, each inflated from one layout holding a
 * progress bar, a GifView and an MWebView, and added to an activity's content view. A layer must
 * go through create() before show(). show() loads a URL, posts form data or runs script, records
 * itself in the static current-layer field that every instance shares, and then sets visibility by
 * looking for a visible layer before or after it. showNewLay opens or reuses the next layer and
 * caps the chain at ten by recycling the second one. Each layer also maps URL paths to status-bar
 * JSON, which setStatusJson applies on the UI thread.
 */
package meta.uemapp.gfy.mcode.mlayactivity;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import meta.mhelper.FileHelper;
import meta.mhelper.StringHelper;
import meta.uemapp.gfy.R;
import meta.uemapp.gfy.activity.BaseActivity;
import meta.uemapp.gfy.appcode.AppGlobal;
import meta.uemapp.gfy.mcode.mview.GifView;
import meta.uemapp.gfy.model.StatusBarModel;

/**
 * 逻辑：
 * 打开空白，白屏，滚动菊花，加载菊花，完全uri，
 * url为空，js为空，返回上一栏/
 * url为空，js为非空，执行js/
 * url为非空，跳转到url/
 */
public class MLayview {
        /**
         * Static, so all instances share it: show() sets it, _hideNotCurrentLay and getCurrentLay
         * read it, and onWebDestroy clears it.
         */
        private static MLayview _currentLay = null;

        /**
         * An autoboxed Boolean used as the monitor in show(); because the field is static, every
         * layer synchronizes on the same object.
         */
        private static Object _lockObject = false;
        /**
         * Null until create(); once it is set, a second create() returns null.
         */
        private Activity _activity = null;
        private boolean _isDisplayProgressBar = true;
        private boolean _isDisplayAnimation = true;
        private View _lay = null;
        private ProgressBar _progressBar = null;
        private MWebView _webView = null;
        private GifView _imageView = null;
        /**
         * Links to the neighbouring layers; the chain methods walk these fields directly rather
         * than through the getters.
         */
        private MLayview _mlayview_previous = null;
        private MLayview _mlayview_next = null;
        /**
         * Keys are URL paths only, with no scheme, host or query; in judgeIsNeedPageEnd a null
         * value counts the same as no entry.
         */
        private Map<String, String> statusMap = new HashMap<>();

        public MLayview() {
        }

        public void addStatusData(String url, String json) {
                String key = Uri.parse(url).getPath();
                statusMap.put(key, json);
                setStatusJson(key);
        }

        public boolean judgeIsNeedPageEnd (String url) {
                if (TextUtils.isEmpty(url)) return false;
                String key = Uri.parse(url).getPath();
                return !statusMap.containsKey(key) || (statusMap.containsKey(key) && statusMap.get(key) == null);
        }

        @Override
        protected void finalize() throws Throwable {
                super.finalize();
                // The views are copied to locals and the fields nulled. Removal from the parent
                // and WebView.destroy() are posted to the main looper, because finalize runs on
                // the finalizer thread and views must be touched on the main thread.
                final View lay = _lay;
                final MWebView webView = _webView;
                _lay = null;
                _webView = null;
                new Handler(Looper.getMainLooper()).post(() -> {
                        if (lay != null && lay.getParent() != null) {
                                ((ViewGroup) lay.getParent()).removeView(lay);
                        }
                        if (webView != null) {
                                webView.destroy();
                        }
                });
        }

        private void _outputDebug(String formatString, Object... args) {
                Log.d("MLayview", String.format(formatString, args));
        }

        public boolean get_isDisplayProgressBar() {
                return _isDisplayProgressBar;
        }

        public boolean get_isDisplayAnimation() {
                return _isDisplayAnimation;
        }

        public View get_lay() {
                return _lay;
        }

        public ProgressBar get_progressBar() {
                return _progressBar;
        }

        public GifView get_imageView() {
                return _imageView;
        }

        public WebView get_webView() {
                return _webView;
        }

        public Activity get_activity() {
                return _activity;
        }

        public MLayview getCurrentLay() {
                // Falls back to the first layer of this chain when no layer has been shown yet, or
                // after onWebDestroy cleared the field.
                if (_currentLay == null)
                        _currentLay = getFirstLay();
                return _currentLay;
        }

        public MLayview getPreviousLay() {
                return _mlayview_previous;
        }

        public MLayview getNextLay() {
                return _mlayview_next;
        }

        public MLayview getFirstLay() {
                // Follows previous links to the head, so the cost grows with the chain length.
                MLayview mlayview = MLayview.this;
                while (mlayview._mlayview_previous != null) {
                        mlayview = mlayview._mlayview_previous;
                }
                return mlayview;
        }

        public int getLayCount() {
                // Counts this layer plus every layer reached backward and forward; for A<->B<->C
                // called on B this gives 1 + 1 (A) + 1 (C) = 3.
                int tempCount = 1;
                MLayview mlayview = MLayview.this;
                while (mlayview._mlayview_previous != null) {
                        mlayview = mlayview._mlayview_previous;
                        tempCount++;
                }
                MLayview mlayviewN = _mlayview_next;
                while (mlayviewN != null) {
                        mlayviewN = mlayviewN._mlayview_next;
                        tempCount++;
                }
                return tempCount;
        }

        public int getLayIndex() {
                // Zero-based position from the head, equal to the number of previous links; C in
                // A<->B<->C gives 2.
                int tempIndex = 0;
                MLayview mlayview = MLayview.this;
                while (mlayview._mlayview_previous != null) {
                        mlayview = mlayview._mlayview_previous;
                        tempIndex++;
                }
                return tempIndex;
        }

        public MLayview set_isDisplayProgressBar(boolean isDisplayProgressBar) {
                this._isDisplayProgressBar = isDisplayProgressBar;
                return this;
        }

        public void setStatusJson(String statusKey) {
                // A missing key and a key mapped to null both give null JSON, which resets the bar
                // to non-full-screen white.
                String statusJson = statusMap.containsKey(statusKey) ? statusMap.get(statusKey) : null;
                final Activity activity = get_activity();
                // Only BaseActivity hosts get the update; runOnUiThread runs the block at once
                // when already on the UI thread and posts it otherwise.
                if (activity != null && activity instanceof BaseActivity) {
                        final String json = statusJson;
                        activity.runOnUiThread(() -> {
                                try {
                                        BaseActivity baseActivity = (BaseActivity) activity;
                                        if (json != null) {
                                                // An empty or missing color falls back to "#ffffff";
                                                // malformed JSON throws inside the try and leaves
                                                // the bar unchanged.
                                                StatusBarModel statusBarModel = new Gson().fromJson(json, StatusBarModel.class);
                                                String color = "#ffffff";
                                                if (!TextUtils.isEmpty(statusBarModel.getColor())) {
                                                        color = statusBarModel.getColor();
                                                }
                                                baseActivity.setStatusBar(statusBarModel.getFullScreen(), color);
                                        } else {
                                                baseActivity.setStatusBar(false, "#ffffff");
                                        }
                                } catch (Exception e) {
                                        e.printStackTrace();
                                }
                        });
                }
        }

        public boolean getIsDisplayProgressBar() {
                // Audit mode overrides the per-layer flag: while AppGlobal.isAudit() is true, this
                // returns false.
                return _isDisplayProgressBar && !AppGlobal.isAudit();
        }

        public MLayview set_isDisplayAnimation(boolean isDisplayAnimation) {
                this._isDisplayAnimation = isDisplayAnimation;
                return this;
        }

        public MLayview create(Activity activity) {
                // Returns null instead of this for a null activity or a repeat call, so a chain
                // such as new MLayview().create(a).show(u) must allow for null.
                if (activity == null) {
                        _outputDebug("创建MLayview未指定Activity");
                        return null;
                }
                if (_activity != null) {
                        _outputDebug("重复创建MLayview");
                        return null;
                }

                _activity = activity;
                // Inflated with a null parent; addContentView below supplies MATCH_PARENT params
                // and places the layer above the content added before it.
                _lay = LayoutInflater.from(activity).inflate(R.layout.mlayview, null);
                _progressBar = _lay.findViewById(R.id.mlayview_progressBar);
                _imageView = _lay.findViewById(R.id.mlayview_imageview);
                _webView = _lay.findViewById(R.id.mlayview_webview);
                // Links the WebView back to this layer before any load starts.
                _webView.setMLayview(this);

                // Initial bar visibility already takes audit mode into account through
                // getIsDisplayProgressBar.
                _progressBar.setVisibility(getIsDisplayProgressBar() ? View.VISIBLE : View.GONE);
                _imageView.setVisibility(View.GONE);
                _webView.setVisibility(View.VISIBLE);
                // The layer starts GONE, and show() later makes it visible.
                _lay.setVisibility(View.GONE);

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                _activity.addContentView(_lay, layoutParams);

                return this;
        }

        public void show(String url) {
                show(url, null, null);
        }

        public void show(String url, String js) {
                show(url, js, null);
        }

        public void showPostForm(String url, String postData) {
                show(url, null, postData);
        }

        /**
         * A non-empty url wins over js, and non-empty data turns the load from GET into POST; with
         * both url and js empty, nothing loads and only visibility changes.
         */
        public void show(String url, final String js, String data) {
                if (_lay == null) {
                        _outputDebug("未创建MLayview");
                        return;
                }
                // A null url means a return to this layer, so the status bar is applied again for
                // the path of the page already shown. Any non-null url, even an empty one, goes to
                // checkScreenFull instead.
                if(url == null) {
                        String pageUrl = get_webView().getUrl();
                        if (pageUrl != null) {
                                String key = Uri.parse(pageUrl).getPath();
                                setStatusJson(key);
                        }
                } else {
                        //检查全屏
                        MWebViewUtils.checkScreenFull(this, url);
                }
                Log.d("Mlayview", "layCount:" + getLayCount() + " layIndex:" + getLayIndex());
                try {
                        // The shared static monitor serialises updates to _currentLay and the
                        // visibility walk across layers.
                        synchronized (_lockObject) {
                                _currentLay = this;
                                if (!StringHelper.isNullOrEnpty(url)) {
                                        _progressBar.setVisibility(getIsDisplayProgressBar() ? View.VISIBLE : View.GONE);
                                        if (TextUtils.isEmpty(data)) {
                                                _webView.loadUrl(url);
                                        } else {
                                                // The body is sent as data.getBytes(), which uses
                                                // the platform default charset.
                                                _webView.postUrl(url, data.getBytes());
                                        }
                                } else if (!StringHelper.isNullOrEnpty(js)) {
                                        _webView.evaluateJs(js);
                                }
                                if (_isOutputDebug()) _outputDebug("show %s", _webView.getUrl());

                                // Looks backward for the nearest visible layer; finding one means
                                // this layer is being opened on top of it.
                                MLayview mlayview = _mlayview_previous;
                                boolean hasPrevious = false;
                                while (mlayview != null) {
                                        if (mlayview.get_lay().getVisibility() == View.VISIBLE) {
                                                hasPrevious = true;
                                                break;
                                        }
                                        mlayview = mlayview._mlayview_previous;
                                }
                                /*
                                  显示界面存在上层，则隐藏最近的一个上层
                                 */
                                if (hasPrevious) {
                                        if (_lay.getVisibility() != View.VISIBLE)
                                                _lay.setVisibility(View.VISIBLE);
                                        _progressBar.setVisibility(getIsDisplayProgressBar() ? View.VISIBLE : View.GONE);
                                        if (_isDisplayAnimation) {
                                                AnimationSet set = new AnimationSet(true);
                                                // X scales from 0.1 to 1.0 about a pivot at 1.3
                                                // times the layer's own width, to the right of its
                                                // right edge, with Y fixed, over 300 ms. The 8 px
                                                // left padding set below lasts until the end
                                                // callback resets it to 0.
                                                ScaleAnimation animation = new ScaleAnimation(0.1f, 1.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 1.3f, Animation.RELATIVE_TO_SELF, 1.0f);
                                                animation.setDuration(300);
                                                set.addAnimation(animation);
                                                set.setAnimationListener(new Animation.AnimationListener() {
                                                        @Override
                                                        public void onAnimationStart(Animation animation) {

                                                        }

                                                        @Override
                                                        public void onAnimationEnd(Animation animation) {
                                                                _lay.setPadding(0, 0, 0, 0);
                                                                // Other layers are hidden only when the animation
                                                                // ends, so the earlier layer stays visible
                                                                // underneath during the transition.
                                                                _hideNotCurrentLay();
                                                                if (_isOutputDebug()) _outputDebug("show动画结束");
                                                        }

                                                        @Override
                                                        public void onAnimationRepeat(Animation animation) {
                                                        }
                                                });
                                                _lay.setPadding(8, 0, 0, 0);
                                                if (_isOutputDebug()) _outputDebug("show动画开始");
                                                _lay.clearAnimation();
                                                _lay.startAnimation(set);
                                        } else {
                                                _lay.setPadding(0, 0, 0, 0);
                                                _hideNotCurrentLay();
                                        }
                                        return;
                                }
                                /**
                                 隐藏界面存在下层，显示最近的一个下层
                                 */
                                boolean hasNext = false;
                                // Next, look forward for the nearest visible layer; finding one
                                // means a return to this layer, and that later layer must be
                                // dismissed.
                                MLayview mlayviewNext = null;
                                mlayview = _mlayview_next;
                                while (mlayview != null) {
                                        if (mlayview.get_lay().getVisibility() == View.VISIBLE) {
                                                hasNext = true;
                                                mlayviewNext = mlayview;
                                                break;
                                        }
                                        mlayview = mlayview._mlayview_next;
                                }
                                if (hasNext) {
                                        if (_lay.getVisibility() != View.VISIBLE)
                                                _lay.setVisibility(View.VISIBLE);

                                        // The later layer's own animation flag, not this layer's,
                                        // decides whether its exit is animated.
                                        if (mlayviewNext.get_isDisplayAnimation()) {
                                                AnimationSet set = new AnimationSet(true);
                                                // The reverse of the entry: X scales from 1.0 to 0.0
                                                // about the same pivot over 300 ms.
                                                ScaleAnimation animation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 1.3f, Animation.RELATIVE_TO_SELF, 1.0f);
                                                animation.setDuration(300);
                                                set.addAnimation(animation);
                                                final MLayview showLay = mlayviewNext;
                                                set.setAnimationListener(new Animation.AnimationListener() {
                                                        @Override
                                                        public void onAnimationStart(Animation animation) {

                                                        }

                                                        @Override
                                                        public void onAnimationEnd(Animation animation) {
                                                                _hideNotCurrentLay();
                                                                // The dismissed layer is blanked, and its history is
                                                                // cleared 1000 ms later, after the asynchronous
                                                                // about:blank load has had time to start.
                                                                showLay.get_webView().loadUrl("about:blank");
                                                                showLay.get_webView().postDelayed(() -> showLay.get_webView().clearHistory(), 1000);
                                                                if (_isOutputDebug()) _outputDebug("hide动画结束");
                                                        }

                                                        @Override
                                                        public void onAnimationRepeat(Animation animation) {
                                                        }
                                                });
                                                if (_isOutputDebug()) _outputDebug("hide动画开始");
                                                mlayviewNext.get_lay().clearAnimation();
                                                mlayviewNext.get_lay().startAnimation(set);
                                        } else {
                                                // Same blanking as the animated path, but the other
                                                // layers are hidden immediately.
                                                _hideNotCurrentLay();
                                                mlayviewNext.get_webView().loadUrl("about:blank");
                                                final MLayview hideLay = mlayviewNext;
                                                mlayviewNext.get_webView().postDelayed(() -> {
                                                        hideLay.get_webView().clearHistory();
                                                }, 1000);
                                        }
                                        return;
                                } else {
                                        // No visible neighbour exists, as on the first show of a
                                        // new chain, so this layer appears with no animation.
                                        if (_lay.getVisibility() != View.VISIBLE) {
                                                _lay.setPadding(0, 0, 0, 0);
                                                _lay.setVisibility(View.VISIBLE);
                                        }
                                        _hideNotCurrentLay();
                                        return;
                                }
                        }
                } catch (Exception e) {
                        e.printStackTrace();
                }
        }

        private void _hideNotCurrentLay() {
                // Hides every layer before and after the static current layer, which need not be
                // this layer.
                MLayview mlayview = getCurrentLay()._mlayview_previous;
                while (mlayview != null) {
                        if (mlayview.get_lay().getVisibility() == View.VISIBLE)
                                mlayview.get_lay().setVisibility(View.GONE);
                        mlayview = mlayview._mlayview_previous;
                }
                mlayview = getCurrentLay()._mlayview_next;
                while (mlayview != null) {
                        if (mlayview.get_lay().getVisibility() == View.VISIBLE)
                                mlayview.get_lay().setVisibility(View.GONE);
                        mlayview = mlayview._mlayview_next;
                }
        }

        public void onBackFirstLay() {
                // Blanks each layer after the first, skipping any already at about:blank; it
                // changes no visibility and leaves _currentLay as it is.
                MLayview mlayview = getFirstLay();
                while (mlayview._mlayview_next != null) {
                        mlayview = mlayview._mlayview_next;
                        if ("about:blank".equals(mlayview.get_webView().getUrl()))
                                continue;

                        mlayview.get_webView().loadUrl("about:blank");
                        // A copy is needed because a lambda can only capture an effectively final
                        // variable, and the loop reassigns mlayview.
                        MLayview tempMlayview = mlayview;
                        mlayview.get_webView().postDelayed(() -> {
                                tempMlayview.get_webView().clearHistory();
                        }, 1000);
                }
        }

        public void showNewLay(String url) {
                // With no next layer, a new one is created while the chain has fewer than ten; at
                // ten, the second layer is recycled instead.
                if (_mlayview_next == null) {
                        if (getLayCount() < 10) {
                                _mlayview_next = new MLayview().create(_activity);
                                _mlayview_next._mlayview_previous = MLayview.this;
                                _mlayview_next.show(url, null);
                        } else {
                                // Unlinks the head's next layer. In L0<->L1<->...<->L9 called on
                                // L9, L1 is cut out so L0 links to L2; then L1 is appended after
                                // L9, giving L0, L2..L9, L1.
                                MLayview moveLay = getFirstLay()._mlayview_next;
                                MLayview previousLay = moveLay._mlayview_previous;
                                previousLay._mlayview_next = moveLay._mlayview_next;
                                moveLay._mlayview_next._mlayview_previous = previousLay;

                                _mlayview_next = moveLay;
                                moveLay._mlayview_previous = MLayview.this;
                                moveLay._mlayview_next = null;
                                // The recycled layer is blanked, tagged "clearHistory" and has its
                                // history cleared before reuse.
                                moveLay.get_webView().loadUrl("about:blank");
                                moveLay.get_webView().setTag("clearHistory");
                                moveLay.get_webView().clearHistory();
                                ((ViewGroup) moveLay.get_lay().getParent()).removeView(moveLay.get_lay());
                                moveLay.get_lay().setVisibility(View.GONE);
                                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                                // Re-adding puts the layer last in the content view, above the
                                // other layers; it stays GONE until show() runs.
                                moveLay.get_activity().addContentView(moveLay.get_lay(), layoutParams);
                                // Flags go back to their defaults, as for a fresh layer, and the
                                // chrome client's landscape flag is set to false.
                                moveLay.set_isDisplayAnimation(true);
                                moveLay.set_isDisplayProgressBar(true);
                                ((MWebViewChromeClient) moveLay.get_webView().getWebChromeClient()).set_customViewIsLandscape(false);
                                // show runs 100 ms later on the WebView's handler, after the
                                // about:blank load has been queued.
                                moveLay.get_webView().getHandler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                                moveLay.show(url, null);
                                        }
                                }, 100);
                        }
                } else {
                        // Reuses the existing next layer: its history is cleared and its flags
                        // reset before the new url loads.
                        MLayview mlayviewNext = _mlayview_next;
                        mlayviewNext.get_webView().clearHistory();
                        _mlayview_next.set_isDisplayAnimation(true);
                        _mlayview_next.set_isDisplayProgressBar(true);
                        ((MWebViewChromeClient) _mlayview_next.get_webView().getWebChromeClient()).set_customViewIsLandscape(false);
                        _mlayview_next.show(url, null);
                }
        }

        public void loadingStart() {
        }

        public void loadingProgress(int progress) {
                // Values below 20 are ignored, 20 to 99 show and set the bar, and 100 hides it;
                // 50, for example, makes the bar visible at 50 and brings it to the front. Nothing
                // happens while display is off or audit mode is on.
                if (_progressBar != null && getIsDisplayProgressBar()) {
                        if (progress >= 20 && progress < 100) {
                                if (_progressBar.getVisibility() != View.VISIBLE) {
                                        _progressBar.setVisibility(View.VISIBLE);
                                        _progressBar.bringToFront();
                                }
                                _progressBar.setProgress(progress);
                        } else if (progress == 100) {
                                loadingFinished();
                        }
                }
        }

        public void loadingFinished() {
                if (_progressBar != null) {
                        // Progress is reset to 0 only when the bar is visible, so the next load
                        // starts from empty.
                        if (_progressBar.getVisibility() == View.VISIBLE) {
                                _progressBar.setProgress(0);
                                _progressBar.setVisibility(View.GONE);
                        }
                }
        }

        public void clearCache() {
                // Deletes the activity cache directory and the app temp-files folder. It then
                // clears each layer's WebView cache once, walking forward from this layer and
                // backward from its previous one, and finally clears the shared private data.
                FileHelper.deleteFolder(_activity.getCacheDir().getPath(), false);
                FileHelper.deleteFolder(AppGlobal.get_appPathTempFiles(), false);
                MLayview mLayviewLast = this;
                while (mLayviewLast != null) {
                        mLayviewLast.get_webView().clearCache(true);
                        mLayviewLast = mLayviewLast._mlayview_next;
                }
                mLayviewLast = this._mlayview_previous;
                while (mLayviewLast != null) {
                        mLayviewLast.get_webView().clearCache(true);
                        mLayviewLast = mLayviewLast._mlayview_previous;
                }
                AppGlobal.clear_sharePrivateData();
        }

        public void clearCacheWebFiles() {
                FileHelper.deleteFolder(AppGlobal.get_appPathCacheWebFiles(), false);
        }

        public void onWebDestroy() {
                // Drops references without detaching the views or destroying the WebView; clearing
                // the static field makes the next getCurrentLay fall back to getFirstLay.
                _activity = null;
                _lay = null;
                _progressBar = null;
                _imageView = null;
                _webView = null;
                _currentLay = null;
        }

        private boolean _isOutputDebug() {
                // Returns true, so the guarded debug logging in show runs.
                return true;
        }
}
