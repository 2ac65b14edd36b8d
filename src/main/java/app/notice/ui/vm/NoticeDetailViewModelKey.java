package app.notice.ui.vm;

import g.b.b;

import h.a.a;

/**
 * The key is exactly NoticeDetailViewModelName.getName(), passed to b.c first.
 */
public final class NoticeDetailViewModelKey implements a {
    public static String getKey() {
        String name = NoticeDetailViewModelName.getName();
        b.c(name);
        return name;
    }
}
