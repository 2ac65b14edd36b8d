package app.service.help;

/**
 * The type Service search view model checked.
 */
public final class ServiceSearchViewModelChecked implements javax.inject.Provider<String> {
    /**
     * Gets checked view model name.
     *
     * @return the checked view model name
     */
    public static String getCheckedViewModelName() {
        String name = ServiceSearchViewModelName.getViewModelName();
        // The name goes through Preconditions.checkNotNullFromProvides first; the returned value is that same string.
        dagger.internal.Preconditions.checkNotNullFromProvides(name);
        return name;
    }

    @Override
    public String get() {
        return getCheckedViewModelName();
    }
}
