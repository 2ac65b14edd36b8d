/*
 * Searches companies by keyword and registers device tokens for push delivery. setQuery stores the
 * keyword in a SavedStateHandle. getCompanyList chains a switchMap on that key, so each new
 * keyword posts a page-1 search. The response's d string is parsed by Gson into a BaseEntity, and
 * a failure entity carrying the server message is made when parsing yields nothing. No search
 * starts until a keyword is set and the returned LiveData is observed.
 */
package meta.uemapp.gfy.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import meta.uemapp.gfy.model.BaseEntity;
import meta.uemapp.gfy.model.BaseModel;
import meta.uemapp.gfy.model.SelectCompanyModel;
import meta.uemapp.gfy.network.DataSource;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectCompanyViewModel extends BaseLoginViewModel{
    public static final String QUERY_KEY = "query";

    private LiveData<BaseEntity<SelectCompanyModel>> data = new MutableLiveData<>();
    /**
     * Built in the constructor rather than supplied by the framework, so it only holds values set
     * through setQuery during this instance's life.
     */
    private final SavedStateHandle mQuery;

    public SelectCompanyViewModel() {
        mQuery = new SavedStateHandle();
    }

    /**
     * Each call emits on the key's LiveData and triggers a fresh request in any observed
     * getCompanyList chain.
     */
    public void setQuery(String originalInput){
        mQuery.set(QUERY_KEY,originalInput);
    }

    public LiveData<BaseEntity<SelectCompanyModel>> getCompanyList(){
        // switchMap drops the previous request's LiveData when the keyword changes, so only the
        // latest keyword's result reaches observers; calling this method again replaces data with
        // a new chain.
        data = Transformations.switchMap(mQuery.getLiveData(QUERY_KEY), keyword -> {
            MutableLiveData<BaseEntity<SelectCompanyModel>> result;
            JSONObject json = new JSONObject();
            try {
                json.put("pageIndex", 1);
                json.put("keyword" ,keyword);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
            LiveData<BaseModel<String>> source = DataSource.getInstance().mApiService.getCompanyList(requestBody);
            result = (MutableLiveData<BaseEntity<SelectCompanyModel>>) Transformations.map(source, input -> {
                final Type jsonType = new TypeToken<BaseEntity<SelectCompanyModel>>() {}.getType();
                // Gson returns null for a null or empty d, which the branch below turns into an
                // unsuccessful entity.
                BaseEntity<SelectCompanyModel> entity = new Gson().fromJson(input.d, jsonType);
                if(entity == null){
                    entity = new BaseEntity<>();
                    entity.setSuccess(false);
                    entity.setMessage(input.message);
                }
                return entity;
            });
            return result;
        });
        return data;
    }

    @Override
    public LiveData<BaseModel<Boolean>> uploadDeviceToken(String token, String gfyAccount) {
        return DataSource.getInstance().mApiService.uploadDeviceToken("https://push.vendor.example/push-api/push/user/add", token, gfyAccount);
    }

    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new SelectCompanyViewModel();
        }
    }
}
