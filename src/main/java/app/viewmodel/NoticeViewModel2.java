package app.viewmodel;

import androidx.lifecycle.LiveData;

import d.o.b0;
import d.o.c0;
import d.o.f0;
import d.o.v;
import d.o.z;

import f.f.c.f_2;

import java.lang.reflect.Type;

import app.api.ApiClient;

import meta.uemapp.gfy.model.BaseEntity;
import meta.uemapp.gfy.model.NoticeListModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Notice list paged through the "page" key of pageStore, plus single notice details.
 */
public class NoticeViewModel2 extends c0 {
    public LiveData<BaseEntity<NoticeListModel>> noticeList = new v<>();
    public v<BaseEntity> detailResult = new v<>();
    public final z pageStore = new z();

    public v<BaseEntity> getNoticeDetail(String noticeId) {
        JSONObject content = new JSONObject();
        try {
            content.put("NoticeId", noticeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                content.toString());
        // detailResult is replaced on every call. Observers of an earlier instance do not receive
        // this result.
        detailResult = (v) b0.a(ApiClient.getInstance().apiService.getNoticeDetail(requestBody), data -> {
            Type type = new NoticeDetailTypeToken(NoticeViewModel2.this).b();
            BaseEntity result = new f_2().j(data.dataJson, type);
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
     * Each call replaces noticeList with a new object tied to the "page" key. Callers should
     * observe the returned value.
     */
    public LiveData<BaseEntity<NoticeListModel>> getNoticeList(int noticeType) {
        // Reloads the list whenever the stored page changes
        noticeList = b0.b(pageStore.c("page"), data -> {
            JSONObject content = new JSONObject();
            try {
                content.put("noticeType", noticeType);
                // The stored page must be a decimal integer string. parseInt throws
                // NumberFormatException, which the JSONException handler does not catch.
                content.put("pageIndex", Integer.parseInt(data));
                content.put("stepId", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    content.toString());

            return b0.a(ApiClient.getInstance().apiService.getNoticeList(requestBody), data1 -> {
                Type type = new NoticeListTypeToken(NoticeViewModel2.this).b();
                BaseEntity<NoticeListModel> result = new f_2().j(data1.dataJson, type);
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
     * Changing this value triggers the reload set up in getNoticeList.
     */
    public void setPage(String page) {
        pageStore.f("page", page);
    }


    /**
     * Returns a new NoticeViewModel2 whatever class is asked for. Because the cast is unchecked, a
     * different requested type fails only where the result is used.
     */
    public static class NoticeViewModelFactory extends f0.d_2 {
        @Override
        public <T extends c0> T a(Class<T> modelClass) {
            return (T) new NoticeViewModel2();
        }
    }
}
