/*
 * Fetches paged notice lists and sends a count increase for a single notice. A page number, stored
 * as a string in a SavedStateHandle, drives loadMore: switchMap turns each new page value into a
 * fresh service request, and Gson parses the request's d string into a
 * BaseEntity<NoticeListModel>. Callers therefore observe loadMore once and then call setPage for
 * each page. addNoticeCount is a one-off request whose response is mapped in the same way.
 */
package meta.uemapp.gfy.viewmodel;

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
import meta.uemapp.gfy.model.NoticeListModel;
import meta.uemapp.gfy.network.DataSource;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeMoreViewModel extends ViewModel {

    /**
     * Key of the page value in mPage; setPage writes it and loadMore observes it.
     */
    public static final String PAGE_KEY = "page";

    // 消息列表数据
    private LiveData<BaseEntity<NoticeListModel>> mNoticeData = new MutableLiveData<>();

    /**
     * Created directly rather than handed in by a factory, so it starts empty and is not filled
     * from any saved state.
     */
    private final SavedStateHandle mPage = new SavedStateHandle();

    // 增加消息数量
    private MutableLiveData<BaseEntity> mAddCountData = new MutableLiveData<>();

    /**
     * Every set emits, even with the same string, and switchMap builds a new request each time, so
     * repeating a page fetches it again.
     */
    public void setPage(String state) {
        mPage.set(PAGE_KEY, state);
    }

    /**
     * 加载更多消息
     */
    public LiveData<BaseEntity<NoticeListModel>> loadMore(int noticeType) {

        // 消息列表数据
        mNoticeData = Transformations.switchMap(mPage.getLiveData(PAGE_KEY), (String input) -> {

            // Runs on the main thread for each page value. Until setPage is first called the page
            // LiveData holds no value, so no request goes out; when a newer page arrives,
            // switchMap detaches the previous page's request.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("noticeType", noticeType);
                // For "3" with noticeType 1, pageIndex becomes 3. A non-numeric page such as "two"
                // makes Integer.parseInt throw NumberFormatException, which the JSONException
                // handler does not catch.
                jsonObject.put("pageIndex", Integer.parseInt(input));
                jsonObject.put("stepId", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    jsonObject.toString());

            // The cast holds because map returns a MediatorLiveData. A null Gson parse yields a
            // failed entity carrying the response message.
            MutableLiveData<BaseEntity<NoticeListModel>> dataLiveData = (MutableLiveData<BaseEntity<NoticeListModel>>) Transformations.map(DataSource.getInstance().mApiService.loadMoreNotices(body),
                            model -> {
                                Type type = new TypeToken<BaseEntity<NoticeListModel>>(){}.getType();
                                BaseEntity<NoticeListModel> modelEntity = new Gson().fromJson(model.d, type);
                                if (modelEntity == null) {
                                    modelEntity = new BaseEntity<>();
                                    modelEntity.setSuccess(false);
                                    modelEntity.setMessage(model.message);
                                }
                                return modelEntity;
                            });

            return dataLiveData;
        });

        // Each call builds a new switchMap chain on the same page LiveData and replaces
        // mNoticeData, so any chain still observed also reacts to setPage.
        return mNoticeData;
    }

    /**
     * 增加消息数量
     */
    public MutableLiveData<BaseEntity> addNoticeCount(String noticeId) {

        // 封装参数
        JSONObject jsonObject = new JSONObject();
        try {
            // The key is NoticeId with a capital N, as in the attachment request; a null id drops
            // the key.
            jsonObject.put("NoticeId", noticeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());

        mAddCountData = (MutableLiveData<BaseEntity>) Transformations.map(DataSource.getInstance().mApiService.addNoticeCount(body),
                        model -> {
                            // With raw BaseEntity, Gson has no type argument for the result data,
                            // so any data in d comes back as Gson's generic maps, lists or
                            // primitives.
                            Type type = new TypeToken<BaseEntity>(){}.getType();
                            BaseEntity modelEntity = new Gson().fromJson(model.d, type);
                            if (modelEntity == null) {
                                modelEntity = new BaseEntity<>();
                                modelEntity.setSuccess(false);
                                modelEntity.setMessage(model.message);
                            }
                            return modelEntity;
                        });

        return mAddCountData;
    }

    /**
     * Ignores modelClass and always returns a new NoticeMoreViewModel cast to T.
     */
    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new NoticeMoreViewModel();
        }
    }

}
