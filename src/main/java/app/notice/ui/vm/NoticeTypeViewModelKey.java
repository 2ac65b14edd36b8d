package app.notice.ui.vm;

import g.b.b;

import h.a.a;

/**
 * The key is exactly NoticeTypeViewModelName.getName(), passed to b.c first.
 */
public final class NoticeTypeViewModelKey implements a {
    public static String getKey() {
        String name = NoticeTypeViewModelName.getName();
        b.c(name);
        return name;
    }
}
