/*
 * Subclassing TypeToken keeps the generic argument in the class signature, and getType reads it
 * back at runtime. This lets Gson build NoticeModel objects inside the list instead of plain maps.
 */
package app.viewmodel;

import com.google.common.reflect.TypeToken;

import java.util.List;

import meta.uemapp.gfy.model.BaseEntity;
import meta.uemapp.gfy.model.NoticeModel;

/**
 * Carries BaseEntity<List<NoticeModel>> as its type argument. Used by
 * NoticeViewModel.loadNoticesByType.
 */
public class NoticeListEntityType extends TypeToken<BaseEntity<List<NoticeModel>>> {
    public final NoticeViewModel noticeViewModel;

    public NoticeListEntityType(NoticeViewModel noticeViewModel) {
        this.noticeViewModel = noticeViewModel;
    }
}
