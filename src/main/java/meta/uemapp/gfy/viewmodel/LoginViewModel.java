/*
 * Holds login screen state: a privacy-consent flag and a password-login flag, both starting false,
 * plus a first-login check that sends the account to the API and maps its string payload into
 * BaseEntity<EnableModel>. isFirstLogin replaces firstLoginData, so getFirstLoginData returns the
 * LiveData from the latest check.
 */
package meta.uemapp.gfy.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import meta.uemapp.gfy.model.BaseEntity;
import meta.uemapp.gfy.model.EnableModel;
import meta.uemapp.gfy.network.DataSource;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginViewModel extends BaseLoginViewModel {
    private MutableLiveData<BaseEntity<EnableModel>> firstLoginData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mPrivacyChecked = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> mPwdLogin = new MutableLiveData<>(false);

    public LiveData<BaseEntity<EnableModel>> getFirstLoginData() {
        return firstLoginData;
    }

    public LiveData<Boolean> getPrivacyChecked() {
        return mPrivacyChecked;
    }

    public LiveData<Boolean> isPwdLogin() {
        return mPwdLogin;
    }

    public MutableLiveData<BaseEntity<EnableModel>> isFirstLogin(String account) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account", account);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // Parse errors in d are caught, so malformed JSON, like a null or empty payload, ends up
        // as success=false carrying input.message.
        firstLoginData = (MutableLiveData<BaseEntity<EnableModel>>) Transformations.map(DataSource.getInstance().mApiService.isFirstLogin(body), input -> {
            Type type = new TypeToken<BaseEntity<EnableModel>>() {}.getType();
            BaseEntity<EnableModel> entity = null;
            try {
                entity = new Gson().fromJson(input.d, type);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
            if (null == entity) {
                entity = new BaseEntity<>();
                entity.setSuccess(false);
                entity.setMessage(input.message);
            }
            return entity;
        });
        return firstLoginData;
    }

    public void setPrivacyChecked() {
        // getValue() is never null here because the field starts at false; since postValue is
        // asynchronous, two toggles before dispatch read the same old value and post the same
        // result.
        mPrivacyChecked.postValue(!mPrivacyChecked.getValue());
    }

    public void setPwdLogin(boolean pwdLogin) {
        mPwdLogin.postValue(pwdLogin);
    }

    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Ignores modelClass and builds a LoginViewModel for any request.
            return (T) new LoginViewModel();
        }
    }
}
