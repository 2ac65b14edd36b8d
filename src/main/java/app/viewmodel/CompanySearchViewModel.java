/*
 * Runs a keyword search for companies. setQuery writes the keyword into a SavedStateHandle. The
 * LiveData returned by searchCompanies sends a page-one company-list request for each new keyword
 * and parses the response's d field into BaseEntity<SelectCompanyModel>. The switchMap chain is
 * built only inside searchCompanies, so setQuery has no effect until that method has been called
 * and its result is observed. The class also overrides addPushUser to bind a device token together
 * with the session user's mobile number.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import app.api.ApiClient;
import app.api.UserManager;

import meta.uemapp.gfy.model.BaseEntity;
import meta.uemapp.gfy.model.BaseModel;
import meta.uemapp.gfy.model.SelectCompanyModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanySearchViewModel extends LoginViewModel2 {
    public LiveData<BaseEntity<SelectCompanyModel>> companySearchResult = new MutableLiveData<>();

    /**
     * This handle is created with new rather than supplied by the ViewModel framework, so the
     * query is not restored from saved state. Its "query" LiveData is the source that
     * searchCompanies switches on.
     */
    public final SavedStateHandle queryInput = new SavedStateHandle();

    /**
     * 设置查询关键字（触发搜索）
     */
    public void setQuery(String value) {
        queryInput.set("query", value);
    }

    @Override
    public LiveData<BaseModel<Boolean>> addPushUser(String DeviceId, String DeviceToken) {
        String Mobile = "";
        // With no session or no user info, Mobile stays an empty string, and the token is still
        // bound without a phone number.
        if (UserManager.getInstance().getSession() != null && UserManager.getInstance().getSession().getUserInfo() != null) {
            Mobile = UserManager.getInstance().getSession().getUserInfo().getMobilePhone();
        }
        return ApiClient.getInstance().apiService.bindDeviceToken("https://app.example/push-api/push/user/add", DeviceId, DeviceToken, Mobile);
    }

    /**
     * Replaces companySearchResult with the new switchMap chain, so callers must observe the
     * returned instance. When the query changes, switchMap drops the previous request's LiveData.
     */
    public LiveData<BaseEntity<SelectCompanyModel>> searchCompanies() {
        // 将 "query" 的 LiveData 转化为一个带搜索请求执行的数据流
        return companySearchResult = Transformations.switchMap(
                queryInput.getLiveData("query"), query -> {
                    //1. 构建请求参数
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // Always asks for the first page, and no page size is sent.
                        jsonObject.put("pageIndex", 1);
                        jsonObject.put("keyword", query);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                    // 4. 发起网络请求
                    return Transformations.map(ApiClient.getInstance().apiService.getCompanyList(body), ret -> {
                        Type entityType = new SelectCompanyEntityType(this).getType();
                        BaseEntity<SelectCompanyModel> result = new Gson().fromJson(ret.d, entityType);
                        // Gson yields null when d is null or empty. In that case a failure entity
                        // carrying the outer message is built, so observers still receive a value.
                        if (result == null) {
                            result = new BaseEntity<>();
                            result.setSuccess(false);
                            result.setMessage(ret.message);
                        }
                        return result;
                    });
                }
        );
    }

    public static class CompanySearchViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            //noinspection unchecked
            return (T) new CompanySearchViewModel();
        }
    }
}
