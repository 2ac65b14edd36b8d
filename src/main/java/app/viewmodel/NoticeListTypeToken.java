package app.viewmodel;

import com.google.common.reflect.TypeToken;

import meta.uemapp.gfy.model.BaseEntity;
import meta.uemapp.gfy.model.NoticeListModel;

/**
 * Carries BaseEntity<NoticeListModel>. NoticeViewModel2.getNoticeList parses each page with it.
 */
public class NoticeListTypeToken extends TypeToken<BaseEntity<NoticeListModel>> {
    public final NoticeViewModel2 noticeViewModel2;
    public NoticeListTypeToken(NoticeViewModel2 noticeViewModel2) {
        this.noticeViewModel2 = noticeViewModel2;
    }
}
