/*
 * Loads and submits welfare data: the welfare list and total, the medal for an application, popup
 * settings, and signature information. Methods returning MutableLiveData parse the response's d
 * field with Gson into a typed BaseEntity or BaseArrayEntity, falling back to a failed entity with
 * the response message when parsing yields null. Methods returning LiveData pass the API's
 * BaseModel through unchanged. Every method replaces its public field with the new LiveData, so
 * callers must observe the returned instance.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.api.ApiClient;
import app.api.UserManager;

import meta.uemapp.gfy.model.BaseArrayEntity;
import meta.uemapp.gfy.model.BaseEntity;
import meta.uemapp.gfy.model.BaseModel;
import meta.uemapp.gfy.model.PopupModel;
import meta.uemapp.gfy.model.SignModel;
import meta.uemapp.gfy.model.SignSuccessModel;
import meta.uemapp.gfy.model.WelfareExInfo;
import meta.uemapp.gfy.model.WelfareMedalModel;
import meta.uemapp.gfy.model.WelfareModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class WelfareViewModel extends ViewModel {
    public LiveData<BaseModel<PopupModel>> popup = new MutableLiveData<>();
    public MutableLiveData<BaseEntity<String>> popupResult = new MutableLiveData<>();
    public MutableLiveData<BaseEntity<Long>> welfareTotal = new MutableLiveData<>();
    public MutableLiveData<BaseArrayEntity<WelfareModel>> welfareList = new MutableLiveData<>();
    public MutableLiveData<BaseEntity> welfareSignResult = new MutableLiveData<>();
    public LiveData<BaseModel<SignModel>> signInfo = new MutableLiveData<>();
    public LiveData<BaseModel<SignSuccessModel>> signSuccess = new MutableLiveData<>();
    public MutableLiveData<BaseEntity<WelfareMedalModel>> welfareMedal = new MutableLiveData<>();

    /**
     * Sends an empty {} body. After the typed parse, it copies the ExInfo block from the same
     * payload onto every list item.
     */
    public MutableLiveData<BaseArrayEntity<WelfareModel>> loadWelfareList() {
        // 1. 构建请求参数
        JSONObject jsonObject = new JSONObject();
        //2.构建请求参数
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // 4. 发起网络请求
        return welfareList = (MutableLiveData<BaseArrayEntity<WelfareModel>>) Transformations.map(ApiClient.getInstance().apiService.getBlessingInfo(body), ret -> {
            java.lang.reflect.Type entityType = new WelfareArrayEntityType(this).getType();
            // d is parsed twice: once here into the typed list, and once below as a generic
            // JsonObject so that ExInfo can be read field by field.
            BaseArrayEntity<WelfareModel> result = new Gson().fromJson(ret.d, entityType);
            if (result == null) {
                result = new BaseArrayEntity<>();
                result.setSuccess(false);
                result.setMessage(ret.message);
            } else {
                // Reached only when the typed parse succeeded, so d holds parseable JSON at this
                // point.
                JsonObject jsonObject1 = new Gson().fromJson(ret.d, JsonObject.class);
                // A missing or JSON-null ExInfo leaves every item's ExInfo as the typed parse left
                // it.
                if (jsonObject1.get("ExInfo") != null && !jsonObject1.get("ExInfo").isJsonNull()) {
                    JsonObject jsonObject2 = jsonObject1.getAsJsonObject("ExInfo");
                    // A single WelfareExInfo instance is shared by reference across all items, so
                    // a change made through one item shows on every item.
                    WelfareExInfo exInfo = new WelfareExInfo();
                    // Each field is copied only when present and not JSON null; absent fields keep
                    // WelfareExInfo's defaults.
                    if (jsonObject2.get("IsWelfareShow") != null && !jsonObject2.get("IsWelfareShow").isJsonNull()) {
                        exInfo.setWelfareShow(jsonObject2.get("IsWelfareShow").getAsBoolean());
                    }
                    if (jsonObject2.get("CompanyName") != null && !jsonObject2.get("CompanyName").isJsonNull()) {
                        exInfo.setCompanyName(jsonObject2.get("CompanyName").getAsString());
                    }
                    if (jsonObject2.get("UserName") != null && !jsonObject2.get("UserName").isJsonNull()) {
                        exInfo.setUserName(jsonObject2.get("UserName").getAsString());
                    }
                    // Assumes getArrayValue returns a list whenever ExInfo is present. An empty
                    // list simply skips the loop.
                    for (WelfareModel welfareModel : result.getArrayValue()) {
                        welfareModel.setExInfo(exInfo);
                    }
                }
            }
            return result;
        });
    }

    /**
     * Fetches the medal for one welfare application. A null welfareApplyId makes org.json's put
     * drop the key, leaving the body as {}.
     */
    public MutableLiveData<BaseEntity<WelfareMedalModel>> loadWelfareMedal(String welfareApplyId) {
        // 1. 构建请求参数
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("welfareApplyId", welfareApplyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //2.构建请求参数
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // 4. 发起网络请求
        return welfareMedal = (MutableLiveData<BaseEntity<WelfareMedalModel>>) Transformations.map(ApiClient.getInstance().apiService.getMedalInfo(body), ret -> {
            java.lang.reflect.Type entityType = new WelfareMedalEntityType(this).getType();
            BaseEntity<WelfareMedalModel> result = new Gson().fromJson(ret.d, entityType);
            if (result == null) {
                result = new BaseEntity<>();
                result.setSuccess(false);
                result.setMessage(ret.message);
            }
            return result;
        });
    }

    /**
     * Sends an empty body and returns the API's LiveData unmapped; its BaseModel carries whatever
     * the API layer parsed.
     */
    public LiveData<BaseModel<PopupModel>> loadPopup() {
        // 1. 构建请求参数
        JSONObject jsonObject = new JSONObject();
        //2.构建请求参数
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // 4. 发起网络请求
        return popup = ApiClient.getInstance().apiService.getPopupSetting(body);
    }

    public LiveData<BaseModel<SignModel>> loadSignInfo() {
        // 1. 构建请求参数
        JSONObject jsonObject = new JSONObject();
        //2.构建请求参数
        try {
            JSONObject jsonObject1 = new JSONObject();
            // The session and user info are dereferenced without checks, so this requires a
            // logged-in session. A NullPointerException here is not caught by the JSONException
            // handler.
            jsonObject1.put("userId", UserManager.getInstance().getSession().getUserInfo().getUserId());
            // The inner object goes in as a string, so the body is {"data":"{\"userId\":...}"}.
            // submitSign uses the same wrapper.
            jsonObject.put("data", jsonObject1.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        return signInfo = ApiClient.getInstance().apiService.getSignature(body);
    }

    /**
     * Sends an empty body. The total comes back as the Long result inside a BaseEntity, parsed
     * with LongEntityType.
     */
    public MutableLiveData<BaseEntity<Long>> loadWelfareTotal() {
        // 1. 构建请求参数
        JSONObject jsonObject = new JSONObject();
        //2.构建请求参数
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // 4. 发起网络请求
        return welfareTotal = (MutableLiveData<BaseEntity<Long>>) Transformations.map(ApiClient.getInstance().apiService.welfareTotal(body), ret -> {
            java.lang.reflect.Type entityType = new LongEntityType(this).getType();
            BaseEntity<Long> result = new Gson().fromJson(ret.d, entityType);
            if (result == null) {
                result = new BaseEntity<>();
                result.setSuccess(false);
                result.setMessage(ret.message);
            }
            return result;
        });
    }

    /**
     * Parses with the raw BaseEntity type, so only success and message are typed; any result data
     * comes back in Gson's generic shapes.
     */
    public MutableLiveData<BaseEntity> submitSignature(String welfareApplyId, String signatureFileName) {
        // 1. 构建请求参数
        JSONObject jsonObject = new JSONObject();
        //2.构建请求参数
        try {
            jsonObject.put("welfareApplyId", welfareApplyId);
            jsonObject.put("signatureFileName", signatureFileName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // 4. 发起网络请求
        return welfareSignResult = (MutableLiveData<BaseEntity>) Transformations.map(ApiClient.getInstance().apiService.receiveWelfare(body), ret -> {
            java.lang.reflect.Type entityType = new RawEntityType(this).getType();
            BaseEntity result = new Gson().fromJson(ret.d, entityType);
            if (result == null) {
                result = new BaseEntity<>();
                result.setSuccess(false);
                result.setMessage(ret.message);
            }
            return result;
        });
    }

    /**
     * Unlike submitSignature, this sends signature data rather than a file name, wraps it with the
     * user id under data, and returns the API's BaseModel directly. It needs a logged-in session
     * for the user id.
     */
    public LiveData<BaseModel<SignSuccessModel>> submitSign(String signatureData) {
        // 1. 构建请求参数
        JSONObject jsonObject = new JSONObject();
        //2.构建请求参数
        try {
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("userId", UserManager.getInstance().getSession().getUserInfo().getUserId());
            jsonObject1.put("signatureData", signatureData);
            jsonObject.put("data", jsonObject1.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        return signSuccess = ApiClient.getInstance().apiService.setSignature(body);
    }

    /**
     * Sends popupId to logPopupSetting and keeps the mapped result in popupResult. This is the
     * only mapper here whose type token takes no argument.
     */
    public MutableLiveData<BaseEntity<String>> loadPopupDetail(String popupId) {
        // 1. 构建请求参数
        JSONObject jsonObject = new JSONObject();
        //2.构建请求参数
        try {
            jsonObject.put("popupId", popupId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // 4. 发起网络请求
        return popupResult = (MutableLiveData<BaseEntity<String>>) Transformations.map(ApiClient.getInstance().apiService.logPopupSetting(body), ret -> {
            java.lang.reflect.Type entityType = new StringTypeToken().getType();
            BaseEntity<String> result = new Gson().fromJson(ret.d, entityType);
            // For example, if d is empty, fromJson returns null, and the observer receives success
            // false with ret.message as the message.
            if (result == null) {
                result = new BaseEntity<>();
                result.setSuccess(false);
                result.setMessage(ret.message);
            }
            return result;
        });
    }
}
