/*
 * Supplies the home screen's data as LiveData. User config, company, home config, mall categories
 * and mall goods come through cache-first NetworkBoundObserver loaders. Shop, cake, movie and
 * FanDeng entries and the password calls go straight to the API. Each loader reads a JSON string
 * from AppGlobal.mACache under its own key, asks for a request only when that lookup gave null,
 * and stores the Gson-serialized result back with a lifetime value. The mall loaders and
 * getEntryShop read the config held in mUserConfigData, so getUserConfigData must run and deliver
 * first.
 */
package meta.uemapp.gfy.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.aliyun.common.utils.MD5Util;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import meta.uemapp.gfy.appcode.AppGlobal;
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
import meta.uemapp.gfy.network.DataSource;
import meta.uemapp.gfy.network.NetworkBoundObserver;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeVSViewModel extends ViewModel {
    /**
     * These initial instances only fill the fields until the matching getter runs, because each
     * getter assigns a fresh LiveData and returns it; observers must attach to the object each
     * call returns, not to one fetched earlier.
     */
    private LiveData<HomeCompanyModel> mCompanyData = new MediatorLiveData<>();
    private LiveData<HomeConfigModel> mConfigData = new MutableLiveData<>();
    private MutableLiveData<Integer> mRecommendPosition = new MutableLiveData<>();
    /**
     * Read through getValue() by getHomeCategories, getMallGoods and getEntryShop, and it holds
     * null until the LiveData from getUserConfigData has a value.
     */
    private LiveData<UserConfigModel> mUserConfigData = new MediatorLiveData<>();
    private LiveData<HomeMallSortModel> mMallSortData = new MediatorLiveData<>();
    private LiveData<MallGoodsModel> mMallGoodsData = new MediatorLiveData<>();

    private LiveData<BaseModel<EntryShopModel>> mEntryShopData = new MutableLiveData<>();
    private LiveData<BaseModel<EntryCakeModel>> mEntryCakeData = new MutableLiveData<>();
    private LiveData<BaseModel<EntryMovieModel>> mEntryMovieData = new MutableLiveData<>();
    private LiveData<BaseModel<String>> mEntryFanDengData = new MutableLiveData<>();

    private MutableLiveData<BaseEntity<ModifyPwdModel>> mNeedModifyPwdData = new MutableLiveData<>();
    private MutableLiveData<BaseEntity<String>> mModifyPwdData = new MutableLiveData<>();
    private MutableLiveData<BaseEntity<String>> mDisablePwdData = new MutableLiveData<>();

    public HomeVSViewModel() {
        // postValue hands the 0 to the main thread asynchronously, so getValue() right after
        // construction can still return null until the main looper runs the post.
        mRecommendPosition.postValue(0);
    }

    public MutableLiveData<Integer> getRecommendPosition() {
        return mRecommendPosition;
    }

    public void setRecommendPosition(Integer recommendPosition) {
        // postValue allows calls from any thread; if several calls land before dispatch, observers
        // see only the last value.
        mRecommendPosition.postValue(recommendPosition);
    }

    public LiveData<UserConfigModel> getUserConfigData() {
        // The key "userConfig" is fixed, not per company, so one cached config serves every caller
        // while the cache still returns it.
        mUserConfigData = new NetworkBoundObserver<UserConfigModel>() {
            @Override
            protected void saveCallResult(UserConfigModel item) {
                // The third argument is the lifetime handed to the cache: 120 here and for home
                // config, 300 for company data, 600 for mall data.
                AppGlobal.mACache.put("userConfig", new Gson().toJson(item), 120);
            }

            @Override
            protected Boolean shouldFetch(UserConfigModel data) {
                // True only for null, so any entry the cache still returns is treated as good
                // enough and no request is asked for.
                return data == null;
            }

            @Override
            protected LiveData<UserConfigModel> loadFromCache() {
                return new MutableLiveData<UserConfigModel>() {
                    @Override
                    protected void onActive() {
                        super.onActive();
                        String sData = AppGlobal.mACache.getAsString("userConfig");
                        if (sData != null) {
                            postValue(new Gson().fromJson(sData, UserConfigModel.class));
                        } else {
                            postValue(null);
                        }
                    }
                };
            }

            @Override
            protected LiveData<BaseModel<UserConfigModel>> createCall() {
                JSONObject jsonObject = new JSONObject();
                // The body is an empty JSON object "{}", so no parameters are sent.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                return DataSource.getInstance().mApiService.getUserConfig(body);
            }
        }.asLiveData();
        return mUserConfigData;
    }

    /**
     * Cache-first load of company data, cached per companyId.
     */
    public LiveData<HomeCompanyModel> getHomeCompany(String companyId) {
        // The cache key includes companyId, e.g. company "42" is stored under "company_42", so
        // switching company misses the cache and fetches again.
        mCompanyData = new NetworkBoundObserver<HomeCompanyModel>() {
            @Override
            protected void saveCallResult(HomeCompanyModel item) {
                AppGlobal.mACache.put("company_" + companyId, new Gson().toJson(item), 300);
            }

            @Override
            protected Boolean shouldFetch(HomeCompanyModel data) {
                return data == null;
            }

            @Override
            protected LiveData<HomeCompanyModel> loadFromCache() {
                return new MutableLiveData<HomeCompanyModel>() {
                    @Override
                    protected void onActive() {
                        super.onActive();
                        String sData = AppGlobal.mACache.getAsString("company_" + companyId);
                        if (sData != null) {
                            postValue(new Gson().fromJson(sData, HomeCompanyModel.class));
                        } else {
                            postValue(null);
                        }
                    }
                };
            }

            @Override
            protected LiveData<BaseModel<HomeCompanyModel>> createCall() {
                JSONObject jsonObject = new JSONObject();
                // The companyid object is serialized to a string and nested as the value of
                // "data", e.g. {"data":"{\"companyid\":\"42\"}"}; a null companyId makes
                // JSONObject.put drop the key, so data becomes "{}".
                try {
                    JSONObject jsonDObject = new JSONObject();
                    jsonDObject.put("companyid", companyId);
                    jsonObject.put("data", jsonDObject.toString());
                } catch (JSONException e) {
                    // A JSONException is only printed, and the request still goes out with
                    // whatever fields were put before it.
                    e.printStackTrace();
                }
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                return DataSource.getInstance().mApiService.getCompany(body);
            }
        }.asLiveData();
        return mCompanyData;
    }

    /**
     * Cache-first load of the home config, cached per companyId.
     */
    public LiveData<HomeConfigModel> getHomeConfig(String companyId) {
        // Same shape as getHomeCompany, but under the key "home_config_" + companyId with lifetime
        // 120, and sent to getHomeConfig.
        mConfigData = new NetworkBoundObserver<HomeConfigModel>() {
            @Override
            protected void saveCallResult(HomeConfigModel item) {
                AppGlobal.mACache.put("home_config_" + companyId, new Gson().toJson(item), 120);
            }

            @Override
            protected Boolean shouldFetch(HomeConfigModel data) {
                return data == null;
            }

            @Override
            protected LiveData<HomeConfigModel> loadFromCache() {
                return new MutableLiveData<HomeConfigModel>() {
                    @Override
                    protected void onActive() {
                        super.onActive();
                        String sData = AppGlobal.mACache.getAsString("home_config_" + companyId);
                        if (sData != null) {
                            postValue(new Gson().fromJson(sData, HomeConfigModel.class));
                        } else {
                            postValue(null);
                        }
                    }
                };
            }

            @Override
            protected LiveData<BaseModel<HomeConfigModel>> createCall() {
                JSONObject jsonObject = new JSONObject();
                try {
                    JSONObject jsonDObject = new JSONObject();
                    jsonDObject.put("companyid", companyId);
                    jsonObject.put("data", jsonDObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                return DataSource.getInstance().mApiService.getHomeConfig(body);
            }
        }.asLiveData();
        return mConfigData;
    }

    public LiveData<HomeMallSortModel> getHomeCategories() {
        // Categories are cached under the fixed key "mall_sort", shared by all users and projects.
        mMallSortData = new NetworkBoundObserver<HomeMallSortModel>() {
            @Override
            protected void saveCallResult(HomeMallSortModel item) {
                AppGlobal.mACache.put("mall_sort", new Gson().toJson(item), 600);
            }

            @Override
            protected Boolean shouldFetch(HomeMallSortModel data) {
                return data == null;
            }

            @Override
            protected LiveData<HomeMallSortModel> loadFromCache() {
                return new MutableLiveData<HomeMallSortModel>() {
                    @Override
                    protected void onActive() {
                        super.onActive();
                        String sData = AppGlobal.mACache.getAsString("mall_sort");
                        if (sData != null) {
                            postValue(new Gson().fromJson(sData, HomeMallSortModel.class));
                        } else {
                            postValue(null);
                        }
                    }
                };
            }

            @Override
            protected LiveData<BaseModel<HomeMallSortModel>> createCall() {
                // url and userId start empty so the call still has values if a JSONException cuts
                // the block short.
                String url = "", userId = "";
                JSONObject jsonObject = new JSONObject();
                try {
                    // A null getValue() here raises a NullPointerException, which the
                    // JSONException catch does not handle, so getUserConfigData must have
                    // delivered a config first.
                    UserConfigModel userConfigModel = mUserConfigData.getValue();
                    // The path is appended to the shop URL from the user config, so the host comes
                    // from that config and is passed to the URL-taking fetchMallSorts.
                    url = userConfigModel.getShopUrl() + "/api/project.getcategorys_hasgoods";
                    userId = TextUtils.isEmpty(userConfigModel.getUserId()) ? "" : userConfigModel.getUserId();
                    jsonObject.put("userId", userId);
                    // Fall back to the default project when none is configured
                    long projectId = userConfigModel.getProjectId() == null || userConfigModel.getProjectId() <= 0 ? 100L : userConfigModel.getProjectId();
                    jsonObject.put("projectId", projectId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Unlike the company and config calls, the JSON goes as a plain string, not
                // wrapped in a RequestBody or a "data" field.
                return DataSource.getInstance().mApiService.fetchMallSorts(url, jsonObject.toString());
            }
        }.asLiveData();
        return mMallSortData;
    }

    public LiveData<MallGoodsModel> getMallGoods(int pageIndex, HomeMallSortModel.MallSortInfo info) {
        // The key joins an MD5 of the category's JSON with the page, e.g. page 2 becomes
        // "mall_goods_<md5>_2", so each category and page is cached apart and any change to a
        // field of info gives a new key.
        String key = "mall_goods_" + MD5Util.getMD5(new Gson().toJson(info)) + "_" + pageIndex;

        mMallGoodsData = new NetworkBoundObserver<MallGoodsModel>() {
            @Override
            protected void saveCallResult(MallGoodsModel item) {
                AppGlobal.mACache.put(key, new Gson().toJson(item), 600);
            }

            @Override
            protected Boolean shouldFetch(MallGoodsModel data) {
                return data == null;
            }

            @Override
            protected LiveData<MallGoodsModel> loadFromCache() {
                return new MutableLiveData<MallGoodsModel>() {
                    @Override
                    protected void onActive() {
                        super.onActive();
                        String sData = AppGlobal.mACache.getAsString(key);
                        if (sData != null) {
                            postValue(new Gson().fromJson(sData, MallGoodsModel.class));
                        } else {
                            postValue(null);
                        }
                    }
                };
            }

            @Override
            protected LiveData<BaseModel<MallGoodsModel>> createCall() {
                String url = "";
                JSONObject jsonObject = new JSONObject();
                try {
                    UserConfigModel userConfigModel = mUserConfigData.getValue();
                    url = userConfigModel.getShopUrl() + "/api/goods.query";
                    jsonObject.put("PageIndex", pageIndex);
                    // The page size is fixed at 20, and pageIndex is sent unchanged.
                    jsonObject.put("PageSize", 20);
                    jsonObject.put("ProjectId", info.getProjectId());
                    jsonObject.put("ShopId", info.getShopId());
                    // catType picks which filter carries the id: type 1 with catId 15 sends
                    // CatId1=15 and DefineId2=0, type 2 sends CatId1=0 and DefineId2=15, and any
                    // other type sends 0 for both.
                    long cat1 = info.getCatType() == 1 ? info.getCatId() : 0;
                    jsonObject.put("CatId1", cat1);
                    long cat2 = info.getCatType() == 2 ? info.getCatId() : 0;
                    jsonObject.put("DefineId2", cat2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return DataSource.getInstance().mApiService.fetchMallGoods(url, jsonObject.toString());
            }
        }.asLiveData();
        return mMallGoodsData;
    }

    /**
     * Not cached, so each call starts a new request. userId comes from the held user config, and
     * null arguments are dropped from the data object by JSONObject.put.
     */
    public LiveData<BaseModel<EntryShopModel>> getEntryShop(Long projectId, Long shopId, String url, Long spbId) {
        JSONObject jsonObject = new JSONObject();
        try {
            UserConfigModel userConfig = mUserConfigData.getValue();
            JSONObject jsonDObject = new JSONObject();
            jsonDObject.put("userId", userConfig.getUserId());
            jsonDObject.put("projectId", projectId);
            jsonDObject.put("shopId", shopId);
            jsonDObject.put("spbId", spbId);
            jsonDObject.put("redirectUrl", url);
            jsonObject.put("data", jsonDObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mEntryShopData = DataSource.getInstance().mApiService.getEntryShops(body);
        return mEntryShopData;
    }

    /**
     * The cake, movie and FanDeng entries post an empty JSON object and return the API's LiveData
     * directly, with no cache or mapping.
     */
    public LiveData<BaseModel<EntryCakeModel>> getEntryCake() {
        JSONObject jsonObject = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mEntryCakeData = DataSource.getInstance().mApiService.getEntryCakes(body);
        return mEntryCakeData;
    }

    public LiveData<BaseModel<EntryMovieModel>> getEntryMovie() {
        JSONObject jsonObject = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mEntryMovieData = DataSource.getInstance().mApiService.getEntryMovies(body);
        return mEntryMovieData;

    }

    public LiveData<BaseModel<String>> getEntryFanDeng() {
        JSONObject jsonObject = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mEntryFanDengData = DataSource.getInstance().mApiService.getEntryFandeng(body);
        return mEntryFanDengData;
    }

    public MutableLiveData<BaseEntity<ModifyPwdModel>> isNeedModifyPwd() {
        JSONObject jsonObject = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // The payload arrives as a JSON string in d and is parsed here into a BaseEntity. Gson
        // gives null for a null or empty d, and then a success=false entity carrying input.message
        // is returned instead. The cast holds because Transformations.map returns a
        // MediatorLiveData, a subclass of MutableLiveData.
        mNeedModifyPwdData = (MutableLiveData<BaseEntity<ModifyPwdModel>>) Transformations.map(DataSource.getInstance().mApiService.isNeedModifyPassword(body), input -> {
            // The TypeToken keeps the generic argument ModifyPwdModel, which a class literal would
            // lose, so Gson can build the nested payload.
            Type type = new TypeToken<BaseEntity<ModifyPwdModel>>() {
            }.getType();
            BaseEntity<ModifyPwdModel> entity = new Gson().fromJson(input.d, type);
            if (null == entity) {
                entity = new BaseEntity<>();
                entity.setSuccess(false);
                entity.setMessage(input.message);
            }
            return entity;
        });
        return mNeedModifyPwdData;
    }

    public MutableLiveData<BaseEntity<String>> modifyPwd(String pwd) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pwd", pwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // Parsed the same way as isNeedModifyPwd, with String as the payload type; the new
        // password goes in the "pwd" field.
        mModifyPwdData = (MutableLiveData<BaseEntity<String>>) Transformations.map(DataSource.getInstance().mApiService.modifyAutoPassword(body), input -> {
            Type type = new TypeToken<BaseEntity<String>>() {
            }.getType();
            BaseEntity<String> entity = new Gson().fromJson(input.d, type);
            if (null == entity) {
                entity = new BaseEntity<>();
                entity.setSuccess(false);
                entity.setMessage(input.message);
            }
            return entity;
        });
        return mModifyPwdData;
    }

    public MutableLiveData<BaseEntity<String>> disablePwd() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("disable", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // Sends {"disable":true} and maps the response the same way as modifyPwd.
        mDisablePwdData = (MutableLiveData<BaseEntity<String>>) Transformations.map(DataSource.getInstance().mApiService.disablePassword(body), input -> {
            Type type = new TypeToken<BaseEntity<String>>() {
            }.getType();
            BaseEntity<String> entity = new Gson().fromJson(input.d, type);
            if (null == entity) {
                entity = new BaseEntity<>();
                entity.setSuccess(false);
                entity.setMessage(input.message);
            }
            return entity;
        });
        return mDisablePwdData;
    }

    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is ignored: a new HomeVSViewModel comes back for any requested class, and
            // the unchecked cast fails only where the result is used as another type.
            return (T) new HomeVSViewModel();
        }
    }
}
