/*
 * Host-activity callbacks that CenterFragment requires and checks in onAttach.
 */
package app.main.service;

public interface CenterListener {
    void onPageUrlChanged(String pageUrl);
    void onCenterDismissed();
}
