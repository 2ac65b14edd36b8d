package app.viewmodel;

import f.f.b.c.h_2;

import java.util.List;

import meta.uemapp.gfy.model.NoticeModel;

/**
 * Carries List<NoticeModel> as its type argument, for a payload that is a bare list.
 */
public class NoticeListType extends h_2<List<NoticeModel>> {
    public final NoticeViewModel3 this$0;

    public NoticeListType(NoticeViewModel3 noticeViewModel3) {
        this.this$0 = noticeViewModel3;
    }
}
