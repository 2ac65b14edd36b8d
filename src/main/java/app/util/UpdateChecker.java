package app.util;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.google.gson.JsonObject;

import java.lang.reflect.Type;

import lib.common.CallbackDefaults;
import lib.common.HttpHelper;
import lib.common.RequestInfo;
import lib.common.StringUtils;

import app.core.util.PrivacyManager;

import meta.uemapp.gfy.model.OldUpdateBean;

public class UpdateChecker {
    /**
     * Requests the update config only when a URL is set. Any exception while starting the request
     * is caught and logged.
     */
    public static void checkUpdate(final Activity activity) {
        try {
            if (!StringUtils.isEmpty(AppConfig.getUpdateConfigUrl())) {
                Log.d("checkNewUpdateHotFix", "start:" + AppConfig.getUpdateConfigUrl());
                HttpHelper.request(AppConfig.getUpdateConfigUrl(), null, JsonObject.class, RequestInfo.create(), new HttpHelper.Callback<JsonObject>() {
                    @Override
                    public void onFailure(int code, Exception e, RequestInfo info) {
                        // This and the status and progress callbacks forward to CallbackDefaults
                        // unchanged.
                        CallbackDefaults.onFailure(this, code, e, info);
                    }

                    @Override
                    public void onSuccess(JsonObject jsonObject, RequestInfo info) {
                        try {
                            Log.d("checkNewUpdateHotFix", "request config success");
                            Type updateType = new TypeToken<OldUpdateBean>() {
                            }.getType();
                            // The response is re-serialized to a JSON string and parsed as
                            // OldUpdateBean. A parse error is caught, so handleUpdate is skipped
                            // for malformed config.
                            OldUpdateBean bean = (OldUpdateBean) new Gson().fromJson(jsonObject.toString(), updateType);
                            PrivacyManager.getInstance().handleUpdate(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStatusChange(int code) {
                        CallbackDefaults.onStatusChange(this, code);
                    }

                    @Override
                    public void onProgressChange(int progress) {
                        CallbackDefaults.onProgressChange(this, progress);
                    }
                }, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
