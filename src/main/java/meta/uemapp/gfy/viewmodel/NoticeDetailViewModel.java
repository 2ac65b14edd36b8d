/*
 * Loads one notice and its attachment files by notice id. Each method builds a JSON body holding
 * the id, calls the shared API service, and maps the response's d string through Gson on the main
 * thread, replacing its field with the new LiveData. The two methods parse differently: the notice
 * arrives as a full BaseEntity, while the attachments arrive as a bare list that this code wraps
 * into a BaseEntity itself.
 */
package meta.uemapp.gfy.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import meta.uemapp.gfy.model.BaseEntity;
import meta.uemapp.gfy.business.model.NoticeDetailModel.NoticeDetailFile;
import meta.uemapp.gfy.model.NoticeModel;
import meta.uemapp.gfy.network.DataSource;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeDetailViewModel extends ViewModel {

    // 公告
    private MutableLiveData<BaseEntity<NoticeModel>> mNoticeData = new MutableLiveData<>();

    // 公告附件
    private MutableLiveData<BaseEntity<List<NoticeDetailFile>>> mNoticeFileData = new MutableLiveData<>();

    /**
     * 公告
     */
    public MutableLiveData<BaseEntity<NoticeModel>> getNoticeDetail(String noticeId) {

        // For the id "7" the body is {"noticeId":"7"}; a null id drops the key and sends {}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("noticeId", noticeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());

        mNoticeData = (MutableLiveData<BaseEntity<NoticeModel>>) Transformations.map(DataSource.getInstance().mApiService.getNoticeModel(body),
                        model -> {
                            // TypeToken keeps BaseEntity<NoticeModel>, so Gson builds a typed
                            // NoticeModel result. A null parse becomes a failed entity with the
                            // outer response's message.
                            Type type = new TypeToken<BaseEntity<NoticeModel>>(){}.getType();
                            BaseEntity<NoticeModel> modelEntity = new Gson().fromJson(model.d, type);
                            if (modelEntity == null) {
                                modelEntity = new BaseEntity<>();
                                modelEntity.setSuccess(false);
                                modelEntity.setMessage(model.message);
                            }
                            return modelEntity;
                        });

        return mNoticeData;
    }

    /**
     * 公告附件
     */
    public MutableLiveData<BaseEntity<List<NoticeDetailFile>>> getNoticeFiles(String noticeId) {

        JSONObject jsonObject = new JSONObject();
        try {
            // The key is "NoticeId" with a capital N, unlike "noticeId" in getNoticeDetail; each is
            // sent exactly as written.
            jsonObject.put("NoticeId", noticeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The body is built the same way, but with the capitalised key from above.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());

        mNoticeFileData = (MutableLiveData<BaseEntity<List<NoticeDetailFile>>>) Transformations.map(DataSource.getInstance().mApiService.getNoticeFile(body),
                        model -> {
                            // Here d must hold a JSON array of file objects, not an entity, so it
                            // is parsed straight into a List<NoticeDetailFile>.
                            Type type = new TypeToken<List<NoticeDetailFile>>(){}.getType();
                            List<NoticeDetailFile> modelEntity = new Gson().fromJson(model.d, type);

                            // The wrapper is built here. Any parsed list, even an empty one from
                            // [], marks success and becomes the result data, while null marks
                            // failure and, unlike getNoticeDetail, sets no message.
                            BaseEntity<List<NoticeDetailFile>> entity = new BaseEntity<>();
                            if (modelEntity != null) {
                                entity.setResultData(modelEntity);
                                entity.setSuccess(true);
                            } else {
                                entity.setSuccess(false);
                            }

                            return entity;
                        });

        return mNoticeFileData;
    }

    /**
     * Ignores modelClass and always returns a new NoticeDetailViewModel cast to T.
     */
    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new NoticeDetailViewModel();
        }
    }
}
