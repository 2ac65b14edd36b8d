/*
 * HiltNoticeDetailActivityBase.inject casts its component to this type to inject the activity.
 */
package app.notice.ui;

import meta.uemapp.gfy.business.notice.NoticeDetailActivity;

public interface NoticeDetailComponent {
    void inject(NoticeDetailActivity activity);
}
