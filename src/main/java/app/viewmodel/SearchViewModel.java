/*
 * Backs a product search screen. The constructor fills channels with a fixed channel list parsed
 * from embedded JSON, with no network call. The load methods fetch user, recommended and hot
 * keywords, and deleteSearchKey sends the user id to the search-key delete endpoint. All four
 * build their URL from the shop base in UserConfigModel. enterShop requests a shop entry whose
 * redirect points at a goods-list page. Every request method reassigns its public field to the
 * fresh LiveData from the API, so observers must attach to the returned instance.
 */
package app.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import com.google.common.reflect.TypeToken;

import java.net.URLEncoder;
import java.util.List;

import meta.mhelper.StringHelper;
import app.api.ApiClient;

import meta.uemapp.gfy.model.BaseModel;
import meta.uemapp.gfy.model.ChannelSearchModel;
import meta.uemapp.gfy.model.EntryShopModel;
import meta.uemapp.gfy.model.UserConfigModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchViewModel extends ViewModel {
    public LiveData<BaseModel<List<String>>> userKeywords = new MutableLiveData<>();
    /**
     * This is the only field typed as MutableLiveData, because the constructor posts into it. The
     * other fields are replaced by LiveData returned from the API.
     */
    public MutableLiveData<BaseModel<List<ChannelSearchModel>>> channels = new MutableLiveData<>();
    public LiveData<BaseModel<List<String>>> recommendKeywords = new MutableLiveData<>();
    public LiveData<BaseModel<List<String>>> hotKeywords = new MutableLiveData<>();
    public LiveData<BaseModel<Long>> deleteResult = new MutableLiveData<>();
    public LiveData<BaseModel<EntryShopModel>> entryShop = new MutableLiveData<>();

    /**
     * Builds the channel list locally. The entry with Id 0 is the only one marked Selected, so it
     * starts as the active channel.
     */
    public SearchViewModel() {
        String json = "[\n" +
                "          {\n" +
                "            \"Id\": 0,\n" +
                "            \"Name\": \"全部\",\n" +
                "            \"Selected\": true\n" +
                "          },\n" +
                "          {\n" +
                "            \"Id\": 9000,\n" +
                "            \"Name\": \"工福精选\",\n" +
                "            \"Selected\": false\n" +
                "          },\n" +
                "          {\n" +
                "            \"Id\": 1001,\n" +
                "            \"Name\": \"优品\",\n" +
                "            \"Selected\": false\n" +
                "          },\n" +
                "          {\n" +
                "            \"Id\": 1002,\n" +
                "            \"Name\": \"网易严选\",\n" +
                "            \"Selected\": false\n" +
                "          },\n" +
                "          {\n" +
                "            \"Id\": 1003,\n" +
                "            \"Name\": \"本来生活\",\n" +
                "            \"Selected\": false\n" +
                "          },\n" +
                "          {\n" +
                "            \"Id\": 1004,\n" +
                "            \"Name\": \"中粮商城\",\n" +
                "            \"Selected\": false\n" +
                "          }\n" +
                "        ]";
        // The anonymous subclass captures List<ChannelSearchModel>, so Gson creates
        // ChannelSearchModel objects rather than maps.
        java.lang.reflect.Type type = new TypeToken<List<ChannelSearchModel>>() {
        }.getType();
        List<ChannelSearchModel> channelSearchModels = new Gson().fromJson(json, type);
        BaseModel<List<ChannelSearchModel>> baseModel = new BaseModel<>();
        baseModel.success = true;
        baseModel.data = channelSearchModels;
        // postValue hands the value to the main thread later. An observer attached right after
        // construction receives it once that post runs, not synchronously.
        channels.postValue(baseModel);
    }

    /**
     * userConfigModel must not be null: its getters are called inside a try that only catches
     * JSONException.
     */
    public LiveData<BaseModel<Long>> deleteSearchKey(UserConfigModel userConfigModel) {
        String shopUrl = "";
        JSONObject jsonObject = new JSONObject();
        try {
            shopUrl = userConfigModel.getShopUrl() + "/api/goods.searchkey_delete";
            String userId = "";
            // TextUtils.isEmpty covers both null and "". Either case sends userId as "", so the
            // key is always present in the body.
            if (!TextUtils.isEmpty(userConfigModel.getUserId())) {
                userId = userConfigModel.getUserId();
            }
            jsonObject.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike enterShop, this passes the body as a JSON string together with a full URL built
        // on the shop base, not as a RequestBody.
        return deleteResult = ApiClient.getInstance().apiService.fetchLong(shopUrl, jsonObject.toString());
    }

    /**
     * Returns the same instance the constructor posted to; calling it triggers no reload.
     */
    public LiveData<BaseModel<List<ChannelSearchModel>>> getChannels() {
        return channels;
    }

    /**
     * Same request shape as loadHotKeywords and loadUserKeywords: a userId-only body sent to the
     * shop base URL. Only the endpoint suffix differs.
     */
    public LiveData<BaseModel<List<String>>> loadRecommendKeywords(UserConfigModel userConfigModel) {
        String shopUrl = "";
        JSONObject jsonObject = new JSONObject();
        try {
            shopUrl = userConfigModel.getShopUrl() + "/api/goods.getsearchkey_tuijian";
            String userId = "";
            if (!TextUtils.isEmpty(userConfigModel.getUserId())) {
                userId = userConfigModel.getUserId();
            }
            jsonObject.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return recommendKeywords = ApiClient.getInstance().apiService.fetchStringList(shopUrl, jsonObject.toString());
    }

    /**
     * The url parameter is overwritten while building the redirect. It is URL-encoded into key1 of
     * the relative goods-list path, then sid is set on the result, and that final URL is sent as
     * redirectUrl.
     */
    public LiveData<BaseModel<EntryShopModel>> enterShop(String userId, int projectId, String url, String sid) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("userId", userId);
            jsonObject1.put("projectId", projectId);
            // After this line, url no longer holds the caller's value. It holds
            // StringHelper.urlSetValue's output, with the encoded original as key1.
            url = StringHelper.urlSetValue("../Shop/GoodsList.aspx", "key1", URLEncoder.encode(url));
            url = StringHelper.urlSetValue(url, "sid", sid);
            jsonObject1.put("redirectUrl", url);
            // data holds a string, not a nested object, so the body is JSON containing an escaped
            // JSON string, e.g. {"data":"{\"userId\":\"u1\",\"projectId\":5,...}"}.
            jsonObject.put("data", jsonObject1.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        return entryShop = ApiClient.getInstance().apiService.getEntryShops(body);
    }

    /**
     * Fetches hot keywords for the user as a list of strings wrapped in BaseModel. The request
     * shape matches loadRecommendKeywords.
     */
    public LiveData<BaseModel<List<String>>> loadHotKeywords(UserConfigModel userConfigModel) {
        String shopUrl = "";
        JSONObject jsonObject = new JSONObject();
        try {
            shopUrl = userConfigModel.getShopUrl() + "/api/goods.getsearchkey_hot";
            String userId = "";
            if (!TextUtils.isEmpty(userConfigModel.getUserId())) {
                userId = userConfigModel.getUserId();
            }
            jsonObject.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hotKeywords = ApiClient.getInstance().apiService.fetchStringList(shopUrl, jsonObject.toString());
    }

    /**
     * Fetches the user's own keywords. Only the endpoint suffix differs from the other keyword
     * loaders, and the result replaces userKeywords.
     */
    public LiveData<BaseModel<List<String>>> loadUserKeywords(UserConfigModel userConfigModel) {
        String shopUrl = "";
        JSONObject jsonObject = new JSONObject();
        try {
            shopUrl = userConfigModel.getShopUrl() + "/api/goods.getsearchkey_user";
            String userId = "";
            if (!TextUtils.isEmpty(userConfigModel.getUserId())) {
                userId = userConfigModel.getUserId();
            }
            jsonObject.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return userKeywords = ApiClient.getInstance().apiService.fetchStringList(shopUrl, jsonObject.toString());
    }

    /**
     * Ignores modelClass and always returns a new SearchViewModel, whatever class is requested.
     */
    public static class SearchViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            //noinspection unchecked
            return (T) new SearchViewModel();
        }
    }
}
