package app.notice.ui.vm;

import g.b.b;

import h.a.a;

/**
 * The key is exactly NoticePublishViewModelName.getName(), passed to b.c first.
 */
public final class NoticePublishViewModelKey implements a {
    public static String getKey() {
        String name = NoticePublishViewModelName.getName();
        b.c(name);
        return name;
    }
}
