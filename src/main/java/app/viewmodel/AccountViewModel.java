/*
 * Builds JSON request bodies for three account calls (sending a verification code, resetting a
 * password with that code, and setting a new password) and maps each service reply into a
 * BaseEntity. Each method wraps the service LiveData in Transformations.map, parses dataJson
 * through a raw-BaseEntity TypeToken, stores the mapped LiveData in a public field and returns it.
 */
package app.viewmodel;

import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import app.api.ApiClient;

import meta.uemapp.gfy.model.BaseEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountViewModel extends ViewModel {
    /**
     * Each field is overwritten by its request method with a new LiveData, so observers of an
     * earlier instance see no later request; this class never sets the initial instances.
     */
    public MutableLiveData<BaseEntity> newPasswordLiveData = new MutableLiveData<>();
    public MutableLiveData<BaseEntity> resetPasswordLiveData = new MutableLiveData<>();
    public MutableLiveData<BaseEntity> verifyCodeLiveData = new MutableLiveData<>();

    public MutableLiveData<BaseEntity> resetPasswordByCode(String account, String pwd, String verifyCode) {
        JSONObject data = new JSONObject();
        try {
            data.put("account", account);
            data.put("pwd", pwd);
            data.put("oldPwd", "");
            data.put("verifyCode", verifyCode);
            // oldPwd and vmode always go out as empty strings; only account, pwd and verifyCode
            // vary per call.
            data.put("vmode", "");
        } catch (JSONException e) {
            // A JSONException only prints a stack trace, and the body still carries whatever keys
            // were put before it.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());

        // Parse the raw payload; on failure report the server message in an unsuccessful entity
        resetPasswordLiveData = (MutableLiveData<BaseEntity>) Transformations.map(ApiClient.getInstance().apiService.changePassword(body), input -> {
            LoginByCodeTypeToken tmp = new LoginByCodeTypeToken(this);
            // The raw BaseEntity type makes Gson fill the generic payload with maps, lists or
            // numbers rather than a typed model, and a null or empty dataJson yields null.
            BaseEntity m = new Gson().fromJson(input.dataJson,
                    tmp.getType());
            if (m == null) {
                m = new BaseEntity<>();
                m.setSuccess(false);
                m.setMessage(input.message);
            }
            return m;
        });
        return resetPasswordLiveData;
    }

    public MutableLiveData<BaseEntity> setNewPassword(String account, String pwd) {
        JSONObject data = new JSONObject();
        try {
            data.put("account", account);
            data.put("pwd", pwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());

        // Same null fallback as resetPasswordByCode: success false plus the server message.
        newPasswordLiveData = (MutableLiveData<BaseEntity>) Transformations.map(ApiClient.getInstance().apiService.modifyLoginPassword(body), input -> {
            LoginTypeToken tmp = new LoginTypeToken(this);
            BaseEntity m = new Gson().fromJson(input.dataJson,
                    tmp.getType());
            if (m == null) {
                m = new BaseEntity<>();
                m.setSuccess(false);
                m.setMessage(input.message);
            }
            return m;
        });
        return newPasswordLiveData;
    }

    public MutableLiveData<BaseEntity> sendVerifyCode(String account) {
        JSONObject data = new JSONObject();
        try {
            data.put("account", account);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());

        // Uses the same fallback as the other two methods: if dataJson is empty and input.message
        // is "x", the result is an entity with success false and message "x".
        verifyCodeLiveData = (MutableLiveData<BaseEntity>) Transformations.map(ApiClient.getInstance().apiService.getVerifyCode(body), input -> {
            SendCodeTypeToken tmp = new SendCodeTypeToken(this);
            BaseEntity m = new Gson().fromJson(input.dataJson,
                    tmp.getType());
            if (m == null) {
                m = new BaseEntity<>();
                m.setSuccess(false);
                m.setMessage(input.message);
            }
            return m;
        });
        return verifyCodeLiveData;
    }

    public static class AccountViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Ignores modelClass and always returns an AccountViewModel, so the unchecked cast
            // only holds when AccountViewModel itself is requested.
            return (T) new AccountViewModel();
        }
    }
}
