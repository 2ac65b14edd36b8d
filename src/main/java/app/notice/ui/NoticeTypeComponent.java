/*
 * HiltNoticeTypeActivityBase.inject casts its component to this type to inject the activity.
 */
package app.notice.ui;

import meta.uemapp.gfy.business.notice.NoticeTypeActivity;

public interface NoticeTypeComponent {
    void inject(NoticeTypeActivity activity);
}
