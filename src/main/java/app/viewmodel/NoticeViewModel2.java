/*
 * Loads notices through ApiClient: a paged list, and a detail call that posts a notice id to
 * addNoticeCount. getNoticeList connects the list to the "page" key in pageStore, so each setPage
 * call sends a new page request to the list's observers. Both calls replace a public LiveData
 * field, so observers must attach to the value that the call returns. Factory creates instances
 * for ViewModelProvider.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import app.api.ApiClient;

import meta.uemapp.gfy.model.BaseEntity;
import meta.uemapp.gfy.model.NoticeListModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeViewModel2 extends ViewModel {
    /**
     * Replaced by each getNoticeList call; observers of an earlier value get no later pages.
     */
    public LiveData<BaseEntity<NoticeListModel>> noticeList = new MutableLiveData<>();
    public MutableLiveData<BaseEntity> detailResult = new MutableLiveData<>();
    /**
     * Holds the current page as a string under "page" and drives the list reload.
     */
    public final SavedStateHandle pageStore = new SavedStateHandle();

    public MutableLiveData<BaseEntity> getNoticeDetail(String noticeId) {
        JSONObject content = new JSONObject();
        try {
            content.put("NoticeId", noticeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                content.toString());
        // Each call builds a new LiveData and replaces the field, so only observers of the
        // returned value see this notice's reply.
        detailResult = (MutableLiveData) Transformations.map(ApiClient.getInstance().apiService.addNoticeCount(requestBody), data -> {
            BaseEntity result = new Gson().fromJson(data.dataJson, BaseEntity.class);
            if (result == null) {
                result = new BaseEntity<>();
                result.setSuccess(false);
                result.setMessage(data.message);
            }
            return result;
        });
        return detailResult;
    }

    /**
     * Nothing is requested until setPage stores a page, because "page" starts with no value. After
     * that, each new page starts a request, and switchMap stops forwarding the previous page's
     * result.
     */
    public LiveData<BaseEntity<NoticeListModel>> getNoticeList(int noticeType) {
        // Reloads the list whenever the stored page changes
        noticeList = Transformations.switchMap(pageStore.<String>getLiveData("page"), data -> {
            JSONObject content = new JSONObject();
            try {
                content.put("noticeType", noticeType);
                // The page must be numeric: for example, "3" sends pageIndex 3. Text that is not a
                // number makes parseInt throw, because only JSONException is caught.
                content.put("pageIndex", Integer.parseInt(data));
                content.put("stepId", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    content.toString());

            return Transformations.map(ApiClient.getInstance().apiService.loadMoreNotices(requestBody), data1 -> {
                Type type = new NoticeListTypeToken(NoticeViewModel2.this).getType();
                // A null parse becomes a failed entity carrying data1.message.
                BaseEntity<NoticeListModel> result = new Gson().fromJson(data1.dataJson, type);
                if (result == null) {
                    result = new BaseEntity<>();
                    result.setSuccess(false);
                    result.setMessage(data1.message);
                }
                return result;
            });
        });

       return noticeList;
    }


    /**
     * Each call sets "page" and triggers a fresh list request for the list from getNoticeList.
     */
    public void setPage(String page) {
        pageStore.set("page", page);
    }


    /**
     * Ignores modelClass and always returns a new NoticeViewModel2, so it should only be used to
     * request this class.
     */
    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new NoticeViewModel2();
        }
    }
}
