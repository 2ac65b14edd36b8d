/*
 * Builds JSON request bodies for popup settings, a record id, a coupon list, coupon claiming,
 * signature loading and saving, and medal info, sends each through DataSource's shared API
 * service, and hands LiveData back for the UI to observe. Most methods wrap the service's LiveData
 * with Transformations.map. The mapping parses the raw response's d string with Gson and, when
 * that yields null, substitutes a failed entity that carries the response message. The two
 * signature calls return the service LiveData unchanged. Each call replaces the matching field
 * with a new LiveData, so observers must subscribe to the object returned by the latest call.
 */
package meta.uemapp.gfy.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

import meta.uemapp.gfy.model.BaseArrayEntity;
import meta.uemapp.gfy.model.BaseEntity;
import meta.uemapp.gfy.model.BaseModel;
import meta.uemapp.gfy.model.PopupModel;
import meta.uemapp.gfy.model.SignModel;
import meta.uemapp.gfy.model.SignSuccessModel;
import meta.uemapp.gfy.model.WelfareExInfo;
import meta.uemapp.gfy.model.WelfareMedalModel;
import meta.uemapp.gfy.model.WelfareModel;
import meta.uemapp.gfy.network.DataSource;
import meta.uemapp.gfy.network.UserRepository;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used directly through Factory or as a superclass; the two protected fields let subclasses read
 * or replace the popup and record-id data.
 */
public class BaseViewModel extends ViewModel {
    protected   MutableLiveData<BaseEntity<PopupModel>> mPopupData = new MutableLiveData<>();
    protected   MutableLiveData<BaseEntity<Long>> mWxRecordIdData = new MutableLiveData<>();
    private MutableLiveData<BaseArrayEntity<WelfareModel>> mCouponData = new MutableLiveData<>();
    private MutableLiveData<BaseEntity> mReceiveData = new MutableLiveData<>();
    /**
     * Holds the service LiveData itself with no mapping step, which is why it and mSignSuccessData
     * are typed as LiveData rather than MutableLiveData.
     */
    private LiveData<BaseModel<SignModel>> mSignData = new MutableLiveData<>();
    private LiveData<BaseModel<SignSuccessModel>> mSignSuccessData = new MutableLiveData<>();
    private MutableLiveData<BaseEntity<WelfareMedalModel>> mWelfareMedalData = new MutableLiveData<>();

    //获取弹窗设置接口
    public MutableLiveData<BaseEntity<PopupModel>> getPopupSetting(String pageUrl) {
        // The body is {"pageUrl": pageUrl}; with org.json, a null pageUrl removes the key, so the
        // body becomes {}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageUrl", pageUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // okhttp's create(MediaType, String) encodes the string with the charset named in the
        // media type, UTF-8 here.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // Transformations.map returns a MediatorLiveData, which is a MutableLiveData subclass, so
        // the cast holds; the lambda runs on the main thread each time the source emits.
        mPopupData = (MutableLiveData<BaseEntity<PopupModel>>) Transformations.map(DataSource.getInstance().mApiService.getPopupSetting(requestBody), input -> {
            Type type = new TypeToken<BaseEntity<PopupModel>>() {
            }.getType();
            // input.d carries the entity as a JSON string; Gson returns null when it is null or
            // empty, so d = "" sends control into the fallback below.
            BaseEntity<PopupModel> result = new Gson().fromJson(input.d, type);
            if (result == null) {
                // Builds a failure entity so observers receive a non-null value, with success
                // false and the message of the outer response.
                result = new BaseEntity();
                result.setSuccess(false);
                result.setMessage(input.message);
            }
            return result;
        });
        return mPopupData;
    }

    //获取微信记录id接口
    public MutableLiveData<BaseEntity<Long>> getSceneId() {
        // Nothing is put into the object, so the request body is the literal {}.
        JSONObject jsonObject = new JSONObject();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mWxRecordIdData = (MutableLiveData<BaseEntity<Long>>) Transformations.map(DataSource.getInstance().mApiService.getRecordId(requestBody), input -> {
            Type type = new TypeToken<BaseEntity<Long>>() {
            }.getType();
            BaseEntity<Long> result = new Gson().fromJson(input.d, type);
            if (result == null) {
                result = new BaseEntity();
                result.setSuccess(false);
                result.setMessage(input.message);
            }
            return result;
        });
        return mWxRecordIdData;
    }

    //获取优惠券信息接口
    public MutableLiveData<BaseArrayEntity<WelfareModel>> getWelfareList() {
        JSONObject jsonObject = new JSONObject();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mCouponData = (MutableLiveData<BaseArrayEntity<WelfareModel>>) Transformations.map(DataSource.getInstance().mApiService.getBlessingInfo(requestBody), input -> {
            Type type = new TypeToken<BaseArrayEntity<WelfareModel>>() {
            }.getType();
            BaseArrayEntity<WelfareModel> result = new Gson().fromJson(input.d, type);
            if (result == null) {
                result = new BaseArrayEntity();
                result.setSuccess(false);
                result.setMessage(input.message);
            } else {
                // Re-parses the same d string as a JsonObject so the ExInfo object can be read on
                // its own and copied onto each item.
                JsonObject json = new Gson().fromJson(input.d, JsonObject.class);
                // get returns null for a missing key and JsonNull for an explicit null; both skip
                // this block and leave the models' ExInfo untouched.
                if (json.get("ExInfo") != null && !json.get("ExInfo").isJsonNull()) {
                    JsonObject ex = json.getAsJsonObject("ExInfo");
                    // One WelfareExInfo instance is shared by every model in the list, so a change
                    // made through one model shows in all of them.
                    WelfareExInfo exInfo = new WelfareExInfo();
                    // Each field is set only when present and non-null; for example
                    // {"IsWelfareShow":true,"CompanyName":null} sets only the show flag, and the
                    // name fields keep WelfareExInfo's defaults.
                    if (ex.get("IsWelfareShow") != null && !ex.get("IsWelfareShow").isJsonNull()) {
                        exInfo.setWelfareShow(ex.get("IsWelfareShow").getAsBoolean());
                    }
                    if (ex.get("CompanyName") != null && !ex.get("CompanyName").isJsonNull()) {
                        exInfo.setCompanyName(ex.get("CompanyName").getAsString());
                    }
                    if (ex.get("UserName") != null && !ex.get("UserName").isJsonNull()) {
                        exInfo.setUserName(ex.get("UserName").getAsString());
                    }
                    // The loop iterates getArrayValue() directly, so it depends on that returning
                    // a non-null collection.
                    for (WelfareModel model:result.getArrayValue()) {
                        model.setExInfo(exInfo);
                    }
                }
            }
            return result;
        });
        return mCouponData;
    }

    //领劵接口
    public MutableLiveData<BaseEntity> receiveWelfare(String welfareId, String signFileName) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The arguments go under the keys welfareApplyId and signatureFileName; a null
            // argument drops its key from the body.
            jsonObject.put("welfareApplyId", welfareId);
            jsonObject.put("signatureFileName", signFileName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // Uses a raw BaseEntity because no payload type is declared for this response.
        mReceiveData = (MutableLiveData<BaseEntity>) Transformations.map(DataSource.getInstance().mApiService.receiveWelfare(requestBody), input -> {
            Type type = new TypeToken<BaseEntity>() {
            }.getType();
            BaseEntity result = new Gson().fromJson(input.d, type);
            if (result == null) {
                result = new BaseEntity();
                result.setSuccess(false);
                result.setMessage(input.message);
            }
            return result;
        });
        return mReceiveData;
    }

    //获取签名数据接口
    public LiveData<BaseModel<SignModel>> getSignInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            // Needs a logged-in user: the chain throws NullPointerException if the user model or
            // its user info is null.
            data.put("userId", UserRepository.getInstance().getUserModel().getUserInfo().getUserId());
            // The inner object is stored as a string, so the body looks like
            // {"data":"{\"userId\":...}"}, with JSON nested inside a JSON string.
            jsonObject.put("data", data.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // Returns the API service's LiveData as is, without the d-string parsing or failure
        // fallback used by the mapped calls.
        mSignData = DataSource.getInstance().mApiService.getSignature(requestBody);
        return mSignData;
    }

    //保存签名接口
    public LiveData<BaseModel<SignSuccessModel>> saveSignature(String sign) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            data.put("userId", UserRepository.getInstance().getUserModel().getUserInfo().getUserId());
            // signatureData is sent exactly as passed, next to userId inside the same stringified
            // data object.
            data.put("signatureData", sign);
            jsonObject.put("data", data.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mSignSuccessData = DataSource.getInstance().mApiService.setSignature(requestBody);
        return mSignSuccessData;
    }

    //获取勋章接口
    public MutableLiveData<BaseEntity<WelfareMedalModel>> getWelfareMedal(String wealfareId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The body key is welfareApplyId, the same key receiveWelfare uses for the coupon id.
            jsonObject.put("welfareApplyId", wealfareId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mWelfareMedalData = (MutableLiveData<BaseEntity<WelfareMedalModel>>) Transformations.map(DataSource.getInstance().mApiService.getMedalInfo(requestBody), input -> {
            Type type = new TypeToken<BaseEntity<WelfareMedalModel>>() {
            }.getType();
            BaseEntity<WelfareMedalModel> result = new Gson().fromJson(input.d, type);
            if (result == null) {
                result = new BaseEntity();
                result.setSuccess(false);
                result.setMessage(input.message);
            }
            return result;
        });
        return mWelfareMedalData;
    }

    /**
     * Ignores modelClass and always builds a BaseViewModel, so it fits only where a BaseViewModel
     * is requested.
     */
    public static class Factory extends ViewModelProvider.NewInstanceFactory {

        @Override
        @SuppressWarnings({"unchecked", "deprecation"})
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new BaseViewModel();
        }
    }
}
