package app.notice.ui.vm;

import g.b.b;

import h.a.a;

/**
 * The key is exactly NoticeViewModelName.getName(), passed to b.c first.
 */
public final class NoticeViewModelKey implements a {
    public static String getKey() {
        String name = NoticeViewModelName.getName();
        b.c(name);
        return name;
    }
}
