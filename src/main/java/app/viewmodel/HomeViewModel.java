/*
 * Backs the home screen: it keeps the selected tab, loads user config, company info, home config
 * and mall categories and goods through cache-then-network resources, fetches entry lists straight
 * from the service, and wraps password calls in BaseEntity parsing. userConfig() feeds the others,
 * because mallSorts, mallGoods and shopEntries read userConfigLiveData.getValue() and dereference
 * it, so it must already hold a value. Cache keys are built from the call arguments, and each
 * resource's shouldFetch asks for the network only when the cache gave null.
 */
package app.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.aliyun.common.utils.MD5Util;

import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import app.api.ApiClient;
import app.api.NetworkBoundResource;
import app.util.AppHelper;

import meta.uemapp.gfy.model.BaseEntity;
import meta.uemapp.gfy.model.BaseModel;
import meta.uemapp.gfy.model.EntryCakeModel;
import meta.uemapp.gfy.model.EntryMovieModel;
import meta.uemapp.gfy.model.EntryShopModel;
import meta.uemapp.gfy.model.HomeCompanyModel;
import meta.uemapp.gfy.model.HomeConfigModel;
import meta.uemapp.gfy.model.HomeMallSortModel;
import meta.uemapp.gfy.model.MallGoodsModel;
import meta.uemapp.gfy.model.ModifyPwdModel;
import meta.uemapp.gfy.model.UserConfigModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen state. Cached lookups go through NetworkBoundResource with AppHelper.cache as
 * the store, and each request method replaces its field, so observe the LiveData it returns.
 */
public class HomeViewModel extends ViewModel {
    /**
     * These initial instances are placeholders: nothing in this class ever sets them, so a value
     * appears only on the LiveData that a request method installs.
     */
    public LiveData<HomeCompanyModel> companyLiveData = new MediatorLiveData<>();
    public LiveData<HomeConfigModel> homeConfigLiveData = new MutableLiveData<>();
    /**
     * tabIndex is the one field that is never reassigned, so observers may attach to it at any
     * time.
     */
    public MutableLiveData<Integer> tabIndex = new MutableLiveData<>();
    public LiveData<UserConfigModel> userConfigLiveData = new MediatorLiveData<>();
    public LiveData<HomeMallSortModel> mallSortLiveData = new MediatorLiveData<>();
    public LiveData<MallGoodsModel> mallGoodsLiveData = new MediatorLiveData<>();

    public LiveData<BaseModel<EntryShopModel>> shopEntriesLiveData = new MutableLiveData<>();
    public LiveData<BaseModel<EntryCakeModel>> cakeEntriesLiveData = new MutableLiveData<>();
    public LiveData<BaseModel<EntryMovieModel>> movieEntriesLiveData = new MutableLiveData<>();
    public LiveData<BaseModel<String>> textEntriesLiveData = new MutableLiveData<>();

    public MutableLiveData<BaseEntity<ModifyPwdModel>> modifyPwdLiveData = new MutableLiveData<>();
    public MutableLiveData<BaseEntity<String>> setPwdLiveData = new MutableLiveData<>();
    public MutableLiveData<BaseEntity<String>> disableLiveData = new MutableLiveData<>();

    public HomeViewModel() {
        // postValue is delivered later on the main thread, so tabIndex.getValue() can still be
        // null right after construction.
        tabIndex.postValue(0);
    }

    public MutableLiveData<BaseEntity<String>> disable() {
        JSONObject data = new JSONObject();
        try {
            // The body is {"disable":true}, and the reply is parsed as BaseEntity<String> through
            // the no-argument StringTypeToken.
            data.put("disable", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());

        // Parse the raw payload; on failure report the server message in an unsuccessful entity
        disableLiveData = (MutableLiveData) Transformations.map(ApiClient.getInstance().apiService.disablePassword(body), input -> {
            StringTypeToken tmp = new StringTypeToken();
            BaseEntity m = new Gson().fromJson(input.dataJson,
                    tmp.getType());
            if (m == null) {
                m = new BaseEntity<>();
                m.setSuccess(false);
                m.setMessage(input.message);
            }
            return m;
        });
        return disableLiveData;
    }

    public LiveData<BaseModel<EntryCakeModel>> cakeEntries() {
        // Sends an empty JSON object, {}, and returns the service LiveData unchanged, with no
        // caching or BaseEntity mapping; textEntries and movieEntries follow the same pattern.
        JSONObject data = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
        cakeEntriesLiveData = ApiClient.getInstance().apiService.getEntryCakes(body);
        return cakeEntriesLiveData;
    }

    public LiveData<BaseModel<String>> textEntries() {
        JSONObject data = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
        textEntriesLiveData = ApiClient.getInstance().apiService.getEntryFandeng(body);
        return textEntriesLiveData;
    }

    public LiveData<BaseModel<EntryMovieModel>> movieEntries() {
        JSONObject data = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
        movieEntriesLiveData = ApiClient.getInstance().apiService.getEntryMovies(body);
        return movieEntriesLiveData;
    }

    public LiveData<BaseModel<EntryShopModel>> shopEntries(Long projectId, Long shopId, String redirectUrl, Long spbId) {
        JSONObject data = new JSONObject();
        try {

            // Requires userConfigLiveData to already hold a value, since m is dereferenced
            // directly and the JSONException handler does not catch a NullPointerException.
            UserConfigModel m = userConfigLiveData.getValue();
            JSONObject tmp = new JSONObject();
            tmp.put("userId", m.getUserId());
            tmp.put("projectId", projectId);
            tmp.put("shopId", shopId);
            // Android's JSONObject.put removes the key when the value is null, so any null
            // argument, such as a null spbId, is simply left out of the inner object.
            tmp.put("spbId", spbId);
            tmp.put("redirectUrl", redirectUrl);
            // The inner object is stored as a string, so the body looks like
            // {"data":"{\"userId\":...,\"shopId\":5}"}, JSON text inside a string rather than a
            // nested object; companyInfo and homeConfig wrap companyid the same way.
            data.put("data", tmp.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
        shopEntriesLiveData = ApiClient.getInstance().apiService.getEntryShops(body);
        return shopEntriesLiveData;
    }

    public LiveData<HomeMallSortModel> mallSorts() {
        LiveData<HomeMallSortModel> tmp = new NetworkBoundResource<HomeMallSortModel>() {
            @Override
            public LiveData<HomeMallSortModel> loadFromDb() {
                return new MutableLiveData<HomeMallSortModel>() {
                    @Override
                    public void onActive() {
                        // onActive runs whenever the LiveData gains its first active observer
                        // again, so every reactivation re-reads the cache and posts a value again,
                        // which can be null.
                        super.onActive();
                        // The single key "mall_sort" is not scoped by user or project, so a stored
                        // category list is served for any projectId while the entry lasts.
                        String result = AppHelper.cache.get("mall_sort");
                        if (result != null) {
                            postValue(new Gson().fromJson(result, HomeMallSortModel.class));
                        } else {
                            postValue(null);
                        }
                    }
                };
            }

            @Override
            public LiveData<BaseModel<HomeMallSortModel>> createCall() {
                JSONObject data = new JSONObject();
                String url = "";
                try {
                    UserConfigModel m = userConfigLiveData.getValue();
                    // url is assigned before any put, so it still holds the shop URL path if a
                    // later put fails; this request sends the raw JSON string, not a RequestBody.
                    url = m.getShopUrl() + "/api/project.getcategorys_hasgoods";
                    // TextUtils.isEmpty is true for both null and "", so userId is always present
                    // in the body, as "" in either case.
                    data.put("userId", TextUtils.isEmpty(m.getUserId()) ? "" : m.getUserId());
                    // fall back to project 100 when no valid project is configured
                    data.put("projectId", (m.getProjectId() == null || m.getProjectId() <= 0) ? 100L : m.getProjectId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return ApiClient.getInstance().apiService.fetchMallSorts(url, data.toString());
            }

            @Override
            public void saveCallResult(HomeMallSortModel item) {
                // The lifetime is 10 * 60 = 600, compared with 300 for company info and 120 for
                // home config and user config; its unit is whatever AppHelper.cache uses.
                AppHelper.cache.put("mall_sort", new Gson().toJson(item), 10 * 60);
            }

            @Override
            public Boolean shouldFetch(HomeMallSortModel data) {
                return data == null;
            }
        }.getResult();
        mallSortLiveData = tmp;
        return tmp;
    }

    public LiveData<HomeCompanyModel> companyInfo(String companyId) {
        LiveData<HomeCompanyModel> tmp = new NetworkBoundResource<HomeCompanyModel>() {
            @Override
            public LiveData<HomeCompanyModel> loadFromDb() {
                return new MutableLiveData<HomeCompanyModel>() {
                    @Override
                    public void onActive() {
                        super.onActive();
                        // There is one key per company: companyId "42" gives "company_42", and a
                        // null companyId gives "company_null".
                        String result = AppHelper.cache.get("company_" + companyId);
                        if (result != null) {
                            postValue(new Gson().fromJson(result, HomeCompanyModel.class));
                        } else {
                            postValue(null);
                        }
                    }
                };
            }

            @Override
            public LiveData<BaseModel<HomeCompanyModel>> createCall() {
                JSONObject data = new JSONObject();
                try {
                    JSONObject tmp = new JSONObject();
                    tmp.put("companyid", companyId);
                    data.put("data", tmp.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());

                // This call reads no user config and takes no URL argument, so it can run before
                // userConfig has loaded.
                return ApiClient.getInstance().apiService.getCompany(body);
            }

            @Override
            public void saveCallResult(HomeCompanyModel item) {
                AppHelper.cache.put("company_" + companyId, new Gson().toJson(item), 5 * 60);
            }

            @Override
            public Boolean shouldFetch(HomeCompanyModel data) {
                return data == null;
            }
        }.getResult();
        companyLiveData = tmp;
        return tmp;
    }

    public LiveData<HomeConfigModel> homeConfig(String companyId) {
        LiveData<HomeConfigModel> tmp = new NetworkBoundResource<HomeConfigModel>() {
            @Override
            public LiveData<HomeConfigModel> loadFromDb() {
                return new MutableLiveData<HomeConfigModel>() {
                    @Override
                    public void onActive() {
                        super.onActive();
                        // Uses the same companyId-scoped scheme as companyInfo but with its own
                        // prefix, so the two never share an entry.
                        String result = AppHelper.cache.get("home_config_" + companyId);
                        if (result != null) {
                            postValue(new Gson().fromJson(result, HomeConfigModel.class));
                        } else {
                            postValue(null);
                        }
                    }
                };
            }

            @Override
            public LiveData<BaseModel<HomeConfigModel>> createCall() {
                JSONObject data = new JSONObject();
                try {
                    JSONObject tmp = new JSONObject();
                    tmp.put("companyid", companyId);
                    data.put("data", tmp.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());

                return ApiClient.getInstance().apiService.getHomeConfig(body);
            }

            @Override
            public void saveCallResult(HomeConfigModel item) {
                AppHelper.cache.put("home_config_" + companyId, new Gson().toJson(item), 2 * 60);
            }

            @Override
            public Boolean shouldFetch(HomeConfigModel data) {
                return data == null;
            }
        }.getResult();
        homeConfigLiveData = tmp;
        return tmp;
    }

    /**
     * page goes into both the cache key and PageIndex, so each page is cached and fetched
     * separately.
     */
    public LiveData<MallGoodsModel> mallGoods(int page, final HomeMallSortModel.MallSortInfo sortModel) {
        // cache key is unique per sort filter and page
        String cacheId = "mall_goods_" + MD5Util.getMD5(new Gson().toJson(sortModel)) + "_" + page;

        // Two sortModel objects with equal fields serialize to the same JSON and so share a cache
        // entry; for example, page 3 yields mall_goods_ followed by the MD5 of that JSON and _3.
        NetworkBoundResource<MallGoodsModel> tmp1 = new NetworkBoundResource<MallGoodsModel>() {
            @Override
            public LiveData<MallGoodsModel> loadFromDb() {
                return new MutableLiveData<MallGoodsModel>() {
                    @Override
                    public void onActive() {
                        super.onActive();
                        String result = AppHelper.cache.get(cacheId);
                        if (result != null) {
                            postValue(new Gson().fromJson(result, MallGoodsModel.class));
                        } else {
                            postValue(null);
                        }
                    }
                };
            }

            @Override
            public void saveCallResult(MallGoodsModel item) {
                AppHelper.cache.put(cacheId, new Gson().toJson(item), 10 * 60);
            }

            @Override
            public LiveData<BaseModel<MallGoodsModel>> createCall() {
                JSONObject data = new JSONObject();
                String url = "";
                try {
                    UserConfigModel m = userConfigLiveData.getValue();
                    // Needs a loaded user config, as mallSorts does; PageSize is fixed at 20 per
                    // request.
                    url = m.getShopUrl() + "/api/goods.query";
                    data.put("PageIndex", page);
                    data.put("PageSize", 20);
                    data.put("ProjectId", sortModel.getProjectId());
                    data.put("ShopId", sortModel.getShopId());
                    // catType picks which filter carries catId: catType 1 with catId 7 sends
                    // CatId1 7 and DefineId2 0, catType 2 sends CatId1 0 and DefineId2 7, and any
                    // other catType sends 0 for both.
                    data.put("CatId1", sortModel.getCatType() == 1 ? sortModel.getCatId() : 0);
                    data.put("DefineId2", sortModel.getCatType() == 2 ? sortModel.getCatId() : 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return ApiClient.getInstance().apiService.fetchMallGoods(url, data.toString());
            }

            @Override
            public Boolean shouldFetch(MallGoodsModel data) {
                return data == null;
            }

        };
        LiveData<MallGoodsModel> tmp = tmp1.getResult();
        mallGoodsLiveData = tmp;
        return tmp;
    }

    /**
     * Returns the same MutableLiveData every time, so callers can also post to it directly instead
     * of going through setTabIndex.
     */
    public MutableLiveData<Integer> getTabIndex() {
        return tabIndex;
    }

    public LiveData<UserConfigModel> userConfig() {
        LiveData<UserConfigModel> tmp = new NetworkBoundResource<UserConfigModel>() {
            @Override
            public LiveData<UserConfigModel> loadFromDb() {
                return new MutableLiveData<UserConfigModel>() {
                    @Override
                    public void onActive() {
                        super.onActive();
                        // userConfig is the one resource with a fixed key and an empty {} body, so
                        // it depends on no other state and can run before the calls that read its
                        // value.
                        String result = AppHelper.cache.get("userConfig");
                        if (result != null) {
                            postValue(new Gson().fromJson(result, UserConfigModel.class));
                        } else {
                            postValue(null);
                        }
                    }
                };
            }

            @Override
            public LiveData<BaseModel<UserConfigModel>> createCall() {
                JSONObject data = new JSONObject();
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
                return ApiClient.getInstance().apiService.getUserConfig(body);
            }

            @Override
            public void saveCallResult(UserConfigModel item) {
                AppHelper.cache.put("userConfig", new Gson().toJson(item), 2 * 60);
            }

            @Override
            public Boolean shouldFetch(UserConfigModel data) {
                return data == null;
            }

        }.getResult();
        userConfigLiveData = tmp;
        return tmp;
    }

    public MutableLiveData<BaseEntity<ModifyPwdModel>> modifyPwd() {
        JSONObject data = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());

        // Sends an empty body; ModifyPwdTypeToken keeps the generic argument, so dataJson is
        // parsed into a typed ModifyPwdModel payload rather than into raw maps.
        modifyPwdLiveData = (MutableLiveData) Transformations.map(ApiClient.getInstance().apiService.isNeedModifyPassword(body), input -> {
            ModifyPwdTypeToken tmp = new ModifyPwdTypeToken(this);
            BaseEntity m = new Gson().fromJson(input.dataJson,
                    tmp.getType());
            // A null parse, from a null or empty dataJson, becomes an entity with success false
            // carrying input.message; setPwd and disable use the same fallback.
            if (m == null) {
                m = new BaseEntity<>();
                m.setSuccess(false);
                m.setMessage(input.message);
            }
            return m;
        });
        return modifyPwdLiveData;
    }

    public MutableLiveData<BaseEntity<String>> setPwd(String pwd) {
        JSONObject data = new JSONObject();
        try {
            // The body is {"pwd": pwd}; a null pwd leaves the key out and sends {}.
            data.put("pwd", pwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());

        setPwdLiveData = (MutableLiveData) Transformations.map(ApiClient.getInstance().apiService.modifyAutoPassword(body), input -> {
            StringTypeToken tmp = new StringTypeToken();
            BaseEntity m = new Gson().fromJson(input.dataJson,
                    tmp.getType());
            if (m == null) {
                m = new BaseEntity<>();
                m.setSuccess(false);
                m.setMessage(input.message);
            }
            return m;
        });
        return setPwdLiveData;
    }

    public void setTabIndex(Integer index) {
        // postValue may be called from any thread, and if several posts happen before the main
        // thread runs, observers see only the last index.
        this.tabIndex.postValue(index);
    }

    public static class HomeViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Ignores modelClass and always builds a HomeViewModel, so the unchecked cast only
            // holds when HomeViewModel is requested.
            return (T) new HomeViewModel();
        }
    }
}
