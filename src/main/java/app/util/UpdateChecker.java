package app.util;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.google.gson.JsonObject;

import java.lang.reflect.Type;

import meta.mhelper.HttpHelper;
import meta.mhelper.HttpRequestConfig;
import meta.mhelper.StringHelper;

import app.core.util.PrivacyManager;
import meta.uemapp.gfy.appcode.AppConfig;

import meta.uemapp.gfy.model.OldUpdateBean;

public class UpdateChecker {
    /**
     * Requests the update config only when a URL is set. Any exception while starting the request
     * is caught and logged.
     */
    public static void checkUpdate(final Activity activity) {
        try {
            if (!StringHelper.isNullOrEnpty(AppConfig.getUpdateConfigUrl())) {
                Log.d("checkNewUpdateHotFix", "start:" + AppConfig.getUpdateConfigUrl());
                HttpHelper.doHttpReqeustThread(AppConfig.getUpdateConfigUrl(), null, JsonObject.class, HttpRequestConfig.getConfig(), new HttpHelper.OnProgressListener<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject jsonObject, HttpRequestConfig info) {
                        try {
                            Log.d("checkNewUpdateHotFix", "request config success");
                            Type updateType = new TypeToken<OldUpdateBean>() {
                            }.getType();
                            // The response is re-serialized to a JSON string and parsed as
                            // OldUpdateBean. A parse error is caught, so handleUpdate is skipped
                            // for malformed config.
                            OldUpdateBean bean = new Gson().fromJson(jsonObject.toString(), updateType);
                            PrivacyManager.getInstance().handleUpdate(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
