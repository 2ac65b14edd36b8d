/*
 * Sends three account requests: a password change without a code, a password change with a
 * verification code, and a request for that code. Each builds a JSON body, posts it through
 * DataSource's API service and maps the reply with Gson. An empty or null d string becomes a
 * failed BaseEntity that carries the outer message. Every call swaps in a new LiveData, so the UI
 * must observe whatever the latest call returns.
 */
package meta.uemapp.gfy.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import meta.uemapp.gfy.model.BaseEntity;
import meta.uemapp.gfy.network.DataSource;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePwdViewModel extends ViewModel {
    /**
     * Each field is replaced by the mapped LiveData from its latest call; the initial empty
     * instances are never given a value here.
     */
    private MutableLiveData<BaseEntity> mFirstChangeData = new MutableLiveData<>();
    private MutableLiveData<BaseEntity> mChangeData = new MutableLiveData<>();
    private MutableLiveData<BaseEntity> mCodeData = new MutableLiveData<>();

    /**
     * This changes the password without a verification code, through the modifyLoginPassword endpoint.
     */
    public MutableLiveData<BaseEntity> firstChangePwd(String phone,String pwd) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The body has just account and pwd; a null argument removes its key.
            jsonObject.put("account", phone);
            jsonObject.put("pwd", pwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // The cast holds because Transformations.map returns a MediatorLiveData, a subclass of
        // MutableLiveData.
        mFirstChangeData = (MutableLiveData<BaseEntity>) Transformations.map(DataSource.getInstance().mApiService.modifyLoginPassword(requestBody), input -> {
            Type type = new TypeToken<BaseEntity>() {
            }.getType();
            // Gson yields null for a null or empty d, and that case falls into the failure entity
            // built below.
            BaseEntity result = new Gson().fromJson(input.d, type);
            if (result == null) {
                result = new BaseEntity();
                result.setSuccess(false);
                result.setMessage(input.message);
            }
            return result;
        });
        return mFirstChangeData;
    }

    /**
     * Sends {"account","pwd","oldPwd":"","verifyCode","vmode":""}; oldPwd and vmode are always
     * empty strings, and verifyCode is passed through as given.
     */
    public MutableLiveData<BaseEntity> changePwd(String phone,String pwd,String verifyCode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account", phone);
            jsonObject.put("pwd", pwd);
            jsonObject.put("oldPwd", "");
            jsonObject.put("verifyCode", verifyCode);
            jsonObject.put("vmode", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // Calls changePassword, a different endpoint from the one firstChangePwd uses, with the
        // same parse-and-fallback mapping.
        mChangeData = (MutableLiveData<BaseEntity>) Transformations.map(DataSource.getInstance().mApiService.changePassword(requestBody), input -> {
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
        return mChangeData;
    }

    /**
     * Asks getVerifyCode to issue a code for the account; the mapped BaseEntity reports whether
     * the request succeeded, and its message.
     */
    public MutableLiveData<BaseEntity> getCode(String phone) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mCodeData = (MutableLiveData<BaseEntity>) Transformations.map(DataSource.getInstance().mApiService.getVerifyCode(requestBody), input -> {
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
        return mCodeData;
    }

    public static class Factory extends ViewModelProvider.NewInstanceFactory {

        @Override
        @SuppressWarnings({"unchecked", "deprecation"})
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Ignores modelClass and always returns a new ChangePwdViewModel.
            return (T) new ChangePwdViewModel();
        }
    }
}
