/*
 * HiltNoticePublishActivityBase.inject casts its component to this type to inject the activity.
 */
package app.notice.ui;

import meta.uemapp.gfy.business.notice.NoticePublishActivity;

public interface NoticePublishComponent {
    void inject(NoticePublishActivity activity);
}
