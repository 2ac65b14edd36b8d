/*
 * Returns the fully qualified class name the type view model key supplies.
 */
package app.notice.ui.vm;

public final class NoticeTypeViewModelName {
    public static String getName() {
        return "meta.uemapp.gfy.business.notice.vm.NoticeTypeViewModel";
    }
}
