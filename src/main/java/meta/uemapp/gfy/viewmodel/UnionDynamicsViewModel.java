/*
 * Loads union notices and banners and records notice views. Each method builds a JSON request body
 * and posts it through DataSource's API service. It then maps the string field d of the reply into
 * a BaseEntity with Gson, and an empty parse becomes an unsuccessful entity carrying the server
 * message. Every call starts a new request and replaces the matching field with the mapped
 * LiveData.
 */
package meta.uemapp.gfy.viewmodel;

import androidx.annotation.NonNull;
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
import meta.uemapp.gfy.model.NoticeModel;
import meta.uemapp.gfy.network.DataSource;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class UnionDynamicsViewModel extends ViewModel {
    private MutableLiveData<BaseEntity<List<NoticeModel>>> mNoticeData = new MutableLiveData<>();
    private MutableLiveData<BaseEntity<List<NoticeModel>>> mBannerData = new MutableLiveData<>();
    private MutableLiveData<BaseEntity> mAddCountData = new MutableLiveData<>();

    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new UnionDynamicsViewModel();
        }
    }

    /**
     * Asks for the first page of notices of the given type, three per page; for type 2 the body is
     * {"noticeType":2,"pageIndex":1,"pageSize":3}.
     */
    public MutableLiveData<BaseEntity<List<NoticeModel>>> loadNews(int type) {
        MutableLiveData<BaseEntity<List<NoticeModel>>> result;
        JSONObject json = new JSONObject();
        try {
            json.put("noticeType", type);
            json.put("pageIndex", 1);
            json.put("pageSize", 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        LiveData<BaseModel<String>> source = DataSource.getInstance().mApiService.loadNews(requestBody);
        result = (MutableLiveData<BaseEntity<List<NoticeModel>>>) Transformations.map(source, input -> {
            final Type jsonType = new TypeToken<BaseEntity<List<NoticeModel>>>() {}.getType();
            // Here d is expected to hold a whole envelope with its own success flag and data,
            // unlike loadBanner, where it holds a bare list.
            BaseEntity<List<NoticeModel>> entity = new Gson().fromJson(input.d, jsonType);
            if(entity == null){
                entity = new BaseEntity<>();
                entity.setSuccess(false);
                entity.setMessage(input.message);
            }
            return entity;
        });
        mNoticeData = result;
        return mNoticeData;
    }

    /**
     * Sends an empty object "{}" as the body, because the banner request takes no parameters.
     */
    public MutableLiveData<BaseEntity<List<NoticeModel>>> loadBanner() {
        MutableLiveData<BaseEntity<List<NoticeModel>>> result;
        JSONObject json = new JSONObject();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        LiveData<BaseModel<String>> source = DataSource.getInstance().mApiService.loadNotices(requestBody);
        result = (MutableLiveData<BaseEntity<List<NoticeModel>>>) Transformations.map(source, input -> {
            final Type jsonType = new TypeToken<List<NoticeModel>>() {}.getType();
            // d is parsed as a plain list and wrapped below; success is set to true only when
            // parsing gives a non-null list, and an empty list still counts as success.
            List<NoticeModel> entity = new Gson().fromJson(input.d, jsonType);
            BaseEntity<List<NoticeModel>> baseEntity = new BaseEntity<>();
            if(entity == null){
                baseEntity.setSuccess(false);
                baseEntity.setMessage(input.message);
            }else{
                baseEntity.setSuccess(true);
                baseEntity.setResultData(entity);
            }
            return baseEntity;
        });
        mBannerData = result;
        return mBannerData;
    }

    /**
     * Reports one view of the notice with the given id, sent as {"NoticeId":id}.
     */
    public MutableLiveData<BaseEntity> addNoticeCount(String id) {
        MutableLiveData<BaseEntity> result;
        JSONObject json = new JSONObject();
        try {
            json.put("NoticeId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        LiveData<BaseModel<String>> source = DataSource.getInstance().mApiService.addNoticeCount(requestBody);
        result = (MutableLiveData<BaseEntity>) Transformations.map(source, input -> {
            // Uses the raw BaseEntity type, so any result data in the reply is not bound to a
            // specific class.
            final Type jsonType = new TypeToken<BaseEntity>() {}.getType();
            BaseEntity entity = new Gson().fromJson(input.d, jsonType);
            if(entity == null){
                entity = new BaseEntity();
                entity.setSuccess(false);
                entity.setMessage(input.message);
            }
            return entity;
        });
        mAddCountData = result;
        return mAddCountData;
    }
}
