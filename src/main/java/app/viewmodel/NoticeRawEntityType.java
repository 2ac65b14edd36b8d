package app.viewmodel;

import f.f.b.c.h_2;

import meta.uemapp.gfy.model.BaseEntity;

/**
 * Carries the raw BaseEntity type. NoticeViewModel3.markNoticeRead parses with it.
 */
public class NoticeRawEntityType extends h_2<BaseEntity> {
    public final NoticeViewModel3 this$0;

    public NoticeRawEntityType(NoticeViewModel3 noticeViewModel3) {
        this.this$0 = noticeViewModel3;
    }
}
