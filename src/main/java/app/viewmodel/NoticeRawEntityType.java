package app.viewmodel;

import com.google.common.reflect.TypeToken;

import meta.uemapp.gfy.model.BaseEntity;

/**
 * Carries the raw BaseEntity type. NoticeViewModel.markNoticeRead parses with it.
 */
public class NoticeRawEntityType extends TypeToken<BaseEntity> {
    public final NoticeViewModel noticeViewModel;

    public NoticeRawEntityType(NoticeViewModel noticeViewModel) {
        this.noticeViewModel = noticeViewModel;
    }
}
