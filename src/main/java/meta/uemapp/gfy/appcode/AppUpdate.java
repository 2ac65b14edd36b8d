/*
 * Fetches a remote JSON config through HttpHelper.doHttpReqeustThread, maps it onto OldUpdateBean
 * and compares its versions with the installed version name. If either version is newer, it
 * prepares a download directory and shows an update dialog. Otherwise it ends by invoking the
 * static sCallback, if one is set. This also happens when no URL is configured, when the request
 * fails, or when parsing throws. When the dialog is shown, the callback fires from its confirm
 * listener instead.
 */
package meta.uemapp.gfy.appcode;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.core.util.ApkInstaller;
import app.core.util.StringUtils;
import meta.mhelper.DeviceHelper;
import meta.mhelper.HttpHelper;
import meta.mhelper.HttpRequestConfig;
import meta.mhelper.StringHelper;
import meta.uemapp.gfy.R;
import meta.uemapp.gfy.dialog.OldUpdateDialog;
import meta.uemapp.gfy.model.OldUpdateBean;

public class AppUpdate {

    /**
     * Signals that the update check is over, whatever its outcome.
     */
    public interface onUpdateCallback {
        void finished();
    }

    /**
     * Single static slot: setting it again replaces the earlier listener. It is not cleared after
     * use, so it fires again on later checks.
     */
    public static onUpdateCallback sCallback;

    /**
     * 检测应用是否更新
     **/
    public static void checkUpdate(Activity activity) {
        try {
            // No configured URL means there is nothing to check, so the check finishes at once
            // without a request.
            if (StringHelper.isNullOrEnpty(AppConfig.get_appUpdateConfigUrl())) {
                if (sCallback != null) {
                    sCallback.finished();
                }
                return;
            }
            Log.d("AppUpdate", "start:" + AppConfig.get_appUpdateConfigUrl());
            // 更新json地址  //获取json数据
            HttpHelper.doHttpReqeustThread(AppConfig.get_appUpdateConfigUrl(), null, JsonObject.class,
                    HttpRequestConfig.getConfig(), new HttpHelper.OnProgressListener<JsonObject>() {
                        @Override
                        public void onSuccess(JsonObject res, HttpRequestConfig httpRequestConfig) {
                            try {
                                Log.d("AppUpdate", "request config success");
                                // 获取版本号  string
                                String versionName = DeviceHelper.getAppVersion(AppGlobal.get_appInstance());
                                // json2Obj
                                OldUpdateBean config = new Gson().fromJson(res.toString(), OldUpdateBean.class);
                                // 比较版本号
                                if (StringUtils.isVersionNewer(config.getForceUpdateVersion(), versionName) || StringUtils.isVersionNewer(config.getVersion(), versionName)) {
                                    // 加载更新弹对话框
                                    ApkInstaller.prepareDownloadDir(activity, config.getAppUrl());
                                    // The forced-update version and the normal version both lead
                                    // to this dialog. Here the callback is deferred to the
                                    // dialog's confirm listener, so the caller waits while the
                                    // dialog is open.
                                    OldUpdateDialog dialog = new OldUpdateDialog(activity, R.style.PrivacyDialogStyle, config);
                                    dialog.setOnConfirmListener(
                                            () -> {
                                                if (sCallback != null) {
                                                    sCallback.finished();
                                                }
                                            }
                                    );
                                    dialog.show();
                                } else {
                                    if (sCallback != null) {
                                        sCallback.finished();
                                    }
                                }
                            } catch (Exception e) {
                                // A parse or comparison failure still calls finished, so the
                                // caller is not left waiting.
                                e.printStackTrace();
                                if (sCallback != null) {
                                    sCallback.finished();
                                }
                            }
                        }

                        @Override
                        public void onFaileure(int code, Exception e, HttpRequestConfig httpRequestConfig) {
                            // Runs the listener's default failure handling before signalling that
                            // the check is finished.
                            HttpHelper.OnProgressListener.super.onFaileure(code, e, httpRequestConfig);
                            if (sCallback != null) {
                                sCallback.finished();
                            }
                        }
                    }, true);
        } catch (Exception e) {
            // Exceptions thrown while starting the request are treated like a request failure.
            e.printStackTrace();
            if (sCallback != null) {
                sCallback.finished();
            }
        }
    }
}
