/*
 * Serves the main screen's network data as LiveData: home tabs, page route config, the user
 * message prompt, the mourning (grey) mode setting, popup settings, popup reporting and clearing
 * the dynamic count. Each public method builds a JSON request body, asks the shared API service
 * from DataSource for a fresh LiveData, and returns it. Four methods also store that LiveData in a
 * field, replacing the previous one. Three of them run the response's d string through Gson into a
 * BaseEntity, and fall back to a failed entity carrying the response's message when parsing yields
 * null.
 */
package meta.uemapp.gfy.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import meta.uemapp.gfy.model.BaseEntity;
import meta.uemapp.gfy.model.BaseModel;
import meta.uemapp.gfy.model.HomeTabModel;
import meta.uemapp.gfy.model.MournModel;
import meta.uemapp.gfy.model.PopupModel;
import meta.uemapp.gfy.model.RouteModel;
import meta.uemapp.gfy.model.UserMsgModel;
import meta.uemapp.gfy.network.DataSource;
import meta.uemapp.gfy.network.UserRepository;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MainViewModel extends BaseViewModel {

    // 首页TAB
    private MutableLiveData<BaseEntity<List<HomeTabModel>>> mTabData = new MutableLiveData<>();

    // 页面路由配置
    private LiveData<BaseModel<List<RouteModel>>> mRouteData = new MutableLiveData<>();

    // 消息提示模块
    private MutableLiveData<BaseEntity<UserMsgModel>> mMsgData = new MutableLiveData<>();

    // 动态数字清空
    private MutableLiveData<BaseEntity<String>> mClearDynamicData = new MutableLiveData<>();

    /**
     * 首页TAB
     */
    public MutableLiveData<BaseEntity<List<HomeTabModel>>> getHomeTabs() {

        // 封装参数
        JSONObject jsonObject = new JSONObject();
        // The checked JSONException from put is only logged; if it ever occurred, the body would
        // go out without the useCache key.
        try {
            jsonObject.put("useCache", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Builds a UTF-8 JSON body from the object's text, here {"useCache":0}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());

        // Transformations.map returns a MediatorLiveData, which is a MutableLiveData subclass, so
        // the cast holds. The lambda runs on the main thread each time the service's LiveData
        // emits, and only while the result has active observers.
        mTabData = (MutableLiveData<BaseEntity<List<HomeTabModel>>>)
                Transformations.map(DataSource.getInstance().mApiService.getMainMenu(body),
                        model -> {
                                    // The anonymous TypeToken subclass keeps the generic argument
                                    // List<HomeTabModel>, which Gson needs in order to build typed
                                    // HomeTabModel items rather than plain maps.
                                    Type type = new TypeToken<BaseEntity<List<HomeTabModel>>>(){}.getType();
                                    BaseEntity<List<HomeTabModel>> modelEntity = new Gson().fromJson(model.d, type);
                                    // Gson returns null when d is null, so observers still receive
                                    // a non-null entity, marked failed and explained by the outer
                                    // response's message.
                                    if (modelEntity == null) {
                                        modelEntity = new BaseEntity<>();
                                        modelEntity.setSuccess(false);
                                        modelEntity.setMessage(model.message);
                                    }
                                    return modelEntity;
                                });

        return mTabData;
    }

    /**
     * 页面路由配置
     */
    public LiveData<BaseModel<List<RouteModel>>> getRoutes() {

        // The chain dereferences each step, so a stored user model with user info must exist
        // before this is called.
        String companyId = UserRepository.getInstance().getUserModel().getUserInfo().getCompanyId();
        // The company id is appended as the last path segment of a fixed endpoint, so an id of 42
        // ends the path in /42. The two fixed strings pass as given, and the BaseModel result is
        // returned without any Gson step.
        mRouteData = DataSource.getInstance().mApiService.getRoutes("https://apiv2.app-backend.example/api/company.apppage.config/" + companyId,
                "3.0", "android");

        return mRouteData;
    }

    /**
     * 消息提示模块
     */
    public MutableLiveData<BaseEntity<UserMsgModel>> getUserMessage() {

        // An empty JSONObject serializes to {}, so this request carries no parameters.
        JSONObject jsonObject = new JSONObject();

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());

        // The mapping matches getHomeTabs, except that d is parsed as a single UserMsgModel entity
        // rather than a list.
        mMsgData = (MutableLiveData<BaseEntity<UserMsgModel>>) Transformations.map(DataSource.getInstance().mApiService.getUserMessage(body),
                        model -> {

                            Type type = new TypeToken<BaseEntity<UserMsgModel>>(){}.getType();
                            BaseEntity<UserMsgModel> modelEntity = new Gson().fromJson(model.d, type);
                            if (modelEntity == null) {
                                modelEntity = new BaseEntity<>();
                                modelEntity.setSuccess(false);
                                modelEntity.setMessage(model.message);
                            }
                            return modelEntity;
                        });

        return mMsgData;
    }

    /**
     * 悼念(灰色)模式设置
     */
    public LiveData<BaseModel<MournModel>> getMournState() {
        // The service's LiveData is returned as is, with no parsing and no field kept.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject().toString());
        return DataSource.getInstance().mApiService.getMourningSetting(body);
    }

    /**
     * 弹窗设置: every popup of the company, for MainActivity to filter by page path.
     */
    public LiveData<BaseModel<PopupModel>> getPopups() {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject().toString());
        return DataSource.getInstance().mApiService.getPopupSetting(body);
    }

    /**
     * Records that a popup was shown for good or set not to show again.
     */
    public LiveData<BaseModel<String>> reportPopup(String popupId) {
        // The body is {"popupId":"<id>"}. A null popupId makes JSONObject.put remove the key, so
        // the body becomes {}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("popupId", popupId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        return DataSource.getInstance().mApiService.logPopupSetting(body);
    }

    public MutableLiveData<BaseEntity<String>> clearDynamicCount() {

        JSONObject jsonObject = new JSONObject();

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());

        // d is parsed as BaseEntity<String>. A null parse yields a failed entity with the response
        // message, as in the other mapped calls.
        mClearDynamicData = (MutableLiveData<BaseEntity<String>>) Transformations.map(DataSource.getInstance().mApiService.clearDynamicCount(body),
                        model -> {

                            Type type = new TypeToken<BaseEntity<String>>(){}.getType();
                            BaseEntity<String> modelEntity = new Gson().fromJson(model.d, type);
                            if (modelEntity == null) {
                                modelEntity = new BaseEntity<>();
                                modelEntity.setSuccess(false);
                                modelEntity.setMessage(model.message);
                            }
                            return modelEntity;
                        });

        return mClearDynamicData;
    }

    /**
     * Ignores modelClass and always returns a new MainViewModel, cast unchecked to T, so it fits
     * only requests for MainViewModel.
     */
    public static class Config extends ViewModelProvider.NewInstanceFactory {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new MainViewModel();
        }
    }
}
