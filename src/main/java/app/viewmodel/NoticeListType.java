package app.viewmodel;

import com.google.common.reflect.TypeToken;

import java.util.List;

import meta.uemapp.gfy.model.NoticeModel;

/**
 * Carries List<NoticeModel> as its type argument, for a payload that is a bare list.
 */
public class NoticeListType extends TypeToken<List<NoticeModel>> {
    public final NoticeViewModel this$0;

    public NoticeListType(NoticeViewModel noticeViewModel3) {
        this.this$0 = noticeViewModel3;
    }
}
