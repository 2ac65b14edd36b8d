/*
 * Captures a bare List<NoticeModel> as a runtime Type, with no BaseEntity wrapper, for parsing a
 * JSON array directly.
 */
package app.viewmodel;

import com.google.common.reflect.TypeToken;

import java.util.List;

import meta.uemapp.gfy.model.NoticeModel;

public class NoticeListType extends TypeToken<List<NoticeModel>> {
    public final NoticeViewModel noticeViewModel;

    public NoticeListType(NoticeViewModel noticeViewModel) {
        this.noticeViewModel = noticeViewModel;
    }
}
