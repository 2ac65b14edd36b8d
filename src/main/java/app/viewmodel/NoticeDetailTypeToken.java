package app.viewmodel;

import com.google.common.reflect.TypeToken;

import meta.uemapp.gfy.model.BaseEntity;

/**
 * Carries the raw BaseEntity of the read mark. NoticeViewModel2.getNoticeDetail parses with it.
 */
public class NoticeDetailTypeToken extends TypeToken<BaseEntity> {
    public final NoticeViewModel2 noticeViewModel2;
    public NoticeDetailTypeToken(NoticeViewModel2 $this) {
        noticeViewModel2 = $this;
    }
}
