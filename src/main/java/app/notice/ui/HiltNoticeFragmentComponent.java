/*
 * BaseHiltFragment.inject casts its component to this type to inject NoticeFragment.
 */
package app.notice.ui;

public interface HiltNoticeFragmentComponent {
    void inject(NoticeFragment fragment);
}
