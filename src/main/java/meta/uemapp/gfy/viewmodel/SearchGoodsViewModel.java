/*
 * Supplies the goods search screen with its data. The constructor parses a fixed channel list from
 * inline JSON and posts it, so getChannelSearch needs no request. The recent, discover and hot
 * keyword lists and the delete action each send a JSON body holding the user id to their own
 * endpoint under the user's shop URL. getEntryShop builds a goods list redirect from the keyword
 * and sid and posts it as a JSON body. Each fetch method returns fresh LiveData from DataSource's
 * API service and also stores it in its matching field, so calling a method again sends a new
 * request.
 */
package meta.uemapp.gfy.viewmodel;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.List;

import meta.mhelper.StringHelper;
import meta.uemapp.gfy.model.BaseModel;
import meta.uemapp.gfy.model.ChannelSearchModel;
import meta.uemapp.gfy.model.EntryShopModel;
import meta.uemapp.gfy.model.UserConfigModel;
import meta.uemapp.gfy.network.DataSource;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchGoodsViewModel extends ViewModel {
    private LiveData<BaseModel<List<String>>> mRecentData = new MutableLiveData<>();
    private MutableLiveData<BaseModel<List<ChannelSearchModel>>> mChannelSearchData = new MutableLiveData<>();
    private LiveData<BaseModel<List<String>>> mDiscoverData = new MutableLiveData<>();
    private LiveData<BaseModel<List<String>>> mHotSearchData = new MutableLiveData<>();
    private LiveData<BaseModel<Long>> mDeleteSearchData = new MutableLiveData<>();
    private LiveData<BaseModel<EntryShopModel>> mEntryShopData = new MutableLiveData<>();

    public SearchGoodsViewModel() {
        // Fixed list of search channels, the first one selected
        final Type jsonType = new TypeToken<List<ChannelSearchModel>>() {}.getType();
        // The entry with Id 0 is the only one marked Selected; the others carry ids 9000 and 1001
        // through 1004.
        String resultStr = "[ { \"Id\": 0, \"Name\": \"全部\", \"Selected\": true }, { \"Id\": 9000, \"Name\": \"工福精选\", \"Selected\": false }, { \"Id\": 1001, \"Name\": \"优品\", \"Selected\": false }, { \"Id\": 1002, \"Name\": \"网易严选\", \"Selected\": false }, { \"Id\": 1003, \"Name\": \"本来生活\", \"Selected\": false }, { \"Id\": 1004, \"Name\": \"中粮商城\", \"Selected\": false }]";
        final List<ChannelSearchModel> list = new Gson().fromJson(resultStr, jsonType);
        BaseModel<List<ChannelSearchModel>> model = new BaseModel<>();
        model.success = true;
        model.data = list;
        // postValue can be called from any thread and applies the value later on the main thread;
        // because LiveData keeps its latest value, observers that attach after construction still
        // receive this list.
        mChannelSearchData.postValue(model);
    }

    /**
     * Loads the user's recent search keywords; mUser must be non-null, since both its shop URL and
     * its user id are read.
     */
    public LiveData<BaseModel<List<String>>> getRecentSearch(final UserConfigModel mUser) {
        JSONObject jsonObject = new JSONObject();
        String url =""+ mUser.getShopUrl() + "/api/goods.getsearchkey_user" ;
        try {
            // A null or empty user id is sent as "", so the body always carries the userId key,
            // for example {"userId":""}.
            jsonObject.put("userId", TextUtils.isEmpty(mUser.getUserId()) ? "" : mUser.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request body goes out as a raw JSON string rather than a RequestBody; the returned
        // LiveData replaces any earlier one in mRecentData.
        LiveData<BaseModel<List<String>>> source = DataSource.getInstance().mApiService.fetchStringList(url, jsonObject.toString());
        mRecentData = source;
        return source;
    }

    /**
     * Returns the LiveData filled once by the constructor; this sends no request.
     */
    public LiveData<BaseModel<List<ChannelSearchModel>>> getChannelSearch() {
        return mChannelSearchData;
    }

    /**
     * Same body and flow as getRecentSearch, but it targets the recommended keyword endpoint.
     */
    public LiveData<BaseModel<List<String>>> getDiscoverSearch(final UserConfigModel mUser) {
        JSONObject jsonObject = new JSONObject();
        String url = ""+ mUser.getShopUrl() + "/api/goods.getsearchkey_tuijian";
        try {
            jsonObject.put("userId", TextUtils.isEmpty(mUser.getUserId()) ? "" : mUser.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LiveData<BaseModel<List<String>>> source = DataSource.getInstance().mApiService.fetchStringList(url, jsonObject.toString());
        mDiscoverData = source;
        return source;
    }

    /**
     * Same body and flow as getRecentSearch, but it targets the hot keyword endpoint.
     */
    public LiveData<BaseModel<List<String>>> getHotSearch(final UserConfigModel mUser) {
        JSONObject jsonObject = new JSONObject();
        String url = ""+ mUser.getShopUrl() +  "/api/goods.getsearchkey_hot" ;
        try {
            jsonObject.put("userId", TextUtils.isEmpty(mUser.getUserId()) ? "" : mUser.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LiveData<BaseModel<List<String>>> source = DataSource.getInstance().mApiService.fetchStringList(url, jsonObject.toString());
        mHotSearchData = source;
        return source;
    }

    /**
     * Asks the server to clear this user's search keywords; the reply is parsed as a Long through
     * fetchLong instead of a string list.
     */
    public LiveData<BaseModel<Long>> deleteSearch(final UserConfigModel mUser) {
        JSONObject jsonObject = new JSONObject();
        String url = ""+ mUser.getShopUrl() + "/api/goods.searchkey_delete";
        try {
            jsonObject.put("userId", TextUtils.isEmpty(mUser.getUserId()) ? "" : mUser.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LiveData<BaseModel<Long>> source = DataSource.getInstance().mApiService.fetchLong(url, jsonObject.toString());
        mDeleteSearchData = source;
        return source;
    }

    public LiveData<BaseModel<EntryShopModel>> getEntryShop(String userId, int projectId, String keyword, String sid) {
        JSONObject json = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            data.put("userId", userId);
            data.put("projectId", projectId);
            // Encoding happens before the keyword goes into the query string, so a keyword
            // containing & or = cannot split into extra parameters; a space, for example, becomes
            // "+".
            keyword = URLEncoder.encode(keyword);
            String redirectUrl = StringHelper.urlSetValue("../Shop/GoodsList.aspx", "key1", keyword);
            redirectUrl = StringHelper.urlSetValue(redirectUrl, "sid", sid);
            data.put("redirectUrl", redirectUrl);
            // The inner object is stored as a string, so the body is double-encoded, as in
            // {"data":"{\"userId\":...}"}, rather than holding a nested object.
            json.put("data", data.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike the keyword fetches, this call sends an explicit UTF-8 JSON RequestBody.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        LiveData<BaseModel<EntryShopModel>> source = DataSource.getInstance().mApiService.getEntryShops(requestBody);
        mEntryShopData = source;
        return source;
    }



    /**
     * Ignores modelClass and always builds a SearchGoodsViewModel through the no-argument
     * constructor.
     */
    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new SearchGoodsViewModel();
        }
    }
}
