/*
 * Fetches notices and marks them as read. Each method builds a JSON request body, calls the API,
 * and maps the response's d field through Gson into a BaseEntity. When parsing yields null, it
 * substitutes a failed entity carrying the response message. Every call replaces the matching
 * public field with a fresh mapped LiveData, so the UI has to observe the returned instance.
 * loadNotices differs from the others: its payload is a bare list, which it wraps in a BaseEntity
 * itself.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import java.util.List;

import app.api.ApiClient;

import meta.uemapp.gfy.model.BaseEntity;
import meta.uemapp.gfy.model.NoticeModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeViewModel extends ViewModel {
    public MutableLiveData<BaseEntity<List<NoticeModel>>> typedNotices = new MutableLiveData<>();
    public MutableLiveData<BaseEntity<List<NoticeModel>>> notices = new MutableLiveData<>();
    public MutableLiveData<BaseEntity> noticeRead = new MutableLiveData<>();

    public MutableLiveData<BaseEntity> markNoticeRead(String noticeId) {
        JSONObject jsonObject = new JSONObject();
        //2.构建请求参数
        try {
            // A null noticeId makes org.json's put remove the key, so the body would be {}.
            jsonObject.put("NoticeId", noticeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //3. 创建请求体
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // 4. 发起网络请求
        return noticeRead = (MutableLiveData<BaseEntity>) Transformations.map(ApiClient.getInstance().apiService.addNoticeCount(body), ret -> {
            // The raw BaseEntity type gives Gson no element type. Any result data is therefore
            // built from Gson's default shapes (maps, lists, doubles), and only success and
            // message are typed.
            java.lang.reflect.Type entityType = new NoticeRawEntityType(this).getType();
            BaseEntity result = new Gson().fromJson(ret.d, entityType);
            if (result == null) {
                result = new BaseEntity<>();
                result.setSuccess(false);
                result.setMessage(ret.message);
            }
            return result;
        });
    }

    public MutableLiveData<BaseEntity<List<NoticeModel>>> loadNotices() {
        // The body is just {}; no filter or paging is sent.
        JSONObject jsonObject = new JSONObject();
        //2.构建请求参数
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // 4. 发起网络请求
        return notices = (MutableLiveData<BaseEntity<List<NoticeModel>>>) Transformations.map(ApiClient.getInstance().apiService.loadNotices(body), ret -> {
            // Here d is parsed as a bare JSON array rather than an envelope. Success is therefore
            // decided by whether parsing produced a list.
            java.lang.reflect.Type entityType = new NoticeListType(this).getType();
            List<NoticeModel> noticeList = new Gson().fromJson(ret.d, entityType);
            BaseEntity<List<NoticeModel>> result = new BaseEntity<>();
            // An empty array parses to an empty list and still counts as success. For example, d =
            // "[]" gives success true with zero notices, while a null d gives success false and
            // the outer message.
            if (noticeList == null) {
                result.setSuccess(false);
                result.setMessage(ret.message);
            } else {
                result.setSuccess(true);
                result.setResultData(noticeList);
            }
            return result;
        });
    }

    public MutableLiveData<BaseEntity<List<NoticeModel>>> loadNoticesByType(int noticeType) {
        //1. 构建请求参数
        JSONObject jsonObject = new JSONObject();
        //2.构建请求参数
        try {
            jsonObject.put("noticeType", noticeType);
            // Requests only the first page, with three items per page.
            jsonObject.put("pageIndex", 1);
            jsonObject.put("pageSize", 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // 4. 发起网络请求
        return typedNotices = (MutableLiveData<BaseEntity<List<NoticeModel>>>) Transformations.map(ApiClient.getInstance().apiService.loadNews(body), ret -> {
            java.lang.reflect.Type entityType = new NoticeListEntityType(this).getType();
            BaseEntity<List<NoticeModel>> result = new Gson().fromJson(ret.d, entityType);
            if (result == null) {
                result = new BaseEntity<>();
                result.setSuccess(false);
                result.setMessage(ret.message);
            }
            return result;
        });
    }

    /**
     * Always builds a NoticeViewModel, whatever modelClass asks for.
     */
    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            //noinspection unchecked
            return (T) new NoticeViewModel();
        }
    }
}
