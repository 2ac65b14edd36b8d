/*
 * Supplies the type view model's class name as a String, statically through getKey or as a
 * Provider whose get delegates there, so both yield the same value.
 */
package app.notice.ui.vm;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The key is exactly NoticeTypeViewModelName.getName(), passed to Preconditions.checkNotNullFromProvides first.
 */
public final class NoticeTypeViewModelKey implements Provider<String> {
    public static String getKey() {
        String name = NoticeTypeViewModelName.getName();
        Preconditions.checkNotNullFromProvides(name);
        return name;
    }

    @Override
    public String get() {
        return getKey();
    }
}
